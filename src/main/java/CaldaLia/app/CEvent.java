/*
 * Runs a combo-triggered event from static state: each combo step adds one image to a ring of six,
 * and every m_nEventCombo-th step starts an event with one of two animations plus short-lived
 * effects popping up at fixed offsets. CEvent_DataInit must run first, since ImageSetting,
 * InitCombo, InitEvent and SetComboEff write into the slots it allocates, and AniImageSetting
 * supplies the TAni the draw methods use. Each frame, UpdataEvent counts frames against m_fMaxTime
 * and calls InitEvent once that limit is passed, SetEff spawns and ages effects, UpdataComboImg
 * animates the ring, and DrawEvent and DrawComboImg render. In time-attack mode SetEvent, SetEff,
 * UpdataEvent, UpdataComboImg and all draw methods return at once.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.SIZE;
import engine.app.TAni;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

public class CEvent {
	public static final int E_COMBOIMG_01 = 0;
	public static final int E_COMBOIMG_02 = 1;
	public static final int E_COMBOIMG_03 = 2;
	public static final int E_COMBOIMG_04 = 3;
	public static final int E_COMBOIMG_05 = 4;
	public static final int E_COMBOIMG_06 = 5;
	public static final int E_COMBOIMG_CNT = 6;

	public static TAni ptAni = new TAni();// 이밴트 애니에설정해서 들어온다
	public static GImage[] m_tImage = new GImage[2];
	public static GImage[] m_tComboImage = new GImage[E_COMBOIMG_CNT];

	/**
	 * SetEff fills at most gnEffCnt[row] of these 30 slots (25 or 21), and DrawEff visits only the
	 * first 20.
	 */
	public static TEVENTEFF[] m_tEff = new TEVENTEFF[20 + 10];// 가운데애니 이펙트
	public static TEVENTEFF[] m_tComboEff = new TEVENTEFF[E_COMBOIMG_CNT];// 콤보 이펙트

	// 이펙트 위치 (x, y 쌍) 와 종류별 위치 개수
	public static final int[][] gnEffPt = {
		{ -119, -14, -116, -38, -101, -72, -77, -95, -49, -113,
		  119, -62, 128, -35, 128, -12, 128, 28, 125, 53,
		  -16, -122, 21, -123, 53, -114, 78, -105, 107, -89,
		  -62, 101, -79, 87, -104, 70, -123, 43, -122, 15,
		  103, 80, 103, 78, 52, 111, 21, 120, -34, 109,
		  0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ -222, 38, -198, 54, -168, 55, -150, 83, -117, 78,
		  24, 61, 49, 90, 67, 62, 83, 84, 106, 59,
		  -89, 96, -59, 77, -38, 97, -20, 64, 7, 87,
		  124, 74, 141, 47, 163, 58, 182, 33, 206, 47,
		  232, 21, 0, 0, 0, 0, 0, 0, 0, 0,
		  0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }
	};
	/**
	 * Number of usable x, y pairs in each row of gnEffPt: row 0 holds 25 pairs and row 1 holds 21,
	 * and the rest of each row is zero padding.
	 */
	public static final int[] gnEffCnt = { 25, 21 };

	public static int m_nGamePoint;
	public static boolean m_bEvent;
	public static boolean m_bEventHelp;
	public static int m_nFrame;// 이벤트 시작하고 프레임 수이다.
	public static float m_fMaxTime;// 설정된 시간을 가진다
	public static int m_nEventCombo;// 이벤트 콤보 횟수가 저장된다.
	public static int m_nEventRange; // 이벤트 발생 범위를 가진다
	public static int m_nAddGamepoint; // 이벤트 성공해서 증가될 점수가 저장된다
	public static int m_nAniOff;// 지금 이벤트 번호
	public static int m_nAniFrame;
	public static int m_nCombo;// 해당 콤보 횟수가 저장된다.
	public static int m_nAniOffB;
	public static int m_nprvAniFrame;
	public static int m_nSoundID;

	/**
	 * Replaces ptAni and puts a fresh object into every image and effect slot, so any earlier
	 * ImageSetting or AniImageSetting has to be repeated afterwards.
	 */
	public static void CEvent_DataInit() {
		ptAni = new TAni();
		for (int i = 0; i < 2; i++) {
			m_tImage[i] = new GImage();
		}
		for (int i = 0; i < E_COMBOIMG_CNT; i++) {
			m_tComboImage[i] = new GImage();
		}
		for (int i = 0; i < 20 + 10; i++) {
			m_tEff[i] = new TEVENTEFF();
		}
		for (int i = 0; i < E_COMBOIMG_CNT; i++) {
			m_tComboEff[i] = new TEVENTEFF();
		}
	}

	public static void AniImageSetting(TAni pAni) {
		ptAni = pAni;
	}

	/**
	 * Leaves ptAni null, so DrawEvent and DrawEff would throw until AniImageSetting or
	 * CEvent_DataInit supplies a new one.
	 */
	public static void Release() {
		ptAni.Delete();
		ptAni = null;
	}

	/**
	 * info needs at least 8 entries: 0 and 1 feed the help images, 2 to 7 feed the combo images,
	 * and each Page indexes ptSpt.
	 */
	public static void ImageSetting(TSprite[] ptSpt, GImageNum[] info)// 이미지 셋팅
	{
		for (int i = 0; i < 2; i++) {
			m_tImage[i].ptSpr = ptSpt[info[i].Page];
			m_tImage[i].ID = info[i].ID;
		}
		for (int i = 0; i < E_COMBOIMG_CNT; i++) {
			m_tComboImage[i].ptSpr = ptSpt[info[i + 2].Page];
			m_tComboImage[i].ID = info[i + 2].ID;
		}
	}

	//콤보이미지 관련
	public static float m_ComboImgFr;
	
	public static void InitCombo()
	{
		m_nCombo=0;
		m_ComboImgFr=0;
		for(int i=0;i<E_COMBOIMG_CNT;i++)
			m_tComboEff[i].Unset();
	}
	
	/**
	 * Activates only the first inactive slot and does nothing when all six are active. Its place
	 * is on a circle of radius 60 at angle i·2π/6 plus the ring rotation m_ComboImgFr/40, for
	 * example slot 0 at rotation 0 gives (0, -60) and slot 1 gives (51, -30).
	 */
	public static void SetComboEff()
	{
		for(int i=0;i<E_COMBOIMG_CNT;i++)
		{
			if(!m_tComboEff[i].bD)
			{
				m_tComboEff[i].Unset();
				m_tComboEff[i].ID=i;
				m_tComboEff[i].nA=255;
				m_tComboEff[i].fRate=1.0f;
				m_tComboEff[i]._pt.x=(int) (60.0f*Math.sin((i)*6.2831855f/E_COMBOIMG_CNT+m_ComboImgFr/40.0f));
				m_tComboEff[i]._pt.y=(int) (-60.0f*Math.cos((i)*6.2831855f/E_COMBOIMG_CNT+m_ComboImgFr/40.0f));
				m_tComboEff[i].bD=true;
				break;
			}	
		}
	}

	/**
	 * The modulo divides by m_nEventCombo, so InitEvent must have set it non-zero. With 6, the
	 * sixth step adds the sixth image, starts the event and then clears the whole ring.
	 */
	public static void SetIncreaseCombo()// 콤보 증가
	{
		m_nCombo++;
		SetComboEff();
		if((m_nCombo>0)&&(m_nCombo%m_nEventCombo==0))
		{
			SetEvent();
			for(int i=0;i<E_COMBOIMG_CNT;i++)
				m_tComboEff[i].Unset();
			return;
		}
	}

	public static int GetPoint()// 콤보 점수를 가진다.
	{
		return m_nGamePoint;
	}

	public static int GetCombo()// 콤보 횟수를 가진다.
	{
		return m_nCombo;
	}

	/**
	 * Values are set only for the two listed game types, so any other type keeps the previous
	 * combo, range, time and point settings. The ring angle and combo images are left alone here
	 * and are reset by InitCombo.
	 */
	public static void InitEvent() {
		m_bEvent = false;
		m_nFrame = 0;
		m_nAniFrame = 0;
		m_nAddGamepoint = 0;

		if (CDefine.gnGameType == App_Header.E_GOFF_STATEOFF) 
		{
			m_nEventCombo =6;
			m_nEventRange = 1;
			m_fMaxTime = CGameData.gtTotalMode.nEventDelayTime;
			m_nGamePoint = CGameData.gtTotalMode.nEvent1GoldPoint;
		}
		else if(CDefine.gnGameType==App_Header.E_GOFF_TIMEATTACT)
		{
			m_nEventCombo =6;
			m_nEventRange = 1;
			m_fMaxTime = 0.0f;
			m_nGamePoint = 0;
		}
		
		m_nCombo = 0;// 콤보
		for (int i = 0; i < 20 + 10; i++)// 날라다니는 이펙트 초기화
			m_tEff[i].Unset();
		

	}

	/**
	 * With m_nEventRange at 1, any nRange of 1 or less, negatives included, counts as in range.
	 */
	public static boolean GetEventInRange(int nRange)// 범위를 알려준다
	{
		if (nRange <= m_nEventRange)
			return true;

		return false;
	}

	public static void SetEvent() // 이벤트 발생시 호출
	{
		if (CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT)
			return;
		
		m_bEventHelp = true;
		
		m_nFrame = 0;
		m_bEvent = true;

		m_nAniOff = SunUtil.Random(2);// 이벤트 번호 0~1

		// The raw 0 or 1 is kept in m_nAniOffB as the row into gnEffPt and gnEffCnt, while
		// m_nAniOff becomes 6 or 7 and selects the animation in DrawEvent and SetEff.
		m_nAniOffB = m_nAniOff;
		switch (m_nAniOff) {
		case 0:// 거미줄
		{
			m_nAniOff = 6;
			break;
		}
		case 1:// 뾰족
		{
			m_nAniOff = 7;
			break;
		}

		}
	}

	public static boolean GetEvent()// 진행중 점검
	{
		return m_bEvent;
	}

	public static int Get_EventGamepoint() // 추가 게임 점수를 준다 한번 주고 초기화 된다.
	{
		int nRet = m_nAddGamepoint;
		m_nAddGamepoint = 0;
		return nRet;
	}
	
	
	/**
	 * For each frame in [m_nprvAniFrame, m_nAniFrame) that is a multiple of 15, spawns at most one
	 * effect into the first inactive slot, then advances the frame counter of every active slot by
	 * one.
	 */
	public static void SetEff()
	{
		if (CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT)
			return;
		int m_nAniOffStore=m_nAniOffB;
		
		for(int i=m_nprvAniFrame;i<m_nAniFrame;i++)
		{
			
			if(i%15==0)
			{
				for(int j=0;j<gnEffCnt[m_nAniOffB];j++)
				{
					if(m_tEff[j].bD==false)
					{
						// Starts from a random position index, then steps past any index that an
						// active effect already uses.
						m_tEff[j].ID=SunUtil.Random(gnEffCnt[m_nAniOffB]);
						boolean bReset=true;
						int nCnt=0;
						// The overlap scan temporarily uses row 0, so it checks the first 25 slots
						// whatever the event, and m_nAniOffB is restored right after.
						m_nAniOffB=0;
						// 사용 중인 위치와 겹치지 않도록 ID를 옮긴다
						while(true) 
						{
							bReset=true;
							
							for(int t=0;t<gnEffCnt[m_nAniOffB];t++)
							{
								if(m_tEff[t].bD)
								{
									if(m_tEff[t].ID==m_tEff[j].ID)
										bReset=false;
								}
							}
							if(bReset==true)
								break;
							
							m_tEff[j].ID++;
							// IDs wrap at 20, and the scan gives up after gnEffCnt tries, keeping
							// a shared position if no free one turns up.
							m_tEff[j].ID%=20;
							nCnt++;
							if(nCnt==gnEffCnt[m_nAniOffB])
								break;
							
						}
						m_nAniOffB=m_nAniOffStore;
						
						
						// Event 6 always uses animation 10, while event 7 picks 11, 12 or 13 at
						// random.
						switch(m_nAniOff)
						{
						case 6: // 거미줄
							m_tEff[j].nOff=10;
							break;
						case 7: // 뾰족
							m_tEff[j].nOff=SunUtil.Random(3)+11;
							break;
								
						}
						
						// Scale falls between 0.4 and just under 0.7, for example Random giving
						// 1500 yields 0.55.
						m_tEff[j].fRate=(SunUtil.Random(3000)/10000.0f)+0.4f;
						m_tEff[j].nA=255;
						m_tEff[j].nF=0;
						m_tEff[j].bD=true;
						
						break;
						
					}
					
				}
			}
			
		}

		for(int j=0;j<gnEffCnt[m_nAniOffB];j++)
		{
			if(m_tEff[j].bD==false)continue;
			m_tEff[j].nF++;
		}
		
	}
	
	/**
	 * Returns true while an event runs. With m_fMaxTime at 90, calls 1 to 90 return true and call
	 * 91 calls InitEvent, which also zeroes the combo, clears the effects and returns false.
	 */
	public static boolean UpdataEvent() {
		if (CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT) 
			return false;
		if (m_bEvent == false)
			return false;

		m_nFrame++;

		
		if(m_nFrame>m_fMaxTime)
		{
			InitEvent();
			return false;
		}

		return true;
	}

	/**
	 * Speeds up with input movement, for example a length of 3500 gives 1.5.
	 */
	public static float GetSpeedPer() {
		return (TInput.GetMoveLength(0, 20) / 7000.0f) + 1.0f;
	}

	public static int GetEventAniID() {
		return m_nAniOff;
	}

	/**
	 * Positions always come from row 0 of gnEffPt, offset by (240, 160). Each animation frame
	 * lasts 5 ticks of nF, and a slot is retired when the frame reaches 5 (nF 25 to 29). From
	 * frame 2 on, alpha drops 12 per draw, so with one draw per tick the 15 ticks of frames 2 to 4
	 * bring 255 down to 75.
	 */
	public static void DrawEff(float rate)// 이벤트 애니메이션 그려주기
	{
		if (CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT)
			return;
		int m_nAniOffStore=m_nAniOffB;
		m_nAniOffB=0;
		for (int i = 0; i < 20; i++) {
			if(m_tEff[i].bD)
			{
				int nX=gnEffPt[m_nAniOffB][m_tEff[i].ID*2+0]+240;
				int nY=gnEffPt[m_nAniOffB][m_tEff[i].ID*2+1]+160; 
				
			
				int nFrame=(m_tEff[i].nF/5)%6;
				if(nFrame==5)
					m_tEff[i].bD=false;
				else
				{
					if(nFrame>=2)
						m_tEff[i].nA-=12;	
					ptAni.PutFrame(nX, nY, m_tEff[i].nOff, nFrame, m_tEff[i].nA, m_tEff[i].fRate, 0);
					
				}
					
			}
			
		}
		m_nAniOffB=m_nAniOffStore;
	}

	/**
	 * State 0 waits 20 updates. State 1 then shrinks the scale from 1.0 towards 0.5 and the alpha
	 * from 255 towards 130 over 8 updates, for example nF 4 gives scale 0.75 and alpha 192. After
	 * that only the position keeps updating.
	 */
	public static void UpdataComboImg()// Updata위치
	{
		if((CDefine.gnGameType==App_Header.E_GOFF_TIMEATTACT))
			return;

		if(m_nCombo<=0)
		{
			m_ComboImgFr=0;
			return;
		}
		
		for(int i=0;i<E_COMBOIMG_CNT;i++)
		{
			if(m_tComboEff[i].bD)
			{
				switch(m_tComboEff[i].nState)
				{
				case 0:	//대기
					m_tComboEff[i].nF++;
					if(m_tComboEff[i].nF>=20)
					{
						m_tComboEff[i].nF=0;
						m_tComboEff[i].nState++;
					}
					break;
				case 1:
					m_tComboEff[i].fRate=1.0f-((m_tComboEff[i].nF*0.5f)/8.0f);
					if(m_tComboEff[i].fRate<=0.5f)m_tComboEff[i].fRate=0.5f;
					m_tComboEff[i].nA=(int) (255.0f-(125.0f*m_tComboEff[i].nF)/8.0f);
					if(m_tComboEff[i].nA<=130)m_tComboEff[i].nA=130;
					m_tComboEff[i].nF++;
					if(m_tComboEff[i].nF>=8)
					{
						m_tComboEff[i].nF=0;
						m_tComboEff[i].nState++;
					}
					break;
				}
				m_tComboEff[i]._pt.x=(int) (60.0f*Math.sin((i)*6.2831855f/E_COMBOIMG_CNT+m_ComboImgFr/40.0f));
				m_tComboEff[i]._pt.y=(int) (-60.0f*Math.cos((i)*6.2831855f/E_COMBOIMG_CNT+m_ComboImgFr/40.0f));
			}
		}
		
		// The ring spins faster as the combo grows, for example combo 3 of 6 adds 2.5, which is
		// 0.0625 radians per update.
		m_ComboImgFr+=5.0f*m_nCombo/m_nEventCombo;
		
		if(m_ComboImgFr>128000.0f)
			m_ComboImgFr=0.0f;

		
	}
	/**
	 * The anchor is the character's position relative to the screen, divided by 100 and scaled by
	 * rate, with y raised a further 5000 units. Each image is centred on anchor plus twice-scaled
	 * offset, with its size scaled by fRate·2·rate.
	 */
	public static void DrawComboImg(POINT tScreenPt,POINT tBGStartPt,POINT tCharterPt0,POINT tCharterPt1,float rate)
	{
		if((CDefine.gnGameType==App_Header.E_GOFF_TIMEATTACT))
			return;
		POINT pt=new POINT();
		SIZE sz=new SIZE();	
		
		
		pt.x=(int) ((-tScreenPt.x+tBGStartPt.x+tCharterPt0.x)/100.0f*rate);
		pt.y=(int) ((-tScreenPt.y+tBGStartPt.y-tCharterPt0.y-5000)/100.0f*rate);
		
		for(int i=0;i<E_COMBOIMG_CNT;i++)
		{
			if(m_tComboEff[i].bD==false)
				continue;
			sz=SunUtil.GetGImageSize(m_tComboImage[m_tComboEff[i].ID]);
			SunUtil.GImageDraw(m_tComboImage[m_tComboEff[i].ID],
					(int)(pt.x+m_tComboEff[i]._pt.x*(2.0f*rate)-sz.cx*(2.0f*rate*m_tComboEff[i].fRate)/2.0f),
					(int)(pt.y+m_tComboEff[i]._pt.y*(2.0f*rate)-sz.cy*(2.0f*rate*m_tComboEff[i].fRate)/2.0f)
					,TSystem.RGBAToColor(255, 255, 255, m_tComboEff[i].nA),m_tComboEff[i].fRate*2.0f*rate,0.0f);	
	
		}
		
	}


	public static void DrawEvent(POINT tScreenPt,POINT tBGStartPt,POINT tCharterPt,float rate)// 이벤트 애니메이션 그려주기
	{
		if ((CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT))
			return;
		
		POINT pt=new POINT();		
		pt.x=(int) ((-tScreenPt.x+tBGStartPt.x+tCharterPt.x)/100.0f*rate);
		pt.y=(int) ((-tScreenPt.y+tBGStartPt.y-tCharterPt.y)/100.0f*rate);

		
		switch (m_nAniOff)// 이펙트 설정
		{
		case 6: // 거미줄
		{
			// Event 6 shows animation 8 frames 6 to 10, each held 6 ticks, and event 7 shows
			// animation 9 frames 6 to 14, each held 5 ticks.
			int nFrame= (m_nAniFrame/6) % 5;
			ptAni.PutFrame(pt.x, pt.y, 8, nFrame+6, 255, rate, 0);	
			break;
		}
		case 7: // 뾰족
		{
			int nFrame = (m_nAniFrame/5) % 9;
			ptAni.PutFrame(pt.x, pt.y, 9, nFrame+6, 255, rate, 0);
			
			break;
                }
		}
		DrawEff(rate);
		if(m_bEventHelp)
		{
			SIZE sz=SunUtil.GetGImageSize(m_tImage[0]);
			SunUtil.GImageDraw(m_tImage[0], (CDefine.gnScreenSize_W-sz.cx)/2,(CDefine.gnScreenSize_H-sz.cy)/2,TSystem.RGBAToColor(255, 255, 255, 255),1.0f,-45.0f);
			// The second help image swings along a diagonal through the screen centre by ±120 as
			// cos(0.2·frame) varies.
			float a=(float)Math.cos(m_nAniFrame*0.2f);
			
			SunUtil.GImageDraw(m_tImage[1], (int) ((CDefine.gnScreenSize_W/2)+ 120.0f*a),(int)( (CDefine.gnScreenSize_H/2)- 120.0f*a),TSystem.RGBAToColor(255,255,255,255),1.0f,0.0f);
		}
	}

}

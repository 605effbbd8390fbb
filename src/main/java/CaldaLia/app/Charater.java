/*
 * Keeps one player character as shared static state and moves it through a jump, a death animation
 * and an event effect. Init resets the state, SetJumpPower and SetJumpAction start a jump, and
 * Updata applies gravity and steps the frame counters each tick. SetDraw then turns the world
 * position into the screen point viewpt_x/viewpt_y and into parallax layer positions, and Draw
 * chooses an image from the elapsed air time. Charater_DataInit must run first, because Updata
 * reads tJumpImgCnt and SetDeadAni writes the points it creates. SetDraw must also run before
 * Draw, SetDeadAni and GetCharterViewPostion in each frame, since they read viewpt_x/viewpt_y.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TAni;
import engine.app.TDraw;
import engine.app.TSystem;

/**
 * Every member is static, so all callers share a single character.
 */
public class Charater
{
	public static final int E_ChaStand		= 0;	// 서있는거.
	/**
	 * Has the same value 2 as E_ChaJumpDown, so SetJumpAction(E_ChaJump) puts eJActionState into
	 * the falling case of Updata.
	 */
	public static final int E_ChaJump 		= 2;	// 점프

	public static final int E_ChaJumpUp 	= 1;	// 점프 중 상승
	public static final int E_ChaJumpDown 	= 2;	// 점프 중 하강

	public static final int E_ChaNActionCnt		= 1;	// 일반유저모드 유저 특수동작 개수
	/**
	 * Sets the second dimension of tJumpImgCnt, which Updata indexes with eJActionState (0 to 2).
	 */
	public static final int E_ChaJActionCnt		= 3;			// 점프 상태 개수

	public static final int E_ChaMove				= 0;

    public static final int _JUMPSUCCESS_ANIMAXCNT = 1;
    public static final int _JUMPFAIL_ANIMAXCNT = 1;

	public static final int GAME_GRAVITY = 2;		// 중력
	/**
	 * Updata multiplies an image count from tJumpImgCnt by this to get its Maxframe. For example,
	 * a count of 1 gives 5 ticks.
	 */
	public static final int CHARATER_ANI_DELAY	= 5;	// 캐릭터 애니메이션 프레임 딜레이

    public static final String CHARATER_IMG_FILENAME = "GAME_CHARATER.png";

	public static final int CHARATER_IMG_ROWCNT = 1; // 캐릭터 이미지 세로 열 개수
	public static final int CHARATER_IMG_COLCNT = 1; // 캐릭터 이미지 가로 칸 개수

	static public POINT 		tDrawChaPostion = new POINT(); // 캐릭터 드로잉 좌표
	/**
	 * Holds an offset in screen pixels relative to the character's view point. SetMuplerPxy
	 * rewrites it on each Draw, and Draw and GetMuplerPostion read it.
	 */
	static public POINT 		tMuplerPostion = new POINT();	// 캐릭터 충돌처리 좌표

	static public POINT		m_nEventEffectPosition = new POINT();	// 이벤트 이펙트 좌표
	static public TAni ptAni = new TAni(); // 캐릭터 애니메이션 값
	public static TAni			ptThema3Dark = new TAni(); // 3테마 어둠 효과 이미지

	/**
	 * Init and Updata compare this with App_Header game-type constants to decide how
	 * m_gnT3LevelAhpha is set.
	 */
	public static int			m_nGameType; // 미션 게임인지 아닌지 판단하기 위해 필요함.

	public static int		m_nThema = 0;
	/**
	 * Sets the alpha of the theme-2 dark image and of the black fills in Draw.
	 */
	public static int		m_gnT3LevelAhpha = 0;
	public static boolean	m_bEvent = false;
	public static boolean	m_bEventEffect = false;
	public static int		m_nEventFrame = 0;
	public static int		m_nEventAniIdx = 0;

	/**
	 * Indexed [row][jump state], each entry holding a start and a count. The entries stay null
	 * until Charater_DataInit fills them.
	 */
	static public TJumpImgData[][] tJumpImgCnt = new TJumpImgData[3][E_ChaJActionCnt];

	static public TChaMaterial 				tCharater  	 = new TChaMaterial(); // 캐릭터 관련 정보 값

	// 캐릭터 애니메이션 관련 정보 값
	static public void Charater_DataInit()
	{
		// Three rows, each with three jump states, and each state a {start, count} pair. For
		// example, Updata with nJActionOff 0 and state E_ChaJumpUp reads row 1, entry {0,1}, and
		// gets a Maxframe of 1*5 = 5.
		int _JumpImgCnt[][][] = {
			{	
				{0,1},// E_Movetyp		
				{0,0},// E_JUmpUp		
				{0,0},// E_JumpDown		
			},
			{	
				{0,1},// E_Movetyp		
				{0,1},// E_JUmpUp		
				{0,0},// E_JumpDown		
			},
			{	
				{0,1},// E_Movetyp		
				{0,1},// E_JUmpUp		
				{0,0},// E_JumpDown		
			},
			
		};

		ptAni = new TAni();
		m_nDeadAniPt = new POINT();
		// SetDeadAni writes into these two points, so they must exist before any death animation
		// starts.
		m_nDeadAniBPt = new POINT();

		for(int i =0;i< 3;i++)
		{
			for(int j =0;j< E_ChaJActionCnt;j++)
			{
				tJumpImgCnt[i][j] = new TJumpImgData();
				tJumpImgCnt[i][j].start = (short)_JumpImgCnt[i][j][0];
				tJumpImgCnt[i][j].cnt  = (short)_JumpImgCnt[i][j][1];
			}
		}
	}

	/**
	 * Puts the character back at its start point with no jump power, ready for a new run.
	 */
	static public void Init(int nGameType, int nThema, int nFootholdY, int nStageCnt, boolean bMenuSetting)
	{
		tCharater.Unset();
		tCharater.eNActionOff	= 2;				 
		tCharater.nJActionOff	= E_ChaMove;					 
		tCharater.eJActionState	= E_ChaJumpUp;					 
		tCharater.nJumpPower	= 0;							 
		tCharater.nFrame		= 0;								 					// 이미지 선택할 변수 값
		// Gives the number of ticks a body takes to fall from the start height to nFootholdY under
		// gfGravity, using h = g*t*t/2 solved for t. For example, a height of 10000 with gravity 2
		// gives sqrt(10000) = 100. A foothold above the start makes sqrt return NaN, which the int
		// cast turns into 0.
		tCharater.nMaxTime		= (int)Math.sqrt((CDefine.gnCharaterStartPY - nFootholdY)*2/CDefine.gfGravity);
		tCharater.nTime			= 0;								 					// 시작시간 할당
		tCharater.tPosition.x 	= CDefine.gnCharaterStartPX;					 		// 캐릭터 시작 좌표 x
		tCharater.tPosition.y	= CDefine.gnCharaterStartPY;							// 캐릭터 시작 좌표 y
		// When the character is set up behind the menu, bDraw is false and Draw puts nothing.
		tCharater.bDraw			= (bMenuSetting)?false:true;

		tCharater.m_nFootHoldCnt = 0; // 판떼기 밟은 횟수 초기화

		tMuplerPostion.x = tCharater.tPosition.x;
		tMuplerPostion.y = tCharater.tPosition.y;

		// These fixed values replace the copied position. SetMuplerPxy rebuilds the offset on the
		// next Draw.
		tMuplerPostion.x = 13;
		tMuplerPostion.y = 20;		

		
		m_nGameType = nGameType;
		m_nThema = nThema;

		// The first game type takes its alpha once here. The time-attack type starts at 0 and
		// Updata recomputes it every tick. Any other type keeps the alpha from before.
		if(m_nGameType == App_Header.E_GOFF_STATEOFF) //미션게임이면
		{
			m_gnT3LevelAhpha = CGameData.gtThema3STate.nLightAlpha; //첫구간 어플라값 할당
		}
		else if(m_nGameType == App_Header.E_GOFF_TIMEATTACT) //일반 게임이면
		{
			m_gnT3LevelAhpha = 0;							//어플라 끈다.
		}
		// Resetting this to 0 selects case 0 in Draw until a new selection is made.
		jump_anioff = 0; //점프 애니메이션 작업 값
		m_bEvent = false;
		m_bEventEffect = false;
		m_nEventFrame = 0;
		m_nEventAniIdx = 0;

		// Clears only the death flags and counters. The death points come from Charater_DataInit.
		InitDeadAni();

	}

	/**
	 * Replaces the shared ptAni with a new TAni built from pcFilename. Draw, DeadAni_Draw and
	 * EventEff_Draw all draw from ptAni, so this must run before them.
	 */
	static public void LoadGMImage(int pcFilename)
	{
		ptAni = new TAni();
		ptAni.Load_Ani(1, 5,pcFilename);
		ptAni.SetLoopNumber(10);
	}

	// 3테마 어둠 효과 애니메이션 설정
	static public void AniSetting(TAni pAni)
	{
		// The caller's object is kept and is later released by ImageRelease.
		ptThema3Dark = pAni;
	}
	/**
	 * Returns the shared object itself, so changes made through it affect what Draw puts.
	 */
	static public TAni GetAnimation()
	{
		return ptAni;
	}

	/**
	 * Deletes both animations and clears the references. The draw methods dereference ptAni, so
	 * LoadGMImage must run again before any further drawing.
	 */
	static public void  ImageRelease()
	{
		if(ptAni != null) ptAni.Delete();
		if(ptThema3Dark!= null) ptThema3Dark.Delete();
		
		ptAni = null;
		ptThema3Dark = null;		
	}
	
	/**
	 * Maps a range selector to the Draw case in jump_anioff. Selector 0 takes a random value from
	 * SunUtil.Random(2). Selector 5 and any value outside the listed cases leave the current
	 * selection as it is.
	 */
	static public void  SetJumpActionOff(int nRange_Sel)
	{
		switch(nRange_Sel)
		{
		case 0:
			jump_anioff = SunUtil.Random(2);
			break;
		case 1:
			jump_anioff = 2;
			break;
		case 2:
			jump_anioff = 3;
			break;
		case 3:
			jump_anioff = 4;
			break;
		case 4:
			jump_anioff = 5;
			break;
		case 6:
			jump_anioff = 6;
			break;
		case 7:
			jump_anioff = 7;
			break;
		default:
			break;
		}
	}

	/**
	 * Copies the two fields, so the caller's POINT is not kept.
	 */
	static public void SetPostion(POINT pt)
	{
		tCharater.tPosition.x = pt.x; 
		tCharater.tPosition.y = pt.y;
	}

	/**
	 * Returns a fresh copy, so changing the result does not move the character.
	 */
	static public POINT GetPostion()
	{
		POINT pt = new POINT();
		pt.x = tCharater.tPosition.x; 
		pt.y = tCharater.tPosition.y;

		return pt;
	}

	/**
	 * Each call counts as one foothold landing, so it should be made once per landing.
	 * GravityDisposal adds pw to y on the next tick.
	 */
	static public void SetJumpPower(int pw)
	{
		tCharater.m_nFootHoldCnt ++;	//판자 밟음 카운트
		tCharater.nJumpPower = pw;
	}
	
	
	static public int  GetJumpPower()
	{
		return tCharater.nJumpPower;
	}

	/**
	 * Counts GravityDisposal calls since the last SetJumpAction(E_ChaJumpUp).
	 */
	static public int GetAirTime()
	{
		return tCharater.nTime;
	}

	static public int GetAirMaxTime()
	{
		return tCharater.nMaxTime;
	}

	/**
	 * Draw divides integers by nMaxTime in cases 3 and 4, and by values derived from it in other
	 * cases. A value of 0 here throws ArithmeticException there.
	 */
	static public void SetAirMaxTime(int MaxTime)
	{
		tCharater.nMaxTime = MaxTime;
	}

	static public void InitJumpActionPerSetting()
	{
	}

	/**
	 * While an event is active this always gives 6. Selectors 0 to 4 map the SunUtil.Random(3)
	 * result 0, 1, 2 or 3 to 1, 3, 4 or 5, and any other result leaves the value unchanged.
	 * Selectors 6 and 7 map to themselves, and all other selectors change nothing.
	 */
	static public void GetJumpActionRandomOff(int nCombo, int nRange_Sel)
	{
		if(m_bEvent == true)
		{
			jump_anioff = 6; //점프하고 카단거랑 같은 제스쳐 하도록...
			return;
		}

		switch(nRange_Sel)
		{
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			int rand = SunUtil.Random(3);
			switch(rand)
			{
			case 0: jump_anioff = 1; break;
			case 1: jump_anioff = 3; break;
			case 2: jump_anioff = 4; break;
			case 3: jump_anioff = 5; break;
			default:
				break;
			}
			break;
		case 6:
			jump_anioff = 6;
			break;
		case 7:
			jump_anioff = 7;
			break;
		default:
			break;
		}

	}

	static public void SetJumpAction()
	{
		SetJumpAction(E_ChaJumpUp);
	}
	// 점프하기전 캐릭터 점프상태 설정 값
	static public void SetJumpAction(int eAction)
	{
		// A non-zero value sends Updata to the image-table branch and sends Draw to the
		// jump_anioff switch, instead of the basic looping animation.
		tCharater.eNActionOff 	= 2;				 
		tCharater.nFrame		= 0;								 					

		tCharater.eJActionState	= eAction;

		// Only the rising state resets the air timer, the loop and the random pose. Switching to
		// falling keeps nTime, so the time-based frames in Draw carry on without a jump.
		if(E_ChaJumpUp == eAction)
		{
			tCharater.nTime = 0;
			tCharater.nFootAniFrame = 0;	//판자 밟고 있을때 애니메이션 할당
			ptAni.SetLoopNumber(2);
			ptAni.CurrFrame = 0;
			jump_anioff = SunUtil.Random(2);
		}
	}




	// 중력
	static public void GravityDisposal()
	{
		// Moves first, then slows. With power 10 and gravity 2, y rises by 10, 8, 6, 4, 2 and then
		// 0, after which power goes negative and y falls. A larger y is higher, since SetDraw
		// subtracts it from BGStartPt.y.
		tCharater.tPosition.y += tCharater.nJumpPower;

		tCharater.nJumpPower -= CDefine.gfGravity;

		tCharater.nFootAniFrame = 0;	//판자 밟고 있을때 애니메이션 할당
		// Draw reads this count to pick frames that depend on air time.
		tCharater.nTime++;				// 중력값 할당
	}

	// 판떼기 위에 있을 때 애니메이션 프레임 증가
	static public void FootHoldAniUpdata()
	{
		tCharater.nFootAniFrame++;		//판자 밟고 있을때 애니메이션 할당
	}

	// 판떼기 위 애니메이션 프레임 반환
	static public int GetFootAniFrame()
	{
		return tCharater.nFootAniFrame;
	}

	// 판떼기 밟은 횟수 반환
	static public int GetFootHoldCnt()
	{
		return tCharater.m_nFootHoldCnt;
	}

	/**
	 * Advances one tick and returns the air time in all cases.
	 */
	static public int Updata(boolean bStop, boolean nLandingStop)
	{
		if(m_nGameType == App_Header.E_GOFF_TIMEATTACT) //일반 게임이면
		{
			// Moves the alpha linearly from nLightAlpha[0] toward nLightAlpha[1]+1 as the distance
			// grows. For example, with 0 and 99 at 50 of 100 the result is 0 + 100*50/100 = 50.
			// Multiplying before dividing keeps the integer result from collapsing to 0.
			m_gnT3LevelAhpha = CGameData.gtTimeThema3STate.nLightAlpha[0] + ((CGameData.gtTimeThema3STate.nLightAlpha[1] - CGameData.gtTimeThema3STate.nLightAlpha[0]+1)* CDefine.m_nNowDistance/CDefine.m_nTimeDistance); //구간별 어플라값 할당
		}

		// 판떼기 위에 있을 경우
		if(nLandingStop)
		{
			FootHoldAniUpdata();	//판자 밟고 있을때 애니메이션 할당
			return tCharater.nTime;
		}
		else if (bStop)
		{
			return tCharater.nTime;
		}

		int 				Maxframe;

		// 기본 점프가 아닌 경우...	
		if(tCharater.eNActionOff != 0)
		{
			// The row is nJActionOff+1 and the column is the jump state, so nJActionOff must stay
			// within 0 to 1.
			Maxframe =  tJumpImgCnt[(tCharater.nJActionOff + 1)][tCharater.eJActionState].cnt * CHARATER_ANI_DELAY;
		}
		else // 기본 점프 인경우.
		{
			// In basic mode the table entry has a count of 0, so Maxframe is 0 and nFrame settles
			// at 1 on every tick.
			Maxframe =  tJumpImgCnt[0][1].cnt * CHARATER_ANI_DELAY;

			if(tCharater.nFrame > Maxframe)
			{
				tCharater.nFrame  = 0;
			}
			tCharater.nFrame ++;
			return tCharater.nTime;
		}


		switch (tCharater.eJActionState)
		{
			//일반 점프, 기본 점프시 사용
		case E_ChaStand:
			if(tCharater.nFrame >= Maxframe)
			{
				tCharater.nFrame = 0;
			}
			break;

		case E_ChaJumpUp:			//상승
			GravityDisposal();			//중력 함수


			// Rising ends after a set number of frames, not when nJumpPower changes sign. With
			// Maxframe 5, the sixth tick switches to falling. SetJumpAction then resets nFrame to
			// 0, and the increment below makes it 1.
			if(tCharater.nFrame >= Maxframe)
			{
				tCharater.nFrame = Maxframe;
				SetJumpAction(E_ChaJump);
			}
			break;
		case E_ChaJumpDown:			//하강
			GravityDisposal();			//중력 함수

			// Falling keeps applying gravity and holds nFrame at Maxframe.
			if(tCharater.nFrame >= Maxframe) tCharater.nFrame = Maxframe;
			break;

		default:
			break;
		}
		tCharater.nFrame ++;

		return tCharater.nTime;
	}

	/**
	 * After SetDraw runs, the elements are the caller's own POINT objects, so SetDraw writes its
	 * results straight into the caller's array.
	 */
	static public POINT 		SetDraw_pt[] = new POINT[10];
	static public POINT 		SetDraw_char_pt = new POINT();
	/**
	 * The character's screen point after SetDraw. Draw, SetDeadAni and GetCharterViewPostion read
	 * it.
	 */
	static public float 		viewpt_x= 0f;		// 캐릭터 화면에 보여주는 좌표 x
	static public float 		viewpt_y= 0f;		// 캐릭터 화면에 보여주는 좌표 y

	/**
	 * World units are hundredths of a screen pixel at rate 1, which is why the code multiplies or
	 * divides by 100 and by rate. ptout_pt must hold at least 10 non-null points.
	 */
	static public void SetDraw(POINT BGStartPt , POINT CameraPt , POINT[] ptout_pt, float rate)
	{
		int i = 0;

		for(i =0; i < 10;i++)	SetDraw_pt[i] = ptout_pt[i];

		//////////////////////////////////////////////////////////////////////////////////////////////
		float c_ey = ((CDefine.gnBGSizeH - (CDefine.gnScreenSize_H / rate)))* 100f;// BG크기 - 화면 크기
		// Gives the screen height and the background height minus one screen, both in world units.
		// For example, a screen 480 high at rate 1 gives c_h = 48000.
		float c_h = CDefine.gnScreenSize_H* 100f / rate;




		SetDraw_char_pt.x =  BGStartPt.x + tCharater.tPosition.x;
		SetDraw_char_pt.y =  BGStartPt.y - tCharater.tPosition.y;

		// CameraPt.x is in thousandths of the screen width. For example, 250 on a screen 480 wide
		// puts the character at x 120.
		viewpt_x = (float)CDefine.gnScreenSize_W*  (float)CameraPt.x/1000;

		float _viewpt_y = c_h* CameraPt.y /1000;
		// Inside the band from _viewpt_y to _viewpt_y_end, the character stays at a fixed screen
		// height. Outside it, viewpt_y follows the character.
		float _viewpt_y_end = c_ey + _viewpt_y;

		switch (CDefine.gnGameThema)
		{	
		case 0:
			// Below the band start, the background layers take part of the character's height and
			// part of now_ch. The two weights add up to one, here a half and a half.
			if(SetDraw_char_pt.y < _viewpt_y)
			{		
				float before_viewpt_h = BGStartPt.y - _viewpt_y_end;
				float now_ch = _viewpt_y - SetDraw_char_pt.y;

				viewpt_y = (float)SetDraw_char_pt.y / (float)100 * rate;						// 2layer
				SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;					// 1player
				SetDraw_pt[1].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)/2) - (1 * now_ch/2));// 1layer
			}
			else
			{
				// Past the band end, every layer lines up with the player and the view is offset
				// by c_ey.
				if(SetDraw_char_pt.y > _viewpt_y_end)
				{
					viewpt_y = (SetDraw_char_pt.y- c_ey )/ 100 * rate;					// 2layer
					SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;					// 1player
					SetDraw_pt[1].y = BGStartPt.y - tCharater.tPosition.y;					// 1layer
				}
				else
				{
					viewpt_y = (float)CDefine.gnScreenSize_H * (float)CameraPt.y /1000;
					float before_viewpt_h = BGStartPt.y - _viewpt_y_end;

					SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;					// 1player
					// Inside the band, layer 1 moves by half of the character's height above the
					// band end, which gives the parallax.
					SetDraw_pt[1].y = (int)(BGStartPt.y - before_viewpt_h - (tCharater.tPosition.y - before_viewpt_h)/2);// 1layer
				}
			}
			SetDraw_pt[0].x =  BGStartPt.x + tCharater.tPosition.x;
			SetDraw_pt[1].x =  BGStartPt.x + (tCharater.tPosition.x/2);

			break;
		case 1:

			if(SetDraw_char_pt.y < (_viewpt_y))
			{		
				float before_viewpt_h = BGStartPt.y - _viewpt_y_end;
				float now_ch = _viewpt_y - SetDraw_char_pt.y;

				viewpt_y = (float)SetDraw_char_pt.y / (float)100 * rate;						// 5layer
				SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;					// 1player
				// Theme 1 uses weights 1/12, 2/12, 3/12 and 5/12 for the character's movement, and
				// the rest of twelve for now_ch.
				SetDraw_pt[1].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*1/12) - (11 * now_ch/12));// 4layer
				SetDraw_pt[2].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*2/12) - (10 * now_ch/12));// 3layer
				SetDraw_pt[3].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*3/12) - (9 * now_ch/12)); // 2layer
				SetDraw_pt[4].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*5/12) - (7 * now_ch/12)); // 1layer
			}
			else
			{
				if(SetDraw_char_pt.y > _viewpt_y_end)
				{
					viewpt_y = (SetDraw_char_pt.y- c_ey )/ 100 * rate;					// 5layer
					SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;					// 1player
					SetDraw_pt[1].y = BGStartPt.y - tCharater.tPosition.y;					// 1layer
					SetDraw_pt[2].y = BGStartPt.y - tCharater.tPosition.y;					// 2layer
					SetDraw_pt[3].y = BGStartPt.y - tCharater.tPosition.y;					// 3layer
					SetDraw_pt[4].y = BGStartPt.y - tCharater.tPosition.y;					// 4layer
				}
				else
				{
					viewpt_y = (float)CDefine.gnScreenSize_H* (float)CameraPt.y /1000;
					float before_viewpt_h = BGStartPt.y - _viewpt_y_end;

					SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;																			// 1player
					SetDraw_pt[1].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*1/12));// 4layer
					SetDraw_pt[2].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*2/12));// 3layer
					SetDraw_pt[3].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*3/12));// 2layer
					SetDraw_pt[4].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*5/12));// 1layer
				}
			}
			SetDraw_pt[0].x =  BGStartPt.x + tCharater.tPosition.x;					// 1player
			// Horizontal parallax uses the same fractions. For example, x 1200 moves layer 1 by
			// 100 and layer 4 by 500.
			SetDraw_pt[1].x =  BGStartPt.x + (tCharater.tPosition.x * 1/12);			// 2layer
			SetDraw_pt[2].x =  BGStartPt.x + (tCharater.tPosition.x * 2/12);			// 3layer
			SetDraw_pt[3].x =  BGStartPt.x + (tCharater.tPosition.x * 3/12);			// 4layer
			SetDraw_pt[4].x =  BGStartPt.x + (tCharater.tPosition.x * 5/12);			// 5layer
			break;
		case 2:
			final int per_y = 15; 
			// The loops read only _y[1] to _y[4], which gives layer fractions of 2/15, 4/15, 5/15
			// and 6/15.
			final int _y[] = {15, 2 , 4 , 5 , 6 , 7}; // 1인덱스 부터가 4개가 들어가도록...
			if(SetDraw_char_pt.y < (_viewpt_y))
			{		
				float before_viewpt_h = BGStartPt.y - _viewpt_y_end;
				float now_ch = _viewpt_y - SetDraw_char_pt.y;

				viewpt_y = (float)SetDraw_char_pt.y / (float)100 * rate;						// 5layer
				SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;					// 1player
				for(i = 1 ; i < 5; i++)
				{
					SetDraw_pt[i].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*_y[i]/per_y) - ((per_y - _y[i]) * now_ch/per_y));// 1layer
				}
			}
			else
			{
				if(SetDraw_char_pt.y > _viewpt_y_end)
				{
					viewpt_y = (SetDraw_char_pt.y- c_ey )/ 100 * rate;					// 5layer
					for(i = 0 ; i < 5; i++)
					{
						SetDraw_pt[i].y = BGStartPt.y - tCharater.tPosition.y;					// 1player
					}					
				}
				else
				{
					viewpt_y = (float)CDefine.gnScreenSize_H* (float)CameraPt.y /1000;
					float before_viewpt_h = BGStartPt.y - _viewpt_y_end;

					SetDraw_pt[0].y = BGStartPt.y - tCharater.tPosition.y;																			// 1player
					for(i = 1 ; i < 5; i++)
					{
						SetDraw_pt[i].y = (int)(BGStartPt.y - before_viewpt_h - ((tCharater.tPosition.y - before_viewpt_h)*_y[i]/per_y));// 1layer
					}
				}
			}
			SetDraw_pt[0].x =  BGStartPt.x + tCharater.tPosition.x;					// 1player
			for(i = 1 ; i < 5; i++)
			{
				SetDraw_pt[i].x =  BGStartPt.x + (tCharater.tPosition.x * _y[i]/per_y);	// 1layer
			}
			break;
		default:
			break;
		}	

		// Shifts all ten points by the view point, converted back into world units. For a theme
		// other than 0 to 2, viewpt_y keeps its value from the previous call.
		for(i =0; i < 10;i++)	SetDraw_pt[i].x -=viewpt_x*100/rate;
		for(i =0; i < 10;i++)	SetDraw_pt[i].y -=viewpt_y*100/rate;
	}

	/**
	 * Set up by SetDeadAni, then advanced by DeadAni_Updata and read by DeadAni_Draw.
	 */
	static public POINT m_nDeadAniPt;
	static public POINT m_nDeadAniBPt;
	static public int m_nDeadAniIdx;
	static public int m_nDeadAniYSp;
	static public float m_fDeadAniRate;
	static public int m_bDeadAniFrame0;
	static public int m_bDeadAniFrame1;
	static public boolean m_bDeadAniDraw;
	static public boolean m_bDeadAniEnd;

	// 애니메이션별 프레임마다의 머플러 좌표 (x, y 쌍)
	public static final int gnMuplerPxy[][] = {
		{0,-52, 0,-52, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0,
		 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{0,-52, 0,-52, 0,-50, 0,-50, 0,-50, 0,0, 0,0, 0,0, 0,0, 0,0,
		 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{-7,-40, -7,-44, -5,-50, 2,-50, 6,-52, 13,-57, 18,-51, 14,-49, 5,-51, 0,-51,
		 -6,-47, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{-7,10, -5,3, 0,0, 0,0, 4,0, 0,0, 0,0, 0,0, 0,0, 0,0,
		 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{0,-44, 13,-31, 10,-40, 6,-50, 6,-55, 6,-55, 0,-53, 0,-61, -7,-59, -7,-54,
		 -11,-46, -11,-53, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{-11,-37, 4,-40, 0,-33, 0,-51, 0,-58, 0,-58, 0,-53, 0,-60, 0,-60, 0,-42,
		 0,-36, -7,-47, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{0,-35, 0,-42, 0,-45, 0,-54, 0,-60, 0,-71, 0,-81, 0,-61, 0,-57, 0,-48,
		 0,-45, 0,-45, 0,-41, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{-7,-35, 0,-44, 8,-50, 0,-37, 0,-31, 0,-39, 0,-39, 0,-32, 7,-32, 0,-41,
		 0,-34, 6,-32, 0,-32, 0,-37, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
		{-4,-34, 0,-45, 0,-53, 0,-53, 0,-56, 0,-56, 0,-56, 0,-56, 0,-56, 0,-56,
		 0,-56, 0,-56, 0,-56, 0,-53, 0,-53, 0,-45, 0,0, 0,0, 0,0, 0,0},
		{-4,-34, 0,-45, 0,-53, 0,-53, 0,-56, 0,-56, 0,-56, 0,-56, 0,-56, 0,-56,
		 0,-56, 0,-56, 0,-56, 0,-56, 0,-56, 0,-56, 0,-56, 0,-53, 0,-53, 0,-45},
		{-7,-35, 0,-44, 8,-50, 0,-37, 0,-31, 0,-39, 0,-39, 0,-32, 7,-32, 0,-41,
		 0,-34, 6,-32, 0,-32, 0,-37, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0},
	};

	// MuplerPostion 값을 좌표로 짰을 때 표현하기 쉽게 변환하는 함수.
	static public void SetMuplerPxy(int idx, int nFr, float rate, float rot)
	{
		int _mx = 1;
		int _my = 1;
		// nFr picks an (x, y) pair in the row, so it must lie between 0 and 19, since each row
		// holds 40 values.
		tMuplerPostion.x = gnMuplerPxy[idx][nFr*2 + 0];
		tMuplerPostion.y = gnMuplerPxy[idx][nFr*2 + 1];

		// The signs are kept apart because the length below discards them.
		if(tMuplerPostion.x < 0) _mx = -1;
		if(tMuplerPostion.y < 0) _my = -1;

		float dist = (float)Math.sqrt(((tMuplerPostion.x * tMuplerPostion.x) + (tMuplerPostion.y * tMuplerPostion.y)));

		// The offset is rebuilt from its length and the rotation angle in degrees, using sin for x
		// and cos for y, and the original signs are kept. With rot 0 this gives x = 0 and y = the
		// signed length; for example (13,-31) becomes about (0,-33).
		tMuplerPostion.x = (int)(Math.sin(Math.toRadians(rot)) * dist * _mx);
		// With rot 0, x becomes 0. The sign of the original x is used only when rot is non-zero.
		tMuplerPostion.y = (int)(Math.cos(Math.toRadians(rot)) * dist * _my);

		if(idx == 3) 
		{
			// Draw lifts case 5 by 45*rate pixels, so the offset is lifted by the same amount.
			tMuplerPostion.y += (-45f * rate);
		}
	}

	/**
	 * Picks the case in Draw's jump switch, 0 to 7. It is set by Init, SetJumpActionOff,
	 * GetJumpActionRandomOff and SetJumpAction.
	 */
	static public int jump_anioff = 0;		//점프 애니메이션 작업 값

	/**
	 * Puts the current frame at the point set by SetDraw, then refreshes tMuplerPostion for the
	 * image just put.
	 */
	static public void Draw(float rate)
	{
		if(tCharater.bDraw)
		{
			if(tCharater.eNActionOff == 0)
			{
				//애니메이션 그릴때 쓰는 부분
				ptAni.Put(viewpt_x, viewpt_y, 1, TSystem.RGBAToColor(255,255,255,255), rate, 0f);
				// In basic mode the looping TAni supplies its own frame, and muffler row 1 follows
				// it.
				SetMuplerPxy(1, ptAni.m_Frame, rate, 0f);
			}
			else
			{
				switch(jump_anioff 
						)
				{
					// 하루살이일 경우
				case 0:
				{						
					int and_idx = 7;
					int ani_start_idxCnt = 4;
					int ani_roof_idxCnt = 8;
					int idx = 0;
					int oneframe_cnt0 = 1;
					int oneframe_cnt1 = 3;
					
					// Subtracting 1 shows image 0 when nTime is 1, which is its value after the
					// first GravityDisposal step of a jump.
					int nTime = tCharater.nTime-1;
					// The air time is split into a start, a loop and an end. For example, with
					// nMaxTime 60 RoofFrame is 50. While t = nTime-1 is 0 to 3, images 0 to 3
					// play, one per tick. From t 54 on, images 12 and up play, one per three
					// ticks. In between, images 4 to 11 loop.
					int RoofFrame = tCharater.nMaxTime - 4 - 6;

					if(nTime - 4 < 0)
					{
						idx = nTime / oneframe_cnt0;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else if( (nTime - RoofFrame - 4) >= 0 )
					{
						idx = (nTime - RoofFrame - 4) / oneframe_cnt1;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx + ani_start_idxCnt+ani_roof_idxCnt, TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else
					{
						int roof_frame =  nTime - 4;
						// Sets how many times the loop repeats. In the example above, 50/25+1 = 3,
						// and at roof_frame 25 the index is 4 + (8*3*25/50)%8 = 8. This branch is
						// reached only when RoofFrame is positive, because otherwise the previous
						// test already holds, so the division never sees zero.
						int root_cnt = RoofFrame/25 + 1;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  ani_start_idxCnt+(((ani_roof_idxCnt*root_cnt*roof_frame)/RoofFrame)%ani_roof_idxCnt)  , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}	

					SetMuplerPxy(and_idx, ptAni.m_Frame, rate, 0f);
					break;					
				}
				case 1:
				{
					int and_idx = 5;
					int ani_start_idxCnt = 3;
					int ani_roof_idxCnt = 6;
					int idx = 0;
					int oneframe_cnt = 3;
					int nTime = tCharater.nTime-1;
					// Uses the same three phases with 9 start ticks at 3 ticks per image (images 0
					// to 2), a 6-image loop from 3, end images from 9, and one loop repeat per 20
					// ticks.
					int RoofFrame = tCharater.nMaxTime - 18;

					// 점프 성공시...
					if(nTime - 9 < 0)
					{
						idx = nTime / oneframe_cnt;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else if(nTime - RoofFrame - 9 >= 0)
					{
						idx = (nTime - RoofFrame - 9) / oneframe_cnt;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx + ani_start_idxCnt +ani_roof_idxCnt, TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else // 점프 중...
					{
						int roof_frame =  nTime - 9;
						int root_cnt = RoofFrame/20 + 1;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  ani_start_idxCnt+(((ani_roof_idxCnt*root_cnt*roof_frame)/RoofFrame)%ani_roof_idxCnt)  , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}

					SetMuplerPxy(and_idx, ptAni.m_Frame, rate, 0f);
					break;
				}
				case 2:
				{
					int and_idx = 6;
					int ani_start_idxCnt = 3;
					int ani_roof_idxCnt = 9;
					int idx = 0;
					int oneframe_cnt0 = 1;
					int oneframe_cnt1 = 3;

					int nTime = tCharater.nTime-1;
					// Uses 3 single-tick start images, a 9-image loop from 3, end images from 12
					// (3+9), and one loop repeat per 18 ticks.
					int RoofFrame = tCharater.nMaxTime - 3 - 3;

					if(nTime - 3 < 0)
					{
						idx = nTime / oneframe_cnt0;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else if( (nTime - RoofFrame - 3) >= 0 )
					{
						idx = (nTime - RoofFrame - 3) / oneframe_cnt1;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx + 12, TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else
					{
						int roof_frame =  nTime - 3;
						int root_cnt = RoofFrame/18 + 1;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  ani_start_idxCnt+(((ani_roof_idxCnt*root_cnt*roof_frame)/RoofFrame)%ani_roof_idxCnt)  , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}

					SetMuplerPxy(and_idx, ptAni.m_Frame, rate, 0f);
					break;
				}
				case 3:
				{
					//새
					int max_frame = ptAni.GetFullDelayFrame(4, ptAni.nMaxFrame[4]);
					int bird_frame = ptAni.GetFullDelayFrame(4, 1);
					// Moves the frame linearly from bird_frame to max_frame over the air time. At
					// half of nMaxTime it is halfway between them.
					ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, 4, ((max_frame - bird_frame)*tCharater.nTime/tCharater.nMaxTime) + bird_frame, TSystem.RGBAToColor(255,255,255,255), rate, 0f,  0,	true);
					SetMuplerPxy(4, ptAni.m_Frame, rate, 0f);
					break;
				}
				case 4:
				{
					//호랭이
					ptAni.PutFrame(viewpt_x, viewpt_y, 2, (ptAni.nMaxFrame[2]*tCharater.nTime/tCharater.nMaxTime), TSystem.RGBAToColor(255,255,255,255), rate, 0f);
					SetMuplerPxy(2, ptAni.m_Frame, rate, 0f);
					break;
				}
				case 5:
				{
					// Gives one full turn per 65 ticks of nMaxTime, with at least one turn. For
					// example, nMaxTime 130 gives 2 turns over the jump.
					int _angle_rate = tCharater.nMaxTime / 65; //각도조절

					if(_angle_rate == 0)
					{
						_angle_rate = 1;
					}
					//거북이
					float angle = (360f*tCharater.nTime/tCharater.nMaxTime)*_angle_rate;

					// The first 15 ticks show images 0 to 4, each for 3 ticks. After that images 5
					// and 6 take turns every 13 ticks. The muffler offset is rotated by the same
					// angle.
					if(tCharater.nTime < 15)
					{
						int idx =  0;
						idx = (tCharater.nTime / 3) ;

						ptAni.PutFrame(viewpt_x, viewpt_y - (45f*rate), 3, idx, TSystem.RGBAToColor(255,255,255,255), rate, angle);
					}
					else
					{
						ptAni.PutFrame(viewpt_x, viewpt_y - (45f*rate), 3, (((tCharater.nTime)/13) % 2)+5, TSystem.RGBAToColor(255,255,255,255), rate, angle);
					}
					SetMuplerPxy(3, ptAni.m_Frame, rate, angle);

					break;
				}
				case 6:
				{
					//카단지
					
					int and_idx = 15;
					int ani_start_idxCnt = 3;
					int ani_roof_idxCnt = 3;
					int idx = 0;
					int oneframe_cnt0 = 1;
					int oneframe_cnt1 = 3;
					
					int nTime = tCharater.nTime-1;
					// Like case 0 but in image row 15. The loop has 3 images starting at 4, the
					// end images start at 17, there is one repeat per 12 ticks, and the muffler
					// uses row 10.
					int RoofFrame = tCharater.nMaxTime - 4 - 6;

					if(nTime - 4 < 0)
					{
						idx = nTime / oneframe_cnt0;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else if( (nTime - RoofFrame - 4) >= 0 )
					{
						idx = (nTime - RoofFrame - 4) / oneframe_cnt1;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  idx + 17, TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}
					else
					{
						int roof_frame =  nTime - 4;
						int root_cnt = RoofFrame/12 + 1;
						ptAni.PutFrame((int)viewpt_x, (int)viewpt_y, and_idx,  ani_start_idxCnt+1+(((ani_roof_idxCnt*root_cnt*roof_frame)/RoofFrame)%ani_roof_idxCnt)  , TSystem.RGBAToColor(255,255,255,255), rate, 0f, 0,true);
					}

					SetMuplerPxy(10, ptAni.m_Frame, rate, 0f);
					break;
				}

				case 7:
				{
					int idx = 0;
					// The first half of the air time plays images 0..6 and the second half plays
					// 15..19. Unlike the other cases, this muffler lookup uses the computed idx
					// and not ptAni.m_Frame.
					int HalfTime  = tCharater.nMaxTime/2;

					if(tCharater.nTime < HalfTime)
					{
						idx = tCharater.nTime * 6/HalfTime ;
						ptAni.PutFrame(viewpt_x, viewpt_y, 9, idx, TSystem.RGBAToColor(255,255,255,255), rate, 0f);						
					}
					else if(tCharater.nTime >= HalfTime)
					{
						// For example, nMaxTime 40 gives HalfTime 20, and nTime 30 gives 15 +
						// 10*5/20 = 17.
						idx = 15 + ((tCharater.nTime - HalfTime)*5/(tCharater.nMaxTime - HalfTime)) ;
						ptAni.PutFrame(viewpt_x, viewpt_y, 9, idx, TSystem.RGBAToColor(255,255,255,255), rate, 0f);						
					}
					SetMuplerPxy(9, idx, rate, 0f);
				}
				break;

				default:
					break;
				}
			}

			if(m_nThema	== 2 )
			{
				//캐릭터 미션 게임 어플라값 표현하기
				float _rate = rate* 2f;
				// Shifts the shared view point by the muffler offset. GetCharterViewPostion
				// returns the shifted value until SetDraw runs again.
				viewpt_x += tMuplerPostion.x;
				viewpt_y += tMuplerPostion.y;

				int nDarkColor = TSystem.RGBAToColor(255,255,255,m_gnT3LevelAhpha);
				// The dark image is put at twice rate, matching the doubled _rate used for the
				// fill boxes below.
				ptThema3Dark.PutFrame(viewpt_x, viewpt_y, 10, 0, nDarkColor, 2f* rate, 0f);

				float _left_distance = 45f;
				float _right_distance = 45f;
				float _top_ch = 100f;

				float _x[] = {-_left_distance, 0f,										
						viewpt_x + (101f*_rate) + _right_distance, viewpt_y - (_top_ch*_rate),

						viewpt_x + (101f*_rate), 0f,
						CDefine.gnScreenSize_W + 45 - (viewpt_x + (101f*_rate)), CDefine.gnScreenSize_H,

						-_left_distance, viewpt_y - (100f*_rate),
						viewpt_x - (99f*_rate) + _right_distance, CDefine.gnScreenSize_H-(viewpt_y - (100f*_rate)),

						viewpt_x - 99f*_rate, viewpt_y + (100f*_rate),			
						(200f*_rate), CDefine.gnScreenSize_H - ((viewpt_y + (100f*_rate))),
				};

				// 캐릭터 좌우 상하 음영넣어주기.
				for(int i = 0; i < 4;i++)
				{
					// Each Fill reads four consecutive entries of _x. The entries are built from
					// the shifted view point with margins of about 100*_rate, so the black shading
					// with the current alpha surrounds the character.
					TDraw.Fill(_x[i*4 + 0], _x[i*4 + 1], _x[i*4 + 2], _x[i*4 + 3], TSystem.RGBAToColor(0,0,0,m_gnT3LevelAhpha));
				}
			}
		}
	}
	static public POINT GetCharterViewPostion()
	{
		POINT pt = new POINT();
		// Truncates the float view point to whole pixels.
		pt.x = (int)viewpt_x; 
		pt.y = (int)viewpt_y;
		return pt;
	}
	static public POINT GetMuplerPostion()
	{
		POINT pt = new POINT();
		// Scales the pixel offset by 100 into world units. Subtracting it from y turns screen-down
		// into world-up. For example, position (5000, 8000) with offset (0, -52) gives (5000,
		// 13200).
		pt.x = (int)(tCharater.tPosition.x - (float)tMuplerPostion.x*100);
		pt.y = (int)(tCharater.tPosition.y - (float)tMuplerPostion.y*100);

		return pt;
	}

	static public boolean GetGameEnd(boolean bEnd)
	{
		if(bEnd)
		{
			// Reports the end only when the caller asks and the character is above its start
			// height.
			if(tCharater.tPosition.y > CDefine.gnCharaterStartPY) return true; 
		}
		return false;
	}

	////////////////////////////////////////////////////////////////////////////////////////
	//										캐릭터 죽음 에니메이션
	//////////////////////////////////////////////////////////////////////////////////////////
	// 죽음 에니메이션 초기화
	static public void  InitDeadAni()
	{
		m_bDeadAniDraw = false;
		m_bDeadAniEnd = false;
		m_bDeadAniFrame0 = 0;
		m_bDeadAniFrame1 = 0;
		m_nDeadAniYSp = 0;
		m_nDeadAniIdx = 0;
	}

	//죽음 에니메이션 실행 필요한 모든값 저장.
	static public void SetDeadAni()
	{
		// Starts from the current screen point, so SetDraw must have run in this frame and
		// Charater_DataInit must already have created the points.
		m_bDeadAniDraw = true;
		m_bDeadAniEnd = false;
		// 포지션 저장
		m_nDeadAniBPt.x = m_nDeadAniPt.x = (int)viewpt_x;
		m_nDeadAniBPt.y = m_nDeadAniPt.y = (int)viewpt_y;
		m_fDeadAniRate = 1f;
	}

	// 에니메이션 종료 했는지 판단.
	static public boolean Get_DeadAniEnd()
	{
		return m_bDeadAniEnd;
	}

	static public boolean DeadAni_Updata()
	{
		// Returns true on every tick while the animation runs, and false once InitDeadAni has
		// cleared m_bDeadAniDraw.
		boolean ret = false;
		if(m_bDeadAniDraw)
		{
			ret = true;
		}
		else
		{
			return ret;
		}

		int _delay = 3;
		//////////////////////////////////////////////////////////////////////////////////////////////
		if(m_bDeadAniFrame0 > 20)
		{
			// For the first 21 calls the code only counts. After that, m_bDeadAniFrame1 over 12
			// drives a 12-tick growth from scale 1 to scale 2 and a move toward (240, 220).
			float rate = (float)m_bDeadAniFrame1/(_delay*4);	// 캐릭터 크기를 2배크기로 12 프레임 동안 만든다.

			if(m_fDeadAniRate > 2f)
			{
				m_fDeadAniRate = 2f;
				Charater.m_nDeadAniPt.x = 240;
				Charater.m_nDeadAniPt.y = 220;
			}
			else if(m_fDeadAniRate < 2f)
			{
				m_fDeadAniRate = (1f) * rate + 1f;
				// At exactly 12 ticks the scale lands on 2.0, which would match neither branch.
				// Adding 0.01 sends the next call to the branch that pins the scale at 2 and the
				// position at (240, 220).
				if(m_fDeadAniRate == 2f) m_fDeadAniRate += 0.01f;

				Charater.m_nDeadAniPt.x = (int)(((240-m_nDeadAniBPt.x) * rate) + m_nDeadAniBPt.x);
				Charater.m_nDeadAniPt.y = (int)(((220-m_nDeadAniBPt.y) * rate) + m_nDeadAniBPt.y);
			}
			// Images 0 to 18 play, 3 ticks each, starting when m_bDeadAniFrame1 is 12. From 69 on,
			// the character falls instead.
			int idx = m_bDeadAniFrame1/_delay -4;
			if(idx < 19 && idx >= 0)
			{
				m_nDeadAniIdx =idx;
			}
			else if(idx >= 19)
			{
				// The fall speeds up by one pixel each tick: 0, 1, 2, 3 and so on.
				Charater.m_nDeadAniPt.y += ((float)m_nDeadAniYSp/100);
				m_nDeadAniYSp += 100;
				if(Charater.m_nDeadAniPt.y >= CDefine.gnScreenSize_H*4/3)
				{
					InitDeadAni();
					// Set after InitDeadAni, because InitDeadAni clears this flag.
					m_bDeadAniEnd = true;
					
				}
			}
			m_bDeadAniFrame1++;
		}


	
		m_bDeadAniFrame0++;

		return ret;
	}

	// 죽음 에니메이션 그리기
	static public void DeadAni_Draw(float rate)
	{
		// Combines the death scale, from 1 to 2, with the screen rate, and draws from image row
		// 14.
		float f = m_fDeadAniRate*rate;
		if(m_nDeadAniIdx < 19)
		{
			ptAni.PutFrame(m_nDeadAniPt.x, m_nDeadAniPt.y, 14, m_nDeadAniIdx, TSystem.RGBAToColor(255,255,255,255), f, 0f);	
		}
	}
////////////////////////////////////////////////////////////////////////////////////////

	///////////////////////////////////////////////////////////////////////////////////////
	//																이벤트 이펙트 표현
	//////////////////////////////////////////////////////////////////////////////////////

	// 이벤트인지 판단하여 반환.
	static public boolean GetEventEff()
	{
		// While this is true, GetJumpActionRandomOff always picks pose 6.
		return m_bEvent;
	}

	// 캐릭터가 이벤트 지점에 도달했을때 호출
	static public void SetEventEff()
	{
		// Both SetEventEff and UnSet_EventEff start the same effect and sound. Only m_bEvent
		// differs between them.
		m_bEvent = true;
		m_bEventEffect = true;
		m_nEventFrame = 0;
		m_nEventEffectPosition.x = 	tCharater.tPosition.x;
		m_nEventEffectPosition.y = tCharater.tPosition.y;
		SunUtil.SoundPlay(CDefine._ESOUND_GoldNinja_Change, false);			
		
	}

	// 캐릭터가 이벤트 다 해결하고 돌아섰을때 호출
	static public void UnSet_EventEff()
	{
		m_bEvent = false;
		m_bEventEffect = true;
		m_nEventFrame = 0;
		m_nEventEffectPosition.x = 	tCharater.tPosition.x;
		m_nEventEffectPosition.y = tCharater.tPosition.y;
		SunUtil.SoundPlay(CDefine._ESOUND_GoldNinja_Change, false);			
	
	}

	static public void EventEff_Updata(boolean bStop)
	{
		if(!m_bEventEffect) return;

		// The effect follows the character. It shows 7 images, each for 3 ticks, and turns itself
		// off after 21 calls.
		m_nEventEffectPosition.x = 	tCharater.tPosition.x;
		m_nEventEffectPosition.y = tCharater.tPosition.y;
		m_nEventAniIdx = ((m_nEventFrame/3) % 7);
		m_nEventFrame++;
		if((m_nEventFrame/3) == 7) m_bEventEffect = false;
	}

	static public void EventEff_Draw(POINT tScreenPt, POINT BGStartPt, float rate)
	{
		if(!m_bEventEffect) return;
		POINT pt = new POINT();
		// Converts the world position to screen pixels. The world y is subtracted because it grows
		// upward. The result is then raised by 30 pixels and drawn at scale 0.2+rate.
		pt.x = (int)((-tScreenPt.x + BGStartPt.x + m_nEventEffectPosition.x)/(float)100*rate);
		pt.y = (int)((-tScreenPt.y + BGStartPt.y - m_nEventEffectPosition.y)/(float)100*rate);
		pt.y -= 30;
		ptAni.PutFrame(pt.x, pt.y, 16, m_nEventAniIdx, TSystem.RGBAToColor(255,255,255,255), 0.2f+rate, 0f);
	}
}

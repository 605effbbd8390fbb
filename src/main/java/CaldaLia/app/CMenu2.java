/*
 * Runs a stage-select screen whose state is all static. CMenu2_DataInit must run first: it fills
 * the base positions that Init copies into each image. Start begins a door-closing slide. Once no
 * animation is running, Input maps touches to the back button or one of two stages and calls End.
 * Each frame, Updata steps whichever animation is active and Draw renders doors, best score and
 * daggers. The caller polls one-shot flags through NextFloor, PrveFloor, GameStart and
 * GameDataLoading, each of which clears its flag when read.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

public class CMenu2
{
	public static final int E_MENU2_DAGGER0		= 0;
	public static final int E_MENU2_DAGGER1		= 1;
	public static final int E_MENU2_DOOR0		= 2;
	public static final int E_MENU2_DOOR1		= 3;
	public static final int E_MENU2_BACK        = 4;
	public static final int E_MENU2_BEST		= 5;
	public static final int E_MENU2_DOOR2		= 6;
	public static final int E_MENU2_DOOR3		= 7;
	public static final int E_MENU2_IMGCNT      = 8;
	
	// 이미지를 그리는 데타 입니다.
	public static MMImage [] m_tImg		  = new MMImage[E_MENU2_IMGCNT];
	/**
	 * Slot 0 is the label drawn beside the best score; slots 1 to 10 are handed to the number
	 * drawer as digit glyphs.
	 */
	public static GImage [] m_tNumImg		  = new GImage[11];
	
	public static boolean m_bStartDraw       = false;	
	public static boolean m_nEndDraw         = false;
	public static boolean m_bNxtFloor        = false;
	public static boolean m_bPrvFloor        = false;
	public static boolean m_bGameStart       = false;
	public static boolean m_bGameDataLoading = false;
	
	public static boolean m_bLoadingImg      = false;
	
	public static int m_nSelect            =  0; //선택된 스테이지
	public static int m_nAniState          =  0; // 애니메이션의 종류
	/**
	 * Frame counter used only by End_Updata; the opening slide counts with the DOOR0 image's fr
	 * instead.
	 */
	public static int m_nFrame             =  0; // 프레임 체크
	/**
	 * Base position of each image, indexed by the E_MENU2_ constants; the animations offset from
	 * these and snap back to them.
	 */
	public static POINT[] gnMenu2Pxy = new POINT[E_MENU2_IMGCNT];
	
	public static void CMenu2_DataInit () {
		
		int i;
		// Flat x,y pairs in constant order, so index 3 (DOOR1) reads elements 6 and 7, giving
		// (240, 0).
		int[] _gnMenu2Pxy = new int[] 
				{ 23,  72,  
	 			110, 139,  
	 			0, 0, 
	 			240, 0,  
	 			413, 264,  
	 			37, 25,  
	 			-45, 0,  
	 			480, 0, };
		
		for (i=0; i<E_MENU2_IMGCNT; i++) {
			m_tImg[i] = new MMImage();
		}
		
		for (i=0; i<11; i++) {
			m_tNumImg[i] = new GImage();
		}
		
		for (i=0; i<E_MENU2_IMGCNT; i++) {
			gnMenu2Pxy[i] = new POINT();
			gnMenu2Pxy[i].x = _gnMenu2Pxy[i*2+0];
			gnMenu2Pxy[i].y = _gnMenu2Pxy[i*2+1];
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////
	public static void ImageSetting(TSprite [] ptSpt, GImageNum [] info)
	{
		for (int i = 0; i < E_MENU2_IMGCNT; i++) {
			// info needs at least E_MENU2_IMGCNT entries, and each Page must be a valid index into
			// ptSpt.
			m_tImg[i].img.ptSpr = ptSpt[info[i].Page] ;
			m_tImg[i].img.ID	= info[i].ID;
		}
	}

	public static void ImageNumSetting(TSprite [] ptSpt, GImageNum [] info)
	{
		for (int i = 0; i < 11; i++) {
			m_tNumImg[i].ptSpr = ptSpt[info[i].Page];
			m_tNumImg[i].ID    = info[i].ID;
		}
	}
	
	public static void Init()
	{
		for (int i=0; i<E_MENU2_IMGCNT; i++) {
			
			// The two daggers start hidden and appear only during the closing animation; the
			// doors, back button and best panel start visible.
			if ( i < E_MENU2_DOOR0 )	m_tImg[i].dr = false;
			else						m_tImg[i].dr = true;
			
			m_tImg[i].fr    = 0;
			m_tImg[i].pt.x	= gnMenu2Pxy[i].x;
			m_tImg[i].pt.y	= gnMenu2Pxy[i].y;
		}
		
		m_nAniState			= 0;
		m_nFrame 			= 0;
		
		m_nEndDraw  		= false;
		m_bStartDraw 		= false;
		
		m_bNxtFloor			= false;
		m_bPrvFloor			= false;
		
		m_nSelect			= 0;
		
		m_bLoadingImg		= false;
		m_bGameDataLoading  = false;
		
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public static void Start() 
	{
		m_bStartDraw = true; 
	}
	
	public static boolean GetStart()
	{
		return m_bStartDraw;
	}
	
	public static void End()	
	{
		m_nEndDraw = true; 	
	}
	
	public static boolean GetEndDraw()
	{
		return m_nEndDraw;
	}
	
	public static void Input() {
		// Touches are ignored while either animation runs, so a stage cannot be chosen twice
		// mid-slide.
		if (m_bStartDraw || m_nEndDraw) return;
		
		// 뒤로 가기
		if ( TInput.IsPush(0, 409 , 260, 61, 53) ) {
			
            m_bPrvFloor = true;

			m_tImg[E_MENU2_BACK].dr = false;
		}

		else {
			// The left and right halves each cover one 219x288 door; only the left choice also
			// hides the game title.
			if ( TInput.IsPush(0, 12 , 16, 219, 288) ) {
				m_nAniState = 0;          //문으로가는 애니메이션
				m_nSelect   = CMenu2.E_MENU2_DAGGER0;//선택된 스테이지
				m_tImg[E_MENU2_BACK].dr = false;
				CGameName.hidden();
				End();
			}
			
			if ( TInput.IsPush(0, 250 ,  16, 219, 288) ) {
				m_nAniState = 0;          //문으로가는 애니메이션
				m_nSelect   = CMenu2.E_MENU2_DAGGER1;//선택된 스테이지
				m_tImg[E_MENU2_BACK].dr = false;
				End();
			}
		}
	}
	
	public static void Updata() {
		if      (m_bStartDraw) Start_Updata();
		else if (m_nEndDraw)   End_Updata();
	}
	
	public static void Draw() {
		// Shifts the table by one so that index 0 of m_tNumImg1 is glyph slot 1, leaving slot 0
		// for the label.
		GImage[] m_tNumImg1 = new GImage[10];
		
		int i;
		
		for (i=0; i<10; i++) m_tNumImg1[i] = m_tNumImg[i+1];
		
		if ( m_bStartDraw ) Start_Draw();
		else if ( m_nEndDraw ) End_Draw();
		
		// Doors and back button are drawn first and the daggers last, so the daggers appear in
		// front of the doors.
		for (i=E_MENU2_DOOR0; i<E_MENU2_IMGCNT; i++) {
			if (i == E_MENU2_BEST) continue;
			
			if ( m_tImg[i].dr ) SunUtil.GImageDraw( m_tImg[i].img,  m_tImg[i].pt.x  ,  m_tImg[i].pt.y );
		}
			if (CDefine.gnBestScore[0] > 0)
			{
				SunUtil.GImageDraw(m_tNumImg[0],  m_tImg[E_MENU2_BEST].pt.x  ,  m_tImg[E_MENU2_BEST].pt.y );
				// The number is placed at an offset of (86, 42) from the best panel's position.
				SunUtil.GImageNumDraw(CDefine.gnBestScore[0], m_tNumImg1, m_tImg[E_MENU2_BEST].pt.x+86, m_tImg[E_MENU2_BEST].pt.y+42, TSystem.RGBAToColor(255, 255,255, 255), 1.0f, 0.0f, 1);
			}
		for (i=0; i<=E_MENU2_DAGGER1; i++) {
			if ( m_tImg[i].dr ) SunUtil.GImageDraw( m_tImg[i].img,  m_tImg[i].pt.x  ,  m_tImg[i].pt.y );   
		}
	}
	
	public static boolean NextFloor()
	{
		boolean val = m_bNxtFloor;
		m_bNxtFloor = false;
		return val;
	}
	
	public static boolean PrveFloor()
	{
		boolean val = m_bPrvFloor;
		m_bPrvFloor = false;
		return val;
	}
	
	public static int BackGroundFloor()
	{
		// While closing on stage 0, the game is reported instead of menu3.
		if (m_nEndDraw && m_nSelect == CMenu2.E_MENU2_DAGGER0)
			return App_Header.E_MOFF_GAME;
		else
		    return App_Header.E_MOFF_MENU3;
	}
	
	public static int Get_SelStage()
	{
		return m_nSelect;
	}
	
	public static boolean GameStart()
	{
		boolean val = m_bGameStart;
		m_bGameStart = false;
		return val;
	}
	
	public static boolean GameDataLoading()
	{
		boolean val = m_bGameDataLoading;
		m_bGameDataLoading = false;
		return val;
	}
	//////////////////////////////////////////////////////////////////////////////////
	public static void Start_Updata() {

		// Equals 240*cos((fr+1)*pi/30): about 239 at fr 0, falling to 0 at fr 14, so the doors
		// slide from 240 px apart to their base positions.
		float offset = (float)(240.0f * Math.sin( (m_tImg[CMenu2.E_MENU2_DOOR0].fr+1) * 1.5707964f / 15.0f + 1.5707964f ));	

		m_tImg[E_MENU2_DOOR0].pt.x = (int) (gnMenu2Pxy[E_MENU2_DOOR0].x - offset);
		m_tImg[E_MENU2_BEST].pt.x  = (int) (gnMenu2Pxy[E_MENU2_BEST].x  - offset);
		m_tImg[E_MENU2_DOOR1].pt.x = (int) (gnMenu2Pxy[E_MENU2_DOOR1].x + offset);
		 
		m_tImg[E_MENU2_DOOR0].fr++;
		
		if (m_tImg[CMenu2.E_MENU2_DOOR0].fr == 1)
		{
			SunUtil.SoundPlay(CDefine._ESOUND_DOOR,false);
		}
		
		// After the 16th call, fr is 16, so positions snap to base; fr resets so the next Start
		// replays the slide.
		if (m_tImg[CMenu2.E_MENU2_DOOR0].fr > 15) {
			
			m_tImg[E_MENU2_DOOR0].pt.x  = gnMenu2Pxy[E_MENU2_DOOR0].x;
			m_tImg[E_MENU2_DOOR1].pt.x  = gnMenu2Pxy[E_MENU2_DOOR1].x;
			m_tImg[E_MENU2_BEST].pt.x   = gnMenu2Pxy[E_MENU2_BEST].x;
			
			m_tImg[E_MENU2_DOOR0].fr    = 0;
			
			m_bStartDraw = false;	
		}
	}
	
	
	public static void End_Updata() {
		
		float offset = 0.0f;
		
		// Sound cues fire at frames 0, 10 and 20.
		if (m_nFrame == 0){
			SunUtil.SoundPlay(CDefine._ESOUND_Knife02,false);
		}
		if (m_nFrame == 10){
			SunUtil.SoundPlay(CDefine._ESOUND_Knife01,false);
		}
		if (m_nFrame == 20){
			SunUtil.SoundPlay(CDefine._ESOUND_Knife01,false);
		}
		if (m_nFrame > 10) {
			
			m_tImg[E_MENU2_DAGGER0].dr = true;
			// Adding m_nSelect*240 places the dagger over the chosen door: x 23 for stage 0, 263
			// for stage 1.
			m_tImg[E_MENU2_DAGGER0].pt.x = gnMenu2Pxy[E_MENU2_DAGGER0].x + (m_nSelect*240);
		} 
		
		if (m_nFrame > 20) {
			
			m_tImg[E_MENU2_DAGGER1].dr = true;
			m_tImg[E_MENU2_DAGGER1].pt.x = gnMenu2Pxy[E_MENU2_DAGGER1].x + (m_nSelect*240);
			
			// Loading assets are prepared one frame before the frame-35 data-loading flag, and
			// only for stage 0.
			if (m_nFrame == 34 && m_nSelect == CMenu2.E_MENU2_DAGGER0){
				SunUtil.LoadingSet();			//로딩 아트 이미지 로드 및 셋팅
			}
			
			if (m_nFrame == 35){
				
				if (m_nSelect == CMenu2.E_MENU2_DAGGER0)
				{
					m_bGameDataLoading = true;     //게임의 데이타 로딩
					m_bLoadingImg      = false;
				}
				else
				{
					m_bGameDataLoading = false;     //게임의 데이타 로딩
				}
			}
		}
		
		if (m_nFrame >= 35) {
			
			// 문이 열리는 구간의 프레임
			int nFrm = m_nFrame - 35;
			
			if (nFrm == 1){
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR,false);
			}
			
			// Sine rises from about 25 at nFrm 0 to 240 at nFrm 14, so the doors slide apart over
			// 15 frames.
			offset = (float)(240.0f * Math.sin( 1.5707964f*(nFrm+1) / 15.0f ));	
			
			m_tImg[E_MENU2_DOOR0].pt.x = (int) (gnMenu2Pxy[CMenu2.E_MENU2_DOOR0].x - offset);
			m_tImg[E_MENU2_BEST].pt.x  = (int) (gnMenu2Pxy[CMenu2.E_MENU2_BEST].x  - offset);
			m_tImg[E_MENU2_DOOR1].pt.x = (int) (gnMenu2Pxy[CMenu2.E_MENU2_DOOR1].x + offset);

			// Stage 0's daggers move left with door 0; stage 1's start one door width right and
			// move right with door 1.
			if (m_nSelect == CMenu2.E_MENU2_DAGGER0) {

				m_tImg[E_MENU2_DAGGER0].pt.x = (int) (gnMenu2Pxy[E_MENU2_DAGGER0].x - offset);
				m_tImg[E_MENU2_DAGGER1].pt.x = (int) (gnMenu2Pxy[E_MENU2_DAGGER1].x - offset);

			} else {
	
				m_tImg[E_MENU2_DAGGER0].pt.x = (int) (gnMenu2Pxy[E_MENU2_DAGGER0].x + 240 + offset);
				m_tImg[E_MENU2_DAGGER1].pt.x = (int) (gnMenu2Pxy[E_MENU2_DAGGER1].x + 240 + offset);
			}
			
			// Frame 50 fixes every image exactly 240 px from base instead of using that frame's
			// sine value, raises the next-floor and game-start flags, and resets the counter. The
			// return skips the increment, leaving m_nFrame at 0.
			if (m_nFrame >= 50) {
				
				     m_tImg[E_MENU2_DOOR0].pt.x  = gnMenu2Pxy[E_MENU2_DOOR0].x - 240;
				     m_tImg[E_MENU2_BEST].pt.x   = gnMenu2Pxy[E_MENU2_BEST].x  - 240;
				     m_tImg[E_MENU2_DOOR1].pt.x  = gnMenu2Pxy[E_MENU2_DOOR1].x + 240;
								    
				if (m_nSelect == CMenu2.E_MENU2_DAGGER0) {
					
					m_tImg[E_MENU2_DAGGER0].pt.x = gnMenu2Pxy[E_MENU2_DAGGER0].x - 240;
					m_tImg[E_MENU2_DAGGER1].pt.x = gnMenu2Pxy[E_MENU2_DAGGER1].x - 240;

				} else {
					
					m_tImg[E_MENU2_DAGGER0].pt.x = gnMenu2Pxy[E_MENU2_DAGGER0].x + 240 + 240;
					m_tImg[E_MENU2_DAGGER1].pt.x = gnMenu2Pxy[E_MENU2_DAGGER1].x + 240 + 240;
				}
								
				m_nEndDraw  = false;
				m_bNxtFloor = true;
				m_nFrame = 0;
				m_bGameStart = true;
				return;
			}
		}
		
		m_nFrame++;
	}

	////////////////////////////////////////////////////////////////////////////////////////		
	public static void Start_Draw() {
	}

	public static void End_Draw() {		
	}		
}

/*
 * Holds the static state of one play session and its result screen, in either time-attack or stage
 * mode. Init resets the session. Updata runs each frame: it advances distance and time, or counts
 * stage points, and sets m_bStateEnd when the goal is met. SetGameEnd turns that flag into a game
 * end. Draw fades a white overlay out at the start and back in at the end. SetResultSc stores
 * records once and ResultDraw lays out the result screen. CGameState_DataInit must run before
 * ResultImageSetting, and ResultImageSetting before ResultDraw.
 */
package CaldaLia.app;

import engine.app.TDefine;
import engine.app.TDraw;
import engine.app.TSprite;
import engine.app.TSystem;

public class CGameState {
	/**
	 * Two sets of ten digit images: set NUM0 draws the best record and set NUM1 draws the current
	 * result.
	 */
	public static final int E_REULTIMG_NUMCNT		= (2);
	public static final int E_REULTIMG_NUM0		= (0);
	public static final int E_REULTIMG_NUM1		= (1);
	/**
	 * Indexes into m_tImg; ResultImageSetting reads these images from info entries 20 to 31.
	 */
	public static final int E_REULTIMG_RESULT		= (0);
	public static final int E_REULTIMG_GAMEOVER		= (1);
	public static final int E_REULTIMG_BEST		= (2);
	public static final int E_REULTIMG_BESTSEMI	= (3);
	public static final int E_REULTIMG_BESTCOMA	= (4);
	public static final int E_REULTIMG_SCORE		= (5);
	public static final int E_REULTIMG_TIME		= (6);
	public static final int E_REULTIMG_SEMI		= (7);
	public static final int E_REULTIMG_COMA		= (8);
	public static final int E_REULTIMG_LEADERBOARD	= (9);
	public static final int E_REULTIMG_RETRY		= (10);
	public static final int E_REULTIMG_QUIT		= (11);
	public static final int E_REULTIMG_CNT			= (12);

	/**
	 * Y positions, in pixels, of the rows on the result screen.
	 */
	public static final int _R_RESULT_Y = (30);
	public static final int _R_SSCORE_Y = (155);
	public static final int _R_BESTSCORE_Y = (110);
	public static final int _R_READERBOARD_Y = (204);
	public static final int _R_SSCORENUM_Y = (158);
	public static final int _R_RETRYQUIT_Y = (261);

	/**
	 * Horizontal pixel gaps between a label, its digits and the separator images.
	 */
	public static final int _R_RETRY_QUIT_GAP = (91);
	public static final int _R_BESTTIME_DOT_NUM_GAP = (3);
	public static final int _R_BESTTIME_NUM_DOT_GAP = (2);
	public static final int _R_SSCORE_FONT_NUM_GAP = (10);
	public static final int _R_BESTSCORE_FONT_NUM_GAP = (10);
	public static final int _R_TIME_DOT_NUM_GAP = (6);
	public static final int _R_TIME_NUM_DOT_GAP = (4);

	/**
	 * The arrays exist from class load, but their GImage objects are created only by
	 * CGameState_DataInit.
	 */
	public static GImage[][] m_tImgNum = new GImage[E_REULTIMG_NUMCNT][10];
	public static GImage[] m_tImg = new GImage[E_REULTIMG_CNT];

	/**
	 * Selects the branch in Init, Updata, SetResultSc and ResultDraw; a value matching neither
	 * mode falls through every switch.
	 */
	public static int m_nGameType;
	public static int m_nStageCnt;
	public static int Get_StageCnt(){ return m_nStageCnt; };

	/**
	 * Points needed within the current stage, counted from m_nprvStageGamePoint rather than from
	 * zero.
	 */
	public static int m_nStageChangGamePoint;
	public static boolean m_bGameStart;
	public static boolean m_bGameEnd;
	public static boolean m_bStateEnd;
	/**
	 * Overlay alpha from 0 to 255, moved 25 per Draw call.
	 */
	public static int m_nAlpha;

	/**
	 * Wall-clock start in milliseconds; AddResultTime moves it forward so that time is left out of
	 * the result.
	 */
	public static long m_StartTime;
	public static long m_NowTime;

	/**
	 * The finish time in milliseconds, refreshed by Updata only while m_bGameEnd is false.
	 */
	public static long m_ResultTime;
	public static boolean m_TimeAttactOver;
	
	public static final int _TIMEATTACK_DISTANCE = (10000);

	public static int m_nFinalGamePoint;
	public static int m_nprvStageGamePoint;
	
	public static final int	_STATEOFF_GAMEPOINT = 3000;
	
	/**
	 * m_bResultSC shows the result screen. m_bResultScorer makes SetResultSc save records once per
	 * Init. The push flags and frames drive the retry and quit press pulse.
	 */
	public static boolean	m_bResultSC;
	public static boolean	m_bResultScorer;
	public static boolean	m_bPush0;
	public static boolean	m_bPush1;
	public static int		m_nPush0Frame;
	public static int		m_nPush1Frame;
	
	/**
	 * Without this call, ResultImageSetting would dereference null entries.
	 */
	public static void CGameState_DataInit(){
		int i, l;
		for( i = 0; i < E_REULTIMG_NUMCNT; i++){
			for( l = 0; l < 10; l++){
				m_tImgNum[i][l] = new GImage();
			}
		}

		for( i = 0; i < E_REULTIMG_CNT; i++){
			m_tImg[i] = new GImage();
		}

		m_nStageCnt = 0;
	}
	
	/**
	 * When StageUp is true the stage count advances and the previous point base is kept; when
	 * false, play restarts at CGameData.gnStageStartNum with a base of zero. Alpha 255 together
	 * with m_bGameStart starts the fade-out of the overlay.
	 */
	public static void Init( int nGameType, boolean StageUp){
		m_nGameType = nGameType;
		m_bStateEnd = false;
		m_bGameEnd = false;
		m_bGameStart = true;
		m_TimeAttactOver = false;
		m_nAlpha = 255;

		CDefine.m_nNowDistance = 0;

		// Timing starts here, so any pause must be added back later through AddResultTime.
		m_StartTime = System.currentTimeMillis();
		m_NowTime = 0;

		CDefine.m_nPlayingGold = 0; // 입수 Gold 값 리셋 
		switch( m_nGameType){
		case App_Header.E_GOFF_TIMEATTACT:
			m_nStageCnt = 0;
			CGameData.SetTimeAttackData();
			CDefine.m_nTimeDistance = CGameData.gtTimeMode.nDistance;
			break;
		case App_Header.E_GOFF_STATEOFF:
			if( StageUp){
				m_nStageCnt++;
			}
			else{
				m_nStageCnt = CGameData.gnStageStartNum;
				m_nprvStageGamePoint = 0;
			}
			CGameData.SetStageData( Get_StageCnt() );
			break;
		}
		// Read after the mode-specific data load, so it reflects whichever mode was just set up.
		m_nStageChangGamePoint = CGameData.gtChangeMode.nClearPoint;
		
		InitResultSC();
	}

	/**
	 * Takes the running game point total in stage mode; in time-attack mode the argument is
	 * ignored.
	 */
	public static void Updata( int nGamePoint){
		int nPoint = 0;
		switch( m_nGameType ){
		case App_Header.E_GOFF_TIMEATTACT:
			// Integer division by 100, so a scroll speed of 850 adds 8 per call and a speed below
			// 100 adds nothing.
			CDefine.m_nNowDistance += CDefine.gnScrollSpeed / 100;
			// Once m_bGameEnd is set, this branch stops, so m_ResultTime keeps its last value
			// while m_NowTime keeps counting in the else branch.
			if( CDefine.m_nNowDistance >= CDefine.m_nTimeDistance && !m_bGameEnd ) {
				m_ResultTime = System.currentTimeMillis() - m_StartTime;
				m_NowTime = m_ResultTime;
				m_bStateEnd = true;
			} else {
				m_NowTime = System.currentTimeMillis() - m_StartTime;
			}
			break;
		case App_Header.E_GOFF_STATEOFF:
			// For example, a total of 4500 with a stage base of 3000 gives 1500, which ends the
			// stage when the clear point is 1200.
			nPoint = nGamePoint - m_nprvStageGamePoint;
			m_nFinalGamePoint = nGamePoint;
			if( nPoint >= m_nStageChangGamePoint){
				m_bStateEnd = true;
			}
			break;
		}
	}

	/**
	 * A distance of 2500 against 10000 gives 0.25; the value can pass 1 because distance keeps
	 * growing after the finish.
	 */
	public static float TimeAttactDistPer(){
		return (float)CDefine.m_nNowDistance/CDefine.m_nTimeDistance;
	}
	
	public static void Draw(){
		if( m_bGameEnd){
			// Starting from 0, calls 8, 9 and 10 reach 200, 225 and 250, so LoadingSet runs three
			// times, and call 11 clamps 275 to 255.
			m_nAlpha += 25;
			if( m_nAlpha >= 200 && m_nAlpha < 255){
				SunUtil.LoadingSet();
			}
			if( m_nAlpha >= 255){
				m_nAlpha = 255;
				// Clearing m_bStateEnd here is what lets GetScreenChangOK turn true after the fade
				// completes.
				m_bStateEnd = false;
				if( m_nGameType == App_Header.E_GOFF_TIMEATTACT){
					m_TimeAttactOver = true;
				}
			}
		}
		
    	if( m_bGameStart){
    		// From 255, ten calls leave 5 and the eleventh clamps to 0, which ends the start fade.
    		m_nAlpha -= 25;
    		if( m_nAlpha <=  0){
    			m_nAlpha = 0;
    			m_bGameStart = false;
    		}
    	}
		
		// Fully clear frames skip the fill; the rectangle reaches 45 pixels past each side of the
		// screen.
		if( m_nAlpha > 1){
			TDraw.Fill(-45, 0, CDefine.gnScreenSize_W + 90, CDefine.gnScreenSize_H, TSystem.RGBAToColor( 255, 255, 255, m_nAlpha));
		}
	}

	public static void SetGameEnd(){
		// The call is ignored until Updata has flagged the stage end.
		if( m_bStateEnd){
			m_bGameEnd = true;
		}
	}
	
	public static void SetGameStart(){
		m_bGameStart = true;
	}
	
	public static boolean GetTimeAttactOver(){
		return m_TimeAttactOver;
	}
	
	public static boolean GetGameEnd(){
		return m_bGameEnd;
	}
	
	public static boolean GetStagEnd(){
		return m_bStateEnd;
	}
	
	public static void SetNowStageResult( int nGamePoint){
		m_nprvStageGamePoint = nGamePoint;
	}
	
	public static boolean GetScreenChangOK(){
		
		// This is true only after the start fade is over and the end fade has reached full alpha.
		return !m_bGameStart && !m_bStateEnd && m_bGameEnd;
	}
	
	/**
	 * Info must hold at least 32 entries: digit l of set i sits at i*10+l, and each Page value
	 * indexes ptSpt.
	 */
	public static void ResultImageSetting( TSprite[] ptSpt, GImageNum[] info)
	{
		int i, l;
		for( i = 0; i < E_REULTIMG_NUMCNT; i++){			
			for( l = 0; l < 10; l++){
				m_tImgNum[i][l].ptSpr = ptSpt[info[i*10 + l].Page];
				m_tImgNum[i][l].ID = info[i*10 + l].ID;					
			}
		}
		
		// the result images follow the 2x10 number images
		for( i = 0; i < E_REULTIMG_CNT; i++)
		{	
			m_tImg[i].ptSpr = ptSpt[info[i + 20].Page];
			m_tImg[i].ID = info[i + 20].ID;		
		}
	}
	
	public static void InitResultSC() {
		m_bResultSC = false;
		m_bResultScorer = false;
		m_bPush0 = false;
		m_bPush1 = false;
		m_nPush0Frame = 0;
		m_nPush1Frame = 0;
	}
	
	public static void AddResultTime( long nTime)
	{
		// Moving the start later shortens the measured time, so a 3000 ms pause passed here
		// removes 3000 ms.
		m_StartTime += nTime;
	}
	
	public static long GetResultTime( )
	{
		return m_NowTime;
	}
	
	public static void SetResultSc()
	{
		m_bResultSC = true;
		// The m_bResultScorer guard keeps repeated calls from recording the same run twice.
		if( !m_bResultScorer )
		{
			switch( m_nGameType )
			{
			case App_Header.E_GOFF_TIMEATTACT:
			{
				for( int i = 0; i < 10; i++ )
				{
					// Lower times rank better, so the first slot holding a longer time is
					// overwritten and the loop stops.
					if( m_ResultTime < CDefine.gnBestTime[CDefine.gnGameThema][i] )
					{
						CDefine.gnBestTime[CDefine.gnGameThema][i] = (int) m_ResultTime;
						break;
					}
				}
				
			}
			break;
			case App_Header.E_GOFF_STATEOFF:
			{
				// The gold collected this run is added to the total before the score check.
				CDefine.m_nTotalGold += CDefine.m_nPlayingGold;
				{
					for( int i = 0; i < 10; i++ )
					{
						if( m_nFinalGamePoint > CDefine.gnBestScore[i] )
						{
							CDefine.gnBestScore[i] = m_nFinalGamePoint;
							break;
						}
					}
				}
				
			}
			break;
			}
			// The save runs for any game type once m_bResultScorer is false, including values
			// matching no case.
			TGame.SaveConfig();
			m_bResultScorer = true;
		}
	}
	
	public static void ResultUpdata()
	{
		if( !m_bResultSC ) return;
	}

	public static void ResultDraw()
	{
		if( m_bResultSC )
		{
			int nW = 0, x = 0;
			float fA, fS;					
			
			switch( m_nGameType )
			{
			case App_Header.E_GOFF_TIMEATTACT:
				//시간표시 타이틀
				nW = SunUtil.GetGImageSize(m_tImg[E_REULTIMG_RESULT]).cx;
				x = (CDefine.gnScreenSize_W - nW) / 2;
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_RESULT], x, _R_RESULT_Y);
				//최고기록 표시
				int nBestTime = CDefine.gnBestTime[ CDefine.gnGameThema][0];
				// The total width is computed before drawing so the row can be centered at (screen
				// width - nW) / 2.
				nW = 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BEST]).cx + 10 + 10;
				nW += 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BESTSEMI]).cx +
				SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BESTCOMA]).cx +
				SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM0], (nBestTime/1000/60)%100, 2) +
				SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM0], (nBestTime/1000)%60, 2) +
				SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM0], (nBestTime%1000)/10, 2);
				x = (CDefine.gnScreenSize_W - nW) / 2;
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_BEST], x, _R_BESTSCORE_Y);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BEST]).cx + 10;
				SunUtil.GImageNumDraw((nBestTime/1000/60)%100, m_tImgNum[E_REULTIMG_NUM0], x, _R_BESTSCORE_Y, TSystem.RGBAToColor( 255, 255, 255, 255), 1.0f, 0.0f, 0, 2, _R_BESTTIME_NUM_DOT_GAP);
				x += SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM0], (nBestTime/1000/60)%100, 2) + _R_BESTTIME_NUM_DOT_GAP;
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_BESTSEMI], x, _R_BESTSCORE_Y);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BESTSEMI]).cx+ _R_BESTTIME_DOT_NUM_GAP;
				SunUtil.GImageNumDraw((nBestTime/1000)%60, m_tImgNum[E_REULTIMG_NUM0], x, _R_BESTSCORE_Y, TSystem.RGBAToColor( 255, 255, 255, 255), 1.0f, 0.0f, 0, 2, _R_BESTTIME_NUM_DOT_GAP);
				x += SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM0], (nBestTime/1000)%60, 2) + _R_BESTTIME_NUM_DOT_GAP;
				// The second separator image is drawn 10 pixels lower than the digits.
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_BESTCOMA], x, _R_BESTSCORE_Y+10);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BESTCOMA]).cx+ _R_BESTTIME_DOT_NUM_GAP;
				SunUtil.GImageNumDraw((nBestTime%1000)/10, m_tImgNum[E_REULTIMG_NUM0], x, _R_BESTSCORE_Y, TSystem.RGBAToColor( 255, 255, 255, 255), 1.0f, 0.0f, 0, 2, _R_BESTTIME_NUM_DOT_GAP);
				
				//시간표시
				nW = 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_TIME]).cx + 10 + 20;
				nW += 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_SEMI]).cx + SunUtil.GetGImageSize(m_tImg[E_REULTIMG_COMA]).cx +
				SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM1], (int)((m_ResultTime/1000/60)%100), 2) +
				SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM1], (int)((m_ResultTime/1000)%60), 2) +
				SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM1], (int)((m_ResultTime%1000)/10), 2);
						
				x = (CDefine.gnScreenSize_W - nW) / 2;	
				
				//시간 타이틀
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_TIME], x, _R_SSCORE_Y);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_TIME]).cx + 10;
				SunUtil.GImageNumDraw((int) ((m_ResultTime / 1000 / 60) % 100), m_tImgNum[E_REULTIMG_NUM1], x, _R_SSCORENUM_Y,	
						TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0.0f, 0, 2, 2);
				x += SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM1], (int)((m_ResultTime/1000/60)%100), 2) + _R_TIME_NUM_DOT_GAP; 
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_SEMI], x, _R_SSCORENUM_Y);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_SEMI]).cx+ _R_TIME_DOT_NUM_GAP;
				SunUtil.GImageNumDraw((int)((m_ResultTime/1000)%60), m_tImgNum[E_REULTIMG_NUM1], x, _R_SSCORENUM_Y, TSystem.RGBAToColor( 255, 255, 255, 255), 1.0f, 0.0f, 0, 2, 2);					
				x += SunUtil.GetNum10Wight( m_tImgNum[E_REULTIMG_NUM1], (int)((m_ResultTime/1000)%60), 2) + _R_TIME_NUM_DOT_GAP;
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_COMA], x, _R_SSCORENUM_Y+14);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_COMA]).cx+ _R_TIME_DOT_NUM_GAP;
				SunUtil.GImageNumDraw( (int)((m_ResultTime%1000)/10), m_tImgNum[E_REULTIMG_NUM1], x, _R_SSCORENUM_Y, TSystem.RGBAToColor( 255, 255, 255, 255), 1.0f, 0.0f, 0, 2, 2);				
				break;
			case App_Header.E_GOFF_STATEOFF:
				//점수표시 타이틀
				nW = SunUtil.GetGImageSize(m_tImg[E_REULTIMG_GAMEOVER]).cx;
				x = (CDefine.gnScreenSize_W - nW) / 2;
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_GAMEOVER], x, _R_RESULT_Y);
				//최고기록 표시
				nW = 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BEST]).cx;
				// Here the score width is measured from all its digits, with no fixed digit count.
				nW += _R_BESTSCORE_FONT_NUM_GAP+ SunUtil.GetNum10Wight(m_tImgNum[E_REULTIMG_NUM0], CDefine.gnBestScore[0] );
				x = (CDefine.gnScreenSize_W - nW) / 2;
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_BEST], x, _R_BESTSCORE_Y);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_BEST]).cx+ _R_BESTSCORE_FONT_NUM_GAP;
				SunUtil.GImageNumDraw(CDefine.gnBestScore[0], m_tImgNum[E_REULTIMG_NUM0], x, _R_BESTSCORE_Y, TSystem.RGBAToColor( 255, 255, 255, 255), 1.0f, 0.0f, 0);			
				//점수표시
				nW = 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_SCORE]).cx;
				nW += _R_SSCORE_FONT_NUM_GAP+ SunUtil.GetNum10Wight(m_tImgNum[E_REULTIMG_NUM1], m_nFinalGamePoint);
				x = (CDefine.gnScreenSize_W - nW) / 2;
				SunUtil.GImageDraw(m_tImg[E_REULTIMG_SCORE], x, _R_SSCORE_Y);
				x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_SCORE]).cx+ _R_SSCORE_FONT_NUM_GAP;
				SunUtil.GImageNumDraw(m_nFinalGamePoint, m_tImgNum[E_REULTIMG_NUM1], x, _R_SSCORENUM_Y, TSystem.RGBAToColor( 255, 255, 255, 255), 1.0f, 0.0f, 0);			
				break;
			}
			
			float fPush0, fPush1;
			fPush0 = fPush1 = 0.0f;
			// A press takes 8 frames. Frames 0 to 3 raise the extra scale by 0.2 * frame / 4, so
			// frame 2 gives 0.1. Frames 4 to 7 lower it again, so frame 6 gives 0.1. Frame 8 and
			// later give 0.
			int nMaxFrame = 4 * 2;
			if( m_bPush0 ) {
				if( m_nPush0Frame < nMaxFrame/2 ) {	
					fPush0 = 0.2f * m_nPush0Frame / (nMaxFrame/2);
				}
				else if( m_nPush0Frame < nMaxFrame ) {
					fPush0 = 0.2f - 0.2f * (m_nPush0Frame - nMaxFrame/2)/(nMaxFrame/2);
				}
			}
			if( m_bPush1 ) {
				if( m_nPush1Frame < nMaxFrame/2 )
					fPush1 = 0.2f * m_nPush1Frame / (nMaxFrame/2);
				else if( m_nPush1Frame < nMaxFrame )
					fPush1 = 0.2f - 0.2f * (m_nPush1Frame - nMaxFrame/2)/(nMaxFrame/2);
			}
			
			nW = 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_LEADERBOARD]).cx;
			x = (CDefine.gnScreenSize_W - nW) / 2;
			
			// ======= 계속하기
			fA = 1.0f;
			fS = 0.0f;
			// Both buttons are drawn center-aligned at y = nH / 2 + 261, with quit placed the
			// retry width plus 91 pixels to the right of retry.
			int nH = SunUtil.GetGImageSize(m_tImg[E_REULTIMG_RETRY]).cy;
			nW = 	SunUtil.GetGImageSize(m_tImg[E_REULTIMG_RETRY]).cx;
			nW += _R_RETRY_QUIT_GAP;
			x = (CDefine.gnScreenSize_W - nW) / 2;
			SunUtil.GImageDraw(m_tImg[E_REULTIMG_RETRY], x, nH / 2 + _R_RETRYQUIT_Y, TSystem.RGBAToColor( 255, 255, 255, 255), fA + fPush0, fS, TDefine.ALIGN_CENTER);
			x += SunUtil.GetGImageSize(m_tImg[E_REULTIMG_RETRY]).cx+_R_RETRY_QUIT_GAP;
			SunUtil.GImageDraw(m_tImg[E_REULTIMG_QUIT], x, nH / 2 + _R_RETRYQUIT_Y, TSystem.RGBAToColor( 255, 255, 255, 255), fA + fPush1, fS, TDefine.ALIGN_CENTER);						
		}
	}
}

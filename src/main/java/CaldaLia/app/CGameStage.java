/*
 * Runs one game stage as a set of static routines. Load and Release create and free the
 * background, foothold, gold and effect animations, guarded by m_bLoad. ImageDataSetting then
 * hands page/ID sprite tables to the background, foothold, score, event, option and result
 * subsystems. Init, Init_State, Init_MapData and Init_Data reset per-run state in a fixed order.
 * Updata runs once per frame: it first applies any stage change queued on the previous frame, then
 * advances game logic, draws in layers, handles landings, and serves the option and result
 * buttons.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TAni;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

public class CGameStage {
	
	/**
	 * Both getters read shared state held elsewhere; GetStage is used below to pick the next
	 * stage's theme.
	 */
	public static int GetThema(){return CDefine.gnGameThema;}
	public static int GetStage(){return CGameState.Get_StageCnt();}
	
	/**
	 * Number of themes; the next-stage theme is chosen from the stage count modulo this value.
	 */
	public static final int _THEME_MAXCNT = 3;
	
	/**
	 * True between a successful Load and the next Release; it makes a second Load a no-op and a
	 * Release without a prior Load a no-op.
	 */
	public static boolean m_bLoad;
	public static boolean m_bGameStart;
	public static boolean m_bStateEnd;
	public static boolean m_bOption;
	/**
	 * While true, Updata skips game logic but still draws; the option menu and
	 * SetGamePause/SetGameStart toggle it.
	 */
	public static boolean m_GamePause;
	public static boolean bSpeedInput;
	public static boolean bCameraCng;
	public static boolean bStop;
	public static boolean gbChaMoveStop;
	
	/**
	 * Only index 0 is reloaded by Load, though Release frees all three.
	 */
	public static TAni ganiFootHoldPoint[] = new TAni[3];
	public static TAni ganiBG[] = new TAni[10];
	
	public static TAni ganiGoldEff;
	public static TAni ganiWowEff;
	
	public static TSprite gsprObj[] = new TSprite[3];
	public static TSprite gsprBG[] = new TSprite[2];
	
	/**
	 * Receives the landing position from FootHoldPrc.Contain each frame before it is copied into
	 * the character.
	 */
	public static POINT CGameStage_Updata_tChaPostion = new POINT();
	/**
	 * Camera-relative draw offsets filled by Charater.SetDraw; elements are created lazily on the
	 * first Updata and reused on later frames.
	 */
	public static POINT[] CGameStage_Updata_pt = new POINT[10];
	
	/**
	 * Allocates the animation and sprite holders and clears the movement flags; m_bLoad starts
	 * false so the first Load really loads.
	 */
	public static void CGameStage_DataInit()
	{
		for( int i=0;i<3;i++){ganiFootHoldPoint[i] = new TAni();}
		ganiWowEff = new TAni();
		ganiGoldEff = new TAni();
		for( int i=0;i<10;i++){ganiBG[i] = new TAni();}
		for( int i=0;i<3;i++){gsprObj[i] = new TSprite();}
		for( int i=0;i<2;i++){gsprBG[i] = new TSprite();}
		
		bSpeedInput = false;
		bCameraCng = false;
		gbChaMoveStop = false;
		bStop = false;
		
		m_bLoad = false;
	}
	
	/**
	 * Frees only what Load created, then asks the character, score, polygon-line, gold, event and
	 * tutorial code to drop their images; nulling the slots lets later null checks skip them.
	 */
	public static void Release()
	{
		// Release on an unloaded stage returns at once, so calling it twice is harmless.
		if(m_bLoad == true){
			m_bLoad = false;
		}
		else
		 {
			return;
		}
		
		if(ganiBG[0] != null) {
			ganiBG[0].Delete();
			ganiBG[0] = null;
		}
		if(ganiBG[1] != null) {
			ganiBG[1].Delete();
			ganiBG[1] = null;
		}
		for( int i=0;i<3;i++){
			if(ganiFootHoldPoint[i] != null) {
				ganiFootHoldPoint[i].Delete();
				ganiFootHoldPoint[i] = null;
			}
			
			
		}
		
		if(ganiGoldEff != null){
			ganiGoldEff.Delete();
			ganiGoldEff = null;
			
		}
		if(ganiWowEff != null) {
			ganiWowEff.Delete();
			ganiWowEff = null;
		}
		
		Charater.ImageRelease();
		GamePoint.ImageRelease();
		EAGLView1.DeletePorygonLineImage();
		GamePoint.WowEffRelease();
		CGold.Release();
		CEvent.Release();
		
		CTutorial.Release();
	}
	
	/**
	 * bMenu true loads only the theme backgrounds; false also loads the foothold, character, WOW,
	 * gold, tutorial and polygon-line images that gameplay needs.
	 */
	public static void Load(boolean bMenu)
	{
			// Already loaded: nothing is reloaded, so a theme change must call Release first, as
			// the stage-change routines do.
			if(m_bLoad == true ) {
				TSystem.Debug("IMG_LOAD", "m_bLoad = true;____________________________________________________________________+++++");
				return;
			}
			else {
				m_bLoad = true;
			}
				
			// Background animation resources per theme, two layers each; theme 2 has a single
			// layer, so its second entry is 0 and is never loaded.
			final int[][] gbAniFilename = { 
					{ ( R.drawable.anx_bg_01_01 ), ( R.drawable.anx_bg_01_02 ) },
					{ ( R.drawable.anx_bg_02_01 ), ( R.drawable.anx_bg_02_02 ) },
					{ ( R.drawable.anx_bg_03_01 ), 0 } 
			};
			
			if(gsprBG[0] != null) {
				gsprBG[0].Delete();
				gsprBG[0] = null;
			}
			if(gsprBG[1] != null) {
				gsprBG[1].Delete();
				gsprBG[1] = null;
			}
			
			// Theme indexes gbAniFilename directly, so gnGameThema must be 0, 1 or 2 here.
			if( CDefine.gnGameThema != 2) {
				ganiBG[ 0 ] = new TAni();
			    ganiBG[ 0 ].Load_Ani(0,0,gbAniFilename[CDefine.gnGameThema][0]);
				
				ganiBG[ 1 ] = new TAni();			
				ganiBG[ 1 ].Load_Ani(0,0,gbAniFilename[CDefine.gnGameThema][1]);
			}
			
			else
			{
				ganiBG[ 0 ] = new TAni();
				ganiBG[ 0 ].Load_Ani(0,0,gbAniFilename[CDefine.gnGameThema][0]);
			}
			
			if( bMenu == false )
			{
				//footHold의 모션 이미지 로드
				ganiFootHoldPoint[0] = new TAni();
				ganiFootHoldPoint[0].Load_Ani(0,0,R.drawable.anx_ob_01);
				
				// The foothold animation's first sprite becomes the shared object sprite sheet
				// that the gold and WOW effects below, and most tables in ImageDataSetting, draw
				// from.
				gsprObj[0] = ganiFootHoldPoint[0].GetSprite(0);
				
				//캐릭터 이미지 로드
				Charater.LoadGMImage( R.drawable.anx_ninain1 );
				CEvent.AniImageSetting(Charater.GetAnimation());
				
				//WOW 이미지 로드
				GamePoint.AniImageLoading( R.drawable.anx_wow );
				
				//골드 이펙트 이미지 로드
				ganiGoldEff = new TAni();
				TSystem.Debug("IMG_LOAD", "ganiGoldEff.Load(0, 0, gsprObj[0], null, null, R.drawable.anx_ob_03);");
				ganiGoldEff.Load_Ani(0, 0, gsprObj[0], null, null, R.drawable.anx_ob_03);
				
				//골드코인 WOW이펙트
				ganiWowEff = new TAni();
				TSystem.Debug("IMG_LOAD", "ganiWowEff.Load(0, 0, gsprObj[0], null, null, R.drawable.anx_woweff);");
				ganiWowEff.Load_Ani(0, 0, gsprObj[0], null, null, R.drawable.anx_woweff);
				GamePoint.WowEffLoading( ganiWowEff );
				
				CTutorial.LoadImage();
				
				//PorygonLine Image
				EAGLView1.LoadPorygonLineImage();
			}
			
	}
	
	/**
	 * Turns flat page/ID lists into GImageNum tables and passes them to each subsystem. It reads
	 * ganiBG, gsprObj and ganiGoldEff, so Load must have run first. bMenu decides whether gold
	 * receives the first foothold.
	 */
	public static void ImageDataSetting(boolean bMenu)
	{
		// Page, ID 쌍
		final int[][] _ptBGID = {
				{0,0, 1,0, 1,1, 0,2, 0,52, 0,0, 0,0, 0,0, 0,0, 0,0},
				{0,0, 0,5, 0,2, 0,3, 0,4, 0,5, 0,6, 1,1, 1,3, 1,5},
				{0,0, 0,6, 0,7, 0,1, 0,2, 0,3, 0,5, 0,0, 0,0, 0,0} };
		// Each row is one theme; pairs are read as (Page, ID), e.g. row 0, j = 1 reads elements 2
		// and 3, giving Page 1, ID 0.
		GImageNum[][] ptBGID = new GImageNum[3][10];
		
		for( int i = 0; i < 3; i++ )
		{
			for( int j = 0; j < 10; j++ )
			{
				ptBGID[i][j] = new GImageNum();
				
				ptBGID[i][j].Page = (short)_ptBGID[i][j*2+0];
				ptBGID[i][j].ID = (short)_ptBGID[i][j*2+1];
			}
		}
		
		final int[] _ptFireID = {0,0, 0,1, 0,25, 0,2, 0,3, 0,4, 0,0};
		GImageNum[] ptFireID = new GImageNum[7];
		
		// Six pairs are converted, so ptFireID[6] is left null.
		for( int i = 0; i < 6; i++ )
		{
			ptFireID[i] = new GImageNum();
			
			ptFireID[i].Page = (short)_ptFireID[i*2+0];
			ptFireID[i].ID = (short)_ptFireID[i*2+1];
		}
		

		final short[][] _ptFootHoid0ID =  {
				{0,17, 0,65, 0,0, 0,0, 0,0},
				{1,0, 1,2, 1,4, 0,65, 0,0},
				{0,4, 0,62, 0,0, 0,0, 0,0} };  
		GImageNum[][] ptFootHoid0ID = new GImageNum[3][10];
		
		for( int i = 0; i < 3; i++ )
		{
			// Only the first five pairs of each row are converted; pnFootHoid0Cnt below says how
			// many each theme actually uses (1, 3 and 1).
			for( int j = 0; j < 5; j++ )
			{
				ptFootHoid0ID[i][j] = new GImageNum();
				
				ptFootHoid0ID[i][j].Page = _ptFootHoid0ID[i][j*2+0];
				ptFootHoid0ID[i][j].ID = _ptFootHoid0ID[i][j*2+1];
			}
		}
		
		final short[] pnFootHoid0Cnt ={ 1, 3, 1 };   // 발판 이미지 수
		
		// Each row holds two pairs; theme 0 gives (0,59) and (0,0).
		final short[][] _ptFootHoid1ID = {  {0,59,0 ,0 } ,  {0,65,0 ,0 } ,{0,62,0,0}  };
		GImageNum[][] ptFootHoid1ID = new GImageNum[3][2];
		
		for( int i = 0; i < 3; i++ )
		{
			for( int j = 0; j < 2; j++ )
			{
				ptFootHoid1ID[i][j] = new GImageNum();
				
				ptFootHoid1ID[i][j].Page = _ptFootHoid1ID[i][j*2+0];
				ptFootHoid1ID[i][j].ID = _ptFootHoid1ID[i][j*2+1];
			}
		}
		
		final short[] pnFootHoid1Cnt ={  1,1,1 };
		
		
		final short[] _ptLandID =  {0,21, 0,0};
		GImageNum[] ptLandID = new GImageNum[10];
		
		for( int i = 0; i < 2; i++ )
		{
			ptLandID[i] = new GImageNum();
			
			ptLandID[i].Page = _ptLandID[i*2+0];
			ptLandID[i].ID = _ptLandID[i*2+1];
		}
		
		final short[] _ptGamePtFontID =  {0,0, 0,5, 0,6, 0,7, 0,8, 0,23 };
		GImageNum[] ptGamePtFontID = new GImageNum[6];
		
		for( int i = 0; i < 6; i++ )
		{
			ptGamePtFontID[i] = new GImageNum();
			
			ptGamePtFontID[i].Page = _ptGamePtFontID[i*2+0];
			ptGamePtFontID[i].ID = _ptGamePtFontID[i*2+1];
		}
		
		final short[] _ptGamePtNumID = {0,9, 0,10, 0,11, 0,12, 0,13, 0,14, 0,15, 0,16, 0,17, 0,18, 0,19, 0,20
			,0,84, 0,85, 0,86, 0,87, 0,88, 0,89, 0,90, 0,91, 0,92, 0,93, 0,19, 0,20};
		GImageNum[] ptGamePtNumID = new GImageNum[24];
		
		for( int i = 0; i < 24; i++ )
		{
			ptGamePtNumID[i] = new GImageNum();
			
			ptGamePtNumID[i].Page = _ptGamePtNumID[i*2+0];
			ptGamePtNumID[i].ID = _ptGamePtNumID[i*2+1];
		}
		
		final short[] _ptDistID =  {0,26, 0,27 };
		GImageNum[] ptDistID = new GImageNum[2];
		
		for( int i = 0; i < 2; i++ )
		{
			ptDistID[i] = new GImageNum();
			
			ptDistID[i].Page = _ptDistID[i*2+0];
			ptDistID[i].ID = _ptDistID[i*2+1];
		}
		
		final short[][] _ptButtonID = {  
				{0,57, 0,58 },
				{0,63, 0,64},
				{0,60, 0,61}
		};
		GImageNum[][] ptButtonID = new GImageNum[3][2];
		
		for( int i = 0; i < 3; i++ )
		{
			for( int j = 0; j < 2; j++ )
			{
				ptButtonID[i][j] = new GImageNum();
				
				ptButtonID[i][j].Page = _ptButtonID[i][j*2+0];
				ptButtonID[i][j].ID = _ptButtonID[i][j*2+1];
			}
		}
		
		final short[] _ptSpeedEffID={0,22, 0,0 };
		GImageNum[] ptSpeedEffID = new GImageNum[2];
		
		for( int i = 0; i < 2; i++ )
		{
			ptSpeedEffID[i] = new GImageNum();
			
			ptSpeedEffID[i].Page = _ptSpeedEffID[i*2+0];
			ptSpeedEffID[i].ID = _ptSpeedEffID[i*2+1];
		}
		
		final short[] _ptGEventID = {0,24, 0,25, 0,49, 0,50, 0,51, 0,52, 0,53, 0,54};
		GImageNum[] ptGEventID = new GImageNum[8];
		
		for( int i = 0; i < 8; i++ )
		{
			ptGEventID[i] = new GImageNum();
			
			ptGEventID[i].Page = _ptGEventID[i*2+0];
			ptGEventID[i].ID = _ptGEventID[i*2+1];
		}
		
		// The first two sprites of background layer 0 serve as sprite pages for the background and
		// theme-0 footholds.
		TSprite ptsprBGID[] = new TSprite[2];
		for(int i = 0; i < 2; i++ ) {
			ptsprBGID[i] = ganiBG[0].GetSprite(i);
		}
		
		final short[] _ptOptionID =  {0,28, 0,33, 0,104, 0,31, 0,106, 0,105, 0,29, 0,32};
		GImageNum[] ptOptionID = new GImageNum[8];
		
		for( int i = 0; i < 8; i++ )
		{
			ptOptionID[i] = new GImageNum();
			
			ptOptionID[i].Page = _ptOptionID[i*2+0];
			ptOptionID[i].ID = _ptOptionID[i*2+1];
		}
		
		final short[] _ptResultID = {0,37, 0,38, 0,39, 0,40, 0,41, 0,42, 0,43, 0,44, 0,45, 0,46,
			0,9, 0,10, 0,11, 0,12, 0,13, 0,14, 0,15, 0,16, 0,17, 0,18, 0,56, 0,55, 0,36, 0,47, 0,48, 0,35, 0,34, 0,19, 0,20, 0,30, 0,31, 0,32};
		GImageNum[] ptResultID = new GImageNum[32];
		
		for( int i = 0; i < 32; i++ )
		{
			ptResultID[i] = new GImageNum();
			
			ptResultID[i].Page = _ptResultID[i*2+0];
			ptResultID[i].ID = _ptResultID[i*2+1];
		}
		
		BackGround.AniImageSetting(ganiBG);
		
		BackGround.ImageSetting( ptsprBGID, ptBGID[CDefine.gnGameThema] );
		Charater.AniSetting(ganiBG[0]);
		
			
		// Theme 0 draws footholds from sprite tables; themes 1 and 2 pass a whole background
		// animation instead, layer 1 for theme 1 and layer 0 for theme 2.
		switch ( CDefine.gnGameThema) {
		
		case 0 :
			FootHoldPrc.FootHold_ImageSetting( 0,ptsprBGID, ptFootHoid0ID[CDefine.gnGameThema], pnFootHoid0Cnt[CDefine.gnGameThema] );
			break;
		case 1 :
			FootHoldPrc.FootHold_ImageSetting( 0,ganiBG[1], pnFootHoid0Cnt[CDefine.gnGameThema]); // 눈오는 맵 (발판이미지). 
			break;
		case 2 :
			FootHoldPrc.FootHold_ImageSetting( 0,ganiBG[0], pnFootHoid0Cnt[CDefine.gnGameThema]); // 불타는 맵 (발판이미지). 
			break;
		
		}
		
		FootHoldPrc.FootHold_ImageSetting( 1,gsprObj, ptFootHoid1ID[CDefine.gnGameThema], pnFootHoid1Cnt[CDefine.gnGameThema] ); 
		FootHoldPrc.First_FoolHoldAdd(bMenu);
		// Outside the menu, gold learns where the first foothold is through single-element arrays
		// used as output parameters.
		if( bMenu == false )
		{
			int[] nIdx=new int[1];
			int[] nGMaxFr=new int[1];
			POINT ptPt = new POINT();
			float[] nJPower = new float[1];
			float[] nScrollSp = new float[1];
			float[] nGravity = new float[1];
			FootHoldPrc.Get_FootholdToGoldData(	 nIdx, ptPt, nGMaxFr, nJPower, nScrollSp, nGravity	 );
			CGold.SetAddFoothold(  nIdx[0], ptPt, nGMaxFr[0], nJPower[0], nScrollSp[0], nGravity[0]	 );
		}
		FootHoldPrc.RangePoint_ImageSetting(ganiFootHoldPoint ,1,bMenu);
		FireWall.ImageSetting( gsprObj, ptFireID );
		FootHoldPrc.Land_ImageSetting( gsprObj, ptLandID );
		GamePoint.JumpRageImageSetting( gsprObj, ptGamePtFontID );
		GamePoint.NumberImageSetting( gsprObj, ptGamePtNumID );
		GamePoint.DistImageSetting( gsprObj, ptDistID );
		GamePoint.ButtonImageSetting( gsprObj, ptButtonID[CDefine.gnGameThema] );
		SpeedEff.ImageSetting(gsprObj, ptSpeedEffID );
		CEvent.ImageSetting(gsprObj, ptGEventID);
		CGameoption.ImageSetting(gsprObj, ptOptionID);
		CGameState.ResultImageSetting( gsprObj, ptResultID );
		CGold.ImageSetting( ganiGoldEff );
		CTimerAni.ImageSetting( ganiGoldEff );
	}

	public static int m_nGameType;
	public static boolean m_bMenuSetting;
	/**
	 * Full stage start: stores type, theme and menu flag, unpauses, resets state, then binds
	 * images; the images must already be loaded for this theme.
	 */
	public static void Init(int nGameType, int nThema, boolean bMenuSetting )
	{
		CDefine.gnGameThema = nThema;
		m_nGameType = nGameType;
		m_bMenuSetting = bMenuSetting;
		
		m_GamePause = false;
		Init_State(nThema, bMenuSetting);
		ImageDataSetting( bMenuSetting );
	}
	
	/**
	 * Resets game data and map data, recentres the camera at (333, 250) with rate 0.5, and clears
	 * the per-run flags; gnGameRageSelect -1 means no jump rating has been chosen yet.
	 */
	public static void Init_State(int nThema, boolean bMenuSetting){
		CDefine.gnGameThema = nThema;
		Init_Data();
		Init_MapData( nThema, bMenuSetting );
		POINT pt = new POINT();
		pt.x = 333;
		pt.y = 250;
		NCamera.Init(pt, 0.5f);
		
		
		bStop = false;
		bSpeedInput = false;
		gbChaMoveStop = false;
		m_bPrvFloor = false;
		m_bOption = false;
		CDefine.gnGameRageSelect = -1;
		m_bMenuSetting = bMenuSetting;
	}
	
/**
 * Outside the menu the character starts at Y 130000 rather than 0.
 */
public static void Init_MapData(int nThema,boolean bMenuSetting)
{
	if( bMenuSetting == true )
	{
		CDefine.gnCharaterStartPX = 0;
		CDefine.gnCharaterStartPY = 0;
	}
	else
	{
		CDefine.gnCharaterStartPX = 0;
		CDefine.gnCharaterStartPY = 130000;
	}
	
	BackGround.Init( m_nGameType,CDefine.gnGameThema, CGameState.Get_StageCnt() );
	
	// FootHoldPrc must be initialised before Charater, because the character's start height comes
	// from GetFirstFootHoldPY.
	FootHoldPrc.Init(m_nGameType, CDefine.gnGameThema, CGameState.Get_StageCnt(), bMenuSetting );
	Charater.Init( m_nGameType, CDefine.gnGameThema,  FootHoldPrc.GetFirstFootHoldPY(), CGameState.Get_StageCnt(), bMenuSetting);
	Charater.InitJumpActionPerSetting();
	SpeedEff.Init();
	CEvent.InitCombo();
	CEvent.InitEvent();
	CGameoption.Init();
	CGold.Init();
	CTimerAni.Init();
	GamePoint.JumpRageDrawInit();
	
	EAGLView1.InitBallMoveLine();
	
}

/**
 * Resets stage state, score and firewall for the current game type; passing false to
 * CGameState.Init asks for its full reset, not the partial one used on stage change.
 */
public static void Init_Data() {
	CGameState.Init(m_nGameType, false);
	GamePoint.Init(m_nGameType);
	FireWall.Init(m_nGameType);
	
}
public static void SetGameStart()
{
	m_GamePause = false;
}

public static void SetGamePause()
{
	m_GamePause = true;
}

public static boolean m_bPrvFloor;
/**
 * Read-and-clear: returns true once after the player quits from the options or result screen, then
 * false until the next quit.
 */
public static boolean PrveFloor()
{
	boolean bRet = m_bPrvFloor;
	m_bPrvFloor=false;
	return bRet;
}

/**
 * Order matters: queued changes are applied before logic, logic runs before drawing, and the
 * landing test runs after drawing, so a landing takes effect on the next frame.
 */
public static void Updata()
{
	StageChangeType_B();
	StageChange_B();
	
	int[] nChaJumpPw=new int[1];
	int[] nChaMaxTime=new int[1];
	int[] nScrollSp=new int[1];
	float[] nChaGravity=new float[1];
	
	for( int i = 0; i < 10; i++ )
	{
		if(CGameStage_Updata_pt[i] == null) {
			CGameStage_Updata_pt[i] = new POINT();
		}
	}

	
	int[] nFootholdOff = new int[1];
	
	
	// While paused, only the tutorial can still take input, and only when it is not finished and
	// its own update reports false.
	if(m_GamePause == true && CTutorial.Get() == false && CTutorial.Updata()==false )
	{
		CTutorial.Input();
	}
	if(m_GamePause != true)
	{
		// When unpaused, a tutorial still running takes the input; otherwise the countdown
		// animation runs, and game logic waits until it ends.
		if(CTutorial.Updata() == false )
		{
			CTutorial.Input();
		}
		else
		{
			CTimerAni.Updata();
			if(CTimerAni.Get() == false )
			{
				// When an event finishes, the combo is reset and the character drops its event
				// effect.
				if( CEvent.GetEvent() && CEvent.UpdataEvent() == false )
				{
					CEvent.InitCombo();
					Charater.UnSet_EventEff();
					Charater.GetJumpActionRandomOff(0,0);
				}
				
				if( FireWall.GetCharaterDead()== false )
					GamePoint.SetControlDraw(true);
				else
					GamePoint.SetControlDraw(false);
				
				NCamera.Updata( bStop );
				
				
				BackGround.Updata( false  );	
				FireWall.Updata();
				
				if( m_bMenuSetting == false )
				{
					// Logic advances only while the character is alive, the game has not ended and
					// time attack is not over; otherwise the result screen is armed.
					if( FireWall.GetCharaterDead () == false && CGameState.GetGameEnd() == false && CGameState.GetTimeAttactOver() == false )
					{
						int nFootHold = Charater.GetFootHoldCnt();
						nChaMaxTime[0] = Charater.GetAirMaxTime();
							
						int nTime = Charater.Updata( bStop, gbChaMoveStop );
						
						int nLandingTime = Charater.GetFootAniFrame();
						
						Charater.EventEff_Updata( bStop );
						
						SpeedEff.Updata(CDefine.gnScrollSpeed);
						
						GamePoint.Updata( nChaMaxTime[0], nTime, nLandingTime );
						CGameState.Updata( GamePoint.GetGamePoint() );
						
						if( Charater.GetGameEnd( CGameState.GetStagEnd() ) )
						{
							CGameState.SetGameEnd();
						}
						
						// A jump rating came in for the current foothold: it may change speed,
						// gravity, firewall, combo and gold, and a new foothold is always added.
						if(GamePoint.Get_RangeResult( FootHoldPrc.GetFootHoldIdx(), nTime ))
						{
							
							
							int[] nAddSpeed=new int[1];
							int[] nAddGravity=new int[1];
							int[] nRangeSel=new int[1];
							GamePoint.Get_RangeResultValue(nAddSpeed, nAddGravity, nRangeSel);
							if(FireWall.GetGameOver() == false )
							{
								// The first two footholds (index 0 and 1) give no bonus speed or
								// gravity and skip the firewall, rating, combo and gold steps.
								if( FootHoldPrc.GetFootHoldIdx() <= 1 )
								{
									nAddSpeed[0] = 0;
									nAddGravity[0] = 0;
								}
								else
								{
									FireWall.SetFirewallPoint( nRangeSel[0],nFootHold );
									if(nFootHold > 0)
									{
										GamePoint.SetJumpRage( nRangeSel[0]);
									}
									
									
									
									// Combo and event effects apply only in stage mode and only
									// when the rating falls inside the event range; any other
									// rating resets the combo.
									if( m_nGameType == App_Header.E_GOFF_STATEOFF &&  CEvent.GetEventInRange( nRangeSel[0] ) == true )
									{
										if(  CEvent.GetEvent() == false )
										{
											CEvent.SetIncreaseCombo();
										}
										
										if(  CEvent.GetEvent() && Charater.GetEventEff() == false )
										{
											Charater.SetEventEff();
											Charater.GetJumpActionRandomOff(0, 0);
										}
									}
									else
									{
										CEvent.InitCombo();
									}
									
									if( m_nGameType == App_Header.E_GOFF_STATEOFF )
									{
										CGold.Set( CEvent.GetEvent(), nRangeSel[0], FootHoldPrc.GetFootHoldIdx() );
									}
									
									if(  FireWall.GetCharaterDead() )
									{
										Charater.SetDeadAni();
									}
									
								}
							}
						
							GamePoint.SetFootHoldOff( FootHoldPrc.GetFootOff() );
							// The new foothold's speed and gravity are the current globals plus
							// the rating bonus; gold then receives its position through the same
							// output-array pattern used in ImageDataSetting.
							FootHoldPrc.Add_FoolHold( CDefine.gnScrollSpeed+nAddSpeed[0], CDefine.gfGravity + nAddGravity[0] , null);
																					
							int[] nGoldIdx=new int[1];
							int[] nGMaxFr=new int[1];
							POINT ptPt = new POINT();
							float[] nJPower = new float[1];
							float[] nGoldSpd = new float[1];
							float[] nGravity = new float[1];
							FootHoldPrc.Get_FootholdToGoldData(	 nGoldIdx, ptPt, nGMaxFr, nJPower, nGoldSpd, nGravity	 );
							CGold.SetAddFoothold(  nGoldIdx[0], ptPt, nGMaxFr[0], nJPower[0], nGoldSpd[0], nGravity[0]	 );
						}
						
						FootHoldPrc.Updata( nTime, nChaMaxTime[0], bStop|gbChaMoveStop  );
						
						
						
						
						// A collected coin scores the event's points while an event runs,
						// otherwise the mode's fixed gold value.
						if( CGold.Updata( bStop|gbChaMoveStop, FootHoldPrc.GetFootHoldIdx(), nTime  ))
						{
							int nGamePoint;
							if( CEvent.GetEvent() )
							{
								nGamePoint = CEvent.GetPoint();
							}
							else
							{
								nGamePoint = CGameData.gtChangeMode.n1GoldPoint;
							}
							GamePoint.SetGamePoint( nGamePoint );
						}
					}
					else
					{
						CGameState.SetResultSc();
					}
				}
				
				GamePoint.Num_Updata(CDefine.gnScrollSpeed, CGameState.GetResultTime(), bStop, FireWall.GetCharaterDead() || CGameState.GetGameEnd() );

				
			}
		}
	}
	
	
	float rate = NCamera.GetRate();
	// Fills CGameStage_Updata_pt; element 0 is the offset used by the foothold, gold, font, event
	// and firewall draws below.
	Charater.SetDraw( BackGround.GetCharaterStartPosition(), NCamera.GetCameraPoint(), CGameStage_Updata_pt, rate );
	
	BackGround.Draw0(CGameStage_Updata_pt, Charater.GetCharterViewPostion(), rate );
	
	if( m_bMenuSetting == false ){	
		FootHoldPrc.Draw( CGameStage_Updata_pt[0], BackGround.GetCharaterStartPosition(), rate );
		
		CGold.Draw( CGameStage_Updata_pt[0], BackGround.GetCharaterStartPosition(), rate );
		GamePoint.Font_Updata( CGameStage_Updata_pt[0], BackGround.GetCharaterStartPosition(), Charater.GetPostion(),rate, false );
		GamePoint.Font_Draw0( rate );

		CEvent.UpdataComboImg();
		
		// At full camera zoom during an event the event scene replaces the character; otherwise a
		// live character and its combo image are drawn.
		if(NCamera.GetMaxRate() == true && CEvent.GetEvent())
			CEvent.DrawEvent( CGameStage_Updata_pt[0], BackGround.GetCharaterStartPosition(), Charater.GetPostion(),rate );
		else
			if(FireWall.GetCharaterDead() == false)
			{
				Charater.Draw(rate);
				CEvent.DrawComboImg( CGameStage_Updata_pt[0], BackGround.GetCharaterStartPosition(),Charater.GetPostion(), Charater.GetMuplerPostion(),rate );
			}
		
		Charater.EventEff_Draw( CGameStage_Updata_pt[0], BackGround.GetCharaterStartPosition(),rate  );
	}
	
	
	// Background layer 1 is drawn after the character and footholds, so it covers them.
	BackGround.Draw1( CGameStage_Updata_pt, rate );
	
	if( m_bMenuSetting == false )
	{		
		GamePoint.Num_Draw(rate);	
		
		FireWall.Draw0(CGameStage_Updata_pt[0],rate);
		
		// The death animation is drawn between the two firewall layers.
		if( FireWall.GetCharaterDead() )
		{
			Charater.DeadAni_Updata();
			Charater.DeadAni_Draw(rate);
		}
		
		FireWall.Draw1(CGameStage_Updata_pt[0],rate);
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			GamePoint.DrawTimeAttackDist( CGameState.TimeAttactDistPer() );
		
		GamePoint.Font_Draw1(rate);
		
		if(NCamera.GetMaxRate() == true && CEvent.GetEvent())
			SpeedEff.Draw();
		
		GamePoint.Draw_Control();
		CGameState.Draw();
		
		// Time attack shows results once time runs out; stage mode shows them only after the death
		// animation ends.
		switch( m_nGameType ){
		case App_Header.E_GOFF_TIMEATTACT:
			if( CGameState.GetTimeAttactOver() == true){
				CGameState.ResultDraw();
				ResultUpdata();
			}
			break;
			
		case App_Header.E_GOFF_STATEOFF:
			if( FireWall.GetCharaterDead() == true )
			{
				if(Charater.Get_DeadAniEnd() == true)
				{
					CGameState.ResultDraw();
					ResultUpdata();
				}
			}
			break;
		}
		
		
		int[] nChaIdx=new int[1];
		// Contain reports a landing through its output arrays; the landing sets the character's
		// jump, position and the global scroll speed and gravity that later footholds use.
		if( FireWall.GetCharaterDead() == false && FootHoldPrc.Contain( Charater.GetPostion(), Charater.GetJumpPower(), Charater.GetAirTime(), CGameState.GetStagEnd(), CGameStage_Updata_tChaPostion, nChaJumpPw, nChaMaxTime, nScrollSp, nChaGravity, nFootholdOff, nChaIdx ) )
		{
			Charater.SetJumpPower(nChaJumpPw[0]);
			Charater.SetAirMaxTime(nChaMaxTime[0]);
			Charater.SetJumpAction();
				
			Charater.SetPostion( CGameStage_Updata_tChaPostion );
			Charater.GetJumpActionRandomOff(0, 0);
			CDefine.gnScrollSpeed = nScrollSp[0];
			CDefine.gfGravity = nChaGravity[0];
			
			BackGround.SetScrollVelocity( CDefine.gnScrollSpeed );
		}
		
		//다음 스테이지로 변경 (스테이지 체인지)
		if( m_nGameType == App_Header.E_GOFF_STATEOFF  )
		{
			if(CGameState.GetScreenChangOK() == true)
			{
				CGameState.SetNowStageResult( GamePoint.GetGamePoint() );
				{
					int nThm = 0;
					
					// Next theme follows stage+1 modulo 3: 0 gives theme 0, 1 gives theme 2, 2
					// gives theme 1; e.g. stage 0 leads to theme 2.
					switch( (GetStage()+1)%_THEME_MAXCNT ) {
						case 0:
							nThm = 0;
							break;
						case 1:
							nThm = 2;
							break;
						case 2:
							nThm = 1;
							break;
					}
					// The change is only queued; StageChange_B applies it at the start of the next
					// frame.
					StageChange( nThm, false );
				}
			}
		}
	}
	
	CTimerAni.Draw();
	
	CTutorial.Draw();
	// The option icon is served only while the character lives, time attack is not over and the
	// tutorial is finished.
	if( FireWall.GetCharaterDead() == false && CGameState.GetTimeAttactOver() ==false )
		if( CTutorial.Get() == true )
			Updata_Option();
	
}



public static long OptionTime;
/**
 * Opening the menu pauses the game and stores the start time; resume turns that into the elapsed
 * pause and adds it to the result time.
 */
public static void Updata_Option()
{
	if( m_bMenuSetting == false)
	{	
		CGameoption.IconDraw();
		
		if( m_bOption == false ){
			// A touch in the option icon area opens the menu.
			if( TInput.IsPush( 0, 12,12, 45, 45 )){
				m_bOption = true;
				
				SunUtil.SoundAllStop(true);
				SunUtil.SoundPlay(CDefine._ESOUND_PAGE, false);
				
				CGameoption.Init();
				CGameoption.SetOption();
				
				OptionTime = System.currentTimeMillis();
				
				SetGamePause();
			}
		}
		else{
			CGameoption.Updata();
			
			switch( CGameoption.GetOption() ){
				case CGameoption.E_OPTION_RESUME:
					m_bOption = false;
					CGameoption.UnSetOption();
					OptionTime = System.currentTimeMillis() - OptionTime;
					CGameState.AddResultTime(OptionTime);

					SetGameStart();
					SunUtil.SoundAllRePlay();
					break;
					
				case CGameoption.E_OPTION_RETRY:
					// 다시하기 셋팅
					switch( m_nGameType )
					{
						case App_Header.E_GOFF_TIMEATTACT:
							ResetStage(true);
							break;
							
						case App_Header.E_GOFF_STATEOFF:
							// Retrying stage mode from a later theme restarts at theme 0 with a
							// full data reset; otherwise the current theme is rebuilt in place.
							if( m_nGameType == App_Header.E_GOFF_STATEOFF && CDefine.gnGameThema != 0)
							{
								StageChange( 0, true );
							}
							else
							{
								ResetStage(true);
							}
							break;
					}
					
					m_bOption = false;
					SetGameStart();
					break;
					
				// Quit saves total gold and raises the flag that PrveFloor reports.
				case CGameoption.E_OPTION_QUIT:
					CGameName.set( CDefine.m_nTotalGold );
					m_bPrvFloor = true;
					break;
			}
			
			CGameoption.Draw();
		}
	}
	
}

/**
 * Result-screen buttons: retry, an unused middle press, and quit; once one is pressed, further
 * touches are ignored.
 */
public static void ResultUpdata(){
	if( CGameState.m_bPush0||CGameState.m_bPush1 )
	{
	}
	else{
		if( TInput.IsPush( 0, 132,257, 65, 70 ))	CGameState.m_bPush0 = true;
		TInput.IsPush( 0, 204,257, 65, 70 ); //Home
		if( TInput.IsPush( 0, 276,257, 65, 70 ))	CGameState.m_bPush1 = true;
	}
		
	if( CGameState.m_bPush0 ){
		// The action waits for the press animation: starting from 0, the counter reaches 8 after
		// eight frames and the action runs on the ninth.
		if( CGameState.m_nPush0Frame == 8 )
		{
			CGameState.m_nPush0Frame = 0;
			// 다시하기 셋팅
			if( m_nGameType == App_Header.E_GOFF_STATEOFF && CDefine.gnGameThema != 0)
			{
				StageChange( 0, true );
			}
			else
			{
				ResetStage(true);
			}
		}
		else
		{
			CGameState.m_nPush0Frame++;
		}
	}
	
	if( CGameState.m_bPush1 ){
		if( CGameState.m_nPush1Frame == 8 )
		{
			CGameState.m_nPush1Frame = 0;
			m_bPrvFloor = true;
			CGameState.m_bPush1 = false;
			CGameName.set( CDefine.m_nTotalGold );
		}
		else
		{
			CGameState.m_nPush1Frame++;
		}
	}
}

/**
 * Rebuilds the current theme without Release or Load, reusing the loaded images; bAllDataInit also
 * resets score, stage state and firewall.
 */
public static void ResetStage(boolean bAllDataInit ){
	if( bAllDataInit )
	{
		Init_Data();
	}
	Init_MapData( CDefine.gnGameThema, false );
	ImageDataSetting( false );
	GamePoint.Range_Init0();
	CTimerAni.Set();
}

public static int g_StageChange_nThema = 0;
public static boolean g_StageChange_bAllDataInit = false;
public static boolean g_bStageChange = false;

/**
 * Applies a queued StageChange: frees and reloads images for the new theme, then resets either all
 * data or only the range and per-stage state, keeping the score.
 */
public static void StageChange_B(){
	if(g_bStageChange) {
		Release();
	
		CDefine.gnGameThema = g_StageChange_nThema;
		Load( false );
		
		if ( g_StageChange_bAllDataInit )
		{
			Init_Data();
		}
		else
		{
			GamePoint.Range_Init0();
			CGameState.Init( m_nGameType, true );
		}
		
		Init_MapData( g_StageChange_nThema, false );
		ImageDataSetting( false );
		CTimerAni.Set();
		g_bStageChange = false;
	}
}

/**
 * Only records the request; nothing changes until the next Updata, so the current frame finishes
 * with the old stage's data.
 */
public static void StageChange(int nThema,boolean bAllDataInit){
	g_StageChange_nThema = nThema;
	g_StageChange_bAllDataInit = bAllDataInit;
	g_bStageChange = true;
}

public static int g_StageChangeTypenGameType = 0;
public static int g_StageChangeTypenThema = 0;
public static boolean g_StageChangeTypebThema = false;
/**
 * Like StageChange_B but also switches game type, and uses Init_State, which also resets the
 * camera and per-run flags.
 */
public static void StageChangeType_B()
{
	if( g_StageChangeTypebThema)
	{
		Release();
		
		m_nGameType = g_StageChangeTypenGameType;
		CDefine.gnGameThema = g_StageChangeTypenThema;
		Load( false );
		
		GamePoint.Range_Init0();
		
		Init_State( g_StageChangeTypenThema, false );
		ImageDataSetting( false );
		CTimerAni.Set();
		g_StageChangeTypebThema = false;
	}
}

/**
 * Queues a switch of game type and theme for the next Updata.
 */
public static void StageChangeType( int nGameType,int nThema )
{
	g_StageChangeTypebThema = true;
	g_StageChangeTypenGameType = nGameType;
	g_StageChangeTypenThema = nThema;
}


}

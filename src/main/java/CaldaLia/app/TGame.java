/*
 * Entry point the platform layer drives. Init sets up drawing, input and sound, runs each module's
 * data init, loads the menu state and the save file, and then Loop is called once per frame. Loop
 * is a small state machine over Menu that passes each frame to CMenuState.Updata after the first.
 * The pause and screen hooks stop or resume sound and rebuild drawing state. LoadConfig and
 * SaveConfig share one fixed binary layout in save.dat.
 */
package CaldaLia.app;

import android.content.Context;

import engine.app.TBGM;
import engine.app.TDraw;
import engine.app.TInput;
import engine.app.TMoreGame;
import engine.app.TSound;
import engine.app.TSystem;
import engine.app.TUpdate;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.microedition.khronos.opengles.GL10;

public class TGame  
{	
	public static Context AppContext;
	public static int APPZOOM				= 1;
	
	public static String GAMEVERSION 		= "1.0.0";
	public static String ApplicationID		= "YOUR_APPLICATION_ID";
	/** Where TUpdate looks for newer data files. */
	public static String UpdateURL			= "http://updates.example/banner/NinjaBounce/GooglePlay";
	/**
	 * ThemePackID and ThemePackResult are parallel arrays, so entry i of one pairs with entry i of
	 * the other.
	 */
	public static String[] ThemePackID	= {"YOUR_THEME_PACK_ID_1","YOUR_THEME_PACK_ID_2","YOUR_THEME_PACK_ID_3"};
	public static int[] ThemePackResult = {281,281,282};
	
	
	public static void Init(Context pContext,GL10 pGL)
	{
		TDraw.Init(pContext, pGL,570,320,30);
		CDefine.gnScreenSize_W = 480;
		CDefine.gnScreenSize_H = 320;
		
		TInput.Init(15, 1);
		TBGM.Init(100);
		TSound.Init(100);
		
		BackGround.BackGround_DataInit();
		CCompanyLogo.CCompanyLogo_DataInit();
		CEvent.CEvent_DataInit();
		CGameoption.CGameoption_DataInit();
		CGameStage.CGameStage_DataInit();
		CGameState.CGameState_DataInit();
		Charater.Charater_DataInit();
		CMenu1.CMenu1_DataInit();
		CMenu2.CMenu2_DataInit();
		CMenu3.CMenu3_DataInit();
		CMenuState.CMenuState_DataInit();
		CTitle.CTitle_DataInit();
		CTutorial.CTutorial_DataInit();
		FootHoldPrc.FootHoldPrc_DataInit();
		GamePoint.GamePoint_DataInit();
		CGold.CGold_DataInit();
		EAGLView1.EAGLView1_DataInit();
		FireWall.FireWall_DataInit();	
		// CMenuState.Load and Init come after all the data inits so that the modules they rely on
		// are already set up.
		CMenuState.Load();		
		CMenuState.Init();		
		
		TGame.Menu = TGame.MENU_INITLOGO;
		// LoadConfig also sets SunUtil.bSoundPlay, so the saved mute setting applies from the
		// first frame.
		LoadConfig();	
		mtUpdata 	= new TUpdate(GAMEVERSION,UpdateURL,false);	
	}
	
	
	public static final int MENU_INITLOGO		= 1000;
	public static final int MENU_LOGO			= 1001;
	public static final int MENU_EXIT			= 1002;
	public static int Menu;
	public static boolean MenuMode 				= false;
	
	public static void onPause()
	{
		// Pausing in-game play opens the option screen once unless the run is already over or
		// paused.
		if( CMenuState.m_nNowFloor == App_Header.E_MOFF_GAME )
		{
			if( !FireWall.GetCharaterDead() && !CGameState.GetTimeAttactOver() && CTutorial.Get() && !CGameStage.m_bOption )
			{
				CGameStage.m_bOption = true;

				SunUtil.SoundAllStop(true);
				SunUtil.SoundPlay(CDefine._ESOUND_PAGE, false);
				
				
				CGameoption.Init();
				CGameoption.SetOption();

				CGameStage.OptionTime	= System.currentTimeMillis();
				CGameStage.SetGamePause();
			}
		}
		
		TSystem.Debug("", "Message :: onPause");
	}
    public static void onResume()
    {
    	TSystem.Debug("", "Message :: onResume");
    }
	
	public static void ScreenOff() {
		TSystem.Debug("", "Message :: Screen OFF");
		
		TBGM.Pause();
		TSound.Pause();

	}
	
	public static void ScreenOn(Context pContext,GL10 pGL) {
		TSystem.Debug("", "Message :: Screen On");
		// Drawing is re-initialised with the same arguments Init used, and then restored, before
		// drawing resumes.
		TDraw.Init(pContext, pGL, 570,320,30);
		
		TBGM.Play(true);
		TSound.Resume();
		TDraw.Restore();
		TMoreGame.Restore();
		
	}
	
	public static void Release()
	{
	
	}
	
	public static void LoadResource()
	{
		
	}
	public static void DeleteResource()
	{
		TSound.DeleteAll();
	}
	
	static long t;
	public static boolean First = false;
    public static boolean LoadConfig()
    {
    	byte[] Buffer = new byte[10000];
    	int idx = 0;
    	try
    	{	
	    	// A missing file throws, and the catch below turns that into a false return with the
	    	// defaults kept.
	    	FileInputStream fp = TDraw.Context.openFileInput("save.dat");
	    	if( fp.available() > 0 )
	    	{	    
		    	fp.read(Buffer); idx = 0;
		    	
		    	// The stored version is skipped without being checked.
		    	idx += 4;				//Version
		    	
		    	for( int i = 0; i < 5; i++ )
		    	{
			    	for( int j = 0; j < 10; j++ )
			    	{
			    		CDefine.gnBestTime[i][j] 	= TSystem.ByteToInt(Buffer, idx); idx += 4;
			    	}
		    	}
		    	for( int i = 0; i < 10; i++ )
		    	{
		    		CDefine.gnBestScore[i] 	= TSystem.ByteToInt(Buffer, idx); idx += 4;
		    	}
		    	
		    	// The volume is read at byte offset 244 and the total gold at 248, after 50 best
		    	// times and 10 best scores.
		    	CDefine.gbVolume = TSystem.ByteToInt(Buffer, idx); idx += 4;		//Volume
		    	SunUtil.bSoundPlay = CDefine.gbVolume;
				CDefine.m_nTotalGold = TSystem.ByteToInt(Buffer, idx); idx += 4;
		    	
		    	
				fp.close();
				return true;
	    	}
	    	fp.close();
    	}
    	catch( Exception e )
    	{
    		
    	}
    	return false;
    }
    public static void SaveConfig()
    {
		byte[] Buffer = new byte[10000];
		try {
			int idx = 0;
	 		// The save file is rewritten whole on every result and sound change: the 10000-byte buffer is
	 		// written in full, so unused tail bytes are zeros. Layout is a version int, 5x10
	 		// best times, 10 best scores, volume, then total gold, 4 bytes each (248 bytes
	 		// used).
	 		FileOutputStream fp = TDraw.Context.openFileOutput("save.dat", Context.MODE_PRIVATE);
	 		
	 		if( fp == null ) return;
	 		
			// The version written here is the one LoadConfig skips over.
			TSystem.IntToByte(App_Header._GAME_VERSION, Buffer, idx); idx += 4; // 버전
			for( int i = 0; i < 5; i++ ) {
				for( int j = 0; j < 10; j++ ) {
					TSystem.IntToByte(CDefine.gnBestTime[i][j], Buffer, idx); idx += 4;
				}
			}
			for( int i = 0; i < 10; i++ ) {
				TSystem.IntToByte(CDefine.gnBestScore[i], Buffer, idx); idx += 4;
			}
			
			TSystem.IntToByte(CDefine.gbVolume, Buffer, idx); idx += 4;							
			TSystem.IntToByte(CDefine.m_nTotalGold, Buffer, idx); idx += 4;											
			
			// Any exception is swallowed, so a failed save gives no signal to the caller.
			fp.write(Buffer);

			fp.close();
			}
			catch (Exception e) {	
			}		
    }
    
	public static boolean Loop(boolean pRenderMode) {
		
		boolean bExit = false;
		TDraw.RenderSkip = !pRenderMode;
		TDraw.Begin();
		
		switch(Menu)
		{
		// The first frame only advances the state and draws nothing.
		case MENU_INITLOGO:	Menu = MENU_LOGO; break;
		case MENU_LOGO:		CMenuState.Updata(); break;
		// The exit path returns before TDraw.End, so the frame begun above is never ended.
		case MENU_EXIT:		bExit = true; break;
		}
		
		if(bExit)
		{
			return true;
		}
		
		TDraw.End();
		return false;
	}
	
	public static TUpdate	mtUpdata;

}

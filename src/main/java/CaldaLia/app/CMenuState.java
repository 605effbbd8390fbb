/*
 * Runs the front end as a chain of floors (company logo, title, three menus, then the game),
 * keeping the floor state in static fields shared with the screen classes. Call order matters.
 * CMenuState_DataInit creates the sprite and animation objects, and Load fills them from resources
 * and loads the sounds. ImageSetting then hands each screen its (page, ID) image table, and Init
 * resets the screens and starts a game stage behind the title. After that, Updata runs once per
 * frame: it handles input, switches floors on each screen's NextFloor and PrveFloor results, and
 * draws.
 */
package CaldaLia.app;

import engine.app.TAni;
import engine.app.TBanner;
import engine.app.TSound;
import engine.app.TSprite;
import engine.app.TSystem;

public class CMenuState 
{

public static final int  E_MENU_TITLE = 0;
public static final int   E_MENU_MENU1 = 1;
public static final int   E_MENU_MENU2 = 2;
public static final int  E_MENU_MENU3 = 3;
public static final int  E_MENU_CNT = 4;
		

			
	public static int    m_nCurser;

		
	public static int    m_nPrvFloor;
	// floor: 0 company logo, 1 title, 2 menu1, 3 menu2, 4 menu3, 5 game
	public static int    m_nNowFloor;
	public static int    m_nNxtFloor;
	public static int    m_nChangeFloor;
	


	/**
	 * Only index 0 is loaded, and every image table built in ImageSetting uses page 0, so all menu
	 * screens draw from m_Spr[0]; indices 1 and 2 are only created by CMenuState_DataInit.
	 */
	public static TSprite [] m_Spr = new TSprite[3];
	public static TSprite[]    m_sprLogo = new TSprite[3];
	public static TAni  [] m_Ani = new TAni[3];
	public static TSprite  m_SprName =  new TSprite();
	
	
	/**
	 * Theme picked by SunUtil.Random(3) in Init() for the game stage that runs behind the title.
	 */
	public static int m_nBackGoundThema;
	
	/**
	 * Set at the end of Updata when CGameStage.PrveFloor() reports true, and consumed at the top
	 * of the next Updata, which rebuilds the menu images and returns to menu 1.
	 */
	public static boolean gb_MenuState_CGameStage_PrveFloor = false;
	
	  /**
	   * Creates the sprite, logo-sprite and animation objects, three of each; it must run before
	   * Load, which calls Load_Sprite and Load_Ani on index 0 without creating anything.
	   */
	  public static void CMenuState_DataInit()
      {
    	  for ( int i = 0; i < 3; ++i )
          { 
    		  m_Spr[i] = new TSprite();
    		  m_sprLogo[i] =  new TSprite();
    		  m_Ani[i] =  new TAni();
          }
         
      }
	



	/**
	 * Each sound goes into the slot that CDefine names for it, the slot SunUtil.SoundPlay plays.
	 */
	public static void SoundLoad()
	{
		TSound.Load( CDefine._ESOUND_COIN01, R.raw.coin001, 0, 100 );
		TSound.Load( CDefine._ESOUND_Fire02, R.raw.fire02, 0, 100 );
		TSound.Load( CDefine._ESOUND_Knife01, R.raw.knife01, 0, 100 );
		TSound.Load( CDefine._ESOUND_Knife02, R.raw.knife02, 0, 100 );
		TSound.Load( CDefine._ESOUND_PAGE, R.raw.paper01, 0, 100 );
		TSound.Load( CDefine._ESOUND_DOOR, R.raw.door, 0, 100 );
		TSound.Load( CDefine._ESOUND_GoldNinja_Change, R.raw.change0001, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_miss01, R.raw.step_miss_01, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_miss02, R.raw.step_miss_02, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_normal01, R.raw.step_normal_01, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_normal02, R.raw.step_normal_02, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_normal03, R.raw.step_normal_03, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_wow01, R.raw.step_wow_01, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_wow02, R.raw.step_wow_02, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_Gold01, R.raw.goldninjastep01, 0, 100 );
		TSound.Load( CDefine._ESOUND_Step_Gold02, R.raw.goldninjastep02, 0, 100 );
		TSound.Load( CDefine._ESOUND_Wave001, R.raw.wave001, 0, 100 );
		TSound.Load( CDefine._ESOUND_Wave002, R.raw.wave002, 0, 100 );
		TSound.Load( CDefine._ESOUND_Wave003, R.raw.wave003, 0, 100 );
		TSound.Load( CDefine._ESOUND_Wave004, R.raw.wave004, 0, 100 );
	}
		
		
	/**
	 * Deletes the index-0 sprite, animation and logo sprite plus the name sprite, then drops the
	 * references; the null checks let it run when a slot is already empty.
	 */
	public static void ImageDelete()
			{
				
				
				if(m_Spr[0]!=null)
					m_Spr[0].Delete();
				
				if(m_Ani[0]!=null)
					m_Ani[0].Delete();
				
				if(m_sprLogo[0]!=null)
					m_sprLogo[0].Delete();
				
				if(m_SprName!=null)
					m_SprName.Delete();
				
			
				
				m_Spr[0]= null;
				
				m_Ani[0]=null;
				
				
				m_sprLogo[0]=null;
				
				
				m_SprName =null;
			
				
				TSystem.Debug("CMenuState.ImageDelete()", "CMenuState.ImageDelete()");
			
			}
		public static void LoadImage()
		{
			
		}
		public static void Delete()
		{
			
		}
		
		/**
		 * Fills the objects made by CMenuState_DataInit: the menu sheet into m_Spr[0], the logo
		 * animation into m_Ani[0], whose sprite 0 becomes m_sprLogo[0], and the name sprite. It
		 * then registers m_Spr[0] for the loading image, loads the sounds and sets stage data 0.
		 */
		public static void Load()
		{
			boolean resourcetype = true;
			
			m_Spr[0].Load_Sprite(resourcetype,R.drawable.spr_m_01);
			
			
		
			
			m_Ani[0].Load_Ani(0,0,R.drawable.anx_logo);
			
			m_sprLogo[0] = m_Ani[0].GetSprite(0);
			
			
			m_SprName.Load_Sprite(resourcetype,R.drawable.spr_nin_name);
			
			
			SunUtil.LoadingImageSetting(m_Spr[0]);
			
			SoundLoad();
			
			CGameData.SetStageData(0);
		}
		
		/**
		 * Builds one GImageNum table per screen from flat (Page, ID) short pairs and passes it
		 * with the sprite array the pages index into. Each loop count must equal the pair count
		 * and what the receiving screen reads; CTitle.ImageSetting reads E_TITLE_IMGCNT (8)
		 * entries, matching tTitle. Runs after Load; the null checks only log and do not stop the
		 * method.
		 */
		public static  void ImageSetting( )
		{
			
			if(m_Spr[0]==null)
				TSystem.Debug("CMenuState.ImageSetting", "Err_m_Spr[0] Null");	
			if(m_Ani[0]==null)
				TSystem.Debug("CMenuState.ImageSetting", "Err_m_Ani[0] Null");	
			
			GImageNum tLogo[];
			
			short[] _tLogo = {
					0,  0,
					0, 7,
			};
			
			
	     	tLogo = new GImageNum[2];
					
					for ( int i=0; i < 2; ++i )
					{
						tLogo[i] = new GImageNum();
						// Entry i takes pair i: for i = 1, Page = _tLogo[2] = 0 and ID = _tLogo[3]
						// = 7.
						tLogo[i].Page = _tLogo[i*2+0];
						tLogo[i].ID   = _tLogo[i*2+1];
					}
			
			
			GImageNum tTitle[];
			
			short[] _tTitle = {
					0, 26,
					0, 27,
					0, 29,
					0, 28,
					0, 19,
					0, 20,
					0, 33,
					0, 34,
				};
			
			
	     	tTitle = new GImageNum[8];
					
					for ( int i=0; i < 8; ++i )
					{
						tTitle[i] = new GImageNum();
						tTitle[i].Page = _tTitle[i*2+0];
						tTitle[i].ID   = _tTitle[i*2+1];
					}
					
					
					
					GImageNum tMenu1[];
					
					short[] _tMenu1 = {
							0, 26,
							0, 27,
							0, 29,
							0, 28,
							0, 19,
							0, 21,
							0, 22,
							0, 24,
							0, 25,
							0, 23,
							
						};
					
			     	tMenu1 = new GImageNum[10];
							
							for ( int i=0; i < 10; ++i )
							{
								tMenu1[i] = new GImageNum();
								tMenu1[i].Page = _tMenu1[i*2+0];
								tMenu1[i].ID   = _tMenu1[i*2+1];
							}
										
							
							
							GImageNum tMenu2[];
							
							short[] _tMenu2 = {
									0, 17,
									0, 18,
									0,  3,                   
									0,  4,  
									0, 16,
									0,  0,
									0, 35,
									0, 36,
									
								};
							
					     	tMenu2 = new GImageNum[8];
									
									for ( int i=0; i < 8; ++i )
									{
										tMenu2[i] = new GImageNum();
										tMenu2[i].Page = _tMenu2[i*2+0];
										tMenu2[i].ID   = _tMenu2[i*2+1];
									}
												
									
									
									
									GImageNum tMenu2Num[];
									
									short[] _tMenu2Num = {
											0, 30,
											0, 15,
											0,  6,                   
											0,  7,  
											0, 8,
											0, 9,                    
											0, 10,
											0, 11,                   
											0, 12,  
											0, 13,
											0, 14,
										};
									
							     	tMenu2Num = new GImageNum[11];
											
											for ( int i=0; i < 11; ++i )
											{
												tMenu2Num[i] = new GImageNum();
												tMenu2Num[i].Page = _tMenu2Num[i*2+0];
												tMenu2Num[i].ID   = _tMenu2Num[i*2+1];
											}
											
											
											
											
											GImageNum tMenu3[];
											
											short[] _tMenu3 = {
													0, 17,
													0, 18,
													0,  0,                   
													0,  1,  
													0, 2,
													0, 16,
													0, 35,
													0, 36,
													
												};
											
									     	tMenu3 = new GImageNum[8];
													
													for ( int i=0; i < 8; ++i )
													{
														tMenu3[i] = new GImageNum();
														tMenu3[i].Page = _tMenu3[i*2+0];
														tMenu3[i].ID   = _tMenu3[i*2+1];
													}
																
													
													GImageNum tMenu3Num[];
													
													short[] _tMenu3Num = {
															0, 5,
															0, 15,
															0,  6,                   
															0,  7,  
															0, 8,
															0, 9,                    
															0, 10,
															0, 11,                   
															0, 12,  
															0, 13,
															0, 14,
														};
													
											     	tMenu3Num = new GImageNum[11];
															
															for ( int i=0; i < 11; ++i )
															{
																tMenu3Num[i] = new GImageNum();
																tMenu3Num[i].Page = _tMenu3Num[i*2+0];
																tMenu3Num[i].ID   = _tMenu3Num[i*2+1];
															}
							
							
			CCompanyLogo.AniImageSetting(m_Ani[0]);
			
			// Logo pages index into m_sprLogo, not m_Spr, so page 0 here is the sprite taken from
			// the logo animation.
			CCompanyLogo.ImageSetting(m_sprLogo,tLogo);
			
			
			CTitle.ImageSetting(m_Spr,tTitle);
			
			
			
			CMenu1.ImageSetting(m_Spr,tMenu1);
			
			
			
			CMenu2.ImageSetting(m_Spr,tMenu2);
			
			CMenu2.ImageNumSetting(m_Spr,tMenu2Num);
			
			
			CMenu3.ImageSetting(m_Spr,tMenu3);
			
			CMenu3.ImageNumSetting(m_Spr,tMenu3Num);
			
			
			CGameName.ImageSetting(m_SprName);
			
			TSystem.Debug("CMenuState.ImageSetting()", "CMenuState.ImageSetting()");
		}
		
		

		/**
		 * Full menu start: resets all screens at the title floor, then re-initialises, loads and
		 * starts the game stage with a fresh random theme, so the title's background floor
		 * (E_MOFF_GAME) has a running stage. ImageSetting runs last, after the screens are reset.
		 */
		public static void Init()
		{
			
			
			Init(CMenuState.E_MENU_TITLE,true);
			// Mirrors the floor into CDefine.gnNowFloor, as Updata also does at the end of each
			// frame.
			CDefine.gnNowFloor = CMenuState.m_nNowFloor;
			
			
	        m_nBackGoundThema =  SunUtil.Random(3);
			
			
			
			CGameStage.Init(App_Header.E_GOFF_STATEOFF,m_nBackGoundThema,true);
			
			CGameStage.Load(true);
			CGameStage.ImageDataSetting(true);
			
			
			
			CGameStage.SetGameStart();
			
			
			CGameName.Init();
			
			
			ImageSetting();
			
			
			
		}
		/**
		 * Resets every screen and sets the current floor to nFloor. m_nNowFloor is overwritten
		 * only at the end, so the check below still sees the floor being left: coming back from
		 * the game calls CMenu1.Init(1), anything else calls Init(0). With bMenutoGame, the game
		 * stage is reset to the STATEOFF type on its current theme.
		 */
		public static void Init(int nFloor,boolean bMenutoGame)
		{
		
			CCompanyLogo.Init();
			CTitle.Init();
			if(m_nNowFloor==App_Header.E_MOFF_GAME)
				CMenu1.Init(1);
			else 
				CMenu1.Init(0);
			
			CMenu2.Init();
			CMenu3.Init();
			
			if(bMenutoGame)
			{
				CDefine.gnGameType = App_Header.E_GOFF_STATEOFF;
				
				CGameStage.Init(App_Header.E_GOFF_STATEOFF,CGameStage.GetThema(),bMenutoGame);
				CGameStage.ImageDataSetting(true);
				
			}
			
			m_nNowFloor = nFloor;
		}
		
		/**
		 * Only menu 1 and menu 2 have End hooks; on any other floor this does nothing.
		 */
		public static void EndFloor()
		{	
			switch(m_nNowFloor)
			{
				case App_Header.E_MOFF_MENU1:
					CMenu1.End();
					break;
					
				case App_Header.E_MOFF_MENU2:
					CMenu2.End();
					break;
					

			}
		}
		
		/**
		 * Only menu 1 and menu 2 have Start hooks; on any other floor this does nothing.
		 */
		public static  void StartFloor()
		{
			switch(m_nNowFloor)
			{
				case App_Header.E_MOFF_MENU1:
					CMenu1.Start();
					break;
					
				case App_Header.E_MOFF_MENU2:
					CMenu2.Start();
					break;

			}
		}
		
		/**
		 * Per-frame driver, in this order: finish a pending return from the game; run input and
		 * update for the current floor while noting the floor to draw behind it; advance floors on
		 * NextFloor results; draw the background floor and then the current one; handle back moves
		 * from menus 2 and 3; then draw loading, the game name and, on menu 1 only, the bottom
		 * banner.
		 */
		public static void Updata()
		{
		
			if(gb_MenuState_CGameStage_PrveFloor)
			{
				
				gb_MenuState_CGameStage_PrveFloor = false;
				
				
				// Coming back from the game, sounds are stopped and images re-set before menu 1 is
				// entered; false leaves the game stage as it is instead of resetting it.
				TSound.Stop();
				
				LoadImage();
				ImageSetting();
				 Init(App_Header.E_MOFF_MENU1,false);
				 StartFloor();
			}
			

				
			
				switch(m_nNowFloor)
				{
					case App_Header.E_OFF_LOGO:
						m_nPrvFloor = CCompanyLogo.BackGroundFloor();
						CCompanyLogo.Updata();
						break;
					case App_Header.E_MOFF_TITLE:
						CTitle.Input();
						m_nPrvFloor = CTitle.BackGroundFloor();
						CTitle.Updata();
						break;
					case App_Header.E_MOFF_MENU1:
						CMenu1.Input();
						m_nPrvFloor = CMenu1.BackGroundFloor();
						CMenu1.Updata();
						
						
						// Menu 1 can ask for game data, and the stage is then re-initialised on
						// its current theme in STATEOFF mode.
						if(CMenu1.GameDataLoading())
						{
							CGameStage.Init(App_Header.E_GOFF_STATEOFF,CGameStage.GetThema(),true);
							CGameStage.ImageDataSetting(true);
						}
						
						
						break;
					case App_Header.E_MOFF_MENU2:
						{	
							CMenu2.Input();
							m_nPrvFloor = CMenu2.BackGroundFloor();
							CMenu2.Updata();
							
							// Menu 2 prepares a STATEOFF stage on CGameData.gnStartThema and
							// pauses it; SetGameStart is called below once menu 2 finishes with
							// DAGGER0.
							if(CMenu2.GameDataLoading())
							{
								CDefine.gnGameType = App_Header.E_GOFF_STATEOFF;
								CGameStage.StageChangeType(App_Header.E_GOFF_STATEOFF,CGameData.gnStartThema);
								
								CGameStage.SetGamePause();
							}
							
						}
						
						break;
							
						
					case App_Header.E_MOFF_MENU3:
						{
							
							CMenu3.Input();
							m_nPrvFloor = CMenu3.BackGroundFloor();
							CMenu3.Updata();
							
							// Menu 3 does the same for time attack, passing the stage chosen in
							// menu 3 as the theme argument.
							if(CMenu3.GameDataLoading())
							{
								CDefine.gnGameType = App_Header.E_GOFF_TIMEATTACT;
								CGameStage.StageChangeType(App_Header.E_GOFF_TIMEATTACT,CMenu3.Get_SelStage());
								CGameStage.SetGamePause();
							}
							
							
						}
						break;
						
						
					case App_Header.E_MOFF_GAME:
						// E_MOFF_NONE matches no draw case below, so nothing is drawn behind the game.
						m_nPrvFloor = App_Header.E_MOFF_NONE;						
						break;
				}
				
				// Every NextFloor check runs each frame whatever the floor; CTitle.NextFloor
				// clears its flag when read, so the title transition fires once.
				if(CCompanyLogo.NextFloor())
				{
					
					// The logo animation is deleted as the floor moves on to the title.
					m_Ani[0].Delete();
					
					m_nNowFloor = App_Header.E_MOFF_TITLE;
				}
				
				if(CTitle.NextFloor())
				{
					
					m_nNowFloor = App_Header.E_MOFF_MENU1;
				}
				
				
				if(CMenu1.NextFloor())
				{
					
					m_nNowFloor = App_Header.E_MOFF_MENU2;
				}
				
				if(CMenu2.NextFloor())
				{
					
					// DAGGER0 starts the STATEOFF game at once with the timer animation, and
					// DAGGER1 opens menu 3; any other selection leaves the floor unchanged.
					switch(CMenu2.Get_SelStage())
					{
						case CMenu2.E_MENU2_DAGGER0:
							m_nNowFloor = App_Header.E_MOFF_GAME;
							CDefine.gnGameType = App_Header.E_GOFF_STATEOFF;
							CGameStage.SetGameStart();
							
							CTimerAni.Set();
							break;
							
						case CMenu2.E_MENU2_DAGGER1:
							m_nNowFloor = App_Header.E_MOFF_MENU3;
							break;
							
					}
				
				}
				
				// Finishing menu 3 starts the time-attack game and its timer animation (see
				// CTimerAni).
				if(CMenu3.NextFloor()) 
				{
					m_nNowFloor = App_Header.E_MOFF_GAME;
					CDefine.gnGameType = App_Header.E_GOFF_TIMEATTACT;
					CGameStage.SetGameStart();
					CTimerAni.Set();
					
				}
				

				// draw the floor shown behind the current one
				switch(m_nPrvFloor)
				{
					case App_Header.E_MOFF_TITLE:
						CTitle.Draw();
						break;
					case App_Header.E_MOFF_MENU1:
						CMenu1.Draw();
						break;
					case App_Header.E_MOFF_MENU2:
						CMenu2.Draw();
						break;
					case App_Header.E_MOFF_MENU3:
						CMenu3.Draw();
						break;
					// On the title, m_nPrvFloor is E_MOFF_GAME, so the game stage updates and
					// draws behind the title from here.
					case App_Header.E_MOFF_GAME:
						{
								CGameStage.Updata();
							
						}
						break;
				}
				
				
				// The current floor is drawn after the background so it lands on top. When it is
				// the game, m_nPrvFloor is E_MOFF_NONE, so CGameStage.Updata runs only once per
				// frame.
				switch(m_nNowFloor)
				{
					case App_Header.E_OFF_LOGO:
						CCompanyLogo.Draw();
						break;
					case App_Header.E_MOFF_TITLE:
						CTitle.Draw();
						break;
					case App_Header.E_MOFF_MENU1:
						CMenu1.Draw();
						break;
					case App_Header.E_MOFF_MENU2:
						CMenu2.Draw();
						break;
					case App_Header.E_MOFF_MENU3:
						CMenu3.Draw();
						break;
					case App_Header.E_MOFF_GAME:
						{
							CGameStage.Updata();
							
						}	
						break;
				}
	
				
				
				
			// Back moves: menu 2 returns to menu 1 and menu 3 to menu 2, each resetting the
			// screens and the game stage and rerunning the floor's Start hook.
			if(CMenu2.PrveFloor())
			{
				
				 Init(App_Header.E_MOFF_MENU1,true);
					
				 StartFloor();
			}
			
			if(CMenu3.PrveFloor())
			{
				
				 Init(App_Header.E_MOFF_MENU2,true);
					
				 StartFloor();
			}
				
				
			// Only a flag is set here; the return to menu 1 is carried out at the top of the next
			// Updata.
			if(CGameStage.PrveFloor())
				gb_MenuState_CGameStage_PrveFloor = true;
			
			
			CDefine.gnNowFloor = m_nNowFloor;
			

			
			SunUtil.LoadingDraw();
			
			CGameName.Updata();
			
		
			if(m_nNowFloor==App_Header.E_MOFF_MENU1)
			TBanner.PutBottom(0.8f);
		
		}
		
		/**
		 * Deletes only the shared menu sprite sheet.
		 */
		public static void Release()
		{
			m_Spr[0].Delete();
		}
		
		/**
		 * Jumps straight to the game floor in time-attack mode on the given theme, skipping the
		 * menus; the stage is left paused.
		 */
		public static void NetGame_Init(int nThema )
		{
			CDefine.gnGameThema = nThema;
			
			
			m_nNowFloor = App_Header.E_MOFF_GAME;
			

			
			CGameStage.StageChangeType(App_Header.E_GOFF_TIMEATTACT,nThema);
			
			CGameStage.SetGamePause();
		}
		
		
		
		
	}

/*
 * Runs a three-door stage-select menu. CMenu3_DataInit allocates the image slots and base
 * positions, the two setting methods bind sprites, and Init resets positions, visibility and flags
 * before each showing. Input turns a tap on the back button or on one of three door columns into
 * state; a door tap records the selection, starts the end sequence and reorders drawing so that
 * door lands on top. Each Updata call then advances End_Updata, which shows two daggers over the
 * chosen door, raises a loading flag and slides the doors left in three stages. The caller polls
 * the results through read-and-clear getters.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

public class CMenu3 {

	/**
	 * Indices into m_tImg, m_nLayout and gnMenu3Pxy. E_MENU3_IMGCNT is the slot count, and
	 * E_MENU3_DOOR0 doubles as the count of dagger slots (0 and 1) in gnMenu3BUPt and in Init.
	 */
	public static final int E_MENU3_DAGGER0 = 0;
	public static final int E_MENU3_DAGGER1 = 1;
	public static final int E_MENU3_DOOR0 = 2;
	public static final int E_MENU3_DOOR1 = 3;
	public static final int E_MENU3_DOOR2 = 4;
	public static final int E_MENU3_BACK = 5;
	public static final int E_MENU3_DOOR3 = 6;
	public static final int E_MENU3_DOOR4 = 7;
	public static final int E_MENU3_BEST0 = 8;
	public static final int E_MENU3_BEST1 = 9;
	public static final int E_MENU3_BEST2 = 10;	
	public static final int E_MENU3_IMGCNT = 11;
	
	public static boolean m_bStartDraw;
	/**
	 * Set by End(). While it is true, Updata runs the exit animation, Input ignores taps and Draw
	 * hides the back button.
	 */
	public static boolean m_nEndDraw;
	
	public static MMImage[] m_tImg = new MMImage[E_MENU3_IMGCNT];	
	public static GImage[] m_tNumImg = new GImage[E_MENU3_IMGCNT];
	
	/**
	 * Timeline for End_Updata: sounds play at frames 0, 10 and 20, the daggers appear after 10 and
	 * 20, loading happens at 34 and 35, and the doors slide from 35 on. It is reset to 0 when the
	 * last slide stage finishes.
	 */
	public static int m_nFrame;
	/**
	 * Each slide stage moves up to 160 px over this many frames, then spends one more frame before
	 * snapping to its end position.
	 */
	public static final int _DOORANIMENU3_FRAME = 10;		
	/**
	 * Slide stage 0, 1 or 2 of the exit. The per-stage frame count is kept in
	 * m_tImg[E_MENU3_DOOR2].fr for all three stages.
	 */
	public static int m_nAniState;
	public static boolean m_bNxtFloor;
	public static boolean m_bGameStart;
	public static boolean m_bGameDataLoading;
	public static boolean m_bPrvFloor;
	public static boolean m_bLoadingImg;
	public static int m_nSelect;
	
	/**
	 * Draw order map. Draw walks slots DOOR0..BEST2 and draws the image whose index is stored in
	 * each slot, so an image stored in a later slot is drawn on top. It is the identity after
	 * Init.
	 */
	public static int[] m_nLayout = new int[E_MENU3_IMGCNT];


//------------------------좌표 정보	
	public static POINT[] gnMenu3Pxy =
		new POINT[E_MENU3_IMGCNT];
	
	/**
	 * Copy of the two dagger base positions, filled by Init.
	 */
	public static POINT[] gnMenu3BUPt =
		new POINT[E_MENU3_DOOR0];

	/**
	 * Must run before Init, ImageSetting or ImageNumSetting, because those dereference the objects
	 * allocated here. The table holds one x,y pair per slot in E_MENU3_* order; for example, slot
	 * 5 (back) reads entries 10 and 11 to get (413,264).
	 */
	public static void CMenu3_DataInit()
	{

		int i;
		for(i = 0;i<E_MENU3_DOOR0;i++)
		gnMenu3BUPt[i] = new POINT();
		
		for( i = 0; i<E_MENU3_IMGCNT;i++)
		m_tNumImg[i] = new GImage();
		
		for(i = 0; i< E_MENU3_IMGCNT;i++)
		{
			m_tImg[i] = new MMImage();
		}
		
		int[] _gnMenu3Pxy = {
				18,73,
				60,170,
				0,0,
				160,0,
				320,0,
				413,264,	
				-45,0,
                480,0,
				15,27,
				175,27,
				335,27
			};

		for(i = 0; i<E_MENU3_IMGCNT;i++)
		{
			gnMenu3Pxy[i] = new POINT();
			gnMenu3Pxy[i].x = _gnMenu3Pxy[i*2+0];
			gnMenu3Pxy[i].y = _gnMenu3Pxy[i*2+1];
		}
	}

	
	/**
	 * Binds sprite page and ID for slots 0..7 only. The best panels (8..10) get no image here;
	 * Draw uses m_tNumImg[0] for them instead. info needs at least 8 entries.
	 */
	public static void ImageSetting(TSprite[] ptSpt,GImageNum[] info)
	{

		int i;		
		for(i = 0 ; i<E_MENU3_BEST0;i++)
		{
			m_tImg[i].img.ptSpr = ptSpt[ info[i].Page];
			m_tImg[i].img.ID = info[i].ID;
		}		
 	}
	
	/**
	 * Binds all 11 number images, so info needs 11 entries. Draw uses entry 0 as the backdrop
	 * behind a time and entries 1..10 as the number array.
	 */
	public static void ImageNumSetting(TSprite[] ptSpt,GImageNum[] info)
	{
		int i;		
		for(i = 0 ; i<E_MENU3_IMGCNT;i++)
		{
			m_tNumImg[i].ptSpr = ptSpt[ info[i].Page];
			m_tNumImg[i].ID = info[i].ID;
		}
		
	}
	
		
 	/**
 	 * The daggers start hidden and every other slot visible. All positions snap back to the table
 	 * and the layout becomes the identity, undoing whatever the exit animation moved.
 	 */
 	public static void Init()
	{
	  int i;
      for( i=0; i<E_MENU3_IMGCNT; i++)
	  {
		   if( i< E_MENU3_DOOR0 )
		   {
			   
			  m_tImg[i].dr = false;
				gnMenu3BUPt[i].x    = gnMenu3Pxy[i].x;
				gnMenu3BUPt[i].y    = gnMenu3Pxy[i].y;

			
		   }else
		    m_tImg[i].dr = true;

		    
		    m_tImg[i].fr = 0;
			m_tImg[i].pt.x = gnMenu3Pxy[i].x;
			m_tImg[i].pt.y = gnMenu3Pxy[i].y;

			
		   m_nLayout[i] =i;

	  }
                      
		m_nAniState = 0;
		m_nFrame = 0;
		m_nEndDraw = false;
		m_bStartDraw =false;
		m_bNxtFloor =false;
		m_bPrvFloor= false;
		
		m_nSelect = 0;
		
		m_bGameStart = false;
		m_bGameDataLoading = false;
		m_bLoadingImg = false;
	}

	public static void Start()
	{
		m_bStartDraw =true;
	}
	
	public static boolean GetStart()
	{
		return m_bStartDraw;
	}

	public static void End()
	{
		m_nEndDraw = true;
		
		CGameName.hidden();
	}
	
	public static boolean GetEndDraw()
	{
		return m_nEndDraw;
	}
	

	/**
	 * Taps are ignored while a start or end sequence runs. The back button is checked first and
	 * wins. Each door rectangle is 141×301 at x = 9 + 160·n, matching the 160 px column pitch used
	 * for the daggers.
	 */
	public static void Input()
	{
		if( (m_bStartDraw)||(m_nEndDraw)) return;


		if( TInput.IsPush(0,409,260,61,53) )
		{
			m_bPrvFloor = true;
			m_tImg[E_MENU3_BACK].dr = false;
		}
		else
		{
			if( TInput.IsPush(0,9,10,141,301) )
			{
				m_nAniState = 0;
				m_nSelect = 0;
				m_tImg[E_MENU3_BACK].dr = false;				
				// End sets m_nEndDraw, so the door checks later in this same call still run, but
				// the next Input call returns at once.
				End();
				
				// The door and best slots get a reversed order so the chosen door is drawn last
				// and ends up on top. Selecting door 0 draws door 2, 1, 0 and best 2, 1, 0.
				m_nLayout[E_MENU3_DOOR0] = E_MENU3_DOOR2;
				m_nLayout[E_MENU3_DOOR1] = E_MENU3_DOOR1;
				m_nLayout[E_MENU3_DOOR2] = E_MENU3_DOOR0;
				
				m_nLayout[E_MENU3_BEST0] = E_MENU3_BEST2;
				m_nLayout[E_MENU3_BEST1] = E_MENU3_BEST1;
				m_nLayout[E_MENU3_BEST2] = E_MENU3_BEST0;
			}
			// Door 1 is stored in the last door slot so it is drawn on top: the order becomes door
			// 0, door 2, door 1.
			if( TInput.IsPush(0,169,10,141,301) )
			{
				m_nAniState = 0;
				m_nSelect = 1;
				m_tImg[E_MENU3_BACK].dr = false;
				End();
				m_nLayout[E_MENU3_DOOR0] = E_MENU3_DOOR0;
				m_nLayout[E_MENU3_DOOR1] = E_MENU3_DOOR2;
				m_nLayout[E_MENU3_DOOR2] = E_MENU3_DOOR1;
				
				m_nLayout[E_MENU3_BEST0] = E_MENU3_BEST0;
				m_nLayout[E_MENU3_BEST1] = E_MENU3_BEST2;
				m_nLayout[E_MENU3_BEST2] = E_MENU3_BEST1;
			}
			if( TInput.IsPush(0,329,10,141,301) )
			{
				m_nAniState = 0;
				m_nSelect = 2;	
				m_tImg[E_MENU3_BACK].dr = false;
				End();
				// The identity order already draws door 2 last.
				m_nLayout[E_MENU3_DOOR0] = E_MENU3_DOOR0;
				m_nLayout[E_MENU3_DOOR1] = E_MENU3_DOOR1;
				m_nLayout[E_MENU3_DOOR2] = E_MENU3_DOOR2;
				
				m_nLayout[E_MENU3_BEST0] = E_MENU3_BEST0;
				m_nLayout[E_MENU3_BEST1] = E_MENU3_BEST1;
				m_nLayout[E_MENU3_BEST2] = E_MENU3_BEST2;
			}
			 
		}
		
			
	}
	
	public static void Updata()
	{
		// Start takes precedence. Start_Updata does nothing, so no animation advances while
		// m_bStartDraw is set.
		if( m_bStartDraw )
		{
			Start_Updata();
		}else
		if( m_nEndDraw )
		{
			End_Updata();
		}

	}

	public static void Draw()
	{
	  // Slots 1..10 of the number images become the ten-entry array passed to GImageNumDraw. Slot
	  // 0 is drawn on its own as the panel behind a time.
	  GImage m_tNumImg1[] = new GImage[10];
	  int i;
	  for(i=0; i<10; i++ )
	  m_tNumImg1[i] = m_tNumImg[i+1];
	  
	int j;
      // The loop starts at DOOR0, so the daggers are left out here and drawn in the second loop,
      // on top of the doors.
      for( i=E_MENU3_DOOR0; i<E_MENU3_IMGCNT; i++)
	  {
		   j = m_nLayout[i];
		  
		   if( (m_nEndDraw)&&(i==E_MENU3_BACK) ) continue;
		
		   if( (j>=E_MENU3_DOOR0)&&(j<=E_MENU3_DOOR2) )
		   {
			   // Door n (slot 2+n) pairs with best slot 8+n and record row n, so a door and its
			   // time move and layer together.
			   int index = (j-E_MENU3_DOOR0)+E_MENU3_BEST0;
			   int best_m_nRcdIdx = (j-E_MENU3_DOOR0);
			   
			
				SunUtil.GImageDraw(m_tImg[ j].img,m_tImg[ j].pt.x, m_tImg[ j].pt.y);
				
				// A best time of _MAXBESTTIME or more counts as unset, and no timer is drawn for it.
				if( CDefine._MAXBESTTIME >CDefine.gnBestTime[best_m_nRcdIdx][0]) 
				{
					int min,sec;
					int minsec;
					// The record is read as milliseconds. For example, 83450 gives min 83450/60000
					// = 1, sec 83 % 60 = 23, and minsec 8345 % 100 = 45, drawn at x offsets 48, 88
					// and 125.
					min  = (CDefine.gnBestTime[best_m_nRcdIdx][0]/1000/60)%100;
					sec  = (CDefine.gnBestTime[best_m_nRcdIdx][0]/1000)%60;
					minsec = (CDefine.gnBestTime[best_m_nRcdIdx][0]/10)%100;
									
					SunUtil.GImageDraw(m_tNumImg[0],m_tImg[ index].pt.x, m_tImg[ index].pt.y);
					SunUtil.GImageNumDraw(min,m_tNumImg1, m_tImg[ index].pt.x + 48, m_tImg[ index].pt.y + 43, TSystem.RGBAToColor(255,255,255,255), 1.0f,0.0f, 2, 2, 2);
					SunUtil.GImageNumDraw(sec,m_tNumImg1, m_tImg[ index].pt.x + 88, m_tImg[ index].pt.y + 43, TSystem.RGBAToColor(255,255,255,255), 1.0f,0.0f, 2, 2, 2);
					SunUtil.GImageNumDraw(minsec,m_tNumImg1, m_tImg[ index].pt.x + 125, m_tImg[ index].pt.y + 43, TSystem.RGBAToColor(255,255,255,255), 1.0f,0.0f, 2, 2, 2);
				}
		   }else
		   if( (j>=E_MENU3_BEST0)&&(j<=E_MENU3_BEST2) )
	       {
			   // best-time panels are drawn together with their door
		   }else
		   if( m_tImg[j].dr )
			SunUtil.GImageDraw(m_tImg[ j].img,m_tImg[ j].pt.x, m_tImg[ j].pt.y);
	  }
	  

	  // The daggers are drawn last so they cover the sliding doors.
	  for( i=0; i<=E_MENU3_DAGGER1; i++ )
	  {

		   if( m_tImg[i].dr )
			SunUtil.GImageDraw(m_tImg[ i].img,m_tImg[ i].pt.x, m_tImg[ i].pt.y);			 
	  }
	}


	/**
	 * NextFloor, GameStart, PrveFloor and GameDataLoading each return their flag once and clear
	 * it, so a caller polling every frame sees each event a single time.
	 */
	public static boolean NextFloor() {

		boolean ret = m_bNxtFloor;
		m_bNxtFloor = false;
		return ret;
	}
	
	public static boolean GameStart()
	{
		boolean ret = m_bGameStart;
		m_bGameStart = false;
		return ret;
	}
	public static boolean PrveFloor()
	{
		boolean ret = m_bPrvFloor;
		m_bPrvFloor = false;
		return ret;		
	}
	
	public static int BackGroundFloor()
	{
		return App_Header.E_MOFF_GAME;
	}
	
	
	public static boolean GameDataLoading()
	{
		boolean ret = m_bGameDataLoading;
		m_bGameDataLoading = false;
		return ret;		

	}
	
	public static int Get_SelStage()
	{
		return m_nSelect;
	}

	public static void Start_Updata()
	{
		
	}
	
	/**
	 * Called on each Updata while ending. Every branch is keyed off m_nFrame, so the order of the
	 * checks below matters only for the sounds and flags that fire on exact frames.
	 */
	public static void End_Updata()
	{
		if(m_nFrame == 0 )
			SunUtil.SoundPlay(CDefine._ESOUND_Knife02, false);

		if(m_nFrame ==10 )
			SunUtil.SoundPlay(CDefine._ESOUND_Knife01, false);

		if(m_nFrame ==20 )
			SunUtil.SoundPlay(CDefine._ESOUND_Knife01, false);

		// Dagger x is its base plus 160 per selected column; for example, selection 2 puts dagger
		// 0 at 18 + 320 = 338.
		if( m_nFrame > 10 )
		{
			m_tImg[E_MENU3_DAGGER0].dr = true;
			m_tImg[E_MENU3_DAGGER0].pt.x = gnMenu3Pxy[E_MENU3_DAGGER0].x + m_nSelect *  160;
		}

		if( m_nFrame > 20 )
		{
			m_tImg[E_MENU3_DAGGER1].dr = true;
			m_tImg[E_MENU3_DAGGER1].pt.x = gnMenu3Pxy[E_MENU3_DAGGER1].x + m_nSelect *  160;
			
			// m_nFrame passes 34 and 35 only once per exit, so loading is set up and flagged a
			// single time.
			if( ( m_nFrame ==34 ) && (m_nSelect < 3 ) )
			 SunUtil.LoadingSet();			


			if( m_nFrame  == 35 )
			{
				m_bGameDataLoading= true;
				m_bLoadingImg = false;
			}
		}
		
		
		if( m_nFrame >= 35 )
		{
			
			
			
			// Each stage lasts 11 frames: fr 0..9 move, fr 10 holds, and when fr reaches 11 the
			// positions snap and the next stage begins. The door sound plays on fr 1 of every
			// stage.
			switch(m_nAniState)
			{
			case 0 :
			{
				if(m_tImg[E_MENU3_DOOR2].fr ==1) SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);

				
				// a eases out as fr rises: about 25 at fr 0, 113 at fr 4 and 160 at fr 9. Door 2
				// therefore slides from x 320 to 160.
				float a = (float)(160.0*Math.sin( 1.5707964f*(m_tImg[ E_MENU3_DOOR2].fr+1)/_DOORANIMENU3_FRAME ));

				if( m_tImg[ E_MENU3_DOOR2].fr < _DOORANIMENU3_FRAME )
					{
						m_tImg[ E_MENU3_DOOR2 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DOOR2].x - a);
						m_tImg[ E_MENU3_BEST2 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_BEST2].x - a);

						m_tImg[ E_MENU3_DAGGER0 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER0].x + m_nSelect *  160;
						m_tImg[ E_MENU3_DAGGER1 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER1].x + m_nSelect *  160;
						
						// Only when door 2 is chosen do the daggers ride along with it; otherwise
						// they stay over their column.
						if( m_nSelect == 2)
						{
						   m_tImg[ E_MENU3_DAGGER0 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DAGGER0].x + 320 - a);
						   m_tImg[ E_MENU3_DAGGER1 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DAGGER1].x + 320 - a);
						}
					}
					m_tImg[ E_MENU3_DOOR2].fr++;
					if( m_tImg[ E_MENU3_DOOR2].fr > _DOORANIMENU3_FRAME )
					{
						m_nAniState++;
						m_tImg[ E_MENU3_DOOR2 ].pt.x = gnMenu3Pxy[ E_MENU3_DOOR2].x - 160;
						m_tImg[ E_MENU3_BEST2 ].pt.x = gnMenu3Pxy[ E_MENU3_BEST2].x - 160;

						m_tImg[ E_MENU3_DAGGER0 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER0].x + m_nSelect *  160;
						m_tImg[ E_MENU3_DAGGER1 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER1].x + m_nSelect *  160;
						
						// Selections 1 and 2 both leave the daggers over column 1, which is where
						// door 2 now sits for selection 2.
						if( m_nSelect >=1 )
						{
							m_tImg[ E_MENU3_DAGGER0 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER0].x + 160;
							m_tImg[ E_MENU3_DAGGER1 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER1].x + 160;
						}
						
						m_tImg[ E_MENU3_DOOR2].fr =0;
					}

			
			}break;
			
			case 1 :
				
			{
				if(m_tImg[E_MENU3_DOOR2].fr ==1) SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);

				if( m_tImg[ E_MENU3_DOOR2].fr < _DOORANIMENU3_FRAME )
				{
					// Doors 2 and 1 both slide 160 px to x 0, so all three doors end stacked at x
					// 0. The layout order set in Input decides which one stays visible, and
					// daggers over column 1 follow down to column 0.
					float a = (int)(160.0*Math.sin( 1.5707964f*(m_tImg[ E_MENU3_DOOR2].fr+1)/_DOORANIMENU3_FRAME ));

					m_tImg[ E_MENU3_DOOR2 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DOOR2].x - 160 - a);
					m_tImg[ E_MENU3_BEST2 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_BEST2].x - 160 - a);

					m_tImg[ E_MENU3_DOOR1 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DOOR1].x - a);
					m_tImg[ E_MENU3_BEST1 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_BEST1].x - a);

					m_tImg[ E_MENU3_DAGGER0 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER0].x + m_nSelect *  160;
					m_tImg[ E_MENU3_DAGGER1 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER1].x + m_nSelect *  160;
					
					if( m_nSelect >=1 )
					{
						m_tImg[ E_MENU3_DAGGER0 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DAGGER0].x + 160 - a);
						m_tImg[ E_MENU3_DAGGER1 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DAGGER1].x + 160 - a);
					}

				}
				m_tImg[ E_MENU3_DOOR2].fr++;
				if( m_tImg[ E_MENU3_DOOR2].fr > _DOORANIMENU3_FRAME )
				{
					m_nAniState++;
					m_tImg[ E_MENU3_DOOR2 ].pt.x = gnMenu3Pxy[ E_MENU3_DOOR2].x - 320;
					m_tImg[ E_MENU3_BEST2 ].pt.x = gnMenu3Pxy[ E_MENU3_BEST2].x - 320;

					m_tImg[ E_MENU3_DOOR1 ].pt.x = gnMenu3Pxy[ E_MENU3_DOOR1].x - 160;
					m_tImg[ E_MENU3_BEST1 ].pt.x = gnMenu3Pxy[ E_MENU3_BEST1].x - 160;

					m_tImg[ E_MENU3_DAGGER0 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER0].x;
					m_tImg[ E_MENU3_DAGGER1 ].pt.x = gnMenu3Pxy[E_MENU3_DAGGER1].x;
					
					m_tImg[ E_MENU3_DOOR2].fr =0;
				}
				
			}break;
			
			
			case 2 :
			{

				if(m_tImg[E_MENU3_DOOR2].fr ==1) SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);

				if( m_tImg[ E_MENU3_DOOR2].fr < _DOORANIMENU3_FRAME )
				{
					// The whole stack and the daggers slide another 160 px left, ending with the
					// doors at x -160 and the best panels at -145.
					float a = (float)(160.0*Math.sin( 1.5707964f*(m_tImg[ E_MENU3_DOOR2].fr+1)/_DOORANIMENU3_FRAME ));
	
					m_tImg[ E_MENU3_DOOR2 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DOOR2].x - 320 - a);
					m_tImg[ E_MENU3_BEST2 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_BEST2].x - 320 - a);

					m_tImg[ E_MENU3_DOOR1 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DOOR1].x - 160 - a);
					m_tImg[ E_MENU3_BEST1 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_BEST1].x - 160 - a);

					m_tImg[ E_MENU3_DOOR0 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DOOR0].x - a);
					m_tImg[ E_MENU3_BEST0 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_BEST0].x - a);

					m_tImg[ E_MENU3_DAGGER0 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DAGGER0].x - a);
					m_tImg[ E_MENU3_DAGGER1 ].pt.x = (int)(gnMenu3Pxy[E_MENU3_DAGGER1].x - a);
				}
				
				
				m_tImg[ E_MENU3_DOOR2].fr++;
				if( m_tImg[ E_MENU3_DOOR2].fr > _DOORANIMENU3_FRAME )
				{
					m_nAniState =0;
					m_tImg[ E_MENU3_DOOR2 ].pt.x = gnMenu3Pxy[ E_MENU3_DOOR2].x - 480;
					m_tImg[ E_MENU3_DOOR1 ].pt.x = gnMenu3Pxy[ E_MENU3_DOOR1].x - 320;
					m_tImg[ E_MENU3_DOOR0 ].pt.x = gnMenu3Pxy[ E_MENU3_DOOR0].x - 160;

					m_tImg[ E_MENU3_BEST2 ].pt.x = gnMenu3Pxy[ E_MENU3_BEST2].x - 480;
					m_tImg[ E_MENU3_BEST1 ].pt.x = gnMenu3Pxy[ E_MENU3_BEST1].x - 320;
					m_tImg[ E_MENU3_BEST0 ].pt.x = gnMenu3Pxy[ E_MENU3_BEST0].x - 160;
					
					m_tImg[ E_MENU3_DAGGER0 ].pt.x = gnMenu3Pxy[ E_MENU3_DAGGER0].x - 160;
					m_tImg[ E_MENU3_DAGGER1 ].pt.x = gnMenu3Pxy[ E_MENU3_DAGGER1].x - 160;
					
					m_tImg[ E_MENU3_DOOR2].fr =0;
					// The one-shot flags are raised and m_nFrame is reset to 0.
					m_bNxtFloor = true;
					m_bGameStart = true;
			

					m_nFrame = 0;

				}
				
				
			}return;
			
			
			}
			
			
		}

		// Reached only before frame 35 or in stages 0 and 1. In stage 2 the return above leaves
		// m_nFrame unchanged, and it stays at 35 or more until it is reset.
		m_nFrame++;
		
	}




}

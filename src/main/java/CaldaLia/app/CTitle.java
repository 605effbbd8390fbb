/*
 * Runs the title screen: eight images placed from a fixed position table, a blinking tap prompt,
 * and a door opening that starts on the first touch. CTitle_DataInit must run before ImageSetting
 * and Init, which use the objects it creates. Input calls End on a touch, and Updata then runs
 * End_Updata each frame until the doors are open. NextFloor then reports true once, so CMenuState
 * moves on to menu 1.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

public class CTitle 
{
	
		public static final int   E_TITLE_DOOR0 = 0;
		public static final int   E_TITLE_DOOR1 = 1;
		/**
		 * DOOR2 and DOOR3 take indices 3 and 2, so DOOR2 starts at x 240 in the position table.
		 */
		public static final int   E_TITLE_DOOR2 = 3;
		public static final int   E_TITLE_DOOR3 = 2;
		public static final int   E_TITLE_LOGO  = 4;	
		public static final int   E_TITLE_TAPTHESCREEN = 5;
		public static final int   E_TITLE_SIM =6;
		public static final int   E_TITLE_VER =7;
		public static final int   E_TITLE_IMGCNT =8;
		

		public static final int   _DOORANITILE_FRAME = 10;
	

	public static MMImage[] m_tImg = new MMImage[E_TITLE_IMGCNT];
	
	public static int m_nAniState;
	public static int m_nFrame;
	
	
	public static int  m_nSimAlpha;

	
	public static boolean m_nEndDraw;
	public static boolean m_nFoorFin;
	
	public static boolean m_bStartDraw;
	
	public static boolean m_nPrvFloor;
	public static boolean m_bNxtFloor;
	

	public static POINT[] gnTitlePxy = new POINT[E_TITLE_IMGCNT];

	 public static void CTitle_DataInit()
     {
	        int i = 0;
	       for ( i = 0; i < E_TITLE_IMGCNT; ++i )
	       { 
	    	   m_tImg[i] = new MMImage();
	       }
	       
	        
	        int []  _gnTitlePxy= {
	        	
	        	-45,  0,
	        	 67,  0,
	        	403,  0,
	        	240,  0,
	        	 88, 28,
	        	147,234,
	        	393, 5,
	        	  7,  5,
	        };
	       
	        
	       
	        for ( i = 0; i < E_TITLE_IMGCNT; ++i )
	        {
	        	gnTitlePxy[i] = new POINT();
	        	gnTitlePxy[i].x = _gnTitlePxy[i*2+0];
	        	gnTitlePxy[i].y = _gnTitlePxy[i*2+1];
	        }
     }
	 
	 /**
	  * Image i draws sprite ptSpt[info[i].Page] with ID info[i].ID, so info needs at least
	  * E_TITLE_IMGCNT entries.
	  */
	 public static void ImageSetting(TSprite[] ptSpt,GImageNum []info)
	 {
		 int  i = 0;
		 for ( i = 0; i < E_TITLE_IMGCNT; ++i )
		 {
			 m_tImg[i].img.ptSpr = ptSpt[info[i].Page];
			 m_tImg[i].img.ID = info[i].ID;
			 

		 }
	 }

	 public static void Init()
	{
		int i = 0;
		for(i = 0; i < E_TITLE_IMGCNT; ++i )
		{
			m_tImg[i].dr = true;
			m_tImg[i].fr = 0;


			m_tImg[i].pt.x = gnTitlePxy[i].x;
			m_tImg[i].pt.y = gnTitlePxy[i].y;
		}
		
		
		m_nAniState = 0;
		m_nFrame = 0;
		
		m_nEndDraw = false;
		m_nFoorFin = false;
		
		m_bStartDraw = false;
		
		m_nSimAlpha = 255;
		
		
		m_bNxtFloor = false;
	}
	

	 public static void Start()
	{
		
	}
	
	 public static boolean GetStart()
	{
		return m_bStartDraw;
	}
	
	 public static void End()
	{
		m_nEndDraw = true;
	}
	 public static boolean GetEnd()
	{
		return m_nFoorFin;
	}
	
	 /**
	  * Read-and-clear, so a finished door opening is reported only once.
	  */
	 public static boolean NextFloor()
	{
		boolean ret = m_bNxtFloor;
		m_bNxtFloor = false;
		
		return ret;
	}
	 /**
	  * The title is drawn over the running game stage, which CMenuState updates as the background
	  * floor.
	  */
	 public static int  BackGroundFloor()
	{
		
		return App_Header.E_MOFF_GAME;
	}
	
	public static void Input()
	{
		
		if( !m_bStartDraw && !m_nEndDraw )
		{
			if( TInput.IsDown(0) )
			{
				End();
			}
		}
	}
	
	public static  void End_Updata()
	{
		
		switch( m_nAniState  )
		{
		case 0:
			
			// The version image is drawn with this alpha, which drops from 255 by 20 on each of
			// the 10 door frames and ends at 55.
			m_nSimAlpha-=20;
			
			
			if(m_nSimAlpha<=0)
				m_nSimAlpha=0;
			
			
			// fr equals 1 only on the second call, so the door sound and handler message fire once
			// per opening.
			if(m_tImg[E_TITLE_DOOR1].fr==1)
			{
				
				NinjaBounce.me.mAdView_Handler.sendEmptyMessage(1);
				
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR,false);
			}
				
				
			// doors slide open along a sine curve
			if(m_tImg[E_TITLE_DOOR1].fr <_DOORANITILE_FRAME  )
			{
				
				float  time;
				float  ival;
				float  eval;
				
				ival = m_tImg[E_TITLE_DOOR1].fr+1;
				eval = _DOORANITILE_FRAME;
				
				time = ((float)(Math.PI/2.0)*ival)/eval;
				
				// The offset eases from 163*sin(pi/20), about 25, on the first frame to 163 on the
				// tenth, so door 1 moves from x 67 to -96 and door 2 from 240 to 403.
				float c = 163.0f*(float)Math.sin(time);
				
				m_tImg[E_TITLE_DOOR1].pt.x = (int)(gnTitlePxy[E_TITLE_DOOR1].x-c);
				m_tImg[E_TITLE_DOOR2].pt.x = (int)(gnTitlePxy[E_TITLE_DOOR2].x+c);
				
				
			}
			
			m_tImg[E_TITLE_DOOR1].fr++;
			
			
			
			if( m_tImg[E_TITLE_DOOR1].fr == _DOORANITILE_FRAME )
			{
				
				m_tImg[E_TITLE_DOOR1].fr = 0;
				m_nEndDraw = false;
				

			
				{
				m_bNxtFloor = true;

				CGameName.set(CDefine.m_nTotalGold);
				}
			}
			break;
		}
		
	}
	
	public static void Updata() 
	{
		
		if( m_nEndDraw )
			End_Updata();
		 m_nFrame++;
		
		
		// The wrap keeps the counter positive for the blink test in Draw.
		if(m_nFrame>1073741824)
			m_nFrame=0;
		
		
	}
	 public static void Draw()
	{
		
		
		int  i = 0;
		
		for(i = 0; i < E_TITLE_IMGCNT; i++)
		{
			
			// (m_nFrame/6)%7 steps through 0 to 6 every 6 frames, so the tap prompt is hidden on
			// steps 5 and 6, 12 of every 42 frames.
			if(m_tImg[i].dr)
			{
				// blink the "tap the screen" image
				if(( m_nFrame/6)%7>4&&i==E_TITLE_TAPTHESCREEN )
					continue;
				
				if(i==E_TITLE_SIM)
					continue;
				
				
				// The version image fades with m_nSimAlpha during the door opening.
				if(i==E_TITLE_SIM||i==E_TITLE_VER)
				{
					SunUtil.GImageDraw(m_tImg[i].img, m_tImg[i].pt.x,  m_tImg[i].pt.y,	
							TSystem.RGBAToColor(255,255,255,m_nSimAlpha),1.0f,0.0f);
				}
				else
				{
					
					SunUtil.GImageDraw(m_tImg[i].img, m_tImg[i].pt.x,  m_tImg[i].pt.y);
				}	
			}
			
		}
		
	}
}

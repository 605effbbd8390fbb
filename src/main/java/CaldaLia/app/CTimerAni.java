/*
 * Plays a count animation at screen centre when a game starts: Set arms it, Updata advances it
 * once per frame, and Draw shows it. Each count lasts 24 frames. After three counts, a half count
 * fades it out and switches it off, 3*24+12 = 84 Updata calls in all.
 */
package CaldaLia.app;

import engine.app.TAni;
import engine.app.TSystem;

public class CTimerAni 
{
	public static final int _TIMER_ANI_MAXFRAME = 24;  
	
	public static final int _TIMER_ANI_DELAY    = 1;


	public static TAni  m_ptAni = new TAni();
	
	public static boolean m_bTimer;
	public static int m_nCount;
	public static int m_nFrame;
	
	public static float     m_fAlpha;
	
	
	public static void Init()
	{
		
			m_bTimer = false;	
			m_nCount = 0;
			m_nFrame = 0;
	}
	
	public static void ImageSetting(TAni ptAni)
	{

	
		m_ptAni = ptAni;
	}
	
	
	public static void Set()
	{
		m_bTimer = true;
		m_nCount = 0;
		m_nFrame = 0;
		
		
		m_fAlpha = 255;
	}
	
	public static boolean Get()
	{
		return m_bTimer;
	}
	
	
	
	

	static public boolean Updata()
	{
		if(m_bTimer == false)	return m_bTimer;
		
	    m_nFrame++;
		
		if( m_nFrame >= _TIMER_ANI_MAXFRAME )
		{
			m_nCount++;
			m_nFrame = 0;
		}
		
		// fade out during the first half of the last count
		if(m_nCount==3)
		{
			// Alpha falls linearly over 12 frames: at frame 6 it is 255-255*6/12 = 255-127 = 128,
			// and it reaches 0 at frame 12, just before the timer stops.
			m_fAlpha = 255-(255*m_nFrame/(_TIMER_ANI_MAXFRAME/2));
			
		}

		if( m_nCount > 2&& m_nFrame >=(_TIMER_ANI_MAXFRAME/2)  )
		{
			m_nCount = 0;
			m_nFrame = 0;
			
			
			m_bTimer = false;
			
			CMenuState.Delete();
			
			

		}
		
		return m_bTimer;
			
	}
	

	
	
	static public void Draw()
	{		
		if( m_bTimer )
		{
			int i = 0;
			int d = 0;
			 if( m_nCount == 3 )
			{
				// During the fade, the first image is held at its last frame, 23.
				i = (_TIMER_ANI_MAXFRAME-1)/_TIMER_ANI_DELAY; 
			}
			else
			{
				d = m_nFrame/_TIMER_ANI_DELAY; 
				i = d%_TIMER_ANI_MAXFRAME;
			}
			

		
			 
			 m_ptAni.PutFrame(CDefine.gnScreenSize_W/2,CDefine.gnScreenSize_H/2,2,i,TSystem.RGBAToColor(255,255,255,(int)m_fAlpha),1.0f,0.0f);

			 
			 
				m_ptAni.PutFrame(CDefine.gnScreenSize_W/2,CDefine.gnScreenSize_H/2,3,m_nCount, TSystem.RGBAToColor(255,255,255,(int)m_fAlpha),1.0f,0.0f);
			

			
		}
			
	
	}
	
	
}

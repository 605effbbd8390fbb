/*
 * Keeps one global camera, a position plus a zoom rate, in static fields and animates it through
 * timed zooms. Init stores the default pose and calls Reset. Set_Rate plans a move toward a target
 * pose. Updata is called once per frame and steps through four phases: wait, move in, hold and
 * move back. After the last phase, Reset restores the default. Set_CharPt derives the rate from a
 * character point.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.SIZE;

public class NCamera
{
	/**
	 * Default is what Reset restores, Now is the live pose the getters read, Prev is where a move
	 * starts and After is its target.
	 */
	public static POINT	 		m_fCamera_DefaultPoint = new POINT();
	public static POINT 	 	m_fCamera_NowPoint = new POINT();
	public static POINT		 	m_fCamera_PrevPoint = new POINT(); 
	public static POINT 	 	m_fCamera_AfterPoint = new POINT();
	
	
	public static SIZE			m_tCamera_DefaultSize = new SIZE();
	public static SIZE			m_tCamera_PrevSize = new SIZE(); 
	public static SIZE			m_tCamera_AfterSize = new SIZE();
	
	
	public static float			m_fCamera_DefaultRate = 0.0f;
	public static float			m_fCamera_NowRate = 0.0f;
	public static float			m_fCamera_PrevRate = 0.0f; 
	public static float			m_fCamera_AfterRate = 0.0f;
	 
	
	/**
	 * Timing counts Updata calls: a wait of m_nStartTime, two moves of m_nCangFrame each, and a
	 * hold of m_nDelayFrame between them.
	 */
	public static int			m_nFrame = 0;
	public static int			m_MaxFrame = 0;
	public static boolean		m_bCang = false; 
	public static int			m_nCangFrame = 0;
	public static int			m_nDelayFrame = 0;
	public static boolean		m_bAccel = false;
	public static int			m_nStartTime = 0;	
	
	public static float			m_fRateV = 0.0f; 
	public static float			m_fCameraXV = 0.0f;
	public static float			m_fCameraYV = 0.0f; 
	
	
	public static POINT 		m_nChaPt = new POINT();
	public static boolean 		m_bMaxRate = false;
	
	
	
	
	
	
	public static void Init(POINT tpCameraPt, float nRate)
	{
		m_fCamera_DefaultPoint.x = tpCameraPt.x;
		m_fCamera_DefaultPoint.y = tpCameraPt.y;
		m_fCamera_DefaultRate = nRate;

		m_bMaxRate = false;
		Reset();
	}
	
	 
	
	
	public static void Set_Rate(POINT tpCameraPt, float nRate, int nStartTime, int nTime, int nChang_time, boolean bAccel)
	{
		m_bCang = true;
		m_bAccel = bAccel;
		m_nFrame = 0;
		m_MaxFrame = nTime;
		m_nStartTime = nStartTime;
		
		// If the wait plus one move exceeds half the total, the wait and hold are dropped and each
		// move takes half the total. For example, nTime 30, start 10 and change 20 give two
		// 15-frame moves. Otherwise nTime 100 gives moves of 20 and a hold of 100-40-20=40.
		if( m_MaxFrame/2 < m_nStartTime + nChang_time )
		{
			m_nCangFrame = m_MaxFrame/2;
			m_nStartTime = 0;
			m_nDelayFrame = 0;
		}
		else
		{
			m_nCangFrame = nChang_time;
			m_nDelayFrame = m_MaxFrame - m_nCangFrame * 2 - m_nStartTime * 2;
		}
		
		
		m_fCamera_AfterRate = nRate;
		
		m_fCamera_AfterPoint.x = tpCameraPt.x;
		m_fCamera_AfterPoint.y = tpCameraPt.y;
		
		m_fCamera_PrevRate = m_fCamera_NowRate; 
		m_fCamera_PrevPoint = m_fCamera_NowPoint;
		
		// Accelerated steps are doubled because Updata scales them by a share growing from 0
		// toward 1. Over C frames they sum to (C-1)/C of the distance, and the hold phase then
		// snaps to the exact target.
		if( m_bAccel )
		{
			m_fRateV = ((m_fCamera_AfterRate - m_fCamera_PrevRate)*2)/m_nCangFrame; 
			m_fCameraXV = (float)((m_fCamera_AfterPoint.x - m_fCamera_PrevPoint.x)*2)/m_nCangFrame;
			m_fCameraYV = (float)((m_fCamera_AfterPoint.y - m_fCamera_PrevPoint.y)*2)/m_nCangFrame;
		}
		else
		{
			m_fRateV = ((m_fCamera_AfterRate - m_fCamera_PrevRate))/m_nCangFrame; 
			m_fCameraXV = (float)((m_fCamera_AfterPoint.x - m_fCamera_PrevPoint.x))/m_nCangFrame;
			m_fCameraYV = (float)((m_fCamera_AfterPoint.y - m_fCamera_PrevPoint.y))/m_nCangFrame;
		}
	}
	
	
	
	
	public static void Reset()
	{
		
		m_fCamera_NowPoint.x = m_fCamera_DefaultPoint.x;
		m_fCamera_NowPoint.y = m_fCamera_DefaultPoint.y;
		
		m_fCamera_NowRate = m_fCamera_DefaultRate;
		
		m_nFrame = 0;
		m_nCangFrame = 0;
		m_nDelayFrame = 0;
		m_MaxFrame = 0;
		
		m_bCang = false; 
	}
	
	

	public static POINT GetCameraPoint()
	{
		POINT pt = new POINT();
		pt.x = m_fCamera_NowPoint.x;
		pt.y = m_fCamera_NowPoint.y; 
		
		return pt; 	
	}
	

	public static float GetRate()
	{
		return m_fCamera_NowRate;
	}
	
	
	
	
	
	
	public static void Set_CharPt(POINT BGStartPt, POINT tChaPt, boolean bEnlarged )
	{
		
		m_nChaPt.x = BGStartPt.x + tChaPt.x;
		m_nChaPt.y = BGStartPt.y - tChaPt.y;
		
		// With screen height 480, camera y 0, background height 960 and character y 48000, the
		// rate is 48000/(96000-48000) = 1.
		float _y0 = CDefine.gnScreenSize_H *(1000.0f - m_fCamera_NowPoint.y);
		_y0 /= 1000;
		_y0 *= 100;
		
		float _y1 = CDefine.gnBGSizeH * 100.0f - m_nChaPt.y;
		
		float _rate = _y0 / _y1; 
		
		if( _rate == 0 )
			_rate = 0.f;
		// The rate is kept at least the screen height over the background height (480/960 = 0.5
		// here), so the scaled background covers the screen. When enlarged, the live rate is left
		// unchanged.
		if(CDefine.gnBGSizeH * _rate < CDefine.gnScreenSize_H )
		{
			_rate = CDefine.gnScreenSize_H/(float)CDefine.gnBGSizeH;

		}

		
		
		
		if( _rate == 0 )
			_rate = 0.f;
		
		
		if( !bEnlarged )
		{	
			if( _rate == 0 )
				_rate = 0.f;
			
			if(m_fCamera_DefaultRate < _rate )
				m_fCamera_NowRate = m_fCamera_DefaultRate;
			else
				m_fCamera_NowRate = _rate;
		}
		
		if( m_fCamera_NowRate == 0 )
			m_fCamera_NowRate = 0.f;
		
		
	} 
	
	
	public static boolean GetMaxRate()
	{
		return m_bMaxRate;
	}
	
	
	
	
	
	
	
	
	
	public static boolean Updata(boolean bStop)
	{
		// m_bMaxRate is true only on hold frames. The clamped timing has no hold, so it then stays
		// false.
		m_bMaxRate = false;
		if( m_bCang )
		{				
			// In the 100-frame example, frames 10 to 29 move in, 30 to 69 hold and 70 to 89 move
			// back.
			if(m_nFrame - m_nStartTime >= 0 )
			{
				if( m_nFrame-m_nCangFrame-m_nStartTime < 0)
				{
					if( m_bAccel )
					{
						float dist_rate = m_nFrame - m_nStartTime;
						dist_rate /= m_nCangFrame;
						m_fCamera_NowRate += m_fRateV * dist_rate;
						m_fCamera_NowPoint.x += m_fCameraXV * dist_rate;
						m_fCamera_NowPoint.y += m_fCameraYV * dist_rate;
					}
					else
					{
						m_fCamera_NowRate += m_fRateV;
						m_fCamera_NowPoint.x += m_fCameraXV;
						m_fCamera_NowPoint.y += m_fCameraYV;
					}
				}
				else
				{
					
					if( m_nFrame-m_nCangFrame-m_nDelayFrame -m_nStartTime < 0 )
					{
						m_fCamera_NowRate = m_fCamera_AfterRate;
						m_fCamera_NowPoint.x = m_fCamera_AfterPoint.x;
						m_fCamera_NowPoint.y = m_fCamera_AfterPoint.y;
						
						m_bMaxRate = true;						
					}
					else
					{
						if( m_nFrame-m_nCangFrame*2-m_nDelayFrame -m_nStartTime < 0 )  
						{
							int nFrame = m_nFrame - m_nDelayFrame -m_nCangFrame - m_nStartTime;
							if( m_bAccel )
							{
								float dist_rate = nFrame;
								dist_rate /= m_nCangFrame;
								m_fCamera_NowRate -= m_fRateV * dist_rate;
								m_fCamera_NowPoint.x -= m_fCameraXV * dist_rate;
								m_fCamera_NowPoint.y -= m_fCameraYV * dist_rate;
							}
							else
							{
								m_fCamera_NowRate -= m_fRateV;
								m_fCamera_NowPoint.x -= m_fCameraXV;
								m_fCamera_NowPoint.y -= m_fCameraYV;
							}
						}
					}
				}
			}
			
			// With bStop the step is applied but the counter does not advance, so the same frame
			// repeats.
			if( bStop ) return m_bMaxRate;
			
			m_nFrame++;
			
			if( m_nFrame == m_MaxFrame - m_nStartTime )
			{
				Reset();
			}
					
		}
		
		return m_bMaxRate;
	}
}

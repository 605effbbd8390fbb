/*
 * Draws one image zoomed about the screen centre, with a zoom rate that Updata changes on each
 * call according to the scroll speed. Each setting method stores its source and resets the rate to
 * 1.0 and the base rate to 1.0. Draw adds the base only for the duration of the draw, so the
 * visible zoom is 1.0 plus the stepped rate. Draw reads m_tImg, which only ImageSetting fills.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TAni;
import engine.app.TSprite;
import engine.app.TSystem;

public class SpeedEff {

	public static TAni 		m_ptAni		= new TAni();
	public static GImage	 	m_tImg		= new GImage();
	
	public static float 	m_fRate;
	public static float	m_fDefaultRate;
	public static float	m_fSubRate;
	public static boolean m_bSub;
	
	public static void Init()
	{
		
	}
	public static void AniImageSetting(TAni ptAni)
	{
		m_ptAni			= ptAni;
		
		float 	fWRate	= 1.0f;
		float	fHRate	= 1.0f;
		
		m_fRate		= 1.0f;
		m_fDefaultRate	= fWRate<fHRate?fWRate:fHRate;
	}
	public static void ImageSetting(TSprite[] ptSpr,GImageNum[] pInfo)
	{
		m_tImg.ptSpr		= ptSpr[pInfo[0].Page];
		m_tImg.ID		= pInfo[0].ID;
		
		float fWRate	= 1.0f;
		float fHRate	= 1.0f;
		
		m_fRate		 	= 1.0f;
		m_fDefaultRate	= fWRate<fHRate?fWRate:fHRate;
	}
	
	public static void Updata(int nScrolSpeed)
	{
		float fMaxScrollSpeed = 1600.0f;
		
		if( CDefine.gnScrollMaxSpeed > fMaxScrollSpeed )
		{
			// Above the 1600 cap the rate bounces between 0 and 1, and the bounds flip m_bSub. At
			// speed 2000 the step is 400/1600/30, about 0.0083, so one full sweep takes 120 calls.
			m_fSubRate = (int)(nScrolSpeed-fMaxScrollSpeed)/fMaxScrollSpeed/30.0f;
			
			if( m_bSub )	{ m_fRate -= m_fSubRate; }
			else			{ m_fRate += m_fSubRate; }
			
			if( m_fRate < 0.0f ){ m_bSub = false; m_fRate = 0.0f; }
			else if( m_fRate >1.0f ){ m_bSub = true; m_fRate = 1.0f; }
		}
		else
		{
			// At or below the cap the rate only climbs back to 1 and then holds. At speed 800 the
			// step is about 0.0167, which is 60 calls from 0.
			m_fSubRate = nScrolSpeed/fMaxScrollSpeed/30.0f;
			
			if( m_fRate < 1.0f ){ m_fRate += m_fSubRate; m_bSub = false; }
			if( m_fRate > 1.0f ){ m_fRate = 1.0f; }
		}
	}
	public static void Draw()
	{
		m_fRate += m_fDefaultRate;
		
		POINT pt = new POINT();
		
		// Centres a screen-sized area scaled by the rate: with width 480 and rate 1.5, x is
		// (480-720)/2 = -120.
		pt.x	= (int)((CDefine.gnScreenSize_W-CDefine.gnScreenSize_W*m_fRate)/2.0f);
		pt.y	= (int)((CDefine.gnScreenSize_H-CDefine.gnScreenSize_H*m_fRate)/2.0f);
		
		
		
		SunUtil.GImageDraw(m_tImg,pt.x,pt.y,TSystem.RGBAToColor(0xFF,0xFF,0xFF,0xFF),m_fRate,0.0f);
		// Removing the base again leaves m_fRate in the 0..1 range that Updata works on.
		m_fRate -= m_fDefaultRate;
	}
}

/*
 * Plays a company-logo intro as a per-frame state machine. Init resets the counters and, on its
 * first call only, loads a more-game banner through TMoreGame. While that banner is loaded, Draw
 * shows it and Updata does nothing. Once TMoreGame.Put reports it finished, the banner is released
 * and Updata steps m_nAniState through six timed phases. Draw renders a fill, an animated frame
 * and a logo image using the current alphas. CCompanyLogo_DataInit must run before ImageSetting,
 * and AniImageSetting must run before Draw.
 */
package CaldaLia.app;

import engine.app.TAni;
import engine.app.TDefine;
import engine.app.TDraw;
import engine.app.TMoreGame;
import engine.app.TSprite;
import engine.app.TSystem;

//***********************************************************
//** 회사로고 출력기능 루틴
//***********************************************************

public class CCompanyLogo 
{
	public static final int		E_LOGO_FONT		= 0;
	public static final int		E_LOGO_CNT		= 1;
	
	public static final int		_LOGO_DELAY		= 2;
	
	/**
	 * Entries stay null until CCompanyLogo_DataInit fills them; ImageSetting and Draw dereference
	 * them.
	 */
	public static GImage[]		m_tImg 			= new GImage[ E_LOGO_CNT ];
	public static int			m_nAniState;
	public static int			m_nFrame;
	public static int			m_nLogoAlpha;
	
	public static float			m_fChaAlpha;
	public static int			m_nChaIdx;

	public static boolean		m_nEndDraw;
	public static boolean		m_nFoorFin;
	
	public static boolean		m_bStartDraw;
	public static boolean		m_bNxtFloor;
	
	public static boolean		m_bAniEnd;
	public static boolean		m_nPrvFloor;
	
	public static TAni			m_ptAni;

	
	// MoreGame
	public static boolean		m_bMoreGameFirst	= false;
	public static boolean		m_bMoreGameLoad		= false;
	
	
    public static void CCompanyLogo_DataInit()
	{
		for (int i = 0; i < E_LOGO_CNT; i++)
			 m_tImg[i] = new GImage();
	}

	public static void AniImageSetting( TAni pAni ) 		
 	{ 
		m_ptAni = pAni; 		
 	}

 	/**
 	 * Each info[i].Page indexes ptSpt, so info needs at least E_LOGO_CNT entries and every Page
 	 * must be a valid sprite index.
 	 */
 	public static void ImageSetting( TSprite[] ptSpt, GImageNum[] info)
 	{
 		for (int i = 0; i < E_LOGO_CNT; i++) 
 		{
 			m_tImg[i].ptSpr	= ptSpt[ info[i].Page ];
 			m_tImg[i].ID	= info[i].ID;
 		}
 	}

	// 초기화
	public static void Init() 
	{
		m_nAniState		= E_LOGO_FONT;
		m_nFrame		= 0;
		m_nLogoAlpha	= 0;
	
		m_fChaAlpha		= 0;
		m_nChaIdx		= 0;
		m_nEndDraw		= false;
		m_nFoorFin		= false;
	
		m_bStartDraw	= false;
		m_bNxtFloor		= false;
		
		m_bAniEnd		= false;
		
		
		// Once m_bMoreGameFirst is set, a later Init call resets the animation but does not load
		// the banner again.
		if (!m_bMoreGameFirst)
		{
			if( TDefine._GAME_LANGUAGE == TDefine._GAME_ENG )
			{
				m_bMoreGameLoad	= TMoreGame.Init(	R.drawable.spr_ninja,
													R.drawable.spr_moregame1e,
													R.drawable.spr_moregame2e,
													R.drawable.spr_moregame3e,
													R.drawable.dat_popbannerlinke,
													true);
			}
			else
			{
				m_bMoreGameLoad	= TMoreGame.Init(	R.drawable.spr_ninja,
													R.drawable.spr_moregame1,
													R.drawable.spr_moregame2,
													R.drawable.spr_moregame3,
													R.drawable.dat_popbannerlink,
													true);
			}
			
			m_bMoreGameFirst= true;
		}
		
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
		m_nEndDraw		= true;
	}
	
	public static boolean GetEnd() {
		return m_nFoorFin;
	}
	
	public static boolean NextFloor() {
		// The flag is read and cleared in one call, so the completion set in phase 5 is reported
		// exactly once.
		boolean nRet = m_bNxtFloor;
		m_bNxtFloor = false;
		
		return nRet;
	}
	//전 배경 검색
	public static int BackGroundFloor() {
		// States 3 to 5 are the logo-fade phases, with the title behind; states 0 to 2 have nothing.
		if (m_nAniState > 2)	return App_Header.E_MOFF_TITLE;
		else					return App_Header.E_MOFF_NONE;
	}
	
	public static void Input() {
		if (m_bStartDraw || !m_nEndDraw) 	return;
	}
	
	void End_Updata() {
	}
	
	public static void Updata()
	{
		// The phases wait while the banner is up, because Draw clears m_bMoreGameLoad only after
		// TMoreGame.Put returns true.
		if (!m_bMoreGameLoad)
		{
			switch( m_nAniState )
			{
				case 0: // 알파값 & 라이터 애니메이션(총)(총알)
					// Integer division gives 17 per frame, and 15 frames reach exactly 255.
					m_fChaAlpha += ( 255 / 15 );
					if (m_fChaAlpha > 255)
						m_fChaAlpha = 255;
	
					m_nLogoAlpha += ( 255 / 15 );
					if (m_nLogoAlpha > 255)
						m_nLogoAlpha = 255;
	
					m_nFrame++;
	
					if( m_nFrame >= 15 )
					{
						m_fChaAlpha		= 255;
						m_nLogoAlpha	= 255;
	
						m_nFrame = 0;						
						m_nAniState++;					
					}
					break;
				case 1: // 1초 쉼
					m_nFrame++;
					// Cycles frames 0 to 5, one step every 5 ticks; for example, tick 12 gives
					// (12/5)%6 = 2.
					m_nChaIdx = (m_nFrame/5)%6;
					
					if( m_nFrame >= 30 )
					{
						m_nChaIdx = 5;
	
						m_nFrame = 0;						
						m_nAniState++;					
					}	
					break;
				case 2: // 알파값 애니메이션(총)
					// 255/7 is 36, and seven steps leave 3, so the final assignment below forces
					// alpha to 0.
					m_fChaAlpha -= ( 255 / 7 );
					if (m_fChaAlpha < 0)
						m_fChaAlpha = 0;
	
					m_nFrame++;
	
					if( m_nFrame >= 7 )
					{
						m_fChaAlpha		= 0;
	
						m_nFrame = 0;
						m_nAniState++;					
					}
					break;
				case 3: // 알파값 애니메이션(로고)
					// Float division gives 6.375 per frame, so the alpha rises smoothly over 40
					// frames instead of dropping remainders.
					m_fChaAlpha += ( 255.0f / 40 );
					if (m_fChaAlpha > 255)
						m_fChaAlpha = 255;
	
					m_nChaIdx = 6;
	
					m_nFrame++;
	
					if( m_nFrame >= 40 )
					{
						m_fChaAlpha	= 255;
	
						m_nFrame = 0;
						m_nAniState++;					
					}	
					break;
				case 4: // 쉼
					m_nChaIdx = 6;
					m_nFrame++;
	
					if( m_nFrame >= 20 )
					{
						m_fChaAlpha	= 255;
	
						m_nFrame = 0;
						m_nAniState++;					
					}	
					break;
				case 5: // 알파값 애니메이션(로고)
					// Each step takes 63, and four steps leave 3, which the end-of-phase
					// assignment zeroes.
					m_fChaAlpha -= ( 255 / 4 );
					if (m_fChaAlpha < 0)
						m_fChaAlpha = 0;
	
					m_nLogoAlpha -= ( 255 / 4 );
					if (m_nLogoAlpha < 0)
						m_nLogoAlpha = 0;
	
					m_nFrame++;
	
					if( m_nFrame >= 4 )
					{
						m_fChaAlpha		= 0;
						m_nLogoAlpha	= 0;
	
						m_nFrame		= 0;
						// Returning to phase 0 loops the sequence, and m_bNxtFloor tells the
						// caller to move on.
						m_nAniState		= E_LOGO_FONT;
	
						m_bNxtFloor		= true;
					}	
					break;
			}
		}
	}

	public static void Draw() 
	{
		// MoreGame 초기화
		if( m_bMoreGameLoad == true )
		{
			if( TMoreGame.Put() == true )
			{
				TMoreGame.Release();
				
				m_bMoreGameLoad = false;
			}
		}
		else
		{
			// Phase 0 fills opaque white; later phases use m_nLogoAlpha, so the fill fades out in
			// phase 5.
			if( m_nAniState == E_LOGO_FONT ) 
			{
				TDraw.Fill( TSystem.RGBAToColor(255, 255, 255, 255) );
			}
			else
			{
				TDraw.Fill( TSystem.RGBAToColor(255, 255, 255, m_nLogoAlpha) );
			}
			
			// The float alpha is truncated to int for the colour, and m_nChaIdx picks the frame
			// set by the current phase.
			m_ptAni.PutFrame(250, 128, 0, m_nChaIdx, TSystem.RGBAToColor(255, 255, 255, (int)m_fChaAlpha),  1.0f, 0.0f);
	
			SunUtil.GImageDraw( m_tImg[E_LOGO_FONT], 98, 152,  TSystem.RGBAToColor(255, 255, 255, m_nLogoAlpha) , 1.0f, 0.0f);
		}
		
	}
}

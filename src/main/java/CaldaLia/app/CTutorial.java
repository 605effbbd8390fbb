/*
 * Shows one tutorial at a time as a popup held in static fields. Set opens tutorial m_Off at page
 * 0. Updata scales it in, and after UnSet scales it back out. Input turns pages or starts the
 * close, and Draw renders the current page at scale m_fRate. Draw needs an Updata call before it
 * each frame, because it renders only while m_bDrawin is set and then clears that flag.
 */
package CaldaLia.app;

import engine.app.TAni;
import engine.app.TInput;
import engine.app.TSystem;

public class CTutorial {
	
	public final static int _TUTORIAL_MAXFRAME = 10;
	
	public static boolean m_bDraw;
	public static boolean m_bSet;
	public static float m_fRate;
	public static int m_Off;
	public static int m_nSel;
	public static int m_nFrame;
	public static boolean m_bDrawin;
	
	//튜토리얼별 페이지 프레임 번호
	public static int[][] gntutorialPage = {
		{ 0, 2, 3, 0, 0 },
		{ 0, 1, 0, 0, 0 },
		{ 0, 4, 5, 0, 0 },
	};
	public static int[] gntutorialPageCnt = {
		3, 2, 3
	};
	
	public static boolean[] m_nSave =new boolean[10]; 
	
	public static TAni m_tAni;
	
	public static void CTutorial_DataInit() {
		m_bDraw =false;
		m_bSet =true;
		for( int ii = 0 ; ii <10 ; ii++ )
		{
			m_nSave[ii] =false; 
		}
	}
	public static void LoadImage()
	{
		m_tAni =new TAni();
		m_tAni.Load_Ani(0,0, R.drawable.anx_tutorial);
	}
	public static void Set(int _nSel )
	{
		// A non-zero tutorial opens only once until CTutorial_DataInit clears m_nSave; index 0 can
		// reopen every time.
		if(     (_nSel != 0) && (m_nSave[_nSel] != false )  )			return ;
		if(m_bDraw==true)	return ;
		
		m_nSave[_nSel] =true; 
		m_Off =_nSel;
		m_nSel =0;
		m_bDraw =true;
		m_bDrawin =false;
		m_fRate =0.0f;
		m_nFrame =0;
		m_bSet =true;
	}
	public static void Input()
	{
		if(	TInput.IsPush(  0, 136, 6, 61,64)==true )
		{
			// Adding the page count keeps the value non-negative before the modulo: with 3 pages,
			// page 0 steps back to (0+3-1)%3 = 2.
			m_nSel = (m_nSel+gntutorialPageCnt[m_Off ]-1 )%gntutorialPageCnt[m_Off ];
			SunUtil.SoundPlay(CDefine._ESOUND_PAGE, false );
		}
		if(	TInput.IsPush(  0, 290, 6, 61,64)	==true ) 
		{
			m_nSel = (m_nSel+gntutorialPageCnt[m_Off ]+1 )%gntutorialPageCnt[m_Off ];
			SunUtil.SoundPlay(CDefine._ESOUND_PAGE, false );
		}
		if(	TInput.IsPush(  0, 415, 17, 52 ,43) )
		{
			SunUtil.SoundPlay(CDefine._ESOUND_PAGE, false );
			UnSet(); 
		}
	}
	public static boolean Get()
	{
		if(		m_bDraw ==false )				return true;
		return false ;
	}
	public static boolean Updata()
	{
		boolean ret = true ;
		if( m_bDraw ==true )
		{
			m_bDrawin =true;
			if( m_bSet==true)
			{

				// The rate is taken before the frame steps, so opening shows 0.0, 0.1 and so on,
				// and holds at 1.0 once the frame is clamped at 10.
				m_fRate =m_nFrame*1.0f/_TUTORIAL_MAXFRAME;
				if(m_fRate >=1.0f)	m_fRate =1.0f;
				 
				m_nFrame++;
				if( m_nFrame >=_TUTORIAL_MAXFRAME  )			m_nFrame =_TUTORIAL_MAXFRAME;
			}
			else
			{				
				
				// Closing counts down from the held frame. At frame 1 the rate is 0.1, and the
				// decrement to 0 clears m_bDraw, so Draw never renders a zero-scale page.
				m_fRate =m_nFrame*1.0f/_TUTORIAL_MAXFRAME;
				if(m_fRate <=0.0f)	m_fRate =0.0f;
					
				m_nFrame--;
				if( m_nFrame <=0 )
				{
					m_bDraw =false;
					m_nFrame =0;	
				}
				
			}
			ret = false;
		}
		
		return ret;
		
	}
	public static void Draw()
	{
		if( m_bDraw && m_bDrawin )
		{		
			m_tAni.PutFrame(CDefine.gnScreenSize_W/2, CDefine.gnScreenSize_H/2, gntutorialPage[m_Off][m_nSel] ,0 ,TSystem.RGBAToColor(0xff, 0xff, 0xff, 0xff) ,m_fRate ,0.0f );
			m_bDrawin =false;
		}
	}
	public static void UnSet()
	{
		// This only starts the shrink-out. m_bDraw stays true, and Set stays blocked, until Updata
		// counts the frame down to 0.
		m_bSet =false;
	}
	public static void Release()
	{
		if(	m_tAni  !=null )		m_tAni.Delete();
		m_tAni =null;
	}
	
}

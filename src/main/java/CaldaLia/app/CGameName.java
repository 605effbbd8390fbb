/*
 * Turns an experience total into a level banner: set looks up the level, the progress within it
 * and the size of the next step from the cumulative thresholds in ret_exp, and Updata both
 * animates and draws the banner. The banner moves 5 per call between a height of -80 and 0, in
 * while shown and out after hidden, and a NEW badge fades in over 10 frames when set reports a
 * higher level than before. ImageSetting must fill m_tImg before Updata draws anything.
 */
package CaldaLia.app;

import engine.app.SArea;
import engine.app.TDefine;
import engine.app.TSprite;
import engine.app.TSystem;

public class CGameName
{
	public static boolean 	m_bNew;
	
	public static int		m_nLv;
	public static int	    m_nHeight;
	public static int      m_nExp;
	public static int      m_nFrame;
	public static int      m_nNextExp;
	
	public static boolean  m_bDraw;
	public static boolean  m_bHidden;
	
	public static final int E_BAR0=28;
	public static final int E_BAR1=29;
	
	public static final int E_EXPBAR0 = 26;
	public static final int E_EXPBAR1 = 25;
	
	public static final int EndLv=25;
	
	public static final int E_NAME00=0;
	public static final int E_NAME01=1;
	public static final int E_NAME02=2;
	public static final int E_NAME03=3;
	public static final int E_NAME04=4;
	public static final int E_NAME05=5;
	public static final int E_NAME06=6;
	public static final int E_NAME07=7;
	public static final int E_NAME08=8;
	public static final int E_NAME09=9;
	public static final int E_NAME10=10;
	public static final int E_NAME11=11;
	public static final int E_NAME12=12;
	public static final int E_NAME13=13;
	public static final int E_NAME14=14;
	public static final int E_NAME15=15;
	public static final int E_NAME16=16;
	public static final int E_NAME17=17;
	public static final int E_NAME18=18;
	public static final int E_NAME19=19;
	public static final int E_NAME20=20;
	public static final int E_NAME21=21;
	public static final int E_NAME22=22;
	public static final int E_NAME23=23;
	public static final int E_NEW=27;
	public static final int E_NAME24=24;
	
	
	public static final int E_IMG_CNT=30;//이름 25개 + 경험치바, NEW, 바 이미지
	/**
	 * Cumulative thresholds: level i covers exp from ret_exp[i] up to but not including
	 * ret_exp[i+1]. For example, exp 1000 gives level 4, with 200 earned of a 400 step.
	 */
	public static int ret_exp[]={0,200,400,800,1200,1800,2400,3200,4000,5000,6000,7200,8400,9800,11200,12800,14400,16200,18000,20000,22000,24200,26400,28800,31200};
	/**
	 * Indices 0 to 24 are level name images drawn directly by m_nLv, and 25 to 29 are the bar and
	 * NEW images. All of them use one sprite, and each ID equals its index.
	 */
	public static GImage[] m_tImg=new GImage[E_IMG_CNT];
	public static void ImageSetting(TSprite pSpr) 
	{
		for(int i=0;i<E_IMG_CNT;i++)
		{	
			m_tImg[i]=new GImage();
			m_tImg[i].ptSpr=pSpr;
			m_tImg[i].ID=i;
		}
		
		
	}
	
	static public void Init()
	{
		m_bNew=false;
		m_nHeight=-80;
		m_bDraw=false;
		m_bHidden=false;
		m_nFrame=0;
	}
	
	/**
	 * Rib is 1, so the divisions leave the thresholds unchanged.
	 */
	static public void set(int exp)
	{
        m_bDraw=true;
		int Rib=1;
		
        m_bHidden=false;
		
        m_nHeight=-80;
        
        for(int i=0;i<EndLv;i++)
        {
        	
        	// This is reached only when exp is at least 31200, giving top level 24 while m_nExp
        	// and m_nNextExp keep their old values, since Updata draws a full bar at this level.
        	if(i==EndLv-1)
        	{
        		if(m_nNextExp!=0)
        		{
        			if(i>m_nLv)
            		{
            			m_bNew=true;
            			m_nFrame=0;
            		}
            		else m_bNew=false;
        		}
        		m_nLv=i;
        		TSystem.Debug("","LV : "+m_nLv);
        		break;
        	}
        	if((exp-ret_exp[i+1]/Rib)<0)
            {
        		// On the first set, with m_nNextExp still 0, no NEW badge is raised. After that a
        		// badge appears only when the level rose.
        		if(m_nNextExp!=0)
        		{
        			if(i>m_nLv)
            		{
            			m_bNew=true;
            			m_nFrame=0;
            		}
            		else m_bNew=false;
        		}
                m_nLv=i;
                m_nExp=exp-ret_exp[i]/Rib;
                
                m_nNextExp=ret_exp[i+1]/Rib-ret_exp[i]/Rib;
                
                TSystem.Debug("","LV : "+m_nLv);
                break;
            }
        }
	}
	
	/**
	 * Only starts the slide-out when the banner is shown, so repeated calls change nothing.
	 */
	static public void hidden()
	{
        if(m_bDraw)
        {
        	m_bDraw=false;
            m_bHidden=true;
        }
		
	}

	static public void Updata()
	{
		if(true==m_bDraw || true==m_bHidden)
		{
            if(true==m_bDraw)
            {
                m_nHeight+=5;
                if(m_nHeight>=0)
                {
                    m_nHeight=0;
                    
                    if(m_bNew)
                    {
                    	// The badge counter climbs to 10 only once the banner is fully in, and on
                    	// hiding it counts back to 0 before m_bNew clears.
                    	if(m_nFrame==10) m_nFrame = 10;
                    	else m_nFrame++;   
                    }
                }
            }
            if(true==m_bHidden)
            {
            	if(m_bNew)
            	{
            		
            		if(m_nFrame==0) 
            		{
            			m_nFrame = 0;
            			m_bNew=false;
            		}
            		else m_nFrame--; 
            		
            	}
            	
                m_nHeight-=5;
                if(m_nHeight<= -80)
                {
                    m_nHeight=-80;
                    m_bHidden=false;
                }
            }
            
            
            SArea tArea = new SArea();
            
			tArea.Left=0;
			tArea.Top=0;
			
			// The filled width scales with progress, for example a 200-wide bar with 200 of 400
			// earned draws 100. The top level skips the division and draws the full width.
			if(m_nLv==EndLv-1)
				tArea.Width=SunUtil.GetGImageSize(m_tImg[E_EXPBAR1]).cx;
			else
				tArea.Width=(SunUtil.GetGImageSize(m_tImg[E_EXPBAR1]).cx*m_nExp)/m_nNextExp;
			
			tArea.Height=SunUtil.GetGImageSize(m_tImg[E_EXPBAR1]).cy;
			
			
            SunUtil.GImageDraw(m_tImg[E_EXPBAR0], 96,251-m_nHeight);
            m_tImg[E_EXPBAR1].ptSpr.PutArea(169.0f, 270-m_nHeight, E_EXPBAR1, tArea, TSystem.RGBAToColor(255,255,255,255), 0);
            // The end caps follow the fill edge and are omitted at the top level.
            if(m_nLv!=EndLv-1)
            {
	            SunUtil.GImageDraw(m_tImg[E_BAR0], tArea.Width+169, 267-m_nHeight,TSystem.RGBAToColor(255,255,255,255), 1.0f,0.0f, TDefine.ALIGN_TOP);
	            SunUtil.GImageDraw(m_tImg[E_BAR1], tArea.Width+169, 243-m_nHeight,TSystem.RGBAToColor(255,255,255,255), 1.0f,0.0f, TDefine.ALIGN_TOP);
            }
            SunUtil.GImageDraw(m_tImg[m_nLv], 266,286-m_nHeight,TSystem.RGBAToColor(255,255,255,255),1.0f, 0.0f, TDefine.ALIGN_CENTER);
            if(m_bNew)
            {
	            // Alpha rises 25.5 per frame in integer steps, for example frame 4 gives 102.
	            int nAlpha = m_nFrame*255/10;
	            if(nAlpha>255) nAlpha = 255;
	        	if(nAlpha<0) nAlpha = 0;
	            SunUtil.GImageDraw(m_tImg[E_NEW], 83, 224-m_nHeight,TSystem.RGBAToColor(255,255,255,nAlpha),1.0f, 0.0f);
            }
		}
	}
	

}

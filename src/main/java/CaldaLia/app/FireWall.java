/*
 * Runs a wall of fire that closes in on the player unless each footstep pushes it back. Every
 * method does nothing in the time-attack mode. FireWall_DataInit must first create the image and
 * flame objects. Then, for each round, Init loads the ranges and speed from CGameData and
 * ImageSetting binds the sprites. SetFirewallPoint moves the target distance m_nDist after each
 * step. Updata eases the shown distance m_nNowDist toward it, pulses the breathing alpha and
 * advances the flame particles. Draw0 tiles the back wall and fire along a diagonal and Draw1
 * draws the flame rows along a similar diagonal, all from shared static state.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.SIZE;
import engine.app.TBGM;
import engine.app.TSprite;
import engine.app.TSystem;

class FireWall {

	public static final float _FIREWALL_DIST = 180.0f;
	/**
	 * Loaded from nFireMoveRange; it is the pixel offset the wall gains as m_nNowDist falls from
	 * m_nDistGap to 0.
	 */
	public static float m_fFirewallDist;// 推进的最长距离
	public static final int _FIREWALL_STARTPT = -200; //初始位置
	/**
	 * Loaded from nFireStartPosition and subtracted, times 100, from the screen x in both draw
	 * methods.
	 */
	public static int m_nFirewallStartPt; 

	/**
	 * Distance deltas for step results 0 to 4, copied from CGameData in Init and added by
	 * SetFirewallPoint.
	 */
	public static int[] m_nFirewallRange = new int[5];

	// 火焰各阶段的帧数
	public static final int _FIRE_ANI2_MAXFRM = 12;
	public static final int _FIRE_ANI3_MAXFRM = 8;
	public static final int _FIRE_ANI4_MAXFRM = 8;
	public static final int _FIRE_ANI5_MAXFRM = 30;
	public static final int _FIRE_WRATE_ANI_TOTALFRM = 58;

	/**
	 * Flame images sit after the _FIRE_IMG_CNT wall images in the info array.
	 */
	public static final int _TFireFire_IMGCNT = 3;
	/**
	 * One row of flames per diagonal tile in Draw1, so Draw1 must never draw more than this many
	 * tiles.
	 */
	public static final int _TFireFire_MAXCNT0 = 7;
	public static final int _TFireFire_MAXCNT1 = 5;

	public static int m_nGameType;
	public static final int _FIRE_IMG_0 = 0;  // 火焰背景
	public static final int _FIRE_IMG_1 = 1;  // 火焰的下端有呼吸效果
	public static final int _FIRE_IMG_3 = 2;  // 背景墙
	public static final int _FIRE_IMG_CNT = 3; // 上面图片的数量
	/**
	 * FireWall_DataInit fills only the first _FIRE_IMG_CNT entries; the flame images live in each
	 * TFireFire's tImage.
	 */
	public static GImage[] m_tImage = new GImage[_FIRE_IMG_CNT + _TFireFire_IMGCNT];

	
	/**
	 * Upper bound of m_nDist and divisor of the draw offset: with m_fFirewallDist 180, an
	 * m_nNowDist of 100 gives offset 0 and 40 gives 180*60/100 = 108.
	 */
	public static float m_nDistGap;
	public static float m_nDist;// 火墙距离，踩踏时按 m_nFirewallRange 增减
	public static float m_nNowDist;// 当前显示的距离，逐步逼近 m_nDist
	/**
	 * Alpha of the breathing image, moving 6 per Updata between 0 and 255; m_bFrameUpDown holds
	 * the direction.
	 */
	public static float m_fFrame;
	public static boolean m_bFrameUpDown;
	/**
	 * Set by Draw0 once the wall has passed the right screen edge, and cleared only by Init.
	 */
	public static boolean m_bGameOver;
	public static boolean m_bDead;

	/**
	 * Tile step in image pixels before scaling; Draw0 steps one pixel less on each axis.
	 */
	public static SIZE m_szImgGap = new SIZE();
	public static float m_fRate;// 火墙绘制的缩放比例

	public static float m_fSpdRate;// 火墙移动速度
	/**
	 * nFireMoveSpeed / 100, so 200 gives 2.0 and a step of 0.5 per Updata.
	 */
	public static float m_fFirewallDefaultSpeed;

	// 创建图片和火焰对象
	public static void FireWall_DataInit()
	{
		// Must run before Init and ImageSetting, which dereference these objects.
		for(int i = 0; i < _FIRE_IMG_CNT; i++)
			m_tImage[_FIRE_IMG_0 + i] = new GImage();
		
        for ( int x=0; x<_TFireFire_MAXCNT0; x++ )
            for ( int y=0; y<_TFireFire_MAXCNT1; y++ )
                m_tFire[x][y] = new TFireFire();
	}
	
	// 每局开始时初始化
	public static void Init( int nGameType )
	{
		m_nGameType = nGameType;
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

        // All three distances start equal, so the wall begins at draw offset 0.
        m_nDistGap			= 100.0f;
        m_nDist				= 100.0f;
        m_nNowDist			= 100.0f;
        m_fFrame			= 0.0f;
        m_bFrameUpDown		= true;
        m_szImgGap.cx		= 40;
        m_szImgGap.cy		= 160;
        m_fRate				= 2.0f;
        m_fSpdRate			= 1.0f;
        m_bGameOver			= false;
        m_bDead				= false;
        m_nFireFrame		= 0;

        // Every flame slot is cleared so no particle carries over into the new round.
        for ( int i=0; i<_TFireFire_MAXCNT0; i++ )
        {
            for ( int z=0; z<_TFireFire_MAXCNT1; z++ )
            {
                m_tFire[i][z].Unset();
                m_tFire[i][z].bDraw		= false;
                m_tFire[i][z].nFrame	= 0;
                m_tFire[i][z].nAlpha	= 0;
                m_tFire[i][z].fHRate	= 0.0f;
                m_tFire[i][z].fWRate	= 0.0f;
                m_tFire[i][z].nState 	= 0;
                m_tFire[i][z].tPosition.x = 0;
                m_tFire[i][z].tPosition.y = 0;
            }
        }

        for ( int idx=0; idx<5; idx++ )
        {
            m_nFirewallRange[idx] = CGameData.gtChangeMode.nFireRange[idx];
        }
        m_fFirewallDist = CGameData.gtTotalMode.nFireMoveRange;
        m_nFirewallStartPt = CGameData.gtTotalMode.nFireStartPosition;
        m_fFirewallDefaultSpeed = CGameData.gtTotalMode.nFireMoveSpeed / 100.0f;
        m_fSpdRate = m_fFirewallDefaultSpeed;
	}

	// 设置图片
	public static void ImageSetting( TSprite[] ptSpt, GImageNum[] info )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

        int i;
        // The first _FIRE_IMG_CNT info entries are the wall images; Page indexes ptSpt.
        for ( i=0; i<_FIRE_IMG_CNT; i++ )
        {
            m_tImage[_FIRE_IMG_0+i].ptSpr	= ptSpt[info[_FIRE_IMG_0+i].Page];
            m_tImage[_FIRE_IMG_0+i].ID		= info[_FIRE_IMG_0+i].ID;
        }

        FireFireImageSetting( ptSpt, info );
	}

	// 根据踩踏结果调整火墙距离
	public static void SetFirewallPoint( int nSelect, int FootHoldidx )
	{
		if( m_nGameType	== App_Header.E_GOFF_TIMEATTACT )
			return;

		// Foothold 0 leaves the distance unchanged.
		if( FootHoldidx == 0 )
			return;

        // A result of 0 to 4 adds that range entry, e.g. 100 + (-30) = 70; any other value adds
        // nothing.
        switch( nSelect )
        {
        case 0:
            m_nDist += m_nFirewallRange[0];
            break;
        case 1:
            m_nDist += m_nFirewallRange[1];
            break;
        case 2:
            m_nDist	+= m_nFirewallRange[2];
            break;
        case 3:
            m_nDist	+= m_nFirewallRange[3];
            break;
        case 4:
            m_nDist	+= m_nFirewallRange[4];
            break;
        default:
            m_nDist	+= 0.0f;
            break;
        }
        
        // 火墙追上角色
        if ( m_nDist <= 0 )
        {
            m_bDead	= true;
            m_nDist	= 0.0f;
            TBGM.Stop();
            SunUtil.SoundPlay( CDefine._ESOUND_Fire02, false ); 
        }

        // Pushing back cannot pass the start: 90 + 30 gives 100, not 120.
        if ( m_nDist > m_nDistGap )
            m_nDist	= m_nDistGap;
	}

	public static int rect_w = 0;
	public static void Updata()
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

		// This runs on every call while m_nDist is at or below 0, so after death the target stays
		// at -1000. Speed then grows by a third of the default each frame, and the wall
		// accelerates right until Draw0 reports game over.
		if ( m_nDist <= 0.0f )
        {
			m_nDist = -1000.0f;
			m_fSpdRate += m_fFirewallDefaultSpeed / 3;
        }

		// Steps a quarter of the speed and stops at the target without overshoot: 70 toward 100 at
		// speed 1.0 gives 70.25.
		if ( m_nNowDist < m_nDist )
		{
			m_nNowDist += m_fSpdRate / 4;
	        if ( m_nNowDist >= m_nDist )
	            m_nNowDist = m_nDist;
		}
		else if ( m_nNowDist > m_nDist )
		{
			 m_nNowDist -= m_fSpdRate / 4;
	        if ( m_nNowDist <= m_nDist )
	            m_nNowDist = m_nDist;	        
		}
         
        if ( m_bFrameUpDown == true )
        {
            m_fFrame += 6.0f;
        }
        else
        {
            m_fFrame -= 6.0f;
        }

        // Clamping and reversing at the ends makes the alpha a triangle wave.
        if ( m_fFrame > 255.0f )
        {
            m_bFrameUpDown	= false;
            m_fFrame = 255.0f;
        }
        else if ( m_fFrame < 0.0f )
        {
            m_bFrameUpDown = true;
            m_fFrame = 0.0f;
        }

        Fire_Updata();
	}
	
	public static void Draw0( POINT tScreenPt, float rate )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

		// Works on a copy so the caller's point is not moved.
		POINT		pt = new POINT();
        POINT		_tScreenPt = new POINT();
        _tScreenPt.x = tScreenPt.x;
        _tScreenPt.y = tScreenPt.y; 
		  
        // Enough tiles to cover the background height at a step of (cy-1)*m_fRate, plus one for
        // the remainder: a height of 1000 gives 1000/318 = 3, then 4.
        int nCnt = (int) ((CDefine.gnBGSizeH / ((m_szImgGap.cy-1) * m_fRate)));   
         
        float fRate	= m_fRate * rate;  
         
        nCnt++; 
          
        // Screen coordinates are in hundredths of a pixel (divided by 100 below); the shift puts
        // the start of the diagonal left by the whole tile run less the start point.
        _tScreenPt.x += (((m_szImgGap.cx-1)*nCnt*100.0f) - m_nFirewallStartPt*100.0f);    

		int nDist =(int)((m_fFirewallDist*(m_nDistGap-m_nNowDist))/m_nDistGap);
         int i;
        for ( i=0; i<nCnt; i++ )
        {
			pt.x = (int) ((-_tScreenPt.x/100.0f)*rate + ((m_szImgGap.cx-1) * i * fRate) + nDist);
            pt.y = (int) ((-_tScreenPt.y/100.0f)*rate + ((m_szImgGap.cy-1) *i* fRate )); 
            // The wall width is trimmed (128 becomes 126, others lose 1), so neighbouring tiles
            // overlap.
            SIZE sz=SunUtil.GetGImageSize(m_tImage[_FIRE_IMG_3]);
            if( sz.cx == 128 )
            {
            	sz.cx = 127;
            }
             sz.cx--;
             	
			// 背景墙向左横向平铺
			int nCnt1;
			if(pt.x+sz.cx<=0)
				nCnt1=0;
			else
				nCnt1= pt.x/sz.cx+1;
        	pt.x-=(sz.cx*(nCnt1));	
             for(int j=-1;j<nCnt1;j++)
             {
            	 int px = pt.x + (sz.cx*j);
            	 SunUtil.GImageDraw(  m_tImage[_FIRE_IMG_3], px, pt.y, TSystem.RGBAToColor( 255, 255, 255, 255 ), fRate, 0 );
             }
        }
        // A second pass draws the fire backdrop over the walls, then the breathing overlay offset
        // by (11, 3) image pixels at alpha m_fFrame.
        for( i=0; i<nCnt; i++ )
        {
        	pt.x = (int) ((-_tScreenPt.x/100.0f)*rate   + ((m_szImgGap.cx-1) * i * fRate )+ nDist);
        	pt.y = (int) ((-_tScreenPt.y/100.0f)*rate + ((m_szImgGap.cy-1) * i * fRate )); 

             SunUtil.GImageDraw(  m_tImage[_FIRE_IMG_0], pt.x, pt.y,   TSystem.RGBAToColor( 255, 255, 255, 255 ), fRate, 0 );
             SunUtil.GImageDraw(  m_tImage[_FIRE_IMG_1], (int)(pt.x+11*fRate), (int)(pt.y+3*fRate), TSystem.RGBAToColor( 255, 255, 255, (int)m_fFrame ), fRate, 0 );
         }
         
         // Left edge of the first tile; once it is past the screen width, the whole wall has left
         // the screen.
         pt.x = (int) ((-_tScreenPt.x/100.0f)*rate  -SunUtil.GetGImageSize(m_tImage[_FIRE_IMG_0]).cx*fRate + nDist);
         if ( pt.x > CDefine.gnScreenSize_W )
            m_bGameOver	= true;
	}
	
	public static void Draw1( POINT tScreenPt, float rate )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

		
		POINT		pt = new POINT();
        POINT		_tScreenPt = new POINT();
        _tScreenPt.x = tScreenPt.x;
        _tScreenPt.y = tScreenPt.y; 
		
        // Uses the full cx and cy step, unlike Draw0.
        int nCnt = (int) ((CDefine.gnBGSizeH / (m_szImgGap.cy * m_fRate)));   
         
        float fRate	= m_fRate * rate;  
         
        nCnt++; 
         
        _tScreenPt.x += (m_szImgGap.cx*nCnt*100.0f - m_nFirewallStartPt*100.0f);
        int nDist =(int)(( (m_fFirewallDist)*(m_nDistGap-m_nNowDist) )/m_nDistGap);
         
        for ( int i=0; i<nCnt; i++ )
         {
 			pt.x = (int) ((-_tScreenPt.x/100.0f)*rate + (m_szImgGap.cx * i * fRate)+nDist);
            pt.y = (int) ((-_tScreenPt.y/100.0f)*rate + (m_szImgGap.cy * i * fRate)); 
            // Tile i draws the flames of row m_tFire[i].
            Fire_Draw( i, pt, rate );
         }
	}

	public static boolean GetGameOver()
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return false;

		return m_bGameOver;
	}

	public static boolean GetCharaterDead()
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return false;

		return m_bDead;
	}

	// 火
	public static TFireFire[][] m_tFire = new TFireFire[_TFireFire_MAXCNT0][_TFireFire_MAXCNT1];  

    // 火焰出现的位置 (x, y)
    public static int[] SetFireFire_pxy = new int[]
    {
    	15,   0,
        18,  20,
        16,  40,
        15,  60,
        22,  80,
        41, 100,
        48, 120,
        54, 140
    };
	/**
	 * Drives spawn timing in Fire_Updata and wraps to 0 after 128000.
	 */
	public static int m_nFireFrame;// 火焰动画帧计数
	
	
	// 设置火焰图片
	public static void FireFireImageSetting( TSprite[] ptSpt, GImageNum[] info )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

        // Each slot gets the flame images from the info entries after the wall images.
        for ( int x=0; x<_TFireFire_MAXCNT0; x++ )
        {
            for ( int y=0; y<_TFireFire_MAXCNT1; y++ )
            {
                m_tFire[x][y].Unset();
                for ( int z=0; z<_TFireFire_IMGCNT; z++ )
                {
                    m_tFire[x][y].tImage[z].ptSpr	= ptSpt[info[_FIRE_IMG_CNT + z].Page];
                    m_tFire[x][y].tImage[z].ID		= info[_FIRE_IMG_CNT + z].ID;
                }
            }
        } 
	}

	public static void SetFireFire( TFireFire[] ptFire )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;
 
        // Starts only the first idle even slot (0, 2 or 4) and at most one per call; if all are
        // busy, nothing happens.
        for ( int y=0; y<_TFireFire_MAXCNT1; y+=2 ) 
        { 
            if ( ptFire[y].bDraw )
                continue;

            ptFire[y].nFrame		= 0;
            ptFire[y].nAlpha		= 0;
            ptFire[y].fHRate		= 0.0f;
            // A negative width rate makes the flame start narrow (scale 0.3 of normal).
            ptFire[y].fWRate		= -0.7f;
            ptFire[y].nImgIdx		= SunUtil.Random(_TFireFire_IMGCNT);
            ptFire[y].bDraw			= true;
            int idx = SunUtil.Random(8);  
            ptFire[y].tPosition.y	= SetFireFire_pxy[(idx)*2+1];
            ptFire[y].tPosition.x	= SetFireFire_pxy[(idx)*2+0];

            // State 1 enters the grow stage (case 2 in Fire_FireUpdata).
            ptFire[y].nState		= 1;
            return;
        }
	}
	
	// 每个火焰的更新
	public static void Fire_FireUpdata( TFireFire ptFire )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

        if ( ptFire.bDraw == false )    // 未绘制的火焰跳过
            return;

        // nState 1 to 4 map to cases 2 to 5; idle state 0 falls to default. The stages run 12, 8,
        // 8 and 30 frames, and the width grows by the same step in every stage.
        switch ( ptFire.nState+1 )      // 按绘制状态处理
        {
            default:
                break;
        
            case 2:
                 // Height reaches its 0.3 cap on frame 12, and alpha hits 255 on frame 8 (33*8 =
                 // 264, clamped).
                 ptFire.fHRate += 0.025f;
                if ( ptFire.fHRate > 0.3f )
                    ptFire.fHRate = 0.3f;

                ptFire.nAlpha += 33;
                if ( ptFire.nAlpha > 255 )
                    ptFire.nAlpha = 255;

                ptFire.fWRate += 0.027586207f;

                ptFire.nFrame++;

                if ( ptFire.nFrame >= _FIRE_ANI2_MAXFRM )
                {
                    ptFire.nState++;
                    ptFire.nFrame = 0;
                }
                break;

            case 3:
                // Height falls back from 0.3 to about 0.1 over the 8 frames, so the clamp rarely
                // acts.
                ptFire.fHRate -= 0.025f;
                if ( ptFire.fHRate < 0.0f )
                    ptFire.fHRate = 0.0f;

                ptFire.fWRate += 0.027586207f;
                
                ptFire.nFrame++;

                if ( ptFire.nFrame >=_FIRE_ANI3_MAXFRM )
                {
                    ptFire.nState++;
                    ptFire.nFrame = 0;
                }
                break;
        
            case 4:
                ptFire.fWRate += 0.027586207f;

                ptFire.nFrame++;

                if ( ptFire.nFrame >= _FIRE_ANI4_MAXFRM )
                {
                    ptFire.nState++;
                    ptFire.nFrame = 0;
                }
                break;
        
            case 5:
                ptFire.fWRate += 0.027586207f;

                // Alpha drops from 255 to 15 over 30 frames; the slot is then hidden and freed for
                // SetFireFire.
                ptFire.nAlpha -= 8;
                if ( ptFire.nAlpha <= 0 )
                    ptFire.nAlpha = 0;

                ptFire.nFrame++;
                if ( ptFire.nFrame >= _FIRE_ANI5_MAXFRM )
                {
                    ptFire.nState	= 0;
                    ptFire.nFrame	= 0;
                    ptFire.bDraw	= false;
                }
                break;
            }
	}	

    // 全部火焰的更新
	public static void Fire_Updata( )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

        int     n0;
        // Spawns only on frames that are not multiples of 8, alternating row parity per 8-frame
        // block: frames 1 to 7 use odd rows and 9 to 15 even rows. Each matching row spawns when
        // SunUtil.Random(6) returns 0.
        if ( m_nFireFrame % 8 != 0 )     
        {
            // 交替在偶数行和奇数行生成火焰
            if ((m_nFireFrame / 8) % 2 != 0 )
            {
                n0 = 0;
            }
            else
            {
                n0 = 1;
            }

            for ( int x=0; x<_TFireFire_MAXCNT0; x++ )
            {
                if ( SunUtil.Random(6) == 0 && (x%2)==n0 )
                {
                    SetFireFire( m_tFire[x] );
                }
            }
        }

        // Every slot advances on every call, spawned this frame or not.
        for ( int x=0; x<_TFireFire_MAXCNT0; x++ )
        {
            for ( int z=0; z<_TFireFire_MAXCNT1; z++ )
                Fire_FireUpdata( m_tFire[x][z] );
        }

        m_nFireFrame++;

        if ( m_nFireFrame > 128000 )
            m_nFireFrame = 0;
	}
	
	// 绘制一行火焰
	public static void Fire_Draw( int id, POINT tScreenStartPt, float rate )
	{
		if( m_nGameType == App_Header.E_GOFF_TIMEATTACT )
			return;

		POINT   pt = new POINT();
        int     x;
        int     y;
        float   fWRate;
        float   fHRate;

        for ( int i=0; i<_TFireFire_MAXCNT1; i++ )
        {
            TFireFire	ptFire	= m_tFire[id][i];

            if ( ptFire.bDraw == false )
                continue;

            // Base scale times one plus the particle's own width or height rate.
            fWRate	= (m_fRate*rate) * ( 1.0f+ptFire.fWRate );
            fHRate	= (m_fRate*rate) * ( 1.0f+ptFire.fHRate );

            // Anchors the flame's right edge at its table x and centres it vertically. With x 15,
            // rate 1, m_fRate 2, a width scale of 0.6 and a 40-pixel image, x = 30 - 24 = 6.
            x = (int) ( ptFire.tPosition.x * rate*m_fRate - SunUtil.GetGImageSize(ptFire.tImage[ptFire.nImgIdx]).cx * fWRate );

            y = (int) ( ptFire.tPosition.y * rate*m_fRate - SunUtil.GetGImageSize(ptFire.tImage[ptFire.nImgIdx]).cy / 2 * fHRate );

            pt.x = tScreenStartPt.x + x;
            pt.y = tScreenStartPt.y + y;     
            
            SunUtil.GImageDraw( ptFire.tImage[ptFire.nImgIdx], pt.x, pt.y, TSystem.RGBAToColor( 255, 255, 255, 255 ), fWRate, fHRate, 0, 0 );
        }
	}
}

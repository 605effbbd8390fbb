/*
 * Wraps engine sound and sprite calls for the game. bSoundPlay is the mute switch: while it is 0,
 * volume changes go into CDefine.gnAllSoundBackUpVolume instead of the channel, and SoundAllRePlay
 * writes those stored volumes back once sound is on. The drawing helpers fill in a white opaque
 * colour, zoom and angle for TSprite.Put. The number helpers lay decimal digits out in fixed-width
 * slots sized by the widest of ten digit images.
 */
package CaldaLia.app;

import engine.app.SIZE;
import engine.app.TDefine;
import engine.app.TSound;
import engine.app.TSprite;
import engine.app.TSystem;

public class SunUtil 
{

	public static int bSoundPlay = 1; 
	
	public static SIZE	sz	= new SIZE();
	
	public static void SoundPlay(int pChannel,boolean pLoop)
	{
		// A looping channel is started even while muted. It is silenced right away, and 100 is
		// recorded as the volume to restore later.
		if( SunUtil.bSoundPlay != 0 || pLoop == true)
		{
			TSound.Stop(pChannel);
			
			if( pLoop == false )	{ TSound.Play(pChannel, 1);}
			else					{ TSound.Play(pChannel, 100); }
		
			TSound.SetVolume(pChannel, 100);	
			
			if( SunUtil.bSoundPlay == 0 )
			{ 
				CDefine.gnAllSoundBackUpVolume[pChannel] = 100; 
				TSound.SetVolume(pChannel, 0x00); 
			}
		}
	}
	
	public static void SoundVolume(int pChannel,int nVolume)
	{
		// While muted, the volume is only remembered, so SoundAllRePlay applies it when sound
		// returns.
		if( 0 == SunUtil.bSoundPlay ){ CDefine.gnAllSoundBackUpVolume[pChannel] = nVolume; }
		else					{ TSound.SetVolume(pChannel, nVolume);	}
	}
	public static void SoundStop(int pChannel)
	{ 
		TSound.Stop(pChannel); 
		// Zeroing the stored volume keeps a later SoundAllRePlay from making this channel audible
		// again.
		CDefine.gnAllSoundBackUpVolume[pChannel] = 0;
	}
	public static void SoundAllStop(boolean bBackUp)
	{
		for( int i=0; i<CDefine._ESOUND_MAXCNT; i++ )
		{
			if( bBackUp == false )
			{
				CDefine.gnAllSoundBackUpVolume[i] = 0;
			}
			else
			{
				// With bBackUp true, a volume already stored is kept; otherwise the live volume is
				// captured before the channel is muted.
				if( CDefine.gnAllSoundBackUpVolume[i] == 0 ){ CDefine.gnAllSoundBackUpVolume[i] = TSound.GetVolume(i); }
			}
			
			TSound.SetVolume(i, 0x00);
		}
	}
	public static void SoundAllRePlay()
	{
		if( 0 != SunUtil.bSoundPlay )
		{
			for( int i=0; i<CDefine._ESOUND_MAXCNT; i++ )
			{
				TSound.SetVolume(i, CDefine.gnAllSoundBackUpVolume[i]);
			}
		}
	}

	
	public static void GImageDraw(GImage Img,int pX,int pY)
	{
		Img.ptSpr.Put(pX, pY,Img.ID,TSystem.RGBAToColor(0xFF,0xFF,0xFF,0xFF),1.0f,0.0f,0);
	}
	public static void GImageDraw(GImage Img,int pX,int pY,int pOption)
	{
		Img.ptSpr.Put(pX, pY,Img.ID,TSystem.RGBAToColor(0xFF,0xFF,0xFF,0xFF),1.0f,0.0f,pOption);
	}
	public static void GImageDraw(GImage Img,int pX,int pY,int pColor,float pWZoom,float pHZoom,float pDegree,int pOption)
	{
		Img.ptSpr.Put(pX, pY, Img.ID,pColor,pWZoom,pHZoom,pDegree,pOption);
	}
	public static void GImageDraw(GImage Img,int pX,int pY,int pColor,float pZoom,float pDegree)
	{
		Img.ptSpr.Put(pX, pY, Img.ID,pColor,pZoom,pZoom,pDegree,0);
	}
	public static void GImageDraw(GImage Img,int pX,int pY,int pColor,float pZoom,float pDegree,int pOption)
	{
		Img.ptSpr.Put(pX, pY, Img.ID,pColor,pZoom,pZoom,pDegree,pOption);
	}
	
	/**
	 * Returns the one shared static SIZE, so each call overwrites the result of the previous one;
	 * copy cx and cy if both are needed.
	 */
	public static SIZE GetGImageSize(GImage Img)
	{ 
		sz.cx = Img.ptSpr.Get_SpriteSize(Img.ID).cx; 
		sz.cy = Img.ptSpr.Get_SpriteSize(Img.ID).cy; 
		return sz; 
	}
	
	public static int GetNum10Cnt(int nNum)
	{
		int nCnt=0;

		// The do-while counts at least one digit, so 0 gives 1, and -45 gives 2 because division
		// truncates toward zero.
		do{ nCnt++; nNum /= 10; }while( nNum != 0 );
		
		return nCnt;
	}
	public static int GetNum10Wight(GImage[] Img,int nNum)
	{
		return GetNum10Wight(Img,nNum,0);
	}
	public static int GetNum10Wight(GImage[] Img,int nNum,int cnt)
	{
		// A non-zero cnt replaces nNum with 10^(cnt-1) so that the width covers exactly cnt
		// digits; cnt 3 builds 100.
		if( cnt != 0 )
		{
			nNum = 1;
			for( int i = 0; i < cnt-1; i++ )
			{
				nNum *=10;
			}
		}
		
		int nCnt = GetNum10Cnt(nNum);
		
		int nMaxNumW=0;
		
		for(int i=0;i<10;i++)
		{
			int w = SunUtil.GetGImageSize(Img[i]).cx; 

			
			if( nMaxNumW < w )	{ nMaxNumW = w; }
		}
		
		// Every digit slot is as wide as the widest of images 0..9, so Img needs at least ten
		// entries; widest 12 and nNum 345 give 36.
		return nMaxNumW*nCnt;
	}
	
	public static void GImageNumDraw(int nNum,GImage[] Img,int pX,int pY,int pColor,float pZoom,float pDegree,int pNumOption)
	{
		GImageNumDraw(nNum,Img,pX,pY,pColor,pZoom,pDegree,pNumOption,0,0,0);
	}
	public static void GImageNumDraw(int nNum,GImage[] Img,int pX,int pY,int pColor,float pZoom,float pDegree,int pNumOption,int nGap)
	{
		GImageNumDraw(nNum,Img,pX,pY,pColor,pZoom,pDegree,pNumOption,nGap,0,0);
	}
	public static void GImageNumDraw(int nNum,GImage[] Img,int pX,int pY,int pColor,float pZoom,float pDegree,int pNumOption,int nGap,int cnt)
	{
		GImageNumDraw(nNum,Img,pX,pY,pColor,pZoom,pDegree,pNumOption,nGap,cnt,0);
	}
	public static void GImageNumDraw(int nNum,GImage[] Img,int pX,int pY,int pColor,float pZoom,float pDegree,int pNumOption,int nGap,int cnt,int pOption)
	{
		
		
		int nNumCnt=GetNum10Cnt(nNum);
		int draw_start_px=0;

		int nMaxNumW=0;
		
		int nImgW		= 0;

		nGap *= pZoom;
		
		
		for(int i=0;i<10;i++)
		{
			nImgW = SunUtil.GetGImageSize(Img[i]).cx; 		
			if( nMaxNumW < nImgW )	{ nMaxNumW = nImgW; }
		}
		
		// The zoomed slot width is truncated to an int before it is used for positioning.
		nMaxNumW *= pZoom;
		
		if( cnt != 0 ) { nNumCnt = cnt;	}
			
		// Option 0 starts the digits at pX, 1 centres them on pX, and 2 ends them at pX; any other
		// value behaves like 0.
		switch(pNumOption)
		{
			case 0: draw_start_px=0; break;
			case 1:	draw_start_px=(nMaxNumW)*nNumCnt/2; break;
			case 2: draw_start_px=(nMaxNumW)*nNumCnt; break;
		}
		
		int nViewNum;
		int nPlace = 1;
		// i walks the digits from least significant upward while j walks the slots from the right.
		// For 345 with slot width 12 and option 2, the 5 lands at pX-12, the 4 at pX-24 and the 3
		// at pX-36. A cnt larger than the digit count draws leading zeros, so 7 with cnt 3 shows
		// 007. nNum must be non-negative, because a negative remainder would index Img below zero.
		for( int i=0,j=nNumCnt-1;i<nNumCnt;i++,j-- )
		{
			nViewNum = (nNum/nPlace)%10;
			nPlace*=10;
			
			SunUtil.GImageDraw(Img[nViewNum], pX-draw_start_px+(j*nMaxNumW), pY,pColor,pZoom,pDegree,pOption);
		}


	}
	
	
	public static int RandomL(int value)
	{
		// Returns a multiple of 16: value 100 becomes Random(6), which gives 0..5, then 0..80.
		return (Random(value>>4)<<4);
	}
	
	public static int Random(int value)
	{
		int nvaule = 0;
		if( value <= 0 ) {
			nvaule =  0;
		} else {	
			// The remainder is smaller than value in magnitude, so the result lies in 0..value-1.
			nvaule = Math.abs(TSystem.Random()%value);
		}
		return nvaule;
	}
	
	
	public static TSprite gptLoadingimg = new TSprite();
	public static boolean gbLoadImage = false;
	
	public static void LoadingImageSetting(TSprite ptSpr)
	{
		gptLoadingimg = ptSpr;
	}
	public static void LoadingSet()
	{
		gbLoadImage = true;
	}
	public static void LoadingDraw() 
	{
		
		// The flag makes the loading image a one-shot: each LoadingSet produces exactly one draw.
		if(gbLoadImage == true)
		{
			gptLoadingimg.Put( 377.0f, 286.0f , 32, TSystem.RGBAToColor(0xFF,0xFF,0xFF,0xFF), TDefine.ALIGN_CENTER);
			gbLoadImage = false;
		}
	}
}

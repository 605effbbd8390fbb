/*
 * Shows a scrollable column of game banners whose taps open web links, drawn at a fixed 1280x720
 * or 720x1280 game size. Init reads the link list and banner sprites, saves the current TDraw size
 * and switches to the banner size. Put is then called each frame to draw, scroll and hit-test, and
 * returns true when the close button reports IsUp; Release frees the sprites and restores the
 * saved size. All state is static, so only one such screen exists, and MoreGameLoad makes Restore
 * and Release do nothing before a successful Init. The portrait layout is the landscape one turned
 * 90 degrees, with scrolling moved from the y axis to the x axis.
 */
package engine.app;

import CaldaLia.app.NinjaBounce;

import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Scanner;

public class TMoreGame
{
	/**
	 * Amount taken off the fling Speed on each frame after the finger is lifted.
	 */
	static final float	SCROLL_DEC		= 1.5f;

	/**
	 * Banner frames 0..4 come from the first sheet, 5..10 from the second and 11..16 from the
	 * third; the first sheet also holds header frame 100, close button 101 and scroll thumb 102.
	 */
	static TSprite[]	clSpriteMore	= new TSprite[3];
	static TSprite		clSpriteTitle;

	/**
	 * True while a drag that began inside the banner strip is held.
	 */
	static boolean		DownMode;

	/**
	 * Press point, compared with the release point to tell a tap from a drag.
	 */
	static float		StartX;
	static float		StartY;

	/**
	 * BannerY is the scroll offset, clamped to [-BannerRange, 0]; ScrollY is the matching thumb
	 * offset within ScrollRange; OldY and NewY are the last two touch coordinates along the scroll
	 * axis, which is x in portrait.
	 */
	static float		ScrollY;
	static float		BannerY;
	static float		OldY;
	static float		NewY;
	static float		Speed;
	static float		BannerRange;
	static float		ScrollRange;

	/**
	 * Game size in effect before Init, put back by Release.
	 */
	static int			GameWidth;
	static int			GameHeight;
	static boolean		Landscape;


	/**
	 * One whitespace-separated token per banner; index i is opened for banner frame i.
	 */
	static String[]		LinkURL		= new String[TDefine.MAX_MOREGAME];

	/**
	 * Hit rectangle reused for each banner in turn.
	 */
	static SArea		stArea		= new SArea();
	
	public static boolean	MoreGameLoad	= false;


	// 링크 자료와 배너 스프라이트를 읽고 모어게임 화면 해상도로 전환한다.
	public static boolean Init(int pTitleSprID, int pMoreSprID1, int pMoreSprID2, int pMoreSprID3, int pMoreLinkID, boolean pLandscape)
	{
		// Captured before SetGameSize changes TDraw, so Release can return to the game's own size.
		GameWidth = TDraw.Width;
		GameHeight = TDraw.Height;
		
		clSpriteMore[0] = new TSprite();
		clSpriteMore[1] = new TSprite();
		clSpriteMore[2] = new TSprite();
		clSpriteTitle = new TSprite();
		
		Landscape = pLandscape;
		
		// Used when the language is neither English nor Korean.
		String linkFileName = "/moregamelink.dat";
		String titleFileName = "moregametitlee.spa";
		String moreFileName1 = "moregame1.spa";
		String moreFileName2 = "moregame2.spa";
		String moreFileName3 = "moregame3.spa";
		
		if(TDefine._GAME_LANGUAGE == TDefine._GAME_ENG)
		{
			// 영문 버젼 
			linkFileName = "/moregamelinke.dat";
			titleFileName = "moregametitlee.spa";
			moreFileName1 = "moregame1e.spa";
			moreFileName2 = "moregame2e.spa";
			moreFileName3= "moregame3e.spa";
		}
		else if(TDefine._GAME_LANGUAGE == TDefine._GAME_KOR)
		{
			// 한국 버젼 
			linkFileName = "/moregamelink.dat";
			titleFileName = "moregametitle.spa";
			moreFileName1 = "moregame1.spa";
			moreFileName2 = "moregame2.spa";
			moreFileName3= "moregame3.spa";			
		}

		
		BufferedReader fp;
		Scanner scan; 
		
		try 
		{
			// 링크 자료를 읽기 위해서,
			String filePath = NinjaBounce.me.getDir("Download", 0).getAbsolutePath();
			if(TSystem.IsFileExists(filePath + linkFileName))
			{
				fp = new BufferedReader(new FileReader(filePath + linkFileName));
			}
			else
			{
				InputStream InStream =  TDraw.Context.getResources().openRawResource(pMoreLinkID);
				fp = new BufferedReader(new InputStreamReader(InStream));
			}  		
			
			scan = new Scanner(fp);		
			// Tokens fill LinkURL from index 0; any exception in this block, including one from
			// writing past the array's end, is logged and makes Init return false with
			// MoreGameLoad still false.
			int i=0;
			while(scan.hasNext() && (LinkURL[i++]=scan.next()).length() > 0);
			scan.close();

		} 
		catch (Exception e) 
		{
			TSystem.Debug("TMoreGame::Init()", "모어게임 링크 정보가 없습니다. - " + e.getMessage());
			return false;
		}
		
		// At least one link is required for the screen to open.
		if(LinkURL[0] == null || LinkURL[0].length() == 0)									return false;

		TSystem.Debug("TMoreGame::Init()", "링크 갯수 - " + LinkURL[0].length());
		
		// A banner sprite ID of 0 skips that sheet; the title sprite is always loaded, and any
		// failed load aborts Init.
		if(pMoreSprID1 != 0 && clSpriteMore[0].Load(true, 0, 0, moreFileName1, pMoreSprID1) == false)
		{
			TSystem.Debug("TMoreGame::Init()", " 스프라이트를 읽어올 수 없습니다.1");
			return false;
		}
		if(pMoreSprID2 != 0 && clSpriteMore[1].Load(true, 0, 0, moreFileName2, pMoreSprID2) == false)
		{
			TSystem.Debug("TMoreGame::Init()", " 스프라이트를 읽어올 수 없습니다.2");
			return false;
		}
		if(pMoreSprID3 != 0 && clSpriteMore[2].Load(true, 0, 0, moreFileName3, pMoreSprID3) == false)
		{
			TSystem.Debug("TMoreGame::Init()", " 스프라이트를 읽어올 수 없습니다.3");
			return false;
		}
		if(clSpriteTitle.Load(true, 0, 0, titleFileName, pTitleSprID) == false)
		{
			TSystem.Debug("TMoreGame::Init()", " 스프라이트를 읽어올 수 없습니다.4");
			return false;
		}		

		// 드래그 셋팅
		DownMode = false;
		BannerY = 0;
		BannerRange = 0;
		// Every non-empty frame that Draw shows (0..4 of the first banner sprite, 5..10 of the
		// second, 11..16 of the third) adds one row of frame-0 height plus an 8 pixel gap.
		// Example: 10 frames of height 100 gives BannerRange 1080 before the visible height is
		// subtracted.
		for(int i=0; i<6; i++)
		{
			if(i < 5 && clSpriteMore[0].GetFrameWidth(i) > 0)								BannerRange += clSpriteMore[0].GetFrameHeight(0) + 8;
			if(clSpriteMore[1].GetFrameWidth(i + 5) > 0)									BannerRange += clSpriteMore[0].GetFrameHeight(0) + 8;
			if(clSpriteMore[2].GetFrameWidth(i + 11) > 0)									BannerRange += clSpriteMore[0].GetFrameHeight(0) + 8;
		}

		ScrollY = 0;
		Speed = 0;
		
		// Subtracting the visible length along the scroll axis less 86 stops scrolling once the
		// last banner is on screen; in portrait the column runs along the width, so Width is used.
		// The thumb travels the visible length less 200.
		if(Landscape)
		{
			TDraw.SetGameSize(1280, 720);
			BannerRange -= TDraw.Height - 86;
			ScrollRange = TDraw.Height - 200;
		}
		else
		{
			TDraw.SetGameSize(720, 1280);
			BannerRange -= TDraw.Width - 86;
			ScrollRange = TDraw.Width - 200;
		}

		// The new game size takes effect only after the screen size is recomputed and the GL
		// screen reset; Restore and Release repeat this pair.
		NinjaBounce.me.SetScreenSize();
		TDraw.SetScreen(TDraw.GL, NinjaBounce.me.ScreenWidth, NinjaBounce.me.ScreenHeight);

		return MoreGameLoad = true;
	}
	
	// 모어게임 화면 해상도 복구
	public static void Restore()
	{
		// Reapplies the banner screen's size without reloading anything.
		if(MoreGameLoad == false)
			return;
		
		if(Landscape)
			TDraw.SetGameSize(1280, 720);
		else
			TDraw.SetGameSize(720, 1280);
		
		NinjaBounce.me.SetScreenSize();
		TDraw.SetScreen(TDraw.GL, NinjaBounce.me.ScreenWidth, NinjaBounce.me.ScreenHeight);
	}
	
	public static void Release()
	{
		if(MoreGameLoad == false)
			return;
		
		// MoreGameLoad is cleared below, so a second call returns early instead of reaching the
		// nulled sprites.
		clSpriteMore[0].Delete();
		clSpriteMore[1].Delete();
		clSpriteMore[2].Delete();
		clSpriteTitle.Delete();
		
		clSpriteMore[0] = null;
		clSpriteMore[1] = null;
		clSpriteMore[2] = null;
		clSpriteTitle = null;		
		
		MoreGameLoad = false;
		TDraw.SetGameSize(GameWidth, GameHeight);
		NinjaBounce.me.SetScreenSize();
		TDraw.SetScreen(TDraw.GL, NinjaBounce.me.ScreenWidth, NinjaBounce.me.ScreenHeight);
	}

	public static void GotoURL(int pFrame)
	{
		// pFrame is the banner index from Put. Input state is cleared through TInput.Clear after
		// the browser intent starts.
		Uri   uri = Uri.parse(LinkURL[pFrame]);
    	Intent i = new Intent(Intent.ACTION_VIEW, uri);
    	NinjaBounce.me.startActivity(i);

    	TInput.Clear();
	}
	
	/**
	 * Call once per frame after a successful Init.
	 */
	public static boolean Put()
	{
		if(Landscape)	return PutLandscape();
		else			return PutPortrait();
	}
	
	private static boolean PutLandscape()
	{
		// Banners start below the header frame 100 with 16 pixel margins; y is the banner's
		// centre, because drawing uses ALIGN_CENTER.
		int StartBannerY = 16 + clSpriteMore[0].GetFrameHeight(100) + 16 + clSpriteMore[0].GetFrameHeight(0) / 2;
		// Same margins as the banners, but centred on the thumb frame 102.
		int StartScrollY = 16 + clSpriteMore[0].GetFrameHeight(100) + 16 + clSpriteMore[0].GetFrameHeight(102) / 2;

		// Repaints the whole screen dark grey so each frame starts empty.
		TDraw.Fill(TSystem.RGBAToColor(32, 32, 32, 255));	
		
		// 배너 광고 올리는 부분
		TSprite	lpSprite = null;
		for(int i=0; i<TDefine.MAX_MOREGAME; i++)
		{
			float x = 16 + clSpriteMore[0].GetFrameWidth(0) / 2;
			// Example: frame 0 height 100, header height 60, BannerY -40, i 2: StartBannerY
			// 16+60+16+50 = 142, so y = 142-40+2*108 = 318.
			float y = StartBannerY + BannerY + i * (clSpriteMore[0].GetFrameHeight(0) + 8);
			
			// The sheet is chosen by i, and i itself is the frame index inside that sheet.
			if(clSpriteMore[0] != null && i < 5)		{ clSpriteMore[0].Put(x, y, i, -1, TDefine.ALIGN_CENTER); lpSprite = clSpriteMore[0]; }
			else		if(clSpriteMore[1] != null && i < 11)	{ clSpriteMore[1].Put(x, y, i, -1, TDefine.ALIGN_CENTER); lpSprite = clSpriteMore[1]; }
			else		if(clSpriteMore[2] != null && i < 17)	{ clSpriteMore[2].Put(x, y, i, -1, TDefine.ALIGN_CENTER); lpSprite = clSpriteMore[2]; }
			if(lpSprite != null)
			{
				// The hit rectangle comes from this banner's own frame size, centred on (x, y).
				stArea.Left		= (short)(x - (lpSprite.GetFrameWidth(i) / 2));
				stArea.Top		= (short)(y - (lpSprite.GetFrameHeight(i) / 2));			
				stArea.Width	= (short)lpSprite.GetFrameWidth(i);
				stArea.Height	= (short)lpSprite.GetFrameHeight(i);
				
				if(TInput.IsPush(0, stArea))			{ StartX = TInput.GetX(0);	StartY = TInput.GetY(0); }
				
				if(TInput.IsUse(0, stArea))				lpSprite.Put(x, y, i, -1, 1.05f, 0, TDefine.ALIGN_CENTER);
				
				// A release opens the link only if the finger moved under 32 pixels on both axes
				// since the press, so drags do not count as taps.
				if(TInput.IsUp(0, stArea) && Math.abs(TInput.GetX(0) - StartX) < 32 && Math.abs(TInput.GetY(0) - StartY) < 32)
					GotoURL(i);
				
				lpSprite = null;
			}
		}		


		// 드래그 처리 
		if(TInput.IsPush(0, 0, 0, 16 + clSpriteMore[0].GetFrameWidth(0) + 16, TDraw.Height))			{ NewY = TInput.GetY(0); OldY = TInput.GetY(0); DownMode = true; }
		else if(TInput.IsUp(0))
		{
			// On release, the last vertical movement becomes the fling Speed.
			OldY = NewY;
			NewY = TInput.GetY(0);
			Speed = TInput.GetMoveVert(0);
			DownMode = false;
		}
		else
		{
			if(DownMode)
			{
				OldY = NewY;
				NewY = TInput.GetY(0);
				
				// While held, the column follows the finger by the change since the previous
				// frame.
				BannerY += NewY - OldY;
			}
			else
			{
				// Example: Speed 5 becomes 3.5, then 2, then 0.5, which is at most 1.5 and is
				// zeroed, so BannerY moves 3.5 then 2 then stops.
				if(Speed > 0)		Speed -= SCROLL_DEC;
				else				Speed += SCROLL_DEC;
				
				if(Math.abs(Speed) <= SCROLL_DEC)					Speed = 0;
				
				BannerY += Speed;			
			}
		}
		// Clamping after both drag and fling keeps the column between its first and last banner.
		if(BannerY < -BannerRange)				BannerY = -BannerRange;
		if(BannerY > 0)							BannerY = 0;
		
		
		// Repaints the header corner so banners scrolled above it are hidden before the header
		// frame is drawn.
		TDraw.Fill(0, 0, 16 + clSpriteMore[0].GetFrameWidth(0), 16 + clSpriteMore[0].GetFrameHeight(100), TSystem.RGBAToColor(32, 32, 32, 255));			
	
		clSpriteMore[0].Put(16 + clSpriteMore[0].GetFrameWidth(100) / 2, 16 + clSpriteMore[0].GetFrameHeight(100) / 2, 100, -1, TDefine.ALIGN_CENTER);
		
		// Example: BannerRange 1000, ScrollRange 520, BannerY -500 gives ScrollY -260, so the
		// thumb sits 260 pixels below its start.
		ScrollY = (BannerY / BannerRange) * ScrollRange;
		clSpriteMore[0].Put(16 + clSpriteMore[0].GetFrameWidth(0) + 16, StartScrollY - ScrollY, 102, -1, TDefine.ALIGN_CENTER);
		
		
		// Title is drawn at the right edge, centred vertically.
		clSpriteTitle.Put(TDraw.Width - 20 - clSpriteTitle.GetFrameWidth(0) / 2, TDraw.Height / 2, 0, -1, TDefine.ALIGN_CENTER);

		// 닫기 버튼 
		clSpriteMore[0].Put(TDraw.Width - 40 - clSpriteMore[0].GetFrameWidth(101) / 2, TDraw.Height - 32 - clSpriteMore[0].GetFrameHeight(101) / 2, 101, -1, TDefine.ALIGN_CENTER);
		// While held, the close button is redrawn 5 percent larger over itself.
		if(clSpriteMore[0].IsUse())			clSpriteMore[0].Put(TDraw.Width - 40 - clSpriteMore[0].GetFrameWidth(101) / 2, TDraw.Height - 32 - clSpriteMore[0].GetFrameHeight(101) / 2, 101, -1, 1.05f, 0, TDefine.ALIGN_CENTER);

		return clSpriteMore[0].IsUp();
	}
	
	private static boolean PutPortrait()
	{
		// The column starts at the right edge and runs leftward, since frames are drawn turned 90
		// degrees.
		int StartBannerY = TDraw.Width - 16 - clSpriteMore[0].GetFrameHeight(100) - 16 - clSpriteMore[0].GetFrameHeight(0) / 2;
		int StartScrollY = TDraw.Width - 16 - clSpriteMore[0].GetFrameHeight(100) - 16 - clSpriteMore[0].GetFrameHeight(102) / 2;

		TDraw.Fill(TSystem.RGBAToColor(32, 32, 32, 255));	
		
		// 배너 광고 올리는 부분
		TSprite	lpSprite = null;
		for(int i=0; i<TDefine.MAX_MOREGAME; i++)
		{
			// BannerY is at most 0, so subtracting it moves banners right as the list scrolls.
			float x = StartBannerY - BannerY - i * (clSpriteMore[0].GetFrameHeight(0) + 8);
			float y = 16 + clSpriteMore[0].GetFrameWidth(0) / 2;
			
			if(clSpriteMore[0] != null && i < 5)			{ clSpriteMore[0].Put(x, y, i, -1, 1, 90, TDefine.ALIGN_CENTER); lpSprite = clSpriteMore[0]; }
			else if(clSpriteMore[1] != null && i < 11)		{ clSpriteMore[1].Put(x, y, i, -1, 1, 90, TDefine.ALIGN_CENTER); lpSprite = clSpriteMore[1]; }
			else if(clSpriteMore[2] != null && i < 17)		{ clSpriteMore[2].Put(x, y, i, -1, 1, 90, TDefine.ALIGN_CENTER); lpSprite = clSpriteMore[2]; }

			if(lpSprite != null)
			{
				// Width and height swap because the frame is drawn turned 90 degrees.
				stArea.Left		= (short)(x - (lpSprite.GetFrameHeight(i) / 2));
				stArea.Top		= (short)(y - (lpSprite.GetFrameWidth(i) / 2));			
				stArea.Width	= (short)lpSprite.GetFrameHeight(i);
				stArea.Height	= (short)lpSprite.GetFrameWidth(i);
				
				if(TInput.IsPush(0, stArea))			{ StartX = TInput.GetX(0);	StartY = TInput.GetY(0); }
				
				if(TInput.IsUse(0, stArea))				lpSprite.Put(x, y, i, -1, 1.05f, 90, TDefine.ALIGN_CENTER);
				
				if(TInput.IsUp(0, stArea) && Math.abs(TInput.GetX(0) - StartX) < 32 && Math.abs(TInput.GetY(0) - StartY) < 32)
					GotoURL(i);
				
				lpSprite = null;
			}
		}		

		
		// 드래그 처리 
		if(TInput.IsPush(0, 0, 0, TDraw.Width, 16 + clSpriteMore[0].GetFrameWidth(0) + 16))			{ NewY = TInput.GetX(0); OldY = TInput.GetX(0); DownMode = true; }
		else if(TInput.IsUp(0))
		{
			OldY = NewY;
			NewY = TInput.GetX(0);
			Speed = TInput.GetMoveHorz(0);
			DownMode = false;
		}
		else
		{
			if(DownMode)
			{
				OldY = NewY;
				NewY = TInput.GetX(0);
				
				// Subtracting the x change keeps the banners, whose x falls as BannerY rises,
				// moving with the finger.
				BannerY -= NewY - OldY;
			}
			else
			{
				if(Speed > 0)		Speed -= SCROLL_DEC;
				else				Speed += SCROLL_DEC;
				
				if(Math.abs(Speed) <= SCROLL_DEC)					Speed = 0;
				
				BannerY -= Speed;			
			}
		}
		if(BannerY < -BannerRange)				BannerY = -BannerRange;
		if(BannerY > 0)							BannerY = 0;
		
		
		// Repaints the header corner at the right edge, turned like the header itself.
		TDraw.Fill(TDraw.Width - 16 - clSpriteMore[0].GetFrameHeight(100), 0, 16 + clSpriteMore[0].GetFrameHeight(100), 16 + clSpriteMore[0].GetFrameWidth(0), TSystem.RGBAToColor(32, 32, 32, 255));			
	

		clSpriteMore[0].Put(TDraw.Width - 16 - clSpriteMore[0].GetFrameHeight(100) / 2, 16 + clSpriteMore[0].GetFrameWidth(100) / 2, 100, -1, 1, 90, TDefine.ALIGN_CENTER);
		
		ScrollY = (BannerY / BannerRange) * ScrollRange;

		// Thumb moves along x with the same BannerY to ScrollRange mapping as landscape.
		clSpriteMore[0].Put(StartScrollY + ScrollY, 16 + clSpriteMore[0].GetFrameWidth(0) + 16, 102, -1, 1, 90, TDefine.ALIGN_CENTER);
		
		
		// Title is centred horizontally near the bottom edge.
		clSpriteTitle.Put(TDraw.Width / 2, TDraw.Height - 20 - clSpriteTitle.GetFrameWidth(0) / 2, 0, -1, 1, 90, TDefine.ALIGN_CENTER);

		// 닫기 버튼 
		clSpriteMore[0].Put(clSpriteMore[0].GetFrameHeight(101) / 2 + 32, TDraw.Height - 40 - clSpriteMore[0].GetFrameWidth(101) / 2, 101, -1, 1, 90, TDefine.ALIGN_CENTER);
		if(clSpriteMore[0].IsUse())			clSpriteMore[0].Put(clSpriteMore[0].GetFrameHeight(101) / 2 + 32, TDraw.Height - 40 - clSpriteMore[0].GetFrameWidth(101) / 2, 101, -1, 1.05f, 90, TDefine.ALIGN_CENTER);

		return clSpriteMore[0].IsUp();
	}

}

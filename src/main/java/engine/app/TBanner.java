/*
 * Runs a rotating banner that links out to URLs. Init reads whitespace-separated URLs into
 * LinkURL, from a file in the app's private Download directory when one exists or else from a raw
 * resource, and then loads the banner sprite. After that, Put must be called every frame: it draws
 * the banner, advances the Step state machine (100 unfold, 200 show and rotate, 300 fold, 0
 * folded) and rebuilds the touch rectangles stArea and stinArea. Put also sets bInput, which Input
 * uses once, either to toggle folding or to open the current link through GotoURL. All state is
 * static, so the whole process shares a single banner.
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

public class TBanner {
	static TSprite clSprite   = new TSprite(); // 배너 이미지

	/**
	 * Touch rectangle sized from scaled frame 0. Put rebuilds it on every draw and Release zeroes
	 * it.
	 */
	static SArea stArea     = new SArea(); 
	/**
	 * Touch rectangle sized from scaled frame 100. Input checks it before stArea, so a touch
	 * inside it folds or unfolds the banner instead of opening the link.
	 */
	static SArea stinArea   = new SArea(); 

	static String[] LinkURL = new String[TDefine.MAX_BANNER];
	/**
	 * Measured in frames, as a difference of TSystem.FRAME values.
	 */
	static int ShowDelay  = 0;
	static int ShowTimer = 0;

	/**
	 * -1 means no rotation has happened yet, so Put skips the crossfade.
	 */
	static int PrevFrame = 0;
	static int CurrFrame = 0;

	/**
	 * Right edge of the right-top aligned banner, in screen pixels.
	 */
	static float X = 0;
	static int Step = 0;

	/**
	 * Put sets this and Input clears it, so touches only count on frames where the banner actually
	 * drew.
	 */
	static boolean bInput = false;
	private static boolean bLoad = false;

	//========================================================================================
	// 배너 초기화
	//========================================================================================
	public static boolean Init(int pResLinkID, int pResSprID, int pShowDelay) {
		// Korean file names are the default, so any language other than English also uses them.
		String BannerFileName0 = "/bannerlink.dat";
		String BannerFileName1 = "banner.spa";
		
		ShowDelay = pShowDelay;
		ShowTimer = TSystem.FRAME;

		PrevFrame = -1;
		CurrFrame = 0;
		X = 0;

		Step = 100; // 100:배너 펼치기부터 시작

		if(TDefine._GAME_LANGUAGE == TDefine._GAME_ENG){ // 영어
			BannerFileName0 = "/bannerlinke.dat";
			BannerFileName1 = "bannere.spa";
		}
		else if(TDefine._GAME_LANGUAGE == TDefine._GAME_KOR){ // 한국어
			BannerFileName0 = "/bannerlink.dat";
			BannerFileName1 = "banner.spa";
		}
		try {
			BufferedReader fp;
			String path = NinjaBounce.me.getDir("Download", 0).getAbsolutePath(); 
			
			// A downloaded link file takes precedence over the bundled resource.
			if(TSystem.IsFileExists(path+BannerFileName0)){ // 다운로드 폴더에 링크파일 있으면
				fp = new BufferedReader(new FileReader(path+BannerFileName0));
			}
			else{
				InputStream InStream = TDraw.Context.getResources().openRawResource(pResLinkID);
				fp = new BufferedReader(new InputStreamReader(InStream));
			}

			Scanner scan = new Scanner(fp);

			int i=0;
			while(scan.hasNext()) {
				LinkURL[i] = scan.next();
				if(LinkURL[i].length() <= 0) break;
				i++;
			}
			scan.close();

		} catch (Exception e) {
			TSystem.Debug("TBanner::Init()", "배너 링크 정보 로드 실패 - "+e.getMessage());
			return false;
		}

		if(!clSprite.Load(TDefine.LOAD_SMOOTH, 0,0, BannerFileName1, pResSprID)) {
			TSystem.Debug("TBanner::Init()", "배너 스프라이트 로드 실패");
			return false;
		}
		else {
			bLoad = true;
		}

		return true;
	}

	//========================================================================================
	// 배너 복원
	//========================================================================================
	public static void Restore() {
		if(bLoad) {
			clSprite.Restore(); // 배너 이미지 복원
		}
	}

	//========================================================================================
	// 배너 해제
	//========================================================================================
	public static void Release() {
		if(bLoad) {
			clSprite.Delete();
		}
		// Cleared so that Put and Restore do nothing until Init succeeds again.
		bLoad = false;

		// With zero size no point can satisfy both pX >= 0 and pX < 0, so IsArea finds no hit.
		stArea.Left = 0;
		stArea.Top = 0;
		stArea.Width = 0;
		stArea.Height = 0;
	}

	//========================================================================================
	// 배너 다음 출력 시간 설정
	//========================================================================================
	public static void SetShowDelay(int pShowDelay) {
		ShowDelay = pShowDelay;
		// Restarts the count, so the next rotation comes ShowDelay frames from now.
		ShowTimer = TSystem.FRAME;
	}

	//========================================================================================
	// 배너 클릭 확인
	//========================================================================================
	public static boolean IsArea(float pX, float pY) {
		if(Step == 0) return false;

		// Half-open test. With Left 10 and Width 100, x from 10 up to just below 110 matches.
		if(pX >= stArea.Left)             if(pY >= stArea.Top)               if(pX < (stArea.Left+stArea.Width))  if(pY < (stArea.Top+stArea.Height))  return true;
		return false;
	}

	//========================================================================================
	// 배너 링크로 이동
	//========================================================================================
	public static void GotoURL(){
         // CurrFrame indexes both the sprite frame and its URL.
         Uri uri = Uri.parse(LinkURL[CurrFrame]);
        Intent i = new Intent(android.content.Intent.ACTION_VIEW, uri);
        NinjaBounce.me.startActivity(i);  
        TInput.Clear();
	}
	//========================================================================================
	// 배너 입력
	//========================================================================================
	public static void Input() {
		if(bInput) {
			// Touches are ignored while the banner is animating (Steps 100 and 300). When folded,
			// a touch unfolds it; when shown, a touch folds it.
			if(TInput.IsPush(0, stinArea)) {
				switch(Step) {
					case   0 :
						Step = 100;
						break;
					case 200 :
						Step = 300;
						break;
				}
			}
			else if(TInput.IsPush(0, stArea)) {
				GotoURL();
			}
		}
		bInput = false;
	}

	//========================================================================================
	// 배너 상단 출력
	//========================================================================================
	public static void PutTop(float pZoom) {
		Put(0, pZoom);
	}

	//========================================================================================
	// 배너 하단 출력
	//========================================================================================
	public static void PutBottom(float pZoom) {
		// Uses the same zoom as Put, so the banner sits flush with the bottom. For example, width
		// 480 and frame width 240 give Zoom 2; a frame height of 50 then gives y = Height - 100.
		float Zoom = TDraw.Width*pZoom/clSprite.GetFrameWidth(0);
		Put(TDraw.Height - clSprite.GetFrameHeight(0)*Zoom, pZoom);
	}

	//========================================================================================
	// 배너 출력
	//========================================================================================
	public static void Put(float pY, float pZoom) {
		if(!bLoad) return;

		int AddFrame = 0;
		
		// When the current slot is empty nothing is drawn and bInput stays false, so the banner
		// stays inert.
		if(LinkURL[CurrFrame] == null || LinkURL[CurrFrame].length() == 0) return;

		int HideTime;
		// Crossfade length in frames: 30 when FrameRate is 60, otherwise 15.
		if(TDraw.FrameRate == 60) HideTime = 30;
		else HideTime = 15;
		// Scales frame 0 so that it spans pZoom of the screen width.
		float f = TDraw.Width * pZoom/clSprite.GetFrameWidth(0); // 배너 배율

		bInput = true;

		switch(Step) {
			case   0 : // 접힌 상태
				// Pins X to the scaled width of frame 100, so only that much of the banner shows.
				X = f * clSprite.GetFrameWidth(100); 
				clSprite.PutOri(X, pY, CurrFrame, -1, f, 0, TDefine.ALIGN_RIGHTTOP);
				clSprite.PutOri(X, pY, 101      , -1, f, 0, TDefine.ALIGN_RIGHTTOP);
				break;

			case 100 : // 배너 펼치기
				clSprite.PutOri(X, pY, CurrFrame, -1, f, 0, TDefine.ALIGN_RIGHTTOP);
				clSprite.PutOri(X, pY, 100, -1, f, 0, TDefine.ALIGN_RIGHTTOP);
				// Opens by 32 pixels per frame. With f=2 and frame width 240 the target is 480;
				// starting from 0, X first exceeds it on the 16th call (512) and is clamped to
				// 480.
				X += 32;
				if(X > f*clSprite.GetFrameWidth(0)) {
					X = f * clSprite.GetFrameWidth(0);
					Step = 200; 
				}
				break;

			case 200 : 
				// 배너 출력 및 교체
				if(TSystem.FRAME - ShowTimer > ShowDelay) { // 지정 딜레이 시간 지났다면
					ShowTimer = TSystem.FRAME;
					PrevFrame = CurrFrame;
					CurrFrame++;
					// Wraps to 0 at the end of the array or at the first empty slot. With three
					// URLs the order is 0, 1, 2, 0.
					if(CurrFrame == TDefine.MAX_BANNER || LinkURL[CurrFrame] == null || LinkURL[CurrFrame].length() == 0) CurrFrame = 0;
				}
				if(PrevFrame >= 0) {
					if(TSystem.FRAME - ShowTimer < HideTime) { // 페이드 효과
						// Falls linearly from 255. With HideTime 30, a difference of 15 gives 127,
						// so the old frame fades out as the new one fades in.
						int Alpha = (HideTime-(TSystem.FRAME - ShowTimer)) * 255 / HideTime;
						clSprite.PutOri(X, pY, PrevFrame+AddFrame, TSystem.RGBAToColor(255,255,255,Alpha), f, 0, TDefine.ALIGN_RIGHTTOP); 
						clSprite.PutOri(X, pY, CurrFrame+AddFrame, TSystem.RGBAToColor(255,255,255,255-Alpha), f, 0, TDefine.ALIGN_RIGHTTOP); 
					} else {
						clSprite.PutOri(X, pY, CurrFrame          , -1, f, 0, TDefine.ALIGN_RIGHTTOP); 
					}
				} 
				else {
					clSprite.PutOri(X, pY, CurrFrame+AddFrame, -1, f, 0, TDefine.ALIGN_RIGHTTOP); 
				}
				// Frame 100 is drawn last, over the banner image.
				clSprite.PutOri(X, pY, 100, -1, f, 0, TDefine.ALIGN_RIGHTTOP);
				break;

			case 300 : // 배너 접기
				clSprite.PutOri(X, pY, CurrFrame          , -1, f, 0, TDefine.ALIGN_RIGHTTOP);
				clSprite.PutOri(X, pY, 100, -1, f, 0, TDefine.ALIGN_RIGHTTOP);
				// Mirrors the unfold step and stops at the scaled width of frame 100.
				X -= 32;
				if(X < f*clSprite.GetFrameWidth(100)) {
					X = f*clSprite.GetFrameWidth(100);
					Step = 0; 
				}
				break;
		}
		stArea.Width  = (short)(clSprite.GetFrameWidth(0) * f);
		stArea.Height = (short)(clSprite.GetFrameHeight(0) * f);
		// X를 기준으로 클릭 영역 설정
		stArea.Left   = (short)(X-stArea.Width-45);
		stArea.Top   = (short)(pY);
		stinArea.Width  = (short)(clSprite.GetFrameWidth(100) * f);
		stinArea.Height = (short)(clSprite.GetFrameHeight(100) * f);
		stinArea.Left   = (short)(X-stinArea.Width-45);
		stinArea.Top   = (short)(pY);
	}
}

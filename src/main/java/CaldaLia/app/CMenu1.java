/*
 * Runs a menu screen whose image slots are covered and uncovered by sliding doors. CMenu1_DataInit
 * builds the slots and their home positions, ImageSetting binds sprites to them, and Init resets
 * the per-entry state; after that the caller runs Input, Updata and Draw each tick. Start and End
 * arm the opening and closing door animations, which Updata steps through m_nAniState; Draw and
 * BackGroundFloor read that same phase. A press on the play region runs a short press animation
 * and then calls End itself, and End_Updata finishes by raising a one-shot flag that NextFloor
 * reads.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.SIZE;
import engine.app.TBanner;
import engine.app.TDefine;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

public  class CMenu1 {

	/**
	 * Ticks per animation phase; every phase uses the DOOR1 slot's fr as its clock and compares it
	 * against this.
	 */
	public static final int _DOORANI_FRAME = 10;
	/**
	 * Slot indices into m_tImg and gnMenu1Pxy; DOOR2 is slot 3 and DOOR3 is slot 2, so a loop from
	 * DOOR0 to DOOR2 covers all four door slots 0 to 3.
	 */
	public static final int E_MENU1_DOOR0 = 0;
	public static final int E_MENU1_DOOR1 = 1;
	public static final int E_MENU1_DOOR2 = 3;
	public static final int E_MENU1_DOOR3 = 2;
	public static final int E_MENU1_LOGO = 4;
	public static final int E_MENU1_PLAYGAME = 5;
	public static final int E_MENU1_OPENFEINT = 6;
	public static final int E_MENU1_OPTION = 7;
	public static final int E_MENU1_MOREGAME= 8;
	public static final int E_MENU1_NVOPTION = 9;
	public static final int E_MENU1_IMGCNT = 10;
	/**
	 * Created by CMenu1_DataInit, which must run before ImageSetting or Init touches these slots.
	 */
	public static MMImage[] m_tImg = new MMImage[E_MENU1_IMGCNT];

	/**
	 * Home position of each slot; the animations compute door x from these rather than from the
	 * current position, so each frame lands exactly where its formula says.
	 */
	public static POINT gnMenu1Pxy[] = new POINT[E_MENU1_IMGCNT];
	
	/**
	 * Phase 0 to 3 of the running door animation; Start1_Updata and End_Updata give the numbers
	 * different meanings, so readers always pair it with m_bStartDraw or m_nEndDraw.
	 */
	public static int m_nAniState = 0;
	public static int m_nFrame = 0;
	public static boolean m_bStartDraw = false;
	public static int m_nStartDrawType;
	public static boolean m_nEndDraw = false;
	public static boolean m_bNxtFloor = false;
	public static boolean m_bPrvFloor = false;
	public static boolean m_bGameDataLoading = false;

	/**
	 * Set when the play press finishes; it drives m_nPushAlphaFrame from 0 up to 5, which fades
	 * the option icon drawn over the doors.
	 */
	public static boolean m_bPushEnd = false;
	public static int m_nPushAlphaFrame = 0;
	public static int m_nPushAlphaFrame1 = 0;
	public static int m_nPushAlpha;

	/**
	 * Play-press animation: m_bPushGameStartFrame counts 0 to 8 and scales and fades the play
	 * button.
	 */
	public static boolean m_bPushGameStart = false;
	public static int m_bPushGameStartFrame = 0;
	/**
	 * Sound-button press: m_bPushFrame counts 0 to 8 for the icon pulse, and the volume flips at
	 * 4.
	 */
	public static boolean m_bPush = false;
	
	public static boolean m_bPush1 = false;
	public static int m_bPushFrame = 0;
	public static int m_bPushFrame1 = 0;
	
	public static void CMenu1_DataInit() {
		for (int i = 0; i < E_MENU1_IMGCNT; i++) {
			m_tImg[i] = new MMImage();
		}
		// One x,y pair per slot in index order; the loop below reads the first ten pairs, so for
		// example slot 9 gets (450, 282).
		int[] _gnMenu1Pxy = {

		-45, 0,
				-96, 0,
				403, 0,
				403, 0,
				88, 28,
				182, 188,
				126, 258,
				450, 282,
				450, 222,
				450, 282,
				217, 258,

		};

		for (int i = 0; i < E_MENU1_IMGCNT; i++) {
			gnMenu1Pxy[i] = new POINT();
			gnMenu1Pxy[i].x = _gnMenu1Pxy[i * 2 + 0];
			gnMenu1Pxy[i].y = _gnMenu1Pxy[i * 2 + 1];
		}

	}

	public static void ImageSetting(TSprite[] ptSpr, GImageNum[] tNum) {

		// tNum[i].Page selects the sprite sheet in ptSpr and ID the image on it; tNum needs an
		// entry for every one of the ten slots.
		for (int i = 0; i < E_MENU1_IMGCNT; i++) {
			m_tImg[i].img.ptSpr = ptSpr[tNum[i].Page];
			m_tImg[i].img.ID = tNum[i].ID;
		}
	}

	static public void Init(int nDrawType) {
		// Every slot becomes visible, with frame 0 and its home position, so a previous door run
		// leaves no offset behind.
		for (int i = 0; i < E_MENU1_IMGCNT; i++) {
			m_tImg[i].dr = true;
			m_tImg[i].fr = 0;
			m_tImg[i].pt.x = gnMenu1Pxy[i].x;
			m_tImg[i].pt.y = gnMenu1Pxy[i].y;
		}
		// A type of 1 makes BackGroundFloor always report the game, and any type other than 0
		// makes Draw use the doors-over-logo layering.
		m_nStartDrawType = nDrawType;
		m_nAniState = 0;
		m_nFrame = 0;
		m_nEndDraw = false;
		m_bStartDraw = false;
		m_bNxtFloor = false;
		m_bPrvFloor = false;
		m_bGameDataLoading = false;
		m_bPushEnd = false;
		m_nPushAlphaFrame = 0;
		m_bPushGameStart = false;
		m_bPushGameStartFrame = 0;	
		
		TBanner.Init(R.drawable.dat_bannerlinke, R.drawable.spr_bannere, 150);
	}

	static public void Start() {
		m_bStartDraw = true;
	}

	static public boolean GetStart() {
		return m_bStartDraw;
	}

	static public void End() {
		m_nEndDraw = true;
	}

	static public boolean GetEndDraw() {
		return m_nEndDraw;
	}

	static public int GetType() {
		return m_nStartDrawType;
	}

	/**
	 * Read-and-clear: it returns true once after End_Updata finishes, then false until the flag is
	 * raised again; PrveFloor and GameDataLoading work the same way.
	 */
	static public boolean NextFloor() {
		boolean Result = m_bNxtFloor;
		m_bNxtFloor = false;
		return Result;
	}

	static public boolean PrveFloor() {
		boolean Result = m_bPrvFloor;
		m_bPrvFloor = false;
		return Result;
	}
	static public boolean GameDataLoading() {
		boolean Result = m_bGameDataLoading;
		m_bGameDataLoading = false;
		return Result;
	}
	/**
	 * The function returns menu2 while a door slide covers the screen and the game otherwise. Type
	 * 1 always gets the game.
	 */
	static public int BackGroundFloor() {

		int nTempState = App_Header.E_MOFF_GAME;

		if (m_nStartDrawType == 1)
			return nTempState;

		// When opening, phases 0 and 1 (doors closing, inner doors meeting) count as covered; when
		// closing, phases 2 and 3 do.
		if (m_bStartDraw) {
			if (m_nAniState < 2)
				nTempState = App_Header.E_MOFF_MENU2;
		} else {
			if (m_nEndDraw) {
				if (m_nAniState >= 2)
					nTempState = App_Header.E_MOFF_MENU2;
			}
		}

		return nTempState;
	}
	
	static public void Input() {
		// Presses are ignored while either door animation runs, so a tap cannot restart or overlap
		// one.
		if (m_bStartDraw || m_nEndDraw)
			return;
		TBanner.Input();		
		// Play press: Updata counts the press frames up to 8 and then starts the closing
		// animation.
		if (TInput.IsPush(0, 155, 174, 171, 65)) {
			m_bPushGameStart = true;

			TBanner.Release();

		}

		if (TInput.IsPush(0, 119, 247, 80, 73)) {

		}

		if (TInput.IsPush(0, 201, 247, 80, 73)) {

		}

		// Sound press: Updata pulses the icon and flips the volume mid-way.
		if (TInput.IsPush(0, 425, 257, 50, 50)) {
			m_bPush = true;
		}

	}
	// 시작구간
	static public void Start0_Updata() {

		// Single phase: the inner doors slide apart over ten ticks along a quarter-sine, so the
		// offset is 163*sin(pi/20), about 25, at fr 0 and exactly 163 at fr 9; at fr 10
		// m_bStartDraw clears and the doors stay at plus or minus 163.
		switch (m_nAniState) {
		case 0: {
			// fr is tested before the increment below, so this fires on the second tick.
			if (m_tImg[E_MENU1_DOOR1].fr == 1) {
				NinjaBounce.me.mAdView_Handler.sendEmptyMessage(1);
			}
			if (m_tImg[E_MENU1_DOOR1].fr < _DOORANI_FRAME) {

				float fOffset = (float) (163 * Math.sin((float) (Math.PI / 2)
						* (m_tImg[E_MENU1_DOOR1].fr + 1) / _DOORANI_FRAME));

				m_tImg[E_MENU1_DOOR1].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR1].x - fOffset);
				m_tImg[E_MENU1_DOOR2].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR2].x + fOffset);

			}
			m_tImg[E_MENU1_DOOR1].fr++;

			if (m_tImg[E_MENU1_DOOR1].fr == _DOORANI_FRAME) {
				m_bStartDraw = false;
			}
			break;
		}

		}

	}

	static public void Start1_Updata() {

		switch (m_nAniState) {
		// Opening sequence: the four doors close in, the inner pair meets, holds, and then parts
		// again.
		case 0: { // 문닫기
			if (m_tImg[E_MENU1_DOOR1].fr == 1) {
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);
				NinjaBounce.me.mAdView_Handler.sendEmptyMessage(1);
			}
			if (m_tImg[E_MENU1_DOOR1].fr < _DOORANI_FRAME) {

				// 77*sin(pi/2 + pi/2*(fr+1)/10) falls from about 76 at fr 0 to 0 at fr 9, so all
				// four doors start 77 px outward and ease in to home.
				float fOffset = (float) (77 * Math.sin((float) (Math.PI / 2)
						+ (float) (Math.PI / 2) * (m_tImg[E_MENU1_DOOR1].fr + 1)
						/ _DOORANI_FRAME));

				m_tImg[E_MENU1_DOOR1].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR1].x - fOffset);
				m_tImg[E_MENU1_DOOR2].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR2].x + fOffset);

				m_tImg[E_MENU1_DOOR0].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR0].x - fOffset);
				m_tImg[E_MENU1_DOOR3].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR3].x + fOffset);
			}
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr == _DOORANI_FRAME) {
				m_nAniState = 1;
				m_tImg[E_MENU1_DOOR1].fr = 0;
				m_tImg[E_MENU1_DOOR1].pt.x = gnMenu1Pxy[E_MENU1_DOOR1].x;
				m_tImg[E_MENU1_DOOR2].pt.x = gnMenu1Pxy[E_MENU1_DOOR2].x;

				m_tImg[E_MENU1_DOOR0].pt.x = gnMenu1Pxy[E_MENU1_DOOR0].x;
				m_tImg[E_MENU1_DOOR3].pt.x = gnMenu1Pxy[E_MENU1_DOOR3].x;
			}
			break;
		}
		case 1: { // 메뉴 내리기
			if (m_tImg[E_MENU1_DOOR1].fr == 1)
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);
			if (m_tImg[E_MENU1_DOOR1].fr < _DOORANI_FRAME) {

				// The offset falls from about 161 to 0, so DOOR1 at home+163-offset moves from
				// home+2 to home+163; DOOR2 mirrors it, and the inner doors meet.
				float fOffset = (float) (163 * Math.sin((float) (Math.PI / 2)
						+ (float) (Math.PI / 2) * (m_tImg[E_MENU1_DOOR1].fr + 1)
						/ _DOORANI_FRAME));

				m_tImg[E_MENU1_DOOR1].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR1].x + 163 - fOffset);
				m_tImg[E_MENU1_DOOR2].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR2].x - 163 + fOffset);
			}
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr == _DOORANI_FRAME) {
				m_nAniState = 2;
				// Raised while the doors are shut, so the caller can load behind them via
				// GameDataLoading.
				m_bGameDataLoading = true;
				m_tImg[E_MENU1_DOOR1].fr = 0;
				m_tImg[E_MENU1_DOOR1].pt.x = gnMenu1Pxy[E_MENU1_DOOR1].x + 163;
				m_tImg[E_MENU1_DOOR2].pt.x = gnMenu1Pxy[E_MENU1_DOOR2].x - 163;
			}

			break;
		}
		case 2: {
			// Hold phase: the doors stay shut for ten ticks.
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr == _DOORANI_FRAME) {
				m_nAniState = 3;
				m_tImg[E_MENU1_DOOR1].fr = 0;
				m_tImg[E_MENU1_DOOR1].pt.x = gnMenu1Pxy[E_MENU1_DOOR1].x + 163;
				m_tImg[E_MENU1_DOOR2].pt.x = gnMenu1Pxy[E_MENU1_DOOR2].x - 163;
			}
			break;
		}

		case 3: { // 메뉴 올라가기

			if (m_tImg[E_MENU1_DOOR1].fr == 1)
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);

			if (m_tImg[E_MENU1_DOOR1].fr < _DOORANI_FRAME) {

				float fOffset = (float) (163 * Math.sin((float) (Math.PI / 2)
						+ (float) (Math.PI / 2) * (m_tImg[E_MENU1_DOOR1].fr + 1)
						/ _DOORANI_FRAME));

				// The reverse slide: DOOR1 at home+offset returns from about home+161 to home.
				m_tImg[E_MENU1_DOOR1].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR1].x + fOffset);
				m_tImg[E_MENU1_DOOR2].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR2].x - fOffset);
			}
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr == _DOORANI_FRAME) {
				// Type 0 and a cleared m_bStartDraw end the opening, and all door slots snap back
				// to home.
				m_nStartDrawType = 0;
				m_bStartDraw = false;
				m_tImg[E_MENU1_DOOR1].fr = 0;
				m_tImg[E_MENU1_DOOR1].pt.x = gnMenu1Pxy[E_MENU1_DOOR1].x;
				m_tImg[E_MENU1_DOOR2].pt.x = gnMenu1Pxy[E_MENU1_DOOR2].x;

				m_tImg[E_MENU1_DOOR0].pt.x = gnMenu1Pxy[E_MENU1_DOOR0].x;
				m_tImg[E_MENU1_DOOR3].pt.x = gnMenu1Pxy[E_MENU1_DOOR3].x;
			}

			break;
		}
	
		}

	}

	static public void End_Updata() {

		// Mirror of the opening, using >= tests: the inner doors close by 163, hold, and reopen,
		// then all four doors part outward by 77.
		switch (m_nAniState) {
		case 0: {
			if (m_tImg[E_MENU1_DOOR1].fr == 1)
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);

			if (m_tImg[E_MENU1_DOOR1].fr < _DOORANI_FRAME) {
				// Quarter-sine rising from about 25 at fr 0 to 163 at fr 9, so DOOR1 moves right
				// and DOOR2 left until they meet.
				float fOffset = (float) (163 * Math.sin((float) (Math.PI / 2)
						* (m_tImg[E_MENU1_DOOR1].fr + 1) / _DOORANI_FRAME));

				m_tImg[E_MENU1_DOOR1].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR1].x + fOffset);
				m_tImg[E_MENU1_DOOR2].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR2].x - fOffset);

			}
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr >= _DOORANI_FRAME) {
				m_nAniState = 1;
				m_tImg[E_MENU1_DOOR1].fr = 0;
				m_tImg[E_MENU1_DOOR1].pt.x = gnMenu1Pxy[E_MENU1_DOOR1].x + 163;
				m_tImg[E_MENU1_DOOR2].pt.x = gnMenu1Pxy[E_MENU1_DOOR2].x - 163;
			}
			break;
		}
		case 1: {
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr >= _DOORANI_FRAME) {
				m_nAniState = 2;
				m_tImg[E_MENU1_DOOR1].fr = 0;

				m_tImg[E_MENU1_DOOR1].pt.x = gnMenu1Pxy[E_MENU1_DOOR1].x + 163;
				m_tImg[E_MENU1_DOOR2].pt.x = gnMenu1Pxy[E_MENU1_DOOR2].x - 163;
			}

			break;
		}
		case 2: { // 메뉴 올리기
			if (m_tImg[E_MENU1_DOOR1].fr == 1)
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);

			if (m_tImg[E_MENU1_DOOR1].fr < _DOORANI_FRAME) {
				float fOffset = (float) (163 * Math.sin((float) (Math.PI / 2)
						+ (float) (Math.PI / 2) * (m_tImg[E_MENU1_DOOR1].fr + 1)
						/ _DOORANI_FRAME));

				m_tImg[E_MENU1_DOOR1].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR1].x + fOffset);
				m_tImg[E_MENU1_DOOR2].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR2].x - fOffset);

			}
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr >= _DOORANI_FRAME) {
				m_nAniState = 3;
				m_tImg[E_MENU1_DOOR1].pt.x = gnMenu1Pxy[E_MENU1_DOOR1].x;
				m_tImg[E_MENU1_DOOR2].pt.x = gnMenu1Pxy[E_MENU1_DOOR2].x;
				m_tImg[E_MENU1_DOOR1].fr = 0;
			}
			break;
		}
		case 3: { // 문 열기
			if (m_tImg[E_MENU1_DOOR1].fr == 1)
				SunUtil.SoundPlay(CDefine._ESOUND_DOOR, false);
			if (m_tImg[E_MENU1_DOOR1].fr < _DOORANI_FRAME) {
				// DOOR1 at home-77+offset goes from about home-1 to home-77, and the outer pair
				// follows; these positions are not reset afterwards.
				float fOffset = (float) (77 * Math.sin((float) (Math.PI / 2)
						+ (float) (Math.PI / 2) * (m_tImg[E_MENU1_DOOR1].fr + 1)
						/ _DOORANI_FRAME));

				m_tImg[E_MENU1_DOOR1].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR1].x - 77 + fOffset);
				m_tImg[E_MENU1_DOOR2].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR2].x + 77 - fOffset);

				m_tImg[E_MENU1_DOOR0].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR0].x - 77 + fOffset);
				m_tImg[E_MENU1_DOOR3].pt.x = (int) (gnMenu1Pxy[E_MENU1_DOOR3].x + 77 - fOffset);

			}
			m_tImg[E_MENU1_DOOR1].fr++;
			if (m_tImg[E_MENU1_DOOR1].fr >= _DOORANI_FRAME) {

				m_tImg[E_MENU1_DOOR1].fr = 0;
				// Clears m_nEndDraw, raises m_bNxtFloor for NextFloor and sends message 0 to the
				// ad handler; m_nAniState stays 3 until Init or the next play press resets it.
				m_nEndDraw = false;
				m_bNxtFloor = true;
				NinjaBounce.me.mAdView_Handler.sendEmptyMessage(0);

			}

			break;
		}

		}

	}

	static public void Updata() {

		// Runs once per tick and advances every counter used by Draw0; the door animations run
		// only while their flag is set.
		if (m_bStartDraw)
			Start1_Updata();

		if (m_nEndDraw)
			End_Updata();

		if (m_bPushGameStart) {
			 
			// The frame counts 0 to 8, so End fires on the ninth tick after the press; m_nAniState
			// is zeroed so End_Updata begins at phase 0.
			if (m_bPushGameStartFrame == 8) {
				m_bPushGameStart = false;
				m_nAniState = 0;
				m_bPushEnd = true;
				End();
			} else {
				m_bPushGameStartFrame++;
			}
		}
		
		if(m_bPush){
			m_bPushFrame++;			
			if(m_bPushFrame==4){
				// The flip happens at frame 4, the peak of the icon's scale pulse; the new value
				// goes to SunUtil.bSoundPlay and is saved.
				if(CDefine.gbVolume==0){
					CDefine.gbVolume=1;
				}else{
					CDefine.gbVolume=0;
				}
				SunUtil.bSoundPlay = CDefine.gbVolume;
				TGame.SaveConfig();
			}
			if(m_bPushFrame>=8){
				m_bPushFrame = 0;
				m_bPush = false;
			}
		}
		
		if (m_bPushEnd) {
			m_nPushAlphaFrame++;
			// Clamped at 5 so the alpha formula in Draw0 bottoms out at exactly 0.
			if (m_nPushAlphaFrame >= 5) {
				m_nPushAlphaFrame = 5;

			}
		}
		
		m_nFrame++;
		// Wraps to 0 once the counter reaches Integer.MAX_VALUE instead of overflowing to a
		// negative number.
		if (m_nFrame >= Integer.MAX_VALUE)
			m_nFrame = 0;

	}

	static public void Draw0() {

		// The buttons show except during opening phases 0 and 1 and closing phases 2 and 3, the
		// same windows in which BackGroundFloor reports menu2.
		if ((m_nEndDraw != true || m_nAniState <= 1)
				&& (m_bStartDraw != true || m_nAniState >= 2)) {
			for (int i = E_MENU1_PLAYGAME; i <= E_MENU1_MOREGAME; i++) {
				if(E_MENU1_PLAYGAME==i){
					 
					 	// Example: at frame 4 the scale is 1.2 and alpha is 255-127=128; at frame
					 	// 8 they are 1.4 and 0. Drawing at pt plus half the size keeps the button
					 	// growing about its centre.
					 	float fS =((0.4f * m_bPushGameStartFrame)/8);
					 	int nAlpha = (255 - ((m_bPushGameStartFrame * 255) / 8));
					 	if(nAlpha<=0){
					 		nAlpha=0;
					 	}
					 	SIZE size = SunUtil.GetGImageSize(m_tImg[E_MENU1_PLAYGAME].img);
	 
					 	SunUtil.GImageDraw(m_tImg[E_MENU1_PLAYGAME].img, m_tImg[i].pt.x+size.cx/2,
								m_tImg[i].pt.y+size.cy/2, TSystem.RGBAToColor(255, 255, 255, nAlpha),1f+fS,0f,TDefine.ALIGN_CENTER);
					 
					continue;					
					 
				}
				if(E_MENU1_OPTION==i){
					float fS =0.0f;
					// The pulse rises 0.05 per frame to 0.2 at frame 4, then falls back to 0 at
					// frame 8.
					if(m_bPushFrame<=4){
						fS = ((0.2f * m_bPushFrame)/4);
					}else{
						fS = 0.2f-((0.2f * (m_bPushFrame-4))/4);
					}	
					
					// Volume 0 selects the muted image; both images are drawn at the NVOPTION
					// position.
					if(CDefine.gbVolume==0){
						SunUtil.GImageDraw(m_tImg[E_MENU1_NVOPTION].img, m_tImg[E_MENU1_NVOPTION].pt.x, m_tImg[E_MENU1_NVOPTION].pt.y,
								TSystem.RGBAToColor(255, 255, 255, 255),1f+fS,0f,TDefine.ALIGN_CENTER);
					}else{
						SunUtil.GImageDraw(m_tImg[E_MENU1_OPTION].img, m_tImg[E_MENU1_NVOPTION].pt.x, m_tImg[E_MENU1_NVOPTION].pt.y,
								TSystem.RGBAToColor(255, 255, 255, 255),1f+fS,0f,TDefine.ALIGN_CENTER);
					}
					 
					continue;						
				}
				else if(E_MENU1_OPTION==i){
					if(CDefine.gbVolume==0){						
						SunUtil.GImageDraw(m_tImg[E_MENU1_NVOPTION].img, m_tImg[E_MENU1_NVOPTION].pt.x, m_tImg[E_MENU1_NVOPTION].pt.y);						
					}
					continue;
				}
				else if(E_MENU1_OPENFEINT == i || E_MENU1_MOREGAME == i){
					continue;
				}
				SunUtil.GImageDraw(m_tImg[i].img, m_tImg[i].pt.x, m_tImg[i].pt.y );		
				
			}

		}
		// The doors are drawn after the buttons, so they cover them.
		for (int i = E_MENU1_DOOR0; i <= E_MENU1_DOOR2; i++) {
			SunUtil.GImageDraw(m_tImg[i].img, m_tImg[i].pt.x, m_tImg[i].pt.y );
		}

		// The option icon is drawn again above the doors; its alpha drops 51 per m_nPushAlphaFrame
		// step, reaching 0 at 5 after a play press.
		if ((m_nEndDraw != true || m_nAniState <= 1)
				&& (m_bStartDraw != true || m_nAniState >= 2)) {
			
			float fS = 0.0f;
			if(m_bPushFrame<=4){
				fS = ((0.2f * m_bPushFrame)/4);
			}else{
				fS = 0.2f-((0.2f * (m_bPushFrame-4))/4);
			}	
			
			if(CDefine.gbVolume==0){				
				SunUtil.GImageDraw(m_tImg[E_MENU1_NVOPTION].img, m_tImg[E_MENU1_NVOPTION].pt.x, m_tImg[E_MENU1_NVOPTION].pt.y, TSystem.RGBAToColor(255, 255, 255, 255 - ((m_nPushAlphaFrame * 255) / 5)),1f+fS,0f,TDefine.ALIGN_CENTER);
			}else{
				 
				SunUtil.GImageDraw(m_tImg[E_MENU1_OPTION].img, m_tImg[E_MENU1_NVOPTION].pt.x, m_tImg[E_MENU1_NVOPTION].pt.y, TSystem.RGBAToColor(255, 255, 255, 255 - ((m_nPushAlphaFrame * 255) / 5)),1f+fS,0f,TDefine.ALIGN_CENTER);
			}
		}

	}

	static public void Draw1() {

		// The logo uses the same visibility window as the buttons.
		if ((m_nEndDraw != true || m_nAniState <= 1)
				&& (m_bStartDraw != true || m_nAniState >= 2)) {
			int i = E_MENU1_LOGO;
			SunUtil.GImageDraw(m_tImg[i].img, m_tImg[i].pt.x, m_tImg[i].pt.y);
		}
	}
	static public void Draw2() {

	}
	static public void Draw() {
		
		// Call order sets the layering: in an opening of type 0 the logo is drawn after the doors
		// and sits above them, and otherwise Draw0 runs last, so the doors cover the logo.
		if (m_bStartDraw && m_nStartDrawType == 0) {
			Draw0();
			Draw1();
			
		} else {
			if (m_nEndDraw) {
				if (m_nAniState <= 0)
					Draw2();
			}
			else{
				Draw2();
			}
			Draw1();
			Draw0();
		}

	}
}

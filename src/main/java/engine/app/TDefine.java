/*
 * Collects the engine's shared numbers: render, alignment and mirror codes; capacity limits;
 * language selection; dialog and edit-box message codes; preset colors; and update step codes. A
 * few of them, such as the language ids and MAX_CHANNEL, are not final and can be reassigned at
 * runtime.
 */
package engine.app;

public class TDefine {
	/**
	 * Render modes use bit 8 and above. They do not overlap the alignment values (low four bits)
	 * or the mirror bits 4 and 5.
	 */
	public static final int RENDER_NORMAL = 0;
	public static final int RENDER_ADD    = 512;
	public static final int RENDER_SUBTRACT = 768;
	public static final int RENDER_MULTIPLE = 1024;
	public static final int RENDER_NONE   = 256;
	public static final int RENDER_SQUARE = 1280;
	public static final int RENDER_INVERT = 1536;

	/**
	 * Numbered clockwise from left-top (0) through top, the right side and the bottom to left (7),
	 * with center as 8.
	 */
	public static final int ALIGN_LEFTTOP     = 0;
	public static final int ALIGN_LEFT        = 7;
	public static final int ALIGN_LEFTBOTTOM  = 6;
	public static final int ALIGN_TOP         = 1;
	public static final int ALIGN_CENTER      = 8;
	public static final int ALIGN_BOTTOM      = 5;
	public static final int ALIGN_RIGHTTOP    = 2;
	public static final int ALIGN_RIGHT       = 3;
	public static final int ALIGN_RIGHTBOTTOM = 4;

	public static final int MIRROR_NONE  = 0;
	public static final int MIRROR_H     = 1<<4;
	public static final int MIRROR_V     = 1<<5;
	/**
	 * 48, equal to MIRROR_H | MIRROR_V.
	 */
	public static final int MIRROR_HV    = 3<<4;

	public final static int MAX_FRAME       = 256; // 영역 최대 개수
	public final static int MAX_QUEUE       = 16; // 큐 최대 개수
	
	public final static int MAX_AREALIST    = 256; // 겹치는 영역들 최대 처리 갯수

	public final static int MAX_TOUCH       = 8;   // 최대 입력 가능 터치 수

	/**
	 * Sizes TBanner.LinkURL, and CurrFrame wraps when it reaches this value.
	 */
	public final static int MAX_BANNER      = 10;

	/**
	 * TBanner compares _GAME_LANGUAGE with these ids. With the English default it loads
	 * bannerlinke.dat and bannere.spa, while Japanese keeps the Korean file names.
	 */
	public static int _GAME_KOR				= 0;
	public static int _GAME_ENG				= 1;
	public static int _GAME_JPN				= 2;
	public static int _GAME_LANGUAGE		= _GAME_ENG;

	public final static int MAX_MOREGAME    = 256;  // 모어게임 타이틀수

	public static int MAX_CHANNEL 	= 150;

	public final static int MAX_ACTION      = 32;	// 한 장면에서 처리할 수 있는 최대 액션 수

	public final static int MAX_SPRITEGROUP  = 3; // 최대 스프라이트 그룹 수

	public final static int MSG_DIALOG_NORMAL = 99;
	public final static int MSG_DIALOG_UPDATE_START    = 1;
	public final static int MSG_DIALOG_UPDATE_SPACE    = 2;
	public final static int MSG_DIALOG_UPDATE_NOTWIFI  = 3;
	public final static int MSG_DIALOG_UPDATE_ERROR    = 4;
	public final static int MSG_DIALOG_UPDATE_COMPLETE = 10;
	public final static int MSG_DIALOG_PURCHASE_YESNO  = 11;
	
	public final static int MSG_EDITBOX_SHOW = 100;
	public final static int MSG_EDITBOX_HIDE = 101;

	/**
	 * TBanner passes LOAD_SMOOTH when it loads the banner sprite.
	 */
	public final static boolean LOAD_NONE       = false;
	public final static boolean LOAD_SMOOTH     = true;

	

	public final static int MAX_BIT = 96;	// 상태 BIT 수
	public final static int MAX_POINT = 1024;	// 패스 포인트 최대 개수

    /**
     * These are indices (0 and 1), not frames per second; TBanner compares TDraw.FrameRate with
     * the literal 60.
     */
    public static final int FRAMERATE_30 = 0;
    public static final int FRAMERATE_60 = 1;
    
	/**
	 * ARGB values with alpha FF, so every preset is opaque.
	 */
	public final static int COLOR_WHITE  = 0xFFFFFFFF; 
	public final static int COLOR_YELLOW = 0xFFFFFF00;
	public final static int COLOR_RED    = 0xFFFF0000;
	public final static int COLOR_GREEN  = 0xFF00FF00;
	public final static int COLOR_BLUE   = 0xFF0000FF;
	public final static int COLOR_GRAY   = 0xFF7F7F7F;
	public final static int COLOR_BLACK  = 0xFF000000;

	/**
	 * RGB triples without alpha, 16 in total. The second row repeats entries 2 to 8 of the first
	 * row at about half intensity, for example 255,128,0 becomes 128,64,0.
	 */
	public final static int[][] ColorTable = { // 기본 값 
		{255, 255, 255}, { 255, 255, 0 }, { 255,128, 0}, { 255, 0  , 0 }, { 0 , 255, 0 }, { 0  , 255, 255 }, { 0 ,0  ,255 }, { 255, 0  , 255 }, {   0  ,  0   ,   0 },
		{ 128, 128, 0 }, { 128, 64, 0}, { 128, 0  , 0 }, { 0 , 128, 0 }, { 0  , 128, 128 }, { 0 ,0  ,128 }, { 128, 0  , 128 },
	};

	/**
	 * Steps run from 1 to 4 in order; the wait state is deliberately set apart at 900.
	 */
	public final static int UPDATE_STEP_VERSION = 1; // 업데이트 검사. 버전리스트파일 다운로드. 용량검사
	public final static int UPDATE_STEP_LIST    = 2; // 업데이트 새 버전 리스트와 기존 버전 리스트 비교
	public final static int UPDATE_STEP_FILE    = 3; // 업데이트 파일 1개다운로드.
	public final static int UPDATE_STEP_END     = 4; // 업데이트 마지막  ascii 파일 만들기
	public final static int UPDATE_STEP_WAIT      = 900;
	public final static int UPDATE_MAX_VERSION    = 1024;
	public final static int UPDATE_MAX_FILE       = 30000;
}

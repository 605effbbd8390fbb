/*
 * Holds globally shared constants and mutable static state that other classes read and write
 * directly. This includes sound ids, judgement grade ids, jump range thresholds, scroll and
 * gravity tuning, screen size, start position, distance, gold, and best score and time tables.
 * Fields without initialisers hold Java's default of 0 until some other code assigns them.
 */
package CaldaLia.app;

import engine.app.POINT;

public class CDefine {
	
	// define
	public static final String	_SCRIPT_FILENAME		= "gamedata.dat";
	public static final float	_PI						= 3.14159265f;
	public static final float	_DIST_MULTI				= 100.0f;
	
	public static final int _ESOUND_BGMGame				= 0;
	public static final int _ESOUND_Fire01				= 1;
	public static final int _ESOUND_Fire02				= 2;
	public static final int _ESOUND_PAGE				= 3;
	public static final int _ESOUND_DOOR				= 4;
	public static final int _ESOUND_Knife01				= 5;
	public static final int _ESOUND_Knife02				= 6;
	public static final int _ESOUND_GoldNinja_Change	= 7;
	public static final int _ESOUND_COIN01				= 8;
	public static final int _ESOUND_COIN02				= 9;
	public static final int _ESOUND_COIN03				= 10;
	public static final int _ESOUND_COIN04				= 11;
	public static final int _ESOUND_Step_miss01			= 12;
	public static final int _ESOUND_Step_miss02			= 13;
	public static final int _ESOUND_Step_normal01		= 14;
	public static final int _ESOUND_Step_normal02		= 15;
	public static final int _ESOUND_Step_normal03		= 16;
	public static final int _ESOUND_Step_wow01			= 17;
	public static final int _ESOUND_Step_wow02			= 18;
	public static final int _ESOUND_Step_Gold01			= 19;
	public static final int _ESOUND_Step_Gold02			= 20;
	public static final int _ESOUND_Wave001				= 21;
	public static final int _ESOUND_Wave002				= 22;
	public static final int _ESOUND_Wave003				= 23;
	public static final int _ESOUND_Wave004				= 24;
	/**
	 * Count of sound ids 0 to 24, used to size sound arrays.
	 */
	public static final int _ESOUND_MAXCNT				= 25;
	
	public static final int	_E_GSEL_WOW					= 0;
	public static final int	_E_GSEL_GREAT				= 1;
	public static final int	_E_GSEL_GOOD				= 2;
	public static final int	_E_GSEL_BAD					= 3;
	public static final int	_E_GSEL_OOPS				= 4;
	/**
	 * The count covers only WOW through OOPS, ids 0 to 4. EVENT1 and EVENT2 sit above it at 6 and
	 * 7, so arrays sized by _E_GSEL_MAXCNT cannot be indexed with them.
	 */
	public static final int	_E_GSEL_MAXCNT				= 5;
	public static final int	_E_GSEL_EVENT1				= 6;
	public static final int	_E_GSEL_EVENT2				= 7;
	
	/**
	 * The range values rise from 1 for perfect through 2, 4 and 5, with a separate value of 15 for
	 * points.
	 */
	public static final int	_JUMP_PERPECT_RANDGE		= 1;
	public static final int	_JUMP_GREAT_RANDGE			= 2;
	public static final int	_JUMP_GOOD_RANDGE			= 4;
	public static final int	_JUMP_BAD_RANDGE			= 5;
	public static final int	_JUMP_POINT_RANDGE			= 15;
	
	// game thema
	public static final int		_GAME_THEMA_MAXCNT	= 5;

	public static int			gnBGSizeH;

	public static int			gnScrollMinSpeed;
	public static int			gnScrollMaxSpeed;

	public static int			gnNowFloor			= 0;
	public static int			gnGameType			= 0;
	public static int			gnGameRageSelect	= 0;

	// Screen Setting
	public static int	gnScreenSize_W;
	public static int	gnScreenSize_H;
	
	// charcter Setting
	public final static int		_CHARATER_START_X		= 240;
	public final static int		_CHARATER_START_Y		= 1220;
	
	public static int			gnCharaterStartPX;
	public static int			gnCharaterStartPY;
	
	// 볼륨관련
	public static int	gbVolume						= 1;

	/**
	 * Sized 25 + 15 = 40, so it has 15 slots beyond the sound ids.
	 */
	public static int	gnAllSoundBackUpVolume[]		= new int[_ESOUND_MAXCNT + 15];
	
	// 게임 테마 선택
	public	static int	gnGameThema						= 0;					// 게임 테마 코드

	// 두번째 버튼 활성화 여부
	public	static boolean	gbSecButtonDraw				= false;
	
	// 게임 진행
	public static		POINT	gtDrawPostion			= new POINT();

	/**
	 * Fits in an int with room to spare and is the starting value of every gnBestTime slot.
	 */
	public	static final int _MAXBESTTIME				= 999999999;

	//*********************************************************
	// scroll speed
	//*********************************************************
	public static final float 	_MAX_SCROLL_SPD		= 4000.0f;
	public static final float	_INIT_SCROLL_SPD	= 800.0f;
	/**
	 * The cast turns 800.0f into 800; this is an int, while the speed limits are floats.
	 */
	public static int			gnScrollSpeed		= (int)_INIT_SCROLL_SPD;
	
	//*********************************************************
	// gravity
	//*********************************************************
	public static final float 	_GRAVITY_MAXVALUE	= 100.0f;
	public static final float	_GRAVITY_VALUE		= 60.0f;
	/**
	 * Starts at the 60 base value, below the 100 ceiling.
	 */
	public static float 		gfGravity			= _GRAVITY_VALUE;
	
	//*********************************************************
	// add scroll speed
	//*********************************************************
	public static final int		_ADD_SCROLL_SPD	= 55;
	/**
	 * Starts at 0, so no extra scroll speed applies until it is assigned.
	 */
	public static int			gnScrollAddSpeed		= 0;

	public static float			gfAddGravity			= 0.0f;
	
	//*********************************************************
	// Speed Increase : 이속 증가 비율
	//*********************************************************
	public static float	gfSpeedIncrease			= 1.0f;
	/**
	 * Both gravity bounds are unset and read as 0.0f until assigned.
	 */
	public static float	gfMaxGravity;

	public static float	gfMinGravity;
	
	//*********************************************************
	// current distance : 현재 이동거리 변수
	//*********************************************************
	public static int	m_nNowDistance									= 0;
	/**
	 * Both distance counters start at 0.
	 */
	public static int	m_nTimeDistance									= 0;

	public static		int		m_nPlayingGold									= 0;
	public static		int		m_nTotalGold									= 0;

	/**
	 * Holds ten scores, all starting at 0.
	 */
	public static		int[]	gnBestScore										= new int[10];
	/**
	 * Five rows of ten entries each, matching _GAME_THEMA_MAXCNT, with every entry starting at
	 * _MAXBESTTIME.
	 */
	public static		int[][]	gnBestTime										=
																		{
																			{
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME
																			},
																			{
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME
																			},
																			{
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME
																			},
																			{
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME
																			},
																			{
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME, _MAXBESTTIME, _MAXBESTTIME,
																				_MAXBESTTIME
																			}
																		};
}

/*
 * Shared integer ids for the app: a version number, a logo id, two E_GOFF values, and the E_MOFF
 * screen ids from 0 to 6.
 */
package CaldaLia.app;

public class App_Header
{
	public  static final int _GAME_VERSION 		= 100;

	public	static final int E_OFF_LOGO			= 0;

	public	static final int E_GOFF_TIMEATTACT 	= 0;
	public	static final int E_GOFF_STATEOFF 	= 1;

	public static final int E_MOFF_TITLE		= 1;

	public static final int E_MOFF_MENU1		= 2;
	public static final int E_MOFF_MENU2		= 3;
	public static final int E_MOFF_MENU3		= 4;
	public static final int E_MOFF_GAME			= 5;

	public static final int E_MOFF_NONE			= 6;

	/**
	 * Counts the E_MOFF ids 0 through 6, including E_MOFF_NONE.
	 */
	public static final int E_MOFF_CNT			= 7;

}

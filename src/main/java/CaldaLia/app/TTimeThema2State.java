package CaldaLia.app;

//==========================================================================
// 時代別 Thema2設定 波設定
//==========================================================================
class TTimeThema2State
{
	/**
	 * Every field here is a two-slot pair; the speed field notes night and day, so index 0 or 1
	 * picks one.
	 */
	int[]	nWaveUpMakePer = new int[2];		//出現確率 %
	int[]	nWaveUpSpeed = new int[2];		//夜と昼のスピード
	int[]	nWaveDwMakePer = new int[2];		//消滅する確率
	int[]	nWaveDwSpeed = new int[2];		//消滅スピード
	int[]	nWaveTpSpeed = new int[2];		//面の動くスピード
	int[]	nWaveDumyMakePer = new int[2];		//ダミーになる確率
	/**
	 * A count, not a percent, unlike the make rates above.
	 */
	int[]	nWaveDumyCnt = new int[2];			//連続してダミー足場の数
};

/*
 * Plain record of light fade and moving-foothold settings, each held in a preallocated two-slot
 * int array.
 */
package CaldaLia.app;

//==========================================================================
// 時代別 Thema3設定 
//==========================================================================
class TTimeThema3State
{
	int[]	nLightAlpha = new int[2];			//光の消え具合
	int[]	nFHoldUpMakePer = new int[2];		//移動足場の縦移動生成確率
	int[]	nFholdMoveSpeed = new int[2];		//移動足場の移動スピード
};

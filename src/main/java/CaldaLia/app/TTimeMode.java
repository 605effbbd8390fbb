/*
 * Plain data holder for game speed tuning: speed bounds, gravity range and percentage chances. It
 * has no methods, so callers read and write fields directly.
 */
package CaldaLia.app;

//==========================================================================
// あらかじめゲームスピードを変える為の変数を予約しておく表
//==========================================================================
class TTimeMode
{
	int		nDistance           		; //ズレ補正
	int		nMaxSpeed           		; //最大スピード
	int		nMinSpeed           		; //最小スピード

	/**
	 * Allocated as 5 rows of 10 shorts, so both indices must stay in range.
	 */
	short	nTouchRange[][]= new short[5][10];

	int[]	nSpeedAdd= new int[5]       ; //上や落下時の加算リング

	float	fMinGravity             ; //最小重力
	float	fMaxGravity             ; //最大重力
	int		nGravityAddPer          ; //重力加算!!!100%で加算(100ならばアイテムの天使でｙ軸=0
	int[]	nLengthShortFootholdMakePer= new int[2]; //足場の距離が近くなる可能性
};

/*
 * Plain record of fog and foothold-size settings; each field is a preallocated two-slot int array,
 * so only indices 0 and 1 are valid.
 */
package CaldaLia.app;

//==========================================================================
// 時代別 Thema1設定
//==========================================================================
class TTimeThema1State
{
	// ----------------
	//   ＦＯＧ
	// ----------------
	int[]	nFogMinDistance = new int[2];	        //最低保証距離
	int[]	nFogMaxDistance  = new int[2] ;			//最大距離
	int[]	nFogMakePer  = new int[2];				//距離が変化する可能性 
	int[]	nFogAlpha = new int[2];				    //FOGの透明度
	int[]	nFHoldMinSizePer = new int[2];			//足場サイズの最低サイズ %

};

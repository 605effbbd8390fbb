/*
 * Shared jump-strength and foothold-generation settings, held as preallocated 3 by 2 int tables
 * with no methods; callers index them directly.
 */
package CaldaLia.app;

//==========================================================================
// 時代別　共通のおき場
//==========================================================================
class TTimeThemaDefaultState
{
	// ----------------
	//   自キャラのジャンプ
	// ----------------
	int[][] nJumpMinQ       = new int[3][2]; //レベル別のジャンプ力の範囲（最小）
	/**
	 * Read with nJumpMinQ at the same indices to form one jump-strength range.
	 */
	int[][] nJumpMaxQ       = new int[3][2]; //レベル別のジャンプ力の範囲（最大）

	// ----------------
	//   足場生成
	// ----------------
	int[][] nFHoldHightGap  = new int[3][2]; //足場の高さの間隔
	int[][] nFHoldStartY    = new int[3][2]; //足場の開始Y位置
	int[][] nFHoldMakeRangeHight = new int[3][2]; //足場を生成する高さの範囲
	int[][] nFHoldSecFHoldMakePer = new int[3][2]; //２連メン発現確率 %
};

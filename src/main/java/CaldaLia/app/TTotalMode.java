/*
 * Plain record of event timing and fire-effect movement settings, including the score that starts
 * event 1.
 */
package CaldaLia.app;

//==========================================================================
// 演出モード
//==========================================================================
class TTotalMode
{
	int		nEvent1GoldPoint        ; //	イベント1が始まるスコア
	int		nFireMoveSpeed          ; //	ファイアーのスピード
	int		nFireStartPosition      ; //	ファイアースタート位置
	int		nFireMoveRange          ; //	ファイアーの動く範囲
	int		nEventDelayTime         ; //	イベント終了後の次に通達するまでの時間
};

/*
 * Input position, its movement amounts and length, plus a long timer.
 */
package engine.app;

class SInputPoint
{
	float   X ;
	float   Y ;

	float   MoveHorz ;
	float   MoveVert ;
	float   MoveLength ;

	long    Timer ; // 計測時間
};

/*
 * Tuning values for one play mode: gravity and speed ranges, several per-index tables of size 5,
 * and point and percentage settings.
 */
package CaldaLia.app;

class TChangeMode {
	float	 		fMinGravity;
	float			fMaxGravity;
	int	 		nMinSpeed;
	int	 		nMaxSpeed;
	short[][]			nTouchRange = new short[5][10];
	int[]				nSpeedAdd = new int[5];
	int[]            nFireRange = new int[5];
	int	 		nGravityAddPer;
	int	 		n1GoldPoint;
	int				nClearPoint;
	int				nLengthShortFootholdMakePer;
}

/*
 * Default theme tuning held as six parallel arrays of three entries each, indexed together.
 */
package CaldaLia.app;

class TThemaDefaultState {
	int 	nFHoldHightGap[] 				= new int[3];
	int		nFHoldStartY[] 					= new int[3];
	int  	nFHoldMakeRangeHight[] 			= new int[3];
	int	 	nFHoldSecFHoldMakePer[] 		= new int[3];
	int 	nJumpMinQ[] 					= new int[3];
	int 	nJumpMaxQ[] 					= new int[3];
}

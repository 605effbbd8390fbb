/*
 * Theme-one tuning: fog distance and alpha, foothold size, and fog percentage settings.
 */
package CaldaLia.app;

class TThema1State {
	int  	nFogMinDistance;
	int  	nFogAlpha;
	int  	nFogMaxDistance;
	int  	nFHoldMinSizePer;
	int	 	nFogMakePer;
}

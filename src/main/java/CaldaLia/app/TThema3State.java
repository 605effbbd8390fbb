/*
 * Theme-three tuning: foothold chance, light alpha and move speed.
 */
package CaldaLia.app;

class TThema3State {
	int	 nFHoldUpMakePer;
	int	 nLightAlpha;
	int  nFholdMoveSpeed;
}

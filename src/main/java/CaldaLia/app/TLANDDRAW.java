/*
 * Landing effect record of rotation, distance, rate, alpha, frames and position, with Unset
 * zeroing them all.
 */
package CaldaLia.app;

import engine.app.POINT;

class TLANDDRAW {
	float	fRotation;
	int		nState;
	int		nFrame0;
	int		nFrame1;
	float	fDist;
	POINT	ptPostion = new POINT();
	float	fRate;
	int		nAlpha;
	boolean	bDraw;
	
	public void Unset()
	{
		nFrame0 = 0;
		nFrame1 = 0;
		bDraw = false;
		nState = 0;
		nAlpha = 0;
		fRate = 0.0f;
		fDist = 0.0f;
		fRotation = 0.0f;
		ptPostion.Unset();
	}
}

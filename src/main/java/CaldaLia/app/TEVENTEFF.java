/*
 * Event-effect record; Unset returns every field to zero or false and clears the position object
 * in place rather than replacing it.
 */
package CaldaLia.app;

import engine.app.POINT;

class TEVENTEFF {
	int   nState;
	POINT _pt = new POINT();
	float fRate;
	int	  ID;
    int   nF;
    boolean   bD;
    int   nA;
    int   nOff;
	
	public void Unset()
	{
		_pt.Unset();
		nState = 0;
		fRate = 0.0f;
		ID = 0;
		nF = 0;
		bD = false;
		nA = 0;
		nOff = 0;
	}
}

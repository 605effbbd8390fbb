/*
 * Record holding a state, two frame counters and a position, with Unset zeroing all of them.
 */
package CaldaLia.app;

import engine.app.POINT;

class TGGOLD 
{
	int 	nState;
	int		nAirFrame;
	int		nFrame;
    POINT	tPosition = new POINT();
    public void Unset()
    {
    	nState = 0;
    	nAirFrame = 0;
    	nFrame = 0;
    	tPosition.Unset();
    }
}

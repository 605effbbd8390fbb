/*
 * Record holding a point, a flag and an int, with Unset returning all three to zero or false.
 */
package CaldaLia.app;

import engine.app.POINT;

class THEMA1_FOG {
	POINT pt 	= new POINT();
	boolean Dr;
	int		Ah;
	
	public void Unset()
	{
		pt.Unset();
		Dr = false;
		Ah = 0;
	}
}

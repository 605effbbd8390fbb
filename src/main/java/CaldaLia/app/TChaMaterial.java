/*
 * Per-character animation and jump state, with Unset returning every field to zero or false and
 * clearing the position in place.
 */
package CaldaLia.app;

import engine.app.POINT;

class TChaMaterial {
	int 	nFrame;
	int		eNActionOff;
	int		eJActionState;
	int		nJActionOff;
        POINT	tPosition = new POINT();
	int		nTime;
	int		nMaxTime;
	int		nJumpPower;
	boolean bDraw;
	
	int		nFootAniFrame;
	
    int m_nFootHoldCnt;
    
	public void Unset()
	{
		nFrame = 0;
		eNActionOff = 0;
		eJActionState = 0;
		nJActionOff = 0;
		nTime = 0;
		nMaxTime = 0;
		tPosition.Unset();
		nJumpPower = 0;
		nFootAniFrame = 0;
		bDraw = false;
		m_nFootHoldCnt = 0;
	}
	
}

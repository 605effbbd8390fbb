/*
 * Foothold record holding image, motion, timing and height-bound fields, with Unset to reset it
 * between uses.
 */
package CaldaLia.app;

import engine.app.POINT;

class TFootHold {

	GImage    ptImage	= new GImage();
	int				nImgID;
	boolean			bDraw;
	float			fAirTime;
	int				nScrollSpeed;
	float			fGravity;
	int				nOff;
	int				nFrame;
	int				nMaxFrame0;
	int				nMaxFrame;
	float			fYSpeed;
	float			fYSubSp;
	int				nHight;
	int				nAniFrame;
	int				nAniYSp;
	boolean			bAniDraw;
	int				nprvFootHoldID;
	int				nMinY;
	int				nMaxY;
    int				nJumpPower;
    boolean				bT1Rate;
	POINT  tPostion = new POINT();
	
	public void Unset()
	{
		// ptImage is dropped to null rather than cleared, so it must be reassigned before this
		// foothold is drawn again.
		ptImage = null;
		nImgID = 0;
		nJumpPower = 0;
		bDraw = false;
		fAirTime = 0.0f;
		nScrollSpeed = 0;
		fGravity = 0.0f;
		nOff = 0;
		nFrame = 0;
		nMaxFrame0 = 0;
		nMaxFrame = 0;
		fYSpeed = 0.0f;
		fYSubSp = 0.0f;
		nHight = 0;
		nAniFrame = 0;
		nAniYSp = 0;
		bAniDraw = false;
		nprvFootHoldID = 0;
		nMinY = 0;
		nMaxY = 0;
		// Unset leaves bT1Rate unchanged.
		tPostion.Unset();
	}
}

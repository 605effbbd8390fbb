/*
 * Effect record whose constructor fills all three tImage slots so they are never null.
 */
package CaldaLia.app;

import engine.app.POINT;

class TFireFire {

	int nFrame;
	int nState;
	int nAlpha;
	float fWRate;
	float fHRate;
	int nImgIdx;
	GImage[] tImage = new GImage[3];
	boolean bDraw;
	POINT tPosition = new POINT();
	
	TFireFire()
	{
	    for(int i=0; i<3; i++)
	    {
	        tImage[i] = new GImage();
	    }
	}
	/**
	 * Unset leaves tImage untouched, so the images set up by the constructor survive a reset.
	 */
	public void Unset()
	{
		nFrame = 0;
		nState = 0;
		nAlpha = 0;
		fWRate = 0.0f;
		fHRate = 0.0f;
		nImgIdx = 0;
		bDraw = false;
		tPosition.Unset();
	}
}

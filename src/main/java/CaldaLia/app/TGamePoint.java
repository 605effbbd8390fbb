/*
 * On-screen point popup record. Init allocates fresh position and image objects, while Unset
 * clears the positions in place, keeps ptImage, and zeroes the counters, powers and flags.
 */
package CaldaLia.app;

import engine.app.POINT;

class TGamePoint {

    boolean           bDraw;
    POINT		tPosition_ex = new POINT();
    POINT		tPosition = new POINT();
    int  nAlpha;
    float  fRate;
    int 	nState;
    int		nFrame;
    int		nAlpha0;
    int		nImgOff;
    GImage  ptImage = new GImage();
    float   fXPower;
    float   fYPower;
    int     nBackUpY;
    int     nWowID;

    public void Init()
    {
    	// Init replaces the objects outright, so any other holder of the old references keeps
    	// seeing the old ones.
    	tPosition 		= new POINT();
    	tPosition_ex 	= new POINT(); 
    	ptImage 		= new GImage();
    	nAlpha 			= 0;
    	nAlpha0 		= 0;
    	fRate 			= 0;
    	nState 			= 0;
    	nFrame 			= 0;
    	nImgOff 		= 0;
    	fXPower 		= 0;
    	fYPower 		= 0;
    	nBackUpY 		= 0;
    	nWowID 			= 0;
    	bDraw 			= false;
    }
    
    public void Unset()
    {      
    	tPosition.Unset();
    	tPosition_ex.Unset();
    	nAlpha = 0;
    	nAlpha0 = 0;
    	fRate = 0;
    	nState = 0;
    	nFrame = 0;
    	nImgOff = 0;
    	fXPower = 0;
    	fYPower = 0;
    	nBackUpY = 0;
    	nWowID = 0;
    	bDraw = false;
    }
}

/*
 * Record of four float parameters and a frame counter, with no reset method.
 */
package CaldaLia.app;

class THEMA2_FONTBG {
	float sub;
	float speed;
	float rot;
	float time;
	
	int nFrame;
}

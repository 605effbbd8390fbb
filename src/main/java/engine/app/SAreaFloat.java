/*
 * Float counterpart of SArea: corner plus width and height.
 */
package engine.app;

class SAreaFloat
{
	float		Left  		 ;
	float		Top  		 ;
	float		Width  		 ;
	float		Height 		 ;
};

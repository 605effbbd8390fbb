/*
 * Public int rectangle given as top-left corner plus width and height, all starting at zero.
 */
package engine.app;

//##########################################################################
//  SArea
//##########################################################################
public class SArea
{
	public int		Left  		= 0 ;
	public int		Top  		= 0 ;
	public int		Width  		= 0 ;
	public int		Height 		= 0 ;
};

/*
 * Float rectangle given by its left, top, right and bottom edges, matching SRect's layout.
 */
package engine.app;

//##########################################################################
//SRectFloat
//##########################################################################
class SRectFloat
{
	   float  Left;
	   float  Top;
	   float  Right;
	   float  Bottom;
};

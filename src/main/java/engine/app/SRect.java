/*
 * Rectangle stored as four short edges rather than as origin and size, unlike SArea.
 */
package engine.app;

//##########################################################################
//SRect
//##########################################################################
class SRect
{
	   short  Left;
	   short  Top;
	   short  Right;
	   short  Bottom;
};

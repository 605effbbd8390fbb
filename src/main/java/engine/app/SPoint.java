/*
 * Point stored as shorts, limiting each coordinate to -32768..32767.
 */
package engine.app;

class SPoint
{
	short		X 			;
	short		Y  			;
};

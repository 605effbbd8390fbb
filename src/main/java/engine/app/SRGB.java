/*
 * Four-byte colour; Java bytes are signed, so channel values over 127 read as negative.
 */
package engine.app;

//##########################################################################
//SRGB
//##########################################################################
class SRGB
{
	byte		A; 
	byte		R; 
	byte		G; 
	byte		B; 
};

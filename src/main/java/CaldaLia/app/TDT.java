/*
 * A record holding an index, a type, a length and a 32-char buffer.
 */
package CaldaLia.app;

class TDT {  
	int idx;
	short cType;
	short len;
	char[] data = new char[32];
}

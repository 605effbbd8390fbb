/*
 * Pair of short values, cnt and start.
 */
package CaldaLia.app;

class TJumpImgData {
	short cnt;
	short start;
}

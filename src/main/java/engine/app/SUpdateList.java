/*
 * Record pairing a file name with its size and a version string.
 */
package engine.app;

class SUpdateList
{
	String            Version ;
	int                 FileSize ;
	String            FileName;
}

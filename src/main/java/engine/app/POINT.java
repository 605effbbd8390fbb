/*
 * Mutable int x and y point; Unset resets both to zero for reuse.
 */
package engine.app;

// ##################################################################
// POINT
// ##################################################################
public class POINT
{
	public int x;
	public int y;

	public void Unset()
	{
		x=0;
		y=0;
	}

};

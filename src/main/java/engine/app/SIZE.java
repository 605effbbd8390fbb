/*
 * Mutable int width and height pair; Unset zeroes both so the object can be reused.
 */
package engine.app;

// ##################################################################
// SIZE
// ##################################################################
public class SIZE
{
	public int cx ;
	public int cy ;

	public void Unset()
	{
		cx=0;
		cy=0;
	}

};

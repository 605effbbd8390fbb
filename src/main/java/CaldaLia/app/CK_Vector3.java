/*
 * Holds three integer coordinates; Unset resets them to zero.
 */
package CaldaLia.app;

class CK_Vector3 {
	int x, y, z;
	
	public void Unset() {
		x = 0;
		y = 0;
		z = 0;
	}
}

/*
 * Mutable pair of int vector components with no behaviour.
 */
package CaldaLia.app;

class Vector2D
{
	int		vx ;
	int		vy ;
};

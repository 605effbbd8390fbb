/*
 * Holds a 4x4 grid of integer fields, row by column.
 */
package CaldaLia.app;

class CK_Matrix {
	int _11, _12, _13, _14;
	int _21, _22, _23, _24;
	int _31, _32, _33, _34;
	int _41, _42, _43, _44;
}

package CaldaLia.app;

// Fixed-point math helpers: absolute value, shifts, multiply, divide, square root,
// and vector cross product and normalization.
public class D3DSource
{
	public static int CK_Sqrt_a[];

	// Bitwise integer square root; the result is shifted by half the fixed-point position
	public static int CK_Sqrt ( int FixType, long val )
	{
		int i, j;
		long temp;
		int g = 0, v = 0;
		
		// half of the fixed-point shift
		i = FixType >> 1;
		
		// Values of 2^30 or more take the top root bit (32768) first, so the loop only handles the
		// remainder.
		if (val >= 1073741824L)
		{
			g = 32768; val -= 1073741824L;
		}

		for (j = 0; j < 15; j++)
		{
			v = (g << CK_Sqrt_a[j])+(1 << ((CK_Sqrt_a[j] << 1) - 2));
			if (v <= val) { g += 1 << (CK_Sqrt_a[j] - 1); val -= v; }
			if (CK_Sqrt_a[j] == 2) break;
		}

		// If the remainder is at least 2g+1, then (g+1)^2 still fits, so the root is rounded up by
		// one.
		temp = (long)g + (long)g + 1;
		
		if (temp <= val) g++;
		return g << i;
	}
  public static int CK_ABS( int value )
  {
    return (value < 0) ? -value : value;
  }
  public static int CK_FIXEDPOINT( int FixType, int value)
  {
	return value << FixType;
  }
  public static int CK_MUL( int FixType, int t1, int t2 )
  {
    long i64;
    i64 = ((long) (t1) * (long) (t2));
    i64 = (i64 >> FixType);
    return((int)i64);
  }
  public static int CK_DIV( int FixType, int t1, int t2 )
  {
    long i64;
    // Widening to long before shifting keeps t1 from overflowing, for example 3<<16 in 16.16
    // becomes 3<<32.
    i64 = ( ( t1 * ( (long)1 << (long)FixType )) );
    i64 = i64/t2;
    return((int)i64);
  }


	public static void CK_VectorCross2( int FixType, CK_Vector3 pOutVec, CK_Vector3 Src1, CK_Vector3 Src2 )
	{
		int x, y, z;
		x = CK_MUL( FixType, Src1.y, Src2.z ) - CK_MUL( FixType, Src1.z, Src2.y );
		y = CK_MUL( FixType, Src1.z, Src2.x ) - CK_MUL( FixType, Src1.x, Src2.z );
		z = CK_MUL( FixType, Src1.x, Src2.y ) - CK_MUL( FixType, Src1.y, Src2.x );

		pOutVec.x = x;
		pOutVec.y = y;
		pOutVec.z = z;
	}

	static void CK_NormalizeVector( int FixType, CK_Vector3 pOutVec, CK_Vector3 pSrc )
	{
		long n64;
		int x,y,z;
		int ShiftAmount = 0;
		// Src aliases pSrc, so the shifts below also change the caller's source vector.
		CK_Vector3 Src = pSrc;
		
		int VectorLimit = CK_FIXEDPOINT(16, 10);

		// scale large vectors down so the squared components do not overflow
		while ( CK_ABS(Src.x) > VectorLimit ||
				CK_ABS(Src.y) > VectorLimit ||
				CK_ABS(Src.z) > VectorLimit)
		{
			// Each pass divides the components by 4 and lowers the fixed-point position by 2, so
			// the values keep their meaning.
			ShiftAmount += 2;
			FixType -= 2;
			Src.x >>= 2;
			Src.y >>= 2;
			Src.z >>= 2;
		}

		n64 = CK_MUL( FixType, Src.x, Src.x ) + CK_MUL( FixType, Src.y, Src.y ) + CK_MUL( FixType, Src.z, Src.z );

		if ( n64 != 0 )
		{
			n64= ( CK_Sqrt( FixType, n64 ) );

			x= ( CK_DIV( FixType, Src.x, (int)n64 ) );
			y= ( CK_DIV( FixType, Src.y, (int)n64 ) );
			z= ( CK_DIV( FixType, Src.z, (int)n64 ) );
		}
		else
		{
			// A zero-length vector yields the unit Z axis, not a division by zero.
			x=0;
			y=0;
			z= (CK_FIXEDPOINT(FixType,1));
		}
		
		// Shifting back by ShiftAmount undoes the scaling, since the results are in the reduced
		// FixType.
		x <<= ShiftAmount;
		y <<= ShiftAmount;
		z <<= ShiftAmount;

		pOutVec.x = x;
		pOutVec.y = y;
		pOutVec.z = z;
	}
}

package CaldaLia.app;

//ボール移動面
class stBallMoveLine
{
	boolean             bUse                ; //利用

	/**
	 * Two start and two end points make up one move line.
	 */
	CK_Vector3   StartPoint1	            = new CK_Vector3(); //始点
	CK_Vector3   StartPoint2	            = new CK_Vector3(); //始点
	CK_Vector3   EndPoint1	            = new CK_Vector3(); //終点
	CK_Vector3   EndPoint2	            = new CK_Vector3(); //終点

	int                 SavePx1             ; //保存用
	int                 SavePx2             ; //保存用

	int                 SavePy1             ; //保存用
	int                 SavePy2             ; //保存用

	/**
	 * Resets the line to unused; the points are reset in place, so references to them stay valid.
	 */
	public void Unset()
	{
		bUse        = false ;
		StartPoint1	.Unset(); //始点
		StartPoint2	.Unset(); //始点
		EndPoint1	.Unset(); //終点
		EndPoint2	.Unset(); //終点

		// The saved coordinates go back to zero along with the points, so a reused line keeps no
		// old values.
		SavePx1       = 0     ; //保存用
		SavePx2       = 0     ; //保存用
		SavePy1       = 0     ; //保存用
		SavePy2       = 0     ; //保存用
	}
};

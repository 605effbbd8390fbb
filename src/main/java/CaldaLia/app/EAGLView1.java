/*
 * Keeps the ball's trail as a ring of up to MAX_BALL_MOVELINE_COUNT quad segments in 16.16 fixed
 * point, and draws them. AddDrawBallMovingLine records a segment from the previous ball position
 * to the current one in the next ring slot. MakeFootLine widens a centre segment into a
 * four-corner quad. Once the ring is full, DrawBallMoveLine shifts and rebuilds every quad with
 * tapering widths and ramped colors, then draws each one additively through gtPorygonLine.
 * EAGLView1_DataInit must run before any other call, since the segment array starts as nulls.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TDefine;
import engine.app.TSprite;
import engine.app.TSystem;

public class EAGLView1 {

	public static final int MAX_BALL_MOVELINE_COUNT = 8;
	/**
	 * Circular buffer of trail segments. g_BallLineStartPoint is the slot the next segment goes
	 * into, and once the buffer is full it is also the oldest segment; g_BallLineCount stops
	 * growing at MAX_BALL_MOVELINE_COUNT.
	 */
	public static stBallMoveLine[] g_BallMoveLine = new stBallMoveLine[MAX_BALL_MOVELINE_COUNT];
	public static int g_BallLineStartPoint = 0;
	public static int g_BallLineBeforeStartPoint = 0;
	public static int g_BallLineCount = 0;
	public static float g_BallLineRate;
	public static int g_BallLineOldX, g_BallLineOldY;
	public static int g_ReservedTexFileName;
	public static boolean g_bReservedTexFile = false;

	public static void EAGLView1_DataInit() {
		for (int ii = 0; ii < MAX_BALL_MOVELINE_COUNT; ii++)
			g_BallMoveLine[ii] = new stBallMoveLine();
	}
	//볼이 달려가고 있는 선의 넓이를 구하는 함수
	public static int GetBallLineWidth(int NowBallLinePosWeight) {
		// The width falls linearly with the weight, by five FixPer per unit, starting from 22.0 at
		// weight 0. DrawBallMoveLine passes weights 1 to 9, so older segments come out narrower.
		int nReturn = 1441792;// 22.0 (16비트 고정소수점)
		int FixPer = D3DSource.CK_DIV(16, 65536, 524288);
		nReturn -= FixPer * NowBallLinePosWeight * 5;
		
		return nReturn;

	}

	public static TSprite gtPorygonLine = new TSprite();
	// ** 텍스쳐 이미지를 로드합니다
	public static void LoadPorygonLineImage() {
		gtPorygonLine = new TSprite();
		gtPorygonLine.Load_Sprite(false, R.drawable.spr_ob_05);
	}

	public static void DeletePorygonLineImage() {
		gtPorygonLine.Delete();
		gtPorygonLine = null;
	}

	/**
	 * Holds two colors per slot, Pos*2 for the segment's start and Pos*2+1 for its end, so only
	 * the first 16 entries are used. They stay 0 until the ring first fills.
	 */
	public static int[] gd_LineColor = new int[400 / 10];

	//각 Ball Line을 그려주기 위해서 수직칸 정리하는 함수
	public static void InitBallMoveLine() {
		for (int ii = 0; ii < MAX_BALL_MOVELINE_COUNT; ii++) {
			g_BallMoveLine[ii].Unset();
			g_BallMoveLine[ii].bUse = false;
		}

		g_BallLineStartPoint = 0;
		g_BallLineCount = 0;
		g_BallLineBeforeStartPoint = 0;
		g_BallLineRate = 2.0f;
	}

	public static int[] MakeFootLine_x = new int[2];
	public static int[] MakeFootLine_y = new int[2];
	public static CK_Vector3 MakeFootLine_AxisToMovingDir = new CK_Vector3();
	public static CK_Vector3 MakeFootLine_ZVec = new CK_Vector3();
	public static CK_Vector3 MakeFootLine_tVec = new CK_Vector3();
	public static CK_Vector3 MakeFootLine_tVec2 = new CK_Vector3();
	/**
	 * Turns the centre segment (sx,sy)-(ex,ey), given in 16.16 fixed point, into a quad for slot
	 * Count. The start corners sit iBefW on either side of the start along the unit perpendicular,
	 * and the end corners sit iNowW on either side of the end, so the strip tapers between the two
	 * widths. The raw endpoints are saved so DrawBallMoveLine can shift the quad and rebuild it
	 * later.
	 */
	public static void MakeFootLine(int sx, int sy, int ex, int ey, int Count, int iBefW, int iNowW) {

		// 고정소수점 16비트

		g_BallMoveLine[Count].SavePx1 = sx;
		g_BallMoveLine[Count].SavePy1 = sy;
		g_BallMoveLine[Count].SavePx2 = ex;
		g_BallMoveLine[Count].SavePy2 = ey;

		MakeFootLine_x[0] = sx;
		MakeFootLine_y[0] = sy;
		MakeFootLine_x[1] = ex;
		MakeFootLine_y[1] = ey;

		MakeFootLine_ZVec.x = 0;
		MakeFootLine_ZVec.y = 0;
		MakeFootLine_ZVec.z = D3DSource.CK_FIXEDPOINT(16, 1);

		MakeFootLine_AxisToMovingDir.x = MakeFootLine_x[1] - MakeFootLine_x[0];
		MakeFootLine_AxisToMovingDir.y = MakeFootLine_y[1] - MakeFootLine_y[0];
		MakeFootLine_AxisToMovingDir.z = 0;

		// 수직인 벡터를 구한다.
		D3DSource.CK_VectorCross2(16, MakeFootLine_tVec, MakeFootLine_AxisToMovingDir, MakeFootLine_ZVec);
		D3DSource.CK_NormalizeVector(16, MakeFootLine_tVec2, MakeFootLine_tVec);

		g_BallMoveLine[Count].bUse = true;

		g_BallMoveLine[Count].StartPoint1.x = MakeFootLine_x[0] + 
				D3DSource.CK_MUL(16, MakeFootLine_tVec2.x, iBefW);
		g_BallMoveLine[Count].StartPoint1.y = MakeFootLine_y[0]	+ 
				D3DSource.CK_MUL(16, MakeFootLine_tVec2.y, iBefW);
		g_BallMoveLine[Count].StartPoint1.z = 0;
		g_BallMoveLine[Count].StartPoint2.x = MakeFootLine_x[0]
				+ D3DSource.CK_MUL(16, -MakeFootLine_tVec2.x, iBefW);
		g_BallMoveLine[Count].StartPoint2.y = MakeFootLine_y[0]
				+ D3DSource.CK_MUL(16, -MakeFootLine_tVec2.y, iBefW);
		g_BallMoveLine[Count].StartPoint2.z = 0;
		g_BallMoveLine[Count].EndPoint1.x = MakeFootLine_x[1]
				+ D3DSource.CK_MUL(16, MakeFootLine_tVec2.x, iNowW);
		g_BallMoveLine[Count].EndPoint1.y = MakeFootLine_y[1]
				+ D3DSource.CK_MUL(16, MakeFootLine_tVec2.y, iNowW);
		g_BallMoveLine[Count].EndPoint1.z = 0;
		g_BallMoveLine[Count].EndPoint2.x = MakeFootLine_x[1]
				+ D3DSource.CK_MUL(16, -MakeFootLine_tVec2.x, iNowW);
		g_BallMoveLine[Count].EndPoint2.y = MakeFootLine_y[1]
				+ D3DSource.CK_MUL(16, -MakeFootLine_tVec2.y, iNowW);
		g_BallMoveLine[Count].EndPoint2.z = 0;

	}	

	public static float[] EAGLV_pxy = new float[8];
	public static CK_Vector3[] EAGLVv = new CK_Vector3[4];
	public static int[] EAGLV_Color = new int[4];

	// ** 볼이 지나간 궤적 라인을 그려줍니다
	public static void DrawBallMoveLine(POINT tScreenPt, POINT tBGStartPt
			, float rate, boolean bStop) {
		int ii;

		for (ii = 0; ii < 4; ii++)
			if (EAGLVv[ii] == null)
				EAGLVv[ii] = new CK_Vector3();

		// 그려줄 라인이 정해진 라인개수와 같은 경우..
		if (g_BallLineCount == MAX_BALL_MOVELINE_COUNT) {
			// Starting at g_BallLineStartPoint walks the full ring from oldest to newest, so i = 0
			// is the oldest segment and i = 7 the newest.
			int BeforePos = g_BallLineStartPoint;
			int Pos = g_BallLineStartPoint;
			if (Pos >= MAX_BALL_MOVELINE_COUNT)
				Pos = 0;

			// 정해진 라인개수만큼 루프돌며 라인 위치와 색을 다시 계산함
			for (int i = 0; i < g_BallLineCount; i++) {
				// Older segments get larger weights and so narrower ends: the newest (i = 7) uses
				// the widths for weights 1 and 2, the oldest (i = 0) those for 8 and 9.
				int LineW = GetBallLineWidth(MAX_BALL_MOVELINE_COUNT - i);
				int LineW2 = GetBallLineWidth(MAX_BALL_MOVELINE_COUNT - i + 1);
				// Every segment except the oldest moves left by gnScrollSpeed/100 whole units,
				// converted to 16.16 by the shift. Division binds before <<, so a speed of 300
				// moves each segment 3.0 per draw.
				if(bStop == false && i > 0)
				{
					g_BallMoveLine[Pos].SavePx1 -= (CDefine.gnScrollSpeed / 100 << 16);
					g_BallMoveLine[Pos].SavePx2 -= (CDefine.gnScrollSpeed / 100 << 16);
				}
				MakeFootLine(g_BallMoveLine[Pos].SavePx1,
						g_BallMoveLine[Pos].SavePy1,
						g_BallMoveLine[Pos].SavePx2,
						g_BallMoveLine[Pos].SavePy2, Pos, LineW, LineW2);

				// Each segment's start corners are replaced by the previous segment's end corners,
				// so consecutive quads meet without a gap.
				g_BallMoveLine[Pos].StartPoint1 = 
						g_BallMoveLine[BeforePos].EndPoint1;
				g_BallMoveLine[Pos].StartPoint2 = 
						g_BallMoveLine[BeforePos].EndPoint2;
				// Colors ramp as i*255/count in every channel. With 8 segments the oldest runs
				// from 0 to 31 and the newest from 223 to 255, so the oldest end of the trail is
				// darkest.
				gd_LineColor[Pos * 2 + 0] = TSystem.RGBAToColor(
						i * (255) / g_BallLineCount,
						i * (255) / g_BallLineCount,
						i * (255) / g_BallLineCount,
						i * (255) / g_BallLineCount);
				gd_LineColor[Pos * 2 + 1] = TSystem.RGBAToColor(
						(i + 1) * (255) / g_BallLineCount,
						(i + 1) * (255) / g_BallLineCount,
						(i + 1) * (255) / g_BallLineCount,
						(i + 1) * (255) / g_BallLineCount);
				BeforePos = Pos;
				Pos++;
				if (Pos == MAX_BALL_MOVELINE_COUNT)
					Pos = 0;
			}
		}
		
		//그려줘야 할 라인갯수만큼 루프를 돌면서 라인을 그려줍니다.
		for (int i = 0; i < g_BallLineCount; i++) {
			EAGLVv[0].x = g_BallMoveLine[i].StartPoint1.x;
			EAGLVv[0].y = g_BallMoveLine[i].StartPoint1.y;
			EAGLVv[0].z = g_BallMoveLine[i].StartPoint1.z;

			EAGLVv[0].x = EAGLVv[0].x >> 16;
			EAGLVv[0].y = EAGLVv[0].y >> 16;
			EAGLVv[0].z = EAGLVv[0].z >> 16;

			EAGLVv[1].x = g_BallMoveLine[i].StartPoint2.x;
			EAGLVv[1].y = g_BallMoveLine[i].StartPoint2.y;
			EAGLVv[1].z = g_BallMoveLine[i].StartPoint2.z;

			EAGLVv[1].x = EAGLVv[1].x >> 16;
			EAGLVv[1].y = EAGLVv[1].y >> 16;
			EAGLVv[1].z = EAGLVv[1].z >> 16;

			EAGLVv[2].x = g_BallMoveLine[i].EndPoint1.x;
			EAGLVv[2].y = g_BallMoveLine[i].EndPoint1.y;
			EAGLVv[2].z = g_BallMoveLine[i].EndPoint1.z;

			EAGLVv[2].x = EAGLVv[2].x >> 16;
			EAGLVv[2].y = EAGLVv[2].y >> 16;
			EAGLVv[2].z = EAGLVv[2].z >> 16;

			EAGLVv[3].x = g_BallMoveLine[i].EndPoint2.x;
			EAGLVv[3].y = g_BallMoveLine[i].EndPoint2.y;
			EAGLVv[3].z = g_BallMoveLine[i].EndPoint2.z;

			EAGLVv[3].x = EAGLVv[3].x >> 16;
			EAGLVv[3].y = EAGLVv[3].y >> 16;
			EAGLVv[3].z = EAGLVv[3].z >> 16;

			EAGLV_Color[0] = gd_LineColor[i * 2 + 0];
			EAGLV_Color[1] = gd_LineColor[i * 2 + 0];
			EAGLV_Color[2] = gd_LineColor[i * 2 + 1];
			EAGLV_Color[3] = gd_LineColor[i * 2 + 1];

			// Each corner, already cut from 16.16 to whole units, is scaled by rate and then
			// offset by (tBGStartPt - tScreenPt)/100, which is also scaled by rate.
			EAGLV_pxy[0] = EAGLVv[0].x * rate;
			EAGLV_pxy[1] = EAGLVv[0].y * rate;
			EAGLV_pxy[2] = EAGLVv[1].x * rate;
			EAGLV_pxy[3] = EAGLVv[1].y * rate;
			EAGLV_pxy[4] = EAGLVv[2].x * rate;
			EAGLV_pxy[5] = EAGLVv[2].y * rate;
			EAGLV_pxy[6] = EAGLVv[3].x * rate;
			EAGLV_pxy[7] = EAGLVv[3].y * rate;
			EAGLV_pxy[0] += ((-tScreenPt.x + tBGStartPt.x) / 100.0f * rate);
			EAGLV_pxy[1] += ((-tScreenPt.y + tBGStartPt.y) / 100.0f * rate);
			EAGLV_pxy[2] += ((-tScreenPt.x + tBGStartPt.x) / 100.0f * rate);
			EAGLV_pxy[3] += ((-tScreenPt.y + tBGStartPt.y) / 100.0f * rate);
			EAGLV_pxy[4] += ((-tScreenPt.x + tBGStartPt.x) / 100.0f * rate);
			EAGLV_pxy[5] += ((-tScreenPt.y + tBGStartPt.y) / 100.0f * rate);
			EAGLV_pxy[6] += ((-tScreenPt.x + tBGStartPt.x) / 100.0f * rate);
			EAGLV_pxy[7] += ((-tScreenPt.y + tBGStartPt.y) / 100.0f * rate);

			gtPorygonLine.Put(EAGLV_pxy, 0, EAGLV_Color,
					1.0f,  TDefine.RENDER_ADD);
		}
	}
	//그려줄 라인을 추가해주는 함수
	public static void AddDrawBallMovingLine(POINT tCharterPt) {
		// The ball position is divided by 100 to whole units, and y is negated, before the segment
		// is built.
		int nowX = (int)(tCharterPt.x / 100.0f);
		int nowY = (int)(-tCharterPt.y / 100.0f);

		boolean bFirst = false;
		if (g_BallLineCount == 0)
			bFirst = true;

		int iTempBefore = g_BallLineBeforeStartPoint;
		int iTempNow = g_BallLineStartPoint;

		// With an empty ring the old point is the current one, so the first segment spans only the
		// Weight stretch added below.
		if (bFirst == true) {
			g_BallLineOldX = nowX;
			g_BallLineOldY = nowY;
		}

		int LineW = GetBallLineWidth(0);
		int LineBefore = 786432;// 12.0 (16비트 고정소수점)
		// Each end is pushed Weight units outward along x so neighbouring segments overlap; for
		// example, a speed of 600 gives 600/2/100 = 3.
		int Weight = CDefine.gnScrollSpeed / 2 / 100;
		g_BallLineOldX -= Weight;
		nowX += Weight;
		
		MakeFootLine(g_BallLineOldX << 16, g_BallLineOldY << 16, 
				nowX << 16, nowY << 16, g_BallLineStartPoint, LineBefore, LineW);
		
		g_BallLineOldX = nowX;
		g_BallLineOldY = nowY;

		g_BallMoveLine[iTempNow].StartPoint1 = g_BallMoveLine[iTempBefore].EndPoint1;
		g_BallMoveLine[iTempNow].StartPoint2 = g_BallMoveLine[iTempBefore].EndPoint2;

		g_BallLineBeforeStartPoint = g_BallLineStartPoint;
		// The slot index wraps from 7 back to 0 and the count stops at 8, so once the ring is full
		// each add overwrites the oldest segment.
		if (g_BallLineStartPoint + 1 == MAX_BALL_MOVELINE_COUNT)
			g_BallLineStartPoint = 0;
		else
			g_BallLineStartPoint++;

		if (g_BallLineCount < MAX_BALL_MOVELINE_COUNT)
			g_BallLineCount++;
	}

}

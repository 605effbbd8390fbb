package engine.app;

/**
 * Touch input. Events arrive from the view in screen pixels and are kept in logical
 * coordinates: the surface position less the 45-pixel left margin that every draw call adds.
 * A frame sees the events added before it; TDraw.End calls Process after the frame.
 */
public class TInput
{
	static final int STATE_NONE = 0;
	static final int STATE_PUSH = 1;	// pressed, not yet seen by a frame
	static final int STATE_DOWN = 2;	// held
	static final int STATE_UP   = 3;	// released, not yet seen by a frame

	static int[]			State		= new int[TDefine.MAX_TOUCH];
	static SInputPoint[][]	Sample;
	static int[]			SampleCount	= new int[TDefine.MAX_TOUCH];
	static int				MaxSample	= 1;
	/**
	 * Add drops pointers at MaxTouch or above. State and SampleCount stay MAX_TOUCH long so Is,
	 * Clear and Process can scan every slot.
	 */
	static int				MaxTouch	= TDefine.MAX_TOUCH;

	static float[]			Accelometer	= new float[3];
	static float[]			Orientation	= new float[3];

	/**
	 * Keeps pSampleCount move samples for each of the first pTouchCount pointers.
	 */
	public static void Init(int pSampleCount, int pTouchCount)
	{
		MaxSample	= pSampleCount;
		MaxTouch	= Math.min(pTouchCount, TDefine.MAX_TOUCH);
		// All MAX_TOUCH rows are allocated even when fewer pointers are kept. Add reuses these
		// objects and never allocates per event.
		Sample		= new SInputPoint[TDefine.MAX_TOUCH][pSampleCount];
		for(int i=0; i<TDefine.MAX_TOUCH; i++)
			for(int j=0; j<pSampleCount; j++)	Sample[i][j] = new SInputPoint();
		Clear();
	}

	public static void Clear()
	{
		for(int i=0; i<TDefine.MAX_TOUCH; i++)
		{
			State[i]		= STATE_NONE;
			SampleCount[i]	= 0;
		}
	}

	/**
	 * pType 1 = press, 2 = move, 3 = release, at screen pixel (pX, pY).
	 */
	public static void Add(int pType, int pIndex, int pX, int pY)
	{
		// Before Init, Sample is null and every event is dropped. Pointer indices outside the kept
		// range are dropped too.
		if(pIndex < 0 || pIndex >= MaxTouch || Sample == null)	return;

		// For example, with ScreenLeft 10, Width 480 and ScreenWidth 960, a pX of 200 maps to (200
		// - 10) * 0.5 - 45 = 50.
		float x = (pX - TDraw.ScreenLeft) * (float)TDraw.Width / TDraw.ScreenWidth - 45;
		float y = (pY - TDraw.ScreenTop) * (float)TDraw.Height / TDraw.ScreenHeight;

		switch(pType)
		{
		// A press restarts the sample history, so moves from an earlier touch never count toward
		// this one.
		case 1:	State[pIndex] = STATE_PUSH; SampleCount[pIndex] = 0; break;
		// A move for a pointer with no press is ignored.
		case 2:	if(State[pIndex] == STATE_NONE) return; break;
		// A release arriving before any frame has seen the press overwrites STATE_PUSH. That tap
		// then reports IsUp and IsUse but never IsPush.
		case 3:	if(State[pIndex] == STATE_NONE) return; State[pIndex] = STATE_UP; break;
		default: return;
		}

		// The oldest sample is dropped once all are in use.
		SInputPoint[] Samples = Sample[pIndex];
		// The dropped object is rotated to the end rather than discarded, so the row always holds
		// MaxSample distinct reusable objects.
		if(SampleCount[pIndex] == MaxSample)
		{
			SInputPoint Oldest = Samples[0];
			System.arraycopy(Samples, 1, Samples, 0, MaxSample - 1);
			Samples[MaxSample - 1] = Oldest;
			SampleCount[pIndex]--;
		}
		SInputPoint Point = Samples[SampleCount[pIndex]];
		// The first sample of a touch has no movement.
		if(SampleCount[pIndex] > 0)
		{
			SInputPoint Last = Samples[SampleCount[pIndex] - 1];
			Point.MoveHorz	= x - Last.X;
			Point.MoveVert	= y - Last.Y;
		}
		else
		{
			Point.MoveHorz	= 0;
			Point.MoveVert	= 0;
		}
		Point.X				= x;
		Point.Y				= y;
		Point.MoveLength	= (float)Math.sqrt(Point.MoveHorz * Point.MoveHorz + Point.MoveVert * Point.MoveVert);
		// Timer is the frame number. GetMoveSpeed divides by it and GetMoveLength windows on it.
		Point.Timer			= TSystem.FRAME;
		SampleCount[pIndex]++;
	}

	/**
	 * Called after each frame: a press becomes held, a release ends the touch.
	 */
	public static void Process()
	{
		for(int i=0; i<TDefine.MAX_TOUCH; i++)
		{
			// Only one step a frame: a release seen this frame ends the touch at the next Process,
			// not now.
			if(State[i] == STATE_PUSH)		State[i] = STATE_DOWN;
			else if(State[i] == STATE_UP)	State[i] = STATE_NONE;
		}
	}

	static boolean IsIn(int pIndex, int pLeft, int pTop, int pWidth, int pHeight)
	{
		float x = GetX(pIndex), y = GetY(pIndex);
		// Half-open rectangle: left 100 with width 10 takes x from 100 up to, but not including,
		// 110.
		return x >= pLeft && x < pLeft + pWidth && y >= pTop && y < pTop + pHeight;
	}

	static boolean Is(int pIndex, boolean pPush, boolean pDown, boolean pUp)
	{
		if(pIndex < 0 || pIndex >= TDefine.MAX_TOUCH)	return false;
		switch(State[pIndex])
		{
		case STATE_PUSH:	return pPush;
		case STATE_DOWN:	return pDown;
		case STATE_UP:		return pUp;
		}
		return false;
	}

	/** The frame a press is first seen. */
	public static boolean IsPush(int pIndex)	{ return Is(pIndex, true, false, false); }
	/** From the press frame while held. */
	public static boolean IsDown(int pIndex)	{ return Is(pIndex, true, true, false); }
	/** The frame a release is seen. */
	public static boolean IsUp(int pIndex)		{ return Is(pIndex, false, false, true); }
	/** While touching: press, held or release frame. */
	public static boolean IsUse(int pIndex)		{ return Is(pIndex, true, true, true); }

	public static boolean IsPush(int pIndex, int pLeft, int pTop, int pWidth, int pHeight)	{ return IsPush(pIndex) && IsIn(pIndex, pLeft, pTop, pWidth, pHeight); }
	public static boolean IsDown(int pIndex, int pLeft, int pTop, int pWidth, int pHeight)	{ return IsDown(pIndex) && IsIn(pIndex, pLeft, pTop, pWidth, pHeight); }
	public static boolean IsUp(int pIndex, int pLeft, int pTop, int pWidth, int pHeight)	{ return IsUp(pIndex) && IsIn(pIndex, pLeft, pTop, pWidth, pHeight); }
	public static boolean IsUse(int pIndex, int pLeft, int pTop, int pWidth, int pHeight)	{ return IsUse(pIndex) && IsIn(pIndex, pLeft, pTop, pWidth, pHeight); }

	public static boolean IsPush(int pIndex, SArea pArea)	{ return IsPush(pIndex, pArea.Left, pArea.Top, pArea.Width, pArea.Height); }
	public static boolean IsDown(int pIndex, SArea pArea)	{ return IsDown(pIndex, pArea.Left, pArea.Top, pArea.Width, pArea.Height); }
	public static boolean IsUp(int pIndex, SArea pArea)		{ return IsUp(pIndex, pArea.Left, pArea.Top, pArea.Width, pArea.Height); }
	public static boolean IsUse(int pIndex, SArea pArea)	{ return IsUse(pIndex, pArea.Left, pArea.Top, pArea.Width, pArea.Height); }

	/**
	 * Falls back to 0 with no samples. After a release the last position stays readable until the
	 * next press or Clear.
	 */
	public static float GetX(int pIndex)	{ return SampleCount[pIndex] > 0 ? Sample[pIndex][SampleCount[pIndex] - 1].X : 0; }
	public static float GetY(int pIndex)	{ return SampleCount[pIndex] > 0 ? Sample[pIndex][SampleCount[pIndex] - 1].Y : 0; }

	/**
	 * Speed in pixels a frame over the kept samples: the fling speed on release.
	 */
	public static float GetMoveHorz(int pIndex)	{ return GetMoveSpeed(pIndex, true); }
	public static float GetMoveVert(int pIndex)	{ return GetMoveSpeed(pIndex, false); }

	static float GetMoveSpeed(int pIndex, boolean pHorz)
	{
		int Count = SampleCount[pIndex];
		if(Count < 2)	return 0;
		float Sum = 0;
		// Sample 0's own move is skipped, because after a rotation it measures from a sample
		// already dropped. The sum is then the displacement from sample 0 to the last one.
		for(int i=1; i<Count; i++)	Sum += pHorz ? Sample[pIndex][i].MoveHorz : Sample[pIndex][i].MoveVert;
		// For example, x of 0, 20, 40 at frames 10, 12, 14 gives 40 / 4 = 10 pixels a frame.
		// Samples all in one frame divide by 1.
		return Sum / Math.max(1, Sample[pIndex][Count - 1].Timer - Sample[pIndex][0].Timer);
	}

	/**
	 * Distance moved over the last pFrame frames.
	 */
	public static float GetMoveLength(int pIndex, int pFrame)
	{
		float Sum = 0;
		for(int i=0; i<SampleCount[pIndex]; i++)
			if(Sample[pIndex][i].Timer >= TSystem.FRAME - pFrame)	Sum += Sample[pIndex][i].MoveLength;
		return Sum;
	}

	public static void SetAccelometer(float pX, float pY, float pZ)
	{
		Accelometer[0] = pX; Accelometer[1] = pY; Accelometer[2] = pZ;
	}

	public static void SetOrientation(float pX, float pY, float pZ)
	{
		Orientation[0] = pX; Orientation[1] = pY; Orientation[2] = pZ;
	}
}

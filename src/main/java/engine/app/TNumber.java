/*
 * Draws an integer as a row of digit frames from one sprite, the digit d using frame FrameIndex +
 * d, with optional leading zeros and alignment. Put compares the new value with the last one and,
 * when Ani is set, briefly enlarges digits that changed. ValueScale holds each digit position's
 * state across calls, so one TNumber should draw one number; Init must run before Put.
 */
package engine.app;

public class TNumber
{
	TSprite		lpSprite;

	/**
	 * Per-position zoom: exactly 1.0 at rest, just above 1.0 after a value change, growing to 1.4,
	 * then 0.
	 */
	float[]		ValueScale = new float[20];
	
	int			Width;
	int			OldNumSize;
	int			Value;
	int			OldValue;
	int			FrameIndex;
	
	boolean		Ani;

	String		OldStrNum;


	public void Init(TSprite pSprite, int pWidth, int pFrameIndex, boolean pAni)
	{
		lpSprite	= pSprite;
		
		for(int i=0; i<20; i++)					ValueScale[i] = 1.0f;
		
		Width		= pWidth;
		FrameIndex	= pFrameIndex;
		Ani			= pAni;
	}
	
	public void SetAni(boolean pAni)			{ Ani = pAni; }

	public void Put(int pX, int pY, int pValue, int pSize, int pColor, float pZoom)				{ Put(pX, pY, pValue, pSize, pColor, pZoom, 0); }
	public void Put(int pX, int pY, int pValue, int pSize, int pColor, float pZoom, int pOption)
	{
		if(lpSprite == null)								return;
		if(pValue < 0)										pValue = 0;

		if(pValue != Value)
		{
			OldValue = Value;
			Value = pValue;
			
			OldStrNum = "" + OldValue;
			OldNumSize = OldStrNum.length();
			
			// Setting 1.00001 instead of 1.0 marks each position as changed, so the branch below
			// grows it.
			for(int i=0; i<20; i++)		ValueScale[i] = 1.00001f;
		}
		
		String StrNum = "" + pValue;

		int NumSize = StrNum.length();
		int NumWidth;
		
		// pSize is the padded digit count and never drops below the number's length; example:
		// value 7 with pSize 3 draws 007.
		if(pSize == 0 || pSize < NumSize)					pSize = NumSize;
		
		// A Width of 0 spaces digits by the digit frame's own width.
		if(Width == 0)										NumWidth = (int)(lpSprite.GetFrameWidth(FrameIndex) * pZoom);
		else												NumWidth = (int)(Width * pZoom);

		int x = pX, y;
		// xe and ye are the centre of a first digit whose top-left is at (pX, pY). Example for
		// ALIGN_CENTER: pX 100, NumWidth 20, pSize 3 gives xe 110, x 80, so digits are centred at
		// 80, 100 and 120 around pX.
		int xe = pX + NumWidth / 2;
		int ye = y = (int)(pY + lpSprite.GetFrameHeight(FrameIndex) * pZoom / 2);
		
		switch(pOption & 0x0f)
		{
			case TDefine.ALIGN_LEFTTOP:			x = xe;								break;
			case TDefine.ALIGN_TOP:			x = xe - NumWidth * pSize / 2;		break;
			case TDefine.ALIGN_RIGHTTOP:			x = xe - NumWidth * pSize;			break;
			case TDefine.ALIGN_RIGHT:			x = xe - NumWidth * pSize;			y = ye - (int)(lpSprite.GetFrameHeight(FrameIndex) * pZoom / 2);	break;
			case TDefine.ALIGN_RIGHTBOTTOM:			x = xe - NumWidth * pSize;			y = ye - (int)(lpSprite.GetFrameHeight(FrameIndex) * pZoom);		break;
			case TDefine.ALIGN_BOTTOM:			x = xe - NumWidth * pSize / 2;		y = ye - (int)(lpSprite.GetFrameHeight(FrameIndex) * pZoom);		break;
			case TDefine.ALIGN_LEFTBOTTOM:			x = xe;								y = ye - (int)(lpSprite.GetFrameHeight(FrameIndex) * pZoom);		break;
			case TDefine.ALIGN_LEFT:			x = xe;								y = ye - (int)(lpSprite.GetFrameHeight(FrameIndex) * pZoom / 2);	break;
			case TDefine.ALIGN_CENTER:			x = xe - NumWidth * pSize / 2;		y = ye - (int)(lpSprite.GetFrameHeight(FrameIndex) * pZoom / 2);	break;
		}	
		
		int OldDigit, NewDigit;
		
		for(int i=0; i<pSize; i++)
		{
			// 자리수가 한개가 늘어나거나 줄었을때..
			if(i < pSize - NumSize)							NewDigit = 0;
			else											NewDigit = StrNum.charAt(i - (pSize - NumSize)) - '0';
			
			// Digits are compared right-aligned against the old value, padding the shorter number
			// with zeros.
			if(i < pSize - OldNumSize)						OldDigit = 0;
			else											OldDigit = OldStrNum.charAt(i - (pSize - OldNumSize)) - '0';
			
			
			if(Ani)
			{
				// 이전값과 다르다면.
				if(NewDigit != OldDigit)
				{
					// Example: 1.00001 grows by 0.08 per call through about 1.08, 1.16, 1.24,
					// 1.32, then is clamped to exactly 1.4f, so the equality below holds on the
					// fifth call.
					if(ValueScale[i] > 1.0f)
					{
						ValueScale[i] += 0.08f;
						if(ValueScale[i] > 1.4f)		ValueScale[i] = 1.4f;
					}
					else ValueScale[i] = 1.0f;
				}
				
				lpSprite.Put(x + (i * NumWidth), y, FrameIndex + NewDigit, pColor, pZoom * ValueScale[i], 0, (pOption & 0x0ff0) | TDefine.ALIGN_CENTER);
				
				// After one frame at 1.4 the position is reset to 0, which the branch above turns
				// into 1.0 on the next call.
				if(ValueScale[i] == 1.4f)
				{
					OldValue = pValue;
					ValueScale[i] = 0;
				}
			}
			else
				lpSprite.Put(x + (i * NumWidth), y, FrameIndex + NewDigit, pColor, pZoom, 0, (pOption & 0x0ff0) | TDefine.ALIGN_CENTER);
		}
	}
}

/*
 * Draws a line of text from a sprite sheet whose frames hold A–Z, a–z and 0–9 as runs starting at
 * the three base frames given to Init. Put first sums the scaled glyph widths to measure the line,
 * then shifts the start for the alignment, then draws each glyph left to right while advancing by
 * its scaled width. A space advances 3 times the zoom, and any other character is skipped: it is
 * neither drawn nor measured.
 */
package engine.app;

public class TString
{
	TSprite   lpSprite;
	int       Char1Frame;
	int       Char2Frame;
	int       NumberFrame;


	public void Init(TSprite pSprite, int pChar1Frame, int pChar2Frame,	int pNumberFrame)
	{
		lpSprite    = pSprite;
		Char1Frame  = pChar1Frame;
		Char2Frame  = pChar2Frame;
		NumberFrame = pNumberFrame;
	}
	public void Put(int pX, int pY, int pColor, float pZoom, int pAlign, String pString)
	{

		// Init must have run first, because Put reads the sprite and the base frames that Init
		// stores.
		float Size = 0;         int StrLen = pString.length();

		for (int i = 0; i < StrLen; i++)
		{
			if      (pString.charAt(i) >= 'A' && pString.charAt(i) <= 'Z') Size += pZoom*lpSprite.GetFrameWidth(Char1Frame  + pString.charAt(i) - 'A');
			else if (pString.charAt(i) >= 'a' && pString.charAt(i) <= 'z') Size += pZoom*lpSprite.GetFrameWidth(Char2Frame  + pString.charAt(i) - 'a');
			else if (pString.charAt(i) >= '0' && pString.charAt(i) <= '9') Size += pZoom*lpSprite.GetFrameWidth(NumberFrame + pString.charAt(i) - '0');
			else if (pString.charAt(i) == ' ')                             Size += 3*pZoom;
		}

		switch (pAlign)
		{
		// ALIGN_RIGHT puts the string's right edge at pX, and ALIGN_CENTER centres it on pX.
		case TDefine.ALIGN_RIGHT : pX -= Size;    break;
		// pX is an int, so the compound subtraction truncates: a 25.5-wide line centred at 100
		// gives 100 - 12.75 = 87.25, which is stored as 87.
		case TDefine.ALIGN_CENTER : pX -= Size/2;  break;
		}
        float AddX = 0;
		// Glyphs are drawn with anchor ALIGN_LEFT, and this shifts the first glyph by half its width. A
		// first glyph 10 wide at zoom 2 shifts by -10. An empty string draws nothing.
		if (StrLen == 0) return;
		if      (pString.charAt(0) >= 'A' && pString.charAt(0) <= 'Z') AddX =-pZoom*lpSprite.GetFrameWidth(Char1Frame  + pString.charAt(0) - 'A')/2;
		else if (pString.charAt(0) >= 'a' && pString.charAt(0) <= 'z') AddX =-pZoom*lpSprite.GetFrameWidth(Char2Frame  + pString.charAt(0) - 'a')/2;
		else if (pString.charAt(0) >= '0' && pString.charAt(0) <= '9') AddX =-pZoom*lpSprite.GetFrameWidth(NumberFrame + pString.charAt(0) - '0')/2;
		else if (pString.charAt(0) == ' ')                             AddX =-pZoom*3/2;

		// AddX carries the pen position relative to pX, and it grows by each drawn glyph's width
		// times pZoom.
		for (int i = 0; i < StrLen; i++)
		{
			if      (pString.charAt(i) >= 'A' && pString.charAt(i) <= 'Z') {lpSprite.Put(pX + AddX, pY, Char1Frame  + pString.charAt(i) - 'A', pColor, pZoom, 0, TDefine.ALIGN_LEFT);AddX += pZoom*lpSprite.GetFrameWidth(Char1Frame  + pString.charAt(i) - 'A');}
			else if (pString.charAt(i) >= 'a' && pString.charAt(i) <= 'z') {lpSprite.Put(pX + AddX, pY, Char2Frame  + pString.charAt(i) - 'a', pColor, pZoom, 0, TDefine.ALIGN_LEFT);AddX += pZoom*lpSprite.GetFrameWidth(Char2Frame  + pString.charAt(i) - 'a');}
			else if (pString.charAt(i) >= '0' && pString.charAt(i) <= '9') {lpSprite.Put(pX + AddX, pY, NumberFrame + pString.charAt(i) - '0', pColor, pZoom, 0, TDefine.ALIGN_LEFT);AddX += pZoom*lpSprite.GetFrameWidth(NumberFrame + pString.charAt(i) - '0');}
			else if (pString.charAt(i) == ' ')                             AddX += 3*pZoom;
		}
	}
}

/*
 * Checks that a screen-off broadcast switches the game into its off mode and that a new surface
 * afterwards gives every loaded sprite a new texture id. It also checks that putting an empty
 * string on screen returns without an error.
 */
package engine.app;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import CaldaLia.app.Launcher;
import CaldaLia.app.NinjaBounce;

/** Screen off switches the game off; the next surface sets drawing up and reloads the sprites. An empty string draws nothing. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest
{
	@Test
	public void screenOffThenANewSurfaceRestoresTheSprites()
	{
		Launcher game = new Launcher();
		game.frames(130);
		game.activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		game.frames(1);
		assertTrue(NinjaBounce.OffMode);

		// Records the first texture id of each loaded sprite before the new surface. Null slots
		// are skipped, and at least one sprite must be loaded or the comparison would prove
		// nothing.
		int[] texture = new int[TDraw.Sprite.length];
		int loaded = 0;
		for (int i = 0; i < TDraw.Sprite.length; i++)
			if (TDraw.Sprite[i] != null) { texture[i] = TDraw.Sprite[i].ID[0]; loaded++; }
		assertTrue(loaded > 0);
		game.surface();
		for (int i = 0; i < TDraw.Sprite.length; i++)
			if (TDraw.Sprite[i] != null) assertNotEquals(texture[i], TDraw.Sprite[i].ID[0]);
		game.frames(5);
	}

	@Test
	public void anEmptyStringDrawsNothing()
	{
		TString text = new TString();
		text.Init(new TSprite(), 0, 26, 52);
		text.Put(240, 160, 0xFFFFFF, 1, 8, "");
	}
}

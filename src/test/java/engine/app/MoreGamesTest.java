package engine.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import CaldaLia.app.Launcher;
import CaldaLia.app.Play;

/** The more-games screen and the house banner, with their links. */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest
{
	Launcher game = new Launcher();

	String opened()
	{
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void theListScrollsOnADragOpensTheTappedGameAndClosesToTheLogo()
	{
		game.frames(5);
		assertTrue(TMoreGame.MoreMGameLoad);
		assertEquals(1280, TDraw.Width);

		game.drag(Launcher.screenX(200), Launcher.screenY(600), Launcher.screenX(200), Launcher.screenY(200), 10);
		game.frames(30);
		assertTrue(TMoreGame.BannerY < -200);

		// the third game's row, where the list now stands
		game.tapAt(216, 162 + TMoreGame.BannerY + 2 * 108);
		game.frame();
		assertEquals("http://www.example.com/game/3", opened());

		game.tapAt(1220, 648);
		game.frames(2);
		assertFalse(TMoreGame.MoreMGameLoad);
		assertEquals(570, TDraw.Width);
		assertTrue(game.until(1, 200));
	}

	@Test
	public void theHouseBannerFoldsAndUnfoldsOnItsTabAndOpensTheShownLink()
	{
		new Play(game).menu1();
		game.frames(10);
		assertEquals(200, TBanner.Step);

		game.tapAt(390, 285);
		game.frames(20);
		assertEquals(0, TBanner.Step);
		game.tapAt(-24, 285);
		game.frames(20);
		assertEquals(200, TBanner.Step);

		game.tapAt(200, 285);
		game.frame();
		assertEquals("http://www.example.com/banner/" + (TBanner.CurrFrame + 1), opened());
	}
}

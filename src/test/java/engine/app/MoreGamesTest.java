package engine.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import CaldaLia.app.Launcher;
import CaldaLia.app.Play;
import CaldaLia.app.R;

/** The more-games screen and the house banner, with their links. */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest
{
	Launcher game = new Launcher();

	/**
	 * Each call takes the next started activity off Robolectric's queue, which must be a view
	 * intent, and gives its link. With nothing started the intent is null and this throws.
	 */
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
		// After 5 frames the more-games screen is up on a 1280-wide canvas. Closing it must bring
		// the width back to 570.
		assertTrue(TMoreGame.MoreGameLoad);
		assertEquals(1280, TDraw.Width);

		// An upward drag scrolls the list, so BannerY goes negative. After 30 frames of settling
		// it is past -200.
		game.drag(Launcher.screenX(200), Launcher.screenY(600), Launcher.screenX(200), Launcher.screenY(200), 10);
		game.frames(30);
		assertTrue(TMoreGame.BannerY < -200);

		// the third game's row, where the list now stands
		game.tapAt(216, 162 + TMoreGame.BannerY + 2 * 108);
		game.frame();
		assertEquals("http://www.example.com/game/3", opened());

		// the list scrolls as far as its last game, the third sheet's last frame
		for (int i = 0; i < 3; i++) game.drag(Launcher.screenX(200), Launcher.screenY(650), Launcher.screenX(200), Launcher.screenY(50), 10);
		game.frames(30);
		// Rows are 108 apart from 162 + BannerY, so index 16, the 17th game, sits at 162 + BannerY
		// + 1728. It must be above the canvas bottom to take a tap.
		float last = 162 + TMoreGame.BannerY + 16 * 108;
		assertTrue("the last game on screen", last < TDraw.Height);
		game.tapAt(216, last);
		game.frame();
		assertEquals("http://www.example.com/game/17", opened());

		// A tap near the bottom-right corner of the 1280 by 720 canvas closes the screen.
		game.tapAt(1220, 648);
		game.frames(2);
		assertFalse(TMoreGame.MoreGameLoad);
		assertEquals(570, TDraw.Width);
		assertTrue(game.until(1, 200));
	}

	@Test
	public void aBannerSheetDownloadCutShortLeavesTheBannerOutInsteadOfHanging() throws Exception
	{
		// menu2: menu1 released the house banner's sheet
		new Play(game).menu1().tapTo(240, 206, 3, 60);
		// a download broke off and left the sheet empty; menu1 sets the banner up again (on a
		// thread of its own here, so that a hang fails the test)
		assertTrue(new File(game.activity.getDir("Download", 0), "bannere.spa").createNewFile());
		// This starts as true, so only an Init that finishes and returns false passes.
		boolean[] loaded = { true };
		Thread init = new Thread(() -> loaded[0] = TBanner.Init(R.drawable.dat_bannerlinke, R.drawable.spr_bannere, 150));
		// As a daemon, a hung Init cannot keep the JVM alive after the test.
		init.setDaemon(true);
		init.start();
		// This waits at most 20 s. A thread still alive afterwards means Init hung on the empty
		// sheet.
		init.join(20000);
		assertFalse("still loading", init.isAlive());
		assertFalse(loaded[0]);
	}

	@Test
	public void theHouseBannerFoldsAndUnfoldsOnItsTabAndOpensTheShownLink()
	{
		new Play(game).menu1();
		game.frames(10);
		// Step 200 is the banner fully unfolded and 0 is fully folded.
		assertEquals(200, TBanner.Step);

		game.tapAt(390, 285);
		game.frames(20);
		assertEquals(0, TBanner.Step);
		// Folded, the tab lies left of the screen edge, hence the negative x.
		game.tapAt(-24, 285);
		game.frames(20);
		assertEquals(200, TBanner.Step);

		game.tapAt(200, 285);
		game.frame();
		// The link number is the shown frame plus one.
		assertEquals("http://www.example.com/banner/" + (TBanner.CurrFrame + 1), opened());
	}
}

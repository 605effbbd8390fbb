/*
 * Each test starts a new Launcher, closes the more-games screen, waits for the title and taps its
 * centre to reach menu1. Moves between menus go through Play.tapTo, which asserts the floor is
 * reached within the given frames and then runs 30 more. Floors follow Launcher.FLOORS: 1 is the
 * title, 2 menu1, 3 menu2, 4 menu3 and 5 the game.
 */
package CaldaLia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every menu choice, played by taps from the title. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	Launcher game;
	Play play;

	void tapTo(float pX, float pY, int pFloor, int pMax)
	{
		play.tapTo(pX, pY, pFloor, pMax);
	}


	/**
	 * The ad banner's frame, Frame_3: View.GONE on the title, as toMenu1 asserts.
	 */
	int adFrame()
	{
		return game.activity.findViewById(R.id.Frame_3).getVisibility();
	}

	@Before
	public void toMenu1()
	{
		game = new Launcher();
		play = new Play(game).closeMoreGames();
		// Up to 200 frames for the logo to give way to the title, then 10 to settle before the
		// tap.
		assertTrue(game.until(1, 200));
		game.frames(10);
		assertEquals(View.GONE, adFrame());
		tapTo(240, 160, 2, 30);
	}

	@Test
	public void theTitleShowsTheAdAndTheRankPanelAndPlayHidesTheAd()
	{
		assertEquals(View.VISIBLE, adFrame());
		assertTrue(CGameName.m_bDraw);
		tapTo(240, 206, 3, 60);
		assertEquals(View.GONE, adFrame());
	}

	@Test
	public void theSoundButtonFlipsTheVolume()
	{
		int volume = CDefine.gbVolume;
		game.tapAt(450, 282);
		game.frames(10);
		// With the volume at 0 or 1, 1 - volume is the flipped value, and SunUtil.bSoundPlay must
		// follow it.
		assertEquals(1 - volume, CDefine.gbVolume);
		assertEquals(CDefine.gbVolume, SunUtil.bSoundPlay);
	}

	@Test
	public void menu2BackReturnsToMenu1()
	{
		tapTo(240, 206, 3, 60);
		tapTo(440, 286, 2, 30);
	}

	@Test
	public void aTapWhileMenu2sDoorsSlideInIsIgnored()
	{
		tapTo(240, 206, 3, 60);
		tapTo(360, 160, 4, 80);
		// back from menu3, menu2's doors slide in again
		game.tapAt(440, 286);
		assertTrue(game.until(3, 30));
		assertTrue(CMenu2.m_bStartDraw);
		// On menu2 this left-door tap would start stage mode, but it lands while m_bStartDraw is
		// set, so 80 frames later the floor is still 3.
		game.tapAt(120, 160);
		game.frames(80);
		assertEquals(3, CMenuState.m_nNowFloor);
	}

	@Test
	public void menu2LeftDoorStartsStageMode()
	{
		tapTo(240, 206, 3, 60);
		assertTrue(CGameName.m_bDraw);
		tapTo(120, 160, 5, 80);
		assertEquals(1, CDefine.gnGameType);
		assertFalse(CGameName.m_bDraw);
	}

	@Test
	public void menu3BackReturnsToMenu2AndEachDoorStartsItsTheme()
	{
		tapTo(240, 206, 3, 60);
		tapTo(360, 160, 4, 80);
		tapTo(440, 286, 3, 30);
		// The door of theme t is at x = 80 + 160 * t, so 80, 240 and 400; after the first theme
		// toMenu1 starts a new Launcher, because a started game has left the menus.
		for (int theme = 0; theme < 3; theme++)
		{
			if (theme > 0)
			{
				toMenu1();
				tapTo(240, 206, 3, 60);
			}
			tapTo(360, 160, 4, 80);
			tapTo(80 + 160 * theme, 160, 5, 100);
			assertEquals(0, CDefine.gnGameType);
			assertEquals(theme, CGameStage.GetThema());
			assertFalse(CGameName.m_bDraw);
		}
	}
}

package CaldaLia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import engine.app.TMoreGame;

/** A player for the tests: menu taps and well-timed jumps, through the launcher. */
public class Play
{
	public final Launcher game;

	public Play(Launcher pGame)
	{
		game = pGame;
	}

	/** Taps the logical point, then runs frames until pFloor (at most pMax) and lets it settle. */
	public void tapTo(float pX, float pY, int pFloor, int pMax)
	{
		game.tapAt(pX, pY);
		assertTrue("floor " + pFloor, game.until(pFloor, pMax));
		// The 30 frames let the floor's transition finish before the next tap.
		game.frames(30);
	}

	/** The more-games screen of a start with links: its close button, then the company logo. */
	public Play closeMoreGames()
	{
		game.frames(5);
		assertTrue(TMoreGame.MoreGameLoad);
		// where the drawn button and its hit area (surface coordinates) overlap
		game.tapAt(1220, 648);
		game.frames(2);
		assertFalse(TMoreGame.MoreGameLoad);
		return this;
	}

	public Play menu1()
	{
		closeMoreGames();
		assertTrue("title", game.until(1, 200));
		game.frames(10);
		tapTo(240, 160, 2, 30);
		return this;
	}

	/** From menu1: play, then menu2's left door, then the countdown. */
	public Play stageMode()
	{
		tapTo(240, 206, 3, 60);
		tapTo(120, 160, 5, 80);
		game.frames(60);
		return this;
	}

	/** From menu1: play, menu2's right door, menu3's door of pTheme, then the countdown. */
	public Play timeAttack(int pTheme)
	{
		tapTo(240, 206, 3, 60);
		tapTo(360, 160, 4, 80);
		tapTo(80 + 160 * pTheme, 160, 5, 100);
		game.frames(60);
		return this;
	}

	/**
	 * One frame of play: a press on the landing's button so that it is seen two frames after the
	 * landing (the best grade), when pJump; a help page that opened by itself is closed.
	 */
	public void frame(boolean pJump)
	{
		// Every 20 frames, a help page that is showing is closed by its close button.
		if (!CTutorial.Get() && game.frame % 20 == 0) game.tapAt(441, 38);
		// Presses only on the frame whose air time is 1, and only while the character is alive: at
		// most one press a landing.
		if (pJump && Charater.GetAirTime() == 1 && !FireWall.GetCharaterDead())
		{
			// The right button on a first foothold and the left button on a second foothold, the
			// grading GameTest checks.
			if (GamePoint.m_nFootHoldOff == 0) game.tapAt(416, 263);
			else game.tapAt(63, 263);
		}
		game.frame();
	}

	/** Plays until pDone holds, at most pMax frames; true when it did. */
	public boolean until(java.util.function.BooleanSupplier pDone, boolean pJump, int pMax)
	{
		// The condition is checked before each frame, so no frame runs when it already holds or
		// pMax is 0.
		for (int i = 0; i < pMax && !pDone.getAsBoolean(); i++) frame(pJump);
		return pDone.getAsBoolean();
	}
}

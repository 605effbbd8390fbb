/*
 * Each test starts a new Launcher at menu1. In a game, pause taps logical (34, 34) and runs 20
 * frames to open the pause panel. tapButton taps a panel button at its point in
 * CGameoption.gptGOpionPt and runs 12 frames. The tests cover the timer across a pause, an
 * Activity pause, retry and out, help paging, the kept volume and the back key's dialog.
 */
package CaldaLia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import engine.app.POINT;

/** The pause panel, the help pages, the kept sound setting and the back key. */
@RunWith(RobolectricTestRunner.class)
public class OptionTest
{
	Launcher game;
	Play play;

	@Before
	public void start()
	{
		game = new Launcher();
		play = new Play(game).menu1();
	}

	void tapButton(int pButton)
	{
		POINT at = CGameoption.gptGOpionPt[pButton];
		game.tapAt(at.x, at.y);
		game.frames(12);
	}

	void pause()
	{
		game.tapAt(34, 34);
		game.frames(20);
		assertTrue(CGameStage.m_bOption);
	}

	@Test
	public void resumeDoesNotCountThePausedTime()
	{
		play.timeAttack(0);
		// The condition never holds, so this plays exactly 100 frames with well-timed jumps.
		play.until(() -> false, true, 100);
		pause();
		long atPause = CGameState.m_NowTime;
		game.frames(200);
		tapButton(CGameoption.E_GOPTION_RESUME);
		assertFalse(CGameStage.m_bOption);
		play.until(() -> false, true, 10);
		// 200 paused frames would be 7 seconds; the 12 + 10 frames after resuming are under one
		assertTrue(CGameState.m_NowTime - atPause < 1500);
		// The timer must still run after resuming, not merely stop.
		assertTrue(CGameState.m_NowTime > atPause);
	}

	@Test
	public void pausingTheActivityOpensThePanel()
	{
		play.stageMode();
		play.until(() -> false, true, 50);
		// The Activity's onPause must open the panel at once, with no frame run, and release the
		// wake lock that resume takes again.
		game.controller.pause();
		assertTrue(CGameStage.m_bOption);
		assertFalse("the screen may go off", game.activity.mWakeLock.isHeld());
		game.controller.resume();
		assertTrue(game.activity.mWakeLock.isHeld());
	}

	@Test
	public void retryStartsAgainAndOutLeavesForMenu1()
	{
		play.stageMode();
		play.until(() -> false, true, 300);
		// 300 frames of play move the foothold index past 1, so a retry's reset is visible.
		assertTrue(FootHoldPrc.GetFootHoldIdx() > 1);
		pause();
		tapButton(CGameoption.E_GOPTION_RETRY);
		assertFalse(CGameStage.m_bOption);
		assertTrue(FootHoldPrc.GetFootHoldIdx() <= 1);
		assertTrue(CTimerAni.Get());
		pause();
		tapButton(CGameoption.E_GOPTION_OUT);
		assertTrue(game.until(2, 30));
	}

	@Test
	public void helpPagesTurnWithWrapAroundAndClose()
	{
		play.stageMode();
		pause();
		tapButton(CGameoption.E_GOPTION_HELP);
		assertFalse(CTutorial.Get());
		assertEquals(0, CTutorial.m_Off);
		// With p pages, (320, 38) turns forward and (166, 38) back: from page 1 two backward taps
		// give 0, then p - 1, for example 2 when p is 3.
		int pages = CTutorial.gntutorialPageCnt[0];
		game.tapAt(320, 38);
		game.frames(5);
		assertEquals(1 % pages, CTutorial.m_nSel);
		game.tapAt(166, 38);
		game.frames(5);
		game.tapAt(166, 38);
		game.frames(5);
		assertEquals(pages - 1, CTutorial.m_nSel);
		// The same point Play.frame taps to close a help page that opened by itself.
		game.tapAt(441, 38);
		game.frames(20);
		assertTrue(CTutorial.Get());
	}

	@Test
	public void theSoundSettingSurvivesARestart()
	{
		// Launcher sets the volume to 1 at every start, so a 0 after the restart can only come
		// from the saved setting.
		assertEquals(1, CDefine.gbVolume);
		game.tapAt(450, 282);
		game.frames(10);
		assertEquals(0, CDefine.gbVolume);

		// a new process starts with the default, then reads the saved setting
		new Play(new Launcher()).menu1();
		assertEquals(0, CDefine.gbVolume);
		assertEquals(0, SunUtil.bSoundPlay);
	}

	@Test
	public void backAsksFirstThenOkFinishesAndCancelKeepsTheGame()
	{
		// The negative button cancels; the frame lets the looper run before isFinishing is read.
		game.activity.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.frame();
		assertFalse(game.activity.isFinishing());

		game.activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.frame();
		assertTrue(game.activity.isFinishing());
	}
}

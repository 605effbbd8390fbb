package CaldaLia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both game modes played by touch to their results, and the records they keep. */
@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	Launcher game;
	Play play;

	@Before
	public void start()
	{
		game = new Launcher();
		play = new Play(game).menu1();
	}

	boolean stageResult()
	{
		// The result screen is reached only once the character is dead, its death animation has
		// ended and the result flag is up.
		return FireWall.GetCharaterDead() && Charater.Get_DeadAniEnd() && CGameState.m_bResultSC;
	}

	@Test
	public void aStageRunCollectsCoinsThenEndsAtTheFireWallWithAResult()
	{
		play.stageMode();
		assertEquals(1, CDefine.gnGameType);
		// Passing true lets Play press on each landing, which is what collects coins.
		assertTrue("a coin", play.until(() -> CDefine.m_nPlayingGold > 0, true, 600));
		assertTrue(GamePoint.m_GamePoint > 0);
		// no more presses: each landing is an OOPS and the fire wall catches up
		assertTrue("the fire wall", play.until(this::stageResult, false, 1500));
		assertTrue(CDefine.gnBestScore[0] > 0);
	}

	@Test
	public void goodLandingsStartTheGoldNinjaEventAndClearTheStage()
	{
		play.stageMode();
		assertTrue("the event", play.until(CEvent::GetEvent, true, 1500));
		assertTrue("stage cleared", play.until(() -> CGameState.m_nStageCnt == 1, true, 1500));
		assertEquals(2, CGameStage.GetThema());
		assertFalse(FireWall.GetCharaterDead());
		// this stage's data enables the left button: its help page opens by itself
		assertTrue("help page 2", play.until(() -> CTutorial.m_nSave[2], true, 100));
	}

	@Test
	public void aSecondFootholdIsGradedByTheLeftButtonOnly()
	{
		play.stageMode();
		// the first stage has none, the second has them
		assertTrue("a second foothold", play.until(() -> GamePoint.m_nFootHoldOff == 1 && Charater.GetAirTime() == 1, true, 3000));
		// The left button, pressed on a second foothold's landing frame, grades it WOW (index 0).
		game.tapAt(63, 263);
		game.frames(3);
		assertEquals(0, GamePoint.m_eGameRageSelect);
		assertTrue("another", play.until(() -> GamePoint.m_nFootHoldOff == 1 && Charater.GetAirTime() == 1, true, 3000));
		// The right button on a second foothold grades it OOPS (index 4).
		game.tapAt(416, 263);
		game.frames(3);
		assertEquals(4, GamePoint.m_eGameRageSelect);
	}

	@Test
	public void aTimeAttackRunFinishesWithATimeThatIsKept()
	{
		play.timeAttack(1);
		assertEquals(0, CDefine.gnGameType);
		// as in the stage data, MAXHIGHT (150) is the height gap between footholds and HIGHTRATE (250) their range
		assertEquals(15000, FootHoldPrc.gn_PrvGap);
		assertEquals(25000, FootHoldPrc.gn_MakeRange);
		assertTrue("finished", play.until(CGameState::GetTimeAttactOver, true, 3000));
		game.frames(5);
		assertTrue(CGameState.m_bResultSC);
		assertTrue(CGameState.m_ResultTime > 0);
		int best = CDefine.gnBestTime[1][0];
		// Launcher filled the table with _MAXBESTTIME, so this first finished run becomes the best
		// time.
		assertEquals(CGameState.m_ResultTime, best);
		assertTrue(new File(game.activity.getFilesDir(), "save.dat").isFile());

		// the next start reads it back
		new Play(new Launcher()).menu1();
		assertEquals(best, CDefine.gnBestTime[1][0]);
	}

	@Test
	public void allTenDecoyBubblesAreDrawnBesideTheFootholds()
	{
		play.timeAttack(1);
		// These two values make Add_FoolHold place all ten decoys, which the loop below checks.
		FootHoldPrc.m_fThema2ExPer = 10000;
		FootHoldPrc.m_fThema2ExCnt = 10;
		FootHoldPrc.Add_FoolHold(CDefine.gnScrollSpeed, CDefine.gfGravity, null);
		for (TFootHold decoy : FootHoldPrc.nofoothold) assertTrue(decoy.bDraw);
		// drawn until they have crossed the screen
		assertTrue(play.until(() -> !FootHoldPrc.nofoothold[9].bDraw, true, 600));
	}

	@Test
	public void retryStartsAgainAndQuitReturnsToMenu1()
	{
		play.stageMode();
		assertTrue(play.until(this::stageResult, false, 1500));
		game.frames(10);
		// The result screen's retry button.
		game.tapAt(164, 292);
		game.frames(20);
		assertFalse(FireWall.GetCharaterDead());
		// Floor 5 is the game itself.
		assertEquals(5, CMenuState.m_nNowFloor);
		assertTrue(play.until(this::stageResult, false, 1500));
		game.frames(10);
		// The result screen's quit button, which leads back to menu1 (floor 2).
		game.tapAt(308, 292);
		assertTrue(game.until(2, 30));
	}

	@Test
	public void stageModeAfterATimeAttackStillTimesItsEvent()
	{
		play.timeAttack(0);
		game.frames(30);
		// out to menu1 through the pause panel
		game.tapAt(34, 34);
		game.frames(20);
		game.tapAt(CGameoption.gptGOpionPt[CGameoption.E_GOPTION_OUT].x, CGameoption.gptGOpionPt[CGameoption.E_GOPTION_OUT].y);
		assertTrue(game.until(2, 40));
		// back from a game, menu1's doors take longer to open
		game.frames(50);
		play.stageMode();
		// the stage was loaded as stage mode: its event timing comes from the stage data
		assertEquals(CGameData.gtTotalMode.nEventDelayTime, CEvent.m_fMaxTime, 0);
		assertTrue("a coin", play.until(() -> CDefine.m_nPlayingGold > 0, true, 600));
	}
}

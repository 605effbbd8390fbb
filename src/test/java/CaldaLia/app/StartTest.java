package CaldaLia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void logoThenTitleThenATapReachesMenu1()
	{
		Launcher game = new Launcher();
		game.frame();
		assertEquals(0, CMenuState.m_nNowFloor);
		new Play(game).closeMoreGames();
		assertTrue("title", game.until(1, 200));
		game.frames(10);
		game.tapAt(240, 160);
		assertTrue("menu1", game.until(2, 30));
	}
}

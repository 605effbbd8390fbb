/*
 * Walks from the company logo through the more-games screen and the title to menu1. Then a
 * configuration change must leave the Activity's GL view and its visible ad frame in place.
 */
package CaldaLia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;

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

		// a configuration change that the Activity handles keeps its layout: the GL view and the ad's frame
		Configuration config = new Configuration(game.activity.getResources().getConfiguration());
		// Flipping keyboardHidden between NO and YES always gives a configuration that differs
		// from the current one.
		config.keyboardHidden = config.keyboardHidden == Configuration.KEYBOARDHIDDEN_NO ? Configuration.KEYBOARDHIDDEN_YES : Configuration.KEYBOARDHIDDEN_NO;
		game.controller.configurationChange(config);
		assertSame(game.view, ((LinearLayout) game.activity.findViewById(R.id.Frame_1)).getChildAt(0));
		game.frames(5);
		assertEquals(View.VISIBLE, game.activity.findViewById(R.id.Frame_3).getVisibility());
	}
}

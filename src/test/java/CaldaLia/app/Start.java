package CaldaLia.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric for -Dframes frames, with the taps of
 * -Dtaps="frame:x,y;frame:x,y" in screen pixels, where "frame:x,y>x2,y2" is a drag over ten
 * frames (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run()
	{
		int frames = Integer.parseInt(System.getProperty("frames", "200").trim());
		String taps = System.getProperty("taps", "").trim();
		Launcher game = new Launcher();
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(";"))
		{
			String[] at = tap.split("[:,>]");
			game.frames(Integer.parseInt(at[0].trim()) - game.frame);
			if (at.length == 5)
			{
				System.out.println("frame " + game.frame + ": drag from " + at[1] + "," + at[2] + " to " + at[3] + "," + at[4]);
				game.drag(Float.parseFloat(at[1]), Float.parseFloat(at[2]), Float.parseFloat(at[3]), Float.parseFloat(at[4]), 10);
				continue;
			}
			System.out.println("frame " + game.frame + ": tap at " + at[1] + "," + at[2]);
			game.tap(Float.parseFloat(at[1]), Float.parseFloat(at[2]));
		}
		game.frames(frames - game.frame);
		game.report();
	}
}

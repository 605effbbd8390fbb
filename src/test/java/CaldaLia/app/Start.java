package CaldaLia.app;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the game under Robolectric for -Dframes frames, with the taps of
 * -Dtaps="frame:x,y;frame:x,y" in screen pixels, where "frame:x,y>x2,y2" is a drag over ten
 * frames and "first-last/step:x,y" a tap every step frames; "frame:back", "ok", "cancel",
 * "pause", "resume", "screenoff", "screenon" are the device's keys and events, and "restart" a
 * new start of the app on the same data, whose frames count from 0 (see README).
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
		// An empty property gives no taps. Entries are separated by ';' and must come in frame
		// order.
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(";"))
		{
			// "first-last/step" splits into three parts and a single frame into one.
			String[] when = tap.split(":")[0].trim().split("[-/]");
			// One part is a key or event, two are a tap and four are a drag.
			String[] at = tap.split(":")[1].trim().split("[,>]");
			// A frame already passed gives a negative count, and no frames run.
			game.frames(Integer.parseInt(when[0]) - game.frame);
			if (at.length == 1)
			{
				System.out.println("frame " + game.frame + ": " + at[0]);
				switch (at[0])
				{
				// The new Launcher's frame is 0, so later entries count from the restart.
				case "restart": game = new Launcher(); break;
				case "back": game.activity.onBackPressed(); break;
				case "ok": ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
				case "cancel": ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); break;
				case "pause": game.controller.pause(); break;
				case "resume": game.controller.resume(); break;
				case "screenoff": game.activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF)); break;
				// Screen on recreates and resizes the surface, as the renderer gets on a device.
				case "screenon": game.surface(); break;
				}
				continue;
			}
			if (at.length == 4)
			{
				System.out.println("frame " + game.frame + ": drag from " + at[0] + "," + at[1] + " to " + at[2] + "," + at[3]);
				// The drag runs ten frames of its own, so game.frame moves on by 10.
				game.drag(Float.parseFloat(at[0]), Float.parseFloat(at[1]), Float.parseFloat(at[2]), Float.parseFloat(at[3]), 10);
				continue;
			}
			if (when.length == 3)
				System.out.println("frame " + game.frame + ": a tap at " + at[0] + "," + at[1] + " every " + when[2] + " frames to frame " + when[1]);
			else
				System.out.println("frame " + game.frame + ": tap at " + at[0] + "," + at[1]);
			int step = when.length == 3 ? Integer.parseInt(when[2]) : 1;
			// A single tap has last equal to the current frame, so the loop taps once.
			int last = when.length == 3 ? Integer.parseInt(when[1]) : game.frame;
			for (;;)
			{
				game.tap(Float.parseFloat(at[0]), Float.parseFloat(at[1]));
				// For example, "10-50/20:x,y" taps at frames 10, 30 and 50.
				if (game.frame + step > last) break;
				game.frames(step);
			}
		}
		// When the taps have already gone past the frames count, no more frames run.
		game.frames(frames - game.frame);
		game.report();
	}
}

package CaldaLia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Switches the game off when the screen goes off. Screen on needs nothing here: the renderer's
 * next onSurfaceCreated calls TGame.ScreenOn.
 */
public class ScreenReceiver extends BroadcastReceiver
{
	/**
	 * Only the screen-off action is handled. Any other action reaching this receiver does nothing.
	 */
	@Override
	public void onReceive(Context pContext, Intent pIntent)
	{
		if (Intent.ACTION_SCREEN_OFF.equals(pIntent.getAction()))
		{
			// OffMode is set before ScreenOff runs, so ScreenOff already sees it raised.
			NinjaBounce.OffMode = true;
			TGame.ScreenOff();
		}
	}
}

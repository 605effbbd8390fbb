package engine.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import CaldaLia.app.Launcher;
import CaldaLia.app.Play;
import CaldaLia.app.R;

/** The sound effects, played through the sound pool. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest
{
	@Test
	public void aMenuTapPlaysItsSoundAtTheGainOfItsVolume()
	{
		Play play = new Play(new Launcher()).menu1();
		play.tapTo(240, 206, 3, 60);
		// master and channel volume 100 are the full gain, 1
		ShadowSoundPool.Playback door = shadowOf(TSound.soundPool).getResourcePlaybacks(R.raw.door).get(0);
		// A delta of 0 demands exactly full gain.
		assertEquals(1f, door.leftVolume, 0);
		assertEquals(1f, door.rightVolume, 0);
	}
}

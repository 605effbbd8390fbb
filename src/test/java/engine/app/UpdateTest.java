/*
 * Points TGame.UpdateURL at a local HTTP server serving one folder before the Launcher is built,
 * then checks what the update leaves in the Download folder. A newer version's files must reach
 * the house banner once menu1 is set up again, and an empty folder must leave no version file.
 */
package engine.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import CaldaLia.app.Launcher;
import CaldaLia.app.Play;
import CaldaLia.app.TGame;
import server.UpdateServer;

/** The update at start, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest
{
	/**
	 * Holds the URL as it was before the test, so stop() can put the static field back and later
	 * tests don't keep the loopback address.
	 */
	final String url = TGame.UpdateURL;
	HttpServer server;

	@After
	public void stop()
	{
		TGame.UpdateURL = url;
		server.stop(0);
	}

	Launcher startAgainst(File pFolder) throws Exception
	{
		// Port 0 takes a free port, read back through getAddress().
		server = UpdateServer.Start(pFolder, 0);
		TGame.UpdateURL = "http://127.0.0.1:" + server.getAddress().getPort();
		return new Launcher();
	}

	@Test
	public void aNewerVersionsFilesLandAndTheBannerUsesThemWhenSetUpAgain() throws Exception
	{
		Launcher game = startAgainst(new File(getClass().getResource("/update/VersionList.dat").toURI()).getParentFile());
		File download = game.activity.getDir("Download", 0);
		File current = new File(download, "CurrentVersion.dat");
		// Polls up to 300 times at 10 ms, about three seconds, until the version file has content.
		for (int i = 0; i < 300 && current.length() == 0; i++) Thread.sleep(10);
		assertEquals("1.0.1", new String(Files.readAllBytes(current.toPath())).trim());
		assertEquals("http://www.example.com/banner/downloaded",
				new String(Files.readAllBytes(new File(download, "bannerlinke.dat").toPath())).trim());

		// menu1 set up again: back from menu2
		Play play = new Play(game).menu1();
		play.tapTo(240, 206, 3, 60);
		play.tapTo(440, 286, 2, 30);
		game.frames(20);
		game.tapAt(200, 285);
		game.frame();
		assertEquals("http://www.example.com/banner/downloaded", shadowOf(game.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void aServerWithNothingToServeLeavesTheStartAsBefore() throws Exception
	{
		Launcher game = startAgainst(Files.createTempDirectory("empty").toFile());
		new Play(game).menu1();
		assertFalse(new File(game.activity.getDir("Download", 0), "CurrentVersion.dat").exists());
	}
}

package CaldaLia.app;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.TBanner;
import engine.app.TMoreGame;
import gl.GLStandIn;

import java.time.Duration;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as a device does it: builds NinjaBounce, creates and sizes the GL surface,
 * calls the renderer once a frame, hands touches to the view in screen pixels and lets the main
 * looper run its handlers. It prints a line whenever the floor, the more-games screen, the ad
 * banner, the pause panel, a help page, the result screen or the house banner changes, each grade
 * of a landing on a second foothold, and each link the game opens.
 */
public class Launcher
{
	/**
	 * Indexed by CMenuState.m_nNowFloor, which must stay within 0 to 5.
	 */
	static final String[] FLOORS = { "company logo", "title", "menu1", "menu2", "menu3", "game" };
	/**
	 * Indexed by GamePoint.m_eGameRageSelect, from 0 (WOW) to 4 (OOPS).
	 */
	static final String[] GRADES = { "WOW", "GREAT", "GOOD", "BAD", "OOPS" };

	public final ActivityController<NinjaBounce> controller;
	public final NinjaBounce activity;
	public final ClearGLSurfaceView view;
	public final GL10 gl = GLStandIn.Create();
	public int frame;
	/**
	 * Starting values match a fresh start, so the first frame prints only the floor and anything
	 * already shown. Empty entries are never printed.
	 */
	String[] shown = { "", "more-games screen closed", "ad banner hidden", "pause panel closed", "help closed", "result closed", "" };
	Intent opened;

	/** A new process: the Activity is built and its first surface is created. */
	public Launcher()
	{
		// what a new process starts with, in place of the last run's values
		CCompanyLogo.m_bMoreGameFirst = false;
		for (int[] times : CDefine.gnBestTime) Arrays.fill(times, CDefine._MAXBESTTIME);
		Arrays.fill(CDefine.gnBestScore, 0);
		CDefine.gbVolume = 1;
		CDefine.m_nTotalGold = 0;
		if (Boolean.getBoolean("log")) org.robolectric.shadows.ShadowLog.stream = System.out;
		NinjaBounce.FirstMode = true;
		// a device's player reports a call in the wrong state to its error listener
		ShadowMediaPlayer.setCreateListener((pPlayer, pShadow) -> pShadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// the update server the start points at, and the free space a device's data folder has
		String url = System.getProperty("update.url", "");
		if (!url.isEmpty()) TGame.UpdateURL = url;
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 262144, 262144);
		controller = Robolectric.buildActivity(NinjaBounce.class).setup();
		activity = controller.get();
		// the host keeps the links opened before a restart
		opened = shadowOf(activity).peekNextStartedActivity();
		// The GL view is taken as the first child of Frame_1.
		view = (ClearGLSurfaceView) ((LinearLayout) activity.findViewById(R.id.Frame_1)).getChildAt(0);
		surface();
	}

	/** The surface is created (again, after a screen off) and sized to the display. */
	public void surface()
	{
		// No EGLConfig is passed; the renderer gets null.
		view.mRenderer.onSurfaceCreated(gl, null);
		view.mRenderer.onSurfaceChanged(gl, activity.getWindowManager().getDefaultDisplay().getWidth(),
				activity.getWindowManager().getDefaultDisplay().getHeight());
	}

	public void frame()
	{
		// a grade word pops up (m_ViewID one up) when a landing is graded; until then the grading names the foothold
		// landed on. A run's set-up puts m_ViewID back to 0, which is no grade
		int popups = GamePoint.m_ViewID, landed = GamePoint.m_nFootHoldOff;
		view.mRenderer.onDrawFrame(gl);
		frame++;
		// Both values are read before the frame: a grade is printed only when the popup count rose
		// by exactly one after a landing on a second foothold.
		if (GamePoint.m_ViewID == popups + 1 && landed == 1)
			System.out.println("frame " + frame + ": landing on a second foothold graded " + GRADES[GamePoint.m_eGameRageSelect]);
		// Runs posted handlers and advances the clock by 35 ms a frame, so 200 frames come to 7
		// seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(35));
		String[] now = {
			"floor " + CMenuState.m_nNowFloor + " (" + FLOORS[CMenuState.m_nNowFloor] + ")",
			"more-games screen " + (TMoreGame.MoreGameLoad ? "shown" : "closed"),
			"ad banner " + (activity.findViewById(R.id.Frame_3).getVisibility() == View.VISIBLE ? "shown" : "hidden"),
			"pause panel " + (CGameStage.m_bOption ? "shown" : "closed"),
			"help " + (CTutorial.Get() ? "closed" : "page " + CTutorial.m_nSel + " of help " + CTutorial.m_Off),
			"result " + (CGameState.m_bResultSC ? "shown, points " + (int) GamePoint.m_GamePoint + ", time " + CGameState.m_ResultTime
					+ " ms, stage " + CGameState.m_nStageCnt + ", gold " + CDefine.m_nPlayingGold : "closed"),
			CMenuState.m_nNowFloor == 2 ? "house banner " + (TBanner.IsArea(200, 285) ? "unfolded" : "folded") : "" };
		for (int i = 0; i < now.length; i++)
			if (!now[i].equals(shown[i]) && !now[i].isEmpty()) System.out.println("frame " + frame + ": " + now[i]);
		shown = now;
		Intent next = shadowOf(activity).peekNextStartedActivity();
		// Compared by identity: peeking leaves the intent in place, and the one already present at
		// start-up is not printed.
		if (next != null && next != opened)
		{
			opened = next;
			System.out.println("frame " + frame + ": opened " + next.getDataString());
		}
	}

	public void frames(int pCount)
	{
		for (int i = 0; i < pCount; i++) frame();
	}

	/** Runs frames until the floor is pFloor, at most pMax frames; true when it got there. */
	public boolean until(int pFloor, int pMax)
	{
		// Stops as soon as the floor is reached, and runs no frame if it already is.
		for (int i = 0; i < pMax && CMenuState.m_nNowFloor != pFloor; i++) frame();
		return CMenuState.m_nNowFloor == pFloor;
	}

	public void touch(int pAction, float pX, float pY)
	{
		long now = SystemClock.uptimeMillis();
		// A single pointer, id 0, with no meta state.
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A quick tap at screen pixel (pX, pY): press and release between two frames. */
	public void tap(float pX, float pY)
	{
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/** A drag in screen pixels, from a press over pFrames frames of moves to a release. */
	public void drag(float pX1, float pY1, float pX2, float pY2, int pFrames)
	{
		touch(MotionEvent.ACTION_DOWN, pX1, pY1);
		for (int i = 1; i <= pFrames; i++)
		{
			frame();
			// The last move lands exactly on the end point: from 0 to 100 over 10 frames it moves
			// through 10, 20 and on to 100.
			touch(MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * i / pFrames, pY1 + (pY2 - pY1) * i / pFrames);
		}
		touch(MotionEvent.ACTION_UP, pX2, pY2);
	}

	/** Screen pixel of logical point (pX, pY), the inverse of TInput's mapping. */
	public static float screenX(float pX)
	{
		// For example, with Width 480, ScreenWidth 960 and ScreenLeft 10, logical x 0 maps to (0 +
		// 45) * 2 + 10 = 100.
		return (pX + 45) * engine.app.TDraw.ScreenWidth / engine.app.TDraw.Width + engine.app.TDraw.ScreenLeft;
	}

	public static float screenY(float pY)
	{
		return pY * engine.app.TDraw.ScreenHeight / engine.app.TDraw.Height + engine.app.TDraw.ScreenTop;
	}

	/** A tap at logical point (pX, pY). */
	public void tapAt(float pX, float pY)
	{
		tap(screenX(pX), screenY(pY));
	}

	public void report()
	{
		System.out.println("end at frame " + frame + ": floor " + CMenuState.m_nNowFloor + " (" + FLOORS[CMenuState.m_nNowFloor]
				+ "), game type " + CDefine.gnGameType + ", theme " + CGameStage.GetThema() + ", volume " + CDefine.gbVolume
				+ ", gold " + CDefine.m_nTotalGold + ", best score " + CDefine.gnBestScore[0] + ", best times "
				+ CDefine.gnBestTime[0][0] + "/" + CDefine.gnBestTime[1][0] + "/" + CDefine.gnBestTime[2][0] + " ms"
				+ (activity.isFinishing() ? ", finishing" : ""));
	}
}

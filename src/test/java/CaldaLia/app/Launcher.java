package CaldaLia.app;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import gl.GLStandIn;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as a device does it: builds NinjaBounce, creates and sizes the GL surface,
 * calls the renderer once a frame, hands touches to the view in screen pixels and lets the main
 * looper run its handlers. It prints a line whenever the floor changes.
 */
public class Launcher
{
	static final String[] FLOORS = { "company logo", "title", "menu1", "menu2", "menu3", "game" };

	public final ActivityController<NinjaBounce> controller;
	public final NinjaBounce activity;
	public final ClearGLSurfaceView view;
	public final GL10 gl = GLStandIn.Create();
	public int frame;
	int floor = -1;

	/** A new process: the Activity is built and its first surface is created. */
	public Launcher()
	{
		// what a new process starts with, in place of the last test's values
		CCompanyLogo.m_bMoreGameFirst = false;
		if (Boolean.getBoolean("log")) org.robolectric.shadows.ShadowLog.stream = System.out;
		NinjaBounce.FirstMode = true;
		// a device's player reports a call in the wrong state to its error listener
		ShadowMediaPlayer.setCreateListener((pPlayer, pShadow) -> pShadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		controller = Robolectric.buildActivity(NinjaBounce.class).setup();
		activity = controller.get();
		view = (ClearGLSurfaceView) ((LinearLayout) activity.findViewById(R.id.Frame_1)).getChildAt(0);
		surface();
	}

	/** The surface is created (again, after a screen off) and sized to the display. */
	public void surface()
	{
		view.mRenderer.onSurfaceCreated(gl, null);
		view.mRenderer.onSurfaceChanged(gl, activity.getWindowManager().getDefaultDisplay().getWidth(),
				activity.getWindowManager().getDefaultDisplay().getHeight());
	}

	public void frame()
	{
		view.mRenderer.onDrawFrame(gl);
		frame++;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(35));
		if (CMenuState.m_nNowFloor != floor)
		{
			floor = CMenuState.m_nNowFloor;
			System.out.println("frame " + frame + ": floor " + floor + " (" + FLOORS[floor] + ")");
		}
	}

	public void frames(int pCount)
	{
		for (int i = 0; i < pCount; i++) frame();
	}

	/** Runs frames until the floor is pFloor, at most pMax frames; true when it got there. */
	public boolean until(int pFloor, int pMax)
	{
		for (int i = 0; i < pMax && CMenuState.m_nNowFloor != pFloor; i++) frame();
		return CMenuState.m_nNowFloor == pFloor;
	}

	public void touch(int pAction, float pX, float pY)
	{
		long now = SystemClock.uptimeMillis();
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

	/** Screen pixel of logical point (pX, pY), the inverse of TInput's mapping. */
	public static float screenX(float pX)
	{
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
				+ "), game type " + CDefine.gnGameType + ", theme " + CGameStage.GetThema() + ", volume " + CDefine.gbVolume + ", gold " + CDefine.m_nTotalGold);
	}
}

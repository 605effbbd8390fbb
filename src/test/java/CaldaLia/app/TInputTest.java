/*
 * Each test starts a Launcher past the more-games screen and sends MotionEvents to the view. Their
 * screen pixels come from logical points through Launcher.screenX and screenY. TInput's state is
 * read directly, often before any frame runs TInput.Process.
 */
package CaldaLia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import engine.app.TInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TInput's rules, with touches handed to ClearGLSurfaceView as a device does. */
@RunWith(RobolectricTestRunner.class)
public class TInputTest
{
	Launcher game;

	@Before
	public void start()
	{
		game = new Launcher();
		new Play(game).closeMoreGames();
	}

	@Test
	public void aQuickTapIsSeenAsAPressThenARelease()
	{
		game.touch(MotionEvent.ACTION_DOWN, Launcher.screenX(100), Launcher.screenY(100));
		// Until a frame runs Process the state is STATE_PUSH, which counts as both a push and a
		// down.
		assertTrue(TInput.IsPush(0));
		assertTrue(TInput.IsDown(0));
		// the release comes before any frame: the view runs the press's frame first
		game.touch(MotionEvent.ACTION_UP, Launcher.screenX(100), Launcher.screenY(100));
		// The release sets STATE_UP, which only IsUp and IsUse report.
		assertFalse(TInput.IsPush(0));
		assertTrue(TInput.IsUp(0));
		assertTrue(TInput.IsUse(0));
		// Process turns STATE_UP into STATE_NONE, so the touch has ended.
		game.frame();
		assertFalse(TInput.IsUp(0));
		assertFalse(TInput.IsUse(0));
	}

	@Test
	public void aHeldPressIsDownUntilReleased()
	{
		game.touch(MotionEvent.ACTION_DOWN, Launcher.screenX(100), Launcher.screenY(100));
		game.frame();
		assertFalse(TInput.IsPush(0));
		assertTrue(TInput.IsDown(0, 90, 90, 20, 20));
		game.touch(MotionEvent.ACTION_MOVE, Launcher.screenX(200), Launcher.screenY(100));
		// GetX gives the latest sample; the tolerance of 1 covers rounding through screen pixels.
		assertEquals(200, TInput.GetX(0), 1);
		// The speed sums the moves after the first sample and divides by the frames between the
		// first and last samples, at least 1, so a move of +100 gives a positive speed.
		assertTrue(TInput.GetMoveHorz(0) > 0);
		game.touch(MotionEvent.ACTION_UP, Launcher.screenX(200), Launcher.screenY(100));
		assertFalse(TInput.IsDown(0));
		assertTrue(TInput.IsUp(0, 190, 90, 20, 20));
	}

	/**
	 * Builds one event carrying a pointer for each id, with logical x, y pairs converted to screen
	 * pixels.
	 */
	MotionEvent event(int pAction, int[] pIds, float... pXY)
	{
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pIds.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pIds.length];
		for (int i = 0; i < pIds.length; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = pIds[i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = Launcher.screenX(pXY[i * 2]);
			coords[i].y = Launcher.screenY(pXY[i * 2 + 1]);
		}
		return MotionEvent.obtain(0, 0, pAction, pIds.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void aSecondFingerMovingAfterTheFirstLiftsLeavesTheFirstsRelease()
	{
		game.view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new int[] { 0 }, 100, 100));
		game.frame();
		// Pointer index 1 is shifted into the action, so the second finger goes down.
		game.view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new int[] { 0, 1 }, 100, 100, 300, 200));
		game.frame();
		// With no index shifted in, the first finger lifts; the next move carries only pointer 1,
		// and pointer 0 must still read as a release at (100, 100).
		game.view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP, new int[] { 0, 1 }, 100, 100, 300, 200));
		game.view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new int[] { 1 }, 350, 250));
		assertTrue(TInput.IsUp(0, 90, 90, 20, 20));
	}

	@Test
	public void aPressOutsideARectangleIsNotCounted()
	{
		game.touch(MotionEvent.ACTION_DOWN, Launcher.screenX(105), Launcher.screenY(105));
		// IsIn takes left <= x < left + width, so x 105 is in [100, 110) but not in [110, 120) or
		// [90, 100).
		assertTrue(TInput.IsPush(0, 100, 100, 10, 10));
		assertFalse(TInput.IsPush(0, 110, 100, 10, 10));
		assertFalse(TInput.IsPush(0, 90, 90, 10, 10));
	}

	@Test
	public void coordinatesAreTheSurfaceLessTheLeftMargin()
	{
		// surface x 45 is logical x 0; the letterbox offset is taken off too
		float surfaceToScreen = (float) engine.app.TDraw.ScreenWidth / engine.app.TDraw.Width;
		// TInput maps x as (pX - ScreenLeft) * Width / ScreenWidth - 45, so 45 surface pixels past
		// ScreenLeft, at ScreenTop, gives logical (0, 0).
		game.touch(MotionEvent.ACTION_DOWN, engine.app.TDraw.ScreenLeft + 45 * surfaceToScreen, engine.app.TDraw.ScreenTop);
		assertEquals(0, TInput.GetX(0), 0.5f);
		assertEquals(0, TInput.GetY(0), 0.5f);
	}
}

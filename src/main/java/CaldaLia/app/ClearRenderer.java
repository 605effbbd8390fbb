/*
 * Drives the game from the GL thread. Surface creation calls TGame.Init the first time and
 * TGame.ScreenOn afterwards, and surface changes resize TDraw. Each frame runs TGame.Loop(true)
 * under the SurfaceHolder lock that ClearGLSurfaceView also takes for touch input, then paces the
 * frame and pulses the wake lock.
 */
package CaldaLia.app;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import engine.app.TDraw;
import engine.app.TSystem;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class ClearRenderer implements GLSurfaceView.Renderer{

	Context mContext;
	SurfaceHolder mSurfaceHolder;

	long lastWakeLock = 0;
	final long DELAY = 1000L;
	
	public ClearRenderer(Context pContext, SurfaceHolder pSurfaceHolder)
	{
		mContext = pContext;
		mSurfaceHolder = pSurfaceHolder;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		synchronized(mSurfaceHolder) {
	    	if(NinjaBounce.FirstMode == true)
	    	{
	    		TGame.Init(mContext, gl);
	    	}
	    	else
	    	{
	    		TGame.ScreenOn(mContext, gl);
	    	}
	    	
	    	NinjaBounce.OffMode = false;
	    	// Clearing FirstMode sends every later surface recreation down the ScreenOn path.
	    	NinjaBounce.FirstMode = false;
	    	
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int pWidth, int pHeight) {
    	synchronized(mSurfaceHolder) {
    		NinjaBounce.me.SetScreenSize();
        	TDraw.SetScreen(gl, NinjaBounce.me.ScreenWidth, NinjaBounce.me.ScreenHeight);
    	}
    	
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		TSystem.InitFixFrame();

		synchronized(mSurfaceHolder) {
			TGame.Loop(true);	
		}
		TSystem.WaitFixFrame(35);
		
		long currentTime = System.currentTimeMillis();
		// Pulses the wake lock at most once per DELAY: after a pulse at 5000 ms, the next comes on
		// the first frame at or after 6000 ms.
		if (lastWakeLock + DELAY <= currentTime) {
			NinjaBounce.me.mWakeLock.acquire();
			NinjaBounce.me.mWakeLock.release();
			lastWakeLock = currentTime;
		}
	}
	
	public SurfaceHolder GetSurfaceHolder() {
		return mSurfaceHolder;
	}

}

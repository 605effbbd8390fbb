/*
 * A GLSurfaceView that installs ClearRenderer and turns touch events into TInput records under
 * each pointer id, tagging downs as 1, moves as 2, and ups or cancels as 3. Every event is handled
 * while holding the renderer's SurfaceHolder. The renderer locks the same object around
 * TGame.Loop(true), so input is never recorded in the middle of that frame pass.
 */
package CaldaLia.app;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import engine.app.TDraw;
import engine.app.TInput;

class ClearGLSurfaceView extends GLSurfaceView implements SurfaceHolder.Callback{

	Context mContext;
	ClearRenderer mRenderer;
	int ActiveTouchID = -1;
	
	public ClearGLSurfaceView(Context pContext)
	{
		super(pContext);
		
    	this.getHolder().addCallback(this);
    	this.getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);

		// The renderer keeps this holder as its lock object, and onTouchEvent reaches it through
		// GetSurfaceHolder.
		mRenderer = new ClearRenderer(pContext, this.getHolder());
		this.setRenderer(mRenderer);
		
		mContext = pContext;

	}
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	synchronized(mRenderer.GetSurfaceHolder()) {
    	
	    	int TouchAction = event.getAction();
	    	// ACTION_MASK strips the pointer-index bits so that multi-touch down and up actions
	    	// match their case labels.
	    	switch(TouchAction & MotionEvent.ACTION_MASK) {
	    	case MotionEvent.ACTION_DOWN:
	    		{
		    		int TouchID = event.getPointerId(0);
		    		// Events that arrive before TDraw reports initialization, or that carry a
		    		// negative pointer id, are dropped.
		    		if (TouchID >= 0 && TDraw.IsInit()) {
	    				
		    			// If TInput still holds this pointer as up, one TGame.Loop(false) pass
		    			// runs before the new down is recorded. The up cases do the same for a
		    			// pointer still held as pushed.
		    			if(TInput.IsUp(TouchID) == true)
		    			{
		    				TGame.Loop(false);
		    			}
	
	    				TInput.Add(1, TouchID, (int)event.getX(), (int)event.getY());
		    		}
	    		}
	    		break;
	    	case MotionEvent.ACTION_MOVE:
	    		// Move events carry every pointer; each is added under its pointer id, as in the down
	    		// and up cases.
	    		for (int i = 0; i < event.getPointerCount(); ++i)
	    			TInput.Add(2, event.getPointerId(i), (int)event.getX(i), (int)event.getY(i));
	    		break;
	    	case MotionEvent.ACTION_POINTER_DOWN:
	    		{
		    		// The shift turns the masked bits into this event's pointer index, and
		    		// getPointerId maps that index to the stable id that TInput is keyed by.
		    		int TouchIndex = (TouchAction&MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		    		int TouchID = event.getPointerId(TouchIndex);
		    		if (TouchID >= 0 && TDraw.IsInit()) {
	    				
		    			if(TInput.IsUp(TouchID) == true)
		    			{
		    				TGame.Loop(false);
		    			}
	    				TInput.Add(1, TouchID, (int)event.getX(TouchIndex), (int)event.getY(TouchIndex));
		    		}
	    		}
	    		break;
	    	case MotionEvent.ACTION_UP:
	    		{
		    		int TouchID = event.getPointerId(0);
		    		if(TouchID >=0 && TDraw.IsInit()) {
		    			if(TInput.IsPush(TouchID) == true)
		    			{
		    				TGame.Loop(false);
		    			}
		    			
		    			TInput.Add(3, TouchID, (int)event.getX(), (int)event.getY());
		    		}
	    		}
	    		break;
	    	case MotionEvent.ACTION_CANCEL:
	    		// Cancel is treated as a release of every pointer so no touch stays held.
	    		for (int i = 0; i < event.getPointerCount(); ++i)
	    			TInput.Add(3, event.getPointerId(i), (int)event.getX(i), (int)event.getY(i));
	    		break;
	    	case MotionEvent.ACTION_POINTER_UP:
	    		{
		    		int TouchIndex = (TouchAction&MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		    		int TouchID = event.getPointerId(TouchIndex);
		    		if (TouchID >= 0 && TDraw.IsInit()) {
		    			if(TInput.IsPush(TouchID) == true)
		    			{
		    				TGame.Loop(false);
		    			}
	    				TInput.Add(3, TouchID, (int)event.getX(TouchIndex), (int)event.getY(TouchIndex));
		    		}
	    		}
	    		break;
	    	}
    	} // synchronized
    	
		// Returning true consumes every event, which keeps Android delivering the rest of each
		// gesture to this view.
		return true;
    
	}
}

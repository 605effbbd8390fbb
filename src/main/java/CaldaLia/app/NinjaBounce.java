/*
 * Hosts the game: an OpenGL view, an ad banner, sensor input and the activity lifecycle. onCreate
 * builds the layout, picks the zoom, takes a full wake lock and finds the accelerometer. The
 * lifecycle methods pass pauses, resumes and release on to the game engine and its music, and they
 * register and unregister the sensor and screen receivers. Two Handlers let other threads show or
 * hide the ad and raise update dialogs on the thread that built the activity. The update dialogs
 * write their choices into TUpdate's shared step and exit fields.
 */
package CaldaLia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import engine.app.TBGM;
import engine.app.TDefine;
import engine.app.TInput;
import engine.app.TSystem;
import engine.app.TUpdate;

public class NinjaBounce extends Activity implements SensorEventListener,Runnable 
{
	/**
	 * Set before anything else in onCreate; ClickExit uses it to finish the activity.
	 */
	public static NinjaBounce me;
	public static boolean FirstMode = true;
	/**
	 * When true, onDestroy skips TGame.Release.
	 */
	public static boolean OffMode = false;

	private GLSurfaceView mGLView;
	private Sensor accelerormeterSensor; 
    private Sensor orientationSensor; 
    private SensorManager sensorManager;
    private BroadcastReceiver mReceiver;
	protected PowerManager.WakeLock mWakeLock;


	public int ScreenWidth;
	public int ScreenHeight;
	private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	me = this;

        super.onCreate(savedInstanceState);
        
        LinearLayout layout;
                
        //----------------------------------- adView
        if(TDefine._GAME_LANGUAGE == TDefine._GAME_KOR )
        	adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID_KOR");
        else
        	adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID_ENG");
        
        
        // The ad banner is added to Frame_3. It starts hidden and is shown later through
        // mAdView_Handler.
        setContentView(R.layout.main_1);
        layout = (LinearLayout)findViewById(R.id.Frame_3);
        layout.addView(adView);
        layout.setVisibility(LinearLayout.GONE);
        adView.loadAd(new AdRequest());
        
        
        // The GL view is added to Frame_1.
        layout = (LinearLayout)findViewById(R.id.Frame_1);
        
        // The GL view is kept in mGLView so that onPause and onResume can pause and resume its
        // rendering.
        mGLView = new ClearGLSurfaceView(this); 
        
  
         
        layout.addView(mGLView);
        
        

        
        //---------- screen 
        int ScreenWidth = getWindowManager().getDefaultDisplay().getWidth();

        // A display 480 wide gets zoom 1 and one 800 wide gets zoom 2.
        if( ScreenWidth <=  480 )
        	TGame.APPZOOM = 1;
        else
        	TGame.APPZOOM = 2;
         
       
        PowerManager pm = (PowerManager) 
        getSystemService(Context.POWER_SERVICE);
        // The full wake lock keeps the screen on while the game is in the foreground: onPause
        // releases it and onResume takes it again.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        mWakeLock.acquire();
        
        
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE); 
        // getDefaultSensor returns null when the device has no accelerometer, and onStart then
        // skips registering it.
        accelerormeterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
     

    }
    
    
    public void AdView_UnView()
    {
    	 LinearLayout layout = (LinearLayout)findViewById(R.id.Frame_3);
    	 layout.setVisibility(LinearLayout.GONE);

    }
    public void AdView_View()
    {
    	 LinearLayout layout = (LinearLayout)findViewById(R.id.Frame_3);
    	 layout.setVisibility(LinearLayout.VISIBLE);
    }  
    
    /**
     * Created with the activity, so it runs on that thread's looper. A what of 0 hides the banner
     * and 1 shows it; any other value is ignored.
     */
    public Handler mAdView_Handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
		
			switch(msg.what)
			{
			case 0:
				AdView_UnView();
				break;
			case 1:
				AdView_View();
				break; 
			}
		}
	};
	
	
	
	 
	/**
	 * Each onStart makes a new receiver for screen on and off, and onStop unregisters it along
	 * with every sensor listener.
	 */
	public void onStart()
	{
		super.onStart();
		if (accelerormeterSensor != null) 
			sensorManager.registerListener(this, accelerormeterSensor, SensorManager.SENSOR_DELAY_GAME); 
		
        if (orientationSensor != null) 
        	sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_GAME); 
        
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON); 
        filter.addAction(Intent.ACTION_SCREEN_OFF); 
        
        mReceiver = new ScreenReceiver();  
        registerReceiver(mReceiver, filter); 
	}
	   
	public void onStop()
	{
		super.onStop();
		
		if (sensorManager != null) 
			sensorManager.unregisterListener(this); 
		
        if (mReceiver != null) 
        	unregisterReceiver(mReceiver); 
        
        // Music is paused whenever the activity stops being visible.
        TBGM.Pause();
	} 

	 
	/**
	 * The isHeld checks keep the wake lock balanced. A reference-counted lock that is released
	 * while not held throws.
	 */
	protected void onPause() 
    {
    	super.onPause();  
    	
    	mGLView.onPause();
    	if (mWakeLock.isHeld())    mWakeLock.release();

    	TGame.onPause();
    }
    
    protected void onResume() 
    {
    	super.onResume();
    	
    	mGLView.onResume();
    	if (!mWakeLock.isHeld())    mWakeLock.acquire();

    	TGame.onResume();
    }
	
	
	 /**
	  * Only a real finish, not a configuration teardown, releases the game and ends the process.
	  * Static state such as NCamera's fields therefore starts fresh at the next launch.
	  */
	 protected void onDestroy() 
	 {
		 if(isFinishing())
		 {
			 if( !OffMode ) TGame.Release();
			 if (mWakeLock.isHeld())    mWakeLock.release(); 
			 int pid = android.os.Process.myPid();   
			 android.os.Process.killProcess(pid);
		 }
 
		 super.onDestroy();
	 } 
	 
   public void onConfigurationChanged(Configuration newConfig)
   {
        super.onConfigurationChanged(newConfig);
        // The layout stays as it is: the GL view in Frame_1 and the ad banner in Frame_3.
   }   
   
   /**
    * Only the positive button finishes the activity.
    */
   DialogInterface.OnClickListener ClickExit = new DialogInterface.OnClickListener()
   { 
		public void onClick(DialogInterface dialog, int whichButton) 
		{
			switch (whichButton)
			{
			case DialogInterface.BUTTON_POSITIVE:
				me.finish();
				break;
			}
		}
	}; 
	
   /**
    * Back does not leave at once. It asks first, and Cancel has no listener, so it only closes the
    * dialog.
    */
   public void onBackPressed() 
   {
	   AlertDialog bld = new AlertDialog.Builder(this)
		.setTitle("Warning!!")
		.setMessage("Are you sure you want to quit?")
		.setIcon(R.drawable.icon) 
		.setPositiveButton("Ok", ClickExit)
		.setNegativeButton("Cancel", null).create();
		bld.show();
	   
   }
   
   /**
    * Static, so the status bar is measured once per process.
    */
   static boolean bFirstSetScreenSize = true;
   int  StatusHeight = 0;

   public void SetScreenSize()
   {
	    Rect StatusArea = new Rect();
   
   		TSystem.Debug("", "PrvScn Ver : "+Build.VERSION.SDK_INT );
	    
   	    // The status bar height is measured only once, while bFirstSetScreenSize is true. On SDK 10
   	    // and older it is taken as 0. The stored value is then subtracted from the height on every
   	    // later call.
   	    if(bFirstSetScreenSize)
        {
        	if (Build.VERSION.SDK_INT >10 )
            {
               getWindow().getDecorView().getWindowVisibleDisplayFrame(StatusArea); 
               // The status height is the display height minus the visible frame height. For
               // example, a display 800 high with a visible frame from 38 to 800 gives 38.
               StatusHeight =  (getWindowManager().getDefaultDisplay().getHeight()) 
               - (StatusArea.bottom - StatusArea.top);
            }
            else
            	StatusHeight = 0;  
        	
        	bFirstSetScreenSize = false;
        	TSystem.Debug("", "PrvScn Ver : TRUE"); 
        }
   	    TSystem.Debug("", "PrvScn Ver : "+Build.VERSION.SDK_INT + "("+ StatusArea.bottom+","+StatusArea.top + "), "+ StatusHeight );
   	    ScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
   	    // Continuing the example, ScreenHeight is 800-38 = 762.
   	    ScreenHeight = (getWindowManager().getDefaultDisplay().getHeight()) - StatusHeight;
   }  
   
   
   
   @Override
	public void run()
	{
		
	} 

   
   @Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{

	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{

        // Readings for x, y and z go unchanged to TInput according to the sensor type; other
        // sensor types are ignored.
        switch (event.sensor.getType()) 
        {

        case Sensor.TYPE_ACCELEROMETER:  
        	TInput.SetAccelometer(event.values[0], event.values[1], event.values[2]);
        	break;
        case Sensor.TYPE_ORIENTATION:
        	TInput.SetOrientation(event.values[0], event.values[1], event.values[2]);
        	break; 
        
        }
	} 
	
	 public void ShowToast(Context context, String str) 
	 {
		 // The caller supplies the context, and the message stays up for the long duration.
		 Toast toast = Toast.makeText(context
				 , str, Toast.LENGTH_LONG);
		 toast.show();
	 }
	 
	public void MessageNormal(String pTitle,String pMsg)
	{
		// A single button with no listener, so pressing it only closes the dialog.
		AlertDialog ld = new AlertDialog.Builder(this)
		.setTitle(pTitle).setMessage(pMsg)
		.setIcon(R.drawable.icon)
		.setPositiveButton("\ud655\uc778", null)
		.create();
		ld.show();
	}

	public void MessageUpdateStart(String pTitle,String pMsg)
	{
		
		// This dialog does not change TUpdate's fields unless a button is pressed.
		Dialog bld = new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle(pTitle)
		.setMessage(pMsg) 
		.setPositiveButton("\uc608", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// The choices only take effect while an update is in progress. Yes moves the
				// update on to its list step, and No asks the update to exit.
				if(TUpdate.IsProcessing())
					TUpdate.Step = TDefine.UPDATE_STEP_LIST;
				
			}
		}) 
		.setNegativeButton("\uc544\ub2c8\uc624", new DialogInterface.OnClickListener()
		{ 
			public void onClick(DialogInterface dialog, int which)
			{ 
				if(TUpdate.IsProcessing())
					TUpdate.ExitMode = true;
			}
		}) 
		.create();
		bld.show(); 
		
	}
	
	public void MessageUpdateError(String pTitle, String pMsg)
	{
		AlertDialog ld = new AlertDialog.Builder(this)
		.setTitle(pTitle).setMessage(pMsg)
		.setIcon(R.drawable.icon)
		.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener()
		{ 
			public void onClick(DialogInterface dialog, int which)
			{
				// Acknowledging an error sets the update to its wait step and requests exit.
				TUpdate.Step = TDefine.UPDATE_STEP_WAIT;
				TUpdate.ExitMode = true;				
			}
		})  
		.create();
		ld.show();
		
	}
	
	
	/**
	 * Turns TDefine message codes into dialogs on the activity's thread, so update code on other
	 * threads only has to send a message. Codes not listed are ignored.
	 */
	public Handler HandlerMessage = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{ 
			switch(msg.what)
			{
			case TDefine.MSG_DIALOG_UPDATE_START:	// newer data available, ask to start the update
				MessageUpdateStart("\uc54c\ub9bc", "\ucd5c\uc2e0 \ubc84\uc804\uc758 \ub370\uc774\ud130\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc5c5\ub370\uc774\ud2b8\ub97c \uc2dc\uc791\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?\n\n(\uc640\uc774\ud30c\uc774 \uc811\uc18d \uc0c1\ud0dc\uac00 \uc544\ub2d0 \uacbd\uc6b0 \uc694\uae08\uc81c\uc5d0 \ub530\ub77c \ud328\ud0b7 \uc774\uc6a9\ub8cc\uac00 \ubd80\uacfc\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4.)");
				break;
			case TDefine.MSG_DIALOG_UPDATE_SPACE:	// not enough storage space
				MessageUpdateError("\uc54c\ub9bc", "\uc124\uce58 \uacf5\uac04\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4. \uacf5\uac04\uc744 \ud655\ubcf4\ud55c \ud6c4 \ub2e4\uc2dc \uc2e4\ud589\ud558\uc2ed\uc2dc\uc624."); 
				break;
			case TDefine.MSG_DIALOG_UPDATE_NOTWIFI: // update allowed only over Wi-Fi
				MessageUpdateError("\uc54c\ub9bc", "\uc640\uc774\ud30c\uc774 \ud658\uacbd\uc5d0\uc11c\ub9cc \uc5c5\ub370\uc774\ud2b8\ub97c \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
				break;

			case TDefine.MSG_DIALOG_UPDATE_COMPLETE: // update finished
				MessageNormal("\uc54c\ub9bc", "\uc5c5\ub370\uc774\ud2b8\ub97c \uc644\ub8cc\ud558\uc600\uc2b5\ub2c8\ub2e4.");
				break;
			case TDefine.MSG_DIALOG_UPDATE_ERROR: // unexpected error
				MessageUpdateError("\uc54c\ub9bc", "\uc608\uae30\uce58 \ubabb\ud55c \uc624\ub958\ub85c \uc5c5\ub370\uc774\ud2b8\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
				break; 
			}
			
			
			
			
		}
	};
}

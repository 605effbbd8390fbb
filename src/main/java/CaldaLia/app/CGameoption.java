/*
 * Runs the in-game options overlay as shared static state. Updata runs each frame while SetOption
 * is active: it takes one tap at a time, plays an 8-frame press animation, then records the chosen
 * action in m_nState and redraws through Draw. The caller reads that action once with GetOption.
 * CGameoption_DataInit must run before ImageSetting, because ImageSetting writes into the images
 * it allocates.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TDefine;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

public class CGameoption {
	/**
	 * Indexes shared by m_img, gptGOpionPt, m_bPush and m_nPushFrame; E_GOPTION_CNT is their
	 * length.
	 */
	public final static int E_GOPTION_BUTTON		= 0;
	public final static int E_GOPTION_PANEL		= 1;
	public final static int E_GOPTION_RESUME		= 2;
	public final static int E_GOPTION_RETRY		= 3;	
	public final static int E_GOPTION_HELP			= 4;
	public final static int E_GOPTION_V			= 5;
	public final static int E_GOPTION_NV			= 6;
	public final static int E_GOPTION_OUT			= 7;	
	public final static int E_GOPTION_CNT			= 8;
	
    /**
     * Results handed out by GetOption; E_OPTION_NONE means no action is pending.
     */
    public static final int E_OPTION_NONE		= -1;
    public static final int E_OPTION_RESUME		= 0;
    public static final int E_OPTION_RETRY		= 1;
    public static final int E_OPTION_HELP		= 2;
    public static final int E_OPTION_VOLUME		= 3;
    public static final int E_OPTION_QUIT		= 4;
    public static final int E_OPTION_MENUCNT	= 5;
    
    /**
     * Holds the pending result; it is set when a press animation ends and cleared by GetOption.
     */
    public static int		m_nState;
    public static GImage[]	m_img = new GImage[E_GOPTION_CNT];
    
    public static final POINT[] gptGOpionPt = new POINT[E_GOPTION_CNT];
    public static boolean[] m_bPush = new boolean[E_GOPTION_CNT];
    /**
     * Counts the frames each pressed button has animated; it goes back to 0 when the press
     * completes.
     */
    public static int[] m_nPushFrame = new int[E_GOPTION_CNT];
    
    public static boolean	m_bOption;
	
    public static void CGameoption_DataInit(){
		// Holds x,y pairs in index order; V and NV share one point because only one of them is
		// drawn.
		int[] Ptdata = {
				12, 12,
				241, 160,
				104, 155,
				174, 155,
				240, 155,
				307, 155,
				307, 155,
				371, 155,
		};
    	for(int i = 0; i < E_GOPTION_CNT; i++){ gptGOpionPt[i] = new POINT();
				gptGOpionPt[i].x = Ptdata[i*2+0];
				gptGOpionPt[i].y = Ptdata[i*2+1];
    	}
    	for(int i = 0; i < E_GOPTION_CNT; i++) { m_img[i] = new GImage(); }
    }
    
	public static void ImageSetting( TSprite pTSprt[], GImageNum[] info ){
		for(int i = 0; i < E_GOPTION_CNT; i++) {
			// info[i].Page selects the sprite sheet and info[i].ID the image in it, so both arrays
			// need E_GOPTION_CNT valid entries.
			m_img[i].ptSpr = pTSprt[info[i].Page];
			m_img[i].ID = info[i].ID;
		}
	}

	public static void Init(){
		m_bOption = false;
		m_nState  = E_OPTION_NONE;
		
		for(int i = 0; i < E_GOPTION_CNT; i++){
			m_bPush[i] = false;
			m_nPushFrame[i] = 0;
		}
	}

	public static void Updata(){
		if( m_bOption == true ) {
			// New taps are read only while no button is animating, so a running press cannot be
			// restarted or joined by another.
			if( m_bPush[E_GOPTION_RESUME] == false
				&& m_bPush[E_GOPTION_RETRY] == false
				&& m_bPush[E_GOPTION_HELP] == false
				&& m_bPush[E_GOPTION_V] == false
				&& m_bPush[E_GOPTION_OUT] == false
					) {
				// The hit area is the 60x60 square centred on the button; for resume at (104,155)
				// it spans x 74..134 and y 125..185.
				if( TInput.IsPush(0, gptGOpionPt[E_GOPTION_RESUME].x -30,
						gptGOpionPt[E_GOPTION_RESUME].y -30, 60, 60) ) {
					m_bPush[E_GOPTION_RESUME] = true;
				}
				if( TInput.IsPush(0, gptGOpionPt[E_GOPTION_RETRY].x -30,
						gptGOpionPt[E_GOPTION_RETRY].y -30, 60, 60) ) {
					m_bPush[E_GOPTION_RETRY] = true;
				}
				if( TInput.IsPush(0, gptGOpionPt[E_GOPTION_HELP].x -30,
						gptGOpionPt[E_GOPTION_HELP].y -30, 60, 60) ) {
					m_bPush[E_GOPTION_HELP] = true;
				}
				if( TInput.IsPush(0,  gptGOpionPt[E_GOPTION_V].x -30,
						gptGOpionPt[E_GOPTION_V].y -30, 60, 60) ) {
					m_bPush[E_GOPTION_V] = true;
				}
				if( TInput.IsPush(0, gptGOpionPt[E_GOPTION_OUT].x -30,
						gptGOpionPt[E_GOPTION_OUT].y -30, 60, 60) ) {
					m_bPush[E_GOPTION_OUT] = true;
				}

			}
			if( m_bPush[E_GOPTION_RESUME] == true ) {
				m_nPushFrame[E_GOPTION_RESUME]++;
				
				// After 8 updates the press ends, its flag and counter reset, and the action is
				// published.
				if( m_nPushFrame[E_GOPTION_RESUME] >= 8 ) {
					m_bPush[E_GOPTION_RESUME] = false;
					m_nPushFrame[E_GOPTION_RESUME] = 0;
					m_nState = E_OPTION_RESUME;
				}
			}
			if( m_bPush[E_GOPTION_RETRY] == true ) {
				m_nPushFrame[E_GOPTION_RETRY]++;
				
				if( m_nPushFrame[E_GOPTION_RETRY] >= 8 ) {
					m_bPush[E_GOPTION_RETRY] = false;
					m_nPushFrame[E_GOPTION_RETRY] = 0;
					m_nState = E_OPTION_RETRY;
				}
			}
			if( m_bPush[E_GOPTION_HELP] == true ) {
				m_nPushFrame[E_GOPTION_HELP]++;
				
				if( m_nPushFrame[E_GOPTION_HELP] >= 8 ) {
					m_bPush[E_GOPTION_HELP] = false;
					m_nPushFrame[E_GOPTION_HELP] = 0;
					m_nState = E_OPTION_HELP;
					// Besides reporting HELP, this plays the page sound and opens the tutorial at
					// 0.
					SunUtil.SoundPlay(CDefine._ESOUND_PAGE, false);
					CTutorial.Set(0);
				}
			}
			if(m_bPush[E_GOPTION_V] == true) {
				m_nPushFrame[E_GOPTION_V]++;

				if(m_nPushFrame[E_GOPTION_V] >= 8) {
					m_bPush[E_GOPTION_V] = false;
					m_nPushFrame[E_GOPTION_V] = 0;
					
					// Flips the 0/1 volume flag, copies it to the sound switch and saves it, and
					// plays a confirmation sound only when sound was just turned on.
					if(CDefine.gbVolume == 0){
						CDefine.gbVolume = 1;
					}
					else{
						CDefine.gbVolume = 0;
					}
					SunUtil.bSoundPlay = CDefine.gbVolume;
					TGame.SaveConfig();
					if(SunUtil.bSoundPlay == 1) {
						SunUtil.SoundPlay(CDefine._ESOUND_Step_wow01, false);
					}
					m_nState = E_OPTION_VOLUME; 
					
				}
			}
			if( m_bPush[E_GOPTION_OUT] == true ) {
				m_nPushFrame[E_GOPTION_OUT]++;
				
				if( m_nPushFrame[E_GOPTION_OUT] >= 8 ) {
					m_bPush[E_GOPTION_OUT] = false;
					m_nPushFrame[E_GOPTION_OUT] = 0;
					m_nState = E_OPTION_QUIT;
				}
			}
			// Draw is called from here, so the overlay renders only on frames when Updata runs.
			Draw();
		}
	}

	public static void SetOption(){
		m_bOption = true;
	}

	public static void UnSetOption(){
		m_bOption = false;
	}

	public static int GetOption(){
		int tmp = m_nState;
		// The state is cleared on read, so each action is reported once.
		m_nState = E_OPTION_NONE;
		return tmp;
	}
	
	public static void Draw(){
		if( m_bOption == true ) {
			float fScale;
			// Starts at 1 because the button icon is drawn by IconDraw; the panel at index 1 is
			// never pressed, so it stays at scale 1.0.
			for( int i = 1; i < E_GOPTION_CNT; i++ ) {
				fScale = 0.0f;
				if( m_bPush[i] == true ) {
					if( m_nPushFrame[i] < 4 ) {
						// The scale rises 0.05 per frame to a peak of 0.2 at frame 4, then falls;
						// frame 2 and frame 6 both give 1.1.
						fScale = m_nPushFrame[i] * 0.2f / 4.0f;
					}
					else {
						fScale = 0.2f - ( (m_nPushFrame[i]-4) * 0.2f / 4.0f );
					}
				}
				// NV has no slot of its own; when volume is 0 its image is drawn at V's point.
				if(i != E_GOPTION_NV){
					if( i == E_GOPTION_V ){
						if(CDefine.gbVolume == 0)	SunUtil.GImageDraw(m_img[E_GOPTION_NV], gptGOpionPt[i].x, gptGOpionPt[i].y, TSystem.RGBAToColor(255, 255, 255, 255), 
								1.0f+fScale, 0.0f, TDefine.ALIGN_CENTER);
						else												SunUtil.GImageDraw(m_img[E_GOPTION_V], gptGOpionPt[i].x, gptGOpionPt[i].y, TSystem.RGBAToColor(255, 255, 255, 255), 
								1.0f+fScale, 0.0f, TDefine.ALIGN_CENTER);
					}
					else{
						SunUtil.GImageDraw(m_img[i], gptGOpionPt[i].x, gptGOpionPt[i].y, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f+fScale,
								0.0f, TDefine.ALIGN_CENTER);
					}
				}
			}
		}
	}
	/**
	 * Draws only the option button icon, whether or not the overlay is open.
	 */
	public static void IconDraw(){
		SunUtil.GImageDraw(m_img[E_GOPTION_BUTTON], gptGOpionPt[E_GOPTION_BUTTON].x, gptGOpionPt[E_GOPTION_BUTTON].y);
	}
}

/*
 * Places, shows and collects coins along each foothold's jump arc. SetAddFoothold simulates a jump
 * and stores coins at fixed frame spacing. Set later reveals some of them according to a landing
 * range. Updata scrolls every coin and marks one as taken when the character's air frame reaches
 * it, and Draw renders each state. Every public entry returns early in time-attack mode.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.TAni;
import engine.app.TSystem;

public class CGold {
	/**
	 * A coin moves NONE to MAKED (placed, hidden), then MAKE (10-frame appear), then DELAY
	 * (visible, waiting), then GET (rising fade), then back to NONE.
	 */
	public final static int E_GOLD_NONE	   						= 0;
	public final static int E_GOLD_MAKED   						= 1;
	public final static int E_GOLD_MAKE 						= 2;
	public final static int E_GOLD_DELAY	 					= 3;
	public final static int E_GOLD_GET		 					= 4;

	/**
	 * The number of jump frames between coins.
	 */
	public static final int _GOLDGAPFRAME 						= 5;	
	public static final int _GOLD_MAXCNT 						= 20;
	public static final int _GOLD_GET_MAX_PTY 					= 20000;
	public static final int _GOLD_GET_ANIFRAME 					= 15;
	
	
	/**
	 * Stores how many coins SetAddFoothold placed for each foothold.
	 */
	public static int[] 		m_nGoldMaxCnt		= new int[FootHoldPrc._FOOTIMG_CNT];

	public static int  			m_nGoldCnt;
	public static boolean  		m_bGoldNinja;
	public static int  			m_nChaFootholdIdx;
	public static TAni 			m_ptAni    			= new TAni();
	public static TGGOLD 		m_tGold[][] 		= new TGGOLD[FootHoldPrc._FOOTIMG_CNT][_GOLD_MAXCNT];
	
	public static void CGold_DataInit(){
		 for(int i = 0; i < FootHoldPrc._FOOTIMG_CNT; i++) {
			for(int j = 0; j < _GOLD_MAXCNT; j++) {
				m_tGold[i][j] = new TGGOLD();
			}
		}	
	}
	
	public static void Init(){
		// In time-attack mode the coin state is left untouched.
		if(CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT) return;

		m_nGoldCnt = 0;
		m_nChaFootholdIdx = 0;
		m_bGoldNinja = false;
		
		for( int i = 0; i < FootHoldPrc._FOOTIMG_CNT; i++ ) {
			for( int j = 0; j < _GOLD_MAXCNT; j++ ) {
				m_tGold[i][j].Unset();
			}
		}
	}

	public static void ImageSetting(TAni ptAni){

		m_ptAni = ptAni;
	}
	
	public static void Release(){

		if(m_ptAni != null)
			m_ptAni.Delete();
		m_ptAni = null;

	}
	
	public static void SetGoldNinja(){
	}
	
	public static void Set(boolean bGoldNinja, int nRange, int nFootIdx){
		if(CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT) return;

		// A smaller range reveals more coins: range 0 gives 3, 1 gives 2, 2 gives 1, and anything
		// else gives 0.
		switch(nRange) {
			case 0:
				m_nGoldCnt = 3;
				break;
			case 1:
				m_nGoldCnt = 2;
				break;
			case 2:
				m_nGoldCnt = 1;
				break;
			default:
				m_nGoldCnt = 0;
				break;
		}
		// Adding the ring size keeps the index non-negative, so nFootIdx 0 maps to foothold 4.
		int idx = (nFootIdx-1 + FootHoldPrc._FOOTIMG_CNT) % FootHoldPrc._FOOTIMG_CNT;
		m_bGoldNinja = bGoldNinja;
		// Low slots are the coins nearest the end of the jump, so the revealed coins are the last
		// ones before landing; only hidden MAKED coins change.
		for( int i = 0; i < m_nGoldCnt; i++ ) {
			if(m_tGold[idx][i].nState == E_GOLD_MAKED ) {
				m_tGold[idx][i].nState = E_GOLD_MAKE;
				
			}
		}
		// In gold-ninja mode idx+1 wraps back to nFootIdx, and every hidden coin on that foothold
		// is revealed.
		if(m_bGoldNinja == true) {
			idx = (idx + 1) % FootHoldPrc._FOOTIMG_CNT;
			for( int i = 0; i < _GOLD_MAXCNT; i++ ) {
				if(m_tGold[idx][i].nState == E_GOLD_MAKED ) {
					m_tGold[idx][i].nState = E_GOLD_MAKE;
				}
			}
		}
	}
	
	/**
	 * Simulates the jump frame by frame with simple projectile steps (add power to y, add speed to
	 * x, subtract gravity from power) and drops a coin every _GOLDGAPFRAME frames.
	 */
	public static void SetAddFoothold(int nIdx, POINT tPt, int nMaxFrm, float fJumpPower, float fSpeed, float fGravity){
		if(CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT) return;

		int nFrame = 0;
		int nGoldIdx;
		m_nGoldMaxCnt[nIdx] = nMaxFrm / _GOLDGAPFRAME;
		// The remainder shifts the spacing so the last coin falls on nMaxFrm. For nMaxFrm 23 the
		// count is 4 and the shift is 3, so coins go at frames 8, 13, 18 and 23 into slots 3, 2, 1
		// and 0.
		int fixFrame = nMaxFrm % _GOLDGAPFRAME;

		// Clears coins left from this slot's previous foothold.
		for( int i = 0; i < _GOLD_MAXCNT; i++ ) {
			m_tGold[nIdx][i].Unset();
		}
		
		TGGOLD ptGold[] = m_tGold[nIdx];
		POINT tGoldPosition = new POINT();
		tGoldPosition.x = tPt.x;
		tGoldPosition.y = tPt.y;
		
		for(;;) {
			nFrame++;
			tGoldPosition.y += fJumpPower;
			tGoldPosition.x += fSpeed;
			fJumpPower -= fGravity;

			if( nFrame-fixFrame > 0 ) {
				nGoldIdx = m_nGoldMaxCnt[nIdx] - (nFrame-fixFrame)/_GOLDGAPFRAME;
				if( ((nFrame-fixFrame) % _GOLDGAPFRAME) == 0 && nGoldIdx>=0) {	
					// The frame is kept so Updata can match it against the character's air frame.
					ptGold[nGoldIdx].nAirFrame = nFrame;
					ptGold[nGoldIdx].nFrame = 0;
					ptGold[nGoldIdx].tPosition.Unset();
					ptGold[nGoldIdx].tPosition.x = tGoldPosition.x;
					ptGold[nGoldIdx].tPosition.y = tGoldPosition.y;

					ptGold[nGoldIdx].nState = E_GOLD_MAKED;
				}
			}
			if(nFrame >= nMaxFrm)
				break;
		}
	}
	
	public static boolean Updata(boolean bStop, int nFootholdIdx, int nAirFrame){
		boolean result = false;
		if(CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT) return false;

		// While stopped, coins neither move nor advance.
		if(bStop != false) return false;

		for( int i = 0; i < FootHoldPrc._FOOTIMG_CNT; i++ ) {
			for( int j = 0; j < _GOLD_MAXCNT; j++ ) {
				final TGGOLD ptGold = m_tGold[i][j];

				switch(ptGold.nState) {
					default:
						break;
						
					case E_GOLD_MAKED:
						ptGold.tPosition.x -= CDefine.gnScrollSpeed;
						break;
					case E_GOLD_MAKE:
						ptGold.tPosition.x -= CDefine.gnScrollSpeed;
						ptGold.nFrame++;
						if(ptGold.nFrame >= 10) {
							ptGold.nState = E_GOLD_DELAY;
							ptGold.nFrame = 0;
						}
						break;
					case E_GOLD_DELAY:
						ptGold.tPosition.x -= CDefine.gnScrollSpeed;
						// The coin is taken when it lies on the foothold before nFootholdIdx and
						// the character is one frame short of the coin's stored air frame.
						if(i == (nFootholdIdx - 1 + FootHoldPrc._FOOTIMG_CNT) % FootHoldPrc._FOOTIMG_CNT
								&& (nAirFrame+1) == ptGold.nAirFrame) {
							ptGold.nState = E_GOLD_GET;
							result = true;
						}
						break;
					case E_GOLD_GET:
						// Taken coins drift at half scroll speed while they animate.
						ptGold.tPosition.x -= CDefine.gnScrollSpeed/2;
						if (ptGold.nFrame == 0) {
							SunUtil.SoundPlay(CDefine._ESOUND_COIN01, false);
						}
						ptGold.nFrame++;
						// The GET phase lasts 16 updates; the sound plays on the first one, since
						// DELAY entry reset nFrame to 0.
						if(ptGold.nFrame > _GOLD_GET_ANIFRAME) {
							ptGold.nState = E_GOLD_NONE;
							ptGold.nFrame = 0;
						}
						break;
						
				}
			}
		}
		
		// The result is true if at least one coin was collected during this update.
		return result;
	}

	public static void Draw(POINT tScreenPt, POINT BGStartPt,float zoomPercent){
		if(CDefine.gnGameType == App_Header.E_GOFF_TIMEATTACT) return;
		
		final POINT pt = new POINT();
		
		for( int i = 0; i < FootHoldPrc._FOOTIMG_CNT; i++ ) {
			for( int j = 0; j < _GOLD_MAXCNT; j++ ) {
				final TGGOLD ptGold = m_tGold[i][j];

				switch(ptGold.nState) {
					default:
					case E_GOLD_NONE:
					case E_GOLD_MAKED:
						break;
						
					case E_GOLD_MAKE:
						// World units are divided by 100 and scaled by zoomPercent, so zoom 50
						// halves them; y is negated so world up is screen up.
						pt.x = (int)((-tScreenPt.x  + BGStartPt.x + ptGold.tPosition.x) / 100.0f*zoomPercent );
						pt.y = (int)((-tScreenPt.y - ptGold.tPosition.y - 3000 + BGStartPt.y) / 100.0f*zoomPercent );
						
						m_ptAni.PutFrame(pt.x, pt.y, 1, 0, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0);
						// The base coin is drawn with the appear sequence over it; nFrame/2 steps
						// through frames 0 to 4 over 10 updates.
						m_ptAni.PutFrame(pt.x, pt.y, 0, ptGold.nFrame / 2, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0);
						break;
					case E_GOLD_DELAY:
						pt.x = (int)((-tScreenPt.x  + BGStartPt.x + ptGold.tPosition.x) / 100.0f*zoomPercent );
						pt.y = (int)((-tScreenPt.y - ptGold.tPosition.y - 3000 + BGStartPt.y) / 100.0f*zoomPercent );

						m_ptAni.PutFrame(pt.x, pt.y, 1, 0, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0);
						break;
					case E_GOLD_GET:
						pt.x = (int)((-tScreenPt.x + BGStartPt.x + ptGold.tPosition.x) / 100.0f*zoomPercent );
						// The coin rises 20000/15 units per frame and fades linearly; at frame 5
						// the alpha is 255*10/15 = 170.
						pt.y = (int)((-tScreenPt.y - ptGold.tPosition.y - 3000 - ptGold.nFrame * _GOLD_GET_MAX_PTY / _GOLD_GET_ANIFRAME + BGStartPt.y) / 100.0f*zoomPercent );
						int alpha = 255 * (_GOLD_GET_ANIFRAME - ptGold.nFrame) / _GOLD_GET_ANIFRAME;
						if(alpha < 0){
							alpha = 0;
						}else if(alpha > 255){
							alpha = 255;
						}
						m_ptAni.PutFrame(pt.x, pt.y, 1, ptGold.nFrame % 4, TSystem.RGBAToColor(255, 255, 255, alpha), 1.0f, 0);
						break;
				}
			}
		}		
	}

}

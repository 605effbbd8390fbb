/*
 * Grades a button press against timing windows and turns the grade into a scroll-speed change and
 * a gravity change, then shows the grade as a short-lived floating image and draws the score or
 * timer readout. GamePoint_DataInit allocates the holders once, Init resets state and copies the
 * tables for the chosen mode, and the *Setting methods attach sprites. After that, each frame
 * Updata reads touches and grades them, Get_RangeResult decides when a result is reported, and
 * Get_RangeResultValue hands it out. SetJumpRage starts a feedback slot that Font_Updata moves and
 * Font_Draw0/Font_Draw1 draw, while SetGamePoint and Num_Updata ease the shown score. All state is
 * static, so it is shared by every caller.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.SIZE;
import engine.app.TAni;
import engine.app.TDefine;
import engine.app.TDraw;
import engine.app.TInput;
import engine.app.TSprite;
import engine.app.TSystem;

class GamePoint {
    public static final int _GPOINT_IMG_WOW = 0;
    public static final int _GPOINT_IMG_GREAT = 1;
    public static final int _GPOINT_IMG_GOOD = 2;
    public static final int _GPOINT_IMG_BAD = 3;
    public static final int _GPOINT_IMG_OPS = 4;
    public static final int _GPOINT_IMG_WOWEFF = 5;
    public static final int _GPOINT_IMG_MAXCNT = 6;
    public static final int _GFONT_GAP_POSITION_X = -6;
    public static final int _GFONT_GAP_POSITION_Y = 0;
    public static final int _GFONT_MAXCNT = 3;
    /**
     * Three feedback slots. SetJumpRage fills the first free one, and the draw loops visit them in
     * an order rotated by m_ViewID.
     */
    public static TGamePoint[] m_tGmPt = new TGamePoint[_GFONT_MAXCNT];
    /**
     * Incremented on each spawn and taken modulo three as the first slot to draw.
     */
    public static int m_ViewID;
    public static float m_fAddPoint;
    /**
     * Indexed by the grade constants 0–4, plus index 5 (_GPOINT_IMG_WOWEFF), which Font_Draw0
     * measures.
     */
    public static GImage[] m_tFontImage = new GImage[_GPOINT_IMG_MAXCNT];
    public static GImage[] m_tDistImage = new GImage[2];
    public static int m_eGameRageSelect;
    public static GImage[] m_tButton = new GImage[2];
    /**
     * Six separate animation instances. A slot picks one through m_nWowCnt % 6, so six wow grades
     * in a row each get their own instance.
     */
    public static TAni[] m_tFontAni = new TAni[_GPOINT_IMG_MAXCNT];
    public static POINT m_PtDrawCenter;
    public static int m_nWowCnt;
    /**
     * m_GamePoint is the target score, and m_NowGamePoint is the shown value that Num_Updata moves
     * toward it.
     */
    public static float m_GamePoint, m_NowGamePoint;
    public static int m_nGameType;
    /**
     * The button index that counts as correct. Updata compares the pressed button (0 or 1) against
     * it.
     */
    public static int m_nFootHoldOff;
    public static boolean m_bPushButton0, m_bPushButton1;
    public static int m_nPushButton0Frame, m_nPushButton1Frame;
    public static int m_nControlAlpha;
    public static TAni m_ptWowEff;
    /**
     * Outputs of Updata. They are clamped so that current speed or gravity plus the change stays
     * inside the CDefine limits.
     */
    public static int m_nAddSpeed, m_nAddGravity;
    public static float m_fGMSPPoint;
    public static final int _LNUMDELAYTIME = 8;
    public static boolean m_bSpeedInput;
    public static final float _JPRG_ANISTARTRAGE = 1.0f;
    public static final float _JPRG_ANIMAXRAGE = 1.0f;
    public static final int _JPRG_ANIINITPOWER = 140;
    public static final int _JPRG_ANIFRAME_00 = 8;
    public static final int _JPRG_ANIFRAME_01 = 24;
    public static final int _JPRG_ANIFRAME_02 = 16;
    public static float m_GamePointIncrease;
    public static int m_nLNumFrame;                        //숫자 변경에 대한 딜레이값.
    public static boolean m_bLNumDelay;
    public static float m_fLAddPoint;
    public static float m_fTAddPoint;
    /**
     * m_bRangeResult is set by Updata once a press or miss is registered, and m_bRangeResult0
     * makes Get_RangeResult report it only once.
     */
    public static boolean m_bRangeResult,
            m_bRangeResult0;
    /**
     * Elapsed milliseconds copied in by Num_Updata and split into minutes, seconds and hundredths
     * by Num_Draw.
     */
    public static long m_n64Time;

    public static final int _R_TIME_NUM_DOT_GAP = 4;
    public static final int _R_TIME_DOT_NUM_GAP = 6;


    /**
     * Window widths indexed [grade row][speed band]. Rows 0–3 are consumed one after another by
     * Updata to pick grades 0 to 3.
     */
    public static int[][] m_nRage0 = new int[5][10];

    public static int[]       m_nRage1      = new int[5];
    /**
     * Per speed band, the sum of the first four window rows. Updata uses it to choose which end of
     * the timing range the press is measured from.
     */
    public static int[]       m_nRageTotal  = new int[10];

    public static float m_fRate;

    /**
     * Speed change per grade 0–4, overwritten by Init for the two known modes. Better grades add
     * speed and the last two subtract it.
     */
    public static int[] gn_AddSpeedValue = {120, 45, 15, -250, -500};

    /**
     * Factor that converts a speed change into a gravity change. It comes from a per-ten-thousand
     * value, so 5000 gives 0.5 and a speed change of 120 gives a gravity change of 60.
     */
    public static float gf_IncreaseGravity = 1.0f;
    public static boolean m_bSecButtonDraw;

    public static final int _GDIST_IMG_0 = 0;
    public static final int _GDIST_IMG_1 = 1;
    public static final int _GDIST_IMG_CNT = 2;

    /**
     * Two glyph sets of twelve: digits 0–9 plus two separator images at 10 and 11, which are used
     * by Num_Draw.
     */
    public static GImage[][] m_tNumImage = new GImage[2][12];



    /**
     * Must run once before Init, because Init calls Unset on every slot and writes m_PtDrawCenter
     * fields, which would be null otherwise.
     */
    public static void GamePoint_DataInit() {
        int i, j;
        for (i = 0; i < _GFONT_MAXCNT; i++) {
            m_tGmPt[i] = new TGamePoint();
        }
        for (i = 0; i < _GPOINT_IMG_MAXCNT; i++) {
            m_tFontImage[i] = new GImage();
        }
        for (i = 0; i < _GDIST_IMG_CNT; i++) {
            m_tDistImage[i] = new GImage();
        }
        for (i = 0; i < 2; i++) {
            m_tButton[i] = new GImage();
        }
        for (j = 0; j < 2; j++) {
            for (i = 0; i < 12; i++) {
                m_tNumImage[j][i] = new GImage();
            }
        }

        m_PtDrawCenter = new POINT();
    }


    /**
     * Resets per-round state. Only the two listed game types reload the speed, window and gravity
     * tables; any other type keeps whatever was loaded last.
     */
    public static void Init(int nGameType) {
        for (int i = 0; i < _GFONT_MAXCNT; i++) {
            m_tGmPt[i].Unset();
        }

        m_bPushButton0 = false;
        m_bPushButton1 = false;

        m_PtDrawCenter.x = _GFONT_GAP_POSITION_X;
        m_PtDrawCenter.y = _GFONT_GAP_POSITION_Y;

        m_fGMSPPoint = 0;

        m_GamePoint = 0;
        m_NowGamePoint = 0;
        m_fAddPoint = 0;
        m_fLAddPoint = 0;
        m_fTAddPoint = 0;


        m_bLNumDelay = false;
        m_nLNumFrame = _LNUMDELAYTIME;

        m_nWowCnt = 0;

        m_nGameType = nGameType;

        m_n64Time = 0;

        if (nGameType == App_Header.E_GOFF_STATEOFF) {
            for (int i = 0; i < 5; i++) {
                gn_AddSpeedValue[i] = CGameData.gtChangeMode.nSpeedAdd[i];

                for (int j = 0; j < 10; j++) {
                    m_nRage0[i][j] = CGameData.gtChangeMode.nTouchRange[i][j];
                }
            }

            for (int i = 0; i < 10; i++) {
                // Example: windows 3, 4, 5 and 6 in a band give a total of 18 for that band.
                m_nRageTotal[i] = m_nRage0[0][i] + m_nRage0[1][i] + m_nRage0[2][i] + m_nRage0[3][i];
            }

            gf_IncreaseGravity = CGameData.gtChangeMode.nGravityAddPer / 10000.0f;
        } else if (nGameType == App_Header.E_GOFF_TIMEATTACT) {
            for (int i = 0; i < 5; i++) {
                gn_AddSpeedValue[i] = CGameData.gtTimeMode.nSpeedAdd[i];

                for (int j = 0; j < 10; j++) {
                    m_nRage0[i][j] = CGameData.gtTimeMode.nTouchRange[i][j];
                }
            }

            for (int i = 0; i < 10; i++) {
                m_nRageTotal[i] = m_nRage0[0][i] + m_nRage0[1][i] + m_nRage0[2][i] + m_nRage0[3][i];
            }

            gf_IncreaseGravity = CGameData.gtTimeMode.nGravityAddPer / 10000.0f;
            // Only time-attack mode turns on the second button here; this method never turns it
            // off.
            CDefine.gbSecButtonDraw = true;
        }

        m_ViewID = 0;

        // Base draw scale that every draw method multiplies by the caller's rate.
        m_fRate = 2.0f;

        m_nControlAlpha = 255;
        // Sets the grade to -1, so no grade exists until a press or a miss occurs.
        Range_Init();

        JumpRageDrawInit();

    }


    /**
     * Keeps the given animation. WowEffRelease deletes it, so the caller should not delete it
     * separately.
     */
    public static void WowEffLoading(TAni pAni) {
        m_ptWowEff = pAni;
    }

    public static void WowEffRelease() {
        if (null != m_ptWowEff) {
            m_ptWowEff.Delete();
        }

        m_ptWowEff = null;
    }


    /**
     * Loads the same resource into six independent instances so that each wow feedback can run its
     * own playback.
     */
    public static void AniImageLoading(int pFilename) {
        for (int i = 0; i < _GPOINT_IMG_MAXCNT; i++) {

            m_tFontAni[i] = new TAni();
            m_tFontAni[i].Load_Ani(1, 1 * 9, pFilename);
        }
    }

    /**
     * info needs at least six entries. Each entry's Page picks the sprite sheet from ptSpt, and
     * its ID picks the image within that sheet.
     */
    public static void JumpRageImageSetting(TSprite[] ptSpt, GImageNum[] info) {
        for (int i = 0; i < _GPOINT_IMG_MAXCNT; i++) {
            m_tFontImage[i].ptSpr = ptSpt[info[i].Page];
            m_tFontImage[i].ID = info[i].ID;
        }
    }

    /**
     * info holds 24 entries, with set j glyph i at index i + j*12; for example, set 1 glyph 10 is
     * entry 22.
     */
    public static void NumberImageSetting(TSprite[] ptSpt, GImageNum[] info) {
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 12; i++) {
                m_tNumImage[j][i].ptSpr = ptSpt[info[i + (j * 12)].Page];
                m_tNumImage[j][i].ID = info[i + (j * 12)].ID;
            }
        }
    }

    public static void DistImageSetting(TSprite[] ptSpt, GImageNum[] info) {
        for (int i = 0; i < 2; i++) {
            m_tDistImage[i].ptSpr = ptSpt[info[i].Page];
            m_tDistImage[i].ID = info[i].ID;
        }
    }

    public static void ButtonImageSetting(TSprite[] ptSpt, GImageNum[] info) {
        for (int i = 0; i < 2; i++) {
            m_tButton[i].ptSpr = ptSpt[info[i].Page];
            m_tButton[i].ID = info[i].ID;
        }
    }

    /**
     * Deletes only the animations; the sprite references held by the GImage holders stay in place.
     */
    public static void ImageRelease() {
        for (int i = 0; i < _GPOINT_IMG_MAXCNT; i++) {
            if (null != m_tFontAni[i]) {
                m_tFontAni[i].Delete();
            }
            m_tFontAni[i] = null;
        }
    }

    /**
     * Clears score easing and the report flags, but leaves grade, speed and gravity alone, which
     * Range_Init handles.
     */
    public static void Range_Init0() {

        m_fAddPoint = 0;
        m_fLAddPoint = 0;
        m_fTAddPoint = 0;

        m_bLNumDelay = false;
        m_nLNumFrame = _LNUMDELAYTIME;

        m_bRangeResult = false;
        m_bRangeResult0 = false;

    }

    public static void Range_Init() {
        m_nAddSpeed = 0;

        m_nAddGravity = 0;

        m_bSpeedInput = false;
        m_eGameRageSelect = -1;
    }

    public static void SetFootHoldOff(int _nOff) {
        m_nFootHoldOff = _nOff;
    }

    /**
     * Called each frame with nTime and nMaxTime in the same unit. It returns true when a result
     * exists: either a press has been registered (now or earlier, until Range_Init) or nTime
     * reached 15 without one.
     */
    public static boolean Updata(int nMaxTime, int nTime, int nLandingTime) {

        boolean bAdd = false;

        int nSpeed = CDefine.gnScrollSpeed;
        float fGravity = CDefine.gfGravity;

        // A value of 2 means no button. If both areas are touched in the same call, the right-hand
        // check runs last and leaves nRage at 0.
        int nRage = 2;
        boolean bPushButton = false;

        if (CDefine.gbSecButtonDraw) {
            // The left touch area (x 22, y 222, 82 square) is tested only while the second button
            // is drawn.
            if (TInput.IsPush(0, 22, 222, 82, 82)) {
                nRage = 1;
                m_bPushButton1 = true;
                bPushButton = true;
            }
        }

        if (TInput.IsPush(0, 375, 222, 82, 82)) {
            nRage = 0;
            m_bPushButton0 = true;
            bPushButton = true;
        }

        // Splits the speed range into ten bands. With min 100 and max 1100 the width is 100, and
        // speed 650 lands in band 5. Speed at the maximum gives 10, which is clamped to 9. The
        // range must be at least 10 wide, or the division by zero throws.
        final int _F_LINE_W = (CDefine.gnScrollMaxSpeed - CDefine.gnScrollMinSpeed) / 10;


        int nSpeed_idx = (CDefine.gnScrollSpeed - CDefine.gnScrollMinSpeed) / _F_LINE_W;
        if (nSpeed_idx >= 10) {
            nSpeed_idx = 9;
        }

        if (bPushButton) {

            int TimeSub = 0;

            int[] pRage = {m_nRage0[0][nSpeed_idx], m_nRage0[1][nSpeed_idx], m_nRage0[2][nSpeed_idx], m_nRage0[3][nSpeed_idx]};

            {
                // Distance from the ideal moment. At or before time 2 it is 2 - nTime. Otherwise
                // it is measured from nMaxTime + 2 when that end is within the band's total
                // window, else from 2. Example: nMaxTime 20, total 18, nTime 10 gives 12 ≤ 18, so
                // TimeSub is 12; nTime 3 gives 19 > 18, so TimeSub is 1.
                if (nTime - 2 <= 0) {
                    TimeSub = 2 - nTime;
                } else if (nMaxTime + 2 - nTime <= m_nRageTotal[nSpeed_idx]) {
                    TimeSub = Math.abs(nMaxTime + 2 - nTime);
                } else {
                    TimeSub = Math.abs(nTime - 2);
                }
            }

            // 터치 타이밍 차이를 구간별로 빼가며 등급 결정 (0이 가장 좋음)
            if (nRage == m_nFootHoldOff) {
                // Each window is subtracted in turn until the remainder drops to zero or below.
                // Example with windows 3, 4, 5, 6: TimeSub 9 gives 6, then 2, then -3, which is
                // grade 2. TimeSub 20 gives 8 after three windows, and 8 - 6 = 2 > 0, so it is
                // grade 4.
                TimeSub -= pRage[0];
                if (TimeSub <= 0) {
                    m_nAddSpeed = (int) (gn_AddSpeedValue[0] * CDefine.gfSpeedIncrease);
                    m_eGameRageSelect = 0;
                } else {
                    TimeSub -= pRage[1];
                    if (TimeSub <= 0) {
                        m_nAddSpeed = (int) (gn_AddSpeedValue[1] * CDefine.gfSpeedIncrease);
                        m_eGameRageSelect = 1;
                    } else {
                        TimeSub -= pRage[2];
                        if (TimeSub <= 0) {
                            m_nAddSpeed = (int) (gn_AddSpeedValue[2] * CDefine.gfSpeedIncrease);
                            m_eGameRageSelect = 2;
                        } else if (TimeSub - pRage[3] <= 0) {
                            m_nAddSpeed = (int) (gn_AddSpeedValue[3] * CDefine.gfSpeedIncrease);
                            m_eGameRageSelect = 3;
                        } else {
                            m_nAddSpeed = (int) (gn_AddSpeedValue[4] * CDefine.gfSpeedIncrease);
                            m_eGameRageSelect = 4;
                        }
                    }
                }
            } else {
                // Pressing the button other than m_nFootHoldOff always gives the worst grade,
                // whatever the timing.
                m_nAddSpeed = (int) (gn_AddSpeedValue[4] * CDefine.gfSpeedIncrease);
                m_eGameRageSelect = 4;
            }

            // Gravity change follows the speed change and is truncated to an int.
            m_nAddGravity = (int) (m_nAddSpeed * gf_IncreaseGravity);

            // Stays set until Range_Init. A later press in the same window grades again and
            // overwrites the previous result.
            m_bSpeedInput = true;
        }

        if (m_bSpeedInput) {
            m_bRangeResult = true;
            bAdd = true;
        } else {
            // No press by frame 15 counts as a miss. The speed step here is not scaled by
            // gfSpeedIncrease; gravity follows the speed change as for a press.
            if (nTime == 15) {
                m_nAddSpeed = gn_AddSpeedValue[4];
                m_eGameRageSelect = 4;
                m_nAddGravity = (int) (m_nAddSpeed * gf_IncreaseGravity);
                bAdd = true;
            }
        }

        // Clamps run in the order speed min, gravity min, speed max, gravity max, and they also
        // apply when no press happened. Example: speed 300, min 200, change -250 gives 50 ≤ 200,
        // so the change becomes -100.
        if (m_nAddSpeed + nSpeed <= CDefine.gnScrollMinSpeed) {
            m_nAddSpeed = CDefine.gnScrollMinSpeed - nSpeed;
        }

        if (m_nAddGravity + fGravity <= CDefine.gfMinGravity) {
            m_nAddGravity = (int) (CDefine.gfMinGravity - fGravity);
        }

        if (m_nAddSpeed + nSpeed >= CDefine.gnScrollMaxSpeed) {
            m_nAddSpeed = CDefine.gnScrollMaxSpeed - nSpeed;
        }

        if (m_nAddGravity + fGravity >= CDefine.gfMaxGravity) {
            m_nAddGravity = (int) (CDefine.gfMaxGravity - fGravity);
        }

        return bAdd;
    }

    /**
     * Returns true at nTime 1 when _nFootHoldCount is below 1. It resets everything and returns
     * false at 16. Between 2 and 14 it returns true only once, on the first call after Updata
     * registered a result. At 15 it returns true if nothing was registered.
     */
    public static boolean Get_RangeResult(int _nFootHoldCount, int nTime) {
        if (_nFootHoldCount < 1 && nTime == 1) {
            return true;
        } else if (nTime == 16) {
            Range_Init();
            m_bRangeResult = false;
            m_bRangeResult0 = false;
            return false;
        } else if (nTime > 1 && nTime < 15 && m_bRangeResult && m_bRangeResult0 == false) {
            m_bRangeResult0 = true;
        } else if (nTime == 15 && m_bRangeResult == false) {
            return true;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Results are passed back through one-element arrays, and only element 0 is written.
     */
    public static void Get_RangeResultValue(int[] _nAddSpeed, int[] _nAddGravity, int[] _eState) {
        _nAddSpeed[0] = m_nAddSpeed;
        _nAddGravity[0] = m_nAddGravity;
        _eState[0] = m_eGameRageSelect;
    }

    /**
     * Each call also increments m_nPlayingGold, whatever the point value. The easing step is one
     * tenth of the gap: a gap of 50 moves 5 per Num_Updata, so the display catches up in about ten
     * frames.
     */
    public static void SetGamePoint(int _point) {
        CDefine.m_nPlayingGold++;

        m_GamePoint += _point;

        m_fAddPoint = (m_GamePoint - m_NowGamePoint) / 10;
    }

    /**
     * Shared scratch points. Font_Updata1 stores a reference to Font_Updata1_pt0 in each active
     * slot's tPosition_ex, so all slots hold the same object and see the latest anchor.
     */
    public static POINT Font_Updata1_pt0 = new POINT();
    public static POINT Font_Updata1_pt1 = new POINT();

    public static void JumpRageDrawInit() {
        for (int i = 0; i < _GFONT_MAXCNT; i++) {
            m_tGmPt[i].Unset();
        }
    }

    //타입 지정
    public static void SetJumpRage(int nJumpRage) {
        // A negative grade, such as the -1 left by Range_Init, plays no sound and starts no
        // feedback.
        if (nJumpRage >= 0) {
            switch (nJumpRage) {
                case _GPOINT_IMG_WOW:
                    // Each grade family picks a sound constant plus a random offset.
                    SunUtil.SoundPlay(CDefine._ESOUND_Step_wow01 + (SunUtil.Random(2)), false);
                    break;
                case _GPOINT_IMG_GREAT:
                case _GPOINT_IMG_GOOD:
                    SunUtil.SoundPlay(CDefine._ESOUND_Step_normal01 + (SunUtil.Random(3)), false);
                    break;
                case _GPOINT_IMG_BAD:
                case _GPOINT_IMG_OPS:
                    SunUtil.SoundPlay(CDefine._ESOUND_Step_miss01 + (SunUtil.Random(3)), false);
                    break;
            }

            // Takes the first free slot, then unsets every slot, busy ones included, so only the
            // newly spawned feedback stays visible.
            for (int i = 0; i < _GFONT_MAXCNT; i++) {
                if(false == m_tGmPt[i].bDraw) {
                    for (int j = 0; j < _GFONT_MAXCNT; j++) {
                        m_tGmPt[j].Unset();
                    }
                    m_tGmPt[i].fRate = _JPRG_ANISTARTRAGE;
                    m_tGmPt[i].bDraw = true;
                    m_tGmPt[i].ptImage = m_tFontImage[nJumpRage];
                    // The wow animation instance cycles through 0–5 and is set to play one loop.
                    m_tGmPt[i].nWowID = m_nWowCnt % _GPOINT_IMG_MAXCNT;

                    m_tFontAni[m_tGmPt[i].nWowID].SetLoopNumber(1);
                    m_nWowCnt++;
                    m_tGmPt[i].nImgOff = nJumpRage;
                    m_tGmPt[i].nAlpha = 255;
                    m_tGmPt[i].nAlpha0 = 190;
                    // fYPower drops by 32 per update and fXPower drives a steady drift, so the
                    // image arcs up and left, then falls.
                    m_tGmPt[i].fYPower = 186;
                    m_tGmPt[i].fXPower = 640;
                    m_tGmPt[i].nBackUpY = 0;

                    m_ViewID++;
                    break;
                }
            }
        }
    }


    /**
     * The anchor is the world position in hundredths times rate. Example: screen x 5000,
     * background 0, character 12000 and rate 1 give x 70.
     */
    public static void Font_Updata1(TGamePoint ptGP, POINT tScreenPt, POINT tBGStartPt, POINT tCharterPt, float rate) {
        float in_Rate = m_fRate * rate;

        Font_Updata1_pt0.x = (int) ((-tScreenPt.x + tBGStartPt.x + tCharterPt.x) / 100.0f * rate);
        Font_Updata1_pt0.y = (int) ((-tScreenPt.y + tBGStartPt.y - tCharterPt.y) / 100.0f * rate);

        if (ptGP.bDraw) {
            ptGP.tPosition_ex = Font_Updata1_pt0;

            // The wow animation is placed at the plain center offset, while other images are
            // shifted by half their size so they are centered there.
            if (ptGP.nImgOff == 0) {//wow
                Font_Updata1_pt1.x = (int) (m_PtDrawCenter.x * in_Rate);
                Font_Updata1_pt1.y = (int) (m_PtDrawCenter.y * in_Rate);
            } else {
                Font_Updata1_pt1.x = (int) ((m_PtDrawCenter.x - SunUtil.GetGImageSize(ptGP.ptImage).cx / 2) * in_Rate);
                Font_Updata1_pt1.y = (int) ((m_PtDrawCenter.y - SunUtil.GetGImageSize(ptGP.ptImage).cy / 2) * in_Rate);
            }
            ptGP.tPosition.x = Font_Updata1_pt0.x + Font_Updata1_pt1.x;
            ptGP.tPosition.y = Font_Updata1_pt0.y + Font_Updata1_pt1.y;

            // Horizontal drift grows with the frame count; fXPower 640 at rate 1 moves 6.4 pixels
            // left per frame.
            ptGP.tPosition.x -= ((ptGP.fXPower * ptGP.nFrame) / 100.0f) * rate;

            // fYPower is reduced before use, giving 154, 122, 90, 58, 26 and then -6 on the sixth
            // update, so the offset rises and then turns downward.
            ptGP.nBackUpY -= (ptGP.fYPower -= 32) / 100.0f * rate;

            ptGP.tPosition.y += ptGP.nBackUpY;

            // nAlpha0 starts at 190 and reaches zero or below after 16 updates, after which
            // Font_Draw0 stops drawing the effect.
            ptGP.nAlpha -= 5;
            ptGP.nAlpha0 -= 12;
            ptGP.fRate -= 0.012f;

            ptGP.nFrame++;
            boolean bDel = false;
            // A slot is freed once it is more than twice its width past the left edge or fully
            // below the bottom of the screen.
            if (ptGP.tPosition.x < -SunUtil.GetGImageSize(ptGP.ptImage).cx * 2) {
                bDel = true;
            } else if (ptGP.tPosition.y - SunUtil.GetGImageSize(ptGP.ptImage).cy > CDefine.gnScreenSize_H) {
                bDel = true;
            }

            if (bDel) {
                ptGP.Init();
            }
        }
    }

    /**
     * While bStop is true, the slots neither move nor fade.
     */
    public static void Font_Updata(POINT tScreenPt, POINT tBGStartPt, POINT tCharterPt, float rate, boolean bStop) {
        if (bStop == false) {
            for (int i = 0; i < _GFONT_MAXCNT; i++) {
                Font_Updata1(m_tGmPt[i], tScreenPt, tBGStartPt, tCharterPt, rate);
            }
        }
    }

    /**
     * Draws the slots starting at m_ViewID % 3, so the newest spawn decides the layering order.
     */
    public static void Font_Draw1(float rate) {
        float in_Rate = m_fRate * rate;

        for (int i = 0; i < _GFONT_MAXCNT; i++) {
            int Img_id = (m_ViewID + i) % _GFONT_MAXCNT;
            if (m_tGmPt[Img_id].bDraw) {
                switch (m_tGmPt[Img_id].nImgOff) {
                    case _GPOINT_IMG_WOW://wow
                        // When Put returns true, the final frame (nMaxFrame[0] - 1) is also drawn
                        // at the same place.
                        if (m_tFontAni[m_tGmPt[Img_id].nWowID].Put(
                                m_tGmPt[Img_id].tPosition.x,m_tGmPt[Img_id].tPosition.y, 0,
                                TSystem.RGBAToColor(255, 255, 255, m_tGmPt[Img_id].nAlpha),
                                m_tGmPt[Img_id].fRate * in_Rate, 0)) {
                            m_tFontAni[m_tGmPt[Img_id].nWowID].PutFrame(
                                    m_tGmPt[Img_id].tPosition.x,m_tGmPt[Img_id].tPosition.y, 0, m_tFontAni[m_tGmPt[Img_id].nWowID].nMaxFrame[0] - 1,
                                    TSystem.RGBAToColor(255, 255, 255, m_tGmPt[Img_id].nAlpha),
                                    m_tGmPt[Img_id].fRate * in_Rate, 0);
                        }
                        break;
                    case _GPOINT_IMG_GREAT:
                    case _GPOINT_IMG_GOOD:
                    case _GPOINT_IMG_BAD:
                    case _GPOINT_IMG_OPS:
                        SunUtil.GImageDraw(m_tGmPt[Img_id].ptImage,
                                m_tGmPt[Img_id].tPosition.x, m_tGmPt[Img_id].tPosition.y,
                                TSystem.RGBAToColor(255, 255, 255, m_tGmPt[Img_id].nAlpha),
                                m_tGmPt[Img_id].fRate * in_Rate, 0);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    public static SIZE Font_Draw1_sz = new SIZE();
    public static SIZE Font_Draw0_sz = new SIZE();

    public static void Font_Draw0(float rate) {
        float in_Rate = m_fRate * rate;

        for (int i = 0; i < _GFONT_MAXCNT; i++) {
            int Img_id = (m_ViewID + i) % _GFONT_MAXCNT;
            if(m_tGmPt[Img_id].bDraw && m_tGmPt[Img_id].nAlpha0 > 0) {
                switch (m_tGmPt[Img_id].nImgOff) {
                    case _GPOINT_IMG_WOW:
                    {
                        Font_Draw0_sz = SunUtil.GetGImageSize(m_tFontImage[_GPOINT_IMG_WOWEFF]);
                        // Drawn 25 * in_Rate above the anchor with additive blending, rotating
                        // nFrame * 360 / 70 degrees, which is one full turn per 70 frames.
                        m_ptWowEff.PutFrame(
                                m_tGmPt[Img_id].tPosition_ex.x,
                                m_tGmPt[Img_id].tPosition_ex.y - (25 * in_Rate),
                                0, 0,
                                TSystem.RGBAToColor(255, 255, 255, m_tGmPt[Img_id].nAlpha0), in_Rate,
                                (m_tGmPt[Img_id].nFrame * 360) / 70.0f,
                                TDefine.RENDER_ADD);
                    }
                    break;
                    case _GPOINT_IMG_GREAT:
                    case _GPOINT_IMG_GOOD:
                    case _GPOINT_IMG_BAD:
                    case _GPOINT_IMG_OPS:
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fades the buttons by 6 per call, so going from 0 to 255 takes 43 calls.
     */
    public static void SetControlDraw(boolean _bDraw) {
        if (_bDraw) {
            m_nControlAlpha += 6;
            if (m_nControlAlpha > 255) {
                m_nControlAlpha = 255;
            }
        } else {
            m_nControlAlpha -= 6;
            if (m_nControlAlpha < 0) {
                m_nControlAlpha = 0;
            }
        }
    }

    /**
     * A press pulse scales by 1.3, 1.225, 1.15 and 1.075 over four frames; on the fifth call the
     * flag clears and the scale returns to 1.0.
     */
    public static void Draw_Control() {
        float rate1 = 0.0f, rate0 = 0.0f;
        if (m_bPushButton0) {
            if (m_nPushButton0Frame == 4) {
                m_nPushButton0Frame = 0;
                m_bPushButton0 = false;
            } else {
                rate0 = (0.3f - ((m_nPushButton0Frame * 0.3f) / 4.0f));
                m_nPushButton0Frame++;
            }
        }
        if (m_bPushButton1) {
            if (m_nPushButton1Frame == 4) {
                m_nPushButton1Frame = 0;
                m_bPushButton1 = false;
            } else {
                rate1 = (0.3f - ((m_nPushButton1Frame * 0.3f) / 4.0f));
                m_nPushButton1Frame++;
            }
        }

        // Both buttons are positioned using the size of m_tButton[1].
        SIZE sz = SunUtil.GetGImageSize(m_tButton[1]);
        if (CDefine.gbSecButtonDraw) {
            SunUtil.GImageDraw(m_tButton[1], sz.cx / 2 + 22, sz.cy / 2 + 223,
                    TSystem.RGBAToColor(255, 255, 255, m_nControlAlpha), 1.0f + rate1, 0.0f, TDefine.ALIGN_CENTER);
        }
        SunUtil.GImageDraw(m_tButton[0], sz.cx / 2 + 375, sz.cy / 2 + 223,
                TSystem.RGBAToColor(255, 255, 255, m_nControlAlpha), 1.0f + rate0, 0.0f, TDefine.ALIGN_CENTER);
    }

    /**
     * Moves the shown score by the easing step. bDead snaps it to the target, and the clamp stops
     * any overshoot.
     */
    public static void Num_Updata(int nGMSpeed, long nTime, boolean bStop, boolean bDead) {
        if (bStop == false) {

            m_NowGamePoint += m_fAddPoint;
            if (bDead) {
                m_NowGamePoint = m_GamePoint;
            }
            if (m_NowGamePoint >= m_GamePoint) {
                m_NowGamePoint = m_GamePoint;
            }

            m_n64Time = nTime;
        }
    }

    public static int GetGamePoint() {
        return (int) m_GamePoint;
    }

    /**
     * The readout is right-aligned so that it ends at x 470.
     */
    public static void Num_Draw(float rate) {
        switch (m_nGameType) {
            case App_Header.E_GOFF_TIMEATTACT: {
                // The 20 start pixels equal the four gaps added while drawing (4 + 6 + 4 + 6), so
                // the last digit group ends exactly at 470.
                int ax = 20;

                ax += SunUtil.GetGImageSize(m_tNumImage[0][10]).cx;
                ax += SunUtil.GetGImageSize(m_tNumImage[0][11]).cx;

                // Example: 125340 ms gives 2 minutes, 5 seconds and 34 hundredths. Minutes wrap at
                // 100.
                ax += SunUtil.GetNum10Wight(m_tNumImage[0], (int) ((m_n64Time / 1000 / 60) % 100), 2);
                ax += SunUtil.GetNum10Wight(m_tNumImage[0], (int) ((m_n64Time / 1000) % 60), 2);
                ax += SunUtil.GetNum10Wight(m_tNumImage[0], (int) ((m_n64Time % 1000) / 10), 2);

                int nPutPX = 470;
                nPutPX -= ax;

                SunUtil.GImageNumDraw((int) ((m_n64Time / 1000 / 60) % 100), m_tNumImage[0], nPutPX, 10, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0.0f, 0, 2, 2);
                nPutPX += _R_TIME_NUM_DOT_GAP;
                nPutPX += SunUtil.GetNum10Wight(m_tNumImage[0], (int) ((m_n64Time / 1000 / 60) % 100), 2);
                SunUtil.GImageDraw(m_tNumImage[0][10], nPutPX, 10);
                nPutPX += _R_TIME_DOT_NUM_GAP;
                nPutPX += SunUtil.GetGImageSize(m_tNumImage[0][10]).cx;

                SunUtil.GImageNumDraw((int) ((m_n64Time / 1000) % 60), m_tNumImage[0], nPutPX, 10, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0.0f, 0, 2, 2);
                nPutPX += SunUtil.GetNum10Wight(m_tNumImage[0], (int) ((m_n64Time / 1000) % 60), 2);
                nPutPX += _R_TIME_NUM_DOT_GAP;
                // The second separator is drawn at y 24, lower than the digits at y 10.
                SunUtil.GImageDraw(m_tNumImage[0][11], nPutPX, 24);
                nPutPX += _R_TIME_DOT_NUM_GAP;
                nPutPX += SunUtil.GetGImageSize(m_tNumImage[0][11]).cx;

                SunUtil.GImageNumDraw((int) ((m_n64Time % 1000) / 10), m_tNumImage[0], nPutPX, 10, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0.0f, 0, 2, 2);
            }
            break;
            case App_Header.E_GOFF_STATEOFF: {
                // Change mode shows the eased score, not the target score.
                SunUtil.GImageNumDraw((int) m_NowGamePoint, m_tNumImage[0], 470, 10, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0, 2);
            }
            break;
        }
    }

    /**
     * Only the upper bound of fPer is clamped. At 0.5 the bar is 124 wide and the marker sits at x
     * 222.
     */
    public static void DrawTimeAttackDist(float fPer) {
        fPer = fPer > 1 ? 1 : fPer;

        TDraw.Fill(113, 275, 248.0f * fPer, 10, TSystem.RGBAToColor(215, 0, 8, 255));
        SunUtil.GImageDraw(m_tDistImage[_GDIST_IMG_0], 109, 271);
        SunUtil.GImageDraw(m_tDistImage[_GDIST_IMG_1], (int) (98.0f + (248.0f * fPer)), 264, TSystem.RGBAToColor(255, 255, 255, 255), 1.0f, 0.0f);

    }
}

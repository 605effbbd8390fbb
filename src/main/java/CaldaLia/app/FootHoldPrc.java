/*
 * Generates, moves, draws and hit-tests a ring of five footholds that the character jumps between,
 * for three visual themes (m_nThema 0, 1 and 2). Add_FoolHold places each new foothold by solving
 * a jump arc from the previous one, and Contain later reports that arc back to the caller when the
 * character lands. Updata and Draw run every frame over the shared static arrays, and Init must
 * run after FootHoldPrc_DataInit because it calls Unset on the objects that DataInit allocates.
 * Positions are kept in units that the draw code divides by 100 before scaling by the caller's
 * rate.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.SIZE;
import engine.app.TAni;
import engine.app.TDefine;
import engine.app.TSprite;
import engine.app.TSystem;

// class FootHoldPrc
public class FootHoldPrc {
    /**
     * Class-wide gate for frame counting: Thema1_Updata, Thema2_Updata and Thema3_Updata advance
     * nFrame only while it is true. Init sets it to true.
     */
    public static boolean bDraw;
    public static final int _FOOTHOLD_START_X = 400;								                        // FootHold가 시작되는 X좌표
    public static final int _FOOTHOLD_START_Y = 0;									                        // FootHold가 시작되는 Y좌표
    /**
     * Sets both the size of the foothold ring and the number of image columns per nOff row, so a
     * foothold index taken modulo this value also fits m_tImage.
     */
    public static final int _FOOTIMG_CNT = 5;
    public static int gnMAX_MinJumpFootHold;                                                               // FootHold출현 인터벌의 최대값
    public static int gnMIN_MinJumpFootHold;                                                               // FootHold출현 인터벌의 최소값
    public static int gnADD_MinJumpFootHold;                                                               // FootHold출현 인터벌 거리 증가값
    public static int gnMinJumpFootHold;                                                                   // FootHold출현 랜덤 인터벌
    /**
     * Count of footholds the character has landed on. Contain takes it modulo _FOOTIMG_CNT to find
     * the target slot.
     */
    public static int m_nCharater_idx;
    /**
     * Count of footholds created so far. Add_FoolHold increments it, and the three-argument
     * overload uses it as the next ring index.
     */
    public static int m_nfoothold_idx;
    public static int gn_Minjump_y;
    public static int gn_AddJump_y;
    public static int gn_PrvGap;
    public static int gn_StartPoint;
    public static int gn_MakeRange;                                                                // 만들수 있는 발판의 랜덤 좌표값의 범위
    public static final int _FOOTHOLD_PRVGAP = 500;                                                           // 이전 발판과 나의 발판과의 y 축의 인터벌
    public static final int _FOOTHOLD_STARTPOINT = 150;                                                       // 발판이 생성되는 y축의 최소값 (화면 최하단)
    public static final int _FOOTHOLD_MAKERANGE = 500;                                                        // 만들수 있는 발판의 랜덤 좌표값의 범위
    public static final int _CHARATER_MINJUMP_Y = 100;                                        // 캐릭터점프력의 최소 증가값
    public static final int _CHARATER_ADDJUMP_Y = 400;                                        // 캐릭터점프력을 증가시키는 임의 값
    public static final int _FOOTHOLD_MAXCNT = 5;                                                  // 만들수 발판 최대수치
    public static final int _LAND_OBJ_MAXCNT = 3;
    public static final float _LAND_ANI_FRAME_TOTALFRAME = 40.0f;                                  // 낙하 애니매이션 총 프레임
    public static final float _LAND_ANI_FRAME00 = 8.0f;                                              // 장판 애니매이션 프레임용
    public static final float _LAND_ANI_FRAME01 = 8.0f;                                              // 장판 애니매이션 프레임용
    public static final float _LAND_ANI_FRAME02 = 24.0f;
    public static final float _LAND_ANI_GAP = 50.0f;
    public static final float _LAND_ANI_ST_GAP = 00.0f;
    public static final float _LAND_ANI_START_RATE = 0.10f;                                        // 장판애니매이션 시작 사이즈
    public static final int _FOOTHOLD_THEMA3_DIST = 6000;
    public static final int _FOOTHOLD_THEMA3_SPDDIST = 30;
    public static final int _FOOTHOLD_THEMA3_SPD = 500;
    /**
     * One animation per nOff row. Thema2_Draw and Thema3_Draw draw nOff 0 footholds with these,
     * while nOff 1 footholds use the GImage in ptImage.
     */
    public static TAni[] m_ptAni = new TAni[2];
    public static GImage m_tLandImage = new GImage();
    public static int m_nFootImageCnt;
    /**
     * Indexed [nOff][nImgID]. Add_FoolHold copies one of these references into each new foothold's
     * ptImage.
     */
    public static GImage[][] m_tImage = new GImage[2][_FOOTIMG_CNT];
    public static float m_rate;
    public static int m_nGameType;
    public static int m_nThema;
    /**
     * Ring of live footholds. Slot n % _FOOTIMG_CNT holds the n-th created foothold, so at most
     * five exist at once and creating a sixth reuses slot 0.
     */
    public static TFootHold foothold[] = new TFootHold[_FOOTIMG_CNT];
    /**
     * Decoy footholds for theme index 1. They are updated and drawn like real ones, but Contain
     * never looks at them and no range marker is drawn on them.
     */
    public static TFootHold nofoothold[] = new TFootHold[_FOOTIMG_CNT * 2];
    /**
     * Target-marker animation. Frame 0 is drawn at full scale, and frame 1 is drawn additively at
     * a scale that shrinks as landing time approaches.
     */
    public static TAni m_ptAniRangePoint;
    public static int m_nMaxTime;
    public static int m_nTime;
    public static int m_nOff2Per;                                                                    // 보조 발판(nOff 1) 생성 확률
    public static int m_nThema1_SmallRate;
    public static int m_fThema2ExPer;                                                                // 2테마 비눗방울 추가하기
    public static int m_fThema2ExCnt;                                                                // 2테마 비눗방울 추가 숫자
    public static int m_fThema2ExAddPer;
    public static int m_fThema2ExMaxPer;
    public static int m_fThema2ExMinPer;
    public static float m_fThema2StageIncease;
    public static int m_nT2_UpWavePer;                                                               // 2테마 웨이브 확률
    public static int m_nT2_DnWavePer;                                                               // 2테마 역웨이브 확률
    public static int m_nT2_UpWaveG;                                                                 // 2테마 웨이브 속도
    public static int m_nT2_DnWaveG;                                                                 // 2테마 역웨이브 속도
    public static int m_nT2_TpWaveG;                                                                 // 2테마 점프대 속도
    public static int m_nT3_upWavePer;
    public static float m_nT3_WaveSpdRate;
    public static boolean m_bMenuSetting;
    /**
     * Small pool of landing effects. Land_Setting takes the first slot whose bDraw is false, so at
     * most three effects can overlap.
     */
    public static TLANDDRAW m_tLand[] = new TLANDDRAW[_LAND_OBJ_MAXCNT]; //낙하 애니매이션 정보
    /**
     * Gold fields are a snapshot of the launch data (position, ring index, frames, jump power,
     * speed, gravity) that the newest call to Add_FoolHold gave the previous foothold.
     * Get_FootholdToGoldData hands them out.
     */
    public static POINT m_tGoldPosition = new POINT();
    public static int m_nGoldidx;
    public static int m_nGoldMaxFrame;
    public static float m_fGoldJumpPower;
    public static float m_fGoldSpeed;
    public static float m_fGoldGravity;

    /**
     * Allocates every pooled object once. Init, Add_FoolHold and the draw code all dereference
     * these slots, so this must run before any of them.
     */
    public static void FootHoldPrc_DataInit() {
        for (int i = 0; i < 2; i++)
            m_ptAni[i] = new TAni();

        // Image
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < _FOOTIMG_CNT; j++) {
                m_tImage[i][j] = new GImage();
            }
        }
        // TFootHold
        for (int i = 0; i < _FOOTIMG_CNT; i++) {
            foothold[i] = new TFootHold();
        }
        // TFootHold
        for (int i = 0; i < _FOOTIMG_CNT * 2; i++) {
            nofoothold[i] = new TFootHold();
        }

        // TLANDDRAW
        for (int i = 0; i < _LAND_OBJ_MAXCNT; i++) {
            m_tLand[i] = new TLANDDRAW();
        }

    }

    /**
     * Clears the ring, the decoys and the landing effects, and loads difficulty values for the
     * mode. When bMenuSetting is true the difficulty fields keep their previous values, and
     * Contain always returns false.
     */
    public static void Init(int nGameType, int nThema, int nStageCnt, boolean bMenuSetting) {
        for (int i = 0; i < _FOOTIMG_CNT; i++) {
            foothold[i].Unset();
        }
        for (int i = 0; i < _FOOTIMG_CNT * 2; i++) {
            nofoothold[i].Unset();
        }

        // Leaves slot 0 far to the right at height 0. The y == 0 check in Updata then hides it if
        // it is drawn before a real foothold is placed there.
        foothold[0].tPostion.x = 40000;
        foothold[0].tPostion.y = 0;
        m_bMenuSetting = bMenuSetting;
        m_nCharater_idx = 0;
        m_nfoothold_idx = 0;
        // Base scale that is multiplied by the caller's rate in every draw method, so sprites are
        // drawn at twice the caller's rate.
        m_rate = 2.0f;
        m_nGameType = nGameType;
        m_nThema = nThema;
        bDraw = true;

        // Cleared here and set again below only when the mode can produce nOff 1 footholds (normal
        // mode with a non-zero secondary rate) or when the mode is time attack.
        CDefine.gbSecButtonDraw = false;
        if (!bMenuSetting) {
            if (m_nGameType == App_Header.E_GOFF_STATEOFF) {
                // Table values are scaled by 100 and truncated to match the position units. For
                // example, a jump minimum of 1.5 becomes gn_Minjump_y = 150.
                gn_Minjump_y = (int) (CGameData.gtThemaDefaultState.nJumpMinQ[CDefine.gnGameThema] * 100.0f);
                gn_AddJump_y = (int) (CGameData.gtThemaDefaultState.nJumpMaxQ[CDefine.gnGameThema] * 100.0f);
                gn_PrvGap = (int) (CGameData.gtThemaDefaultState.nFHoldHightGap[CDefine.gnGameThema] * 100.0f);
                gn_StartPoint = (int) (CGameData.gtThemaDefaultState.nFHoldStartY[CDefine.gnGameThema] * 100.0f);
                gn_MakeRange = (int) (CGameData.gtThemaDefaultState.nFHoldMakeRangeHight[CDefine.gnGameThema] * 100.0f);
                m_nOff2Per = CGameData.gtThemaDefaultState.nFHoldSecFHoldMakePer[CDefine.gnGameThema];
                m_nThema1_SmallRate = CGameData.gtThema1State.nFHoldMinSizePer;
                m_nT2_UpWavePer = CGameData.gtThema2State.nWaveUpMakePer;
                m_nT2_DnWavePer = CGameData.gtThema2State.nWaveDwMakePer;
                m_nT2_UpWaveG = CGameData.gtThema2State.nWaveUpSpeed;
                m_nT2_DnWaveG = CGameData.gtThema2State.nWaveDwSpeed;
                m_nT2_TpWaveG = CGameData.gtThema2State.nWaveTpSpeed;
                m_fThema2ExPer = CGameData.gtThema2State.nWaveDumyMakePer;
                m_fThema2ExCnt = CGameData.gtThema2State.nWaveDumyCnt;
                m_nT3_upWavePer = CGameData.gtThema3STate.nFHoldUpMakePer;
                m_nT3_WaveSpdRate = CGameData.gtThema3STate.nFholdMoveSpeed;
                // Showing the second button also queues tutorial step 2, so the hint appears only
                // in themes that can spawn secondary footholds.
                if (m_nOff2Per > 0) {
                    CDefine.gbSecButtonDraw = true;
                    CTutorial.Set(2);
                }
            } else if (m_nGameType == App_Header.E_GOFF_TIMEATTACT) {
                // Time attack starts from column [0] of each range. Updata then moves every value
                // toward column [1] as distance grows.
                gn_Minjump_y = (int) (CGameData.gtTimeThemaDefaultState.nJumpMinQ[CDefine.gnGameThema][0] * 100.0f);
                gn_AddJump_y = (int) (CGameData.gtTimeThemaDefaultState.nJumpMaxQ[CDefine.gnGameThema][0] * 100.0f);
                gn_PrvGap = (int) (CGameData.gtTimeThemaDefaultState.nFHoldHightGap[CDefine.gnGameThema][0] * 100.0f);
                gn_StartPoint = (int) (CGameData.gtTimeThemaDefaultState.nFHoldStartY[CDefine.gnGameThema][0] * 100.0f);
                gn_MakeRange = (int) (CGameData.gtTimeThemaDefaultState.nFHoldMakeRangeHight[CDefine.gnGameThema][0] * 100.0f);
                m_nOff2Per = CGameData.gtTimeThemaDefaultState.nFHoldSecFHoldMakePer[CDefine.gnGameThema][0];
                m_nThema1_SmallRate = CGameData.gtTimeThema1State.nFHoldMinSizePer[0];
                m_nT2_UpWavePer = CGameData.gtTimeThema2State.nWaveUpMakePer[0];
                m_nT2_DnWavePer = CGameData.gtTimeThema2State.nWaveDwMakePer[0];
                m_nT2_UpWaveG = CGameData.gtTimeThema2State.nWaveUpSpeed[0];
                m_nT2_DnWaveG = CGameData.gtTimeThema2State.nWaveDwSpeed[0];
                m_nT2_TpWaveG = CGameData.gtTimeThema2State.nWaveTpSpeed[0];
                m_fThema2ExPer = CGameData.gtTimeThema2State.nWaveDumyMakePer[0];
                m_fThema2ExCnt = CGameData.gtTimeThema2State.nWaveDumyCnt[0];
                m_nT3_upWavePer = CGameData.gtTimeThema3STate.nFHoldUpMakePer[0];
                m_nT3_WaveSpdRate = CGameData.gtTimeThema3STate.nFholdMoveSpeed[0];

                CDefine.gbSecButtonDraw = true;
            }
        }
        // Landing effects are cleared last, so an effect left from a previous run cannot be drawn
        // on the new course.
        for (int i1 = 0; i1 < _LAND_OBJ_MAXCNT; i1++) {
            m_tLand[i1].Unset();
        }
    }

    /**
     * When nOff is 0 the image count is reset, and any other nOff adds to it. The nOff 0 call must
     * therefore come first.
     */
    public static void FootHold_ImageSetting(int nOff, TAni pAni, int Cnt) {
        if (nOff == 0)
            m_nFootImageCnt = Cnt;
        else
            m_nFootImageCnt += Cnt;

        m_ptAni[nOff] = pAni;
    }

    /**
     * Copies Cnt sprite/ID pairs into row nOff. Cnt may not exceed _FOOTIMG_CNT, because each row
     * has exactly that many GImage slots.
     */
    public static void FootHold_ImageSetting(int nOff, TSprite[] ptSpt, GImageNum[] info, int Cnt) {
        if (nOff == 0)
            m_nFootImageCnt = Cnt;
        else
            m_nFootImageCnt += Cnt;

        for (int i = 0; i < Cnt; i++) {
            m_tImage[nOff][i].ptSpr = ptSpt[info[i].Page];
            m_tImage[nOff][i].ID = info[i].ID;
        }
    }

    /**
     * Places slot 0 at gn_StartPoint as a non-jump foothold. No jump is solved because
     * Add_FoolHold sets nS1 to 0 when bJump is false.
     */
    public static void First_FoolHoldAdd(boolean bMenuSetting) {
        if (!bMenuSetting)
            Add_FoolHold(0, CDefine.gnScrollSpeed, CDefine.gfGravity, false, null);
    }

    /**
     * Only pAni[0] is kept as the target-marker animation, whatever Cnt is.
     */
    public static void RangePoint_ImageSetting(TAni[] pAni, int Cnt, boolean bMenuSetting) {
        for (int i = 0; i < Cnt; i++) {
            m_ptAniRangePoint = pAni[0];
        }
    }

    /**
     * Per-frame update. Landing effects advance even when bStop is true, while footholds, decoys
     * and time-attack tuning freeze.
     */
    public static void Updata(int nTime, int nMaxTime, boolean bStop) {
        int i;
        // Called with false so that the landing effects keep fading while the rest of the course
        // is paused.
        Land_Updata(false);
        if (!bStop)//Stop
        {
            if (m_nGameType == App_Header.E_GOFF_TIMEATTACT) {
                // Linear interpolation by distance: min + (max - min + 1) * now / total, scaled by
                // 100. With range [1.0, 3.0] halfway through, this gives (1 + 3 * 0.5) * 100 =
                // 250, and at now == total it reaches one step past max.
                gn_Minjump_y = (int) ((CGameData.gtTimeThemaDefaultState.nJumpMinQ[CDefine.gnGameThema][0] +
                        (float) (CGameData.gtTimeThemaDefaultState.nJumpMinQ[CDefine.gnGameThema][1] - CGameData.gtTimeThemaDefaultState.nJumpMinQ[CDefine.gnGameThema][0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance) * 100.0f);
                gn_AddJump_y = (int) ((CGameData.gtTimeThemaDefaultState.nJumpMaxQ[CDefine.gnGameThema][0] +
                        (float) (CGameData.gtTimeThemaDefaultState.nJumpMaxQ[CDefine.gnGameThema][1] - CGameData.gtTimeThemaDefaultState.nJumpMaxQ[CDefine.gnGameThema][0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance) * 100.0f);
                gn_PrvGap = (int) ((CGameData.gtTimeThemaDefaultState.nFHoldHightGap[CDefine.gnGameThema][0] +
                        (float) (CGameData.gtTimeThemaDefaultState.nFHoldHightGap[CDefine.gnGameThema][1] - CGameData.gtTimeThemaDefaultState.nFHoldHightGap[CDefine.gnGameThema][0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance) * 100.0f);
                gn_MakeRange = (int) ((CGameData.gtTimeThemaDefaultState.nFHoldMakeRangeHight[CDefine.gnGameThema][0] +
                        (float) (CGameData.gtTimeThemaDefaultState.nFHoldMakeRangeHight[CDefine.gnGameThema][1] - CGameData.gtTimeThemaDefaultState.nFHoldMakeRangeHight[CDefine.gnGameThema][0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance) * 100.0f);
                // Percentages are kept unscaled. The float cast keeps the fraction until the final
                // truncation, but the integer fields below use integer division, so they change
                // only in whole steps.
                m_nOff2Per = (int) (CGameData.gtTimeThemaDefaultState.nFHoldSecFHoldMakePer[CDefine.gnGameThema][0] +
                        (float) (CGameData.gtTimeThemaDefaultState.nFHoldSecFHoldMakePer[CDefine.gnGameThema][1] - CGameData.gtTimeThemaDefaultState.nFHoldSecFHoldMakePer[CDefine.gnGameThema][0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance);
                m_nThema1_SmallRate = CGameData.gtTimeThema1State.nFHoldMinSizePer[0] +
                        (CGameData.gtTimeThema1State.nFHoldMinSizePer[1] - CGameData.gtTimeThema1State.nFHoldMinSizePer[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_nT2_UpWavePer = CGameData.gtTimeThema2State.nWaveUpMakePer[0] +
                        (CGameData.gtTimeThema2State.nWaveUpMakePer[1] - CGameData.gtTimeThema2State.nWaveUpMakePer[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_nT2_DnWavePer = CGameData.gtTimeThema2State.nWaveDwMakePer[0] +
                        (CGameData.gtTimeThema2State.nWaveDwMakePer[1] - CGameData.gtTimeThema2State.nWaveDwMakePer[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_nT2_UpWaveG = CGameData.gtTimeThema2State.nWaveUpSpeed[0] +
                        (CGameData.gtTimeThema2State.nWaveUpSpeed[1] - CGameData.gtTimeThema2State.nWaveUpSpeed[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_nT2_DnWaveG = CGameData.gtTimeThema2State.nWaveDwSpeed[0] +
                        (CGameData.gtTimeThema2State.nWaveDwSpeed[1] - CGameData.gtTimeThema2State.nWaveDwSpeed[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_nT2_TpWaveG = CGameData.gtTimeThema2State.nWaveTpSpeed[0] +
                        (CGameData.gtTimeThema2State.nWaveTpSpeed[1] - CGameData.gtTimeThema2State.nWaveTpSpeed[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_fThema2ExPer = CGameData.gtTimeThema2State.nWaveDumyMakePer[0] +
                        (CGameData.gtTimeThema2State.nWaveDumyMakePer[1] - CGameData.gtTimeThema2State.nWaveDumyMakePer[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_fThema2ExCnt = CGameData.gtTimeThema2State.nWaveDumyCnt[0] +
                        (CGameData.gtTimeThema2State.nWaveDumyCnt[1] - CGameData.gtTimeThema2State.nWaveDumyCnt[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_nT3_upWavePer = CGameData.gtTimeThema3STate.nFHoldUpMakePer[0] +
                        (CGameData.gtTimeThema3STate.nFHoldUpMakePer[1] - CGameData.gtTimeThema3STate.nFHoldUpMakePer[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                m_nT3_WaveSpdRate = CGameData.gtTimeThema3STate.nFholdMoveSpeed[0] +
                        (CGameData.gtTimeThema3STate.nFholdMoveSpeed[1] - CGameData.gtTimeThema3STate.nFholdMoveSpeed[0] + 1) * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
            }
            // Decoys are updated before the real footholds but only in theme index 1, matching the
            // draw order in Draw.
            if (m_nThema == 1) {
                for (i = 0; i < _FOOTIMG_CNT * 2; i++) {
                    Thema2_Updata(nofoothold[i], nTime, nMaxTime);
                }
            }
            for (i = 0; i < _FOOTIMG_CNT; i++) {
                // A visible foothold whose y is exactly 0 is hidden. Real placements stay at or
                // above gn_StartPoint because of the range clamp in Add_FoolHold.
                if (foothold[i].bDraw && foothold[i].tPostion.y == 0) {
                    foothold[i].bDraw = false;
                }
                switch (m_nThema) {
                    case 0: Thema1_Updata(i); break;
                    case 1: Thema2_Updata(foothold[i], nTime, nMaxTime); break;
                    case 2: Thema3_Updata(i); break;
                }
                // Runs the landing dip started by Contain through SetFootHoldAnimation,
                // independently of the theme.
                FootHoldAnimation(i);
            }
            // Keeps the last times seen. The update code shown does not read them back.
            m_nTime = nTime;
            m_nMaxTime = nMaxTime;
        }
    }

    /**
     * Theme 0 footholds only scroll left. A foothold is hidden once x drops below -50000, which is
     * 500 pixels left of the origin before scaling.
     */
    public static void Thema1_Updata(int id) {
        if (bDraw) {
            foothold[id].nFrame++;
        }

        foothold[id].tPostion.x = foothold[id].tPostion.x - CDefine.gnScrollSpeed;

        if (foothold[id].tPostion.x < -50000) {
            foothold[id].bDraw = false;
        }
    }

    /**
     * Scrolls a real or decoy foothold. Once nFrame passes nMaxFrame - nMaxFrame0, nHight starts
     * to rise with fYSpeed, which drops by fYSubSp each frame, so the profile is chosen in
     * Thema2_Add_FoolHold.
     */
    public static void Thema2_Updata(TFootHold pFootHold, int nTime, int nMaxTime) {
        pFootHold.tPostion.x = pFootHold.tPostion.x - CDefine.gnScrollSpeed;
        if (bDraw) {
            pFootHold.nFrame++;
        }
        //남은프레임 - 위도오게 되는 프레임 값
        if (pFootHold.nFrame > pFootHold.nMaxFrame - pFootHold.nMaxFrame0) {
            // Integer truncation of fYSpeed each frame means the total rise can fall a little
            // short of the one Thema2_Add_FoolHold computed.
            pFootHold.nHight = (int) (pFootHold.nHight + (pFootHold.fYSpeed));
            pFootHold.fYSpeed -= pFootHold.fYSubSp;
        }

        if (pFootHold.tPostion.x < -50000) {
            pFootHold.bDraw = false;
        }

    }

    /**
     * Theme 2 footholds bob between nMinY and nMaxY at a constant speed. The speed is captured
     * before moving so that a bounce can flip its sign.
     */
    public static void Thema3_Updata(int id) {
        int nSpeed = (int) (foothold[id].fYSpeed);
        foothold[id].tPostion.x = foothold[id].tPostion.x - CDefine.gnScrollSpeed;

        // Movement starts only after the first counted frame, which is the offset
        // Thema3_Add_FoolHold allows for when it picks the starting phase.
        if (foothold[id].nFrame > 0) {
            foothold[id].nHight = (int) (foothold[id].nHight + (foothold[id].fYSpeed));
            // Overshoot past a bound is reflected back inside. For example, with nMinY -7500 and a
            // step that lands at -7700, nHight becomes -7300 and the speed turns positive.
            if (foothold[id].nHight <= foothold[id].nMinY) {
                foothold[id].nHight = foothold[id].nMinY - (foothold[id].nHight - foothold[id].nMinY);
                foothold[id].fYSpeed = -nSpeed;
            } else if (foothold[id].nHight >= foothold[id].nMaxY) {
                foothold[id].nHight = foothold[id].nMaxY - (foothold[id].nHight - foothold[id].nMaxY);
                foothold[id].fYSpeed = -nSpeed;
            }
        }

        if (foothold[id].tPostion.x < -50000) {
            foothold[id].bDraw = false;
        }

        // Unlike the other themes, the frame counter advances after the movement step, so the
        // movement check above sees the previous frame's count.
        if (bDraw) {
            foothold[id].nFrame++;
        }

    }

    /**
     * Draws decoys first in theme index 1 so that the real footholds, their markers and the
     * landing effect are drawn over them.
     */
    public static void Draw(POINT tScreenPt, POINT BGStartPt, float rate) {
        if (m_nThema == 1)
            Thema2_Draw(nofoothold, _FOOTIMG_CNT * 2, tScreenPt, BGStartPt, rate);
        switch (m_nThema) {
            case 0: Thema1_Draw(tScreenPt, BGStartPt, rate); break;
            case 1: Thema2_Draw(foothold, _FOOTIMG_CNT, tScreenPt, BGStartPt, rate); break;
            case 2: Thema3_Draw(tScreenPt, BGStartPt, rate); break;
        }
    }

    /**
     * Theme 0 footholds with bT1Rate shrink during the last third of their lifetime, and every
     * visible foothold gets a target marker that tightens as its landing frame nears.
     */
    public static void Thema1_Draw(POINT tScreenPt, POINT BGStartPt, float rate) {
        final float _T1_SMALL_SIZE = 0.6f;
        POINT pt = new POINT();
        for (int i = 0; i < _FOOTIMG_CNT; i++) {
            pt.Unset();
            int nFr = 0;
            float in_rate = m_rate * rate;
            int nOff = foothold[i].nOff;
            if (foothold[i].bDraw) {
                // Shrinking starts at two thirds of nMaxFrame. nFr counts frames past that point
                // and stays 0 for footholds without bT1Rate.
                if (foothold[i].bT1Rate && foothold[i].nFrame >= (foothold[i].nMaxFrame * 2) / 3) {
                    nFr = foothold[i].nFrame - (foothold[i].nMaxFrame * 2) / 3;
                }

                // Scale falls linearly by up to 0.6 of its size. With nMaxFrame 60, the threshold
                // is 40, and at frame 60 nFr is 20, giving 1 - 0.6 * 20 / 40 = 0.7.
                float footrate = 1.0f - _T1_SMALL_SIZE * nFr / ((foothold[i].nMaxFrame * 2) / 3);
                in_rate *= footrate;
                float Sizerate = rate * footrate;
                // World to screen: subtract the camera, add the background origin, divide by 100
                // and scale. y is subtracted because world height grows upward while screen y
                // grows downward.
                pt.x = (int) (((-tScreenPt.x + BGStartPt.x + foothold[i].tPostion.x) / 100.0f) * rate);
                pt.y = (int) (((-tScreenPt.y + BGStartPt.y - foothold[i].tPostion.y) / 100.0f) * rate);

                // The two kinds use different anchor offsets. The nOff 0 sprite is anchored with
                // the shrink-only Sizerate, while the nOff 1 sprite uses the full draw scale.
                if (nOff == 0) {
                    SunUtil.GImageDraw(foothold[i].ptImage, (int) (pt.x - (88.0f * 2.0f) * Sizerate), (int) (pt.y - 32.0f * 2.0f * Sizerate), TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), in_rate, 0.0f, 0);
                } else {
                    SunUtil.GImageDraw(foothold[i].ptImage, (int) (pt.x - (32.0f * 2.0f) * in_rate), (int) (pt.y - (12.0f * 2.0f) * in_rate), TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), in_rate, 0.0f, 0);
                }
                // Marker scale is 1.5 * remaining / total, clamped to 0..0.8. With nMaxFrame 60
                // and frame 45, this gives 0.375, so the glow is drawn at 0.575; it stays capped
                // at 0.8 while more than about 53% of the time remains.
                float rangepoint_rate = 1.5f * (foothold[i].nMaxFrame - foothold[i].nFrame) / foothold[i].nMaxFrame;
                if (rangepoint_rate < 0) rangepoint_rate = 0;
                if (rangepoint_rate > 0.8f) rangepoint_rate = 0.8f;
                m_ptAniRangePoint.PutFrame(pt.x, pt.y, 0, 0, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), 1.0f, 0.0f);
                m_ptAniRangePoint.PutFrame(pt.x, pt.y, 0, 1, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), 0.2f + rangepoint_rate, 0.0f, TDefine.RENDER_ADD);
            }
        }
        Land_Draw(tScreenPt, BGStartPt, rate);
    }

    /**
     * Shared by decoys and real footholds. The pFootHold == foothold identity checks decide
     * whether markers and the landing effect are drawn.
     */
    public static void Thema2_Draw(TFootHold[] pFootHold, int Cnt, POINT tScreenPt, POINT BGStartPt, float rate) {
        POINT pt = new POINT();
        float in_rate = m_rate * rate;
        // Pairs of anchor offsets in sprite pixels, indexed by nImgID * 2 for x and nImgID * 2 + 1
        // for y, so nImgID must stay in 0..2.
        int[] pxy = new int[6];
        pxy[0] = 113;
        pxy[1] = 23;
        pxy[2] = 181;
        pxy[3] = 16;
        pxy[4] = 165;
        pxy[5] = 17;
        for (int i = 0; i < Cnt; i++) {
            pt.Unset();
            int nActionID = 0;
            if (pFootHold[i].bDraw) {
                int nOff = pFootHold[i].nOff;
                // Horizontal lead of 1000 units per remaining frame. The foothold is drawn to the
                // right of its true x and slides onto it, reaching zero lead at nMaxFrame.
                float w = (pFootHold[i].nMaxFrame - pFootHold[i].nFrame) * 100.0f * 10.0f;
                GImage pImage = pFootHold[i].ptImage;
                if (nOff == 0) {
                    pt.x = (int) (((-tScreenPt.x + w + BGStartPt.x + pFootHold[i].tPostion.x) / 100.0f) * rate - (pxy[pFootHold[i].nImgID * 2 + 0]) * in_rate);
                    pt.y = (int) (((-tScreenPt.y + BGStartPt.y - pFootHold[i].nHight) / 100.0f) * rate - (pxy[pFootHold[i].nImgID * 2 + 1]) * in_rate);

                    // Skipped while the rising foothold is still under the background origin line,
                    // and also skipped when it lies fully outside 0..480 horizontally.
                    if (BGStartPt.y - pFootHold[i].nHight < 0)
                        continue;
                    // 화면 밖은 그리지 않는다
                    if (pt.x + 250 < 0 || pt.x > 480)
                        continue;

                    // Maps nImgID 0, 1 and 2 to animation actions 4, 1 and 2 of m_ptAni[0].
                    switch (pFootHold[i].nImgID) {
                        case 0:
                            nActionID = 4;
                            break;
                        case 1:
                            nActionID = 1;
                            break;
                        case 2:
                            nActionID = 2;
                            break;
                    }
                    m_ptAni[nOff].PutFrame(pt.x, pt.y, nActionID, 0, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), in_rate, 0.0f);
                } else {
                    pt.x = (int) (((-tScreenPt.x + w + BGStartPt.x + pFootHold[i].tPostion.x) / 100.0f) * rate - 55.0f * in_rate);
                    pt.y = (int) (((-tScreenPt.y + BGStartPt.y - pFootHold[i].nHight) / 100.0f) * rate - 19.0f * in_rate);

                    // nOff 1 footholds are culled at the bottom edge of 320 as well as at the
                    // sides.
                    if (pt.y >= 320 || pt.x + 200 < 0 || pt.x > 480)
                        continue;
                    SunUtil.GImageDraw(pImage, pt.x, pt.y, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), in_rate, 0.0f);
                }

                // A foothold that has fallen past the bottom edge while its speed is negative is
                // hidden for good. This check runs only for footholds that reached this point
                // without being culled.
                if (pt.y > 320 && pFootHold[i].fYSpeed < 0) {
                    pFootHold[i].bDraw = false;
                }

                // The range marker is drawn on the real footholds only, not on the decoys.
                if (pFootHold == foothold) {
                    pt.x = (int) (((-tScreenPt.x + w + BGStartPt.x + pFootHold[i].tPostion.x) / 100.0f) * rate);
                    pt.y = (int) (((-tScreenPt.y + BGStartPt.y - pFootHold[i].nHight) / 100.0f) * rate);
                    float rangepoint_rate = 1.5f * (foothold[i].nMaxFrame - foothold[i].nFrame) / foothold[i].nMaxFrame;
                    if (rangepoint_rate < 0) rangepoint_rate = 0;
                    if (rangepoint_rate > 0.8f) rangepoint_rate = 0.8f;
                    m_ptAniRangePoint.PutFrame(pt.x, pt.y, 0, 0, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), 1.0f, 0.0f);
                    m_ptAniRangePoint.PutFrame(pt.x, pt.y, 0, 1, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), 0.2f + rangepoint_rate, 0.0f, TDefine.RENDER_ADD);
                }
            }
        }
        // Called for the decoys and then for the footholds: the landing effect is drawn once.
        if (pFootHold == foothold) Land_Draw(tScreenPt, BGStartPt, rate);
    }

    /**
     * Theme 2 draws add nHight to the stored y, so the bobbing from Thema3_Updata moves the sprite
     * and its marker together.
     */
    public static void Thema3_Draw(POINT tScreenPt, POINT BGStartPt, float rate) {
        float in_rate = m_rate * rate;
        POINT pt = new POINT();
        for (int i = 0; i < _FOOTIMG_CNT; i++) {
            pt.Unset();
            if (foothold[i].bDraw) {
                int nOff = foothold[i].nOff;
                if (foothold[i].nOff == 0) {
                    pt.x = (int) (((-tScreenPt.x + BGStartPt.x + foothold[i].tPostion.x) / 100.0f) * rate - 58.0f * in_rate);
                    // nOff 0 sprites are anchored 300 sprite pixels above the point, and nOff 1
                    // sprites 10 pixels above it.
                    pt.y = (int) (((-tScreenPt.y + BGStartPt.y - foothold[i].tPostion.y + foothold[i].nHight) / 100.0f) * rate - 300.0f * in_rate);
                    int idx = 4;
                    m_ptAni[nOff].PutFrame(pt.x, pt.y, idx, 0, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), in_rate, 0.0f);
                } else {
                    pt.x = (int) (((-tScreenPt.x + BGStartPt.x + foothold[i].tPostion.x) / 100.0f) * rate - 54.0f * in_rate);
                    pt.y = (int) (((-tScreenPt.y + BGStartPt.y - foothold[i].tPostion.y + foothold[i].nHight) / 100.0f) * rate - 10.0f * in_rate);
                    SunUtil.GImageDraw(foothold[i].ptImage, pt.x, pt.y, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), in_rate, 0.0f);
                }

                // Uses 1.8 instead of 1.5, so the marker leaves its 0.8 cap sooner: after about
                // 56% of the time rather than 47%.
                float rangepoint_rate = 1.8f * (foothold[i].nMaxFrame - foothold[i].nFrame) / foothold[i].nMaxFrame;
                if (rangepoint_rate < 0) rangepoint_rate = 0;
                if (rangepoint_rate > 0.8f) rangepoint_rate = 0.8f;
                pt.x = (int) (((-tScreenPt.x + BGStartPt.x + foothold[i].tPostion.x) / 100.0f) * rate);
                pt.y = (int) (((-tScreenPt.y + BGStartPt.y - foothold[i].tPostion.y + foothold[i].nHight) / 100.0f) * rate);
                m_ptAniRangePoint.PutFrame(pt.x, pt.y, 0, 0, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), 1.0f, 0.0f);
                m_ptAniRangePoint.PutFrame(pt.x, pt.y, 0, 1, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, 0xFF), 0.2f + rangepoint_rate, 0.0f, TDefine.RENDER_ADD);
            }
        }
        Land_Draw(tScreenPt, BGStartPt, rate);
    }

    /**
     * Places foothold nIdx % 5 after the previous slot by solving a jump. It also records the
     * previous foothold's air time, jump power, speed and gravity, which Contain later returns to
     * the caller. It rerolls until a candidate passes the height and jump-strength limits.
     */
    public static void Add_FoolHold(int nIdx, int in_ScrollSpeed, float in_Gravity, boolean bJump, POINT prvPt) {
        TFootHold tFirstHold = new TFootHold();
        TFootHold ptprvFootHold;
        TFootHold ptaftFootHold;
        POINT next_pt = new POINT();
        int nS1;
        int nS2;
        next_pt.x = 0;
        next_pt.y = 0;
        int nMinJumpFootHoldY = 0;

        boolean bOut = false;
        int idx = 0;
        int nFoolHoldGap;
        // Drawn once per call, so the "rare long jump" test below keeps the same value on every
        // retry; only AddJump is rerolled.
        int _rand = SunUtil.Random(10000);
        nMinJumpFootHoldY = gnMinJumpFootHold;
        int prv_idx;
        // Slot being filled. prv_idx wraps, so for nIdx 0 the previous slot is 4, which is first
        // overwritten with the character's start.
        int next_idx = (nIdx % _FOOTIMG_CNT);

        tFirstHold.tPostion.x = CDefine.gnCharaterStartPX;
        tFirstHold.tPostion.y = CDefine.gnCharaterStartPY; // 생성되는 화면밖에 생성 처리

        prv_idx = (nIdx - 1 + _FOOTIMG_CNT) % _FOOTIMG_CNT;
        ptprvFootHold = foothold[prv_idx];
        // The first foothold is solved from the character's start position, with nMaxFrame 0 so
        // that the new foothold's frame budget is just the air time.
        if (nIdx == 0) {
            ptprvFootHold.tPostion.x = tFirstHold.tPostion.x;
            ptprvFootHold.tPostion.y = tFirstHold.tPostion.y;
            ptprvFootHold.nMaxFrame = 0;
            ptaftFootHold = foothold[next_idx];
        } else {
            ptaftFootHold = foothold[next_idx];
        }
        // With no caller point, the jump starts from the stored previous foothold, whose tPostion
        // object is read directly.
        if (prvPt == null) {
            prvPt = ptprvFootHold.tPostion;
        }

        // Repeats until a candidate passes the limits below.
        while (!bOut) {
            if (!bJump) {
                next_pt.y = gn_StartPoint; // 발판이 생성되는 y축의 최소 최대 값 중 최소값
            } else {
                // The new height is the previous height plus a random step of about ±gn_PrvGap /
                // 2; only the first jump adds gn_StartPoint on top.
                if (m_nfoothold_idx == 0)
                    next_pt.y = gn_StartPoint + prvPt.y + SunUtil.Random(gn_PrvGap) - gn_PrvGap / 2; // 첫 발판은 시작 높이에 이전 발판의 위치값을 더해 랜덤 생성
                else
                    next_pt.y = prvPt.y + SunUtil.Random(gn_PrvGap) - gn_PrvGap / 2; // 이전 발판의 위치 기준으로 랜덤 생성
            }

            // Out-of-band heights are logged and replaced by a random height in the upper two
            // thirds of the allowed band, starting at gn_StartPoint + gn_MakeRange / 3.
            if (next_pt.y < gn_StartPoint || next_pt.y > gn_StartPoint + gn_MakeRange) {
                TSystem.Debug("ErrFootHold0", (gn_StartPoint + " " + prvPt.y + " " + gn_PrvGap + " " + gn_MakeRange));
                TSystem.Debug("ErrFootHold1", (next_pt.y + " " + gn_StartPoint + " " + (gn_StartPoint + gn_MakeRange)));
                // For example, with gn_StartPoint 150 and gn_MakeRange 600, a replacement height
                // comes from 350 plus Random(400).
                next_pt.y = gn_StartPoint + SunUtil.Random(gn_MakeRange * 2 / 3) + gn_MakeRange / 3; // 발판이 생성되는 y축의 최소 최대  값 범위설정
            }

            // Absolute height difference. The arc uses it both to climb (nS1) and to work out the
            // drop left over (nS2).
            nFoolHoldGap = Math.abs(next_pt.y - prvPt.y);	                                                                        // 발판과 발판 사이의 간격 거리
            int AddJump = SunUtil.Random(gn_AddJump_y);	    // 캐릭터의 점프력 총합
            if (bJump)
                nS1 = gn_Minjump_y + nFoolHoldGap + AddJump;                                        // 발판에서 점프력
            else                                // 처음 생성하는 발판은 점프력이 없다
                nS1 = 0;

            // Rejects a jump that is too weak, below two thirds of gn_Minjump_y. It also rejects,
            // on the rarer _rand draws, any AddJump above a third of its range.
            if ((nIdx != 0 && _rand < nMinJumpFootHoldY && AddJump > gn_AddJump_y / 3) || (Math.abs(nS1) < gn_Minjump_y * 2 / 3 && bJump)) {    // 최소 점프력 2/3 제한
                continue;
            }

            // Launch speed to rise nS1 under gravity, from v = sqrt(2gh), truncated to a whole
            // number. For example, g = 2 and h = 8 give sqrt(32), which becomes 5.
            float fV1 = (int) Math.sqrt(2f * (in_Gravity / 100.0f) * (nS1 / 100.0f));        // 높이 nS1까지 올라가기 위한 초기 속도
            float fT1 = fV1 == 0f ? 0f : 2f * (nS1 / 100.0f) / fV1; // 최고점까지 올라가는 시간

            // The character climbs nS1 and then falls nS2 = nS1 - gap to the new foothold.
            nS2 = nS1 - nFoolHoldGap;

            // 물리점프 공식
            if (Math.abs(nS2) >= gn_Minjump_y * 2 / 3) {
                // Fall time from t = sqrt(2h / g). Continuing the example with a gap of 3, the
                // fall is 5 and t = sqrt(5) ≈ 2.24, which makes fV2 ≈ 4.47 and fAirTime ≈ 3.2 +
                // 2.24 = 5.44.
                float fT2 = (float) Math.sqrt(2f * (Math.abs(nS2) / 100.0f) / (in_Gravity / 100.0f));   // 일정한 높이에서 바닥으로 떨어질때까지 걸리는 시간 ( 높이,힘X시간제곱 )
                float fV2 = 2.f * (Math.abs(nS2) / 100.0f) / fT2; // 낙하를 마쳤을 때의 속도

                if (fT2 < 0) continue;

                ptprvFootHold.fAirTime = fT1 + fT2;																		// 발판으로부터 발판으로 이동시 걸리는 시간
                // The horizontal distance is the scroll the world covers during the flight, so the
                // new foothold arrives under the character exactly at landing.
                next_pt.x = (int) (prvPt.x + ptprvFootHold.fAirTime * in_ScrollSpeed);									// 이전 발판으로 부터 생성될 발판의 X 축 위치 값 
                ptprvFootHold.nScrollSpeed = in_ScrollSpeed;																		// 발판에 스크롤의 속도 값 저장
                ptprvFootHold.fGravity = in_Gravity;

                TSystem.Debug("ptaftFootHold.tPostion", next_pt.x + " " + next_pt.y);
                // The new foothold takes this call's own POINT object, so no two footholds share a
                // position instance.
                ptaftFootHold.tPostion = next_pt;
                // Jump power is the rise speed when going up and the landing speed when going
                // down; Contain passes it on as the next jump.
                if (prvPt.y < next_pt.y) // 주인공이 뛰어가야할 높이 계산하기 위한 값 체크
                    ptprvFootHold.nJumpPower = (int) (fV1 * 100.0f);
                else
                    ptprvFootHold.nJumpPower = (int) (fV2 * 100.0f);

                //발판의 어피어런스 설정
                switch (m_nThema) {
                    // Every theme draws nOff 1 with the same m_nOff2Per chance. Only theme index 1
                    // randomizes the nOff 0 image among three.
                    case 0:
                        ptaftFootHold.nOff = 0;
                        if (SunUtil.Random(10000) < m_nOff2Per)
                            ptaftFootHold.nOff = 1;
                        ptaftFootHold.nImgID = 0;
                        break;
                    case 1:
                        ptaftFootHold.nOff = 0;
                        if (SunUtil.Random(10000) < m_nOff2Per)
                            ptaftFootHold.nOff = 1;
                        if (ptaftFootHold.nOff == 0)
                            ptaftFootHold.nImgID = SunUtil.Random(3);
                        else
                            ptaftFootHold.nImgID = 0;
                        break;
                    case 2:
                        ptaftFootHold.nOff = 0;
                        if (SunUtil.Random(10000) < m_nOff2Per)
                            ptaftFootHold.nOff = 1;
                        ptaftFootHold.nImgID = 0;
                        break;
                }

                //발판의 프레임 설정
                ptaftFootHold.nFrame = 0;
                // Frames until the new foothold is landed on: the time left on the previous
                // foothold plus the flight. For the first foothold this is just fAirTime.
                ptaftFootHold.nMaxFrame = (int) (ptprvFootHold.nMaxFrame - ptprvFootHold.nFrame + ptprvFootHold.fAirTime);
                ptaftFootHold.ptImage = m_tImage[ptaftFootHold.nOff][ptaftFootHold.nImgID];
                ptaftFootHold.bDraw = true;
                ptaftFootHold.nprvFootHoldID = idx;
                ptaftFootHold.nHight = 0;
                // The gold snapshot describes the jump from the previous foothold, taken after its
                // values were filled in above.
                m_tGoldPosition.x = ptprvFootHold.tPostion.x;
                m_tGoldPosition.y = ptprvFootHold.tPostion.y;
                m_nGoldidx = (nIdx - 1 + _FOOTIMG_CNT) % _FOOTIMG_CNT;
                m_nGoldMaxFrame = (int) ptprvFootHold.fAirTime;
                m_fGoldJumpPower = ptprvFootHold.nJumpPower;
                m_fGoldSpeed = ptprvFootHold.nScrollSpeed;
                m_fGoldGravity = ptprvFootHold.fGravity;
                bOut = true;
                // After the shared setup, each theme adds its extras: a shrink flag, a rise
                // profile with optional decoys, or a bobbing phase.
                switch (m_nThema)
                {
                    case 0:
                        int _rand0 = SunUtil.Random(10000);
                        ptaftFootHold.bT1Rate = false;
                        if (FootHoldPrc.m_nThema1_SmallRate > _rand0)
                            ptaftFootHold.bT1Rate = true;
                        break;
                    case 1:
                        Thema2_Add_FoolHold(ptaftFootHold, 1.0f);
                        // Decoys are spawned with chance m_fThema2ExPer against a draw of 10000.
                        // Each takes the first free nofoothold slot, and none is placed when all
                        // ten are busy.
                        if (SunUtil.Random(10000) < m_fThema2ExPer) {
                            int Cnt = m_fThema2ExCnt;
                            // j is reset for each decoy, so the search always starts from slot 0.
                            for (int i = 0, j = 0; i < Cnt; j = 0, i++) {
                                while (j < _FOOTIMG_CNT * 2) {
                                    if (nofoothold[j].bDraw) {
                                        j++;
                                        continue;
                                    }
                                    // Each decoy copies the new foothold's timing so that it rises
                                    // in step with it, then gets its own image and a shifted
                                    // position.
                                    int img_value = SunUtil.Random(3);
                                    nofoothold[j].Unset();
                                    nofoothold[j].ptImage = ptaftFootHold.ptImage;
                                    nofoothold[j].nImgID = ptaftFootHold.nImgID;
                                    nofoothold[j].tPostion.x = ptaftFootHold.tPostion.x;
                                    nofoothold[j].tPostion.y = ptaftFootHold.tPostion.y;
                                    nofoothold[j].nJumpPower = ptaftFootHold.nJumpPower;
                                    nofoothold[j].bDraw = ptaftFootHold.bDraw;
                                    nofoothold[j].fAirTime = ptaftFootHold.fAirTime;
                                    nofoothold[j].nScrollSpeed = ptaftFootHold.nScrollSpeed;
                                    nofoothold[j].fGravity = ptaftFootHold.fGravity;
                                    nofoothold[j].nOff = ptaftFootHold.nOff;
                                    nofoothold[j].nFrame = ptaftFootHold.nFrame;
                                    nofoothold[j].nMaxFrame0 = ptaftFootHold.nMaxFrame0;
                                    nofoothold[j].nMaxFrame = ptaftFootHold.nMaxFrame;
                                    nofoothold[j].fYSpeed = ptaftFootHold.fYSpeed;
                                    nofoothold[j].fYSubSp = ptaftFootHold.fYSubSp;
                                    nofoothold[j].nHight = ptaftFootHold.nHight;
                                    nofoothold[j].nAniFrame = ptaftFootHold.nAniFrame;
                                    nofoothold[j].nAniYSp = ptaftFootHold.nAniYSp;
                                    nofoothold[j].bAniDraw = ptaftFootHold.bAniDraw;
                                    nofoothold[j].nprvFootHoldID = ptaftFootHold.nprvFootHoldID;
                                    nofoothold[j].nMinY = ptaftFootHold.nMinY;
                                    nofoothold[j].nMaxY = ptaftFootHold.nMaxY;
                                    nofoothold[j].bT1Rate = ptaftFootHold.bT1Rate;
                                    // Decoys are forced to nOff 0, so Thema2_Add_FoolHold may give
                                    // them any wave type and Thema2_Draw uses the animated
                                    // sprites.
                                    nofoothold[j].nOff = 0;
                                    nofoothold[j].nImgID = img_value;
                                    // A speed factor of 1.5 plus Random(50) / 100 makes decoys
                                    // rise faster than real footholds, which use 1.0.
                                    float spd = SunUtil.Random(50) / 100.0f + 1.5f;
                                    // Offset by 100 to 199 pixels (times 100 units) to one side,
                                    // and always higher.
                                    switch (SunUtil.Random(2)) {
                                        case 0:
                                            nofoothold[j].tPostion.x = (int) (ptaftFootHold.tPostion.x + (100 + SunUtil.Random(100)) * 100.0f);
                                            nofoothold[j].tPostion.y = (int) (ptaftFootHold.tPostion.y + (100 + SunUtil.Random(100)) * 100.0f);
                                            break;
                                        case 1:
                                            nofoothold[j].tPostion.x = (int) (ptaftFootHold.tPostion.x - (100 + SunUtil.Random(100)) * 100.0f);
                                            nofoothold[j].tPostion.y = (int) (ptaftFootHold.tPostion.y + (100 + SunUtil.Random(100)) * 100.0f);
                                            break;
                                    }
                                    // The profile is computed after the offset, so the decoy's
                                    // higher y gives it a longer rise.
                                    Thema2_Add_FoolHold(nofoothold[j], spd);
                                    break;
                                }
                            }
                        }
                        break;
                    case 2:
                        Thema3_Add_FoolHold(ptaftFootHold);
                        break;
                }
            }
        }

        // Logs every ring slot after each placement.
        for (int i = 0; i < _FOOTIMG_CNT; i++) {
            TSystem.Debug("ptaftFootHold.tPostion", "foothold[" + i + "] = x:" + foothold[i].tPostion.x + " y:" + foothold[i].tPostion.y);
        }
        // Incremented even for the first foothold, which is why the three-argument overload
        // continues from slot 1.
        m_nfoothold_idx++;
    }

    /**
     * Places the next foothold in sequence as a real jump from prvPt, or from the previous
     * foothold when prvPt is null.
     */
    public static void Add_FoolHold(int in_ScrollSpeed, float in_Gravity, POINT prvPt) {
        Add_FoolHold(m_nfoothold_idx, in_ScrollSpeed, in_Gravity, true, prvPt);
    }

    /**
     * Gives a theme 2 foothold a bob range and speed, and chooses its starting phase.
     */
    public static void Thema3_Add_FoolHold(TFootHold pFoot) {
        int rand_v = SunUtil.Random(1000);
        float speedrate = m_nT3_WaveSpdRate / 100.0f;
        int nSpeed = (int) (_FOOTHOLD_THEMA3_SPD * speedrate);
        int nDist = nSpeed * _FOOTHOLD_THEMA3_SPDDIST;
        // rand_v is 0 (start moving down) with a chance of m_nT3_upWavePer per 1000, and 1 (start
        // moving up) otherwise.
        if ((rand_v - m_nT3_upWavePer) < 0)
            rand_v = 0;
        else
            rand_v = 1;

        // The range is centred on 0. With m_nT3_WaveSpdRate 100, nSpeed is 500 and nDist is 15000,
        // so nHight bounces between -7500 and 7500.
        pFoot.nMinY = -nDist / 2;
        pFoot.nMaxY = nDist / 2;
        pFoot.nHight = 0;
        // Phase chosen so that after nMaxFrame - 2 steps of nSpeed, with reflections, nHight is
        // back at 0. With nMaxFrame 40, c = (19000 - 7500) % 15000 = 11500, and starting at 4000
        // going down the foothold travels 11500 to -7500 and then 7500 up to 0.
        int c = ((pFoot.nMaxFrame - 2) * nSpeed + pFoot.nMinY) % nDist;
        switch (rand_v) {
            case 0:
                pFoot.fYSpeed = -nSpeed;
                pFoot.nHight = pFoot.nMinY + c;
                break;
            case 1:
                pFoot.fYSpeed = nSpeed;
                pFoot.nHight = pFoot.nMaxY - c;
                break;
        }
    }

    /**
     * Chooses how a theme index 1 foothold rises from nHight 0 to about its y by landing time. It
     * sets nMaxFrame0 (how many frames before nMaxFrame the rise starts), fYSpeed and the
     * deceleration fYSubSp.
     */
    public static void Thema2_Add_FoolHold(TFootHold pFoot, float Spdrate) {
        int nUpWaveG; int nDnWaveG; int nTpWaveG;
        boolean bOut = false;
        int rand_v = SunUtil.Random(10000);
        int i;
        // Splits one 10000 draw into three bands: below m_nT2_UpWavePer for up-wave, the next
        // m_nT2_DnWavePer for down-wave, and the rest for plain.
        rand_v -= m_nT2_UpWavePer;
        if (rand_v < 0) {
            rand_v = 0;
        } else if (((rand_v)-m_nT2_DnWavePer) < 0) {
            rand_v = 1;
        } else {
            rand_v = 2;
        }
        // Secondary (nOff 1) footholds always start with the plain rise.
        if (pFoot.nOff == 1) { // 점프대는 웨이브 생겨도 평상시로 계속 진행
            rand_v = 2;
        }

        // Decoys pass Spdrate above 1, so their speeds scale up before the profiles are solved.
        nUpWaveG = (int) (m_nT2_UpWaveG * Spdrate);
        nDnWaveG = (int) (m_nT2_DnWaveG * Spdrate);
        nTpWaveG = (int) (m_nT2_TpWaveG * Spdrate);
        if (pFoot.nOff == 1) { // 점프대는 랜덤하게 떨어뜨리기 위해 수치 조정 
            nTpWaveG *= 2;	    // 2배
        }
        // Tries the chosen type and then the next two in the cycle 0, 1, 2, 0, and falls back to a
        // whole-lifetime rise only when all three fail to fit in nMaxFrame.
        for (i = 0; i < 3; i++) { // 3번 시도해도 생성이 되지 않으면 평상시로
            switch (rand_v) {
                case 0: // 웨이브 - up
                    // nUpWaveG * 4 / 3 is integer arithmetic before the float conversion, so for
                    // example 100 gives 133.
                    float v = nUpWaveG * 4 / 3;
                    float _t0 = 2.0f * pFoot.tPostion.y / v; // 2s = ax^2 , a는 가속도
                    int _sub_t = (int) (pFoot.nMaxFrame - _t0);
                    // The up-wave shortens the decelerating phase by up to two thirds of _t0, or
                    // by two thirds of the slack when that is smaller.
                    int r_v0 = (_sub_t > 2.0f * _t0 / 3.0f) ? (int) (2.0f * _t0 / 3.0f) : (_sub_t * 2 / 3);
                    float _t1 = (_t0 - r_v0);
                    if (_t1 > pFoot.nMaxFrame) {
                        break;
                    }
                    // Distance covered by the deceleration over _t1 frames. The constant extra
                    // speed _v1 makes up the rest of y, so the foothold arrives still moving up at
                    // about _v1.
                    float _s0 = _t1 * (v / 2.0f); // 2s*t / 2
                    float _s1 = pFoot.tPostion.y - _s0;
                    float _v1 = _s1 / _t1;
                    pFoot.nMaxFrame0 = (int) (_t1);
                    // Over _t1 frames, (v + _v1) * _t1 - (v / _t1) * _t1² / 2 = _s0 + _s1 = y.
                    pFoot.fYSpeed = v + _v1;
                    pFoot.fYSubSp = v / _t1;
                    bOut = true;
                    break;
                case 1: // 웨이브 - dn
                    // Down-wave: rises to 1.2 × y, stopping after _t0 frames, then starts to fall
                    // for _t1 = _t0 / 5 more frames before nMaxFrame.
                    v = nDnWaveG * 4 / 3;
                    // Fits only when the climb plus the fall fit before nMaxFrame; otherwise the
                    // next type is tried.
                    _t0 = 2.0f * (pFoot.tPostion.y + pFoot.tPostion.y * 1 / 5.0f) / v;
                    if (_t0 <= pFoot.nMaxFrame) {
                        // The y / 5 / y ratio is 0.2, so _t1 is a fifth of _t0 for any non-zero y.
                        _t1 = _t0 * (pFoot.tPostion.y * 1 / 5.0f / pFoot.tPostion.y);
                        if ((_t1 + _t0) >= pFoot.nMaxFrame)
                            break;
                        pFoot.nMaxFrame0 = (int) (_t0 + _t1);
                        pFoot.fYSpeed = v;
                        pFoot.fYSubSp = v / _t0;
                        bOut = true;
                    }
                    break;
                case 2: // 점프대 일때 평상시 
                    // Plain rise: starting at speed v and slowing to zero over _t0 = 2y / v frames
                    // covers y. For example, y 30000 and v 1200 give 50 frames with fYSubSp 24.
                    v = nTpWaveG * 4 / 3;
                    _t0 = 2.0f * pFoot.tPostion.y / v; // 2s = ax^2 , a는 가속도
                    if (_t0 > pFoot.nMaxFrame)
                        break;
                    // The rise starts exactly _t0 frames before nMaxFrame, so the foothold peaks
                    // at height y on the landing frame.
                    pFoot.nMaxFrame0 = (int) (_t0);
                    pFoot.fYSpeed = v;
                    pFoot.fYSubSp = v / _t0;
                    bOut = true;
                    break;
                default:
                    break;
            }
            if (bOut == true) {
                return;
            }
            // Moves on to the next type in the cycle for the next attempt.
            rand_v = (rand_v + 1) % 3; // 다음 종류로 다시 시도
        }

        // Fallback rise over the whole lifetime: start at 2y / nMaxFrame and slow to zero by
        // nMaxFrame, again covering y.
        float _v0 = pFoot.tPostion.y * 2 / pFoot.nMaxFrame; // 최대 프레임 동안 위로
        pFoot.nMaxFrame0 = pFoot.nMaxFrame;
        pFoot.fYSpeed = _v0;
        pFoot.fYSubSp = _v0 / pFoot.nMaxFrame0;
    }

    /**
     * Number of footholds landed on so far; it is not reduced modulo the ring size.
     */
    public static int GetFootHoldIdx() {
        return m_nCharater_idx;
    }

    /**
     * nOff of the foothold the character is currently heading for.
     */
    public static int GetFootOff() {
        int idx_n = m_nCharater_idx % _FOOTIMG_CNT;
        return foothold[idx_n].nOff;
    }

    /**
     * Landing test, called each frame with the character's state. On a timed landing or a
     * first-foothold proximity hit, it fills the single-element out arrays with the next jump and
     * returns true; otherwise it returns false and changes nothing except possibly starting a
     * landing effect.
     */
    public static boolean Contain(POINT in_tCharPt, int in_ChaJumpP, int in_nChaAirTime, boolean in_GameEnd,
                           POINT out_tCharPt, int[] out_ChaJumpP, int[] out_ChaAirMapTime, int[] out_ScrollSpeed, float[] out_Gravity, int[] pnFootHoldOff, int[] out_ChaIdx) {
        // idx is the target foothold, idx_f the one jumped from (whose fAirTime times this
        // flight), and idx_n the one after the target.
        int idx = m_nCharater_idx % _FOOTIMG_CNT;
        int idx_f = (m_nCharater_idx - 1 + _FOOTIMG_CNT) % _FOOTIMG_CNT;
        int idx_n = (m_nCharater_idx + 1) % _FOOTIMG_CNT;

        if (m_bMenuSetting)
            return false;
        // The landing effect starts about a tenth of the flight early: with fAirTime 45.3, (int)
        // 45.3 / 10 is 4, so it fires at air time 41.
        if ((int) foothold[idx_f].fAirTime / 10 + in_nChaAirTime == (int) (foothold[idx_f].fAirTime)) {
            Land_Setting(foothold[idx]);
        }
        // Landing is decided by elapsed air time, not by position, because Add_FoolHold placed the
        // target where the arc ends.
        if (in_nChaAirTime == (int) (foothold[idx_f].fAirTime)) // 정상 점프 시
        {
            if (foothold[idx].tPostion.x < in_tCharPt.x)
                SetPostionX(idx, in_tCharPt.x);

            // Shifts the whole ring so the target sits under the character. The preceding
            // conditional call has already done this, so the repeat moves nothing.
            SetPostionX(idx, in_tCharPt.x);
            out_ChaJumpP[0] = foothold[idx].nJumpPower;// 이전 발판에서 정상 점프 하면 무조건 다음 점프력으로 
            out_ChaAirMapTime[0] = (int) (foothold[idx].fAirTime);
            out_ScrollSpeed[0] = foothold[idx].nScrollSpeed;
            out_Gravity[0] = foothold[idx].fGravity;
            SetFootHoldAnimation(idx);

            if (in_GameEnd) // 게임 종료시 
            {
                // At game end the returned jump power is replaced by 10000 instead of the
                // foothold's own value.
                out_ChaJumpP[0] = 10000;
            } else {
                out_ChaJumpP[0] = foothold[idx].nJumpPower;
            }
            // Advances before the outputs are read, so pnFootHoldOff reports the foothold after
            // the target, while the position still comes from idx.
            m_nCharater_idx++;
            pnFootHoldOff[0] = foothold[idx_n].nOff;
            out_tCharPt.x = GetPostion(idx).x;
            out_tCharPt.y = GetPostion(idx).y;
            return true;
        } else if (in_tCharPt.x - Math.abs(CDefine.gnScrollSpeed ) < foothold[idx].tPostion.x &&
                in_tCharPt.x + Math.abs(CDefine.gnScrollSpeed) > foothold[idx].tPostion.x &&
                in_tCharPt.y - Math.abs(in_ChaJumpP) - 1 < foothold[idx].tPostion.y &&
                in_tCharPt.y + Math.abs(in_ChaJumpP) + 1 > foothold[idx].tPostion.y)// 범위 에러 시
        {
            // The proximity branch acts only for the very first foothold. Later footholds land
            // only through the timed branch.
            if (m_nCharater_idx == 0) {
                SetPostionX(idx, in_tCharPt.x);

                out_tCharPt.x = foothold[idx].tPostion.x;
                out_tCharPt.y = foothold[idx].tPostion.y;
                out_ChaJumpP[0] = foothold[idx].nJumpPower;// 이전 발판에서 정상 점프 하면 무조건 다음 점프력으로 
                out_ChaAirMapTime[0] = (int) (foothold[idx].fAirTime);
                out_ScrollSpeed[0] = foothold[idx].nScrollSpeed;
                out_Gravity[0] = foothold[idx].fGravity;
                pnFootHoldOff[0] = foothold[idx].nOff;
                m_nCharater_idx++;
                // Restarts the frame counters of slots 0 to 2, so their timing counts from this
                // first landing.
                for (int i = 0; i < 3; i++) {
                    foothold[i].nFrame = 0;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Moves every foothold by the same amount so that slot idx ends at x, keeping the ring's
     * spacing. For example, a target at 5000 with x 4800 shifts all five slots by -200.
     */
    public static void SetPostionX(int idx, int x) {
        int i = foothold[idx].tPostion.x - x;
        for (int i1 = 0; i1 < _FOOTIMG_CNT; i1++) {
            foothold[i1].tPostion.x = foothold[i1].tPostion.x - i;
        }
    }


    /**
     * Returns the slot's own POINT, so the caller's changes would move the foothold.
     */
    public static POINT GetPostion(int idx) {
        return foothold[idx].tPostion;
    }

    /**
     * Flight time, in frames, of the jump that leaves slot idx.
     */
    public static float GetMaxTime(int idx) {
        return foothold[idx].fAirTime;
    }

    /**
     * Start height in position units, which First_FoolHoldAdd uses for the first foothold.
     */
    public static int GetFirstFootHoldPY() {
        return gn_StartPoint;
    }

    /**
     * Starts the dip run by FootHoldAnimation on the next Updata.
     */
    public static void SetFootHoldAnimation(int idx) { foothold[idx].bAniDraw = true; }

    /**
     * Five-frame dip: y moves by -2200, -1100, 0, +1100 and +2200, returning to its start. nAniYSp
     * is reloaded only when nAniFrame is 0.
     */
    public static void FootHoldAnimation(int idx) {
        if (foothold[idx].bAniDraw) {
            if (foothold[idx].nAniFrame == 0) {
                foothold[idx].nAniYSp = 2200;
            }
            foothold[idx].nAniFrame++;
            foothold[idx].tPostion.y -= foothold[idx].nAniYSp;
            foothold[idx].nAniYSp -= 1100;

            if (foothold[idx].nAniFrame > 4) {
                foothold[idx].nAniFrame = 0;
                foothold[idx].bAniDraw = false;
            }

        }
    }

    public static void Get_FootholdToGoldData(int[] pIdx, POINT ptPt, int[] pnMaxFrm, float[] pfJumpPower, float[] pfSpeed, float[] pfGravity) {
        ptPt.x = m_tGoldPosition.x;
        ptPt.y = m_tGoldPosition.y;
        pIdx[0] = m_nGoldidx;
        pnMaxFrm[0] = m_nGoldMaxFrame;
        pfJumpPower[0] = m_fGoldJumpPower;
        pfSpeed[0] = m_fGoldSpeed;
        pfGravity[0] = m_fGoldGravity;

    }

    /**
     * Only the first entry of info is used for the landing-effect image.
     */
    public static void Land_ImageSetting(TSprite[] ptSpt, GImageNum[] info) {
        m_tLandImage.ptSpr = ptSpt[info[0].Page];
        m_tLandImage.ID = info[0].ID;
    }

    /**
     * Starts a landing effect at the given foothold. The effect shares the foothold's tPostion
     * object, so it scrolls with the foothold; when all three slots are busy the request is
     * dropped.
     */
    public static void Land_Setting(TFootHold ptFH) {
        for (int i = 0; i < _LAND_OBJ_MAXCNT; i++) {
            if (m_tLand[i].bDraw)
                continue;
            m_tLand[i].Unset();
            m_tLand[i].bDraw = true;
            m_tLand[i].ptPostion = ptFH.tPostion;
            m_tLand[i].fRate = 0.0f + _LAND_ANI_START_RATE;
            m_tLand[i].fDist = 0.0f + _LAND_ANI_ST_GAP;
            break;
        }
    }

    /**
     * Runs each active landing effect through three alpha phases: fade in over 8 frames, hold for
     * 8, and fade out over 24, which makes the 40 frames of _LAND_ANI_FRAME_TOTALFRAME.
     */
    public static void Land_Updata(boolean bStop) {
        if (!bStop)//Stop
        {
            for (int i = 0; i < _LAND_OBJ_MAXCNT; i++) {
                if (m_tLand[i].bDraw) {
                    final float _MAX_ALPHA = 255;
                    // nFrame0 counts frames within the current phase and is reset at each change
                    // of nState.
                    switch (m_tLand[i].nState) {
                        case 0:
                            m_tLand[i].nAlpha += (_MAX_ALPHA / _LAND_ANI_FRAME00);
                            if (m_tLand[i].nAlpha > 255) {
                                m_tLand[i].nAlpha = 255;
                            }
                            m_tLand[i].nFrame0++;
                            if (m_tLand[i].nFrame0 >= _LAND_ANI_FRAME00) {
                                m_tLand[i].nFrame0 = 0;
                                m_tLand[i].nState++;
                            }
                            break;
                        case 1:
                            m_tLand[i].nFrame0++;
                            if (m_tLand[i].nFrame0 >= _LAND_ANI_FRAME01) {
                                m_tLand[i].nFrame0 = 0;
                                m_tLand[i].nState++;
                            }
                            break;
                        case 2:
                            // Fades by 255 / 24 each frame; when the 24 frames end, the slot is
                            // unset.
                            m_tLand[i].nAlpha -= (_MAX_ALPHA / _LAND_ANI_FRAME02);
                            if (m_tLand[i].nAlpha < 0) {
                                m_tLand[i].nAlpha = 0;
                            }
                            m_tLand[i].nFrame0++;
                            if (m_tLand[i].nFrame0 >= _LAND_ANI_FRAME02) {
                                m_tLand[i].Unset();
                            }
                            break;
                    }
                    // Checked again because Unset above may have just ended the effect.
                    if (m_tLand[i].bDraw) {
                        m_tLand[i].fRate += 0.0375f;
                        m_tLand[i].fRotation += 10.800001f;
                        // Spread grows by 50 / 40 = 1.25 per frame, reaching 50 after a full run.
                        // Over the same 40 frames the scale grows by 1.5 from its 0.1 start, and
                        // the rotation by 432 degrees.
                        m_tLand[i].fDist += 50.0f / _LAND_ANI_FRAME_TOTALFRAME;
                        m_tLand[i].nFrame1++;
                    }
                }
            }
        }
    }

    /**
     * Draws each active landing effect as three copies of one image: two pushed out sideways by
     * fDist and turned ±90 degrees, and one at the centre drawn 10% larger.
     */
    public static void Land_Draw(POINT tScreenPt, POINT BGStartPt, float rate) {
        float in_rate = m_rate * rate;
        POINT pt = new POINT();
        SIZE sz = new SIZE();
        for (int i = 0; i < _LAND_OBJ_MAXCNT; i++) {
            pt.Unset();
            sz.Unset();
            if (m_tLand[i].bDraw) {
                sz = SunUtil.GetGImageSize(m_tLandImage);
                pt.x = (int) (((-tScreenPt.x + BGStartPt.x + m_tLand[i].ptPostion.x) / 100.0f) * rate);
                // The effect is drawn 4000 units (40 pixels before scaling) above the foothold's
                // stored position.
                pt.y = (int) (((-tScreenPt.y + BGStartPt.y - m_tLand[i].ptPostion.y - 4000) / 100.0f) * rate);
                // Offsets by half the scaled image size so the image is centred on the point.
                pt.x -= ((sz.cx / 2) * in_rate * m_tLand[i].fRate);
                pt.y -= ((sz.cy / 2) * in_rate * m_tLand[i].fRate);
                SunUtil.GImageDraw(m_tLandImage, (int) (pt.x - (m_tLand[i].fDist * in_rate)), pt.y, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, m_tLand[i].nAlpha), (m_tLand[i].fRate * in_rate), (m_tLand[i].fRotation + 90.0f));
                SunUtil.GImageDraw(m_tLandImage, (int) (pt.x + (m_tLand[i].fDist * in_rate)), pt.y, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, m_tLand[i].nAlpha), (m_tLand[i].fRate * in_rate), (m_tLand[i].fRotation - 90.0f));
                SunUtil.GImageDraw(m_tLandImage, pt.x, pt.y, TSystem.RGBAToColor(0xFF, 0xFF, 0xFF, m_tLand[i].nAlpha), (m_tLand[i].fRate * in_rate * 1.1f), m_tLand[i].fRotation);
            }
        }
    }

}

/*
 * Keeps all state for a scrolling, layered game background in static fields and drives it for
 * three themes selected by m_Thema values 0, 1 and 2. BackGround_DataInit must run first to
 * allocate the slot objects. Init then sets layer start positions, scroll speed, gravity and fog
 * parameters for the game type, and AniImageSetting and ImageSetting attach the animation and
 * image resources. Each frame, Updata moves every layer left by a fraction of m_nScrollSpeed and
 * wraps it by its width, and Draw0 and Draw1 turn those positions into pixel coordinates for the
 * back and front layers. Positions are held in hundredths of a pixel times m_rate, so a 720-pixel
 * layer spans 720 * 100 * 2 = 144000 units.
 */
package CaldaLia.app;

import engine.app.POINT;
import engine.app.SIZE;
import engine.app.TAni;
import engine.app.TSprite;
import engine.app.TSystem;

/**
 * Every member is static, so the background state is shared by all callers and keeps its values
 * between games until Init runs again.
 */
public class BackGround
{
	
    public static final String           BACKGROUD_IMG_FILENAME0       = "GAME_BG0.png";
    public static final String           BACKGROUD_IMG_FILENAME1       = "GAME_BG1.png";
    public static final String           BACKGROUD_IMG_FILENAME        = "GAME_BG.png";
    /**
     * Sizes both m_tAniBG and m_tImage; ImageSetting fills at most the first 10 of these 12 slots.
     */
    public static final int              _BACKGROUD_IMG_CNT            = 12;

    /**
     * Indices into m_tImage for theme 0; Thema1_Draw0 reads _BG_IMG_T1_NUM04 as the sky image.
     */
    public static final int              _BG_IMG_T1_CNT                = 5;
    public static final int              _BG_IMG_T1_NUM00              = 0;
    public static final int              _BG_IMG_T1_NUM01              = 1;
    public static final int              _BG_IMG_T1_NUM02              = 2;
    public static final int              _BG_IMG_T1_NUM03              = 3;
    public static final int              _BG_IMG_T1_NUM04              = 4;
    public static final int              _BG_IMG_T2_CNT                = 10;

    /**
     * The theme 1 indices are not in order; Thema2_Draw0 draws slot _BG_IMG_T2_NUM00 (1) as the
     * sky and reads _BG_IMG_T2_NUM01 (2) only to query a size.
     */
    public static final int              _BG_IMG_T2_NUM00              = 1;
    public static final int              _BG_IMG_T2_NUM01              = 2;
    public static final int              _BG_IMG_T2_NUM02              = 5;
    public static final int              _BG_IMG_T2_NUM03              = 6;
    public static final int              _BG_IMG_T2_NUM04              = 0;
    public static final int              _BG_IMG_T2_NUM05              = 3;
    public static final int              _BG_IMG_T2_NUM06              = 4;
    public static final int              _BG_IMG_T2_NUM07              = 9;
    public static final int              _BG_IMG_T2_NUM08              = 7;
    public static final int              _BG_IMG_T2_NUM09              = 8;
    public static final int              _BG_IMG_T3_CNT                = 8;
    public static final int              _BG_IMG_T3_NUM00              = 0;
    public static final int              _BG_IMG_T3_NUM01              = 6;
    public static final int              _BG_IMG_T3_NUM02              = 7;
    public static final int              _BG_IMG_T3_NUM03              = 1;
    public static final int              _BG_IMG_T3_NUM04              = 2;
    public static final int              _BG_IMG_T3_NUM05              = 3;
    public static final int              _BG_IMG_T3_NUM06              = 5;
    public static final int              _BG_IMG_T3_NUM07              = 8;
    public static final int              _BG_FRONTTOP_CNT              = 2;                                        // 맨    앞의    윗부분에    나타나는    나무들의    이미지의    개수

    public static final int              _BG_FRONTTREE_CNT             = 2;                                        // 맨    앞의    아랫부분에    나타나는    나무들의    이미지의    개수



    /**
     * BackGround_DataInit fills this with fresh TAni objects, and AniImageSetting then replaces
     * them with the caller's objects; the draw methods read only indices 0 and 1.
     */
    public static TAni[]                 m_tAniBG                      = new TAni[_BACKGROUD_IMG_CNT];            // 대부분의    배경이미지    관리

    /**
     * ImageSetting writes into these existing objects instead of replacing them, so
     * BackGround_DataInit must have run first.
     */
    public static GImage[]               m_tImage                      = new GImage[_BACKGROUD_IMG_CNT];
    public static int                    m_nGameType                   = 0;
    /**
     * 0 runs the Thema1_ methods, 1 the Thema2_ methods and 2 the Thema3_ methods; with any other
     * value, the switches in Updata, Draw0 and Draw1 skip all theme work.
     */
    public static int                    m_Thema                       = 0;                                        // 배경타이틀
    /**
     * Per-layer world positions in hundredths of a pixel times m_rate; which layer each index
     * holds depends on the theme, and only indices 0 to 7 are used.
     */
    public static POINT[]                tDrawPostion                  = new POINT[10];                            // 각각의 드로우포지션
    public static POINT[]                tThema1DrawPt                 = new POINT[10];
    /**
     * One entry per theme 1 platform layer (tDrawPostion 2 to 4); each value 0, 1 or 2 selects the
     * platform frame and height in Thema2_Draw0.
     */
    public static int[]                  m_nThema2_Landoff             = new int[3];
    /**
     * Five fog slots for theme 0; a slot with Dr true is moved and drawn, and it can be reused
     * once Dr goes false.
     */
    public static THEMA1_FOG[]           m_tT2Fog                      = new THEMA1_FOG[5];
    /**
     * Picks one of two variants: the title in Thema1_Draw1, the foreground frame in Thema3_Draw1,
     * and the height of layer 6 for theme 2.
     */
    public static int                    out_imgIdx                    = 0;
    public static POINT                  CharaterStartPosition         = new POINT();
    /**
     * Scratch sizes for the update methods; each value is set right before it is used, so nothing
     * carries over between calls.
     */
    public static SIZE                   Thema1_Updata_sz              = new SIZE();
    public static SIZE                   Thema2_Updata_sz              = new SIZE();
    public static SIZE                   Thema2_Updata_sz0             = new SIZE();

    public static SIZE                   Thema3_Updata_sz              = new SIZE();
    /**
     * Rise-and-fall state for the theme 1 layer at tDrawPostion[7]: speed is the current upward
     * step, sub the drop per frame, time the frames to the top, nFrame the frames so far and rot
     * the draw angle.
     */
    public static THEMA2_FONTBG          m_tT2fontbg;

    public static float                  m_nThemaRot                   = 0;

    /**
     * Init fixes this at 2; it is folded into every stored position, so world units are pixels *
     * 100 * m_rate.
     */
    public static float                  m_rate;

    /**
     * Units per frame for full-speed layers; the slower layers use fractions of it computed with
     * integer arithmetic.
     */
    public static int                    m_nScrollSpeed;
    /**
     * Counts advanced frames in Updata and wraps back to 0 after passing 128000.
     */
    public static int                    m_nFrame;

    /**
     * Fog countdown for theme 0: m_nT1NowDist drops by the scroll speed each frame, and when it
     * goes negative a spawn is tried and a new distance between min and max is drawn.
     */
    public static int                    m_nT1MaxDist                  = 0;
    public static int                    m_nT1MinDist                  = 0;
    public static int                    m_nT1NowDist                  = 0;
    /**
     * m_nT1FogMakePer is the spawn chance out of 10000 and m_nT1FogAlpha the alpha given to new
     * fog.
     */
    public static int                    m_nT1FogMakePer               = 0;
    public static int                    m_nT1FogAlpha                 = 0;




    /**
     * 게임    데이타    초기화
     */
    public static void BackGround_DataInit() {
        // Must run before Init, because Init and the update methods call Unset and write fields on
        // these objects, which throws NullPointerException while the slots are null.
        for (int i = 0; i < _BACKGROUD_IMG_CNT; i++) {
            m_tAniBG[i] = new TAni();
            m_tImage[i] = new GImage();
        }

        for (int i = 0; i < 10; i++) {
            tDrawPostion[i] = new POINT();
            tThema1DrawPt[i] = new POINT();
        }

        m_tT2fontbg = new THEMA2_FONTBG();

        for (int i = 0; i < 5; i++) {
            m_tT2Fog[i] = new THEMA1_FOG();
        }

    }




    /**
     * 초기화
     * Thema    번호에    따라서    드로우    포지션을    세팅해줌.
     */
    public static void Init(int nGameType, int Thema, int nStageCnt) {

        // Clears every layer position first, so a theme only sets the layers whose start must
        // differ from the cleared value.
        for (int i = 0; i < 10; i++) {
            tDrawPostion[i].Unset();
        }
        // Set before the position arithmetic below, which multiplies by it.
        m_rate = 2f;

        m_nGameType = nGameType;
        m_Thema = Thema;
        out_imgIdx = SunUtil.Random(2);
        // Theme 1 setup staggers the three platform layers an eighth of 64000 * m_rate apart
        // (176000, 160000 and 144000 units) and rolls their platform types.
        if (Thema == 1) {
            tDrawPostion[2].x = (int) (64000f * m_rate * 11f / 8f);
            tDrawPostion[3].x = (int) (64000f * m_rate * 10f / 8f);
            tDrawPostion[4].x = (int) (64000f * m_rate * 9f / 8f);
            m_nThema2_Landoff[0] = SunUtil.Random(3);
            // Adding 1 plus a SunUtil.Random(2) roll modulo 3 keeps the value in 0 to 2, and when
            // that roll is 0 or 1 the entry differs from the one before it.
            m_nThema2_Landoff[1] = (m_nThema2_Landoff[0] + 1 + SunUtil.Random(2)) % 3;
            m_nThema2_Landoff[2] = (m_nThema2_Landoff[1] + 1 + SunUtil.Random(2)) % 3;
            SIZE sz_font = new SIZE();
            SIZE sz = new SIZE();
            sz.cx = 640;
            // Starts the rising layer at 640 * 12 / 2 * 100 * 2 = 768000 units, far right of the
            // screen, so it scrolls in later.
            tDrawPostion[7].x = (int) (sz.cx * 12 / 2 * 100f * m_rate);
            tDrawPostion[7].y = 0;
            sz_font.cy = 550;
            // The scroll speed of this run is set further below; its starting value is used here.
            m_nScrollSpeed = m_nGameType == App_Header.E_GOFF_STATEOFF ? CGameData.gtChangeMode.nMinSpeed : CGameData.gtTimeMode.nMinSpeed;
            // Frames for the layer moving at 14/8 of the speed to cross 640 pixels; e.g. speed 800
            // gives 1400 units a frame, so time = 128000 / 1400 ≈ 91.4.
            float time = (sz.cx * 100f * m_rate) / (m_nScrollSpeed * 14 / 8);
            // A start speed of 2H / time that drops by speed / time each frame lifts the layer by
            // H = 550 * 100 * 2 = 110000 units over time frames and ends at zero; in the example
            // speed ≈ 2406 and sub ≈ 26.3.
            m_tT2fontbg.speed = (2 * (sz_font.cy * 100f * m_rate)) / time;
            m_tT2fontbg.sub = m_tT2fontbg.speed / time;
            m_tT2fontbg.time = time;
            m_tT2fontbg.nFrame = 0;
            m_nThemaRot = 15.6f;

        }

        // Theme 2 setup gives the tiled layers distinct start offsets, and gives layer 6 the
        // height that matches the freshly rolled out_imgIdx: 30400 or 70200 units.
        if (Thema == 2) {
            tDrawPostion[1].x = (int) (40000f * m_rate);
            tDrawPostion[2].x = (int) (80000f * m_rate);
            tDrawPostion[3].x = (int) (30000f * m_rate);
            tDrawPostion[4].x = (int) (90000f * m_rate);
            tDrawPostion[5].x = (int) (-9000f * m_rate);
            tDrawPostion[6].x = (int) (60000f * m_rate);

            out_imgIdx = SunUtil.Random(2);

            switch (out_imgIdx) {
            case 0:
                tDrawPostion[6].y = (int) (15200f * m_rate);
                break;
            case 1:
                tDrawPostion[6].y = (int) (35100f * m_rate);
                break;
            }

        }

        // Copies the mode's speed and gravity limits into CDefine and starts at the minimums. The
        // fog parameters are loaded for every theme, though only Thema1_Updata reads them.
        if (m_nGameType == App_Header.E_GOFF_STATEOFF) {
            CDefine.gnScrollMinSpeed = CGameData.gtChangeMode.nMinSpeed;
            CDefine.gfMinGravity = CGameData.gtChangeMode.fMinGravity;

            CDefine.gnScrollMaxSpeed = CGameData.gtChangeMode.nMaxSpeed;
            CDefine.gfMaxGravity = CGameData.gtChangeMode.fMaxGravity;

            CDefine.gnScrollSpeed = CDefine.gnScrollMinSpeed;
            CDefine.gfGravity = CDefine.gfMinGravity;

            m_nScrollSpeed = CDefine.gnScrollSpeed;

            m_nT1MaxDist = CGameData.gtThema1State.nFogMaxDistance;
            m_nT1MinDist = CGameData.gtThema1State.nFogMinDistance;
            m_nT1FogMakePer = CGameData.gtThema1State.nFogMakePer;
            m_nT1FogAlpha = CGameData.gtThema1State.nFogAlpha;

            // When min and max are equal, no range is drawn and the countdown starts at 0, so the
            // first update with a positive speed already tries a spawn.
            if (m_nT1MaxDist - m_nT1MinDist != 0) {
                m_nT1NowDist = m_nT1MinDist + SunUtil.Random(m_nT1MaxDist - m_nT1MinDist);
            } else {
                m_nT1NowDist = 0;
            }
        } else if (m_nGameType == App_Header.E_GOFF_TIMEATTACT) {
            CDefine.gnScrollMinSpeed = CGameData.gtTimeMode.nMinSpeed;
            CDefine.gfMinGravity = CGameData.gtTimeMode.fMinGravity;

            CDefine.gnScrollMaxSpeed = CGameData.gtTimeMode.nMaxSpeed;
            CDefine.gfMaxGravity = CGameData.gtTimeMode.fMaxGravity;

            CDefine.gnScrollSpeed = CDefine.gnScrollMinSpeed;
            CDefine.gfGravity = CDefine.gfMinGravity;
            m_nScrollSpeed = CDefine.gnScrollSpeed;

            // Time attack starts from entry 0 of each two-value range; Thema1_Updata moves the
            // values toward entry 1 as the run goes on.
            m_nT1MaxDist = CGameData.gtTimeThema1State.nFogMaxDistance[0];
            m_nT1MinDist = CGameData.gtTimeThema1State.nFogMinDistance[0];
            m_nT1FogMakePer = CGameData.gtTimeThema1State.nFogMakePer[0];
            m_nT1FogAlpha = CGameData.gtTimeThema1State.nFogAlpha[0];

            if (m_nT1MaxDist - m_nT1MinDist != 0) {
                m_nT1NowDist = m_nT1MinDist + SunUtil.Random(m_nT1MaxDist - m_nT1MinDist);
            } else {
                m_nT1NowDist = 0;
            }
        }

        m_nFrame = 0;

        // Hides every fog slot so fog from an earlier game is not drawn.
        for (int i = 0; i < 5; i++) {
            m_tT2Fog[i].Unset();
        }

        for (int i = 0; i < 10; i++) {
            tThema1DrawPt[i].Unset();
        }

    }




    /**
     * Ani데이타를    받음
     */
    public static void AniImageSetting(TAni[] pAni) {

        // Stores the caller's TAni references themselves. Themes 0 and 1 take two animations and
        // theme 2 one, so pAni needs at least that many entries.
        switch (m_Thema) {
        case 0:
            m_tAniBG[0] = pAni[0];
            m_tAniBG[1] = pAni[1];

            break;
        case 1:
            m_tAniBG[0] = pAni[0];
            m_tAniBG[1] = pAni[1];

            break;
        case 2:
            m_tAniBG[0] = pAni[0];
            break;
        }
    }




    /**
     * 이미지    세팅
     *
     * @param ptSpt :    스프라이트    배열
     * @param info :    이미지    넘버    정보
     */
    public static void ImageSetting(TSprite[] ptSpt, GImageNum[] info) {
        SIZE sz = new SIZE();
        // Theme 0 binds the first 5 image slots and themes 1 and 2 the first 10; info, and the
        // ptSpt pages it names, must cover those entries.
        switch (m_Thema) {
        case 0:

            for (int i = 0; i < 5; i++) {
                m_tImage[i].ptSpr = ptSpt[info[i].Page];
                m_tImage[i].ID = info[i].ID;
            }
            sz.cx = 720;
            sz.cy = 640;

            break;
        case 1:
            for (int i = 0; i < 10; i++) {
                m_tImage[i].ptSpr = ptSpt[info[i].Page];
                m_tImage[i].ID = info[i].ID;
            }
            sz.cx = 720;
            sz.cy = 640;

            break;
        case 2:
            for (int i = 0; i < 10; i++) {
                m_tImage[i].ptSpr = ptSpt[info[i].Page];
                m_tImage[i].ID = info[i].ID;
            }
            sz.cx = 720;
            sz.cy = 640;

            break;
        }

        // Themes 0 to 2 all use a 640-pixel height, so gnBGSizeH becomes 640 * 2 = 1280.
        CDefine.gnBGSizeH = (int) (sz.cy * m_rate);
    }




    /**
     * 배경속도    설정.
     */
    public static void SetScrollVelocity(int nVec) {
        // Changes only the speed used by the update methods; CDefine.gnScrollSpeed, set in Init,
        // is left as it was.
        m_nScrollSpeed = nVec;
    }




    /**
     * 배경속도    더하기.
     */
    public static void AddScrollVelocity(int nVec) {
        // nVec may be negative to slow the layers; every update step subtracts fractions of the
        // resulting value from the layer positions.
        m_nScrollSpeed += nVec;
    }




    /**
     * 플레이어    시작위치    얻기
     */
    public static POINT GetCharaterStartPosition() {

        // Rewrites and returns the same static POINT on each call, so changes a caller makes to it
        // last only until the next call; Thema1_Updata reads its y to place fog.
        CharaterStartPosition.x = 24000;
        CharaterStartPosition.y = 122000;

        return CharaterStartPosition;
    }




    /**
     * 뒤쪽    배경    Updata
     */
    public static void Updata(boolean bDieStop) {
        // 멈춤    상태면    뒷쪽배경    업데이트    안함.
        if (!bDieStop) {
            // When bDieStop is true, neither the layers nor m_nFrame advance.
            switch (m_Thema) {
            case 0:
                Thema1_Updata();
                break;
            case 1:
                Thema2_Updata();
                break;
            case 2:
                Thema3_Updata();
                break;
            }
            m_nFrame++;
            if (m_nFrame > 128000) {
                m_nFrame = 0;
            }
        }

    }




    /**
     * Thema1의    뒤쪽    배경.
     */
    public static void Thema1_Updata() {
        // 뒷쪽    배경    포지션    업데이트.
        {

            // The main layer moves at full speed. Once its right edge is left of 0 it moves right
            // by one width, 144000 units, which keeps the value small without changing where the
            // repeating tiles appear.
            Thema1_Updata_sz.cx = 720;
            Thema1_Updata_sz.cy = 640;

            tDrawPostion[0].x -= (m_nScrollSpeed);
            float fRight = tDrawPostion[0].x + Thema1_Updata_sz.cx * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[0].x += Thema1_Updata_sz.cx * 100f * m_rate;
            }

            Thema1_Updata_sz.cx = 720;
            Thema1_Updata_sz.cy = 633;

            // Half speed for parallax; the integer division drops an odd unit, e.g. 801 / 2 = 400.
            tDrawPostion[1].x -= (m_nScrollSpeed / 2);
            fRight = tDrawPostion[1].x + Thema1_Updata_sz.cx * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[1].x += Thema1_Updata_sz.cx * 100f * m_rate;
            }

            // Layer 2 is pinned at 0 on every frame.
            tDrawPostion[2].x = 0;

            Thema1_Updata_sz.cx = 600;
            Thema1_Updata_sz.cy = 640;

            // The title layer moves at double speed and wraps only when it is half a width past
            // the left edge, x < -180000. It then jumps 240000 units right and rolls a new title
            // variant.
            tDrawPostion[3].x -= (m_nScrollSpeed * 4 / 2);
            fRight = tDrawPostion[3].x + Thema1_Updata_sz.cx * 100f * m_rate;
            if (fRight < -(Thema1_Updata_sz.cx * 100f * m_rate / 2f)) {
                tDrawPostion[3].x += Thema1_Updata_sz.cx * 100f * m_rate * 2f;

                out_imgIdx = SunUtil.Random(2);

            }

        }

        // 안개    생성    및    위치    업데이트
        {
            int nT1FogSPer = m_nT1FogMakePer;
            int nT1FogAh = m_nT1FogAlpha;
            // Distance left until the next fog attempt.
            m_nT1NowDist -= m_nScrollSpeed;
            if (m_nT1NowDist < 0) {

                switch (m_nGameType) {
                case App_Header.E_GOFF_STATEOFF:
                    nT1FogSPer = m_nT1FogMakePer;
                    nT1FogAh = m_nT1FogAlpha;
                    break;
                }
            }

            // One roll per expiry, winning when SunUtil.Random(10000) is below the chance. The
            // first free slot gets the fog, and with all five slots busy none is made.
            if (m_nT1NowDist < 0 && (SunUtil.Random(10000) < nT1FogSPer)) {

                for (int i = 0; i < 5; i++) {
                    if (m_tT2Fog[i].Dr == false) {
                        // New fog starts at the right screen edge in world units, 85 plus a
                        // SunUtil.Random(230) roll pixels (times 100 * m_rate) above the start
                        // height of 122000.
                        m_tT2Fog[i].pt.x = (int) (CDefine.gnScreenSize_W * 100f * m_rate);
                        m_tT2Fog[i].pt.y = (int) (GetCharaterStartPosition().y - ((85 + SunUtil.Random(230)) * 100f * m_rate));
                        m_tT2Fog[i].Ah = nT1FogAh;
                        m_tT2Fog[i].Dr = true;
                        break;
                    }
                }
            }

            // The countdown is reset whether or not fog was made, so each expiry gives exactly one
            // spawn attempt.
            if (m_nT1NowDist < 0) {
                switch (m_nGameType) {
                case App_Header.E_GOFF_TIMEATTACT:
                    // Each value is interpolated from entry 0 toward entry 1 by m_nNowDistance /
                    // m_nTimeDistance, which needs a nonzero m_nTimeDistance; e.g. 1000 and 3000
                    // at 50 of 100 give 1000 + 2001 * 50 / 100 = 2000 in integer math.
                    m_nT1MaxDist = CGameData.gtTimeThema1State.nFogMaxDistance[0] + (CGameData.gtTimeThema1State.nFogMaxDistance[1] - CGameData.gtTimeThema1State.nFogMaxDistance[0] + 1)
                            * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                    m_nT1MinDist = CGameData.gtTimeThema1State.nFogMinDistance[0] + (CGameData.gtTimeThema1State.nFogMinDistance[1] - CGameData.gtTimeThema1State.nFogMinDistance[0] + 1)
                            * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                    m_nT1FogMakePer = CGameData.gtTimeThema1State.nFogMakePer[0] + (CGameData.gtTimeThema1State.nFogMakePer[1] - CGameData.gtTimeThema1State.nFogMakePer[0] + 1)
                            * CDefine.m_nNowDistance / CDefine.m_nTimeDistance;
                    m_nT1FogAlpha = CGameData.gtTimeThema1State.nFogAlpha[0] + (CGameData.gtTimeThema1State.nFogAlpha[1] - CGameData.gtTimeThema1State.nFogAlpha[0] + 1) * CDefine.m_nNowDistance
                            / CDefine.m_nTimeDistance;

                    if (m_nT1MaxDist - m_nT1MinDist != 0) {
                        m_nT1NowDist = m_nT1MinDist + SunUtil.Random(m_nT1MaxDist - m_nT1MinDist);
                    } else {
                        m_nT1NowDist = 0;
                    }
                    break;

                // Stage mode keeps the values from Init and only draws a new distance.
                case App_Header.E_GOFF_STATEOFF:
                    if (m_nT1MaxDist - m_nT1MinDist > 0) {
                        m_nT1NowDist = m_nT1MinDist + SunUtil.Random(m_nT1MaxDist - m_nT1MinDist);
                    } else {
                        m_nT1NowDist = 0;
                    }
                    break;
                }
            }

            // Active fog drifts at full scroll speed and is freed once x + 96000 (480 pixels
            // scaled) is below 0.
            for (int i = 0; i < 5; i++) {
                if (m_tT2Fog[i].Dr == true) {
                    m_tT2Fog[i].pt.x -= m_nScrollSpeed;
                    if (m_tT2Fog[i].pt.x + 48000f * m_rate < 0) {
                        m_tT2Fog[i].Dr = false;
                    }
                }
            }
        }




    }




    /**
     * Thema2의    뒤쪽    배경.
     */
    public static void Thema2_Updata() {

        // 뒷쪽    배경    포지션    업데이트.
        {

            // Front layer 0 moves at full speed and wraps by 720 scaled pixels, like the other
            // tiled layers here.
            Thema2_Updata_sz.cx = 720;

            tDrawPostion[0].x -= m_nScrollSpeed * 8 / 8;
            float fRight = tDrawPostion[0].x + Thema2_Updata_sz.cx * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[0].x += Thema2_Updata_sz.cx * 100f * m_rate;
            }

            Thema2_Updata_sz.cx = 600;
            // Layer 7 moves at 14/8 speed; f_addpos is 600 * 100 * 2 = 120000 units.
            tDrawPostion[7].x -= m_nScrollSpeed * 14 / 8;
            float f_addpos = Thema2_Updata_sz.cx * 100f * m_rate;
            float fRight2 = tDrawPostion[7].x + 3f * f_addpos / 2f;
            Thema2_Updata_sz0.cx = 455;
            Thema2_Updata_sz0.cy = 550;
            // Inside (-60000, 180000), a span of 2 * f_addpos, the arc runs: y drops by speed
            // while speed falls by sub, so the layer rises for time frames. It then descends as
            // speed turns negative, since the span lasts 2 * time frames, and rot goes from 15.6
            // to about -85.2.
            if (tDrawPostion[7].x > -(f_addpos / 2.0f) && tDrawPostion[7].x < 3f * f_addpos / 2) {
                tDrawPostion[7].y -= m_tT2fontbg.speed;
                m_tT2fontbg.speed -= m_tT2fontbg.sub;
                m_tT2fontbg.rot = 15.6f - ((50.4f) * m_tT2fontbg.nFrame / m_tT2fontbg.time);

                m_tT2fontbg.nFrame++;
            }

            // Past x < -180000 the layer jumps 4 * 120000 = 480000 units right, and the arc is
            // recomputed from the current speed, so a faster scroll gives a shorter arc of the
            // same height.
            if (fRight2 < 0) {
                tDrawPostion[7].x += 4f * f_addpos;
                tDrawPostion[7].y = 0;
                float time = f_addpos / (m_nScrollSpeed * 14 / 8);
                m_tT2fontbg.speed = (2 * (Thema2_Updata_sz0.cy * 100f * m_rate)) / time;
                m_tT2fontbg.sub = m_tT2fontbg.speed / time;
                m_tT2fontbg.nFrame = 0;
                // During play, a wave sound starts with a 4500 in 10000 chance; its id is
                // _ESOUND_Wave001 plus a SunUtil.Random(4) roll.
                if (CDefine.gnNowFloor == App_Header.E_MOFF_GAME && (SunUtil.Random(10000) < 4500)) {
                    SunUtil.SoundPlay(SunUtil.Random(4) + CDefine._ESOUND_Wave001, false);
                }
                m_tT2fontbg.time = time;
            }

            Thema2_Updata_sz.cx = 720;

            tDrawPostion[1].x -= m_nScrollSpeed * 6 / 8;
            fRight = tDrawPostion[1].x + Thema2_Updata_sz.cx * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[1].x += Thema2_Updata_sz.cx * 100f * m_rate;
            }

            Thema2_Updata_sz.cx = 640;

            // The platform layers move at 6/24, 9/24 and 12/24 of the speed, multiplying before
            // dividing; e.g. speed 100 gives 25, 37 and 50 units.
            tDrawPostion[2].x -= m_nScrollSpeed * 6 / 24;
            // A platform wraps once x + 42600 (213 pixels scaled) is below 0 and moves 640 * 5 / 3
            // = 1066 pixels right, 213200 units, with the integer division done before scaling.
            fRight = tDrawPostion[2].x + (Thema2_Updata_sz.cx * 1 / 3) * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[2].x += (Thema2_Updata_sz.cx * 5 / 3) * 100f * m_rate;
                // Each new type depends on the layer before it in the cycle 2, 0, 1, so
                // neighbouring platforms differ when SunUtil.Random(2) gives 0 or 1.
                m_nThema2_Landoff[0] = (m_nThema2_Landoff[2] + SunUtil.Random(2) + 1) % 3;
            }

            tDrawPostion[3].x -= m_nScrollSpeed * 9 / 24;
            fRight = tDrawPostion[3].x + (Thema2_Updata_sz.cx * 1 / 3) * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[3].x += (Thema2_Updata_sz.cx * 5 / 3) * 100f * m_rate;
                m_nThema2_Landoff[1] = (m_nThema2_Landoff[0] + SunUtil.Random(2) + 1) % 3;
            }

            tDrawPostion[4].x -= m_nScrollSpeed * 12 / 24;
            fRight = tDrawPostion[4].x + (Thema2_Updata_sz.cx * 1 / 3) * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[4].x += (Thema2_Updata_sz.cx * 5 / 3) * 100f * m_rate;
                m_nThema2_Landoff[2] = (m_nThema2_Landoff[1] + SunUtil.Random(2) + 1) % 3;
            }

            Thema2_Updata_sz.cx = 720;

            // The slowest layers move 1/13 and 1/10 of the speed in integer steps, so speeds below
            // 13 and 10 leave them still.
            tDrawPostion[5].x -= (m_nScrollSpeed) * 1 / 13;
            fRight = tDrawPostion[5].x + Thema2_Updata_sz.cx * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[5].x += Thema2_Updata_sz.cx * 100f * m_rate;
            }

            Thema2_Updata_sz.cx = 720;

            tDrawPostion[6].x -= (m_nScrollSpeed) * 1 / 10;
            fRight = tDrawPostion[6].x + Thema2_Updata_sz.cx * 100f * m_rate;
            if (fRight < 0) {
                tDrawPostion[6].x += Thema2_Updata_sz.cx * 100f * m_rate;
            }

        }
    }




    /**
     * Thema3의    뒤쪽    배경.
     */
    public static void Thema3_Updata() {

        // 뒷쪽    배경    포지션    업데이트.
        {

            Thema3_Updata_sz.cx = 370;
            Thema3_Updata_sz.cy = 370;

            // The back layer moves at 20 percent of the speed and wraps by 370 scaled pixels,
            // 74000 units.
            tDrawPostion[0].x -= (m_nScrollSpeed) * 20 / 100;
            float fRight = tDrawPostion[0].x + Thema3_Updata_sz.cx * 100f * m_rate;
            if (fRight < 0)
                tDrawPostion[0].x += Thema3_Updata_sz.cx * 100f * m_rate;

            {
                float cx[] = new float[] { 0.35f, 0.80f };
                float addx[] = new float[] { 800, 1200 };

                // j = 0 moves layers 1 and 2 at 0.35 speed with 800-pixel frames, and j = 1 moves
                // layers 3 and 4 at 0.80 speed with 1200-pixel frames. Each wraps half a frame
                // past 0 by two frames, e.g. 320000 units for 800.
                for (int j = 0; j < 2; j++) {
                    for (int i = 0; i < 2; i++) {
                        int Idx = (j * 2) + i + 1;
                        Thema3_Updata_sz.cx = (int) addx[j];
                        Thema3_Updata_sz.cy = 640;
                        // The compound assignment casts the float result back to int, truncating
                        // toward zero, so a step can differ by one unit from speed * cx[j].
                        tDrawPostion[Idx].x -= m_nScrollSpeed * cx[j];
                        fRight = (tDrawPostion[Idx].x + (Thema3_Updata_sz.cx * 1 / 2) * 100f * m_rate);
                        if (fRight < 0) {
                            tDrawPostion[Idx].x += (Thema3_Updata_sz.cx * 4 / 2) * 100f * m_rate;
                        }
                    }
                }
            }

            Thema3_Updata_sz.cx = 600;
            Thema3_Updata_sz.cy = 640;

            // The foreground moves at 120/100 speed with the same half-width-past-edge wrap as the
            // theme 0 title, and re-rolls its variant and its height of 30400 or 70200 units.
            tDrawPostion[6].x -= (m_nScrollSpeed) * 120 / 100;
            fRight = tDrawPostion[6].x + Thema3_Updata_sz.cx * 100f * m_rate;
            if (fRight < -(Thema3_Updata_sz.cx * 100f * m_rate / 2f)) {
                tDrawPostion[6].x += Thema3_Updata_sz.cx * 100f * m_rate * 2f;
                out_imgIdx = SunUtil.Random(2);
                switch (out_imgIdx) {
                case 0:
                    tDrawPostion[6].y = (int) (15200f * m_rate);
                    break;
                case 1:
                    tDrawPostion[6].y = (int) (35100f * m_rate);
                    break;
                }
            }

        }
    }




    /**
     * 뒤쪽    배경    출력.
     */

    public static void Draw0(POINT[] ptScreenPt, POINT ptChaViewPoint, float rate) {

        // ptScreenPt holds one camera offset per depth group; each theme's draw method picks the
        // index to subtract for each layer.
        switch (m_Thema) {
        case 0:
            Thema1_Draw0(ptScreenPt, rate);
            break;
        case 1:
            Thema2_Draw0(ptScreenPt, ptChaViewPoint, rate);
            break;
        case 2:
            Thema3_Draw0(ptScreenPt, rate);
            break;
        }
    }




    /**
     * 앞쪽    배경    출력.
     */
    public static void Draw1(POINT[] ptScreenPt, float rate) {

        // Same theme dispatch as Draw0, but the front layers need no view point.
        switch (m_Thema) {
        case 0:
            Thema1_Draw1(ptScreenPt, rate);
            break;
        case 1:
            Thema2_Draw1(ptScreenPt, rate);
            break;
        case 2:
            Thema3_Draw1(ptScreenPt, rate);
            break;
        }
    }




    /**
     * 뒤쪽    배경    출력.
     */
    public static void Thema1_Draw0(POINT[] ptScreenPt, float rate) {
        POINT pt = new POINT();
        // inrate sizes each drawn tile, while positions are only divided by 100 and scaled by
        // rate, because m_rate is already inside the stored units.
        float inrate = rate * m_rate;
        SIZE sz = new SIZE();

        // SKY    배경    출력
        SunUtil.GImageDraw(m_tImage[_BG_IMG_T1_NUM04], -45, 0, TSystem.RGBAToColor(255, 255, 255, 255), 1f, 0f, 0);

        //뒷쪽    배경    출력
        {
            sz.cx = 720;
            sz.cy = 637;

            pt.x = (int) ((tDrawPostion[1].x - ptScreenPt[1].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[1].y - ptScreenPt[1].y) / 100f + 7f) * rate);

            // Java's % keeps the sign of pt.x, so subtracting one tile width starts left of the
            // screen and three tiles reach past it; e.g. with inrate 2 a tile is 1440, and pt.x =
            // -500 starts tiles at -1940, -500 and 940.
            pt.x %= (int) (sz.cx * (inrate));
            pt.x = (int) (pt.x - sz.cx * (inrate));

            for (int i = 0; i < 3; i++) {
                m_tAniBG[1].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 0, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

        // 메인 배경 출력
        {
            sz.cx = 720;
            sz.cy = 640;

            pt.x = (int) ((tDrawPostion[0].x - ptScreenPt[0].x) / 100f * rate);
            pt.y = (int) ((tDrawPostion[0].y - ptScreenPt[0].y) / 100f * (rate));

            pt.x %= (int) (sz.cx * (inrate));
            pt.x = (int) (pt.x - sz.cx * (inrate));

            for (int i = 0; i < 3; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 0, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

    }




    /**
     * 앞쪽    배경    출력.
     */
    public static void Thema1_Draw1(POINT[] ptScreenPt, float rate) {
        POINT pt = new POINT();
        float inrate = rate * m_rate;

        // 안개 출력.
        {
            // Fog x skips the camera offset because it was spawned at the screen width in world
            // units; only its y follows the camera.
            for (int i = 0; i < 5; i++) {
                if (m_tT2Fog[i].Dr == true) {
                    pt.x = (int) (m_tT2Fog[i].pt.x / 100f * rate);
                    pt.y = (int) ((m_tT2Fog[i].pt.y - ptScreenPt[0].y) / 100f * (rate));
                    // Frame 2 of the second animation, with the slot's Ah as the alpha.
                    m_tAniBG[1].PutFrame(pt.x, pt.y, 2, 0, TSystem.RGBAToColor(255, 255, 255, m_tT2Fog[i].Ah), inrate, 0);
                }
            }
        }

        // GameTitle 출력.
        {

            pt.x = (int) ((tDrawPostion[3].x - ptScreenPt[0].x) / 100f * rate);
            pt.y = (int) ((tDrawPostion[3].y - ptScreenPt[0].y) / 100f * rate);

            // out_imgIdx picks the animation and x offset of the title, 330 or 261 pixels before
            // scaling.
            if (out_imgIdx == 0) {
                m_tAniBG[0].PutFrame((pt.x + 330f * (inrate)), pt.y, 1, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            } else {
                m_tAniBG[1].PutFrame((pt.x + 261f * (inrate)), pt.y, 1, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

    }




    /**
     * 뒤쪽    배경    출력.
     */
    public static void Thema2_Draw0(POINT[] ptScreenPt, POINT ptChaViewPoint, float rate) {
        POINT pt = new POINT();
        float inrate = rate * m_rate;
        SIZE sz = new SIZE();

        int nLand_h = 0;

        // SKY    배경    출력
        pt.x = (int) (ptChaViewPoint.x - ptChaViewPoint.x * (inrate));
        pt.y = (int) (ptChaViewPoint.y - ptChaViewPoint.y * (inrate));
        SunUtil.GImageDraw(m_tImage[_BG_IMG_T2_NUM00], pt.x - 45, pt.y, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0f, 0);

        //뒷쪽    배경    출력
        {
            // Far layer 5 tiles every 719 scaled pixels, ignores the camera and sits 128 pixels
            // down.
            sz.cx = 720 - 1;

            pt.x = (int) (tDrawPostion[5].x / 100f * rate);
            pt.y = (int) ((tDrawPostion[5].y / 100f + 128) * rate);

            pt.x %= (int) (sz.cx * (inrate));
            pt.x = (int) (pt.x - sz.cx * (inrate));

            for (int i = 0; i < 3; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 2, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

        //중간    배경    출력
        {
            sz = SunUtil.GetGImageSize(m_tImage[_BG_IMG_T2_NUM01]);
            // Anchored horizontally to the view point like the sky; it follows only the camera y
            // of group 1.
            pt.x = (int) (ptChaViewPoint.x - ptChaViewPoint.x * (inrate));
            pt.y = (int) ((-ptScreenPt[1].y / 100f + 814f) * (rate));
            m_tAniBG[0].PutFrame(pt.x, pt.y, 0, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

        }

        // 하단    배경    출력.
        {
            sz.cx = 720;

            // Uses the layer 6 height set in Init from out_imgIdx.
            pt.x = (int) ((tDrawPostion[6].x - ptScreenPt[2].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[6].y - ptScreenPt[2].y) / 100f + 1032f) * (rate));

            pt.x %= (int) (sz.cx * (inrate));
            pt.x = (int) (pt.x - sz.cx * (inrate));

            for (int i = 0; i < 3; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 1, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

        // 플랫폼 출력
        {

            // Each platform's type gives its frame (3 to 5) and an extra drop of 0, 422 or 220
            // pixels below 562; it is centred on its x with the width GetGImageSize returns for
            // that image.
            for (int i = 0; i < 3; i++) {

                int img_id = 0;

                switch (m_nThema2_Landoff[i]) {
                case 0:
                    sz.cx = 224;
                    img_id = 3;
                    nLand_h = 0;
                    break;
                case 1:
                    sz.cx = 214;
                    img_id = 4;
                    nLand_h = 422;
                    break;
                case 2:
                    sz.cx = 120;
                    img_id = 5;
                    nLand_h = 220;
                    break;

                }
                sz = SunUtil.GetGImageSize(m_tImage[img_id]);

                pt.x = (int) ((tDrawPostion[i + 2].x - ptScreenPt[3].x) / 100f * rate);
                pt.y = (int) (((tDrawPostion[i + 2].y - ptScreenPt[3].y) / 100f + 562f + nLand_h) * (rate));

                m_tAniBG[0].PutFrame(pt.x - sz.cx * (inrate) / 2f, pt.y, img_id, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

        // 앞    배경    출력
        {
            sz.cx = 720;

            // Near layer 1, drawn with frame 3 of the second animation.
            pt.x = (int) ((tDrawPostion[1].x - ptScreenPt[4].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[1].y - ptScreenPt[4].y) / 100f + 1116f) * (rate));

            pt.x %= (int) (sz.cx * (inrate));
            pt.x = (int) (pt.x - sz.cx * (inrate));

            for (int i = 0; i < 3; i++) {
                m_tAniBG[1].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 3, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }
    }




    /**
     * 앞쪽    배경    출력.
     */
    public static void Thema2_Draw1(POINT[] ptScreenPt, float rate) {
        float inrate = rate * m_rate;
        SIZE sz = new SIZE();
        POINT pt = new POINT();

        // front    배경    출력.
        {
            sz.cx = 720;

            // Front layer 0, 1088 pixels down.
            pt.x = (int) ((tDrawPostion[0].x - ptScreenPt[0].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[0].y - ptScreenPt[0].y) / 100f + 1088f) * (rate));

            pt.x %= (int) (sz.cx * (inrate));
            pt.x = (int) (pt.x - sz.cx * (inrate));

            for (int i = 0; i < 3; i++) {
                m_tAniBG[1].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 0, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

        // Fonts    배경    출력
        {

            sz.cx = 455;

            // With sz.cx = 455 the fixed x terms add up to -227 - 140 + 455 = +88 pixels, since
            // 455 / 2 is integer division.
            pt.x = (int) (((-ptScreenPt[0].x + tDrawPostion[7].x) / 100f - (sz.cx / 2) - 140f + 455f) * (rate));
            pt.y = (int) (((-ptScreenPt[0].y + tDrawPostion[7].y) / 100f + 1580f + 550f) * (rate));

            // Drawn at alpha 150, rotated by the angle that Thema2_Updata advances along the arc.
            m_tAniBG[1].PutFrame2X(pt.x, pt.y, 5, 0, TSystem.RGBAToColor(255, 255, 255, 150), inrate, m_tT2fontbg.rot, 0, true);
        }

    }




    /**
     * 뒤쪽    배경    출력.
     */
    public static void Thema3_Draw0(POINT[] ptScreenPt, float rate) {
        POINT pt = new POINT();

        float inrate = rate * m_rate;
        SIZE sz = new SIZE();

        // 뒷쪽    배경    출력
        {
            sz.cx = 370;
            sz.cy = 637;

            // Five copies start two widths left, because % leaves pt.x anywhere in (-w, w) and the
            // row must still cover the screen.
            pt.x = (int) ((tDrawPostion[0].x - ptScreenPt[1].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[0].y - ptScreenPt[1].y) / 100f + 542f) * (rate));

            pt.x %= (int) (sz.cx * (inrate));
            pt.x = (int) (pt.x - sz.cx * (inrate) * 2f);

            for (int i = 0; i < 5; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 0, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }
        // 건물3 출력
        {

            // Layers 1 and 2 are not reduced with %; the wrap in Thema3_Updata keeps x in range,
            // and three copies from one width left are drawn with frames 6 and 7.
            pt.x = (int) ((tDrawPostion[1].x - ptScreenPt[2].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[1].y - ptScreenPt[2].y) / 100f + 664) * (rate));
            sz.cx = 800;

            pt.x = (int) (pt.x - sz.cx * (inrate) * 1f);

            for (int i = 0; i < 3; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 6, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }
        // 건물2 출력
        {

            pt.x = (int) ((tDrawPostion[2].x - ptScreenPt[2].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[2].y - ptScreenPt[2].y) / 100f + 664) * (rate));
            sz.cx = 800;

            pt.x = (int) (pt.x - sz.cx * (inrate) * 1f);

            for (int i = 0; i < 3; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 7, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

        // 건물4 위치 계산 (출력 안함)
        {
            pt.x = (int) ((tDrawPostion[5].x - ptScreenPt[3].x) / 100f * rate);
            pt.y = (int) (((tDrawPostion[5].y - ptScreenPt[3].y) / 100f + 409) * (rate));

        }

        // 건물5,6    출력
        {
            {
                // Shifted left by half of a scaled 173 pixels, (173 * 2) / 2 = 173 before rate,
                // and tiled every 1200 pixels with frame 1; layer 4 below does the same with 138
                // and frame 2.
                pt.x = (int) (((tDrawPostion[3].x - ptScreenPt[4].x) / 100f - (173f * m_rate) / 2f) * rate);
                pt.y = (int) (((tDrawPostion[3].y - ptScreenPt[4].y) / 100f + 442) * (rate));
                sz.cx = 1200;

                pt.x = (int) (pt.x - sz.cx * (inrate) * 1f);

            }

            for (int i = 0; i < 3; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 1, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }

        {
            {
                pt.x = (int) (((tDrawPostion[4].x - ptScreenPt[4].x) / 100f - (138f * m_rate) / 2f) * rate);
                pt.y = (int) (((tDrawPostion[4].y - ptScreenPt[4].y) / 100f + 442) * (rate));

                sz.cx = 1200;

                pt.x = (int) (pt.x - sz.cx * (inrate) * 1f);
            }

            for (int i = 0; i < 3; i++) {
                m_tAniBG[0].PutFrame(pt.x + i * (sz.cx * (inrate)), pt.y, 2, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);
            }

        }

    }




    /**
     * 앞쪽    배경    출력.
     */
    public static void Thema3_Draw1(POINT[] ptScreenPt, float rate) {
        POINT pt = new POINT();

        float inrate = rate * m_rate;
        SIZE sz = new SIZE();

        // 전경 출력.
        {
            sz.cx = 720;

            // One foreground frame, 5 or 8 chosen by out_imgIdx, offset 330 or 261 pixels as in
            // Thema1_Draw1.
            pt.x = (int) ((tDrawPostion[6].x - ptScreenPt[0].x) / 100f * rate);
            pt.y = (int) ((tDrawPostion[6].y - ptScreenPt[0].y) / 100f * rate);

            if (out_imgIdx == 0) {
                m_tAniBG[0].PutFrame((pt.x + 330f * (inrate)), pt.y, 5, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            } else {
                m_tAniBG[0].PutFrame((pt.x + 261f * (inrate)), pt.y, 8, 0, TSystem.RGBAToColor(255, 255, 255, 255), inrate, 0);

            }

        }
    }

}

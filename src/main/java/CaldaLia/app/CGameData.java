/*
 * Loads game tuning numbers from two packed raw resources into shared static objects. SetStageData
 * fills the stage-mode objects for one stage, and SetTimeAttackData fills the time-attack objects
 * with whole value lists. Both read a resource into a 30000-byte buffer, skip a two-byte header,
 * then walk a chain of length-prefixed text records through GetDataLoad until a record whose type
 * byte is a newline. A record that spells a key name selects the target, and each later record is
 * a decimal value for that key, numbered by its position. The targets are static and only
 * overwritten, so any field the file never reaches keeps what an earlier call or its initialiser
 * left there.
 */
package CaldaLia.app;

import engine.app.TDraw;
import engine.app.TSystem;

import java.io.IOException;
import java.io.InputStream;

public class CGameData 
{
	/**
	 * Both parsers start with this code as the current key, and neither switch has a case for it.
	 * Values read before the first recognised key, or after an E_DATA_DUMY key record, are counted
	 * but otherwise dropped.
	 */
	public static final int E_DATA_DUMY						= 0;
	/**
	 * The values after E_STAGE_NUM and E_THEMA_NUM go to the plain statics gnStageStartNum and
	 * gnStartThema. Each value overwrites the previous one, so the last value in the file wins.
	 */
	public static final int E_STAGE_NUM						= 1;
	public static final int E_THEMA_NUM						= 2;
	/**
	 * E_1GOLDTOPOINT writes a single scalar regardless of the stage group, so only its last value
	 * survives.
	 */
	public static final int E_1GOLDTOPOINT					= 3;
	/**
	 * In SetStageData, codes 4 to 57 take one value per stage group, apart from 9 to 12 and 18.
	 * Codes 9 to 12 keep full lists, and code 18 keeps only its last value.
	 */
	public static final int E_STAGE_POINT					= 4;
	public static final int E_STAGE_MIN_GRAVITY				= 5;
	public static final int E_STAGE_MAX_GRAVITY				= 6;
	public static final int E_STAGE_MIN_SPEED				= 7;
	public static final int E_STAGE_MAX_SPEED				= 8;
	/**
	 * Codes 9 to 12 are the only stage keys whose values are all kept. Each value lands in its own
	 * column of one nTouchRange row, whatever the stage.
	 */
	public static final int E_STAGE_RAGE_WOW				= 9;
	public static final int E_STAGE_RAGE_GRAT				= 10;
	public static final int E_STAGE_RAGE_GOOD				= 11;
	public static final int E_STAGE_RAGE_BAD				= 12;
	public static final int E_STAGE_SPEED_ADD_WOW			= 13;
	public static final int E_STAGE_SPEED_ADD_GREAT			= 14;
	public static final int E_STAGE_SPEED_ADD_GOOD			= 15;
	public static final int E_STAGE_SPEED_ADD_BAD			= 16;
	public static final int E_STAGE_SPEED_ADD_OOPS			= 17;
	/**
	 * E_STAGE_GRAVITY_RATE_ADD has no group selection, so a list under it leaves only its last
	 * entry in gtChangeMode.nGravityAddPer.
	 */
	public static final int E_STAGE_GRAVITY_RATE_ADD	    = 18;
	public static final int E_STAGE_SPEED_FIRE_WOW			= 19;
	public static final int E_STAGE_SPEED_FIRE_GREAT		= 20;
	public static final int E_STAGE_SPEED_FIRE_GOOD			= 21;
	public static final int E_STAGE_SPEED_FIRE_BAD			= 22;
	public static final int E_STAGE_SPEED_FIRE_OOPS			= 23;
	public static final int E_STAGE_SHOTDIST_FOOT_RATE		= 24;
	public static final int E_TH1_FOG_SHOTDIST				= 25;
	public static final int E_TH1_FOG_LONGDIST				= 26;
	public static final int E_TH1_FOG_MAKERATE				= 27;
	public static final int E_TH1_FOG_ALPHA					= 28;
	public static final int E_STAGE_TH1_MINJUMP				= 29;
	public static final int E_STAGE_TH1_MAXJUMP				= 30;
	public static final int E_STAGE_TH1_MAXHIGHT			= 31;
	public static final int E_STAGE_TH1_FIRSTHIGHT			= 32;
	public static final int E_STAGE_TH1_HIGHTRATE			= 33;
	public static final int E_STAGE_TH1_SIZEMINRATE			= 34;
	public static final int E_STAGE_TH1_SECFOOT_MAKE		= 35;
	public static final int E_STAGE_TH2_MINJUMP				= 36;
	public static final int E_STAGE_TH2_MAXJUMP				= 37;
	public static final int E_STAGE_TH2_MAXHIGHT			= 38;
	public static final int E_STAGE_TH2_FIRSTHIGHT			= 39;
	public static final int E_STAGE_TH2_HIGHTRATE			= 40;
	public static final int E_STAGE_TH2_UPWAVE_RATE			= 41;
	public static final int E_STAGE_TH2_UPWAVE_SPD			= 42;
	public static final int E_STAGE_TH2_DWWAVE_RATE			= 43;
	public static final int E_STAGE_TH2_DWWAVE_SPD			= 44;
	public static final int E_STAGE_TH2_TPWAVE_SPD			= 45;
	/**
	 * Codes 58 to 62 feed gtTotalMode scalars that are the same for every stage; with several
	 * values, the last one wins.
	 */
	public static final int E_STAGE_TH2_DUMYWAVE_RATE		= 46;
	public static final int E_STAGE_TH2_DUMYWAVE_CNT		= 47;
	public static final int E_STAGE_TH2_SECFOOT_MAKE		= 48;
	public static final int E_STAGE_TH3_LIGHT_MIN			= 49;
	public static final int E_STAGE_TH3_MINJUMP				= 50;
	public static final int E_STAGE_TH3_MAXJUMP				= 51;
	public static final int E_STAGE_TH3_MAXHIGHT			= 52;
	public static final int E_STAGE_TH3_FIRSTHIGHT			= 53;
	public static final int E_STAGE_TH3_HIGHTRATE			= 54;
	public static final int E_STAGE_TH3_UPWAVE_RATE			= 55;
	public static final int E_STAGE_TH3_WAVE_SPD			= 56;
	public static final int E_STAGE_TH3_SECFOOT_MAKE		= 57;
	public static final int E_FIRE_MOVE_RATE				= 58;
	public static final int E_FIRE_START_POSITION			= 59;
	public static final int E_FIRE_MOVE_SPD					= 60;
	public static final int E_EVENT_DELAY_TIME 				= 61;
	public static final int E_EVENT_1GOLD_TO_POINT			= 62;
	/**
	 * This sizes the per-key counter arrays in both parsers, so it must stay above every key code
	 * either switch uses. A new stage key at 63 or higher would index past nIdx0 and nIdx1 unless
	 * this count grows too.
	 */
	public static final int E_DATA_CNT						= 63;
	
	//타임어택용
	public static final int E_TIME_MAXDISTANCE				= 1;
	/**
	 * The time-attack codes reuse the numbers 1 to 49 that the stage codes also use. They are
	 * compared only inside SetTimeAttackData's switch, so the two sets never meet in one switch.
	 */
	public static final int E_TIME_MIN_GRAVITY				= 2;
	public static final int E_TIME_MAX_GRAVITY				= 3;
	public static final int E_TIME_MIN_SPEED				= 4;
	public static final int E_TIME_MAX_SPEED				= 5;
	public static final int E_TIME_RAGE_WOW					= 6;
	public static final int E_TIME_RAGE_GRAT				= 7;
	public static final int E_TIME_RAGE_GOOD				= 8;
	public static final int E_TIME_RAGE_BAD					= 9;
	public static final int E_TIME_SPEED_ADD_WOW			= 10;
	public static final int E_TIME_SPEED_ADD_GREAT			= 11;
	public static final int E_TIME_SPEED_ADD_GOOD			= 12;
	public static final int E_TIME_SPEED_ADD_BAD			= 13;
	public static final int E_TIME_SPEED_ADD_OOPS			= 14;
	public static final int E_TIME_GRAVITY_RATE_ADD			= 15;
	public static final int E_TIME_SHOTDIST_FOOT_RATE		= 16;
	public static final int E_TIME_TH1_FOG_SHOTDIST			= 17;
	public static final int E_TIME_TH1_FOG_LONGDIST			= 18;
	public static final int E_TIME_TH1_FOG_MAKERATE			= 19;
	public static final int E_TIME_TH1_FOG_ALPHA			= 20;
	public static final int E_TIME_TH1_MINJUMP				= 21;
	public static final int E_TIME_TH1_MAXJUMP				= 22;
	public static final int E_TIME_TH1_MAXHIGHT				= 23;
	public static final int E_TIME_TH1_FIRSTHIGHT			= 24;
	public static final int E_TIME_TH1_HIGHTRATE			= 25;
	public static final int E_TIME_TH1_SIZEMINRATE			= 26;
	public static final int E_TIME_TH1_SECFOOT_MAKE			= 27;
	public static final int E_TIME_TH2_MINJUMP				= 28;
	public static final int E_TIME_TH2_MAXJUMP				= 29;
	public static final int E_TIME_TH2_MAXHIGHT				= 30;
	public static final int E_TIME_TH2_FIRSTHIGHT			= 31;
	public static final int E_TIME_TH2_HIGHTRATE			= 32;
	public static final int E_TIME_TH2_UPWAVE_RATE			= 33;
	public static final int E_TIME_TH2_UPWAVE_SPD			= 34;
	public static final int E_TIME_TH2_DWWAVE_RATE			= 35;
	public static final int E_TIME_TH2_DWWAVE_SPD			= 36;
	public static final int E_TIME_TH2_TPWAVE_SPD			= 37;
	public static final int E_TIME_TH2_DUMYWAVE_RATE		= 38;
	public static final int E_TIME_TH2_DUMYWAVE_CNT			= 39;
	public static final int E_TIME_TH2_SECFOOT_MAKE			= 40;
	public static final int E_TIME_TH3_LIGHT_MIN			= 41;
	public static final int E_TIME_TH3_MINJUMP				= 42;
	public static final int E_TIME_TH3_MAXJUMP				= 43;
	public static final int E_TIME_TH3_MAXHIGHT				= 44;
	public static final int E_TIME_TH3_FIRSTHIGHT			= 45;
	public static final int E_TIME_TH3_HIGHTRATE			= 46;
	public static final int E_TIME_TH3_UPWAVE_RATE			= 47;
	public static final int E_TIME_TH3_WAVE_SPD				= 48;
	public static final int E_TIME_TH3_SECFOOT_MAKE			= 49;
	
	public static final int TIME_MIN_V						= 0;
	public static final int TIME_MAX_V						= 1;
	public static final int TIME_CNT						= 2;
	
	/**
	 * Each parser reads its resource into a buffer of this size, so bytes past offset 30000 never
	 * reach the record walk.
	 */
	public static final int _DATAFILEBUFFERSIZE 			= (30 * 1000);
	
	/**
	 * Set by SetStageData from the value records that follow the E_THEMA_NUM key.
	 */
	public static int 			gnStartThema;

	/**
	 * Receives the E_FIRE_* and E_EVENT_* values from the stage resource; these do not depend on
	 * the stage group.
	 */
	public static TTotalMode  	gtTotalMode					 = new TTotalMode();

	/**
	 * Holds stage-mode scoring, gravity, speed and fire values for the group picked by the latest
	 * SetStageData call. Its nTouchRange is the exception and keeps every listed value.
	 */
	public static TChangeMode	gtChangeMode				 = new TChangeMode();
	/**
	 * Per-theme arrays whose slots 0, 1 and 2 receive the TH1, TH2 and TH3 keys' value for the
	 * current stage group.
	 */
	public static TThemaDefaultState gtThemaDefaultState	 = new TThemaDefaultState();
	/**
	 * gtThema1State, gtThema2State and gtThema3STate take the values only one theme uses (fog,
	 * waves, light, moving footholds), for the current stage group.
	 */
	public static TThema1State gtThema1State 				 = new TThema1State();
	public static TThema2State gtThema2State 				 = new TThema2State();
	public static TThema3State gtThema3STate 				 = new TThema3State();
	
	/**
	 * Time-attack scalars (distance, gravity, speed, speed adds, gravity rate) hold the last
	 * listed value. nTouchRange and nLengthShortFootholdMakePer instead keep each value at its
	 * list position.
	 */
	public static TTimeMode		gtTimeMode				 = new TTimeMode();

	/**
	 * Two-dimensional arrays filled by SetTimeAttackData. The first index is the theme (0 to 2)
	 * and the second is the value's position in its key's list, so whole lists are kept rather
	 * than one group's entry.
	 */
	public static TTimeThemaDefaultState gtTimeThemaDefaultState = new TTimeThemaDefaultState();
	/**
	 * The time-attack theme objects hold one array per setting, each filled in file order starting
	 * from index 0.
	 */
	public static TTimeThema1State gtTimeThema1State 		 = new TTimeThema1State();
	public static TTimeThema2State gtTimeThema2State 		 = new TTimeThema2State();
	public static TTimeThema3State gtTimeThema3STate		 = new TTimeThema3State();

	/**
	 * Set by SetStageData from the value records that follow the E_STAGE_NUM key.
	 */
	public static int 			gnStageStartNum;
	
	/**
	 * Decodes the record starting at idx: one type byte, a two-byte length read by
	 * TSystem.ByteToShort, then that many payload bytes whose last byte counts as a terminator. It
	 * fills tData with the type and the payload as chars, without the terminator. It also sets
	 * tData.idx to the whole record size, 3 plus the length, which callers add to their offset to
	 * reach the next record. Example: length 5 at idx 10 puts the type at 10, the length at 11–12,
	 * copies bytes 13–16, sets data[4] to '\n', and ends with len 4 and idx 8.
	 */
	public static void GetDataLoad(byte aDataFile[], TDT tData, int idx, int cnt)
	{
		// The start offset is kept because idx moves past the header below, while the size
		// reported in tData.idx must be measured from the record's first byte.
		int bk_idx = idx;
		
		// The callers stop their walk when this byte equals '\n' after widening. So only a type
		// byte of 10 ends the chain, whatever its payload.
		tData.cType	= aDataFile[idx++];
		tData.len	= TSystem.ByteToShort(aDataFile, idx);
		idx += 2;
		// A new 32-char array is made per record, so a payload length above 32 raises
		// ArrayIndexOutOfBoundsException inside the copy loop.
		tData.data = new char[32];
		// Each byte is cast straight to char, so ASCII text comes through unchanged. A byte above
		// 127 sign-extends to a char from 0xFF80 up and would no longer match any key name or
		// parse as a digit.
		for(int i = 0; i < tData.len; i++){
			// The last payload slot is set to '\n' rather than copied, so the terminator byte
			// stored in the file is never read.
			if(i == tData.len - 1)
				tData.data[i] = '\n';
			else
					tData.data[i] = (char)aDataFile[idx + i];
		}
		// Dropping the terminator makes len the count callers pass to new String. A stored length
		// of 0 would leave len at −1, which that String constructor rejects with an exception.
		tData.len	-= 1;
		// This works out to 3 plus the original length: (bk_idx + 3) + (length − 1) + 1 − bk_idx.
		tData.idx = idx + tData.len + 1 - bk_idx;
	}
	
	/**
	 * Parses the stage resource and, for stage nStage, copies into the static stage objects the
	 * value whose list position matches the group nStage / 3. Key records switch nType and restart
	 * the position count, and value records go through the switch below. A value token that is not
	 * a decimal integer throws NumberFormatException out of this method, which stops the load
	 * part-way. Fields set before that point keep their new values.
	 */
	public static void SetStageData(int nStage)
	{
		int idx = 0;
		TDT tData = new TDT();
		byte pBuffer[] = new byte[_DATAFILEBUFFERSIZE];
		// nIdx0 counts how often each key name appears. nIdx1 is the position of the next value
		// under each key, and it restarts at 0 whenever the key record is seen again, so a
		// repeated key overwrites its earlier list from position 0.
		int nIdx0[] = new int[E_DATA_CNT];
		int nIdx1[] = new int[E_DATA_CNT];
		// nType starts at E_DATA_DUMY, so any values before the first key record fall into the
		// switch with no matching case.
		int nType = 0, nCnt = 0;
		int	nStageGroup;

		// Resources.openRawResource throws Resources.NotFoundException if the id has no resource.
		// The stream comes from the context held in TDraw.Context.
		InputStream fp = TDraw.Context.getResources().openRawResource(R.drawable.ninjadatastage);
		try {
			// A failed read is only logged. Parsing then goes on over whatever the buffer holds.
			fp.read(pBuffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// 파일 전체 길이 로딩(사용하지 않음)
		TSystem.ByteToShort(pBuffer, idx);
		// The first record begins right after the two-byte header, at offset 2.
		idx += 2;
		
		// The first record is decoded outside the loop so the loop can test its type before the
		// body runs.
		GetDataLoad(pBuffer, tData, idx, 0);
		// The first record started at offset 2, so its size plus 2 is where the second record
		// begins. A first payload of length 12 gives a size of 15, so idx becomes 17.
		idx = (tData.idx  + 2);
		
		// 3스테이지 단위 그룹, 그룹 9 이후는 10번째 값을 그룹마다 더한다
		nStageGroup = nStage / 3;
		// The loop runs one record ahead. The body handles the record already in tData, then
		// decodes the one at idx. The closing '\n'-typed record is loaded but never handled, and
		// without one the walk continues until an index leaves the buffer.
		while(tData.cType != '\n')
		{
			// The token is the payload without its terminator and is matched against key names by
			// exact, case-sensitive equals.
			String ptoken = new String(tData.data, 0, tData.len);
			
			// Text equal to a key name only selects nType and resets that key's position. Any
			// other text counts as a value of the current key.
			if(ptoken.equals("E_DATA_DUMY"))
			{
				nType = E_DATA_DUMY;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_NUM"))
			{
				// This key and E_THEMA_NUM leave nIdx1 alone. Their cases ignore the position, so
				// only the counter keeps climbing.
				nType = E_STAGE_NUM;
			}
			else if(ptoken.equals("E_THEMA_NUM")) {
				nType = E_THEMA_NUM;
			}
			else if(ptoken.equals("E_1GOLDTOPOINT")) {
				nType = E_1GOLDTOPOINT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_POINT")) {
				nType = E_STAGE_POINT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_MIN_GRAVITY")) {
				nType = E_STAGE_MIN_GRAVITY;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_MAX_GRAVITY")) {
				nType = E_STAGE_MAX_GRAVITY;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_MIN_SPEED")) {
				nType = E_STAGE_MIN_SPEED;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_MAX_SPEED")) {
				nType = E_STAGE_MAX_SPEED;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_RAGE_WOW")) {
				nType = E_STAGE_RAGE_WOW;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_RAGE_GRAT")) {
				nType = E_STAGE_RAGE_GRAT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_RAGE_GOOD")) {
				nType = E_STAGE_RAGE_GOOD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_RAGE_BAD")) {
				nType = E_STAGE_RAGE_BAD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_ADD_WOW")) {
				nType = E_STAGE_SPEED_ADD_WOW;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_ADD_GREAT")) {
				nType = E_STAGE_SPEED_ADD_GREAT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_ADD_GOOD")) {
				nType = E_STAGE_SPEED_ADD_GOOD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_ADD_BAD")) {
				nType = E_STAGE_SPEED_ADD_BAD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_ADD_OOPS")) {
				nType = E_STAGE_SPEED_ADD_OOPS;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_GRAVITY_RATE_ADD")) {
				nType = E_STAGE_GRAVITY_RATE_ADD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_FIRE_WOW")) {
				nType = E_STAGE_SPEED_FIRE_WOW;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_FIRE_GREAT")) {
				nType = E_STAGE_SPEED_FIRE_GREAT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_FIRE_GOOD")) {
				nType = E_STAGE_SPEED_FIRE_GOOD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_FIRE_BAD")) {
				nType = E_STAGE_SPEED_FIRE_BAD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SPEED_FIRE_OOPS")) {
				nType = E_STAGE_SPEED_FIRE_OOPS;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_SHOTDIST_FOOT_RATE")) {
				nType = E_STAGE_SHOTDIST_FOOT_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TH1_FOG_SHOTDIST")) {
				nType = E_TH1_FOG_SHOTDIST;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TH1_FOG_LONGDIST")) {
				nType = E_TH1_FOG_LONGDIST;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TH1_FOG_MAKERATE")) {
				nType = E_TH1_FOG_MAKERATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TH1_FOG_ALPHA")) {
				nType = E_TH1_FOG_ALPHA;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH1_MINJUMP")) {
				nType = E_STAGE_TH1_MINJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH1_MAXJUMP")) {
				nType = E_STAGE_TH1_MAXJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH1_MAXHIGHT")) {
				nType = E_STAGE_TH1_MAXHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH1_FIRSTHIGHT")) {
				nType = E_STAGE_TH1_FIRSTHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH1_HIGHTRATE")) {
				nType = E_STAGE_TH1_HIGHTRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH1_SIZEMINRATE")) {
				nType = E_STAGE_TH1_SIZEMINRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH1_SECFOOT_MAKE")) {
				nType = E_STAGE_TH1_SECFOOT_MAKE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_MINJUMP")) {
				nType = E_STAGE_TH2_MINJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_MAXJUMP")) {
				nType = E_STAGE_TH2_MAXJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_MAXHIGHT")) {
				nType = E_STAGE_TH2_MAXHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_FIRSTHIGHT")) {
				nType = E_STAGE_TH2_FIRSTHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_HIGHTRATE")) {
				nType = E_STAGE_TH2_HIGHTRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_UPWAVE_RATE")) {
				nType = E_STAGE_TH2_UPWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_UPWAVE_SPD")) {
				nType = E_STAGE_TH2_UPWAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_DWWAVE_RATE")) {
				nType = E_STAGE_TH2_DWWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_DWWAVE_SPD")) {
				nType = E_STAGE_TH2_DWWAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_TPWAVE_SPD")) {
				nType = E_STAGE_TH2_TPWAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_DUMYWAVE_RATE")) {
				nType = E_STAGE_TH2_DUMYWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_DUMYWAVE_CNT")) {
				nType = E_STAGE_TH2_DUMYWAVE_CNT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH2_SECFOOT_MAKE")) {
				nType = E_STAGE_TH2_SECFOOT_MAKE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_LIGHT_MIN")) {
				nType = E_STAGE_TH3_LIGHT_MIN;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_MINJUMP")) {
				nType = E_STAGE_TH3_MINJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_MAXJUMP")) {
				nType = E_STAGE_TH3_MAXJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_MAXHIGHT")) {
				nType = E_STAGE_TH3_MAXHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_FIRSTHIGHT")) {
				nType = E_STAGE_TH3_FIRSTHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_HIGHTRATE")) {
				nType = E_STAGE_TH3_HIGHTRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_UPWAVE_RATE")) {
				nType = E_STAGE_TH3_UPWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_WAVE_SPD")) {
				nType = E_STAGE_TH3_WAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_STAGE_TH3_SECFOOT_MAKE")) {
				nType = E_STAGE_TH3_SECFOOT_MAKE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_FIRE_MOVE_RATE")) {
				nType = E_FIRE_MOVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_FIRE_START_POSITION")) {
				nType = E_FIRE_START_POSITION;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_FIRE_MOVE_SPD")) {
				nType = E_FIRE_MOVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_EVENT_DELAY_TIME")) {
				nType = E_EVENT_DELAY_TIME;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_EVENT_1GOLD_TO_POINT")) {
				nType = E_EVENT_1GOLD_TO_POINT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else
			{
				// Values reach Integer.parseInt here. A misspelled key name is therefore taken as
				// a value of the previous key and throws NumberFormatException, unless the current
				// key is E_DATA_DUMY.
				switch(nType)
				{
				case E_STAGE_NUM:
					// 시작 스테이지 번호 저장
					gnStageStartNum = Integer.parseInt(ptoken);
					break;
				case E_THEMA_NUM:
					// 시작 테마 번호 저장
					gnStartThema = Integer.parseInt(ptoken);
					break;
				case E_1GOLDTOPOINT:
					// 골드 1개당 점수
					gtChangeMode.n1GoldPoint = Integer.parseInt(ptoken);
					break;
				// A value is stored when its position equals the stage group; for example, stage 7
				// is group 2 and takes the third value (position 2). For groups above 9, the value
				// at position 10 is stored and then (group − 9) times it is added, giving (group −
				// 8) × value. Stage 36 is group 12, so a value of 50 becomes 50 + 3 × 50 = 200.
				case E_STAGE_POINT:
					// 클리어 점수
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nClearPoint = Integer.parseInt(ptoken);

					// Group 10 also matches the first test at position 10, so it gets 2 × value,
					// which fits the same formula. A later value at a position equal to a group
					// above 10 (position 12 for group 12) would replace the scaled result. A list
					// with too few values for the group, and no position-10 value for groups above
					// 9, leaves the field as before.
					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nClearPoint += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Uses the same group rule as E_STAGE_POINT. Stage 5 is group 1, so the second
				// listed value becomes fMinGravity.
				case E_STAGE_MIN_GRAVITY:
					// 시작 중력
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.fMinGravity = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.fMinGravity += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// With values 10, 12, 14 listed, stage 8 (group 2) gets fMaxGravity 14. Stage 3
				// (group 1) gets 12.
				case E_STAGE_MAX_GRAVITY:
					// 최대 중력
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.fMaxGravity = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.fMaxGravity += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Same group rule. A stage in group 11 with a position-10 value of 4 gets
				// nMinSpeed 4 + 2 × 4 = 12.
				case E_STAGE_MIN_SPEED:
					// 캐릭터 최초 스피드
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nMinSpeed = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nMinSpeed += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Same group rule as nMinSpeed, written into nMaxSpeed.
				case E_STAGE_MAX_SPEED:
					// 캐릭터 최대 스피드
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nMaxSpeed = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nMaxSpeed += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Every value is kept, at nTouchRange[0][position], whatever the stage. The cast
				// keeps only the low 16 bits, so a value outside −32768 to 32767 wraps. The row
				// must be at least as long as the list, or an ArrayIndexOutOfBoundsException is
				// thrown.
				case E_STAGE_RAGE_WOW:
					// 터치 판정 범위
					gtChangeMode.nTouchRange[0][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				// The GRAT, GOOD and BAD keys fill rows 1, 2 and 3 of nTouchRange the same way as
				// the WOW row.
				case E_STAGE_RAGE_GRAT:
					gtChangeMode.nTouchRange[1][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				case E_STAGE_RAGE_GOOD:
					gtChangeMode.nTouchRange[2][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				case E_STAGE_RAGE_BAD:
					gtChangeMode.nTouchRange[3][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				// nSpeedAdd slots 0 to 4 take the WOW, GREAT, GOOD, BAD and OOPS keys in that
				// order. Each slot uses the group rule.
				case E_STAGE_SPEED_ADD_WOW:
					// 판정에 따른 속도 증가
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nSpeedAdd[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nSpeedAdd[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_ADD_GREAT:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nSpeedAdd[1] = Integer.parseInt(ptoken);
					
					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nSpeedAdd[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_ADD_GOOD:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nSpeedAdd[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nSpeedAdd[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_ADD_BAD:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nSpeedAdd[3] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nSpeedAdd[3] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_ADD_OOPS:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nSpeedAdd[4] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nSpeedAdd[4] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// This key ignores the group, so each listed value overwrites the last and only
				// the final one stays.
				case E_STAGE_GRAVITY_RATE_ADD:
					// 중력 증가 비율(%)
					gtChangeMode.nGravityAddPer = Integer.parseInt(ptoken);
					break;
				// nFireRange slots 0 to 4 follow the same WOW-to-OOPS order as nSpeedAdd, each
				// chosen by stage group.
				case E_STAGE_SPEED_FIRE_WOW:
					// 판정에 따른 불 거리
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nFireRange[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nFireRange[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_FIRE_GREAT:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nFireRange[1] = Integer.parseInt(ptoken);
					
					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nFireRange[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_FIRE_GOOD:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nFireRange[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nFireRange[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_FIRE_BAD:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nFireRange[3] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nFireRange[3] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_SPEED_FIRE_OOPS:
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nFireRange[4] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nFireRange[4] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Same group rule, written to a gtChangeMode field rather than a theme object.
				case E_STAGE_SHOTDIST_FOOT_RATE:
					// 짧은 거리 발판 생성 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtChangeMode.nLengthShortFootholdMakePer = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtChangeMode.nLengthShortFootholdMakePer += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// From here to E_TH1_FOG_ALPHA, the values go to gtThema1State, still chosen by
				// stage group.
				case E_TH1_FOG_SHOTDIST:
					// 테마1 안개 최소 거리
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema1State.nFogMinDistance = Integer.parseInt(ptoken);
					
					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema1State.nFogMinDistance += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_TH1_FOG_LONGDIST:
					// 테마1 안개 최대 거리
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema1State.nFogMaxDistance = Integer.parseInt(ptoken);
					
					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema1State.nFogMaxDistance += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_TH1_FOG_MAKERATE:
					// 테마1 안개 생성 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema1State.nFogMakePer = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema1State.nFogMakePer += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_TH1_FOG_ALPHA:
					// 테마1 안개 알파
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema1State.nFogAlpha = Integer.parseInt(ptoken);
					
					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema1State.nFogAlpha += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// The TH1 jump and foothold keys write slot 0 of the gtThemaDefaultState arrays.
				// TH2 keys use slot 1 and TH3 keys use slot 2.
				case E_STAGE_TH1_MINJUMP:
					// 1테마 최소 점프
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nJumpMinQ[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nJumpMinQ[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH1_MAXJUMP:
					// 1테마 최대 점프
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nJumpMaxQ[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nJumpMaxQ[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH1_MAXHIGHT:
					// 1테마 발판 높이 간격
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldHightGap[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldHightGap[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH1_FIRSTHIGHT:
					// 1테마 발판 시작 높이
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldStartY[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldStartY[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH1_HIGHTRATE:
					// 1테마 발판 생성 높이 범위
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldMakeRangeHight[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldMakeRangeHight[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// This TH1 key goes to gtThema1State rather than to a gtThemaDefaultState array.
				case E_STAGE_TH1_SIZEMINRATE:
					// 1테마 발판 최소 크기 비율(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema1State.nFHoldMinSizePer = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema1State.nFHoldMinSizePer += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Slot 0 of nFHoldSecFHoldMakePer. The TH2 and TH3 second-foothold keys fill slots
				// 1 and 2.
				case E_STAGE_TH1_SECFOOT_MAKE:
					// 1테마 두번째 발판 생성 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldSecFHoldMakePer[0] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldSecFHoldMakePer[0] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Slot 1 of the gtThemaDefaultState arrays holds the TH2 keys, picked by stage
				// group like slot 0.
				case E_STAGE_TH2_MINJUMP:
					// 2테마 최소 점프
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nJumpMinQ[1] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nJumpMinQ[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_MAXJUMP:
					// 2테마 최대 점프
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nJumpMaxQ[1] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nJumpMaxQ[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_MAXHIGHT:
					// 2테마 발판 높이 간격
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldHightGap[1] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldHightGap[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_FIRSTHIGHT:
					// 2테마 발판 시작 높이
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldStartY[1] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldStartY[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_HIGHTRATE:
					// 2테마 발판 생성 높이 범위
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldMakeRangeHight[1] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldMakeRangeHight[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// From here to E_STAGE_TH2_DUMYWAVE_CNT, the values go to gtThema2State with the
				// usual group rule.
				case E_STAGE_TH2_UPWAVE_RATE:
					// 2테마 위로치는파도 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema2State.nWaveUpMakePer = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema2State.nWaveUpMakePer += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_UPWAVE_SPD:
					// 2테마 위로치는파도 속도
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema2State.nWaveUpSpeed = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema2State.nWaveUpSpeed += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_DWWAVE_RATE:
					// 2테마 아래로치는파도 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema2State.nWaveDwMakePer = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema2State.nWaveDwMakePer += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_DWWAVE_SPD:
					// 2테마 아래로치는파도 속도
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema2State.nWaveDwSpeed = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema2State.nWaveDwSpeed += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_TPWAVE_SPD:
					// 2테마 순간이동 파도 속도
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema2State.nWaveTpSpeed = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema2State.nWaveTpSpeed += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_DUMYWAVE_RATE:
					// 2테마 더미 파도 생성 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema2State.nWaveDumyMakePer = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema2State.nWaveDumyMakePer += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_DUMYWAVE_CNT:
					// 2테마 더미 파도 개수
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema2State.nWaveDumyCnt = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema2State.nWaveDumyCnt += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH2_SECFOOT_MAKE:
					// 2테마 두번째 발판 생성 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldSecFHoldMakePer[1] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldSecFHoldMakePer[1] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// The TH3 light and moving-foothold keys write gtThema3STate. The other TH3 keys
				// write slot 2 of gtThemaDefaultState.
				case E_STAGE_TH3_LIGHT_MIN:
					// 3테마 조명 알파
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema3STate.nLightAlpha = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema3STate.nLightAlpha += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				// Slot 2 of the gtThemaDefaultState arrays holds the TH3 keys.
				case E_STAGE_TH3_MINJUMP:
					// 3테마 최소 점프
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nJumpMinQ[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nJumpMinQ[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH3_MAXJUMP:
					// 3테마 최대 점프
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nJumpMaxQ[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nJumpMaxQ[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH3_MAXHIGHT:
					// 3테마 발판 높이 간격
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldHightGap[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldHightGap[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH3_FIRSTHIGHT:
					// 3테마 발판 시작 높이
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldStartY[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldStartY[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH3_HIGHTRATE:
					// 3테마 발판 생성 높이 범위
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldMakeRangeHight[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldMakeRangeHight[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH3_UPWAVE_RATE:
					// 3테마 위로 올라오는 발판 비율(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema3STate.nFHoldUpMakePer = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema3STate.nFHoldUpMakePer += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH3_WAVE_SPD:
					// 3테마 움직이는 발판 속도
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThema3STate.nFholdMoveSpeed = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThema3STate.nFholdMoveSpeed += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
				case E_STAGE_TH3_SECFOOT_MAKE:
					// 3테마 두번째 발판 생성 확률(%)
					if(nStageGroup == nIdx1[nType] || (nIdx1[nType] == 10 && nStageGroup > 9))
						gtThemaDefaultState.nFHoldSecFHoldMakePer[2] = Integer.parseInt(ptoken);

					if(nStageGroup > 9 && nIdx1[nType] == 10)
						gtThemaDefaultState.nFHoldSecFHoldMakePer[2] += (nStageGroup - 9) * Integer.parseInt(ptoken);
					break;
					
				// These five cases write gtTotalMode scalars that ignore the group, so each takes
				// its key's last listed value.
				case E_FIRE_MOVE_RATE:
					gtTotalMode.nFireMoveRange 		= Integer.parseInt(ptoken);
					break;
				case E_FIRE_START_POSITION:
					gtTotalMode.nFireStartPosition 	= Integer.parseInt(ptoken);
					break;
				case E_FIRE_MOVE_SPD:
					gtTotalMode.nFireMoveSpeed = Integer.parseInt(ptoken);
					break;
				case E_EVENT_DELAY_TIME:
					gtTotalMode.nEventDelayTime	= Integer.parseInt(ptoken);
					break;
				case E_EVENT_1GOLD_TO_POINT:
					gtTotalMode.nEvent1GoldPoint = Integer.parseInt(ptoken);
					break;
				}
				// The position advances after every value, including values that were dropped or
				// that did not match the group. That keeps position p tied to the (p + 1)-th value
				// under the key.
				nIdx1[nType]++;
			}	
			
			// Decodes the record at idx into tData, replacing the one just handled. nCnt counts
			// decoded records and is passed as the cnt argument.
			GetDataLoad(pBuffer, tData, idx, nCnt);
			nCnt++;
			// Adding the record size steps idx to the start of the next record.
			idx += tData.idx;
		}

		try {
			// The stream is closed only after the walk ends normally.
			fp.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses the time-attack resource with the same record walk as SetStageData but without a
	 * stage argument. Gravity, speed, distance and speed-add keys keep their last value. Touch
	 * ranges and all per-theme keys store each value at its position, so the full lists reach the
	 * gtTime* objects. A non-decimal value token throws NumberFormatException and stops the load.
	 */
	public static void SetTimeAttackData()
	{
		int idx = 0;
		int cnt = 0;
		byte pBuffer[] = new byte[_DATAFILEBUFFERSIZE];
		// The counters use E_DATA_CNT (63) entries, more than the highest time code, 49.
		int nIdx0[] = new int[E_DATA_CNT];
		int nIdx1[] = new int[E_DATA_CNT];
		TDT tData = new TDT();
		int nType = 0;
		// Reads the time-attack resource, which has its own id but the same record layout as the
		// stage resource.
		InputStream fp = TDraw.Context.getResources().openRawResource(R.drawable.ninjadatatime);
		try {
			// As in SetStageData, a read failure is logged and the walk goes on over the buffer's
			// current contents.
			fp.read(pBuffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// 파일 전체 길이 로딩(사용하지 않음)
		TSystem.ByteToShort(pBuffer, idx);
		// Skips the two-byte header, so the first record starts at offset 2.
		idx += 2;
		
		GetDataLoad(pBuffer, tData, idx, 0);
		// The same arithmetic as the stage parser: the first record's size plus its start offset 2
		// gives the second record's offset.
		idx = tData.idx  + 2;
		
		// As in SetStageData, the body handles tData and then decodes the next record. The walk
		// stops at the first record typed '\n', which is never handled.
		while(tData.cType != '\n')
		{
			String ptoken = new String(tData.data, 0, tData.len);
			
			// Key names are the E_TIME_* spellings. Stage key names are not recognised here and
			// would be parsed as numbers.
			if(ptoken.equals("E_DATA_DUMY"))
			{
				nType = E_DATA_DUMY;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_MAXDISTANCE")) {
				nType = E_TIME_MAXDISTANCE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_MIN_GRAVITY")) {
				nType = E_TIME_MIN_GRAVITY;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_MAX_GRAVITY")) {
				nType = E_TIME_MAX_GRAVITY;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_MIN_SPEED")) {
				nType = E_TIME_MIN_SPEED;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_MAX_SPEED")) {
				nType = E_TIME_MAX_SPEED;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_RAGE_WOW")) {
				nType = E_TIME_RAGE_WOW;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_RAGE_GRAT")) {
				nType = E_TIME_RAGE_GRAT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_RAGE_GOOD")) {
				nType = E_TIME_RAGE_GOOD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_RAGE_BAD")) {
				nType = E_TIME_RAGE_BAD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_SPEED_ADD_WOW")) {
				nType = E_TIME_SPEED_ADD_WOW;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_SPEED_ADD_GREAT")) {
				nType = E_TIME_SPEED_ADD_GREAT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_SPEED_ADD_GOOD")) {
				nType = E_TIME_SPEED_ADD_GOOD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_SPEED_ADD_BAD")) {
				nType = E_TIME_SPEED_ADD_BAD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_SPEED_ADD_OOPS")) {
				nType = E_TIME_SPEED_ADD_OOPS;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_GRAVITY_RATE_ADD")) {
				nType = E_TIME_GRAVITY_RATE_ADD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_SHOTDIST_FOOT_RATE")) {
				nType = E_TIME_SHOTDIST_FOOT_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_FOG_SHOTDIST")) {
				nType = E_TIME_TH1_FOG_SHOTDIST;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_FOG_LONGDIST")) {
				nType = E_TIME_TH1_FOG_LONGDIST;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_FOG_MAKERATE")) {
				nType = E_TIME_TH1_FOG_MAKERATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_FOG_ALPHA")) {
				nType = E_TIME_TH1_FOG_ALPHA;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_MINJUMP")) {
				nType = E_TIME_TH1_MINJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_MAXJUMP")) {
				nType = E_TIME_TH1_MAXJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_MAXHIGHT")) {
				nType = E_TIME_TH1_MAXHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_FIRSTHIGHT")) {
				nType = E_TIME_TH1_FIRSTHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_HIGHTRATE")) {
				nType = E_TIME_TH1_HIGHTRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_SIZEMINRATE")) {
				nType = E_TIME_TH1_SIZEMINRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH1_SECFOOT_MAKE")) {
				nType = E_TIME_TH1_SECFOOT_MAKE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_MINJUMP")) {
				nType = E_TIME_TH2_MINJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_MAXJUMP")) {
				nType = E_TIME_TH2_MAXJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_MAXHIGHT")) {
				nType = E_TIME_TH2_MAXHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_FIRSTHIGHT")) {
				nType = E_TIME_TH2_FIRSTHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_HIGHTRATE")) {
				nType = E_TIME_TH2_HIGHTRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_UPWAVE_RATE")) {
				nType = E_TIME_TH2_UPWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_UPWAVE_SPD")) {
				nType = E_TIME_TH2_UPWAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_DWWAVE_RATE")) {
				nType = E_TIME_TH2_DWWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_DWWAVE_SPD")) {
				nType = E_TIME_TH2_DWWAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_TPWAVE_SPD")) {
				nType = E_TIME_TH2_TPWAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_DUMYWAVE_RATE")) {
				nType = E_TIME_TH2_DUMYWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_DUMYWAVE_CNT")) {
				nType = E_TIME_TH2_DUMYWAVE_CNT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH2_SECFOOT_MAKE")) {
				nType = E_TIME_TH2_SECFOOT_MAKE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_LIGHT_MIN")) {
				nType = E_TIME_TH3_LIGHT_MIN;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_MINJUMP")) {
				nType = E_TIME_TH3_MINJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_MAXJUMP")) {
				nType = E_TIME_TH3_MAXJUMP;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_MAXHIGHT")) {
				nType = E_TIME_TH3_MAXHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_FIRSTHIGHT")) {
				nType = E_TIME_TH3_FIRSTHIGHT;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_HIGHTRATE")) {
				nType = E_TIME_TH3_HIGHTRATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_UPWAVE_RATE")) {
				nType = E_TIME_TH3_UPWAVE_RATE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_WAVE_SPD")) {
				nType = E_TIME_TH3_WAVE_SPD;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else if(ptoken.equals("E_TIME_TH3_SECFOOT_MAKE")) {
				nType = E_TIME_TH3_SECFOOT_MAKE;
				nIdx0[nType]++;
				nIdx1[nType] = 0;
			}
			else
			{
				// The cases below use E_TIME_* codes. Their numbers overlap the stage codes, but
				// this switch only ever sees nType values set by the time key names above.
				switch(nType)
				{
				// Cases from here to E_TIME_MAX_SPEED, plus the speed-add and gravity-rate cases,
				// write one scalar each, so the last listed value wins.
				case E_TIME_MAXDISTANCE:
					gtTimeMode.nDistance = Integer.parseInt(ptoken);
					break;
				case E_TIME_MIN_GRAVITY:
					gtTimeMode.fMinGravity = Integer.parseInt(ptoken);
					break;
				case E_TIME_MAX_GRAVITY:
					gtTimeMode.fMaxGravity = Integer.parseInt(ptoken);
					break;
				case E_TIME_MIN_SPEED:
					gtTimeMode.nMinSpeed = Integer.parseInt(ptoken);
					break;
				case E_TIME_MAX_SPEED:
					gtTimeMode.nMaxSpeed = Integer.parseInt(ptoken);
					break;
				// Like the stage parser, each touch-range value is kept at its list position in
				// one nTouchRange row, with the same 16-bit truncation.
				case E_TIME_RAGE_WOW:
					gtTimeMode.nTouchRange[0][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				case E_TIME_RAGE_GRAT:
					gtTimeMode.nTouchRange[1][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				case E_TIME_RAGE_GOOD:
					gtTimeMode.nTouchRange[2][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				case E_TIME_RAGE_BAD:
					gtTimeMode.nTouchRange[3][nIdx1[nType]] = (short)Integer.parseInt(ptoken);
					break;
				// Unlike the stage parser, no group is chosen. With values 3, 5, 7 listed,
				// nSpeedAdd[0] ends as 7.
				case E_TIME_SPEED_ADD_WOW:
					gtTimeMode.nSpeedAdd[0] = Integer.parseInt(ptoken);
					break;
				case E_TIME_SPEED_ADD_GREAT:
					gtTimeMode.nSpeedAdd[1] = Integer.parseInt(ptoken);
					break;
				case E_TIME_SPEED_ADD_GOOD:
					gtTimeMode.nSpeedAdd[2] = Integer.parseInt(ptoken);
					break;
				case E_TIME_SPEED_ADD_BAD:
					gtTimeMode.nSpeedAdd[3] = Integer.parseInt(ptoken);
					break;
				case E_TIME_SPEED_ADD_OOPS:
					gtTimeMode.nSpeedAdd[4] = Integer.parseInt(ptoken);
					break;
				case E_TIME_GRAVITY_RATE_ADD:
					gtTimeMode.nGravityAddPer = Integer.parseInt(ptoken);
					break;
				// From here on, every value is kept at its list position. The third value after
				// E_TIME_SHOTDIST_FOOT_RATE goes to nLengthShortFootholdMakePer[2], and a list
				// longer than the target array raises ArrayIndexOutOfBoundsException.
				case E_TIME_SHOTDIST_FOOT_RATE:
					gtTimeMode.nLengthShortFootholdMakePer[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				// The TH1 fog lists go to gtTimeThema1State, one array per key.
				case E_TIME_TH1_FOG_SHOTDIST:
					gtTimeThema1State.nFogMinDistance[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_FOG_LONGDIST:
					gtTimeThema1State.nFogMaxDistance[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_FOG_MAKERATE:
					gtTimeThema1State.nFogMakePer[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_FOG_ALPHA:
					gtTimeThema1State.nFogAlpha[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				// The time theme-default arrays use the theme as the first index (0 for TH1) and
				// the position as the second. The fourth TH1 minimum-jump value lands in
				// nJumpMinQ[0][3].
				case E_TIME_TH1_MINJUMP:
					gtTimeThemaDefaultState.nJumpMinQ[0][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_MAXJUMP:
					gtTimeThemaDefaultState.nJumpMaxQ[0][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_MAXHIGHT:
					gtTimeThemaDefaultState.nFHoldHightGap[0][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_FIRSTHIGHT:
					gtTimeThemaDefaultState.nFHoldStartY[0][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_HIGHTRATE:
					gtTimeThemaDefaultState.nFHoldMakeRangeHight[0][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				// The minimum-size percentage list is stored in gtTimeThema1State rather than in
				// the shared theme-default arrays.
				case E_TIME_TH1_SIZEMINRATE:
					gtTimeThema1State.nFHoldMinSizePer[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH1_SECFOOT_MAKE:
					gtTimeThemaDefaultState.nFHoldSecFHoldMakePer[0][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				// The TH2 keys fill first index 1 of the same two-dimensional arrays.
				case E_TIME_TH2_MINJUMP:
					gtTimeThemaDefaultState.nJumpMinQ[1][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_MAXJUMP:
					gtTimeThemaDefaultState.nJumpMaxQ[1][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_MAXHIGHT:
					gtTimeThemaDefaultState.nFHoldHightGap[1][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_FIRSTHIGHT:
					gtTimeThemaDefaultState.nFHoldStartY[1][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_HIGHTRATE:
					gtTimeThemaDefaultState.nFHoldMakeRangeHight[1][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				// The TH2 wave keys fill the one-dimensional lists in gtTimeThema2State.
				case E_TIME_TH2_UPWAVE_RATE:
					gtTimeThema2State.nWaveUpMakePer[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_UPWAVE_SPD:
					gtTimeThema2State.nWaveUpSpeed[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_DWWAVE_RATE:
					gtTimeThema2State.nWaveDwMakePer[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_DWWAVE_SPD:
					gtTimeThema2State.nWaveDwSpeed[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_TPWAVE_SPD:
					gtTimeThema2State.nWaveTpSpeed[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_DUMYWAVE_RATE:
					gtTimeThema2State.nWaveDumyMakePer[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_DUMYWAVE_CNT:
					gtTimeThema2State.nWaveDumyCnt[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH2_SECFOOT_MAKE:
					gtTimeThemaDefaultState.nFHoldSecFHoldMakePer[1][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				// The TH3 light and moving-foothold lists go to gtTimeThema3STate.
				case E_TIME_TH3_LIGHT_MIN:
					gtTimeThema3STate.nLightAlpha[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				// The TH3 keys fill first index 2 of the theme-default arrays.
				case E_TIME_TH3_MINJUMP:
					gtTimeThemaDefaultState.nJumpMinQ[2][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH3_MAXJUMP:
					gtTimeThemaDefaultState.nJumpMaxQ[2][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH3_MAXHIGHT:
					gtTimeThemaDefaultState.nFHoldHightGap[2][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH3_FIRSTHIGHT:
					gtTimeThemaDefaultState.nFHoldStartY[2][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH3_HIGHTRATE:
					gtTimeThemaDefaultState.nFHoldMakeRangeHight[2][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH3_UPWAVE_RATE:
					gtTimeThema3STate.nFHoldUpMakePer[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH3_WAVE_SPD:
					gtTimeThema3STate.nFholdMoveSpeed[nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				case E_TIME_TH3_SECFOOT_MAKE:
					gtTimeThemaDefaultState.nFHoldSecFHoldMakePer[2][nIdx1[nType]] = Integer.parseInt(ptoken);
					break;
				}
				// The position advances after each value, dropped or stored, so it always equals
				// the number of values seen since the key record.
				nIdx1[nType]++;
			}	
			
			// Decodes the next record. cnt counts decoded records and is passed as the cnt
			// argument.
			GetDataLoad(pBuffer, tData, idx, cnt);
			cnt++;
			// Steps idx past the record just decoded, by its header plus payload size.
			idx += tData.idx;
		}

		try {
			// As in SetStageData, the stream is closed only after the walk finishes.
			fp.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

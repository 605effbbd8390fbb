/*
 * Runs a content update on a background thread as a step-driven state machine over static state.
 * The constructor fetches VersionList.dat and, on success, starts the thread in the version step.
 * run picks the versions newer than the stored current one, downloads each of their file lists,
 * merges them into stList, downloads each listed file, then writes the newest version to
 * CurrentVersion.dat. DownloadCount and DownloadNumber decide when a step is done;
 * SetDownloadCount and SetProgress advance them. With Auto off, errors and prompts go to the UI
 * handler and Step moves to the wait step.
 */
package engine.app;

import CaldaLia.app.NinjaBounce;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Scanner;

public class TUpdate implements Runnable
{
	static boolean OnlyWifi;				// Wifi에서만 다운로드 여부
	static boolean Auto;
	
	static int		DownloadCount;			// 현재 다운된 파일 수
	static int		DownloadNumber;			// 다운 받는 파일 갯수
	
	static long		DownloadCurrSize;		// 현재 다운된 사이즈
	static long		DownloadTotalSize;		// 다운받아야 할 총 사이즈
	
	static float	DownloadPercent;		// 다운받는 중 %
	
	static SUpdateList[] stList;
	
	/**
	 * Volatile so that changes made from another thread reach the run loop; Release puts it back
	 * to 999.
	 */
	static public volatile int Step = 999;
	static public volatile boolean ExitMode;			// 업데이트 취소
	
	static String UpdateURL;
	
	static String[] VersionList;
	static int	StartList, EndList;
	
	static String CurrVersion;		// 현재 버전
	static String WorkVersion;
	static String LatestVersion;	// 최신 버전
	static String AppVersion;		// Apk 파일의 버전
	
	static Thread UpdateThread;

	/**
	 * Holds only the bytes of files that have fully finished; DownloadCurrSize adds the current
	 * file's partial bytes on top of this.
	 */
	static long __DownloadCurrSize;//파일 다운로드하면서 받은 사이즈 저장
	
	public TUpdate(String pAppVersion, String pURL, boolean pOnlyWifi)
	{
		OnlyWifi = pOnlyWifi;
		Auto = true;
		
		stList = new SUpdateList[TDefine.UPDATE_MAX_FILE];
		for( int i = 0; i < TDefine.UPDATE_MAX_FILE; i++ ) { stList[i] = new SUpdateList();}

		VersionList = new String[TDefine.UPDATE_MAX_VERSION];
		for( int i = 0; i < TDefine.UPDATE_MAX_VERSION; i++ ) { VersionList[i] = new String(); }
		AppVersion = pAppVersion;

		UpdateURL = pURL;
		// If this download fails, no thread is started and Step keeps its previous value. The
		// thread is started before Step is set, so it may briefly see the old value.
		if ( ! THTTP.Download( 0, "VersionList.dat", UpdateURL + "/VersionList.dat" ) ) 
			TSystem.Debug( "TUpdate", "VersionList 파일 받기 실패" );
		else {
			UpdateThread = new Thread( this );
			UpdateThread.start();
			Step = TDefine.UPDATE_STEP_VERSION;
		}
	}

	static public void Release()
	{
		for( int i = 0; i < TDefine.UPDATE_MAX_VERSION; i++ ) { VersionList[i] = null; }
		VersionList = null;

		for( int i = 0; i < TDefine.UPDATE_MAX_FILE; i++) { stList[i] = null; }
		stList = null;
		
		Step = 999;
	}
	
	/**
	 * Any positive Step, including the 999 idle value, counts as processing.
	 */
	static public boolean IsProcessing() { return Step > 0; }
	static public boolean IsAuto() { return Auto; }
	
	static public void SetDownloadCount() { 
		DownloadCount++;
		
		switch( Step ) {
		case TDefine.UPDATE_STEP_LIST: 
			// Integer percent of list files fetched: with 2 of 5 lists, 2*100/5 gives 40.
			DownloadPercent = ( DownloadCount * 100 / DownloadNumber );
			break;
		}
	}
	
	
	
	static boolean SaveLatestVersion()
	{
		boolean rs = false;
		
		try{
			String path = NinjaBounce.me.getDir("Download", 0).getAbsolutePath();
			BufferedWriter fp = new BufferedWriter( new FileWriter( path + "/CurrentVersion.dat" ) );
			fp.write( LatestVersion );
			fp.flush();
			fp.close();
			rs = true;
		} catch( Exception e ) {
			TSystem.Debug( "TUpdate::SaveLatestVersion()", e.getMessage() );
		}
		return rs;
	}
	
	// 파일 하나가 완료되면 그 사이즈를 누적하고, 진행 중이면 누적 사이즈에 현재 받은 사이즈를 더함
	public static void SetProgress( int pSize, boolean pCompleted ) 
	{
		// Example: a finished 300-byte file raises the base to 300. A later call with 50 bytes in
		// progress gives 350, which is 35.0% of a total of 1000.
		if( pCompleted ) {__DownloadCurrSize += pSize; pSize = 0; }		
		DownloadCurrSize = __DownloadCurrSize + pSize;
		DownloadPercent = (float)DownloadCurrSize * 100 / DownloadTotalSize;
	}
	
	// Return Value : -1:fail, 0:latest version, 1:exist download version
	static int GetVersionInfo()
	{	
		int rs = 0;
		String path = NinjaBounce.me.getDir("Download", 0).getAbsolutePath();
		
		try {
			BufferedReader fp = new BufferedReader( new FileReader( path + "/CurrentVersion.dat" ) );
			Scanner scan = new Scanner( fp );
			// Only the first token is read. If the file is missing or unreadable, the APK's
			// version is used as the current one.
			CurrVersion = scan.next();
			fp.close();
			scan.close();
		} catch ( Exception e ) { CurrVersion = AppVersion; }
		
		try {
			BufferedReader fp = new BufferedReader( new FileReader( path + "/VersionList.dat" ) );
			Scanner scan = new Scanner( fp );
			String VersionStr;

			DownloadCount = 0;
			DownloadNumber = 0;
			
			// Entries are compared as strings, so "1.10" sorts before "1.9". Collection stops at
			// the first entry not newer than CurrVersion, so the newer versions must come first in
			// the file. That ordering is also why VersionList[0] becomes LatestVersion below.
			while ( scan.hasNext() ) {
				VersionStr = scan.next();
				if ( VersionStr.length() <= 0 ) break;
				// Skips the rest of the line, so only the first token of each line is used.
				scan.nextLine();
				
				if ( CurrVersion.compareTo( VersionStr ) < 0 )
				{	
					VersionList[DownloadNumber] = VersionStr;
					TSystem.Debug( "TUpdate::GetVersionInfo()", "VersionList : " + VersionList[DownloadNumber] );
					DownloadNumber++;
				} else {
					break;
				}
			}
			scan.close();
		} catch ( Exception e ) { 
			TSystem.Debug( "TUpdate::GetVersionInfo()", "최신 버전 정보를 읽을 수 없습니다." );
			return -1; 
		}
		
		if ( DownloadNumber == 0 ) 
		{
			TSystem.Debug( "TUpdate::GetVersionInfo()", "최신 버전입니다." );
			rs = 0;
		}
		else {
			LatestVersion = VersionList[0];
			rs = 1;
		}
		
		return rs;
	}

	static void DownList()
	{
		TSystem.Debug( "TUpdate::DownList()", UpdateURL + "/List/" + VersionList[DownloadCount] + ".dat" + ", " + VersionList[DownloadCount] + ".dat" );
		// Fetches the list file for index DownloadCount. The index itself is only advanced through
		// SetDownloadCount.
		THTTP.Download( 0, VersionList[DownloadCount] + ".dat", UpdateURL + "/List/" + VersionList[DownloadCount] + ".dat" );
	}
	
	static int LoadList()
	{	
		int Count = 0, rs = 0;
		
		try {
			// Stops at the first empty entry. The slots past the newer versions still hold the
			// empty strings set in the constructor.
			for ( int i = 0; i < TDefine.UPDATE_MAX_VERSION && ( VersionList[i].length() != 0 ); i++ )
			{
				String path = NinjaBounce.me.getDir("Download", 0).getAbsolutePath();
				BufferedReader fp = new BufferedReader( new FileReader( path + "/" + VersionList[i] + ".dat" ) );
				Scanner scan = new Scanner( fp );
				
				String FileVersion, FileName;
				int FileSize;
				
				while ( scan.hasNext() ) {
					FileVersion = scan.next();
					if ( FileVersion.length() <= 0 ) break;
					
					// Each list line holds a version, a size and a file name, in that order.
					FileSize = scan.nextInt();
					
					FileName = scan.next();
					scan.nextLine();
					
					// A file name already taken from an earlier, newer version's list is skipped.
					// Each file is therefore fetched only at the newest version that lists it.
					boolean IsFind = true;
					for ( int j = 0; j < Count; j++ ) {
						if ( stList[j].FileName.compareTo( FileName ) == 0 ) {
							IsFind = false;
							break;
						}
					}

					if ( IsFind ) {
						stList[Count].FileSize	= FileSize;
						stList[Count].Version	= FileVersion;
						stList[Count++].FileName	= FileName;
					}
				}
				fp.close();
			}

			
		} catch( Exception e ) {
			TSystem.Debug( "TUpdate::LoadList()", "Error : " + e.getMessage() );
			return -1;
		}
		
		for ( int i = 0; i < Count; i++ )
			DownloadTotalSize += stList[i].FileSize;
		
		TSystem.Debug( "TUpdate::LoadList()", "TotalSize : " + DownloadTotalSize / 1024 + "KB" );
		
		// Returns 0 when space is short and leaves DownloadNumber at the number of lists, not
		// files.
		if ( TSystem.GetFreeSpace() < DownloadTotalSize ) rs = 0;
		else {
			DownloadNumber = Count;
			rs = 1;
		}
		
		return rs;
	}
	
	static void DownFile()
	{
		String FileURL = UpdateURL + "/Version/" + stList[DownloadCount].Version;
		// The file is stored under its name with ".pac" removed. It is fetched from the Version
		// folder of the version that listed it.
		THTTP.Download( 0, stList[DownloadCount].FileName.replace( ".pac", "" ), FileURL + "/" + stList[DownloadCount].FileName );
	}

	public void run()
	{
		boolean isRun = true;
		
		while( isRun )
		{
			// Spins without sleeping while Step is not positive.
			if ( !IsProcessing() ) continue;
			
			// 업데이트 취소 요청
			if ( ExitMode ) { Release(); isRun = false; break; }
			// 다운이 완료되지 않았으면 계속 대기
			if ( THTTP.IsCompleted == false ) { THTTP.Process(); continue; }
			
			switch( Step ) {
			case TDefine.UPDATE_STEP_VERSION: // Check Version
				switch( GetVersionInfo() ) {
				default:
					// The default branch handles -1 from GetVersionInfo. In auto mode it exits
					// silently; otherwise it reports the error.
					if ( Auto ) { ExitMode = true; break; }
					NinjaBounce.me.HandlerMessage.sendEmptyMessage( TDefine.MSG_DIALOG_UPDATE_ERROR );
					Step = TDefine.UPDATE_STEP_WAIT; break;
				case 0: Release(); isRun = false; break;
				case 1: 
					if ( Auto ) Step = TDefine.UPDATE_STEP_LIST;
					else {
						NinjaBounce.me.HandlerMessage.sendEmptyMessage( TDefine.MSG_DIALOG_UPDATE_START );
						Step = TDefine.UPDATE_STEP_WAIT;
					}
					break;
				}
				break;
			case TDefine.UPDATE_STEP_LIST: 
				// All list files are in, so DownloadCount is reset to serve as the file index in
				// the file step.
				if( DownloadCount == DownloadNumber ) {
					DownloadCount = 0;
					
					switch( LoadList() ) {
					default:	
						break;
					case -1: 
						if ( Auto ) ExitMode = true;
						else {
							TSystem.Debug( "TUpdate::Process()", "파일 리스트 오류." );
							NinjaBounce.me.HandlerMessage.sendEmptyMessage( TDefine.MSG_DIALOG_UPDATE_ERROR );
							
							Step = TDefine.UPDATE_STEP_WAIT;
						}

						break; 
					case 0: 	
						if ( Auto ) { ExitMode = true; break; }
						NinjaBounce.me.HandlerMessage.sendEmptyMessage( TDefine.MSG_DIALOG_UPDATE_SPACE ); 
						Step = TDefine.UPDATE_STEP_WAIT; break;
					case 1: 	
						// The first file is requested here. Later files are requested one at a
						// time from the file step.
						DownFile();
						Step = TDefine.UPDATE_STEP_FILE;
						break;
					}
				} else {
					if ( ( TSystem.IsWifi() == false ) && ( OnlyWifi ) ) {
						if ( Auto ) { ExitMode = true; break; }
						NinjaBounce.me.HandlerMessage.sendEmptyMessage( TDefine.MSG_DIALOG_UPDATE_NOTWIFI );
						Step = TDefine.UPDATE_STEP_WAIT; break;
					}
					
					DownList();
				}
				break;
			case TDefine.UPDATE_STEP_FILE: 
				if( DownloadCount == DownloadNumber ) {
					// The new version is recorded only after every file is done. If saving it
					// fails, the update parks in the wait step.
					if( SaveLatestVersion() == true ) Step = TDefine.UPDATE_STEP_END;
					else Step = TDefine.UPDATE_STEP_WAIT;
				} else {
					if ( ( TSystem.IsWifi() == false ) && ( OnlyWifi ) ) {
						if ( Auto ) { ExitMode = true; break; }
						NinjaBounce.me.HandlerMessage.sendEmptyMessage( TDefine.MSG_DIALOG_UPDATE_NOTWIFI );
						Step = TDefine.UPDATE_STEP_WAIT; break;
					}
					
					DownFile();
				}
				break;
			case TDefine.UPDATE_STEP_END: 
				if ( !Auto ) NinjaBounce.me.HandlerMessage.sendEmptyMessage( TDefine.MSG_DIALOG_UPDATE_COMPLETE );
				Release();
				isRun = false;
				break;
			}
		}
	}

	static public long GetDownloadCurrSize() { return DownloadCurrSize; }
	static public long GetDownloadTotalSize() { return DownloadTotalSize; }
	static public float GetDownloadPercent() { return DownloadPercent; }
	static public int GetDownloadCount() { return DownloadCount; }
	static public int GetDownloadNumber() { return DownloadNumber; }
}

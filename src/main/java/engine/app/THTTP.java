/*
 * Downloads one file from a URL into the app's private "Download" directory, a chunk per call.
 * Download records the target, opens the connection and the output file, and returns whether both
 * opened. Process is then called repeatedly; it copies up to 32 KB per call, reports progress to
 * TUpdate, and returns 1 once the stream has ended. All state sits in static fields, so a new
 * Download replaces any transfer in progress.
 */
package engine.app;

import CaldaLia.app.NinjaBounce;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class THTTP {
	public static boolean IsCompleted;
	public static String FileName;
	public static String FileURL;
	public static int FilePos, FileSize;
	static InputStream InStream;
	static FileOutputStream OutStream;
	
	/**
	 * Each Process call reads at most this many bytes, 32768.
	 */
	static byte[] Buffer = new byte[1024 * 32];
	/**
	 * Returns false if the name is rejected or the connection fails; IsCompleted and FilePos are
	 * reset either way.
	 */
	public static boolean Download(int pFileSize, String pFileName, String pFileURL){
		boolean Result = false;
		IsCompleted = false;
		FileSize = pFileSize;
		FilePos = 0;
		FileName = pFileName;
		FileURL = pFileURL;
		try{
			File fpDir		= NinjaBounce.me.getDir("Download", Context.MODE_PRIVATE);
			String FileDirectory = fpDir.getAbsolutePath();
			File fpFile = new File(FileDirectory +"/"+ pFileName);
			TSystem.Debug("THTTP::Download()", FileDirectory +"/"+ pFileName);
			// Rejects any name whose resolved path leaves the Download directory, such as "../x",
			// by throwing into the catch below.
			String BasePath = fpDir.getCanonicalPath() + File.separator;
			if(!fpFile.getCanonicalPath().startsWith(BasePath)){
				throw new IOException("Invalid file name : " + pFileName);
			}
			
			URL url = new URL(FileURL);
			URLConnection conn = url.openConnection();
			// Connecting and each read give up after 3000 ms, so a stalled Process call ends in
			// the retry path.
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(3000);
			
			InStream = conn.getInputStream();
			OutStream = new FileOutputStream(fpFile, false);
			Result = true;
		}catch (IOException e){
			TSystem.Debug("THTTP::Download() Error : ", e.getMessage());
		}
		return Result;
	}
	/**
	 * Returns 1 when the file has finished and 0 while it is still running, failed to open or is
	 * restarting.
	 */
	public static int Process(){
		int Result = 1;
		if(IsCompleted == true) return Result;
		try{
			if(InStream == null){
				Result = 0;
				TSystem.Debug("THTTP::Process()", "InStream == null");
			}else{
				TSystem.Debug("THTTP::Process()", "다운로드 중");
				int Count = InStream.read(Buffer);
				// A negative count means end of stream: the file is closed and TUpdate gets its
				// final progress and a finished-download count.
				if(Count < 0){
					IsCompleted = true;
					OutStream.close();
					if(TUpdate.IsProcessing()){
						if(TUpdate.Step == TDefine.UPDATE_STEP_FILE)TUpdate.SetProgress(FilePos, true);
						TUpdate.SetDownloadCount();
					}
					TSystem.Debug("THTTP::Process()", FileName +" : 완료");
				}else{
					OutStream.write(Buffer, 0, Count);
					OutStream.flush();
					// FilePos counts bytes written so far and is what TUpdate sees as progress.
					FilePos += Count;
					if(TUpdate.IsProcessing()){
						if(TUpdate.Step == TDefine.UPDATE_STEP_FILE)TUpdate.SetProgress(FilePos, false);
					}
					Result = 0;
				}
			}
		}catch(Exception e){
			// Read, write and close errors land here; the retry below reopens the URL and
			// truncates the file, so FilePos starts again at zero.
			if(e.getMessage() == null){
				TSystem.Debug("THTTP::Process()", "다운로드 실패");
			}else{
				TSystem.Debug("THTTP::Process()", e.getMessage());
			}
			// Restart the download from the beginning
			Download(FileSize, FileName, FileURL);
			Result = 0;
		}
		return Result;
	}
}

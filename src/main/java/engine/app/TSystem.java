/*
 * Gathers static helpers shared by the engine: a random source, colour packing and unpacking,
 * little-endian conversion between ints or shorts and bytes, builders for the area and rectangle
 * structs, a busy-wait frame limiter, logging, and queries on files, free storage and Wi-Fi. The
 * file, network and storage calls go through TDraw.Context or platform services, so they need the
 * Android runtime; the rest is plain arithmetic.
 */
package engine.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.util.Random;

public class TSystem
{
	public static int   FRAME      = 0;
	public static int   REALFRAME  = 0;
	/**
	 * Read from the clock once, when the class is first loaded.
	 */
	public static long  TIMER      = System.currentTimeMillis();
	public static String IAPCode   = null;
	static Random       clRandom   = new Random();
	static long         FixFrameTimer;

	public static void RandomSeed()
	{
		clRandom.setSeed(System.currentTimeMillis());
	}

	public static int Random()
	{
		return Math.abs(clRandom.nextInt());
	}

	public static int Random(int pStart, int pEnd)
	{
		// Returns a value from pStart up to pEnd - 1, so Random(1, 7) gives 1 to 6. pEnd must
		// exceed pStart, because Random.nextInt throws for a bound of zero or less.
		return Math.abs(clRandom.nextInt(pEnd - pStart)) + pStart;
	}

	public static int RGBAToColor(int r, int g, int b, int a)
	{
		// Packs the parts in ARGB order with alpha in the top byte, so (255, 0, 0, 255) gives
		// 0xFFFF0000. Each part must be 0..255, because none is masked and larger values spill
		// into the next byte.
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	/**
	 * Bytes are signed, so channel values above 127 come back negative; ByteToInt(byte) turns them
	 * back into 0..255.
	 */
	public static byte ColorToR(int pColor)
	{
		return (byte)((pColor & 0x00ff0000) >> 16);
	}

	public static byte ColorToG(int pColor)
	{
		return (byte)((pColor & 0x0000ff00) >> 8);
	}

	public static byte ColorToB(int pColor)
	{
		return (byte)pColor;
	}

	public static byte ColorToA(int pColor)
	{
		return (byte)((pColor & 0xff000000) >> 24);
	}

	public static byte MAX(byte pValue1, byte pValue2)
	{
		return (pValue1 > pValue2) ? pValue1 : pValue2;
	}

	public static short MAX(short pValue1, short pValue2)
	{
		return (pValue1 > pValue2) ? pValue1 : pValue2;
	}

	public static int MAX(int pValue1, int pValue2)
	{
		return (pValue1 > pValue2) ? pValue1 : pValue2;
	}

	public static float MAX(float pValue1, float pValue2)
	{
		return (pValue1 > pValue2) ? pValue1 : pValue2;
	}

	public static double MAX(double pValue1, double pValue2)
	{
		return (pValue1 > pValue2) ? pValue1 : pValue2;
	}

	/**
	 * Each value is narrowed to short, so anything outside -32768..32767 wraps.
	 */
	public static SArea AREA(int pLeft, int pTop, int pWidth, int pHeight)
	{
		SArea stArea = new SArea();
		stArea.Left   = (short)pLeft;
		stArea.Top    = (short)pTop;
		stArea.Width  = (short)pWidth;
		stArea.Height = (short)pHeight;
		return stArea;
	}

	public static SAreaFloat AREA(float pLeft, float  pTop, float pWidth, float pHeight)
	{
		SAreaFloat stArea = new SAreaFloat();
		stArea.Left        = pLeft;
		stArea.Top         = pTop;
		stArea.Width       = pWidth;
		stArea.Height      = pHeight;
		return stArea;
	}

	public static SRect RECT(int pLeft, int pTop, int pRight, int pBottom)
	{
		SRect stRect = new SRect();
		stRect.Left   = (short)pLeft;
		stRect.Top    = (short)pTop;
		stRect.Right  = (short)pRight;
		stRect.Bottom = (short)pBottom;
		return stRect;
	}

	public static SRectFloat RECT(float pLeft, float pTop, float pRight, float pBottom)
	{
		SRectFloat stRect = new SRectFloat();
		stRect.Left        = pLeft;
		stRect.Top         = pTop;
		stRect.Right       = pRight;
		stRect.Bottom      = pBottom;
		return stRect;
	}

	/**
	 * Little-endian: the low byte goes first, so 0x12345678 becomes 78 56 34 12, which ByteToInt
	 * reads back.
	 */
	public static byte[] IntToByte(int pValue)
	{
		byte[] Buffer = new byte[4];
		Buffer[3] = (byte)((pValue >> 24) & 0xff);
		Buffer[2] = (byte)((pValue >> 16) & 0xff);
		Buffer[1] = (byte)((pValue >> 8) & 0xff);
		Buffer[0] = (byte)(pValue & 0xff);
		return Buffer;
	}

	public static void IntToByte(int pValue, byte[] pBuffer, int pOffset)
	{
		pBuffer[pOffset + 3]  = (byte)((pValue >> 24) & 0xff);
		pBuffer[pOffset + 2]  = (byte)((pValue >> 16) & 0xff);
		pBuffer[pOffset + 1]  = (byte)((pValue >> 8) & 0xff);
		pBuffer[pOffset + 0]  = (byte)(pValue & 0xff);
	}

	public static byte[] ShortToByte(int pValue) 
	{
		byte[] Buffer = new byte[2];
		Buffer[1] = (byte)((pValue >> 8) & 0xff);
		Buffer[0] = (byte)(pValue & 0xff);
		return Buffer;
	}

	public static void ShortToByte(short pValue, byte[] pBuffer, int pOffset)
	{
		pBuffer[pOffset + 1] = (byte)((pValue >> 8) & 0xff);
		pBuffer[pOffset + 0]  = (byte)(pValue & 0xff);
	}

	public static int ByteToInt(byte[] pValue) 
	{
		return ((pValue[3] & 0xff) << 24) | ((pValue[2] & 0xff) << 16) | ((pValue[1] & 0xff) << 8) |  (pValue[0] & 0xff);
	}

	public static int ByteToInt(byte[] pValue, int pOffset) 
	{
		return ((pValue[pOffset + 3] & 0xff) << 24) | ((pValue[pOffset + 2] & 0xff) << 16) | ((pValue[pOffset + 1] & 0xff) << 8) |  (pValue[pOffset + 0] & 0xff);
	}

	public static int ByteToInt(byte pValue) 
	{
		return pValue & 0xff;
	}

	public static short ByteToShort(byte[] pValue) 
	{
		return (short)(((pValue[1] & 0x00ff) << 8) | (pValue[0] & 0x00ff));
	}

	public static short ByteToShort(byte[] pValue, int pOffset) 
	{
		return (short)(((pValue[pOffset + 1] & 0x00ff) << 8) | (pValue[pOffset] & 0x00ff));
	}

	public static short ByteToShort(byte pValue)
	{
		return (short)(pValue & 0x00ff);
	}

	public static String GetRealPath(String pFileName)
	{
		File    fp = TDraw.Context.getFileStreamPath(pFileName);
		// getFileStreamPath resolves the name inside the app's private files directory, and null
		// means there is no such file there.
		if (fp.exists()) return fp.getAbsolutePath();
		else             return null;
	}

	/**
	 * Marks the start of a frame for WaitFixFrame. It must be called again each frame, because
	 * WaitFixFrame never moves the mark.
	 */
	public static void InitFixFrame()
	{
		FixFrameTimer = System.currentTimeMillis();
	}
	
	public static void WaitFixFrame(int pFrame)
	{
		// Spins until 1000/pFrame whole milliseconds have passed since InitFixFrame, so pFrame 30
		// waits 33 ms; pFrame 0 throws on the division.
		while (true)
			if (System.currentTimeMillis() >= FixFrameTimer + 1000/pFrame) break;
	}
	
	public static void Debug(String pTitle, String pMsg)
	{
		if (pMsg == null) Log.e(pTitle, " ");
		else              Log.e(pTitle, pMsg);
	}
	
	public static boolean IsFileExists(String pFileName)
	{
		File file = new File(pFileName);
		// isFile returns false for directories as well as for missing paths.
		return file.isFile();
	}
	
	public static long GetFreeSpace()
	{
		File file = Environment.getDataDirectory();
		StatFs stat = new StatFs(file.getPath());
		long   blockSize = stat.getBlockSize();
		long   availableBlocks = stat.getAvailableBlocks();
		// Free bytes for this app on the data partition, computed as available blocks times block
		// size.
		return availableBlocks * blockSize;
	}

	public static boolean IsWifi()
	{
		ConnectivityManager  m_NetConnectMgr = (ConnectivityManager)TDraw.Context.getSystemService(Context.CONNECTIVITY_SERVICE);	
		NetworkInfo info = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// True only when the Wi-Fi network is both available and connected.
		return (info.isAvailable() && info.isConnected());
	}
}

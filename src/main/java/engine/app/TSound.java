/*
 * Plays short sounds through one shared SoundPool, keeping per-channel tables indexed by channel
 * number: the loaded sound ID, the stream ID of the latest play, a volume and a play count. Load
 * fills a channel, Play starts it with a gain scaled by the master volume, and Stop, Pause and
 * Resume act on the stream that channel last started. Init must run before any Load, because it
 * marks every channel empty with -1; a fresh int array holds 0, which IsExist would take as a
 * loaded sound. Enabled gates Play, Stop and Pause.
 */
package engine.app;

import android.media.AudioManager;
import android.media.SoundPool;

public class TSound
{
	public static boolean          Enabled; 
	public static int              MasterVolume;
	static SoundPool        soundPool = new SoundPool(TDefine.MAX_CHANNEL, AudioManager.STREAM_MUSIC, 0); 
	/**
	 * SoundPool sound ID per channel, or -1 when the channel is empty.
	 */
	static int[]            Player = new int[TDefine.MAX_CHANNEL];
	static int[]            Stream = new int[TDefine.MAX_CHANNEL];	// the pool's stream ID of the last play
	static int[]            Volume = new int[TDefine.MAX_CHANNEL];
	/**
	 * Play count per channel, used by Play(int); 1 means the sound plays once.
	 */
	static int[]            Loop   = new int[TDefine.MAX_CHANNEL];
	
	public static void Init(int pMasterVolume)
	{
		for (int i = 0; i < TDefine.MAX_CHANNEL; i++)                  Player[i] = -1;
		SetMasterVolume(pMasterVolume);
		Enabled = true;
	}
	public static boolean Load(int pChannel, int pResSoundID, int pLoopNumber, int pVolume)
	{
		// Reloading a channel first unloads its old sound. pChannel must lie in 0..MAX_CHANNEL-1,
		// because IsExist only guards this check and the array write below would throw.
		if (IsExist(pChannel))                                         Delete(pChannel);
		Player[pChannel] = soundPool.load(TDraw.Context, pResSoundID, 1);
		if (Player[pChannel] < 0)                                      return false;
		Loop[pChannel] = pLoopNumber;
		Volume[pChannel] = pVolume;
		return true;
	}
	public static void DeleteAll()
	{
		for (int i = 0; i < TDefine.MAX_CHANNEL; i++)                  Delete(i);
	}
	public static void Delete(int pChannel)
	{
		Stop(pChannel);
		if (Player[pChannel] >= 0)
		{
			try                                                        {soundPool.unload(Player[pChannel]);}
			catch (Exception e)                                        {TSystem.Debug("TSound::Delete()", e.getMessage());}
			// The channel is marked empty even when unload threw, so a later Load can reuse it.
			Player[pChannel] = -1; 
		}
	}
	public static boolean IsExist(int pChannel)
	{
		if (pChannel < 0 || pChannel >= TDefine.MAX_CHANNEL)           return false;
		if (Player[pChannel] < 0)                                      return false;
		return true;
	}
	public static void Play(int pChannel) 
	{
		Play(pChannel, Loop[pChannel]);
	}
	public static void Play(int pChannel, int pLoopNumber) 
	{
		if (!Enabled)                                                  return ;
		if (!IsExist(pChannel))                                        return ;
		
		// Both gains are MasterVolume times the channel volume over 10000, so 50 and 80 give 0.4.
		// SoundPool loop counts one less than plays, so pLoopNumber 1 plays once and 0 loops
		// forever.
		Stream[pChannel] = soundPool.play(Player[pChannel], MasterVolume*Volume[pChannel]/10000.0f, MasterVolume*Volume[pChannel]/10000.0f, 0, pLoopNumber - 1, 1.0f);
	}
	public static void Stop()
	{
		for (int i = 0; i < TDefine.MAX_CHANNEL; i++)                    Stop(i);
	}
	public static void Stop(int pChannel)
	{
		if (!Enabled)                                                    return ;
		if (!IsExist(pChannel))                                          return ;
		soundPool.stop(Stream[pChannel]);																							TSystem.Debug("SoundStop", ""+pChannel);
	}
	public static void Pause()
	{
		for (int i = 0; i < TDefine.MAX_CHANNEL; i++)                    Pause(i);
	}
	public static void Pause(int pChannel)
	{
		if (!Enabled)                                                    return ;
		if (!IsExist(pChannel))                                          return ;
		soundPool.pause(Stream[pChannel]);
	}	
	/** Resumes what Pause paused. */
	public static void Resume()
	{
		for (int i = 0; i < TDefine.MAX_CHANNEL; i++)                    if (Enabled && IsExist(i)) soundPool.resume(Stream[i]);
	}
	public static void SetEnabled(boolean pEnabled)
	{
		// Stop runs before Enabled is cleared, because Stop returns at once while Enabled is
		// false.
		if (!pEnabled)                                                   Stop();
		Enabled = pEnabled;
	}
	public static void SetMasterVolume(int pVolume)
	{
		if (pVolume < 0)                                                 pVolume  = 0;
		// Clamped to 0..100, so with a channel volume of 100 the gain tops out at 1.0.
		MasterVolume = pVolume > 100 ? 100 : pVolume;
	}
	public static void SetVolume(int pVolume)
	{
		// Volumes are read only when Play starts a stream, so this changes later plays and not the
		// ones already sounding.
		for (int i = 0; i < TDefine.MAX_CHANNEL; i++)                    Volume[i] = pVolume;
	}
	public static void SetVolume(int pChannel, int pVolume)
	{
		Volume[pChannel] = pVolume;
	}
	public static int GetVolume(int pChannel)
	{
		return Volume[pChannel];
	}
}

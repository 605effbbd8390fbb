/*
 * Plays background music through one static MediaPlayer. Load replaces the player from a raw
 * resource, while Play, Stop and Pause control playback. The output level is Volume scaled by
 * MasterVolume, both clamped to 0..100. Enabled gates Play, and disabling also stops playback;
 * Played records whether the player has been started before.
 */
package engine.app;

import android.media.MediaPlayer;

public class TBGM {
	static MediaPlayer Player=new MediaPlayer();
	
	public static boolean Enabled;
	public static int MasterVolume;
	static int Volume;
	static int Length, PlayTime;
	static boolean Played;
	
	public static void Init(int pMasterVolume) {
		SetMasterVolume(pMasterVolume);
		Enabled=true;
	}
	
	public static boolean Load(int pResSoundID, int pVolume) {
		// The old player is released before it is replaced; if create fails, Player stays null and
		// IsExist reports false.
		if(Player!=null)
			Player.release();
		Player=MediaPlayer.create(TDraw.Context, pResSoundID);
		
		if(Player==null)
			return false;
		
		SetVolume(pVolume);
		Length=PlayTime=Player.getDuration();
		
		return true;
	}
	
	public static void Delete() {
		if(Player!=null) {
			Player.stop();
			Player.release();
			Player=null;
			Length=PlayTime=0;
		}
	}
	
	public static boolean IsExist() {
		return (Player!=null);
	}
	
	public static void SetEnabled(boolean pEnabled) {
		if(!pEnabled)
			Stop();
		Enabled=pEnabled;
	}
	
	public static void SetEnabled(boolean pEnabled, boolean pPlay) {
		SetEnabled(pEnabled);
		if(pEnabled && pPlay)
			Play(true);
	}
	
	public static boolean IsPlay() {
		return Player.isPlaying();
	}
	
	public static void Play(boolean pLoop) {//音楽よ、、よく捕らえて
			
		if(Enabled && IsExist()) {
			SetVolume(Volume);
			
			try {
				// The first Play starts at once. Later calls rewind a playing track, or stop and
				// prepare again a stopped one before start.
				if(Played) {
					if(IsPlay())
						Player.seekTo(0);
					else {
						Player.stop();
						Player.prepare();
					}
				}
				else
					Played=true;
			}
			catch(Exception e) {
				TSystem.Debug("TBGM::Play()", e.getMessage());
			}	
			
			Player.setLooping(pLoop);
			Player.start();
		}
	}
	
	public static void Stop() {
		if(IsExist() && IsPlay())
			Player.stop();
	}
	
	public static void Pause() {
		if(IsExist() && IsPlay())
			Player.pause();
	}
	
	public static void SetMasterVolume(int pVolume) {
		pVolume=(pVolume<0 ? 0 : pVolume);
		MasterVolume=(pVolume>100 ? 100 : pVolume);
		
		// Reapplies the stored track volume under the new master.
		SetVolume(Volume);
	}
	
	public static int GetMasterVolume() {
		return MasterVolume;
	}
	
	/**
	 * pChannel is ignored; this returns the last clamped track volume.
	 */
	public static int GetVolume(int pChannel) {
		return Volume;
	}
	
	public static void SetVolume(int pVolume) {
		if(IsExist()) {
			pVolume=(pVolume<0 ? 0 : pVolume);
			pVolume=(pVolume>100 ? 100 : pVolume);
			Volume=pVolume;
			// Master 50 and volume 80 give 40, so both channels are set to 0.4.
			pVolume=MasterVolume*pVolume/100;
			
			Player.setVolume(pVolume/100.0f, pVolume/100.0f);
		}
	}
	
	public static int GetLength() {
		return Length;
	}
	
	public static int GetPos() {
		return IsExist() ? Player.getCurrentPosition() : 0;
	}
	
	public static int GetPlayTime() {
		return PlayTime;
	}
}

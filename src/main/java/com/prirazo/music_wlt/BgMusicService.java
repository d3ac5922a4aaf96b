/*
 * A service that plays one looping background track and can preload talk sound effects, driven by
 * an integer code in the "music" extra of each start intent. onStartCommand and onStart read that
 * code and pass it to deal_Music, which starts, pauses, stops, sets the volume of or mutes a
 * single MediaPlayer. Mute state and a 0–100 volume come from the "setting_wlt" preferences
 * through MuteSoundPool in onCreate. The volume is divided by 100 before it reaches the player.
 */
package com.prirazo.music_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.prirazo.activity_wlt.R;

import java.util.List;
import java.util.TreeMap;

public class BgMusicService extends Service
{
	/**
	 * Created lazily by StartBgMusic or StartBgMusic_5 and set back to null once released; null
	 * means no player exists.
	 */
	MediaPlayer mpMediaPlayer;
	ImageAdaptive myImageAdaptive;
 
	/**
	 * Pause and stop act only while this is true.
	 */
	boolean mp_decide = true;
	
	SharedPreferences sharedPreferences;
	/**
	 * Static, so the mute state is shared by every instance in the process; while true, start and
	 * volume calls leave the player alone.
	 */
	static Boolean MuteSoundPool_mark = false;
	
	/**
	 * Volume on a 0–100 scale; e.g. the default 10 becomes 0.1f when handed to setVolume.
	 */
	int MediaPlayer_Vol; 
	
	/**
	 * Static map from keys "talk1" to "talk18" to raw resource ids, filled by addTalkSound and
	 * read by play_effet.
	 */
	public static TreeMap<String, Integer> TalkList = new TreeMap<String, Integer>();
	
	String Talk_Str[] = 
	{
			"Talk1","Talk2","Talk3","Talk4","Talk5","Talk6",
			"Talk_","Talk8","Talk9","Talk10","Talk11","Talk12"
			,"Talk13","Talk14","Talk15","Talk16","Talk17","Talk18" 
	};

	/**
	 * Entry i holds the clip for talk number i+1; addTalkSound reads entries 0 to 17, so the array
	 * must keep 18 entries.
	 */
	Integer Talk_R_raw[] = 
	{
		R.raw.talk1,R.raw.talk2,R.raw.talk3,R.raw.talk4,R.raw.talk5,R.raw.talk6,R.raw.talk7,R.raw.talk8
		,R.raw.talk9,R.raw.talk10,R.raw.talk11,R.raw.talk12,R.raw.talk13,R.raw.talk14,R.raw.talk15
		,R.raw.talk16,R.raw.talk17,R.raw.talk18
	};
	
	@Override
	public void onCreate() 
	{
		myLog.i("Service","------onCreate----->>>");
		super.onCreate();
		onCreate_do();
		
		sharedPreferences=getSharedPreferences("setting_wlt",Activity.MODE_PRIVATE);

		MuteSoundPool();
	}

	/**
	 * Clearing first keeps repeated code-100 requests from piling up entries. Each clip is
	 * preloaded through SoundEngine and mapped under "talk"+i, e.g. i=3 stores key "talk3" with
	 * Talk_R_raw[2].
	 */
	public void addTalkSound()
	{
		TalkList.clear();
		for(int i=1;i<=18;i++)
		{
			SoundEngine.sharedEngine().preloadEffect(this, Talk_R_raw[i-1]);
			TalkList.put("talk"+i, Talk_R_raw[i-1]);
		}	
	}
	
	public void play_effet(String name)
	{
		// The name must be one of the keys addTalkSound stored.
		SoundEngine.sharedEngine().playEffect(this, TalkList.get(name));
	}
	
	public void MuteSoundPool()
	{
		// When muted the volume is forced to 0; otherwise it comes from the "MediaPlayer"
		// preference, 10 if absent.
		if(sharedPreferences.getBoolean("MuteSoundPool", false) == true)
		{
			MuteSoundPool_mark = true;
			MediaPlayer_Vol = 0;
		}
		else
		{
			MuteSoundPool_mark = false;
			MediaPlayer_Vol = sharedPreferences.getInt("MediaPlayer", 10);
		}
	}
	
	@Override
	public void onStart(Intent intent, int startId) 
	{	
		myLog.i("Service","------onStart----->>>");
		super.onStart(intent, startId);
		onStart_do(intent,startId);
		
		int num = 0;
		// A null intent throws here; the catch leaves num at 0, which deal_Music ignores.
		try
		{
			num = intent.getIntExtra("music", 0);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		deal_Music(intent,num);
	}
	
	public void deal_Music(Intent intent,int mark)
	{
		// Codes: 1 start, 2 pause, 3 stop and release, 4 set volume, 5 set volume and toggle mute,
		// 100 preload talk clips; any other code does nothing.
		switch(mark)
		{
		case 1:
			StartBgMusic();
			break;
		case 2:
			PauseBgMusic();
			break;
		case 3:
			StopBgMusic();
			break;
			
		case 4:
			// The new volume is stored even while muted, but SetBgMusicVolume applies it only when
			// not muted.
			MediaPlayer_Vol = intent.getIntExtra("musicVolume", 0);
			myLog.i("Service","--onStart--case 4--MediaPlayer_Vol->>"+MediaPlayer_Vol);
			SetBgMusicVolume(MediaPlayer_Vol);
			break;
			
			//音量静音转换
		case 5:
			MediaPlayer_Vol = intent.getIntExtra("musicVolume", 0);
			myLog.i("Service","--onStart--case 5--MediaPlayer_Vol->>"+MediaPlayer_Vol);
			// A nonzero volume unmutes and starts or updates the player; zero mutes and sets a
			// live player's volume to 0 without stopping it.
			if(MediaPlayer_Vol != 0)
			{
				MuteSoundPool_mark = false;
				StartBgMusic_5();
			}
			else
			{
				MuteSoundPool_mark = true;
				if(mpMediaPlayer != null)
					mpMediaPlayer.setVolume(MediaPlayer_Vol/100f, MediaPlayer_Vol/100f);
			}
			break;
		
		case 100:
			addTalkSound();
			break;
		default:
			
			break;
		}
	}
	
	/**
	 * Empty hooks run at the start of onCreate and onStart; a subclass can override them.
	 */
	public void onCreate_do()
	{
		
	}
	
	public void onStart_do(Intent intent,int startId)
	{
		
	}

	//播放背景音乐
	public void StartBgMusic()
	{
		myLog.i("Service", "--onStart--StartBgMusic-->>>");

		// Does nothing while muted. The first call creates a looping player at the stored volume,
		// a paused player is resumed, and a playing one is left untouched.
		if(MuteSoundPool_mark != true)
		{
			if(mpMediaPlayer==null)
			{
				mpMediaPlayer=MediaPlayer.create(this, R.raw.ddz_sound_background);
				mpMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mpMediaPlayer.setLooping(true);
				mpMediaPlayer.setVolume(MediaPlayer_Vol / 100f,MediaPlayer_Vol / 100f);
				myLog.i("Service", "--onStart--StartBgMusic--mpMediaPlayer==null--mpMediaPlayer.start()->>>");
				mpMediaPlayer.start();
			}
			else if(!mpMediaPlayer.isPlaying())
			{
				mpMediaPlayer.setLooping(true);
				mpMediaPlayer.setVolume(MediaPlayer_Vol / 100f,MediaPlayer_Vol / 100f); // 音量范围0-100映射为0-1.0f
				myLog.i("Service", "--onStart--StartBgMusic--mpMediaPlayer!=null--mpMediaPlayer.start()->>>");
				mpMediaPlayer.start();
			}
		}
	}
	
	//暂停背景音乐
	public void PauseBgMusic()
	{
		myLog.i("Service", "--onStart--PauseBgMusic-->>");
		// Pausing keeps the player, so StartBgMusic can resume it later.
		if(mpMediaPlayer!=null && mpMediaPlayer.isPlaying() && mp_decide==true)
		{
			myLog.i("Service", "---onStart---PauseBgMusic--mpMediaPlayer.pause()-->>");
			mpMediaPlayer.pause();
		}
	}
	
	//停止播放背景音乐
	public void StopBgMusic()
	{
		myLog.i("Service", "--onStart--StopBgMusic-->>");
		// Only a playing player is stopped and released; a paused one stays allocated.
		if(mpMediaPlayer != null && mp_decide==true && mpMediaPlayer.isPlaying())
		{
			myLog.i("Service", "--onStart--PauseBgMusic--mpMediaPlayer.stop()-->>");
			mpMediaPlayer.stop();
			mpMediaPlayer.release();
			mpMediaPlayer=null;
		}
	}

	/**
	 * Same as StartBgMusic, except that a player already playing gets the current volume applied,
	 * which case 5 relies on to change volume without restarting.
	 */
	public void StartBgMusic_5()
	{
		myLog.i("Service", "--onStart--StartBgMusic-->>>");

		if(MuteSoundPool_mark != true)
		{
			if(mpMediaPlayer==null)
			{
				mpMediaPlayer=MediaPlayer.create(this, R.raw.ddz_sound_background);
				mpMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mpMediaPlayer.setLooping(true);
				mpMediaPlayer.setVolume(MediaPlayer_Vol / 100f,MediaPlayer_Vol / 100f);
				myLog.i("Service", "--onStart--StartBgMusic--mpMediaPlayer==null--mpMediaPlayer.start()->>>");
				mpMediaPlayer.start();
			}
			else if(mpMediaPlayer.isPlaying())
			{
				if(mpMediaPlayer != null)
					mpMediaPlayer.setVolume(MediaPlayer_Vol / 100f,MediaPlayer_Vol / 100f);
			}
			else
			{
				mpMediaPlayer.setLooping(true);
				mpMediaPlayer.setVolume(MediaPlayer_Vol / 100f,MediaPlayer_Vol / 100f); // 音量范围0-100映射为0-1.0f
				myLog.i("Service", "--onStart--StartBgMusic--mpMediaPlayer!=null--mpMediaPlayer.start()->>>");
				mpMediaPlayer.start();
			}
		}
	}
	
	/**
	 * Takes 0–100; e.g. 50 becomes 0.5f on both channels. Ignored while muted or before a player
	 * exists.
	 */
	public void SetBgMusicVolume(float mVolume)
	{
		if(MuteSoundPool_mark != true)
		{
			myLog.i("Service", "--onStart--SetBgMusicVolume-->>>"+mVolume);
			if(mpMediaPlayer != null)
				mpMediaPlayer.setVolume(mVolume / 100f,mVolume / 100f); // 音量范围0-100映射为0-1.0f
		}
	}
	
	@Override
	public void onDestroy() 
	{
		myLog.i("Service","---onDestroy--->>>");
		StopBgMusic();
		// StopBgMusic skips a paused player, so this second release is what frees it.
		if(mpMediaPlayer != null)
		{
			mpMediaPlayer.release();
			mpMediaPlayer=null;
		}
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent arg0) 
	{
		// No binding; the service is driven only through start intents.
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		int num = 0;
		try
		{
			num = intent.getIntExtra("music", 0);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// Code 0, meaning no extra, is skipped.
		if(num != 0)
		{
			deal_Music(intent,num);
		}
		// START_REDELIVER_INTENT asks the system to redeliver the last intent if the process is
		// killed, so the last music command is replayed.
		return START_REDELIVER_INTENT;
	}
	
	/**
	 * Returns true only when the top activity of the most recent task belongs to this package; an
	 * empty task list gives false.
	 */
	private boolean isTopActivity(ActivityManager activityManager) {  
        String packageName = getPackageName();  
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);  
        
        if (tasksInfo.size() > 0) {  
            // 应用程序位于堆栈的顶层  
            if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName())) {  
                return true;  
            }  
        }  
        return false;  
    }

}

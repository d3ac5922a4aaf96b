/*
 * Wraps a SoundPool that plays short game sounds by name: card-play announcements, talk clips and
 * game cues. The constructor creates a pool of up to 4 simultaneous streams and reads volume and
 * mute state from the "setting_wlt" preferences. addSoundPool_effects must then load every name
 * into mySoundPoolMap before playSoundPool can find it. playSound_CardType turns a card type and a
 * card value into one of those names. Volume, mute state and the context are static, so every
 * instance shares them.
 */
package com.prirazo.music_wlt;

import TorvaLix.Image.myLog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.prirazo.activity_wlt.R;

import java.io.IOException;
import java.util.HashMap;

public class MSoundPool
{
	SoundPool mySoundPool;
	/**
	 * Name to the sound id returned by load; a name that was never loaded makes playSoundPool log
	 * and skip it.
	 */
	HashMap<String, Integer> mySoundPoolMap = new HashMap<String, Integer>();
	/**
	 * Name to the stream id of its latest play, so pause and stop reach only the most recent play
	 * of that name.
	 */
	HashMap<String, Integer> mySoundStreamMap = new HashMap<String, Integer>();
	static Context context;
	SharedPreferences sharedPreferences;

	static Boolean MuteSoundPool_mark = false;
	/**
	 * Order matters: playSound_CardType indexes this array, with single-card names at 0–14 and
	 * pair names at 15–27.
	 */
	String MusicArray[] = {
						   "Dan1","Dan2","Dan3","Dan4","Dan5","Dan6","Dan7","Dan8","Dan9","Dan10","Dan11","Dan12","Dan13","Dan14","Dan15", //单:0+15
						   "Dui1","Dui2","Dui3","Dui4","Dui5","Dui6","Dui7","Dui8","Dui9","Dui10","Dui11","Dui12","Dui13", //对:15+13
						   "ShunZi1","ShunZi2","ShunZi3", //顺子:28+3
						   "LianDui1","LianDui2","LianDui3", //连对:31+3
						   "ZhaDan1","ZhaDan2", //炸弹:34+2
						   "JiaTui",//36+1
						   "ChunTui",//37+1
						   "WangZha",//38+1
						   "Talk101","Talk102","Talk103","Talk104","Talk105","Talk106","Talk107","Talk108","Talk109",//39+9
						   "GameStart","DaNi1","DaNi2","DaNi3",//48+4
						   "BuYao1","BuYao2","BuYao3","BuYao4","BuYao5","BaoJing1","BaoJing2",//52
						   "GameTimeCount","GameWin","GameLost","GameEnd"//59+4
			
	};
	
	String MusicArrayTalk[] = {
			"Talk1","Talk2","Talk3","Talk4","Talk5","Talk6",
			"Talk_","Talk8","Talk9","Talk10","Talk11","Talk12"
			,"Talk13","Talk14","Talk15","Talk16","Talk17","Talk18"
	};
	
	/**
	 * Parallel to MusicArrayTalk: entry i is loaded under MusicArrayTalk[i].
	 */
	Integer Talk_R_raw[] = 
		{
			R.raw.talk1,R.raw.talk2,R.raw.talk3,R.raw.talk4,R.raw.talk5,R.raw.talk6,R.raw.talk7,R.raw.talk8
			,R.raw.talk9,R.raw.talk10,R.raw.talk11,R.raw.talk12,R.raw.talk13,R.raw.talk14,R.raw.talk15
			,R.raw.talk16,R.raw.talk17,R.raw.talk18
		};

	public MSoundPool(Context appContext)
	{
		/**
		 * max = 4 ： 一次最多同时播放四个；
		 * streamType = 3：音乐音频流
		 */
        mySoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);  

		context = appContext;
        
        sharedPreferences=context.getSharedPreferences("setting_wlt",Activity.MODE_PRIVATE);
        Sound_per = sharedPreferences.getInt("SoundPool", 50);
        // MuteSoundPool then overrides Sound_per with 0 when muted.
        MuteSoundPool();	
	}
	
	public void addSoundPool_effects()
	{
		for(int i=0;i<MusicArray.length;i++)
		{
			// Each name maps to the asset sound/<name>.ogg, e.g. "Dan1" to sound/Dan1.ogg; the
			// descriptor is closed once load has taken it.
			AssetFileDescriptor afd = getAssetFileDescriptor(MusicArray[i]);
			mySoundPoolMap.put(MusicArray[i], mySoundPool.load(afd, 1)); 
			if(afd != null)
			{
				try
				{
					afd.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		// Talk clips come from raw resources rather than assets.
		addSoundPool_talk();
	}
	
	public void addSoundPool_talk()
	{
		for(int i=0;i<MusicArrayTalk.length;i++)
   	    {
			mySoundPoolMap.put(MusicArrayTalk[i],mySoundPool.load(context, Talk_R_raw[i],0));
   	    }	
	}
	
	public void MuteSoundPool()
	{
		if(sharedPreferences.getBoolean("MuteSoundPool", false) == true)
		{
			MuteSoundPool_mark = true;
			// Muting zeroes the volume; unmuting restores the "SoundPool" preference, 50 if
			// absent.
			Sound_per=0;
		}
		else
		{
			MuteSoundPool_mark = false;
			Sound_per=sharedPreferences.getInt("SoundPool", 50);
		}
	}

	/**
	 * Gate for playSoundPool, cleared by stopSoundPool_All and set by RecoverSoundPool_All; it
	 * blocks new plays but does not stop sounds already playing.
	 */
	private Boolean SoundPool_mark = true; 
	/**
	 * Volume on a 0–100 scale; playSoundPool divides it by 100, so 50 plays at 0.5f.
	 */
	static private int Sound_per;
	
	public static void setSound_per(int num)
	{
		myLog.i("MSoundPool", "--setSound_per----num-->>"+num);
		// While muted the new value is dropped, so the volume stays at 0.
		if(MuteSoundPool_mark != true)
			Sound_per = num;
	}
	
	/**
	 * Returns 10 when a sound name was chosen and 0 when none matched; a failed play inside
	 * playSoundPool does not change the result.
	 */
	public int playSound_CardType(int[] nCardData,int cardType,int first)
	{
		int ReCardTypeSound_playr = playSound_CardType_true(nCardData, cardType, first);
		if(ReCardTypeSound_playr == 0)
		{
			myLog.test_bb("zddz", "--MSoundPool--playSound_CardType--false--cardType->>"+cardType);
		}
		return ReCardTypeSound_playr;
	}
	
	public int playSound_CardType_true(int[] nCardData,int cardType,int first)
	{
		int ReCardTypeSound = 10;
		if(cardType == 1)
		{
			// The low nibble is the value, and a high nibble of 0x40 adds 13. E.g. 0x05 gives 5
			// and plays "Dan5"; 0x41 gives 14 and plays "Dan14".
			int bCardColor=nCardData[0]&0xf0;
			//获取花色
			int oneCardValue = nCardData[0]&0xf;
			//获取点数
			if(bCardColor==0x40)
			{
				oneCardValue+=13;
			}
			if(oneCardValue >=1 && oneCardValue<=15)
				playSoundPool(MusicArray[oneCardValue-1]);
			else ReCardTypeSound = 0;
		}
		else if(cardType == 2)
		{
			int oneCardValue = nCardData[0]&0xf;
			// Pairs use only the first card's low nibble; value 1 maps to index 15 ("Dui1") and 13
			// to index 27 ("Dui13").
			if(oneCardValue >=1 && oneCardValue<=13)
				playSoundPool(MusicArray[oneCardValue+14]);
			else ReCardTypeSound = 0;
		}
		else if(cardType == 5 || cardType == 6)
		{
			String[] ZhaDan_str = {"ZhaDan1","ZhaDan2"};
			// The clock picks a variant: an odd millisecond count gives index 1, "ZhaDan2".
			int i = (int) (System.currentTimeMillis() % ZhaDan_str.length);
			playSoundPool(ZhaDan_str[i]);
		}
		else if(cardType == 7)
		{
			playSoundPool("JiaTui");
		}
		else if(cardType == 10)
		{
			playSoundPool("ChunTui");
		}
		else if(cardType == 8 || cardType == 9 )
		{
			playSoundPool("WangZha");
		}
		else
		{
			// first == 0 plays the type's own call for types 3 and 4; any nonzero first plays a
			// DaNi variant, whatever the type.
			if(first == 0)
			{
				if(cardType == 3)
				{
					String[] ShunZi_str = {"ShunZi1","ShunZi2","ShunZi3"};
					int i = (int) (System.currentTimeMillis() % ShunZi_str.length);
					playSoundPool(ShunZi_str[i]);
							
				}
				else if(cardType == 4)
				{
					String[] LianDui_str = {"LianDui1","LianDui2","LianDui3"};
					int i = (int) (System.currentTimeMillis() % LianDui_str.length);
					playSoundPool(LianDui_str[i]);
				}
				else 
				{
					ReCardTypeSound = 0;
					myLog.test_bb("zddz", "--MSoundPool--playSound_CardType--false--22-->>");
					myLog.test_bb("zddz", "--MSoundPool--playSound_CardType--false--牌型不匹配33-->>");
				}
			}
			else
			{
				String[] daNi_str = {"DaNi1","DaNi2","DaNi3"};
				int i = (int) (System.currentTimeMillis() % daNi_str.length);
				playSoundPool(daNi_str[i]);
			}
		}
		return ReCardTypeSound;
	}
	
	//播放声音
	public void playSoundPool(String name)
	{
		myLog.i("MSoundPool", "--playSoundPool----Sound_per-->>"+Sound_per);
		myLog.i("MSoundPool", "--playSoundPool----name-->>"+name);
		if(SoundPool_mark == true)  
		{
			myLog.i("MSoundPool", "--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
			int ReSoundPool_play = -1;
		
			if(mySoundPoolMap.containsKey(name))
			{
				// Both channels use the shared volume, at priority 1, with no loop and normal
				// rate; SoundPool returns 0 when the play fails.
				ReSoundPool_play = mySoundPool.play(mySoundPoolMap.get(name), Sound_per/100f, Sound_per/100f, 1, 0, 1);
				mySoundStreamMap.put(name, ReSoundPool_play);
				if(ReSoundPool_play == 0)
					myLog.test_bb("zddz", "--MSoundPool--playSoundPool--false--播放错误55--name-->>"+name);
			}
			else
			{
				ReSoundPool_play = -1;
				myLog.test_bb("zddz", "--MSoundPool--playSoundPool--false--不包含44--name-->>"+name);
			}
			myLog.i("MSoundPool", "--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
			myLog.i("MSoundPool", "--playSoundPool----ReSoundPool_play-->>"+ReSoundPool_play);
		}
		else
		{
			myLog.i("MSoundPool", "--playSoundPool----SoundPool_mark-->>"+SoundPool_mark);
		}
	} 
	
	public void stopSoundPool_All()
	{
		SoundPool_mark = false;
	}
	
	public void RecoverSoundPool_All()
	{
		SoundPool_mark = true;
	}
	//暂停
	public void pauseSoundPool(String name) 
	{
		// Null when the name was never played.
		Integer streamID = mySoundStreamMap.get(name);
		if(streamID != null)
			mySoundPool.pause(streamID); 
	}
	//停止播放
	public void stopSoundPool(String name) 
	{
		Integer streamID = mySoundStreamMap.get(name);
		if(streamID != null)
			mySoundPool.stop(streamID); 
	}
	//释放SoundPool
	public void releaseSoundPool()
	{
        // After release this instance can no longer load or play; a new MSoundPool is needed.
        mySoundPool.release();
        mySoundPool = null;
	}
	
	public void unloadSoundPool(String name)
	{
		mySoundPool.unload(mySoundPoolMap.get(name));
	}

	public AssetFileDescriptor getAssetFileDescriptor(String file)
	{
		AssetFileDescriptor afd = null;
		try
		{
			// A missing or unreadable file is logged and yields null.
			afd = context.getAssets().openFd("sound/"+file+".ogg");
		} catch (IOException e)
		{
			e.printStackTrace();
			myLog.e("MSoundPool","--getAssetFileDescriptor--IOException->>"+e);
		}
		return afd;
	}

	//回收自己、释放内存
	public void RecycleSelf()
	{
		releaseSoundPool();
		// Clears the static context that every instance shares.
		context = null;
	}
	
}

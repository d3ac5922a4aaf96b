/*
 * Plays short sound effects by resource id through one shared SoundPool, loading each resource on
 * its first request and reusing the stored sound id for every later call.
 */
package com.prirazo.music_wlt;

import TorvaLix.Image.myLog;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 按资源 id 播放音效（SoundPool），全局一个实例。
 */
public class SoundEngine
{
	private static SoundEngine mySoundEngine;
	/**
	 * Up to four streams play at once, all on the music stream.
	 */
	SoundPool mySoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	HashMap<Integer, Integer> mySoundPoolMap = new HashMap<Integer, Integer>();//资源id -> SoundPool 的 soundID
	
	public static synchronized SoundEngine sharedEngine()
	{
		if (mySoundEngine == null) {
			mySoundEngine = new SoundEngine();
		}
		return mySoundEngine;
	}
	
	public void preloadEffect(Context context, int resId)
	{
		if (!mySoundPoolMap.containsKey(resId)) {
			mySoundPoolMap.put(resId, mySoundPool.load(context, resId, 1));
		}
	}
	
	public void playEffect(Context context, int resId)
	{
		playEffect_bb(context, resId);
	}
	
	/**
	 * 返回 SoundPool 的 streamID，0 为播放失败（比如还没加载完）
	 */
	public int playEffect_bb(Context context, int resId)
	{
		preloadEffect(context, resId);
		// Both channels at full volume, priority 1, no repeat, normal rate; playEffect drops the
		// returned id.
		int streamID = mySoundPool.play(mySoundPoolMap.get(resId), 1.0f, 1.0f, 1, 0, 1.0f);
		myLog.i("zz", "--SoundEngine--playEffect_bb--streamID-->>" + streamID);
		return streamID;
	}
}

/*
 * Keeps shop item images in a byte-bounded LRU cache keyed by image address, with a static
 * position-to-address table shared by all instances; lookups by position go through that table,
 * and recycle frees and drops every cached bitmap.
 */
package com.prirazo.az_shore;

import TorvaLix.Image.myLog;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;

/**
 * 商城物品图片的内存缓存（LruCache，按字节计），以及物品序号 -> 图片地址的静态表。
 * The table is its own, apart from az_notice.ImageLoader's.
 */
public class ImageLoader_shore
{
	private LruCache<String, Bitmap> mMemoryCache;
	private static HashMap<Integer, String> Bitmap_index_name = new HashMap<Integer, String>();//序号 -> 图片地址
	
	/**
	 * @param maxSize 缓存的最大字节数
	 */
	public ImageLoader_shore(int maxSize)
	{
		mMemoryCache = new LruCache<String, Bitmap>(maxSize)
		{
			@Override
			protected int sizeOf(String key, Bitmap bitmap)
			{
				// Cost is the bitmap's pixel bytes, e.g. a 200x200 ARGB_8888 image has 800-byte
				// rows, so 160000, which makes maxSize a bound on memory.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}
	
	/*************序号 -> 图片地址 表***************/
	public static void clear_Bitmap_index_name()
	{
		Bitmap_index_name.clear();
	}
	
	public static void add_bitmap_index_name(int index, String name)
	{
		Bitmap_index_name.put(index, name);
	}
	
	public static int getBitmap_index_name_size()
	{
		return Bitmap_index_name.size();
	}
	
	public static String getNameByIndex(int index)
	{
		return Bitmap_index_name.get(index);
	}
	
	/*************缓存***************/
	public Bitmap getBitmapFromMemoryCache(String key)
	{
		if (key == null) {
			return null;
		}
		return mMemoryCache.get(key);
	}
	
	public Bitmap getBitmapFromMemoryCache_bb(int index)
	{
		return getBitmapFromMemoryCache(getNameByIndex(index));
	}
	
	public void addBitmapToMemoryCache(String key, Bitmap bitmap)
	{
		// Stores only new keys; a second put with the same address leaves the first bitmap in
		// place.
		if (getBitmapFromMemoryCache(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
	}
	
	/**
	 * 清空缓存并回收其中的图片
	 */
	public void recycle()
	{
		// Recycles first, then evicts, so no recycled bitmap stays reachable through the cache.
		for (Bitmap bitmap : mMemoryCache.snapshot().values()) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		mMemoryCache.evictAll();
		myLog.i("zz", "--ImageLoader_shore--recycle-->>");
	}
}

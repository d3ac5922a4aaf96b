/*
 * Holds notice images in a byte-bounded LRU cache keyed by image address, next to a static table
 * from list position to that address that every instance shares. Callers fill the table with
 * add_bitmap_index_name, then read and store bitmaps by address or, through
 * getBitmapFromMemoryCache_bb, by position; recycle frees the cached bitmaps when they are no
 * longer needed.
 */
package com.prirazo.az_notice;

import TorvaLix.Image.myLog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.util.HashMap;

/**
 * 公告图片的内存缓存（LruCache，按字节计），以及列表序号 -> 图片地址的静态表。
 */
public class ImageLoader
{
	private LruCache<String, Bitmap> mMemoryCache;
	private static HashMap<Integer, String> Bitmap_index_name = new HashMap<Integer, String>();//序号 -> 图片地址
	
	/**
	 * @param maxSize 缓存的最大字节数
	 */
	public ImageLoader(int maxSize)
	{
		mMemoryCache = new LruCache<String, Bitmap>(maxSize)
		{
			@Override
			protected int sizeOf(String key, Bitmap bitmap)
			{
				// Each entry is weighed by its pixel bytes, so maxSize is a byte budget, not a
				// count of images.
				return getByteCount(bitmap);
			}
		};
	}
	
	/*************图片占用的字节数，null 为 0***************/
	public static int getByteCount(Bitmap bitmap)
	{
		if (bitmap == null) {
			return 0;
		}
		// Row bytes times height: a 100x50 ARGB_8888 bitmap has 400-byte rows, so it costs 20000
		// bytes.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
	
	public static int getByteCount(Drawable drawable)
	{
		if (drawable instanceof BitmapDrawable) {
			return getByteCount(((BitmapDrawable) drawable).getBitmap());
		}
		return 0;
	}
	
	/**
	 * 按要求的宽度压缩解码本地图片
	 */
	public static Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		int inSampleSize = 1;
		// Only shrinks: an image 1000 wide asked for at 300 requests round(3.33) = 3, and the
		// decoder may round that to a power of two; zero or a narrower image keeps full size.
		if (reqWidth > 0 && options.outWidth > reqWidth) {
			inSampleSize = Math.round((float) options.outWidth / (float) reqWidth);
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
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
		// A key already cached keeps its first bitmap; the new one is not stored.
		if (getBitmapFromMemoryCache(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
	}
	
	/**
	 * 清空缓存并回收其中的图片
	 */
	public void recycle()
	{
		for (Bitmap bitmap : mMemoryCache.snapshot().values()) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		mMemoryCache.evictAll();
		myLog.i("zz", "--ImageLoader--recycle-->>");
	}
}

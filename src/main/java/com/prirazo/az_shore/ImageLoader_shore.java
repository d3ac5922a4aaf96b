package com.prirazo.az_shore;

import android.graphics.Bitmap;

import java.util.HashMap;

import com.prirazo.az_notice.ImageLoader;

/**
 * 商城物品图片的内存缓存（LruCache，按字节计，即 az_notice.ImageLoader 的缓存），以及物品序号 -> 图片地址的静态表。
 * The table is its own, apart from az_notice.ImageLoader's.
 */
public class ImageLoader_shore extends ImageLoader
{
	private static HashMap<Integer, String> Bitmap_index_name = new HashMap<Integer, String>();//序号 -> 图片地址
	
	/**
	 * @param maxSize 缓存的最大字节数
	 */
	public ImageLoader_shore(int maxSize)
	{
		super(maxSize);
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
	
	@Override
	public Bitmap getBitmapFromMemoryCache_bb(int index)
	{
		return getBitmapFromMemoryCache(getNameByIndex(index));
	}
}

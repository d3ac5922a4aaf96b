/*
 * Loads images from assets, the class path or app resources, then crops, mirrors, recolors or
 * rescales them using factors derived from a target screen size. A constructor or changeProperty
 * stores that size in static fields, larger side first, and derives Widthff, Heightff, their mean
 * and their ratios. Because these fields are static, the latest call affects every instance. Most
 * scaling methods read those fields, build a Matrix and pass it to Bitmap.createBitmap; the
 * adaptive_Matrix family recycles the source whenever a new copy is made. The Drawable variants
 * wrap the result in a BitmapDrawable, and static helpers cover touch hit tests, FrameLayout
 * placement and density-aware decoding.
 */
package TorvaLix.Image;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class ImageAdaptive
{

	/**
	 * The application context and its AssetManager are static, so all instances share them. Each
	 * constructor overwrites them and Recycle sets both to null, so the asset loaders need a
	 * constructor call again after Recycle.
	 */
	static Context myContext;
	static AssetManager myAssetManager;

	/**
	 * Holds the larger of the two sizes given to the three-argument constructor or changeProperty,
	 * and targeHeight holds the smaller, because both swap their arguments when width <= height.
	 */
	public static int targetWidth;
	public static int targeHeight;
	/**
	 * Widthff is targetWidth/800 and Heightff is targeHeight/480. They start at 0 and are only set
	 * by the three-argument constructor or changeProperty; the one-argument constructor leaves
	 * whatever values are already there.
	 */
	public static float Widthff = 0;
	public static float Heightff = 0;
	public static float equal_W_H_ff;//取Widthff，Heightff平均值
	/**
	 * Per_W_H is Widthff/Heightff and Per_H_W is its inverse; for 1280x720, Widthff is 1.6,
	 * Heightff is 1.5 and Per_W_H is about 1.067.
	 */
	public static float Per_W_H=0;
	public static float Per_H_W=0;

	public ImageAdaptive(Context context, int targetWidth, int targeHeight)
	{
		// The swap forces landscape order: (720, 1280) becomes width 1280 and height 720, giving
		// Widthff 1.6, Heightff 1.5 and equal_W_H_ff 1.55. Equal sides such as (600, 600) are
		// swapped to the same values.
		if (targetWidth <= targeHeight)
		{
			int temp = targetWidth;
			targetWidth = targeHeight;
			targeHeight = temp;
		}
		// Stores the application context rather than the one passed in, so the long-lived static
		// field does not refer to an Activity.
		myContext = context.getApplicationContext();
		myAssetManager = myContext.getResources().getAssets();
		ImageAdaptive.targetWidth = targetWidth;
		ImageAdaptive.targeHeight = targeHeight;
		Widthff = targetWidth / 800f;
		Heightff = targeHeight / 480f;
		equal_W_H_ff=(Widthff+Heightff)/2.0f;
		Per_W_H=Widthff/Heightff;
		Per_H_W=Heightff/Widthff;
		myLog.i("ImageAdaptive", "--targetWidth-->>" + targetWidth);
		myLog.i("ImageAdaptive", "--targeHeight-->>" + targeHeight);
		myLog.i("ImageAdaptive", "--Widthff-->>" + Widthff);
		myLog.i("ImageAdaptive", "--Heightff-->>" + Heightff);
	}
	
	/**
	 * Repeats the three-argument constructor's size and factor computation without touching the
	 * context. Every instance sees the new factors at once, so bitmaps scaled earlier keep their
	 * old size while later calls use the new one.
	 */
	public void changeProperty(int targetWidth, int targeHeight)
	{
		if (targetWidth <= targeHeight)
		{
			int temp = targetWidth;
			targetWidth = targeHeight;
			targeHeight = temp;
		}
		ImageAdaptive.targetWidth = targetWidth;
		ImageAdaptive.targeHeight = targeHeight;
		Widthff = targetWidth / 800f;
		Heightff = targeHeight / 480f;
		equal_W_H_ff=(Widthff+Heightff)/2.0f;
		Per_W_H=Widthff/Heightff;
		Per_H_W=Heightff/Widthff;
		myLog.i("ImageAdaptive", "--targetWidth-->>" + targetWidth);
		myLog.i("ImageAdaptive", "--targeHeight-->>" + targeHeight);
		myLog.i("ImageAdaptive", "--Widthff-->>" + Widthff);
		myLog.i("ImageAdaptive", "--Heightff-->>" + Heightff);
	}
	/**
	 * Sets only the context and asset manager. The scaling factors stay at their static values: 0
	 * if no sizing call has run yet, otherwise whatever the last constructor or changeProperty
	 * left.
	 */
	public ImageAdaptive(Context context)
	{
		myContext = context.getApplicationContext();
		myAssetManager = myContext.getResources().getAssets();
		myLog.i("aaa", "--targetWidth-->>" + targetWidth);
		myLog.i("aaa", "--targeHeight-->>" + targeHeight);
		myLog.i("aaa", "--Widthff-->>" + Widthff);
		myLog.i("aaa", "--Heightff-->>" + Heightff);
	}

	/**
	 * Returns true when the event point lies inside the view's own box, with edges included. The
	 * event coordinates are relative to the view, so for a 200x100 view, x=200, y=0 gives true and
	 * x=-1 gives false.
	 */
	public static boolean deal_move(View mView, MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		boolean Mark = false;
		if (x >= 0 && x <= mView.getWidth() && y >= 0
				&& y <= mView.getHeight())
			Mark = true;
		else
			Mark = false;
		return Mark;
	}

	public static void setImageView_null(ImageView myView)
	{
		// FIT_XY stretches the drawable to fill the view, and zero padding lets it use the whole
		// area.
		myView.setScaleType(ScaleType.FIT_XY);
		myView.setPadding(0, 0, 0, 0);
	}

	public static Boolean setFrameLayout(View myView, float x, float y,
			float width, float height)
	{
		// Places the view at (x, y) through left and top margins with LEFT|TOP gravity; the float
		// sizes and positions are truncated, so 10.9 becomes 10. Returns true once the params are
		// set, or false after printing any exception.
		Boolean bool = false;
		try
		{
			FrameLayout.LayoutParams myVideolay = new FrameLayout.LayoutParams(
					(int) width, (int) height, Gravity.LEFT
							| Gravity.TOP);
			myVideolay.leftMargin = (int) x;
			myVideolay.topMargin = (int) y;
			myView.setLayoutParams(myVideolay);
			bool = true;
		} catch (Exception e)
		{
			e.printStackTrace();
			bool = false;
		}
		return bool;
	}

	/**
	 * Reads a Java class-path resource through getResourceAsStream, which resolves relative to
	 * this class's package unless the name starts with '/'. Returns null when decoding gives
	 * nothing or memory runs out; the stream is only closed when it was found.
	 */
	public Bitmap getBitmapFromPackage(String PackageFileName)
	{
		InputStream is;
		Bitmap image = null;
		try
		{
			is = this.getClass().getResourceAsStream(PackageFileName);
			image = BitmapFactory.decodeStream(is);
			if (is != null)
				is.close();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		return image;
	}

	/**
	 * Works like getBitmapFromPackage but builds a Drawable through
	 * Drawable.createFromResourceStream with the app Resources. It returns null when loading
	 * fails.
	 */
	public Drawable getDrawableFromPackage(String PackageFileName)
	{
		InputStream is;
		Drawable image = null;
		try
		{
			is = this.getClass().getResourceAsStream(PackageFileName);
			image = Drawable.createFromResourceStream(
					myContext.getResources(), null, is, null);
			if (is != null)
				is.close();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		return image;
	}

	/**
	 * Decodes an asset at its stored size. The finally block closes the stream even if decoding
	 * throws. A missing asset (IOException) or an OutOfMemoryError leaves the result null.
	 */
	public Bitmap getBitmapFromAssetsFile(String fileName)
	{
		Bitmap image = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);
			try
			{
				image = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		getMemoryInfo();
		return image;
	}
	public Bitmap createBitmap(Bitmap bitmap,int left,int top,int right,int buttom)
	{//无缩放
		// Bitmap.createBitmap reads the last two arguments as width and height, not edges:
		// left=10, top=0, right=50, buttom=20 copies a 50x20 block starting at (10,0). The source
		// is not recycled.
		Bitmap dstbmp = Bitmap.createBitmap(bitmap, left, top,right, buttom);
		getMemoryInfo();
		return dstbmp;
	}
	public Bitmap CutBmp_prefer(Bitmap bitmap, int x,
			int y, int width,int height)
	{//无缩放
		// A null matrix means the crop keeps its original scale; the source bitmap stays usable.
		Bitmap dstbmp = Bitmap.createBitmap(bitmap, x, y,
				width, height, null, true);
		getMemoryInfo();
		return dstbmp;
	}
	public Bitmap CutBmp_adaptive(Bitmap bitmap, int x,
			int y, int width,int height,float per)
	{
		// Crops first, then scales by Widthff*per and Heightff*per: a 100x40 crop with factors 1.6
		// and 1.5 and per 0.5 comes out about 80x30. The source is kept.
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff*per, Heightff*per);
		Bitmap dstbmp = Bitmap.createBitmap(bitmap, x, y,
				width, height, matrix, true);
		getMemoryInfo();
		return dstbmp;
	}
	public Bitmap CutBmp_adaptive(Bitmap bitmap, int x,
			int y, int width,int height)
	{
		// Same crop-then-scale with per fixed at 1: a 100x40 crop with factors 1.6 and 1.5 comes
		// out 160x60.
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff, Heightff);
		Bitmap dstbmp = Bitmap.createBitmap(bitmap, x, y,
				width, height, matrix, true);
		getMemoryInfo();
		return dstbmp;
	}
	
	/**
	 * Scales the whole bitmap by Widthff and Heightff; 100x50 with 1.6 and 1.5 becomes 160x75.
	 * Unless the shortcut below returns the same object, the source is recycled, so callers must
	 * use only the returned bitmap afterwards.
	 */
	public Bitmap adaptive_Matrix(Bitmap bitmap)
	{
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff, Heightff);
		Bitmap dstbmp;
    	// Bitmap.createBitmap may return its own source for an immutable bitmap and an identity
    	// matrix. Returning early here keeps the recycle call below from destroying the result in
    	// that case.
    	if (!bitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = bitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
    				bitmap.getHeight(), matrix, true);
    		if (bitmap != null && !(bitmap.isRecycled()))
			{
				bitmap.recycle();
				myLog.i("ImageAdaptive", "--adaptive_Matrix--recycle--->>");
			}
    		myLog.i("aaa", "---adaptive_Matrix--dstbmp.getWidth----->>"+dstbmp.getWidth());
    		getMemoryInfo();
    	}
		return dstbmp;
	}
	/**
	 * Returns its argument as is, with no scaling and no recycling.
	 */
	public Bitmap adaptive_Matrix_prefer(Bitmap bitmap)
	{
		return bitmap;
	}
	/**
	 * per multiplies both factors before scaling, so per 2 with 1.6 and 1.5 scales by 3.2 and 3.0.
	 * The same recycle rule as the one-argument version applies.
	 */
	public Bitmap adaptive_Matrix(Bitmap bitmap,float per)
	{
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff*per, Heightff*per);
		Bitmap dstbmp;
    	if (!bitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = bitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
    				bitmap.getHeight(), matrix, true);
    		if (bitmap != null && !(bitmap.isRecycled()))
    		{
    			bitmap.recycle();
    		}
    		getMemoryInfo();
    	}
		return dstbmp;
	}
	/**
	 * Ignores the static factors and uses the caller's, so it works even before any sizing call.
	 * The source is still recycled when a copy is made.
	 */
	public Bitmap adaptive_Matrix(Bitmap bitmap,float WidthPer,float HeightPer)
	{
		Matrix matrix = new Matrix();
		matrix.postScale(WidthPer, HeightPer);
		Bitmap dstbmp;
		if (!bitmap.isMutable() && (matrix == null || matrix.isIdentity()))
		{
			dstbmp = bitmap;
		} else
		{
			dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
			if (bitmap != null && !(bitmap.isRecycled()))
			{
				bitmap.recycle();
			}
			getMemoryInfo();
		}
		return dstbmp;
	}

	public Bitmap adaptive_Matrix_l______(Bitmap bitmap)
	{//按Widthff，Heightff平均值等比缩放
		// A single factor keeps the aspect ratio: 1.6 and 1.5 average to 1.55, so 100x50 becomes
		// about 155 by 77.5 before createBitmap rounds.
		float ff=(Widthff+Heightff)/2.0f;
		Matrix matrix = new Matrix();
		matrix.postScale(ff, ff);
		Bitmap dstbmp;
    	if (!bitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = bitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
    				bitmap.getHeight(), matrix, true);
    		if (bitmap != null && !(bitmap.isRecycled()))
			{
				bitmap.recycle();
				myLog.i("ImageAdaptive", "--adaptive_Matrix_l--recycle--->>");
			}
    		getMemoryInfo();
    	}
		return dstbmp;
	}
	public Bitmap adaptive_Matrix_l______(Bitmap bitmap,float per)
	{//按Widthff，Heightff平均值等比缩放
		// per applies after averaging: (1.6 + 1.5) / 2 * 0.5 = 0.775.
		float ff=(Widthff+Heightff)/2.0f*per;
		Matrix matrix = new Matrix();
		matrix.postScale(ff, ff);
		Bitmap dstbmp;
    	if (!bitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = bitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
    				bitmap.getHeight(), matrix, true);
    		if (bitmap != null && !(bitmap.isRecycled()))
			{
				bitmap.recycle();
				myLog.i("ImageAdaptive", "--adaptive_Matrix_l--recycle--->>");
			}
    		getMemoryInfo();
    	}
		return dstbmp;
	}
	public Bitmap CutBmp_adaptive_l______(Bitmap bitmap, int x,
			int y, int width,int height)
	{
		// Crops, then scales both axes by the mean factor: a 100x40 crop becomes 155x62 with
		// factors 1.6 and 1.5. The source is not recycled.
		float ff=(Widthff+Heightff)/2.0f;
		Matrix matrix = new Matrix();
		matrix.postScale(ff, ff);
		Bitmap dstbmp = Bitmap.createBitmap(bitmap, x, y,
				width, height, matrix, true);
		getMemoryInfo();
		return dstbmp;
	}
	
	public Bitmap getBitmapFromAssetsFile_gift_old(String fileName)
	{//使用时，必须放在"gift_bmp/" + fileName中
		Bitmap image = null;
		try
		{
			// The asset path always gets the gift_bmp/ prefix, so callers pass only the name
			// inside that folder.
			String myfileName="gift_bmp/" + fileName;
			InputStream is = myAssetManager.open(myfileName);
			BitmapFactory.Options opt = new BitmapFactory.Options();  
			// Asks for ALPHA_8, so the result keeps only alpha when the decoder honors it. With
			// inJustDecodeBounds false the pixels are decoded, not just the size.
			opt.inPreferredConfig = Config.ALPHA_8;
			opt.inJustDecodeBounds = false;  
			try
			{
				image = BitmapFactory.decodeStream(is,null, opt);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		getMemoryInfo();
		return image;
	}
	public Bitmap getBitmapFromAssetsFile_gift(String fileName)
	{//使用时，必须放在"gift_bmp/" + fileName中
		Bitmap image = null;
		try
		{
			String myfileName="gift_bmp/" + fileName;
			InputStream is = myAssetManager.open(myfileName);
			BitmapFactory.Options opt = new BitmapFactory.Options();  
			opt.inPreferredConfig = Config.ALPHA_8;
			opt.inJustDecodeBounds = false;  
			try
			{  
				// Looks up a field named inNativeAlloc on BitmapFactory.Options by reflection and
				// sets it true. If the running platform has no such field, the exception is
				// printed and decoding goes on with the options unchanged.
				Class<?> class_1 = Class.forName("android.graphics.BitmapFactory$Options");  
				Field field_2 = class_1.getDeclaredField("inNativeAlloc");  
				field_2.setAccessible(true);  
				field_2.set(opt, true);  
				field_2.setAccessible(false);  
			}
			catch (SecurityException e){e.printStackTrace();}  
			catch (IllegalArgumentException e){e.printStackTrace();}  
			catch (NoSuchFieldException e){e.printStackTrace();}  
			catch (IllegalAccessException e){e.printStackTrace();}catch (Exception e) {e.printStackTrace();
			}  
			try
			{
				image = BitmapFactory.decodeStream(is,null, opt);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		getMemoryInfo();
		return image;
	}
	public Bitmap getBitmapFromAssetsFile(String fileName, int x,
			int y, int width, int height)
	{
		Bitmap image = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			// Decodes only the requested rectangle, not the whole image: x=10, y=20, width=30,
			// height=40 gives Rect(10, 20, 40, 60).
			Rect rect_ = new Rect(x, y, x + width, y + height);
			try
			{
				// decodeRegion throws IllegalArgumentException when the rectangle misses the
				// image; it is not caught here and reaches the caller after the stream is closed.
				image = BitmapRegionDecoder.newInstance(is, false).decodeRegion(rect_, null);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		getMemoryInfo();
		return image;
	}
	public Bitmap getBitmapFromAssetsFile_test(String fileName, int x,
			int y, int width, int height)
	{
		Bitmap image = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			// Region decode like getBitmapFromAssetsFile(fileName, x, y, width, height), but it
			// passes options that the reflection step below may have changed.
			Rect rect_ = new Rect(x, y, x + width, y + height);
			BitmapFactory.Options options=new BitmapFactory.Options(); 
			try
			{  
				// Same reflective inNativeAlloc setup as getBitmapFromAssetsFile_gift; a missing
				// field only prints a trace.
				Class<?> class_1 = Class.forName("android.graphics.BitmapFactory$Options");  
				Field field_2 = class_1.getDeclaredField("inNativeAlloc");  
				field_2.setAccessible(true);  
				field_2.set(options, true);  
				field_2.setAccessible(false);  
			}
			catch (SecurityException e){e.printStackTrace();}  
			catch (IllegalArgumentException e){e.printStackTrace();}  
			catch (NoSuchFieldException e){e.printStackTrace();}  
			catch (IllegalAccessException e){e.printStackTrace();}catch (Exception e) {e.printStackTrace();
			}  
			try
			{
				image = BitmapRegionDecoder.newInstance(is, false).decodeRegion(rect_, options);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		getMemoryInfo();
		return image;
	}
	

	public Bitmap getBitmapFromAssetsFile_test(String fileName)
	{
		// Full-image decode using the options from the reflection step below, with no scaling.
		Bitmap image = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			BitmapFactory.Options options=new BitmapFactory.Options(); 
			try
			{  
				Class<?> class_1 = Class.forName("android.graphics.BitmapFactory$Options");  
				Field field_2 = class_1.getDeclaredField("inNativeAlloc");  
				field_2.setAccessible(true);  
				field_2.set(options, true);  
				field_2.setAccessible(false);  
			}
			catch (SecurityException e){e.printStackTrace();}  
			catch (IllegalArgumentException e){e.printStackTrace();}  
			catch (NoSuchFieldException e){e.printStackTrace();}  
			catch (IllegalAccessException e){e.printStackTrace();}catch (Exception e) {e.printStackTrace();
			}  
			try
			{
				image = BitmapFactory.decodeStream(is,null, options);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		getMemoryInfo();
		return image;
	}
	public Drawable getDrawableFromAssetsFile_test(String fileName)
	{
		// Unlike the Bitmap loaders, this always returns a Drawable: on any caught failure it
		// wraps a null bitmap, so callers cannot test the result for null.
		Bitmap mBitmap=null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			BitmapFactory.Options options=new BitmapFactory.Options(); 
			try
			{  
				Class<?> class_1 = Class.forName("android.graphics.BitmapFactory$Options");  
				Field field_2 = class_1.getDeclaredField("inNativeAlloc");  
				field_2.setAccessible(true);  
				field_2.set(options, true);  
				field_2.setAccessible(false);  
			}
			catch (SecurityException e){e.printStackTrace();}  
			catch (IllegalArgumentException e){e.printStackTrace();}  
			catch (NoSuchFieldException e){e.printStackTrace();}  
			catch (IllegalAccessException e){e.printStackTrace();}catch (Exception e) {e.printStackTrace();
			}  
			try
			{
				mBitmap = BitmapFactory.decodeStream(is,null, options);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}catch (Exception e){e.printStackTrace();}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(),
				mBitmap);
		return mDrawable;
	}
	/**
	 * Returns null when the asset cannot be read or decoded, unlike getDrawableFromAssetsFile,
	 * which returns a BitmapDrawable with no bitmap.
	 */
	public Drawable getDrawableFromAssetsFile______(String fileName)
	{
		Drawable image = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				image = Drawable.createFromResourceStream(
						myContext.getResources(), null, is, null);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		getMemoryInfo();
		return image;
	}
	public Drawable getDrawableFromAssetsFile(String fileName)
	{
		// An IOException, an OutOfMemoryError or any other Exception leaves mBitmap null, and a
		// BitmapDrawable wrapping null is returned.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}catch (Exception e) 
		{
			myLog.d("bbb", "--ImageAdaptive--adaptiveDrawable_prefer_pad--Exception->>>"+e);
		}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(),mBitmap);
		return mDrawable;
	}

	public Drawable adaptiveDrawable_Matrix_____aa(String fileName)
	{
		// Decodes the asset, scales it by Widthff and Heightff, recycles the decoded copy and
		// wraps the scaled one. On OutOfMemoryError it logs the heap figures through
		// getMemoryInfo22.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo22();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Returning early keeps a null bitmap away from isMutable; the caller still gets a
		// Drawable, but with no bitmap.
		if (mBitmap == null) return new BitmapDrawable(myContext.getResources(), mBitmap);
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff, Heightff);
		Bitmap dstbmp;
    	// A bitmap fresh from BitmapFactory is immutable, so the unscaled object is returned only
    	// when both factors equal 1.
    	if (!mBitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = mBitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
    				mBitmap.getHeight(), matrix, true);
    		if (mBitmap != null && !(mBitmap.isRecycled()))
    		{
    			mBitmap.recycle();
    		}
    	}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), dstbmp);
		getMemoryInfo();
		return mDrawable;
	}
	public Drawable adaptiveDrawable_Matrix_prefer(String fileName)
	{
		// Decodes and wraps the asset at its stored size, with no scaling.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		} catch (Exception e)
		{
			myLog.d("bbb", "--ImageAdaptive--adaptiveDrawable_Matrix--Exception->>>"+e);
		}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(),mBitmap);
		getMemoryInfo();
		return mDrawable;
	}
	public Drawable adaptiveDrawable_Matrix(String fileName,float Widthff_,float Heightff_)
	{
		// Uses the caller's factors instead of the static ones: 2 and 0.5 turn a 100x100 asset
		// into 200x50.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		if (mBitmap == null) return new BitmapDrawable(myContext.getResources(), mBitmap);
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff_, Heightff_);
		Bitmap dstbmp;
    	if (!mBitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = mBitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
    				mBitmap.getHeight(), matrix, true);
    		if (mBitmap != null && !(mBitmap.isRecycled()))
    		{
    			mBitmap.recycle();
    		}
    	}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), dstbmp);
		getMemoryInfo();
		return mDrawable;
	}
	public Drawable adaptiveDrawable_Matrix_pad_________(String fileName)
	{
		// Shrinks the decoded image inside a canvas of the same size, then scales that canvas by
		// Widthff and Heightff.
		Bitmap mBitmap_aa = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap_aa = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		if (mBitmap_aa == null) return new BitmapDrawable(myContext.getResources(), mBitmap_aa);
		// 将原图绘制到同尺寸的新图中，四周留出边距
		Bitmap mBitmap=Bitmap.createBitmap(mBitmap_aa.getWidth(), mBitmap_aa.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas myCanvas=new Canvas(mBitmap);
		Rect src = new Rect(0, 0,mBitmap_aa.getWidth(), mBitmap_aa.getHeight());
		// For a 100x100 source the destination is (1,1)-(98,98): the picture shrinks to 97x97,
		// leaving one transparent pixel on the top and left and two on the bottom and right.
		Rect dst = new Rect(1, 1,mBitmap_aa.getWidth()-2, mBitmap_aa.getHeight()-2);
		myCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));  
		myCanvas.drawBitmap(mBitmap_aa, src, dst, null);
		// The canvas has already copied the pixels into mBitmap, so the decoded original can be
		// recycled here.
		if (mBitmap_aa != null && !(mBitmap_aa.isRecycled()))
		{
			mBitmap_aa.recycle();
		}
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff, Heightff);
		Bitmap dstbmp;
    	// A bitmap from createBitmap(width, height, config) is mutable, so the scaled copy is
    	// always made and the padded bitmap is recycled.
    	if (!mBitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = mBitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
    				mBitmap.getHeight(), matrix, true);
    		if (mBitmap != null && !(mBitmap.isRecycled()))
    		{
    			mBitmap.recycle();
    		}
    	}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), dstbmp);
		getMemoryInfo();
		return mDrawable;
	}
	public Drawable adaptiveDrawable_prefer_pad________(String fileName)
	{
		// Decodes and wraps at stored size; a failed decode gives a Drawable with a null bitmap.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(),mBitmap);
		return mDrawable;
	}
	public Drawable adaptiveDrawable_Matrix_________(String fileName,Matrix matrix)
	{
		// Applies the caller's matrix. A null or identity matrix returns the decoded bitmap
		// itself, since BitmapFactory results are immutable; any other matrix gives a new copy,
		// and the decoded one is recycled.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		if (mBitmap == null) return new BitmapDrawable(myContext.getResources(), mBitmap);
		Bitmap dstbmp;
    	if (!mBitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = mBitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
    				mBitmap.getHeight(), matrix, true);
    		if (mBitmap != null && !(mBitmap.isRecycled()))
    		{
    			mBitmap.recycle();
    		}
    	}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), dstbmp);
		getMemoryInfo();
		return mDrawable;
	}
	
	public Drawable adaptiveDrawable_Matrix_prefer_______(String fileName,Matrix matrix)
	{
		// Same flow as the Matrix overload of adaptiveDrawable_Matrix_________: the caller's
		// matrix decides whether a scaled copy is made.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		if (mBitmap == null) return new BitmapDrawable(myContext.getResources(), mBitmap);
		Bitmap dstbmp;
    	if (!mBitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = mBitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
    				mBitmap.getHeight(), matrix, true);
    		if (mBitmap != null && !(mBitmap.isRecycled()))
    		{
    			mBitmap.recycle();
    		}
    	}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), dstbmp);
		getMemoryInfo();
		return mDrawable;
	}
	public Drawable adaptiveDrawable_Matrix_________(String fileName,float per)
	{
		// Scales by Widthff*per and Heightff*per; per 0.5 with 1.6 and 1.5 turns a 200x100 asset
		// into 160x75.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}catch (java.lang.OutOfMemoryError errf)
		{
			errf.printStackTrace();
			getMemoryInfo();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		if (mBitmap == null) return new BitmapDrawable(myContext.getResources(), mBitmap);
		Matrix matrix = new Matrix();
		matrix.postScale(Widthff*per, Heightff*per);
		Bitmap dstbmp;
    	if (!mBitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = mBitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
    				mBitmap.getHeight(), matrix, true);
    		if (mBitmap != null && !(mBitmap.isRecycled()))
				{
				mBitmap.recycle();
				}
    	}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), dstbmp);
		getMemoryInfo();
		return mDrawable;
	}
	public Drawable adaptiveDrawable_Matrix_l_________(String fileName)
	{
		// Scales both axes by the mean of Widthff and Heightff, so the asset keeps its aspect
		// ratio.
		Bitmap mBitmap = null;
		try
		{
			InputStream is = myAssetManager.open(fileName);// 这个fileName要详细点，包括Name
			try
			{
				mBitmap = BitmapFactory.decodeStream(is);
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (java.lang.OutOfMemoryError e)
		{
			getMemoryInfo();
		}
		if (mBitmap == null) return new BitmapDrawable(myContext.getResources(), mBitmap);
		float ff=(Widthff+Heightff)/2.0f;
		Matrix matrix = new Matrix();
		matrix.postScale(ff, ff);
		Bitmap dstbmp;
    	if (!mBitmap.isMutable() && (matrix == null || matrix.isIdentity()))
    	{
    		dstbmp = mBitmap;
    	} else
    	{
    		dstbmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
    				mBitmap.getHeight(), matrix, true);
    		if (mBitmap != null && !(mBitmap.isRecycled()))
    		{
    			mBitmap.recycle();
    		}
    	}
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), dstbmp);
		getMemoryInfo();
		return mDrawable;
	}
	
	public static Bitmap decodeResourceStream(Resources res, TypedValue value,
			InputStream is, Rect pad, BitmapFactory.Options opts)
	{

		// Fills in density fields left at 0 and then decodes. A null opts is replaced by a new
		// Options object, so callers may pass null.
		if (opts == null)
		{
			opts = new BitmapFactory.Options();
		}
		if (opts.inDensity == 0 && value != null)
		{
			final int density = value.density;
			// TypedValue.DENSITY_DEFAULT maps to DisplayMetrics.DENSITY_DEFAULT. DENSITY_NONE
			// leaves inDensity at 0, and any other value is copied as is.
			if (density == TypedValue.DENSITY_DEFAULT)
			{
				opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			} else if (density != TypedValue.DENSITY_NONE)
			{
				opts.inDensity = density;
			}
		}

		if (opts.inTargetDensity == 0 && res != null)
		{
			opts.inTargetDensity = res.getDisplayMetrics().densityDpi;
			// This overwrites the inDensity chosen above with the device density, so source and
			// target densities match and no density scaling happens. A 160-dpi resource on a
			// 480-dpi device keeps its pixel size.
			opts.inDensity = opts.inTargetDensity;
		}

		return BitmapFactory.decodeStream(is, pad, opts);
	}
	
	public Drawable BitmapToDrawable(Bitmap mBitmap)
	{
		// Wraps the bitmap with the app Resources, so the drawable uses the display's density.
		Drawable mDrawable = new BitmapDrawable(myContext.getResources(), mBitmap);
		getMemoryInfo();
		return mDrawable;
	}

	// 得到一张替换色彩的图片
	public Bitmap createRGBImage(Bitmap bitmap, int color)
	{
		// Builds a new ARGB_8888 bitmap that keeps each pixel's alpha but takes its red, green and
		// blue from color. For example, pixel 0x80FF0000 with color 0xFF00FF00 becomes 0x8000FF00.
		// The source is left untouched.
		int bitmap_w = bitmap.getWidth();
		int bitmap_h = bitmap.getHeight();
		// Filled row by row, so index count equals i * bitmap_w + j, which is the layout
		// Bitmap.createBitmap(int[], w, h, config) expects.
		int[] arrayColor = new int[bitmap_w * bitmap_h];
		int count = 0;
		for (int i = 0; i < bitmap_h; i++)
		{
			for (int j = 0; j < bitmap_w; j++)
			{
				// 获取一点的图像颜色
				int color1 = bitmap.getPixel(j, i);
				// 获得Alpha色彩值
				int ALPHA = Color.alpha(color1);
				int R, G, B;
				// 如果是透明的
				if (color1 == 0)
				{
					// Only a pixel equal to 0 (fully transparent, all channels zero) stays 0.
					// Other transparent pixels still take the new RGB, with alpha 0.
					R = G = B = 0;
				}
				// 根据颜色值获得R,G,B值
				else
				{
					R = Color.red(color);
					G = Color.green(color);
					B = Color.blue(color);
				}
				// 获得新的色彩值
				arrayColor[count] = Color.argb(ALPHA, R, G, B);
				count++;
			}
		}
		// 生成新的图片
		Bitmap newBitmap = Bitmap.createBitmap(arrayColor, bitmap_w, bitmap_h,
				Bitmap.Config.ARGB_8888);
		return newBitmap;
	}
	
	public Bitmap TurnToBitmap(Bitmap bitmap)
	{
		// Mirrors left to right; the result has the same size as the source, which is not
		// recycled.
		Matrix matrix = new Matrix();
		matrix.setScale(-1.0f, 1.0f);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
	
	public Bitmap TurnToBitmap_2(Bitmap bitmap)
	{
		// Mirrors top to bottom; the same size and ownership rules apply as in TurnToBitmap.
		Matrix matrix = new Matrix();
		matrix.setScale(1.0f, -1.0f);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
	
	public Bitmap getSystemBitmapBgId(Resources res, int id)
	{
		InputStream is = null;
		// openRawResource fills value with the resource's density, which decodeResourceStream then
		// uses. The IOException handler is empty, so a failure on close still returns the bitmap
		// decoded so far.
		TypedValue value = new TypedValue();
		Bitmap bm = null;
		try
		{
			is = res.openRawResource(id, value);
			bm = decodeResourceStream(res, value, is, null, null);
			is.close();
		} catch (IOException e)
		{
		}
		return bm;
	}

	public NinePatchDrawable getNinePatchDrawable(Bitmap bitmap)
	{
		// Builds a nine-patch drawable from the chunk stored in the bitmap, with an empty padding
		// Rect. The chunk exists only for bitmaps decoded from nine-patch sources.
		Rect pad = new Rect();
		NinePatchDrawable mNinePatchDrawable = new NinePatchDrawable(
				myContext.getResources(), bitmap, bitmap.getNinePatchChunk(),
				pad, "getNinePatchDrawable");
		return mNinePatchDrawable;
	}


	/**
	 * Drops the shared context and asset manager for all instances, since both fields are static.
	 */
	public void Recycle()
	{
		myContext = null;
		myAssetManager = null;
	}

	public static void getMemoryInfo()
	{
	}

	public static void getMemoryInfo22()
	{
		// Logs native heap size, native heap used and native heap free, then the VM's maximum,
		// total and free memory, all in KB; the Java memory figures come from Runtime.
		myLog.i("Memory",
				"----当前进程navtive堆本身总的内存大小(KB)----->>"
						+ Debug.getNativeHeapSize() / 1024);
		myLog.i("Memory",
				"----当前进程navtive堆中已使用的内存大小(KB)--->>"
						+ Debug.getNativeHeapAllocatedSize() / 1024);
		myLog.i("Memory",
				"----当前进程navtive堆中已经剩余的内存大小(KB)->>"
						+ Debug.getNativeHeapFreeSize() / 1024);
		myLog.i("Memory", "--Runtime.getRuntime().maxMemory()---->>"
				+ (Runtime.getRuntime().maxMemory() / 1024));// 虚拟机中运行的JAVA程序可使用的内存总量
		myLog.i("Memory", "--Runtime.getRuntime().totalMemory()-->>"
				+ (Runtime.getRuntime().totalMemory() / 1024));// 虚拟机中当前状态程序占用的总内存
		myLog.i("Memory", "--Runtime.getRuntime().freeMemory()--->>"
				+ (Runtime.getRuntime().freeMemory() / 1024));// 虚拟机中当前状态程序中可用的内存
	}

	public void addNDK()
	{
	}

}

/*
 * Moves a sprite along a timed path as an Android view Animation and swaps its bitmap frames as
 * time advances. applyTransformation splits the normalized time into four phases. First comes a
 * linear move from point 1 to point 2, then a move from point 2 to point 3, both cycling the first
 * Frame_Num bitmaps. A stepwise phase then applies one FrameAnimaList entry per Frame_interval_bb
 * of elapsed time, and a final move runs from point 4 to point 5. Each call scales about the pivot
 * and then translates so that (dx, dy) becomes the sprite's centre. Frame counters, the last
 * switch time and the current transform live in fields that initialize does not reset, so an
 * instance carries the progress of one run.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift.MLayer_gift_anima;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class BrickGiftAnima_cat extends Animation {
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	
	private float mPivotX;
	private float mPivotY;
	
	private int   mPivotXType = ABSOLUTE;
	private int   mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	
	/**
	 * Receives the cycled frame bitmaps in phases 1 and 2, and a new layout plus the last bitmap
	 * in the stepwise phase.
	 */
	MLayer_gift_anima.BrickAnima_cat mySprite;
	int AnimaBmpNum = 0 ;
	/**
	 * Subtracted from dx and dy in the final translate so the point lands on the sprite's centre;
	 * replaced by half the width and height of a marked step entry.
	 */
	float half_width;
	float half_height;
	//帧图片
	Bitmap[] AnimaBmp;
	//最后一帧图片
	Bitmap AnimaBmp_last;
	
	/****************************************************
	 * 特效路径点定义
	 ****************************************************/
	//X轴
	private float mPoint_1_X = 539 * ImageAdaptive.Widthff;
	//y轴
	private float mPoint_1_Y = 207 * ImageAdaptive.Heightff;
	//X轴
	private float mPoint_2_X = 233 * ImageAdaptive.Widthff;
	//y轴
	private float mPoint_2_Y = 207 * ImageAdaptive.Heightff;
	//X轴
	private float mPoint_3_X = 550 * ImageAdaptive.Widthff;
	//y轴
	private float mPoint_3_Y = 207 * ImageAdaptive.Heightff;
	//X轴
	private float mPoint_4_X = 387 * ImageAdaptive.Widthff;
	//y轴
	private float mPoint_4_Y = 305 * ImageAdaptive.Heightff;
	//X轴
	private float mPoint_5_X = 387 * ImageAdaptive.Widthff;
	//y轴
	private float mPoint_5_Y = 796 * ImageAdaptive.Heightff;
    
	//动画参数定义
	//各阶段时间占比
	float AnimaTimePer_1 = (float) (0.2857);
	/**
	 * Must equal AnimaTimePer_1 + AnimaTimePer_2 (0.2857 + 0.2959 = 0.5816), the end of the second
	 * move, so changing either part means updating this too.
	 */
	float AnimaTimePer_2 = (float) (0.2959);
	float AnimaTimePer_2_All = (float) (0.5816);
	float AnimaTimePer_3 = (float) (0.29);
	/**
	 * End of the stepwise phase; the final move spans 0.704 to 1, so its progress is divided by 1
	 * - 0.704 = 0.296.
	 */
	float AnimaTimePer_3_All = (float) (0.704);
	
	//每帧间隔
	float Frame_interval = (float) (0.0408);
	/**
	 * Minimum gap between stepwise entries; the first entry fires at once if enough time has
	 * passed since the last cycled frame, and the other seven need about 7 × 0.0102 ≈ 0.071 of the
	 * 0.1224-long phase (0.704 − 0.5816).
	 */
	float Frame_interval_bb = (float) (0.010204);
	
	/**
	 * Frame_Index wraps to 0 on reaching this, so phases 1 and 2 show indices 0 to 2; AnimaBmp
	 * also needs an index 3 for the stepwise phase.
	 */
	int Frame_Num = 3;
	int Frame_Index = 0;
	/**
	 * Position in FrameAnimaList; it only grows, so each entry is applied once per run.
	 */
	int Frame_Time_Per_index = 0;

	ArrayList<BrickAnima_cat_Object> FrameAnimaList = new ArrayList<BrickAnima_cat_Object>();

	/**
	 * Shared by every phase, so the first stepwise entry also waits on the gap since the last
	 * cycled frame.
	 */
	float Last_interpolatedTime = 0.0f;
	float differ_interpolatedTime = 0.0f;
    /****************************************************
	 * 平移、拉伸
	 ****************************************************/
	float dx = 0;
	float dy = 0;
	/**
	 * Scale stays 1 until the stepwise phase loads entries, then keeps the last entry's values
	 * through the final move.
	 */
	float sx = 1;
	float sy = 1;
    /****************************************************
	 * 构造、参数封装、初始化
	 ****************************************************/
	public BrickGiftAnima_cat(MLayer_gift_anima.BrickAnima_cat mSprite, Bitmap[] AnimaBmp_ , Bitmap AnimaBmplast_) {
		dx = 0.0f;
		dy = 0.0f;
		sx = 1.0f;// x轴拉伸
		sy = 1.0f;// y轴拉伸
		
		mFromXType = 0;
		mToXType = 0;
		mFromYType = 0;
		mToYType = 0;
		
		// Pivot at 0.5 of the view's own size, i.e. its centre once initialize resolves it.
		mPivotXValue = 0.5f;
		mPivotXType = RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		
		mySprite = mSprite;
		// Starting half extents, used until a marked step entry replaces them.
		half_width = 112 * ImageAdaptive.Widthff;
		half_height = 120.5f * ImageAdaptive.Heightff;
		
		AnimaBmp = AnimaBmp_;
		// Reading the length throws NullPointerException if the frame array is null.
		AnimaBmpNum = AnimaBmp_.length;
		
		AnimaBmp_last = AnimaBmplast_;
		/****************************************************
		 * 逐帧动画参数
		 ****************************************************/
		BrickAnima_cat_Object	Anima_Object_1 = new BrickAnima_cat_Object(550 * ImageAdaptive.Widthff, 222 * ImageAdaptive.Heightff, 1f, 0.876f, false, 1, 1);
		// Each entry holds the target centre x/y, scale x/y, the mark flag and a width/height;
		// unmarked entries never have their width/height read.
		BrickAnima_cat_Object	Anima_Object_2 = new BrickAnima_cat_Object(550 * ImageAdaptive.Widthff, 222 * ImageAdaptive.Heightff, 1f, 0.944f, false, 1, 1);
		BrickAnima_cat_Object	Anima_Object_3 = new BrickAnima_cat_Object(550 * ImageAdaptive.Widthff, 207 * ImageAdaptive.Heightff, 1f, 1f,   false, 0.5f, 0.5f);
		// Only marked entry: it switches to AnimaBmp_last, relays the sprite out at 538×652
		// (scaled), and recentres the pivot and half extents on that size.
		BrickAnima_cat_Object	Anima_Object_4 = new BrickAnima_cat_Object(437 * ImageAdaptive.Widthff, 301 * ImageAdaptive.Heightff, 0.55f, 0.55f,  true, 538 * ImageAdaptive.Widthff, 652 * ImageAdaptive.Heightff);
		BrickAnima_cat_Object	Anima_Object_5 = new BrickAnima_cat_Object(407 * ImageAdaptive.Widthff, 303 * ImageAdaptive.Heightff, 0.775f, 0.775f,   false, 0.5f, 0.5f);
		BrickAnima_cat_Object	Anima_Object_6 = new BrickAnima_cat_Object(381 * ImageAdaptive.Widthff, 305 * ImageAdaptive.Heightff, 1f, 1f,   false, 0.5f, 0.5f);
		BrickAnima_cat_Object	Anima_Object_7 = new BrickAnima_cat_Object(384 * ImageAdaptive.Widthff, 305 * ImageAdaptive.Heightff, 0.985f, 0.985f,   false, 0.5f, 0.5f);
		BrickAnima_cat_Object	Anima_Object_8 = new BrickAnima_cat_Object(387 * ImageAdaptive.Widthff, 305 * ImageAdaptive.Heightff, 0.970f, 0.970f,   false, 0.5f, 0.5f);
		
		FrameAnimaList.add(Anima_Object_1);
		FrameAnimaList.add(Anima_Object_2);
		FrameAnimaList.add(Anima_Object_3);
		FrameAnimaList.add(Anima_Object_4);
		FrameAnimaList.add(Anima_Object_5);
		FrameAnimaList.add(Anima_Object_6);
		FrameAnimaList.add(Anima_Object_7);
		FrameAnimaList.add(Anima_Object_8);
	}
	
    /****************************************************
	 * 动画初始化
	 ****************************************************/
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		// For RELATIVE_TO_SELF, resolveSize returns value × size, so a 224-wide view gets mPivotX
		// = 0.5 × 224 = 112.
		super.initialize(width, height, parentWidth, parentHeight);
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
    /****************************************************
	 * 动画核心程序，根据时间改变帧图片并设置相对应的平移、拉伸
	 ****************************************************/
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Phase 1 maps [0, 0.2857) to perTime 0..1; at 0.1428 perTime ≈ 0.5, so dx ≈ midway
		// between 539 and 233, i.e. 386 (scaled).
		if(interpolatedTime < AnimaTimePer_1) {
			float perTime = interpolatedTime / AnimaTimePer_1; 
            dx = (float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
            // Negating both endpoints and the result gives the same value as interpolating y
            // directly.
            dy = -(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
            // A frame is advanced only once Frame_interval has passed since the last switch;
            // starting from index 0 the shown order is 1, 2, 0, 1, ...
            differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);
            if(differ_interpolatedTime >= Frame_interval){
            	Last_interpolatedTime = interpolatedTime;
            	
            	Frame_Index = Frame_Index + 1;
            	// Frame_Index only increments here, so the wrap at Frame_Num is what keeps it in
            	// range.
            	if(Frame_Index <= 0){
            		Frame_Index = 0;
            	}
            	if(Frame_Index >= Frame_Num){
            		Frame_Index = 0;
            	}
            	mySprite.setFrameBitmap(AnimaBmp[Frame_Index]);
            }
		}else if(interpolatedTime <= AnimaTimePer_2_All){
			// At 0.5816, perTime = (0.5816 − 0.2857) / 0.2959 = 1, reaching point 3 exactly.
			float perTime = (interpolatedTime - AnimaTimePer_1) / AnimaTimePer_2; 
            dx = (float) getBezier_1_X(mPoint_2_X, mPoint_3_X, perTime);
            dy = -(float) getBezier_1_Y(-mPoint_2_Y, -mPoint_3_Y, perTime);
            differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);
            if(differ_interpolatedTime >= Frame_interval){
            	Last_interpolatedTime = interpolatedTime;
            	
            	Frame_Index = Frame_Index + 1;
            	if(Frame_Index <= 0){
            		Frame_Index = 0;
            	}
            	if(Frame_Index >= Frame_Num){
            		Frame_Index = 0;
            	}
            	mySprite.setFrameBitmap(AnimaBmp[Frame_Index]);
            }
			
		}else if(interpolatedTime < AnimaTimePer_3_All){
			// An entry is applied only when both the time gap has passed and entries remain; after
			// all eight, the last entry's position and scale persist.
			differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);
			if(differ_interpolatedTime >= Frame_interval_bb && Frame_Time_Per_index <= FrameAnimaList.size() - 1){
				Last_interpolatedTime = interpolatedTime;
				if(FrameAnimaList.get(Frame_Time_Per_index).mark){
					
					float Frame_Layout_width = FrameAnimaList.get(Frame_Time_Per_index).mWidth;
					float Frame_Layout_height = FrameAnimaList.get(Frame_Time_Per_index).mHeight;
					
					// Recomputes the pivot for the entry's size so scaling centres on the new
					// layout.
					setPivot((int)Frame_Layout_width, (int)Frame_Layout_height, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
					
					//需要改变帧位置和设置大小
					dx = FrameAnimaList.get(Frame_Time_Per_index).dx;
					dy = FrameAnimaList.get(Frame_Time_Per_index).dy;
					sx = FrameAnimaList.get(Frame_Time_Per_index).sx;
					sy = FrameAnimaList.get(Frame_Time_Per_index).sy;
					
					// For the 538×652 entry this gives 269×326 (scaled).
					half_width = Frame_Layout_width / 2;
					half_height = Frame_Layout_height / 2;
					
					mySprite.setLayout(2, 00, 00, Frame_Layout_width, Frame_Layout_height);
					mySprite.setFrameBitmap(AnimaBmp_last);           
					
				}else{
					// Only the first entry switches to AnimaBmp[3], the bitmap after the cycled
					// ones; later unmarked entries keep whatever is shown.
					if(Frame_Time_Per_index == 0){
						mySprite.setFrameBitmap(AnimaBmp[3]);
					}
					//需要改变帧位置和设置大小
					dx = FrameAnimaList.get(Frame_Time_Per_index).dx;
					dy = FrameAnimaList.get(Frame_Time_Per_index).dy;
					sx = FrameAnimaList.get(Frame_Time_Per_index).sx;
					sy = FrameAnimaList.get(Frame_Time_Per_index).sy;
				}
				Frame_Time_Per_index = Frame_Time_Per_index + 1;
			}
		}else{
			// At 0.852, perTime = (0.852 − 0.704) / 0.296 = 0.5, so y is halfway between 305 and
			// 796 (550.5 scaled), while x stays at 387 because both points share it.
			float perTime = (interpolatedTime - AnimaTimePer_3_All) / (1 - AnimaTimePer_3_All); 
            dx = (float) getBezier_1_X(mPoint_4_X, mPoint_5_X, perTime);
            dy = -(float) getBezier_1_Y(-mPoint_4_Y, -mPoint_5_Y, perTime);
		}
		// Scaling about the pivot comes before the translate, so the size changes in the sprite's
		// own frame and is then moved, with half extents subtracted so (dx, dy) is the centre.
		t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
		t.getMatrix().postTranslate(dx - half_width, dy - half_height);
	}
	//两点贝塞尔曲线
	public double getBezier_1_X(double PointX_0,double PointX_1,double Per){
		// Linear interpolation: Per 0 gives the first point and 1 the second; values outside 0..1
		// extrapolate.
		double Bezier_X = (1-Per)*PointX_0 + Per*PointX_1;
		return Bezier_X;
	}
	public double getBezier_1_Y(double PointY_0,double PointY_1,double Per){
		double Bezier_Y = (1-Per)*PointY_0 + Per*PointY_1;
		return Bezier_Y;
	}
	
	/**
	 * Same pivot resolution as initialize, but for a given object size, used when a marked entry
	 * resizes the sprite.
	 */
	public void setPivot(int object_width,int object_height,int parentWidth,int parentHeight){
		mPivotX = resolveSize(mPivotXType, mPivotXValue, object_width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, object_height, parentHeight);
	}
	
	
	
	/**
	 * One step of the stepwise phase, read in list order by applyTransformation.
	 */
	public class BrickAnima_cat_Object{
		float dx = 0;
	    float dy = 0;
	    float sx = 1;
	    float sy = 1;
	    boolean mark = false;
	    
	    float mWidth = 0;
	    float mHeight = 0;
	    public BrickAnima_cat_Object(float dx_,float dy_,float sx_,float sy_,boolean mark_,
	    		float mWidth_ ,float mHeight_){
	    	dx = dx_ ;dy = dy_;sx = sx_;sy = sy_;mark = mark_;
	    	mWidth = mWidth_ ;
	    	mHeight = mHeight_;
	    }
	}
}

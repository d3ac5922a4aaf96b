/*
 * Shows a spark burst on a Sprite as an Android Animation, driven by normalized time. Until
 * AnimaTimePer_1 nothing changes. From then on, applyTransformation sets the sprite's bitmap from
 * a 13-step list, at most one step per Frame_interval of normalized time. The step counter,
 * last-step time and visibility flag are instance state that is never reset, so each instance runs
 * the list once. The first step makes the sprite visible, and the last one hides it and clears its
 * animation. Each call translates the view so its centre is at the scaled point (488, 104).
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class ShouLeiGiftAnima_spark_right extends Animation {
	private float mFromXDelta;
	private float mFromYDelta;
	private float mPivotX;
	private float mPivotY;
	private float mToXDelta;
	private float mToYDelta;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;

	//吃到之后的爆炸
    float AnimaTimePer_1 = 0.55056f;
    /**
     * Target centre in design coordinates, scaled by ImageAdaptive and copied into dx/dy by the
     * constructor.
     */
    float self_x = 488*ImageAdaptive.Widthff;
    float self_y = 104*ImageAdaptive.Heightff;
    
    float Frame_interval = 0.011236f;//2/178
    
    ArrayList<ShouLeiGiftAnima_spark_right_Object> FrameAnimaList = new ArrayList<ShouLeiGiftAnima_spark_right_Object>();
    /**
     * Starting at 2 makes the first gap exceed Frame_interval for any time in 0..1, so the first
     * bitmap appears as soon as AnimaTimePer_1 is passed.
     */
    float Last_interpolatedTime = 2;//保留上次计算的时间差的值
    float differ_interpolatedTime = 0;
    int IndexNum = 0;
    Bitmap[] mySprite_spark_bmp;
    Sprite mySprite_spark;
    //第一次进来的时候才把精灵显示出来
    Boolean AlphaMark = false;
    /**
     * Half the sprite's size; subtracting it in the translation places the sprite's centre, not
     * its top-left, at (dx, dy).
     */
    float half_width,half_height;
    float dx=0,dy=0;

  public ShouLeiGiftAnima_spark_right(Sprite mSprite,Bitmap[] mySprite_smog_bmp_)
  {
	  	mFromXType = ABSOLUTE;
	   	mToXType = ABSOLUTE;
	   	mFromYType = ABSOLUTE;
	   	mToYType = ABSOLUTE;
	  	mPivotXValue = 0.5f;
	       mPivotXType = RELATIVE_TO_SELF;
	       mPivotYValue = 0.5f;
	       mPivotYType = RELATIVE_TO_SELF;
  	
    mySprite_spark = mSprite;
    half_width = mySprite_spark.getSelf_width()/2;
	half_height = mySprite_spark.getSelf_height()/2;
   	mySprite_spark_bmp = mySprite_smog_bmp_;
   	AlphaMark = false;   	
   	
   	// Numbers are 1-based with repeats, mapping to indices 0,1,2,3,4,4,5,5,6,6,7,7,7; the last
   	// images stay for two or three steps, and the bitmap array must hold at least 8 images.
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_1 = new ShouLeiGiftAnima_spark_right_Object(1);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_2 = new ShouLeiGiftAnima_spark_right_Object(2);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_3 = new ShouLeiGiftAnima_spark_right_Object(3);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_4 = new ShouLeiGiftAnima_spark_right_Object(4);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_5 = new ShouLeiGiftAnima_spark_right_Object(5);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_6 = new ShouLeiGiftAnima_spark_right_Object(5);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_7 = new ShouLeiGiftAnima_spark_right_Object(6);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_8 = new ShouLeiGiftAnima_spark_right_Object(6);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_9 = new ShouLeiGiftAnima_spark_right_Object(7);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_10 = new ShouLeiGiftAnima_spark_right_Object(7);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_11 = new ShouLeiGiftAnima_spark_right_Object(8);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_12 = new ShouLeiGiftAnima_spark_right_Object(8);
   	ShouLeiGiftAnima_spark_right_Object Anima_Object_13 = new ShouLeiGiftAnima_spark_right_Object(8);
   	FrameAnimaList.add(Anima_Object_1);
   	FrameAnimaList.add(Anima_Object_2);
   	FrameAnimaList.add(Anima_Object_3);
   	FrameAnimaList.add(Anima_Object_4);
   	FrameAnimaList.add(Anima_Object_5);
   	FrameAnimaList.add(Anima_Object_6);
   	FrameAnimaList.add(Anima_Object_7);
   	FrameAnimaList.add(Anima_Object_8);
   	FrameAnimaList.add(Anima_Object_9);
   	FrameAnimaList.add(Anima_Object_10);
   	FrameAnimaList.add(Anima_Object_11);
   	FrameAnimaList.add(Anima_Object_12);
   	FrameAnimaList.add(Anima_Object_13);
   	
    //再把x,y拿过来先
    dx = self_x;
    dy = self_y;
  }
  
  /**
   * A single step; BtmIndex is the given 1-based number minus one, used directly as an array
   * index.
   */
  public class ShouLeiGiftAnima_spark_right_Object 
  {
  	  int BtmIndex;
  	  public ShouLeiGiftAnima_spark_right_Object(int BtmIndex_)
  	  {
  		BtmIndex = BtmIndex_ - 1;
  		
   	  }
    }
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

        if (interpolatedTime < AnimaTimePer_1) {
        }
        else 
        {
          	  // A step fires only once at least 0.011236 of normalized time has passed since the
          	  // last one, so the 13 steps finish no earlier than 0.55056 + 12 × 0.011236 ≈ 0.685.
          	  differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);
          	  if (differ_interpolatedTime< Frame_interval) {
          		  
          	  }
          	  else
          	  {
          		  if (IndexNum<=FrameAnimaList.size()-1) {
  					Last_interpolatedTime = interpolatedTime;
  					
  					int num = FrameAnimaList.get(IndexNum).BtmIndex;
          			 mySprite_spark.setImageBitmap(mySprite_spark_bmp[num]);
          			 //如果是最后一次进来
          			 if (IndexNum==FrameAnimaList.size()-1) {
          				// Final entry (IndexNum 12): hide the sprite and stop its animation; the
          				// increment below then pushes IndexNum past the last index, so no step
          				// fires again.
          				mySprite_spark.setAlpha(0);
                      	 mySprite_spark.clearAnimation();//清楚当前的动漫
					}
          			IndexNum ++ ;
          			 //第一次只执行一次的程式
          			 if (!AlphaMark) {
          				// Runs only on the first step, after that step's bitmap has been set.
          				AlphaMark = true;
          				mySprite_spark.setAlpha(255);
					}
				}
          		  

          	  }
        	
        }


		
        // Runs on every call, before and after the threshold, so the view is always placed at (dx,
        // dy).
        t.getMatrix().postTranslate(dx-half_width, dy-half_height);
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// RELATIVE_TO_SELF 0.5 resolves to half the view's width and height.
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);

	}
	
	}

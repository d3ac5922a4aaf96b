/*
 * Plays a sprite's character animation as an Android view Animation. applyTransformation picks a
 * bitmap from the supplied array according to how far interpolated time has run, then scales about
 * the view's bottom centre and adds a fixed offset. Before 0.3108 it steps through six timed
 * frames held in FrameAnimaList. After that it shows three fixed poses, taken from entries 6–8 of
 * the same list, until the end. initialize must run first so the pivot is resolved, and the frame
 * cursor and last switch time are never reset after the constructor.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class BombGiftAnima_person extends Animation {
	  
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
	  private int mPivotXType = ABSOLUTE;
	  private int mPivotYType = ABSOLUTE;
	  private float mPivotXValue = 0.0f;
	  private float mPivotYValue = 0.0f;
	  
	  
	  
	  /**
	   * Phase bounds are fractions of the 0–1 interpolated time: timed frames until 0.3108,
	   * stretched pose until 0.36478, settled pose until 0.6351, and the final pose after that.
	   */
	  float AnimaTimePer_1 = 0.3108f; //到总时间的0.3108 人展翅 
	  float AnimaTimePer_2_All = 0.36478f;
	  float AnimaTimePer_3_All = 0.6351f;
	  float AnimaTimePer_4_All = 1f;
	  
	  /**
	   * Entries 0–5 are the timed opening frames, each holding a bitmap index and the wait in
	   * interpolated time before it shows; entries 6–8 are the poses for the three later phases
	   * and are read by fixed index.
	   */
	  ArrayList<BombGiftAnima_person_Object> FrameAnimaList = new ArrayList<BombGiftAnima_person_Object>();
	  Boolean AlphaMark = false;
	  
	  /**
	   * Starts at 2, outside 0–1, so the first callback's gap is at least 1 and frame 0, whose
	   * wait is 0, shows at once.
	   */
	  float Last_interpolatedTime = 2f;
	  float differ_interpolatedTime=0f;
	  
	  int BmpIndex = 0;
	  int NumIndex_aa_All = 6;//前六个是展翅的帧
	  /**
	   * Cursor into FrameAnimaList for the opening frames; the bound check stops it from advancing
	   * past 6.
	   */
	  int BmpIndexNum = 0;
	  
	  float dx = 0f;
	  float dy = 0f;
	  float sx = 1f;
	  float sy = 1f;
	  Sprite mySprite;
	  float half_width;
	  float half_height;
	  Bitmap AnimaBmp[];
	  public BombGiftAnima_person(Sprite mSprite,Bitmap[] AnimaBmp_ ){
		  
		    // Constant offset added after scaling, in units scaled by the screen-adaptation
		    // factors.
		    dx = 330*ImageAdaptive.Widthff;
		  	dy = 76*ImageAdaptive.Heightff;
		  	sx = 1f;
		  	sy = 1f;
			mFromXType = ABSOLUTE;
			mToXType = ABSOLUTE;
			mFromYType = ABSOLUTE;
			mToYType = ABSOLUTE;
			
			// Once initialize resolves these values, the pivot is the bottom centre of the view,
			// so a stretch in y grows upward from the bottom edge.
			mPivotXValue = 0.5f;
			mPivotXType = RELATIVE_TO_SELF;
			mPivotYValue = 1f;
			mPivotYType = RELATIVE_TO_SELF;
			
			mySprite = mSprite;
			half_width = mSprite.getSelf_width()/2;
			half_height = mSprite.getSelf_height()/2;
			
			AnimaBmp = AnimaBmp_;//动画帧集合
			
			AlphaMark = false;
			
			// The bitmaps run 0,1,2,1,0,1. The waits after the first frame sum to 0.2835, which
			// fits before the 0.3108 phase end.
			BombGiftAnima_person_Object Anima_Object_1 = new BombGiftAnima_person_Object(1f,1f,0,0f);
			BombGiftAnima_person_Object Anima_Object_2 = new BombGiftAnima_person_Object(1f,1f,1,0.0675f);
			BombGiftAnima_person_Object Anima_Object_3 = new BombGiftAnima_person_Object(1f,1f,2,0.0405f);
			BombGiftAnima_person_Object Anima_Object_4 = new BombGiftAnima_person_Object(1f,1f,1,0.0675f);
			BombGiftAnima_person_Object Anima_Object_5 = new BombGiftAnima_person_Object(1f,1f,0,0.0405f);
			BombGiftAnima_person_Object Anima_Object_6 = new BombGiftAnima_person_Object(1f,1f,1,0.0675f);
			FrameAnimaList.add(Anima_Object_1);
			FrameAnimaList.add(Anima_Object_2);
			FrameAnimaList.add(Anima_Object_3);
			FrameAnimaList.add(Anima_Object_4);
			FrameAnimaList.add(Anima_Object_5);
			FrameAnimaList.add(Anima_Object_6);
			
			// Only this pose scales: sy 1.06 makes the view 6% taller while bitmap 3 shows. These
			// poses use bitmaps up to index 4, so AnimaBmp needs at least five entries.
			BombGiftAnima_person_Object Anima_Object_7 = new BombGiftAnima_person_Object(1f,1.06f,3,0f);		
			BombGiftAnima_person_Object Anima_Object_8 = new BombGiftAnima_person_Object(1f,1f,3,0f);
			BombGiftAnima_person_Object Anima_Object_9 = new BombGiftAnima_person_Object(1f,1f,4,0f);
			FrameAnimaList.add(Anima_Object_7);//第七个帧 放气过程 
			FrameAnimaList.add(Anima_Object_8);
			FrameAnimaList.add(Anima_Object_9);  
	  } 
	  
	  @Override
	  protected void applyTransformation(float interpolatedTime, Transformation t) {
		  if (interpolatedTime < AnimaTimePer_1){
			  differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			  // A frame switches once interpolated time has moved at least the next entry's wait
			  // past the previous switch. For example, if entry 1 shows at 0.10, entry 2 (wait
			  // 0.0405) shows at 0.1405 or at the first callback after it.
			  if(differ_interpolatedTime >= FrameAnimaList.get(BmpIndexNum).time//帧集合中指定索引对象内time时间之后
					  && BmpIndexNum<=NumIndex_aa_All-1){
				  
				  BmpIndex = FrameAnimaList.get(BmpIndexNum).BmpIndex;
				  mySprite.setImageBitmap(AnimaBmp[BmpIndex]);//0-2动画帧集合bmp
				  Last_interpolatedTime = interpolatedTime;
				  BmpIndexNum++;
				  // Alpha is raised only once, on the first switch, so until frame 0 is set the
				  // view keeps whatever alpha it already had.
				  if(!AlphaMark){
					  AlphaMark = true;
					  mySprite.setAlpha(255);
				  }
			  }
		  } else if(interpolatedTime < AnimaTimePer_2_All){
			  // The later phases set bitmap and scale on every callback from fixed entries, so
			  // they do not depend on the frame cursor.
			  BmpIndex = FrameAnimaList.get(6).BmpIndex;
			  sx = FrameAnimaList.get(6).sx;
			  sy = FrameAnimaList.get(6).sy;
			 
			  mySprite.setImageBitmap(AnimaBmp[BmpIndex]);
			  BmpIndexNum++;
		  }  else if(interpolatedTime < AnimaTimePer_3_All){
			  BmpIndex = FrameAnimaList.get(7).BmpIndex;
			  sx = FrameAnimaList.get(7).sx;
			  sy = FrameAnimaList.get(7).sy;
			  mySprite.setImageBitmap(AnimaBmp[BmpIndex]);
			  BmpIndexNum++;
		  } else {
			  BmpIndex = FrameAnimaList.get(8).BmpIndex;
			  sx = FrameAnimaList.get(8).sx;
			  sy = FrameAnimaList.get(8).sy;
			  mySprite.setImageBitmap(AnimaBmp[BmpIndex]);
			  BmpIndexNum++;
		  }
		  // During the opening frames sx and sy are still 1, so only the offset takes effect
		  // there.
		  t.getMatrix().postScale(sx,sy,mPivotX,mPivotY);
		  t.getMatrix().postTranslate(dx,dy);
		  //4个参数：x方向的缩放比例，Y方向的缩放比例；圆心X，圆心Y(移动还是依赖差值)
			//先缩放，后偏移的
	  } 
	  
	  @Override
	  public void initialize(int width, int height, int parentWidth, int parentHeight) {
	    super.initialize(width, height, parentWidth, parentHeight);
	    // resolveSize turns the relative pivot values into pixels: half the width and the full
	    // height. For example, a 100×80 view gets the pivot (50, 80).
	    mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	    mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	  }
	  
	  /**
	   * One keyframe: scale factors, an index into AnimaBmp and, for the opening frames, the wait
	   * in interpolated time before it shows.
	   */
	  public class BombGiftAnima_person_Object{
		  float sx = 1f;
		  float sy = 1f;
		  int BmpIndex = 0;
		  float time = 1f;
		  public BombGiftAnima_person_Object(float sx_,float sy_,int BmpIndex_,float time_){
			  sx = sx_;
			  sy = sy_;
			  BmpIndex = BmpIndex_;
			  time = time_;
		  }
	  }
}

/*
 * Animates a Sprite through a timed explosion as an Android Animation, in stages keyed to
 * normalized time. Between AnimaTimePer_1 and AnimaTimePer_2_All it jumps the sprite through six
 * position-and-angle keyframes, showing the separate fire sprite only on the first one. Up to
 * AnimaTimePer_3_All it resets once, parking the sprite at (last_dx, last_dy) with the first smog
 * bitmap. After that it steps through the smog bitmaps until the sprite is hidden and its
 * animation cleared. BmpIndexNum, Last_interpolatedTime and AlphaMark are shared by all stages.
 * Every call ends by rotating by degrees and centring the sprite at (dx, dy).
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class ShouLeiGiftAnima_top extends Animation {
	private float mFromXDelta;
	private float mFromYDelta;
	private float mPivotX;
	private float mPivotY;
	private float mToXDelta;
	private float mToYDelta;
	Sprite mySprite_smog;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;

	//爆炸的顶飞，之后播放烟雾
    float AnimaTimePer_1 = 0.46067f;
    float AnimaTimePer_2_All = 0.5618f;
    float AnimaTimePer_3_All = 0.6629f;
    float last_dx = 392*ImageAdaptive.Widthff;
    float last_dy = 169*ImageAdaptive.Heightff;
    /**
     * Step gaps in normalized time: _aa for the keyframe stage, _bb (about twice as long) for the
     * smog frames.
     */
    float Frame_interval_aa = 0.011236f;//2/178
    float Frame_interval_bb = 0.020224f;
    
    ArrayList<ShouLeiGiftAnima_top_Object> FrameAnimaList_aa = new ArrayList<ShouLeiGiftAnima_top_Object>();
    /**
     * Starts at 2 and is set back to 2 by the reset, so the first step of each stepped stage fires
     * at once.
     */
    float Last_interpolatedTime = 2;//保留上次计算的时间差的值
    float differ_interpolatedTime = 0;
    int BmpIndexNum = 0;
    Bitmap[] mySprite_smog_bmp;
    //每个阶段第一次进来的时候才把精灵显示出来
    Boolean AlphaMark = false;
    Sprite mySprite_top;
    Sprite mySprite_fire;
    float half_width,half_height;
    float dx=0,dy=0,degrees=0;

  public ShouLeiGiftAnima_top(Sprite mSprite,Bitmap[] mySprite_smog_bmp_,Sprite mySprite_fire_)
  {
	   	mFromXType = ABSOLUTE;
	   	mToXType = ABSOLUTE;
	   	mFromYType = ABSOLUTE;
	   	mToYType = ABSOLUTE;
	  	mPivotXValue = 0.5f;
	    mPivotXType = RELATIVE_TO_SELF;
	    mPivotYValue = 0.5f;
	    mPivotYType = RELATIVE_TO_SELF;
	  	
	    mySprite_top = mSprite;
	    half_width = mySprite_top.getSelf_width()/2;
		half_height = mySprite_top.getSelf_height()/2;
	   	mySprite_smog_bmp = mySprite_smog_bmp_;
	   	mySprite_fire = mySprite_fire_;
	   	AlphaMark = false;
	   	// Keyframes are (x, y, degrees) in design units scaled by ImageAdaptive; the constructor
	   	// starts dx/dy/degrees at the first one, so the transform is defined before any step
	   	// fires.
	   	ShouLeiGiftAnima_top_Object Anima_Object_aa_1 = new ShouLeiGiftAnima_top_Object(440*ImageAdaptive.Widthff, 182*ImageAdaptive.Heightff, 0);//底部小
	   	ShouLeiGiftAnima_top_Object Anima_Object_aa_2 = new ShouLeiGiftAnima_top_Object(459*ImageAdaptive.Widthff, 145*ImageAdaptive.Heightff, 39);//椭圆
	   	ShouLeiGiftAnima_top_Object Anima_Object_aa_3 = new ShouLeiGiftAnima_top_Object(552*ImageAdaptive.Widthff, 84*ImageAdaptive.Heightff, 38);//正中间
	   	ShouLeiGiftAnima_top_Object Anima_Object_aa_4 = new ShouLeiGiftAnima_top_Object(654*ImageAdaptive.Widthff, 44*ImageAdaptive.Heightff, 84);//右上角
	   	ShouLeiGiftAnima_top_Object Anima_Object_aa_5 = new ShouLeiGiftAnima_top_Object(786*ImageAdaptive.Widthff, 94*ImageAdaptive.Heightff, 129);//右边
	   	ShouLeiGiftAnima_top_Object Anima_Object_aa_6 = new ShouLeiGiftAnima_top_Object(1000*ImageAdaptive.Widthff, 0*ImageAdaptive.Heightff, 0);
	   	FrameAnimaList_aa.add(Anima_Object_aa_1);
	   	FrameAnimaList_aa.add(Anima_Object_aa_2);
	   	FrameAnimaList_aa.add(Anima_Object_aa_3);
	   	FrameAnimaList_aa.add(Anima_Object_aa_4);
	   	FrameAnimaList_aa.add(Anima_Object_aa_5);
	   	FrameAnimaList_aa.add(Anima_Object_aa_6);

	   	
	    //再把x,y拿过来先
	    dx = FrameAnimaList_aa.get(0).dx;
	    dy = FrameAnimaList_aa.get(0).dy;
	    degrees = FrameAnimaList_aa.get(0).degrees;

  }
  
  public class ShouLeiGiftAnima_top_Object 
  {
	  float dx = 1;
	  float dy = 1;
	  float degrees = 0;
  	  public ShouLeiGiftAnima_top_Object(float dx_,float dy_,float degrees_)
  	  {
  		dx = dx_;
  		dy = dy_;
  		degrees = degrees_;
   	  }
    }
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

        if (interpolatedTime < AnimaTimePer_1) {
        }
        else 
        {  if (interpolatedTime < AnimaTimePer_2_All) {
        	  	  differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);

          	  // After the first keyframe, the other five need at least 5 × 0.011236 ≈ 0.056 more,
          	  // which fits in this 0.101-wide stage; slow callbacks can leave later keyframes
          	  // unplayed.
          	  if (differ_interpolatedTime< Frame_interval_aa) {
          		  
          	  }
          	  else
          	  {
          		  if (BmpIndexNum<=FrameAnimaList_aa.size()-1) {
  					Last_interpolatedTime = interpolatedTime;
  					
  					dx = FrameAnimaList_aa.get(BmpIndexNum).dx;
  					dy = FrameAnimaList_aa.get(BmpIndexNum).dy;
  					degrees = FrameAnimaList_aa.get(BmpIndexNum).degrees;
  					
  					// The fire sprite is shown with the first keyframe and hidden with the second.
  					if (BmpIndexNum == 0) {
						mySprite_fire.setAlpha(255);
					}
  					else if (BmpIndexNum == 1) {
						mySprite_fire.setAlpha(0);
					}
					
  					BmpIndexNum ++ ;
					//第一次只执行一次的程式
	          			 if ( !AlphaMark ) {
      				AlphaMark = true;
      				mySprite_top.setAlpha(255);
					}
				}

          	  }
			} 
        	else if (interpolatedTime < AnimaTimePer_3_All) 
        	{
            // Runs once: hides the sprite, moves it to (last_dx, last_dy) with no rotation and
            // rewinds BmpIndexNum so the same counter indexes mySprite_smog_bmp. It is skipped if
            // no keyframe fired in the previous stage.
            if (AlphaMark) {
            	AlphaMark = false;
            	mySprite_top.setAlpha(0);
            	Last_interpolatedTime = 2;
                dx = last_dx;
                dy = last_dy;
                degrees = 0;
                BmpIndexNum = 0;

             	//然后重设这个materials
           	   mySprite_top.setLayout(2, 0, 0, 60*ImageAdaptive.Widthff, 89*ImageAdaptive.Heightff);
           	   //恢复到第一个图像文件
           	   mySprite_top.setImageBitmap(mySprite_smog_bmp[0]);
        	   // Roughly half of the 60 × 89 layout values, so the translation stays centred on
        	   // the new image.
        	   half_width = 30*ImageAdaptive.Widthff;
        	   half_height = 45*ImageAdaptive.Heightff;	
			}

		}
        	else
        	{
          	  differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);
          	  if (differ_interpolatedTime< Frame_interval_bb) {
          		  
          	  }
          	  else
          	  {
          		  // Each step sets the bitmap at BmpIndexNum and advances the counter; when the
          		  // counter reaches length − 1 the sprite is hidden. For example, with 10 bitmaps
          		  // the hide comes right after bmp[8] is set.
          		  if (BmpIndexNum<mySprite_smog_bmp.length) {
  					//第一次只执行一次的程式
	         			 if ( !AlphaMark ) {
      				AlphaMark = true;
      				mySprite_top.setAlpha(255);
					}
  					Last_interpolatedTime = interpolatedTime;
          			 mySprite_top.setImageBitmap(mySprite_smog_bmp[BmpIndexNum]);
          			 BmpIndexNum ++;
          			 
          			 if (BmpIndexNum==mySprite_smog_bmp.length-1) {
          				mySprite_top.setAlpha(0);
                      	 mySprite_top.clearAnimation();//清楚当前的动漫
					}
				}
          		  

          	  }
				
			}			

		}


		// Both pivots are 0 before initialize runs or for a zero-size view; the rotation then
		// turns about the origin, otherwise about the view's centre.
		if (mPivotX ==0f && mPivotY == 0f) {
			 t.getMatrix().postRotate(degrees);

		}
        else 
        {
      	   t.getMatrix().postRotate(degrees, mPivotX, mPivotY);

        }
       // The translation follows the rotation, moving the rotated view so that its centre sits at
       // (dx, dy).
       t.getMatrix().postTranslate(dx-half_width, dy-half_height);
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Half the view's width and height, used as the rotation centre in applyTransformation.
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);

	}
	
	}

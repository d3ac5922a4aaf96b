/*
 * Animates a lightning flash on a sprite. For the first quarter of normalized time it steps
 * through 13 preset frames that swap the sprite's background between two drawables or blank it,
 * each with its own alpha. It then slides the view from y = 69 to y = -69 scaled units while
 * fading from 1 to 0. After 0.3382 it removes the background and clears the animation. Frame
 * stepping depends on state that persists across calls: BmpIndexNum, the index of the next preset,
 * and Last_interpolatedTime, the time of the last step. Neither is reset in this class, so one
 * instance plays the flicker sequence once.
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class Anima_Zhen_Lightning extends Animation{
	
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
		
	/**
	 * The final translate puts the view's top-left at (dx - 58, dy - 66.5) in scaled units,
	 * centring a 116 by 133 view on (dx, dy).
	 */
	float half_width=ImageAdaptive.Widthff*58.0f;
	float half_height=ImageAdaptive.Heightff*66.5f;
		
	private float mFromXDelta;
	private float mToXDelta;
	
	private float mFromYDelta;
	private float mToYDelta;
		
	private float mPoint_1_X 	=ImageAdaptive.Widthff*(548.0f);
	private float mPoint_1_Y 	=ImageAdaptive.Heightff*(69.0f);
	
	private float mPoint_2_X	=ImageAdaptive.Widthff*(548.0f);
	/**
	 * The end point keeps the same x but has the negated y, so the slide covers 138 scaled units
	 * upward.
	 */
	private float mPoint_2_Y	=-ImageAdaptive.Heightff*(69.0f);
	
	/**
	 * The slide phase is 0.25 to 0.3382 of normalized time, giving perTime = (interpolatedTime -
	 * 0.25) / 0.0882.
	 */
	private float time_1_per=0.25f;
	private float time_2_per=0.0882f;
	private float time_2_per_all=(time_1_per+time_2_per);
	
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	
	private float mPivotX;
	private float mPivotY;
	
	Sprite mSprite;
	
	boolean Index_Mark;
	boolean Visible_Mark;
	
	/**
	 * The presets run in order: bb fading in at 0.45, 0.725 and 1.0; two hidden frames; aa twice;
	 * one hidden; aa twice; two hidden; then bb.
	 */
	ArrayList<Anima_Zhen_LightningObject> FrameAnimaList=new ArrayList<Anima_Zhen_LightningObject>();
	
	/**
	 * 13 steps at the 0.0147 minimum spacing need at least 0.191 of normalized time, which fits in
	 * the 0.25 flicker phase if frames arrive often enough.
	 */
	float Frame_interval=0.0147f;
	/**
	 * Starting at 2.0 makes the first difference at least 1.75, so the first call in the flicker
	 * phase always steps.
	 */
	float Last_interpolatedTime=2.0f;
	float differ_interpolatedTime=0.0f;
	
	int BmpIndexNum=0;
	
	Boolean AlphaMark=false;
	
	Drawable Drawable_aa;
	Drawable Drawable_bb;
	
	/**
	 * Settings for one flicker frame: whether it is shown, which of the two drawables it uses, and
	 * its alpha.
	 */
	public class Anima_Zhen_LightningObject{
		boolean Index_Mark;//控制图片
		boolean Visible_Mark;//控制可见度
		float AlphaNum;
		
		public Anima_Zhen_LightningObject(boolean Index_Mark_,boolean Visible_Mark_,float AlphaNum_){
			Index_Mark		=Index_Mark_;
			Visible_Mark	=Visible_Mark_;
			AlphaNum		=AlphaNum_;
		}
	}
	
	public Anima_Zhen_Lightning(Sprite mSprite_,Drawable Drawable_aa_,Drawable Drawable_bb_){
		
		mPivotXValue=0.50f;
        mPivotXType = RELATIVE_TO_SELF;
    	mPivotYValue=0.50f;
        mPivotYType = RELATIVE_TO_SELF;
        
    	mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		
		
		mSprite=mSprite_;
		Drawable_aa=Drawable_aa_;
		Drawable_bb=Drawable_bb_;
		AlphaMark=false;
		
		// The list is rebuilt here in display order; the index into it starts at 0.
		FrameAnimaList.clear();
		
		Anima_Zhen_LightningObject Anima_Object_1=new Anima_Zhen_LightningObject(false, true, 0.45f);
		Anima_Zhen_LightningObject Anima_Object_2=new Anima_Zhen_LightningObject(false, true, 0.725f);
		Anima_Zhen_LightningObject Anima_Object_3=new Anima_Zhen_LightningObject(false, true, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_4=new Anima_Zhen_LightningObject(true, false, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_5=new Anima_Zhen_LightningObject(true, false, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_6=new Anima_Zhen_LightningObject(true, true, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_7=new Anima_Zhen_LightningObject(true, true, 1.00f);
		
		Anima_Zhen_LightningObject Anima_Object_8=new Anima_Zhen_LightningObject(true, false, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_9=new Anima_Zhen_LightningObject(true, true, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_10=new Anima_Zhen_LightningObject(true, true, 1.00f);
		
		Anima_Zhen_LightningObject Anima_Object_11=new Anima_Zhen_LightningObject(true, false, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_12=new Anima_Zhen_LightningObject(true, false, 1.00f);
		Anima_Zhen_LightningObject Anima_Object_13=new Anima_Zhen_LightningObject(false, true, 1.00f);
		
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
	}
	
	/**
	 * dx and dy start on waypoint 1, so during the flicker phase the view sits there without
	 * moving.
	 */
	float dx=ImageAdaptive.Widthff*(548.0f);
	float dy=ImageAdaptive.Heightff*(69.0f);
			
	float AlphaNum=0.f;
	float perTime=0.0f;
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime<time_1_per){
        	// Math.abs also lets a step happen when time runs backwards, as happens if the
        	// animation restarts.
        	differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
        	
        	// step to the next frame once enough time has passed
        	if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum<=FrameAnimaList.size()-1){
        	Last_interpolatedTime=interpolatedTime;
        	
        	// Outer Index_Mark and Visible_Mark serve only as scratch copies of the current
        	// preset's flags.
        	Visible_Mark=FrameAnimaList.get(BmpIndexNum).Visible_Mark;
        	if(Visible_Mark){
        		Index_Mark=FrameAnimaList.get(BmpIndexNum).Index_Mark;
        		if(Index_Mark){
        			mSprite.setBackgroundDrawable(Drawable_aa);
        		}else{
        			mSprite.setBackgroundDrawable(Drawable_bb);
        		}
        		// Alpha is set only on calls that step; on other flicker calls this method sets no
        		// alpha on t.
        		t.setAlpha(FrameAnimaList.get(BmpIndexNum).AlphaNum);
        	}else{
        		// Hidden frames both zero the alpha and remove the background.
        		t.setAlpha(0);
        		mSprite.setBackgroundDrawable(null);
        	}
        	
        	// Once all 13 presets are used, the size check above stops further steps, so the last
        	// preset's background stays until the slide phase.
        	BmpIndexNum++;
        	}
        }else if(interpolatedTime<time_2_per_all){
        	 // Example at 0.294: perTime = 0.044 / 0.0882 ≈ 0.50, so y ≈ 0 and alpha ≈ 0.5.
        	 perTime=(interpolatedTime-time_1_per)/time_2_per;
        
        	dx=(float) (getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime));
            // Negating both inputs and the result equals plain interpolation from 69 to -69 scaled
            // units.
            dy=-(float)(getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y,perTime));
            
            AlphaNum=1.0f-perTime*1.0f;
            t.setAlpha(AlphaNum);
        }else{
        	// dx and dy keep their last slide values, which the translate below still uses.
        	mSprite.setBackgroundDrawable(null);
        	this.mSprite.clearAnimation();
        } 
        t.getMatrix().postTranslate(dx-half_width, dy-half_height);
        
   }
	
	/**
	 * Linear interpolation: Per 0 gives PointX_0 and Per 1 gives PointX_1.
	 */
	public  double getBezier_1_X(double PointX_0,double PointX_1,double Per)
    {
          double Bezier_X=(1-Per)*PointX_0+Per*PointX_1;
          return Bezier_X;
    }
    public  double getBezier_1_Y(double PointY_0,double PointY_1,double Per)
    {
          double Bezier_Y=(1-Per)*PointY_0+Per*PointY_1;
          return Bezier_Y;
    }

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The resolved pivots are not read in this class's transformation, which only translates.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

}

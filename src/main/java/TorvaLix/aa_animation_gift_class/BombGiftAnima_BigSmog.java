/*
 * Runs a two-stage bomb-gift effect over one animation run, with each stage set by a fraction of
 * interpolatedTime. From 0.581 to 0.621 it makes the second sprite visible and steps it through
 * two preset offsets, one per elapsed frame interval. From 0.621 to 0.8108 it stops and hides that
 * sprite, shows the first one, and slides the animated view straight up along a linear path. Past
 * 0.8108 it stops and hides the first sprite. The last step time, the keyframe index and the
 * one-time flags live in fields, so this state carries across calls to applyTransformation.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class BombGiftAnima_BigSmog extends Animation {
    private int mFromXType = ABSOLUTE;
    private int mToXType = ABSOLUTE;

    private int mFromYType = ABSOLUTE;
    private int mToYType = ABSOLUTE;

    private int mPivotXType = ABSOLUTE;
    private int mPivotYType = ABSOLUTE;
    private float mPivotXValue = 0.0f;
    private float mPivotYValue = 0.0f;
    private float mPivotX;
    private float mPivotY;
    private float mFromXDelta;
    private float mToXDelta;
    private float mFromYDelta;
    private float mToYDelta;

    private float mPoint_1_X = 0.0f;
    private float mPoint_1_Y = 0.0f;
    private float mPoint_2_X = 0.0f;
    /**
     * End point of the upward slide, 700 units up scaled by ImageAdaptive.Heightff; the start
     * point is the origin.
     */
    private float mPoint_2_Y = -700.0f* ImageAdaptive.Heightff;

    /**
     * Phase bounds as fractions of the run, with AnimaTimePer_3 as the divisor that maps slide
     * time to 0..1. Since 0.8108 - 0.621 = 0.1898, the slide fraction only reaches about 0.936, so
     * the view stops near -655 times Heightff, not -700.
     */
    float AnimaTimePer_1 = 0.581f,AnimaTimePer_2_all = 0.621f,AnimaTimePer_3 = 0.2027f, AnimaTimePer_3_all = 0.8108f;
    /**
     * Minimum change in interpolatedTime between two keyframe steps.
     */
    float Frame_interval = 0.01351f;

    /**
     * Offsets given to the second sprite, in order, during stage one.
     */
    ArrayList<BombGiftAnima_BigSmog_Object> FrameList = new ArrayList<BombGiftAnima_BigSmog_Object>();

    public class BombGiftAnima_BigSmog_Object{
        float dx =0.0f;
        float dy =0.0f;
        public BombGiftAnima_BigSmog_Object(float newDx,float newDy) {
            dx= newDx;
            dy= newDy;
        }
    }

    /**
     * One-time guards that turn true on the first frame of their stage and are never reset, so the
     * alpha and clearAnimation calls run once per instance.
     */
    Boolean AlphaMark = false;
	Boolean SmogMark = false;
    float Last_interpolatedTime = 0;
    float differ_interpolatedTime = 0.0f;
    int Frame_Time_Per_index = 0;
    
    float dx =0.0f;
    float dy =0.0f;
    Sprite mySprite ;
    Sprite mySprite_bigFire ;
    float half_width;
    float half_height;

    public BombGiftAnima_BigSmog(Sprite mSprite,Sprite mSprite_bigFire) {              
        mFromXType = Animation.ABSOLUTE;
        mToXType = Animation.ABSOLUTE;
        mFromYType = Animation.ABSOLUTE;
        mToYType = Animation.ABSOLUTE;
        mPivotXValue = 0.5f;
        mPivotXType = Animation.RELATIVE_TO_SELF;
        mPivotYValue = 1.0f;
        mPivotYType = Animation.RELATIVE_TO_SELF;       
        mySprite = mSprite;
        mySprite_bigFire = mSprite_bigFire;
        half_width = mSprite.getSelf_width() / 2;
        half_height = mSprite.getSelf_height() / 2;
        // Starting at 2.0 puts the first difference above Frame_interval for any time in 0..1, so
        // the first frame of stage one takes a keyframe at once.
        Last_interpolatedTime = 2.0f;
        differ_interpolatedTime = 0.0f;
        Frame_Time_Per_index = 0;
        dx = 0.0f;
        dy = 0.0f;
        AlphaMark = false;
        // Two keyframes: the origin, then 136 units up scaled by Heightff.
        BombGiftAnima_BigSmog_Object Anima_Object_Self_1 = new BombGiftAnima_BigSmog_Object(0.0f,0.0f);            
        BombGiftAnima_BigSmog_Object Anima_Object_Self_2 = new BombGiftAnima_BigSmog_Object(0.0f,-136.0f* ImageAdaptive.Heightff);
        FrameList.add(Anima_Object_Self_1);
        FrameList.add(Anima_Object_Self_2);
    }

    @Override
    protected void applyTransformation(float interpolatedTime,Transformation t) {
        // Before 0.581, dx and dy are still zero, so the matrix gets an identity translation.
        if(interpolatedTime < AnimaTimePer_1) {
        
        }else if(interpolatedTime <= AnimaTimePer_2_all) {
            differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
            // A step happens only when Frame_interval has passed since the last one, and the index
            // check stops it after the two keyframes even if stage one has more frames.
            if(differ_interpolatedTime >= Frame_interval) {
                if(Frame_Time_Per_index <= FrameList.size() - 1){

                    if(!AlphaMark){
                        AlphaMark = true;
                        mySprite_bigFire.setAlpha(255);
                    }

                    // Moves the second sprite itself through Sprite.setXX and setYY; this
                    // animation's dx and dy stay zero here.
                    mySprite_bigFire.setXX(2,FrameList.get(Frame_Time_Per_index).dx);
                    mySprite_bigFire.setYY(2,FrameList.get(Frame_Time_Per_index).dy);

                    Last_interpolatedTime = interpolatedTime;
                    Frame_Time_Per_index++;

                }
            }
            
        }else if(interpolatedTime <= AnimaTimePer_3_all) {

            // Example: at interpolatedTime 0.72235, perTime is (0.72235 - 0.621) / 0.2027 = 0.5.
            float perTime = (interpolatedTime - AnimaTimePer_2_all)/AnimaTimePer_3;

            if(!SmogMark){
                mySprite_bigFire.clearAnimation();
                mySprite_bigFire.setAlpha(0);

                SmogMark = true;
                mySprite.setAlpha(255);
            }


            // x stays 0 because both points are 0. For y, the code negates the ends, interpolates
            // and negates back, giving dy = -700 × Heightff × perTime, for example -350 × Heightff
            // at perTime 0.5.
            dx = (float)getBezier_1_X(mPoint_1_X,mPoint_2_X,perTime);
            dy = -(float)getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,perTime);
        }else {
            // After the slide the first sprite is stopped and hidden, while dx and dy keep their
            // last slide values in the translation below.
            mySprite.clearAnimation();
            mySprite.setAlpha(0);
        }
        // Runs on every call, so each stage's dx and dy reach the view's transformation.
        t.getMatrix().postTranslate(dx , dy);
    }
    
    /**
     * Linear (first-order Bezier) interpolation from PointX_0 at Per 0 to PointX_1 at Per 1; a Per
     * outside 0..1 extrapolates.
     */
    public double getBezier_1_X(double PointX_0,double PointX_1,double Per) {
        double Bezier_X = (1.0 - Per) * PointX_0 + Per * PointX_1;
        return Bezier_X;        
    }
    
    /**
     * Same linear formula as getBezier_1_X, applied to y.
     */
    public double getBezier_1_Y(double PointY_0,double PointY_1,double Per) {
        double Bezier_Y = (1.0 - Per) * PointY_0 + Per * PointY_1;
        return Bezier_Y;
    }

    /**
     * Resolves the pivot to the horizontal middle and bottom edge of the view, from the
     * RELATIVE_TO_SELF values set in the constructor.
     */
    @Override
    public void initialize(int width, int height, int parentWidth,int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width,parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height,parentHeight);
    }

}

/*
 * Moves and flickers a fire sprite through phases of one animation run, each timed by a fraction
 * of interpolatedTime. At 0.2434 it shows the sprite and moves it down along a straight line,
 * swapping between two bitmaps at a fixed interval. Next it snaps the position through four preset
 * keyframes, then slides it left along a second line, and past 0.6081 it stops and hides it. dx,
 * dy, sx and sy persist in fields between calls and feed one scale and one translate at the end of
 * applyTransformation, which puts the sprite's centre at offset (dx, dy).
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class BombGiftAnima_SmallFire extends Animation {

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

    /**
     * Line for phase two: x fixed at 499 × Widthff, y from -80 to 240 × Heightff, which is
     * downward in view coordinates.
     */
    private float mPoint_1_X = ImageAdaptive.Widthff * 499.0f;
    private float mPoint_1_Y = -80.0f* ImageAdaptive.Heightff;
    private float mPoint_2_X = ImageAdaptive.Widthff * 499.0f;
    private float mPoint_2_Y = 240.0f * ImageAdaptive.Heightff;
    
    /**
     * Line for phase four: y fixed at 248 × Heightff, x from 499 to 480 × Widthff.
     */
    private float mPoint_3_X = ImageAdaptive.Widthff * 499.0f;
    private float mPoint_3_Y = 248.0f* ImageAdaptive.Heightff;
    private float mPoint_4_X = ImageAdaptive.Widthff * 480.0f;
    private float mPoint_4_Y = 248.0f* ImageAdaptive.Heightff;

    /**
     * Phase two ends near AnimaTimePer_1 + AnimaTimePer_2 and phase four near AnimaTimePer_3_all +
     * AnimaTimePer_4. The short durations are divisors that turn a line's elapsed time into a
     * fraction, which reaches about 0.9985 at the end of phase two.
     */
    float AnimaTimePer_1 = 0.2434f;
    float AnimaTimePer_2 = 0.0675f,AnimaTimePer_2_all = 0.3108f,AnimaTimePer_3_all = 0.3783f;
    float AnimaTimePer_4 = 0.2297f,AnimaTimePer_4_all = 0.6081f;
    /**
     * Bitmap swaps and keyframe steps both need at least this much change in interpolatedTime.
     */
    float Frame_interval = 0.01351f;
    float Frame_interval_bb = 0.01351f;

    /**
     * Phase-three keyframes, taken in order.
     */
    ArrayList<BombGiftAnima_SmallFire_Object> FrameList= new ArrayList<BombGiftAnima_SmallFire_Object>();

    Boolean AlphaMark = false;

    /**
     * Two clocks: Last_interpolatedTime for bitmap swaps and Last_interpolatedTime_bb for keyframe
     * steps, so each keeps its own interval.
     */
    float Last_interpolatedTime = 0,Last_interpolatedTime_bb = 0;
    float differ_interpolatedTime = 0.0f;
    
    /**
     * BmpIndex toggles between 0 and 1, so AnimaBmp must hold at least two bitmaps.
     */
    int Frame_Time_Per_index = 0,BmpIndex = 0;

    float dx =0.0f;
    float dy =0.0f;
    float sx = 1.0f;
    float sy = 1.0f;
    Sprite mySprite ;
    Bitmap[] AnimaBmp;
    float half_width;
    float half_height;
    
    /**
     * One keyframe: a translation and a scale.
     */
    public class BombGiftAnima_SmallFire_Object {
        float dx =0.0f;
        float dy =0.0f;
        float sx = 1.0f;
        float sy = 1.0f;
        public BombGiftAnima_SmallFire_Object(float newDx, float newDy, float newSx, float newSy) {
            dx = newDx;
            dy = newDy;
            sx = newSx;
            sy = newSy;
        }
    }

    public BombGiftAnima_SmallFire(Sprite mSprite,Bitmap[] animaBmp) {      
        mFromXType = Animation.ABSOLUTE;
        mToXType = Animation.ABSOLUTE;
        mFromYType = Animation.ABSOLUTE;
        mToYType = Animation.ABSOLUTE;
        mPivotXValue = 0.5f;
        mPivotXType = Animation.RELATIVE_TO_SELF;
        mPivotYValue = 1f;
        mPivotYType = Animation.RELATIVE_TO_SELF;
        mySprite = mSprite;
        AnimaBmp = animaBmp;
        half_width = mSprite.getSelf_width() / 2;
        half_height = mSprite.getSelf_height() / 2;
        // Starting at 2.0 makes the first difference exceed Frame_interval, so the first swap and
        // the first keyframe happen on the first frame of their phases.
        Last_interpolatedTime = 2.0f;
        Last_interpolatedTime_bb = 2.0f;
        differ_interpolatedTime = 0.0f;
        Frame_Time_Per_index = 0;
        // Offset used before phase two; with the final translate the sprite's centre sits at (434,
        // -49) scaled by Widthff and Heightff.
        dx = 434.0f* ImageAdaptive.Widthff;
        dy = -49.0f * ImageAdaptive.Heightff;
        AlphaMark = false;            
        // Four keyframes on the phase-two x, with y stepping 243, 225, 233, 241 × Heightff; every
        // scale is 1.
        BombGiftAnima_SmallFire_Object Anima_Object_Self_1 = new BombGiftAnima_SmallFire_Object(499.0f* ImageAdaptive.Widthff,243.0f* ImageAdaptive.Heightff,1.0f,1.0f);            
        BombGiftAnima_SmallFire_Object Anima_Object_Self_2 = new BombGiftAnima_SmallFire_Object(499.0f* ImageAdaptive.Widthff,225.0f* ImageAdaptive.Heightff,1.0f,1.0f);
        BombGiftAnima_SmallFire_Object Anima_Object_Self_3 = new BombGiftAnima_SmallFire_Object(499.0f* ImageAdaptive.Widthff,233.0f* ImageAdaptive.Heightff,1.0f,1.0f);            
        BombGiftAnima_SmallFire_Object Anima_Object_Self_4 = new BombGiftAnima_SmallFire_Object(499.0f* ImageAdaptive.Widthff,241.0f* ImageAdaptive.Heightff,1.0f,1.0f);
        FrameList.add(Anima_Object_Self_1);
        FrameList.add(Anima_Object_Self_2);
        FrameList.add(Anima_Object_Self_3);
        FrameList.add(Anima_Object_Self_4);
    }

    @Override
    protected void applyTransformation(float interpolatedTime,Transformation t) {
        // Before 0.2434 nothing changes, so the constructor offset holds.
        if(interpolatedTime < AnimaTimePer_1) {

        }else if(interpolatedTime <= AnimaTimePer_2_all) {
            differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
            // Each swap shows AnimaBmp[BmpIndex], then flips BmpIndex for the next swap.
            if(differ_interpolatedTime >= Frame_interval) {
                Last_interpolatedTime = interpolatedTime;                   
                mySprite.setImageBitmap(AnimaBmp[BmpIndex]);
                if(BmpIndex == 0){
                    BmpIndex = 1;
                }else{
                    BmpIndex = 0;
                }
            }
            
            // Example: at 0.27715, perTime = (0.27715 - 0.2434) / 0.0675 = 0.5, so dy = 80 ×
            // Heightff, halfway from -80 to 240.
            float perTime = (interpolatedTime - AnimaTimePer_1)/AnimaTimePer_2;
            dx = (float)getBezier_1_X(mPoint_1_X,mPoint_2_X,perTime);
            // Negating both ends and the result leaves plain linear interpolation of y.
            dy = -(float)getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,perTime);

            // The sprite is made visible on the first phase-two frame only, because AlphaMark is
            // never reset.
            if(!AlphaMark){
                AlphaMark = true;
                mySprite.setAlpha(255);
            }
        }else if(interpolatedTime < AnimaTimePer_3_all) {
            differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime_bb);
            if(differ_interpolatedTime >= Frame_interval) {
                // One keyframe is taken per elapsed interval and stepping stops after the fourth,
                // whose values remain until phase four overrides dx and dy.
                if(Frame_Time_Per_index <= FrameList.size() - 1){
                    dx = FrameList.get(Frame_Time_Per_index).dx;
                    dy = FrameList.get(Frame_Time_Per_index).dy;
                    sx = FrameList.get(Frame_Time_Per_index).sx;
                    sy = FrameList.get(Frame_Time_Per_index).sy;

                    Last_interpolatedTime_bb = interpolatedTime;
                    Frame_Time_Per_index++;
                }
            }

            // Bitmap swapping runs on its own clock alongside the keyframe steps.
            differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
            if(differ_interpolatedTime >= Frame_interval) {
                Last_interpolatedTime = interpolatedTime;                   
                mySprite.setImageBitmap(AnimaBmp[BmpIndex]);
                if(BmpIndex == 0){
                    BmpIndex = 1;
                }else{
                    BmpIndex = 0;
                }
            }
        }else if(interpolatedTime <= AnimaTimePer_4_all) {
            differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
            if(differ_interpolatedTime >= Frame_interval) {
                Last_interpolatedTime = interpolatedTime;                   
                mySprite.setImageBitmap(AnimaBmp[BmpIndex]);
                if(BmpIndex == 0){
                    BmpIndex = 1;
                }else{
                    BmpIndex = 0;
                }
            }

            // Example: at 0.49315, perTime = (0.49315 - 0.3783) / 0.2297 = 0.5, so dx = 489.5 ×
            // Widthff while dy stays 248 × Heightff.
            float perTime = (interpolatedTime - AnimaTimePer_3_all)/AnimaTimePer_4;

            dx = (float)getBezier_1_X(mPoint_3_X,mPoint_4_X,perTime);
            dy = -(float)getBezier_1_Y(-mPoint_3_Y,-mPoint_4_Y,perTime);

        }else {
            // Past 0.6081 the sprite is stopped and hidden; the last dx and dy remain in the
            // matrix.
            mySprite.clearAnimation();
            mySprite.setAlpha(0);
        }
        // Scales about the resolved pivot before translating; with the keyframes given here sx and
        // sy are 1, so the scale changes nothing.
        t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
        // Subtracting half the sprite's size makes (dx, dy) the centre offset rather than the
        // top-left.
        t.getMatrix().postTranslate(dx -half_width, dy - half_height);
    }

    /**
     * Linear interpolation between two values; a Per outside 0..1 extrapolates.
     */
    public double getBezier_1_X(double PointX_0,double PointX_1,double Per) {
        double Bezier_X = (1.0 - Per) * PointX_0 + Per * PointX_1;
        return Bezier_X;        
    }
    
    /**
     * Same formula, for y.
     */
    public double getBezier_1_Y(double PointY_0,double PointY_1,double Per) {
        double Bezier_Y = (1.0 - Per) * PointY_0 + Per * PointY_1;
        return Bezier_Y;
    }

    /**
     * Resolves the pivot to the view's horizontal centre and bottom edge.
     */
    @Override
    public void initialize(int width, int height, int parentWidth,int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width,parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height,parentHeight);
    }

}

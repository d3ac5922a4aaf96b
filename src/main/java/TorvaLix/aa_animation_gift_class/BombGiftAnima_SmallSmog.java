/*
 * Holds a smoke sprite at a fixed scale and offset and, from 0.6351 of the run on, animates it by
 * swapping two bitmaps at a set interval. The offset and scale come from a
 * BombGiftAnima_SmallSmog_Object passed to the constructor. That object is built through a factory
 * method because its type is a non-static inner class. The sprite is shown on the first swap, and
 * nothing here stops or hides it when the run ends.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BombGiftAnima_SmallSmog extends Animation {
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
     * Swapping starts at this fraction of the run, and each further swap needs another
     * Frame_interval.
     */
    float AnimaTimePer_1 = 0.6351f;
    float Frame_interval = 0.0405f;

    Boolean AlphaMark = false;

    /**
     * Starting at 2.0 means the first call at or after AnimaTimePer_1 swaps at once and shows the
     * sprite.
     */
    float Last_interpolatedTime = 2.0f;
    float differ_interpolatedTime = 0.0f;

    int  BmpIndex = 0;
    float dx =0.0f;
    float dy =0.0f;
    float sx = 1.0f;
    float sy = 1.0f;
    Sprite mySprite;
    float half_width;
    float half_height;
    Bitmap[] AnimaBmp;

    /**
     * Offset and scale for one smoke instance.
     */
    public class BombGiftAnima_SmallSmog_Object {
        float dx =0.0f;
        float dy =0.0f;
        float sx = 1.0f;
        float sy = 1.0f;
        public BombGiftAnima_SmallSmog_Object(float dx_, float dy_, float sx_, float sy_) {
            dx = dx_;
            dy = dy_;
            sx = sx_;
            sy = sy_;
        }
    }

    /**
     * Constructing the inner object needs an enclosing instance, which this method supplies.
     */
    public BombGiftAnima_SmallSmog_Object getBombGiftAnima_SmallSmog_Object(float dx_, float dy_, float sx_, float sy_) {
        return new BombGiftAnima_SmallSmog_Object(dx_,dy_,sx_,sy_);
    }

    /**
     * Sets no sprite, bitmaps or offset.
     */
    public BombGiftAnima_SmallSmog() {}

    public BombGiftAnima_SmallSmog(Sprite mSprite,Bitmap[] animaBmp,BombGiftAnima_SmallSmog_Object animaObject) {              
        mFromXType = Animation.ABSOLUTE;
        mToXType = Animation.ABSOLUTE;
        mFromYType = Animation.ABSOLUTE;
        mToYType = Animation.ABSOLUTE;
        // Pivot values of 0 resolve to the view's top-left corner, so scaling grows away from that
        // corner.
        mPivotXValue = 0f;
        mPivotXType = Animation.RELATIVE_TO_SELF;
        mPivotYValue = 0f;
        mPivotYType = Animation.RELATIVE_TO_SELF;       
        mySprite = mSprite;
        half_width = mSprite.getSelf_width() / 2;
        half_height = mSprite.getSelf_height() / 2;
        AnimaBmp = animaBmp;

        AlphaMark = false;

        // Copied once, so the transform keeps this offset and scale for the whole run.
        dx = animaObject.dx;
        dy = animaObject.dy;
        sx = animaObject.sx;
        sy = animaObject.sy;               
    }

    @Override
    protected void applyTransformation(float interpolatedTime,Transformation t) {

        // Before 0.6351 only the fixed scale and offset below are applied.
        if(interpolatedTime < AnimaTimePer_1) {

        }else {
            differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);

            // Example: if frames land at 0.6351 and then 0.6756, the sprite shows AnimaBmp[0] and
            // then AnimaBmp[1], so AnimaBmp needs at least two entries.
            if(differ_interpolatedTime >= Frame_interval) {
                Last_interpolatedTime = interpolatedTime;                   
                mySprite.setImageBitmap(AnimaBmp[BmpIndex]);
                if(BmpIndex == 0){
                    BmpIndex = 1;
                }else{
                    BmpIndex = 0;
                }

                if(!AlphaMark){
                    AlphaMark = true;
                    mySprite.setAlpha(255);
                }
            }

        }
        // Scales about the top-left pivot, then shifts by (dx, dy) with no centring.
        t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
        t.getMatrix().postTranslate(dx, dy);
    }

    /**
     * Resolves the pivot from the constructor's RELATIVE_TO_SELF values; after the no-argument
     * constructor both types stay ABSOLUTE with values 0, so the pivot is still 0.
     */
    @Override
    public void initialize(int width, int height, int parentWidth,int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width,parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height,parentHeight);
    }

}

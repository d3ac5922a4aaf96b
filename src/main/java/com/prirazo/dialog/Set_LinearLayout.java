/*
 * Builds a settings panel inflated from XML, with three percentage sliders, two on/off toggles and
 * a back button, all backed by the "setting_wlt" preferences file. When inflation finishes,
 * onFinishInflate loads and scales the asset bitmaps, looks up the child views, sizes them, and
 * then attaches the listeners. Each slider is restored from its saved value and mirrored into a
 * strength indicator on every change; the value is persisted as progress × 100 only when the
 * finger lifts. The toggles flip the saved booleans MuteSoundPool and GiftAnimaMark. The back
 * button calls SetDismiss.removeSetting, and recycle() frees every bitmap once the panel is no
 * longer shown.
 */
package com.prirazo.dialog;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirazo.activity_wlt.MApplication;
import com.prirazo.activity_wlt.R;
import com.prirazo.diyView.ImageView_SeekBar;
import com.prirazo.diyView.ImageView_Strength;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.music_wlt.MSoundPool;
import com.prirazo.others.DataTobyte;

public class Set_LinearLayout extends LinearLayout
{
    /**
     * Press flag shared by the back, silence and anima touch listeners. ACTION_DOWN sets it, and
     * leaving the view or ACTION_CANCEL clears it. ACTION_UP acts only while it is still true, so
     * a release outside the pressed image does nothing.
     */
    boolean onTouch_decide = false;

    /**
     * Kept from the XML constructor and used to start BgMusicService, to reach the application
     * object and for DataTobyte.setBrightness_1; recycle() sets it to null.
     */
    Context myContext;
    LinearLayout myLinearLayout_bg;
    /**
     * Scaled drawables for the full background and the top bar, built in initBitmap; recycle()
     * casts them to BitmapDrawable to free their bitmaps.
     */
    Drawable myDrawable_bg;
    RelativeLayout myRelativeLayout_top;
    Drawable myDrawable_top;
    ImageView titleImage;
    ImageView backImage;

    /**
     * Loads bitmaps from assets and scales them; its static Widthff, Heightff, targetWidth and
     * targeHeight values drive every size and margin computed in setView.
     */
    ImageAdaptive myImageAdaptive;

    /**
     * One group per slider: the custom seekbar, the strength indicator that mirrors its progress,
     * and a static label image.
     */
    ImageView_SeekBar SeekBar_SoundPool;
    ImageView_Strength StrengthYinXiao;
    ImageView YinXiaoLabel;
    ImageView_SeekBar SeekBar_Music;
    ImageView_Strength StrengthMusic;
    ImageView MusicLabel;
    ImageView_SeekBar SeekBar_Light;
    ImageView_Strength StrengthLight;
    ImageView LightLabel;

    RelativeLayout RelativeLayout_YinXiao;
    RelativeLayout RelativeLayout_Light;
    /**
     * SilenceImage is the touchable toggle. SilenceMark is made visible only while MuteSoundPool
     * is true, and SilenceImage_out is the frame whose margins align the toggle with the sliders.
     */
    ImageView SilenceLabel;
    FrameLayout SilenceImage_out;
    ImageView SilenceImage;
    ImageView SilenceImage_bg;
    ImageView SilenceMark;

    /**
     * Views for the second toggle, driven by the GiftAnimaMark preference; AnimaImage is the only
     * one that takes touches.
     */
    ImageView AnimaLabel_Image;
    ImageView AnimaBlank_Image;
    ImageView AnimaImage_bg;
    RelativeLayout RelativeLayout_Anima;
    FrameLayout AnimaImage_out;
    ImageView AnimaImage;

    /**
     * Bitmaps created in initBitmap and handed to views in setView; recycle() frees each of them
     * and sets the field to null.
     */
    Bitmap titleBmp = null;
    Bitmap backBmp1 = null;
    Bitmap backBmp2 = null;

    /**
     * Slider parts shared by all three seekbars: seekbar_bg and seekbar_fg are passed to every
     * slider, and each slider gets its own fill bitmap.
     */
    Bitmap seekbar_bg = null;
    Bitmap seekbar_yinxiao = null;
    Bitmap seekbar_yinyue = null;
    Bitmap seekbar_light = null;
    Bitmap seekbar_fg = null;

    /**
     * Thumb parts. Thumb_bg and Thumb_bg_light are shared, while each slider has its own thumb. A
     * thumb's width also widens its seekbar, and Thumb_light's width offsets the two toggles.
     */
    Bitmap Thumb_bg = null;
    Bitmap Thumb_bg_light = null;
    Bitmap Thumb_yinxiao = null;
    Bitmap Thumb_yinyue = null;
    Bitmap Thumb_light = null;
    Bitmap StrengthBmp = null;
    Bitmap YinXiaoBmp = null;
    Bitmap MusicBmp = null;
    Bitmap LightBmp = null;

    Bitmap SilenceLabelBmp = null;
    Bitmap SilenceMarkBmp = null;
    /**
     * Pairs of toggle frames cut from one strip: _1 is the idle frame at x 0 and _2 the pressed
     * frame at x 369, one pair for the on state and one for the off state.
     */
    Bitmap SilenceImage_On_1;
    Bitmap SilenceImage_On_2;
    Bitmap SilenceImage_Off_1;
    Bitmap SilenceImage_Off_2;

    Bitmap AnimaLabelBmp = null;
    Bitmap AnimaBmp_On_1 = null;
    Bitmap AnimaBmp_On_2 = null;
    Bitmap AnimaBmp_Off_1 = null;
    Bitmap AnimaBmp_Off_2 = null;

    /**
     * Stores the ints SoundPool, MediaPlayer and LightNum (each progress × 100, default 50) and
     * the booleans MuteSoundPool and GiftAnimaMark (default false).
     */
    SharedPreferences sharedPreferences;
    /**
     * Receiver of the back button's removeSetting call. If it is still null when back is released,
     * the NullPointerException is caught and printed, and the back image keeps its pressed frame.
     */
    SetDismiss mySetDismiss;

    /**
     * Must be called before the user can release the back button, so the panel has someone to ask
     * to remove it.
     */
    public void set_SetParent(SetDismiss mySetDismiss_)
    {
        mySetDismiss = mySetDismiss_;
    }

    public Set_LinearLayout(Context context)
    {
        super(context);
    }

    /**
     * Inflation constructor; it prepares the preferences and the ImageAdaptive before
     * onFinishInflate runs, because initBitmap and the listener setup read both.
     */
    public Set_LinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.myContext = context;

        // MODE_PRIVATE is the static Context constant, reached here through the instance.
        sharedPreferences = context.getSharedPreferences("setting_wlt", context.MODE_PRIVATE);
        myImageAdaptive = new ImageAdaptive(myContext);

        // swallow clicks so they don't reach the views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Returning true for every key marks key events delivered to this listener as consumed
        // before the view's own key callbacks run.
        setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                myLog.i("zddz", "--Set_LinearLayout--setOnKeyListener-->>");
                return true;
            }
        });

    }

    /**
     * The order of calls matters. initBitmap must run first because setView reads bitmap sizes,
     * and findView must precede setView and the listeners or their fields are null. setView runs
     * before the listener setup because setSilenceListener and setAnimaListener replace the
     * default toggle frames with ones matching saved state.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        initBitmap();
        findView();
        setView();
        setBackListener();
        setSoundPoolListener();
        setMusicListener();
        setLightListener();
        setSilenceListener();
        setAnimaListener();
    }

    /**
     * Each single image is decoded and then scaled with adaptive_Matrix. Each two-frame strip is
     * decoded unscaled and cut with CutBmp_adaptive at source coordinates; for example, the back
     * strip yields two 69×49 source regions at x 0 and x 69, and the toggle strips two 369×50
     * regions at x 0 and x 369.
     */
    private void initBitmap()
    {
        myDrawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
        myDrawable_top = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");

        titleBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_title.png"));

        Bitmap back_Bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
        backBmp1 = myImageAdaptive.CutBmp_adaptive(back_Bmp, 0, 0, 69, 49);
        backBmp2 = myImageAdaptive.CutBmp_adaptive(back_Bmp, 69, 0, 69, 49);
        // The source strip is recycled only after both frames are cut from it, since both cuts
        // read it. The null check covers a failed asset load.
        if (back_Bmp != null && !back_Bmp.isRecycled())
        {
            back_Bmp.recycle();
        }

        seekbar_bg = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_bg.png"));
        seekbar_yinxiao = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_yinxiao.png"));
        seekbar_yinyue = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_yinyue.png"));
        seekbar_light = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_light.png"));
        seekbar_fg = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_fg.png"));

        Thumb_bg = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_thumb_bg.png"));
        Thumb_bg_light = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_thumb_bg_light.png"));
        Thumb_yinxiao = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_soundpool_thumb.png"));
        Thumb_yinyue = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_music_thumb.png"));
        Thumb_light = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_light_thumb.png"));

        StrengthBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_strength.png"));

        YinXiaoBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_yinxiao_label.png"));
        MusicBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_yinyue_label.png"));
        LightBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_light_label.png"));

        SilenceLabelBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_label.png"));
        SilenceMarkBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_mark.png"));

        // Same cut-and-recycle pattern as the back strip, giving the idle and pressed frames for
        // the toggle's on state.
        Bitmap SilenceImage_On = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_on.png");
        SilenceImage_On_1 = myImageAdaptive.CutBmp_adaptive(SilenceImage_On, 0, 0, 369, 50);
        SilenceImage_On_2 = myImageAdaptive.CutBmp_adaptive(SilenceImage_On, 369, 0, 369, 50);
        if (SilenceImage_On != null && !SilenceImage_On.isRecycled())
            SilenceImage_On.recycle();

        // Off-state frames for the silence toggle, cut the same way.
        Bitmap SilenceImage_Off = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_off.png");
        SilenceImage_Off_1 = myImageAdaptive.CutBmp_adaptive(SilenceImage_Off, 0, 0, 369, 50);
        SilenceImage_Off_2 = myImageAdaptive.CutBmp_adaptive(SilenceImage_Off, 369, 0, 369, 50);
        if (SilenceImage_Off != null && !SilenceImage_Off.isRecycled())
            SilenceImage_Off.recycle();

        // The anima toggle uses its own on and off strips but the same 369×50 frame geometry.
        AnimaLabelBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_anima_label.png"));
        Bitmap AnimaBmp_On = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_anima_on.png");
        AnimaBmp_On_1 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_On, 0, 0, 369, 50);
        AnimaBmp_On_2 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_On, 369, 0, 369, 50);
        if (AnimaBmp_On != null && !AnimaBmp_On.isRecycled())
            AnimaBmp_On.recycle();

        Bitmap AnimaBmp_Off = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_anima_off.png");
        AnimaBmp_Off_1 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_Off, 0, 0, 369, 50);
        AnimaBmp_Off_2 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_Off, 369, 0, 369, 50);
        if (AnimaBmp_Off != null && !AnimaBmp_Off.isRecycled())
            AnimaBmp_Off.recycle();
    }

    /**
     * Binds fields to the inflated children; any ID missing from the layout leaves its field null
     * and makes setView fail. SilenceMark is bound to R.id.SilenceBlank.
     */
    private void findView()
    {
        myLinearLayout_bg = (LinearLayout) findViewById(R.id.LinearLayout_bg);
        myRelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);
        titleImage = (ImageView) findViewById(R.id.titleImage);
        backImage = (ImageView) findViewById(R.id.backImage);

        SeekBar_SoundPool = (ImageView_SeekBar) findViewById(R.id.SeekBarYinXiao);
        StrengthYinXiao = (ImageView_Strength) findViewById(R.id.StrengthYinXiao);
        YinXiaoLabel = (ImageView) findViewById(R.id.YinXiaoLabel);

        SeekBar_Music = (ImageView_SeekBar) findViewById(R.id.SeekBarYinYue);
        StrengthMusic = (ImageView_Strength) findViewById(R.id.StrengthYinYue);
        MusicLabel = (ImageView) findViewById(R.id.YinYueLabel);

        SeekBar_Light = (ImageView_SeekBar) findViewById(R.id.SeekBarLight);
        StrengthLight = (ImageView_Strength) findViewById(R.id.StrengthLight);
        LightLabel = (ImageView) findViewById(R.id.LightLabel);

        RelativeLayout_YinXiao = (RelativeLayout) findViewById(R.id.RelativeLayout_YinXiao);
        RelativeLayout_Light = (RelativeLayout) findViewById(R.id.RelativeLayout_Light);

        SilenceLabel = (ImageView) findViewById(R.id.SilenceLabel);
        SilenceImage = (ImageView) findViewById(R.id.SilenceImage);
        SilenceMark = (ImageView) findViewById(R.id.SilenceBlank);
        SilenceImage_bg = (ImageView) findViewById(R.id.SilenceImage_bg);
        SilenceImage_out = (FrameLayout) findViewById(R.id.SilenceImage_out);

        AnimaLabel_Image = (ImageView) findViewById(R.id.AnimaLabel);
        AnimaBlank_Image = (ImageView) findViewById(R.id.AnimaBlank);
        AnimaImage_bg = (ImageView) findViewById(R.id.AnimaImage_bg);
        AnimaImage = (ImageView) findViewById(R.id.AnimaImage);
        RelativeLayout_Anima = (RelativeLayout) findViewById(R.id.RelativeLayout_Anima);
        AnimaImage_out = (FrameLayout) findViewById(R.id.Anima_out);
    }

    /**
     * Sizes each child from ImageAdaptive factors and bitmap sizes, and passes each custom view
     * its bitmaps through initSelf. The casts to LinearLayout.LayoutParams or
     * RelativeLayout.LayoutParams require those parent types in the layout XML; otherwise a
     * ClassCastException is thrown.
     */
    private void setView()
    {
        // The background layout is given the full ImageAdaptive target size in FrameLayout
        // parameters and the background drawable.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
        myLinearLayout_bg.setLayoutParams(params);
        myLinearLayout_bg.setBackgroundDrawable(myDrawable_bg);

        // The top bar is 68 design pixels tall, scaled by Heightff; for example, Heightff 1.5
        // gives (int) 102.0 = 102 pixels.
        int Height_top_int = (int) (68 * ImageAdaptive.Heightff);
        LinearLayout.LayoutParams params_RelativeLayout_top = (LinearLayout.LayoutParams) myRelativeLayout_top.getLayoutParams();
        params_RelativeLayout_top.width = ImageAdaptive.targetWidth;
        params_RelativeLayout_top.height = Height_top_int;
        myRelativeLayout_top.setLayoutParams(params_RelativeLayout_top);
        myRelativeLayout_top.setBackgroundDrawable(myDrawable_top);

        titleImage.setImageBitmap(titleBmp);
        backImage.setImageBitmap(backBmp1);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) SeekBar_SoundPool.getLayoutParams();
        // Seekbar width is the track width plus one thumb width, and its height is the thumb
        // height. For example, a 300 px track and a 40 × 44 thumb give a 340 × 44 view; the final
        // width and height are also passed to initSelf.
        params1.width = seekbar_bg.getWidth() + Thumb_yinxiao.getWidth();
        params1.height = Thumb_yinxiao.getHeight();
        params1.setMargins((int) (10 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff), (int) (10 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff));
        SeekBar_SoundPool.setLayoutParams(params1);
        SeekBar_SoundPool.initSelf(seekbar_bg, seekbar_yinxiao, seekbar_fg, Thumb_bg, Thumb_bg_light, Thumb_yinxiao, params1.width, params1.height);

        // Each strength indicator is sized exactly to StrengthBmp and receives it through
        // initSelf.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) StrengthYinXiao.getLayoutParams();
        params2.width = StrengthBmp.getWidth();
        params2.height = StrengthBmp.getHeight();
        StrengthYinXiao.setLayoutParams(params2);
        StrengthYinXiao.initSelf(StrengthBmp);

        YinXiaoLabel.setImageBitmap(YinXiaoBmp);

        LinearLayout.LayoutParams params101 = (LinearLayout.LayoutParams) RelativeLayout_YinXiao.getLayoutParams();
        // The sound group gets a 32-unit top margin and the light group 20 units, each scaled by
        // Heightff, with 10 × Widthff margins on the sides.
        params101.setMargins((int) (10 * ImageAdaptive.Widthff), (int) (32 * ImageAdaptive.Heightff), (int) (10 * ImageAdaptive.Widthff), (int) (20 * ImageAdaptive.Heightff));
        RelativeLayout_YinXiao.setLayoutParams(params101);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) SeekBar_Music.getLayoutParams();
        params3.width = seekbar_bg.getWidth() + Thumb_yinyue.getWidth();
        params3.height = Thumb_yinyue.getHeight();
        // Plain zeros here match the (int)(0 * Heightff) used by the other two seekbars.
        params3.setMargins((int) (10 * ImageAdaptive.Widthff), 0, (int) (10 * ImageAdaptive.Widthff), 0);
        SeekBar_Music.setLayoutParams(params3);
        SeekBar_Music.initSelf(seekbar_bg, seekbar_yinyue, seekbar_fg, Thumb_bg, Thumb_bg_light, Thumb_yinyue, params3.width, params3.height);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) StrengthMusic.getLayoutParams();
        params4.width = StrengthBmp.getWidth();
        params4.height = StrengthBmp.getHeight();
        StrengthMusic.setLayoutParams(params4);
        StrengthMusic.initSelf(StrengthBmp);

        MusicLabel.setImageBitmap(MusicBmp);

        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) SeekBar_Light.getLayoutParams();
        params5.width = seekbar_bg.getWidth() + Thumb_light.getWidth();
        params5.height = Thumb_light.getHeight();
        params5.setMargins((int) (10 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff), (int) (10 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff));
        SeekBar_Light.setLayoutParams(params5);
        SeekBar_Light.initSelf(seekbar_bg, seekbar_light, seekbar_fg, Thumb_bg, Thumb_bg_light, Thumb_light, params5.width, params5.height);

        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) StrengthLight.getLayoutParams();
        params6.width = StrengthBmp.getWidth();
        params6.height = StrengthBmp.getHeight();
        StrengthLight.setLayoutParams(params6);
        StrengthLight.initSelf(StrengthBmp);

        LightLabel.setImageBitmap(LightBmp);

        LinearLayout.LayoutParams params102 = (LinearLayout.LayoutParams) RelativeLayout_Light.getLayoutParams();
        params102.setMargins((int) (10 * ImageAdaptive.Widthff), (int) (20 * ImageAdaptive.Heightff), (int) (10 * ImageAdaptive.Widthff), (int) (20 * ImageAdaptive.Heightff));
        RelativeLayout_Light.setLayoutParams(params102);

        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) SilenceImage_out.getLayoutParams();
        // The silence toggle is inset by the seekbar's side margin plus half of Thumb_light's
        // width. For example, Widthff 1.5 and a 40 px thumb give 15 + 20 = 35 px on each side.
        params7.setMargins((int) (10 * ImageAdaptive.Widthff) + (Thumb_light.getWidth() / 2), 0, (int) (10 * ImageAdaptive.Widthff) + (Thumb_light.getWidth() / 2), 0);
        SilenceImage_out.setLayoutParams(params7);

        AnimaLabel_Image.setImageBitmap(AnimaLabelBmp);
        // AnimaBlank shows the same mark bitmap as the silence row and is set invisible here.
        AnimaBlank_Image.setImageBitmap(SilenceMarkBmp);
        AnimaBlank_Image.setVisibility(View.INVISIBLE);
        AnimaImage_bg.setImageBitmap(seekbar_bg);

        RelativeLayout.LayoutParams paramsAnimaImage_out = (RelativeLayout.LayoutParams) AnimaImage_out.getLayoutParams();
        // Uses the same inset formula as the silence toggle so the two toggles line up.
        paramsAnimaImage_out.setMargins((int) (10 * ImageAdaptive.Widthff) + (Thumb_light.getWidth() / 2), 0, (int) (10 * ImageAdaptive.Widthff) + (Thumb_light.getWidth() / 2), 0);
        AnimaImage_out.setLayoutParams(paramsAnimaImage_out);

        LinearLayout.LayoutParams params_RelativeLayout_Anima = (LinearLayout.LayoutParams) RelativeLayout_Anima.getLayoutParams();
        params_RelativeLayout_Anima.setMargins(0, (int) (20 * ImageAdaptive.Heightff), 0, 0);
        RelativeLayout_Anima.setLayoutParams(params_RelativeLayout_Anima);

        // Default frames for the silence row; setSilenceListener later switches the frame and the
        // mark's visibility to match saved state.
        SilenceImage.setImageBitmap(SilenceImage_On_1);
        SilenceImage_bg.setImageBitmap(seekbar_bg);
        SilenceLabel.setImageBitmap(SilenceLabelBmp);
        SilenceMark.setImageBitmap(SilenceMarkBmp);

    }

    /**
     * Press-and-release handling for back. DOWN shows backBmp2 and returns true so that later
     * events of the gesture arrive. A MOVE outside the bounds, or a CANCEL, restores backBmp1 and
     * clears the flag. UP while the flag is still set asks mySetDismiss to remove the panel.
     */
    private void setBackListener()
    {
        backImage.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    onTouch_decide = true;
                    backImage.setImageBitmap(backBmp2);
                } else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    try
                    {
                        // removeSetting runs before the idle frame is restored; if it throws, the
                        // catch skips the restore.
                        if (onTouch_decide == true)
                        {
                            mySetDismiss.removeSetting();

                            backImage.setImageBitmap(backBmp1);
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    // The bounds test is in view-local coordinates with inclusive edges; for a 69
                    // px wide view, x from 0 to 69 counts as inside.
                    if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
                    {

                    } else
                    {
                        onTouch_decide = false;

                        backImage.setImageBitmap(backBmp1);

                        // Returning false hands this event to the image's own onTouchEvent instead
                        // of consuming it.
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    onTouch_decide = false;
                    backImage.setImageBitmap(backBmp1);
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Restores the saved sound value as a fraction (default 50 becomes 0.5f) into both the seekbar
     * and the indicator. Changes during a drag go straight to MSoundPool.setSound_per, and the
     * value is written to preferences only on release.
     */
    private void setSoundPoolListener()
    {
        int SoundPool_vol = sharedPreferences.getInt("SoundPool", 50);
        SeekBar_SoundPool.setProgress(SoundPool_vol / 100.0f);
        StrengthYinXiao.setStrength(SoundPool_vol / 100.0f);

        SeekBar_SoundPool.setOnMSeekBarChangeListener(new ImageView_SeekBar.OnMSeekBarChangeListener()
        {
            @Override
            public void onStartTrackingTouch(ImageView myImageView)
            {

            }

            @Override
            public void onProgressChanged(ImageView myImageView, float progress, boolean fromUser)
            {
                StrengthYinXiao.setStrength(progress);

                // The cast truncates, so a progress of 0.756 sends 75 and 0.999 sends 99.
                MSoundPool.setSound_per((int) (progress * 100));
            }

            @Override
            public void onStopTrackingTouch(ImageView myImageView)
            {
                // The stored int is read back from the seekbar on release, so the saved value, the
                // indicator and the value sent to MSoundPool all agree.
                int num = (int) (SeekBar_SoundPool.getProgress() * 100);
                // commit() writes synchronously on this thread and returns only after the
                // preference file is updated.
                sharedPreferences.edit().putInt("SoundPool", num).commit();
                StrengthYinXiao.setStrength(SeekBar_SoundPool.getProgress());

                MSoundPool.setSound_per(num);
            }
        });
    }

    /**
     * Music volume follows the same pattern as the sound slider, except each change is sent as an
     * Intent to BgMusicService with "music" set to 4 and "musicVolume" set to progress × 100.
     */
    private void setMusicListener()
    {
        int MediaPlayer_vol = sharedPreferences.getInt("MediaPlayer", 50);
        myLog.i("zz", "--SettingDialog--setMusicListener--MediaPlayer_vol->>" + MediaPlayer_vol);
        SeekBar_Music.setProgress(MediaPlayer_vol / 100.0f);
        StrengthMusic.setStrength(MediaPlayer_vol / 100.0f);

        SeekBar_Music.setOnMSeekBarChangeListener(new ImageView_SeekBar.OnMSeekBarChangeListener()
        {
            @Override
            public void onStartTrackingTouch(ImageView myImageView)
            {

            }

            @Override
            public void onProgressChanged(ImageView myImageView, float progress, boolean fromUser)
            {
                StrengthMusic.setStrength(progress);

                Intent myBgMusicService = new Intent(myContext, BgMusicService.class);
                myBgMusicService.putExtra("music", 4);
                myBgMusicService.putExtra("musicVolume", (int) (progress * 100));
                // startService on an already running service delivers another start command to it,
                // so each drag step sends one Intent.
                myContext.startService(myBgMusicService);

                myLog.d("zz", "--onProgressChanged--progress--->>>" + (progress * 100));
            }

            @Override
            public void onStopTrackingTouch(ImageView myImageView)
            {
                // The saved MediaPlayer value is also read by deal_silenceImageButton as the
                // volume to send when unmuting.
                sharedPreferences.edit().putInt("MediaPlayer", (int) (SeekBar_Music.getProgress() * 100)).commit();
                StrengthMusic.setStrength(SeekBar_Music.getProgress());

                Intent myBgMusicService = new Intent(myContext, BgMusicService.class);
                myBgMusicService.putExtra("music", 4);
                myBgMusicService.putExtra("musicVolume", (int) (SeekBar_Music.getProgress() * 100));
                myContext.startService(myBgMusicService);

            }
        });

    }

    /**
     * Unlike the other two sliders, the saved light value is passed to DataTobyte.setBrightness_1
     * as soon as the listeners are set up, not only when the slider moves.
     */
    private void setLightListener()
    {

        int LightNum_ = sharedPreferences.getInt("LightNum", 50);
        myLog.i("zz", "--SettingDialog--setMusicListener--LightNum_->>" + LightNum_);

        SeekBar_Light.setProgress(LightNum_ / 100.0f);
        // Called with the fraction, so the default of 50 passes 0.5f.
        DataTobyte.setBrightness_1(myContext, LightNum_ / 100.0f);
        StrengthLight.setStrength(LightNum_ / 100.0f);

        SeekBar_Light.setOnMSeekBarChangeListener(new ImageView_SeekBar.OnMSeekBarChangeListener()
        {
            @Override
            public void onStartTrackingTouch(ImageView myImageView)
            {

            }

            @Override
            public void onProgressChanged(ImageView myImageView, float progress, boolean fromUser)
            {
                StrengthLight.setStrength(progress);

                // Receives the raw progress fraction, while the preferences store progress × 100.
                DataTobyte.setBrightness_1(myContext, progress);
            }

            @Override
            public void onStopTrackingTouch(ImageView myImageView)
            {
                sharedPreferences.edit().putInt("LightNum", (int) (SeekBar_Light.getProgress() * 100)).commit();
                StrengthLight.setStrength(SeekBar_Light.getProgress());

                DataTobyte.setBrightness_1(myContext, SeekBar_Light.getProgress());
            }
        });
    }

    /**
     * Shows the off frame and the mark when MuteSoundPool is true, and the on frame with the mark
     * hidden otherwise, then attaches the same press pattern as the back button. The pressed frame
     * is picked from the current saved state, so it always matches the idle frame it replaces.
     */
    public void setSilenceListener()
    {
        if (sharedPreferences.getBoolean("MuteSoundPool", false))
        {
            SilenceImage.setImageBitmap(SilenceImage_Off_1);
            SilenceMark.setVisibility(View.VISIBLE);
        } else
        {
            SilenceImage.setImageBitmap(SilenceImage_On_1);
            SilenceMark.setVisibility(View.INVISIBLE);
        }

        SilenceImage.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    onTouch_decide = true;

                    if (sharedPreferences.getBoolean("MuteSoundPool", false))
                        SilenceImage.setImageBitmap(SilenceImage_Off_2);
                    else
                        SilenceImage.setImageBitmap(SilenceImage_On_2);

                } else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (onTouch_decide == true)
                    {
                        deal_silenceImageButton();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    if (event.getAction() == MotionEvent.ACTION_MOVE && xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
                    {

                    } else
                    {
                        onTouch_decide = false;

                        // Restores the idle frame for the current saved state, because the toggle
                        // was not released inside the view.
                        if (sharedPreferences.getBoolean("MuteSoundPool", false))
                            SilenceImage.setImageBitmap(SilenceImage_Off_1);
                        else
                            SilenceImage.setImageBitmap(SilenceImage_On_1);
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Flips MuteSoundPool and commits it before anything else reads it. Unmuting shows the on
     * frame, hides the mark and sends BgMusicService "music" 5 with the saved MediaPlayer volume
     * (default 50). Muting shows the off frame, shows the mark and sends "music" 5 with volume 0.
     * Both paths then call MuteSoundPool on the static MApplication.myMSoundPool.
     */
    protected void deal_silenceImageButton()
    {
        if (sharedPreferences.getBoolean("MuteSoundPool", false) == true)
        {
            sharedPreferences.edit().putBoolean("MuteSoundPool", false).commit();
            SilenceImage.setImageBitmap(SilenceImage_On_1);
            SilenceMark.setVisibility(View.INVISIBLE);

            Intent myBgMusicService = new Intent(myContext, BgMusicService.class);
            myBgMusicService.putExtra("music", 5);
            // The int restored on unmute is the one the music slider saved on its last release.
            int num = sharedPreferences.getInt("MediaPlayer", 50);

            myBgMusicService.putExtra("musicVolume", num);
            myContext.startService(myBgMusicService);

        } else
        {
            sharedPreferences.edit().putBoolean("MuteSoundPool", true).commit();
            SilenceImage.setImageBitmap(SilenceImage_Off_1);
            SilenceMark.setVisibility(View.VISIBLE);

            Intent myBgMusicService = new Intent(myContext, BgMusicService.class);
            myBgMusicService.putExtra("music", 5);
            myBgMusicService.putExtra("musicVolume", 0);
            myContext.startService(myBgMusicService);
        }

        // Any exception from reaching the application object or the static sound pool is printed
        // and swallowed, so the preference change and the service Intent above still stand.
        try
        {
            MApplication myMApplication;
            myMApplication = (MApplication) myContext.getApplicationContext();
            MApplication.myMSoundPool.MuteSoundPool();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same toggle pattern as the silence row, driven by GiftAnimaMark: true shows the off frames
     * and false shows the on frames. There is no mark view to toggle here.
     */
    private void setAnimaListener()
    {
        if (sharedPreferences.getBoolean("GiftAnimaMark", false))
        {
            AnimaImage.setImageBitmap(AnimaBmp_Off_1);
        } else
        {
            AnimaImage.setImageBitmap(AnimaBmp_On_1);
        }

        AnimaImage.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    onTouch_decide = true;

                    if (sharedPreferences.getBoolean("GiftAnimaMark", false))
                        AnimaImage.setImageBitmap(AnimaBmp_Off_2);
                    else
                        AnimaImage.setImageBitmap(AnimaBmp_On_2);

                } else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (onTouch_decide == true)
                        deal_AnimaListener();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    // As in the silence row, a CANCEL always resets, and a MOVE resets only when
                    // it leaves the image's bounds.
                    if (event.getAction() == MotionEvent.ACTION_MOVE && xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
                    {

                    } else
                    {
                        onTouch_decide = false;

                        if (sharedPreferences.getBoolean("GiftAnimaMark", false))
                            AnimaImage.setImageBitmap(AnimaBmp_Off_1);
                        else
                            AnimaImage.setImageBitmap(AnimaBmp_On_1);
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Flips GiftAnimaMark, commits it and swaps the idle frame; it only stores the flag and starts
     * no service.
     */
    protected void deal_AnimaListener()
    {
        if (sharedPreferences.getBoolean("GiftAnimaMark", false))
        {
            sharedPreferences.edit().putBoolean("GiftAnimaMark", false).commit();
            AnimaImage.setImageBitmap(AnimaBmp_On_1);
        } else
        {
            sharedPreferences.edit().putBoolean("GiftAnimaMark", true).commit();
            AnimaImage.setImageBitmap(AnimaBmp_Off_1);
        }
    }

    /**
     * Any exception from the superclass drawing is printed instead of propagated, which leaves
     * that part of the frame undrawn.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        try
        {
            super.onDraw(canvas);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same guard around drawing the children.
     */
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        try
        {
            super.dispatchDraw(canvas);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same guard around the complete draw pass.
     */
    @Override
    public void draw(Canvas canvas)
    {
        try
        {
            super.draw(canvas);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * If the superclass throws, the event is reported as not handled (false). Mark is a boxed
     * Boolean, unboxed on return.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        Boolean Mark = false;
        try
        {
            Mark = super.onTouchEvent(event);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return Mark;
    }

    /**
     * The same guard applies to dispatch to children; an exception there also reports the event as
     * not handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        Boolean Mark = false;
        try
        {
            Mark = super.dispatchTouchEvent(ev);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return Mark;
    }

    /**
     * An exception while deciding whether to intercept yields false, so the children keep
     * receiving the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        Boolean Mark = false;
        try
        {
            Mark = super.onInterceptTouchEvent(ev);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return Mark;
    }

    /**
     * Frees each bitmap this class created, including the two drawables' bitmaps, calls recycle()
     * on each custom seekbar and strength view, and sets the references to null. It must run only
     * after the panel is no longer drawn or touched, because the touch listeners and views would
     * otherwise reach recycled bitmaps or null fields. The null and isRecycled checks make a
     * second call skip what is already freed.
     */
    public void recycle()
    {
        if (myDrawable_bg != null)
        {
            myDrawable_bg.setCallback(null);
            // The cast requires that ImageAdaptive returned a BitmapDrawable; any other Drawable
            // type throws ClassCastException here.
            Bitmap mBitmap = ((BitmapDrawable) myDrawable_bg).getBitmap();
            if (mBitmap != null && !mBitmap.isRecycled())
            {
                mBitmap.recycle();
                mBitmap = null;
            }
            myDrawable_bg = null;
        }
        myLinearLayout_bg = null;

        if (myDrawable_top != null)
        {
            myDrawable_top.setCallback(null);
            Bitmap mBitmap = ((BitmapDrawable) myDrawable_top).getBitmap();
            if (mBitmap != null && !mBitmap.isRecycled())
            {
                mBitmap.recycle();
                mBitmap = null;
            }
            myDrawable_top = null;
        }
        myRelativeLayout_top = null;
        if (titleBmp != null && !titleBmp.isRecycled())
        {
            titleBmp.recycle();
            titleBmp = null;
        }
        titleImage = null;
        if (backBmp1 != null && !backBmp1.isRecycled())
        {
            backBmp1.recycle();
            backBmp1 = null;
        }
        if (backBmp2 != null && !backBmp2.isRecycled())
        {
            backBmp2.recycle();
            backBmp2 = null;
        }
        backImage = null;

        if (seekbar_bg != null && !seekbar_bg.isRecycled())
        {
            seekbar_bg.recycle();
            seekbar_bg = null;
        }
        if (seekbar_yinxiao != null && !seekbar_yinxiao.isRecycled())
        {
            seekbar_yinxiao.recycle();
            seekbar_yinxiao = null;
        }
        if (seekbar_yinyue != null && !seekbar_yinyue.isRecycled())
        {
            seekbar_yinyue.recycle();
            seekbar_yinyue = null;
        }
        if (seekbar_light != null && !seekbar_light.isRecycled())
        {
            seekbar_light.recycle();
            seekbar_light = null;
        }
        if (seekbar_fg != null && !seekbar_fg.isRecycled())
        {
            seekbar_fg.recycle();
            seekbar_fg = null;
        }
        if (Thumb_bg != null && !Thumb_bg.isRecycled())
        {
            Thumb_bg.recycle();
            Thumb_bg = null;
        }
        if (Thumb_bg_light != null && !Thumb_bg_light.isRecycled())
        {
            Thumb_bg_light.recycle();
            Thumb_bg_light = null;
        }
        if (Thumb_yinxiao != null && !Thumb_yinxiao.isRecycled())
        {
            Thumb_yinxiao.recycle();
            Thumb_yinxiao = null;
        }
        if (Thumb_yinyue != null && !Thumb_yinyue.isRecycled())
        {
            Thumb_yinyue.recycle();
            Thumb_yinyue = null;
        }
        if (Thumb_light != null && !Thumb_light.isRecycled())
        {
            Thumb_light.recycle();
            Thumb_light = null;
        }
        if (StrengthBmp != null && !StrengthBmp.isRecycled())
        {
            StrengthBmp.recycle();
            StrengthBmp = null;
        }
        if (YinXiaoBmp != null && !YinXiaoBmp.isRecycled())
        {
            YinXiaoBmp.recycle();
            YinXiaoBmp = null;
        }
        // The custom views free their own state through recycle(), while the bitmaps they were
        // given are freed through this class's fields.
        if (SeekBar_SoundPool != null)
        {
            SeekBar_SoundPool.recycle();
            SeekBar_SoundPool = null;
        }
        if (StrengthYinXiao != null)
        {
            StrengthYinXiao.recycle();
            StrengthYinXiao = null;
        }
        YinXiaoLabel = null;
        if (MusicBmp != null && !MusicBmp.isRecycled())
        {
            MusicBmp.recycle();
            MusicBmp = null;
        }
        if (SeekBar_Music != null)
        {
            SeekBar_Music.recycle();
            SeekBar_Music = null;
        }
        if (StrengthMusic != null)
        {
            StrengthMusic.recycle();
            StrengthMusic = null;
        }
        MusicLabel = null;
        if (LightBmp != null && !LightBmp.isRecycled())
        {
            LightBmp.recycle();
            LightBmp = null;
        }
        if (SeekBar_Light != null)
        {
            SeekBar_Light.recycle();
            SeekBar_Light = null;
        }
        if (StrengthLight != null)
        {
            StrengthLight.recycle();
            StrengthLight = null;
        }
        LightLabel = null;
        RelativeLayout_YinXiao = null;
        RelativeLayout_Light = null;
        SilenceLabel = null;
        if (SilenceLabelBmp != null && !SilenceLabelBmp.isRecycled())
        {
            SilenceLabelBmp.recycle();
            SilenceLabelBmp = null;
        }
        SilenceImage_out = null;
        SilenceImage_bg = null;
        SilenceImage = null;
        // Both frames of each state are freed separately, since each is its own bitmap cut from a
        // strip that was already recycled.
        if (SilenceImage_On_1 != null && !SilenceImage_On_1.isRecycled())
        {
            SilenceImage_On_1.recycle();
            SilenceImage_On_1 = null;
        }
        if (SilenceImage_On_2 != null && !SilenceImage_On_2.isRecycled())
        {
            SilenceImage_On_2.recycle();
            SilenceImage_On_2 = null;
        }
        if (SilenceImage_Off_1 != null && !SilenceImage_Off_1.isRecycled())
        {
            SilenceImage_Off_1.recycle();
            SilenceImage_Off_1 = null;
        }
        if (SilenceImage_Off_2 != null && !SilenceImage_Off_2.isRecycled())
        {
            SilenceImage_Off_2.recycle();
            SilenceImage_Off_2 = null;
        }
        if (SilenceMarkBmp != null && !SilenceMarkBmp.isRecycled())
        {
            SilenceMarkBmp.recycle();
            SilenceMarkBmp = null;
        }
        SilenceMark = null;
        if (AnimaLabelBmp != null && !AnimaLabelBmp.isRecycled())
        {
            AnimaLabelBmp.recycle();
            AnimaLabelBmp = null;
        }
        AnimaLabel_Image = null;
        AnimaBlank_Image = null;
        if (AnimaBmp_On_1 != null && !AnimaBmp_On_1.isRecycled())
        {
            AnimaBmp_On_1.recycle();
            AnimaBmp_On_1 = null;
        }
        if (AnimaBmp_On_2 != null && !AnimaBmp_On_2.isRecycled())
        {
            AnimaBmp_On_2.recycle();
            AnimaBmp_On_2 = null;
        }
        if (AnimaBmp_Off_1 != null && !AnimaBmp_Off_1.isRecycled())
        {
            AnimaBmp_Off_1.recycle();
            AnimaBmp_Off_1 = null;
        }
        if (AnimaBmp_Off_2 != null && !AnimaBmp_Off_2.isRecycled())
        {
            AnimaBmp_Off_2.recycle();
            AnimaBmp_Off_2 = null;
        }
        RelativeLayout_Anima = null;
        AnimaImage_out = null;
        AnimaImage_bg = null;
        AnimaImage = null;
        // The shared collaborators are released last, after every bitmap that needed them has been
        // handled.
        myContext = null;
        myImageAdaptive = null;
        sharedPreferences = null;
        mySetDismiss = null;
        myLog.e("zz", "--SettingDialog--recycle--last-->>");
    }

    /**
     * BACK is only logged and reported as handled with true; every other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
            myLog.i("zddz", "--Set_LinearLayout--onKeyUp--KEYCODE_BACK-->>");
            break;
        default:
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * Matches onKeyUp: BACK key-downs are logged and consumed, and other keys take the default
     * path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
            myLog.i("zddz", "--Set_LinearLayout--onKeyDown--KEYCODE_BACK-->>");
            break;
        default:
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}

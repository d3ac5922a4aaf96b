/*
 * A settings panel inflated from layout XML that shows three image sliders (sound-effect volume,
 * music volume and screen brightness) and two press-and-release toggles (mute and gift animation).
 * The constructor takes the image scaler, game view and SharedPreferences from the hosting
 * GameHallActivity. onFinishInflate then loads and scales bitmaps, finds the child views, sizes
 * them and attaches listeners, in that order, because each step reads fields the step before it
 * filled. Values are kept in SharedPreferences and pushed to MSoundPool, BgMusicService intents,
 * DataTobyte brightness or the game view. dispatchDraw paints an optional nine-patch background
 * beneath the children, and recycle releases everything.
 */
package com.prirazo._game_diyView;

import static TorvaLix.Image.ImageAdaptive.Heightff;
import static TorvaLix.Image.ImageAdaptive.Widthff;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirazo._game.GameView_TorvaLix;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.diyView.ImageView_SeekBar;
import com.prirazo.diyView.ImageView_Strength;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.music_wlt.MSoundPool;
import com.prirazo.others.DataTobyte;

/**
 * Every preference key this panel reads or writes ("SoundPool", "MediaPlayer", "LightNum",
 * "MuteSoundPool", "GiftAnimaMark") is used only through the sharedPreferences field. That means
 * recycle must not run while any listener could still fire.
 */
public class GameSetting_Linear extends LinearLayout {
	Context myContext;
	ImageAdaptive myImageAdaptive;
	GameView_TorvaLix myGameView_TorvaLix;
	
	SharedPreferences sharedPreferences;
	
	LinearLayout myLinearLayout_bg;
	NinePatchDrawable bg_dr;
	
	Bitmap seekbar_bg;
	Bitmap seekbar_yinxiao;
	Bitmap seekbar_yinyue;
	Bitmap seekbar_light;
	Bitmap seekbar_fg;
	
	Bitmap Thumb_bg;
	Bitmap Thumb_bg_light;
	Bitmap Thumb_yinxiao;
	Bitmap Thumb_yinyue;
	Bitmap Thumb_light;

	Bitmap StrengthBmp;
	
	Bitmap YinXiaoBmp;
	ImageView_SeekBar SeekBar_SoundPool;
	ImageView_Strength StrengthYinXiao;
	ImageView YinXiaoLabel;
	
	Bitmap MusicBmp;
	ImageView_SeekBar SeekBar_Music;
	ImageView_Strength StrengthMusic;
	ImageView MusicLabel;
	
	Bitmap LightBmp;
	ImageView_SeekBar SeekBar_Light;
	ImageView_Strength StrengthLight;
	ImageView LightLabel;
	RelativeLayout RelativeLayout_YinXiao;
	RelativeLayout RelativeLayout_Light;
	
	Bitmap SilenceLabelBmp;
	Bitmap SilenceImage_On_1;
	Bitmap SilenceImage_On_2;
	Bitmap SilenceImage_Off_1;
	Bitmap SilenceImage_Off_2;
	Bitmap SilenceMarkBmp;
	
	ImageView SilenceLabel;
	FrameLayout SilenceImage_out;
	ImageView SilenceImage_bg;
	ImageView SilenceImage;
	ImageView SilenceMark;
	
	Bitmap AnimaLabelBmp;
	Bitmap AnimaBmp_On_1;
	Bitmap AnimaBmp_On_2;
	Bitmap AnimaBmp_Off_1;
	Bitmap AnimaBmp_Off_2;
	
	ImageView AnimaLabel_Image;
	ImageView AnimaBlank_Image;
	FrameLayout AnimaImage_out;
	ImageView AnimaImage_bg;
	ImageView AnimaImage;
	RelativeLayout RelativeLayout_Anima;
	
	/**
	 * Press state shared by both toggle listeners. ACTION_DOWN sets it. A MOVE outside the view or
	 * a CANCEL clears it. ACTION_UP toggles only while it is still true. Both toggles use the same
	 * field, so a press on one toggle resets the state for the other.
	 */
	boolean onTouch_decide = false;
	/**
	 * A base position and size in layout units, multiplied by the static screen factors. For
	 * example, with Widthff 1.5 the width becomes 735. The touch listeners declare local x and y
	 * that shadow these two fields.
	 */
	float x = 155 * Widthff;
	float y = 79 * Heightff;
	float width = 490 * Widthff;
	float height = 322 * Heightff;
	
	/**
	 * This constructor has the two-argument signature used when the view is inflated from XML, so
	 * the child views do not exist yet. They are looked up only in onFinishInflate.
	 */
	public GameSetting_Linear(Context context, AttributeSet attrs) {
		super(context, attrs);
		myContext = context;
		// The context must be a GameHallActivity, or this cast throws. The game view is read from
		// a static field and may still be null here, which setGameView_TorvaLix can correct
		// later.
		myImageAdaptive = ((GameHallActivity) context).myImageAdaptive;
		myGameView_TorvaLix = GameHallActivity.myGameView_TorvaLix;
		sharedPreferences = ((GameHallActivity) context).sharedPreferences;
		// An empty click listener makes the panel clickable. Touches on its blank areas are
		// therefore consumed here and do not reach views drawn beneath it.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
	}
	
	//给variable里的_myGameView_EngineSFV赋值
	public void setGameView_TorvaLix(GameView_TorvaLix _myGameView_TorvaLix) {
		// Replaces the game view used by the mute and animation toggles and by changeContext. Call
		// it when the static field in GameHallActivity was not yet set at construction.
		myGameView_TorvaLix = _myGameView_TorvaLix;
	}
	
	//把context改为_context
	public void changeContext(Context _context) {
		myContext = _context;
		// This needs myGameView_TorvaLix to be non-null, so call setGameView_TorvaLix first when
		// the static field was null at construction.
		myImageAdaptive = myGameView_TorvaLix.myImageAdaptive;
	}

	//设置重新绘制的背景
	public void set_bg_dr(NinePatchDrawable dr) {
		// The drawable is kept as given and stretched to the panel's full size on every draw by
		// deal_onDraw. Null leaves the panel with no painted background.
		bg_dr = dr;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// initBitmap must come before setView, because setView reads bitmap widths and heights.
		// findView must come before both setView and the listener setup, because they dereference
		// the found views.
		initBitmap();
		findView();
		setView();
		setSoundPoolListener();
		setMusicListener();
		setLightListener();
		// The toggle setup runs after setView so that its preference-based image choice replaces
		// the default unpressed image setView put on the silence toggle.
		setSilenceListener();
		setAnimaListener();
	}

	private void initBitmap() {
		// Every asset is scaled by the same 0.8 factor through the adaptive scaler. Changing it
		// resizes the sliders, labels and toggles together, since setView derives all the layout
		// sizes from these bitmaps.
		float per = 0.8f;
		seekbar_bg = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_bg.png") , per);
		seekbar_yinxiao = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_yinxiao.png") , per);
		seekbar_yinyue = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_yinyue.png") , per);
		seekbar_light = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_light.png") , per);
		seekbar_fg = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_seekbar_fg.png") , per);
		
		Thumb_bg = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_thumb_bg.png") , per);
		Thumb_bg_light = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_thumb_bg_light.png") , per);
		Thumb_yinxiao = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_soundpool_thumb.png") , per);
		Thumb_yinyue = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_music_thumb.png") , per);
		Thumb_light = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_light_thumb.png") , per);
		
		StrengthBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_strength.png") , per);
		YinXiaoBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_yinxiao_label.png") , per);
		MusicBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_yinyue_label.png") , per);
		LightBmp = myImageAdaptive
				.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_light_label.png"), per);
		SilenceLabelBmp = myImageAdaptive
				.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_label.png"), per);
		SilenceMarkBmp = myImageAdaptive
				.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_mark.png"), per);
		// Each toggle strip holds two 369-by-50 frames side by side, cut at x 0 and x 369, so the
		// source must be at least 738 pixels wide. Frame _1 is shown at rest and frame _2 while
		// pressed.
		Bitmap SilenceImage_On = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_on.png");
		SilenceImage_On_1 = myImageAdaptive.CutBmp_adaptive(SilenceImage_On, 0, 0, 369, 50, per);
		SilenceImage_On_2 = myImageAdaptive.CutBmp_adaptive(SilenceImage_On, 369, 0, 369, 50, per);
		// Only the two cut frames are kept in fields. The full strip is recycled at once, after
		// both cuts are made.
		if (SilenceImage_On != null && !SilenceImage_On.isRecycled()) {
			SilenceImage_On.recycle();
		}
		
		Bitmap SilenceImage_Off = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_silence_off.png");
		SilenceImage_Off_1 = myImageAdaptive.CutBmp_adaptive(SilenceImage_Off, 0, 0, 369, 50, per);
		SilenceImage_Off_2 = myImageAdaptive.CutBmp_adaptive(SilenceImage_Off, 369, 0, 369, 50, per);
		if (SilenceImage_Off != null && !SilenceImage_Off.isRecycled()) {
			SilenceImage_Off.recycle();
		}
		
		AnimaLabelBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_set_anima_label.png"), per);
		Bitmap AnimaBmp_On = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_anima_on.png");
		AnimaBmp_On_1 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_On, 0, 0, 369, 50, per);
		AnimaBmp_On_2 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_On, 369, 0, 369, 50, per);
		if (AnimaBmp_On != null && !AnimaBmp_On.isRecycled()) {
			AnimaBmp_On.recycle();
		}
		
		Bitmap AnimaBmp_Off = myImageAdaptive.getBitmapFromAssetsFile("wlt_set_anima_off.png");
		AnimaBmp_Off_1 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_Off, 0, 0, 369, 50, per);
		AnimaBmp_Off_2 = myImageAdaptive.CutBmp_adaptive(AnimaBmp_Off, 369, 0, 369, 50, per);
		if (AnimaBmp_Off != null && !AnimaBmp_Off.isRecycled()) {
			AnimaBmp_Off.recycle();
		}
		
	}

	/**
	 * The casts assume the layout declares these IDs with matching view types. Note that
	 * SilenceMark is bound to R.id.SilenceBlank and AnimaImage_out to R.id.Anima_out.
	 */
	private void findView() {
		myLinearLayout_bg = (LinearLayout) findViewById(R.id.LinearLayout_bg);
		SeekBar_SoundPool = (ImageView_SeekBar) findViewById(R.id.SeekBarYinXiao);
		StrengthYinXiao = (ImageView_Strength) findViewById(R.id.StrengthYinXiao);
		YinXiaoLabel = (ImageView)findViewById(R.id.YinXiaoLabel);
		SeekBar_Music = (ImageView_SeekBar) findViewById(R.id.SeekBarYinYue);
		StrengthMusic = (ImageView_Strength) findViewById(R.id.StrengthYinYue);
		MusicLabel = (ImageView)findViewById(R.id.YinYueLabel);
		SeekBar_Light = (ImageView_SeekBar) findViewById(R.id.SeekBarLight);
		StrengthLight = (ImageView_Strength) findViewById(R.id.StrengthLight);
		LightLabel = (ImageView)findViewById(R.id.LightLabel);
		RelativeLayout_YinXiao = (RelativeLayout)findViewById(R.id.RelativeLayout_YinXiao);
		RelativeLayout_Light = (RelativeLayout)findViewById(R.id.RelativeLayout_Light);
		
		SilenceLabel = (ImageView)findViewById(R.id.SilenceLabel);
		SilenceImage = (ImageView)findViewById(R.id.SilenceImage);
		SilenceMark = (ImageView)findViewById(R.id.SilenceBlank);
		SilenceImage_bg = (ImageView)findViewById(R.id.SilenceImage_bg);
		SilenceImage_out = (FrameLayout)findViewById(R.id.SilenceImage_out);
		
		AnimaLabel_Image = (ImageView)findViewById(R.id.AnimaLabel);
		AnimaBlank_Image = (ImageView)findViewById(R.id.AnimaBlank);
		AnimaImage_bg = (ImageView)findViewById(R.id.AnimaImage_bg);
		AnimaImage = (ImageView)findViewById(R.id.AnimaImage);
		RelativeLayout_Anima = (RelativeLayout)findViewById(R.id.RelativeLayout_Anima);
		AnimaImage_out = (FrameLayout)findViewById(R.id.Anima_out);
	}
	
	/**
	 * Sizes each slider, its strength indicator and its row from the scaled bitmaps, then hands
	 * the bitmaps to the custom views. initSelf receives the same width and height that were just
	 * put into the layout params.
	 */
	private void setView() {
		RelativeLayout.LayoutParams llp;//SeekBarYinXiao的LayoutParams
		RelativeLayout.LayoutParams rlp;
		llp = (RelativeLayout.LayoutParams) SeekBar_SoundPool.getLayoutParams();
		// The slider view is as wide as the track plus one thumb, and as tall as the thumb. For
		// example, a 400-pixel track with a 40-pixel thumb gives a 440-by-40 view.
		llp.width = seekbar_bg.getWidth() + Thumb_yinxiao.getWidth();
		llp.height = Thumb_yinxiao.getHeight();
		llp.setMargins((int) (10 * Widthff), (int) (0 * Heightff), (int) (10 * Widthff), (int) (0 * Heightff));
		SeekBar_SoundPool.setLayoutParams(llp);
		SeekBar_SoundPool.initSelf(seekbar_bg, seekbar_yinxiao, seekbar_fg, Thumb_bg, Thumb_bg_light, Thumb_yinxiao, llp.width , llp.height);

		rlp = (android.widget.RelativeLayout.LayoutParams) StrengthYinXiao.getLayoutParams();
		rlp.width = StrengthBmp.getWidth();
		rlp.height = StrengthBmp.getHeight();
		StrengthYinXiao.setLayoutParams(rlp);
		StrengthYinXiao.initSelf(StrengthBmp);
		YinXiaoLabel.setImageBitmap(YinXiaoBmp);
		
		// The sound-effect row gets a larger top margin (34) than the light row (17). The margins
		// are scaled separately by width and height factors.
		LinearLayout.LayoutParams llp_RelativeLayout_YinXiao = (LinearLayout.LayoutParams) RelativeLayout_YinXiao.getLayoutParams();
		llp_RelativeLayout_YinXiao.setMargins((int) (10 * Widthff), (int) (34 * Heightff), (int) (10 * Widthff), (int) (17 * Heightff));
		RelativeLayout_YinXiao.setLayoutParams(llp_RelativeLayout_YinXiao);
		
		rlp = (android.widget.RelativeLayout.LayoutParams) SeekBar_Music.getLayoutParams();
		rlp.width = seekbar_bg.getWidth() + Thumb_yinyue.getWidth();
		rlp.height = Thumb_yinyue.getHeight();
		rlp.setMargins((int) (10 * Widthff), (int) (0 * Heightff), (int) (10 * Widthff), (int) (0 * Heightff));
		SeekBar_Music.setLayoutParams(rlp);
		SeekBar_Music.initSelf(seekbar_bg, seekbar_yinyue, seekbar_fg, Thumb_bg, Thumb_bg_light, Thumb_yinyue, rlp.width, rlp.height);
		
		rlp = (android.widget.RelativeLayout.LayoutParams) StrengthMusic.getLayoutParams();
		rlp.width = StrengthBmp.getWidth();
		rlp.height = StrengthBmp.getHeight();
		StrengthMusic.setLayoutParams(rlp);
		StrengthMusic.initSelf(StrengthBmp);
		MusicLabel.setImageBitmap(MusicBmp);
		
		rlp = (android.widget.RelativeLayout.LayoutParams) SeekBar_Light.getLayoutParams();
		rlp.width = seekbar_bg.getWidth() + Thumb_light.getWidth();
		rlp.height = Thumb_light.getHeight();
		rlp.setMargins((int) (10 * Widthff), (int) (0 * Heightff), (int) (10 * Widthff), (int) (0 * Heightff));
		SeekBar_Light.setLayoutParams(rlp);
		SeekBar_Light.initSelf(seekbar_bg, seekbar_light, seekbar_fg, Thumb_bg, Thumb_bg_light, Thumb_light, rlp.width, rlp.height);

		rlp = (android.widget.RelativeLayout.LayoutParams) StrengthLight.getLayoutParams();
		rlp.width = StrengthBmp.getWidth();
		rlp.height = StrengthBmp.getHeight();
		StrengthLight.setLayoutParams(rlp);
		StrengthLight.initSelf(StrengthBmp);
		LightLabel.setImageBitmap(LightBmp);
		
		LinearLayout.LayoutParams llp_RelativeLayout_Light = (LinearLayout.LayoutParams) RelativeLayout_Light.getLayoutParams();
		llp_RelativeLayout_Light.setMargins((int) (10 * Widthff), (int) (17 * Heightff), (int) (10 * Widthff), (int) (17 * Heightff));
		RelativeLayout_Light.setLayoutParams(llp_RelativeLayout_Light);
		
		RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) SilenceImage_out.getLayoutParams();
		// The silence frame is inset by the sliders' 10*Widthff margin plus half of the light
		// thumb's width. With Widthff 1 and a 40-pixel thumb, that is 30 pixels on each side.
		params0.setMargins((int) (10 * Widthff) + (Thumb_light.getWidth()/2), 0, (int) (10 * Widthff) + (Thumb_light.getWidth()/2), 0);
		SilenceImage_out.setLayoutParams(params0);
		
		AnimaLabel_Image.setImageBitmap(AnimaLabelBmp);
		// The animation row reuses the silence mark bitmap for its blank image and starts it
		// hidden.
		AnimaBlank_Image.setImageBitmap(SilenceMarkBmp);
		AnimaBlank_Image.setVisibility(ImageView.INVISIBLE);
		AnimaImage_bg.setImageBitmap(seekbar_bg);
		
		// The animation frame gets the same inset as the silence frame, computed from the light
		// thumb width.
		RelativeLayout.LayoutParams params0_Anima = (RelativeLayout.LayoutParams) AnimaImage_out.getLayoutParams();
		params0_Anima.setMargins((int) (10 * Widthff) + (Thumb_light.getWidth()/2), 0, (int) (10 * Widthff) + (Thumb_light.getWidth()/2), 0);
		AnimaImage_out.setLayoutParams(params0_Anima);
		
		LinearLayout.LayoutParams llp_RelativeLayout_Anima = (LinearLayout.LayoutParams) RelativeLayout_Anima.getLayoutParams();
		llp_RelativeLayout_Anima.setMargins(0, (int) (17 * Heightff), 0, 0);
		RelativeLayout_Anima.setLayoutParams(llp_RelativeLayout_Anima);
		
		// This is only a default. setSilenceListener then replaces the image based on the stored
		// mute flag.
		SilenceImage.setImageBitmap(SilenceImage_On_1);
		SilenceImage_bg.setImageBitmap(seekbar_bg);
		SilenceLabel.setImageBitmap(SilenceLabelBmp);
		SilenceMark.setImageBitmap(SilenceMarkBmp);
	}
	
	//音效seekbar--监听
	private void setSoundPoolListener() {
		// Volumes are stored as integers from 0 to 100, defaulting to 50, and shown as a fraction.
		// For example, 50 becomes progress 0.5 on both the slider and the strength indicator.
		int SoundPool_vol = sharedPreferences.getInt("SoundPool", 50);
		SeekBar_SoundPool.setProgress(SoundPool_vol / 100f);
		StrengthYinXiao.setStrength(SoundPool_vol / 100f);
		// While dragging, onProgressChanged applies the volume live but saves nothing. Only
		// onStopTrackingTouch writes the value, so an interrupted drag leaves the stored value
		// unchanged.
		SeekBar_SoundPool.setOnMSeekBarChangeListener(new ImageView_SeekBar.OnMSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(ImageView myImageView) {
				// The cast truncates rather than rounds. Progress 0.678 is stored and applied as
				// 67.
				int num = (int) (SeekBar_SoundPool.getProgress() * 100);
				// commit writes to disk synchronously on the calling thread before the indicator
				// and the sound volume are updated.
				sharedPreferences.edit().putInt("SoundPool", num).commit();
				StrengthYinXiao.setStrength(SeekBar_SoundPool.getProgress());
				MSoundPool.setSound_per(num);//设置音效的音量
			}
			
			@Override
			public void onStartTrackingTouch(ImageView myImageView) {
				
			}
			
			@Override
			public void onProgressChanged(ImageView myImageView, float progress, boolean fromUser) {
				StrengthYinXiao.setStrength(progress);
				MSoundPool.setSound_per((int) (100 * progress));//设置音效的音量
			}
		});
	}
	//音乐seekbar--监听
	private void setMusicListener() {
		// Uses the same 0-to-100 scale and default of 50 as the sound-effect volume, under the key
		// "MediaPlayer".
		int MediaPlayer_vol = sharedPreferences.getInt("MediaPlayer", 50);
		myLog.i("zz", "--GameSetting_LinearLayout--setMusicListener--MediaPlayer_vol->>" + MediaPlayer_vol);
		SeekBar_Music.setProgress(MediaPlayer_vol / 100f);
		StrengthMusic.setStrength(MediaPlayer_vol / 100f);
		SeekBar_Music.setOnMSeekBarChangeListener(new ImageView_SeekBar.OnMSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(ImageView myImageView) {
				// Saves the truncated percentage and then sends the same value to the music
				// service. Start and end of a drag therefore agree with the stored number.
				sharedPreferences.edit().putInt("MediaPlayer", (int) (SeekBar_Music.getProgress() * 100)).commit();
				StrengthMusic.setStrength(SeekBar_Music.getProgress());
				
				// Volume changes reach the music through startService intents carrying extra music
				// = 4 and the 0-to-100 musicVolume. No reference to the service is held.
				Intent myIntent = new Intent(myContext, BgMusicService.class);
				myIntent.putExtra("music", 4);
				myIntent.putExtra("musicVolume" , (int)(SeekBar_Music.getProgress() * 100));
				myContext.startService(myIntent);
			}
			
			@Override
			public void onStartTrackingTouch(ImageView myImageView) {
				
			}
			
			@Override
			public void onProgressChanged(ImageView myImageView, float progress, boolean fromUser) {
				StrengthMusic.setStrength(progress);
				// A new intent is sent on every progress step, so a single drag issues many
				// startService calls.
				Intent myIntent = new Intent(myContext, BgMusicService.class);
				myIntent.putExtra("music", 4);
				myIntent.putExtra("musicVolume" , (int) (progress * 100));
				myContext.startService(myIntent);
			}
		});
	}
	//亮度seekbar--监听
	private void setLightListener() {
		// Unlike the two volume sliders, brightness is applied to the context right away during
		// setup. The stored value therefore takes effect as soon as the panel inflates.
		int LightNum_ = sharedPreferences.getInt("LightNum", 50);
		myLog.i("zz", "--GameSetting_LinearLayout--setMusicListener--LightNum_->>" + LightNum_);
		SeekBar_Light.setProgress(LightNum_ / 100f);
		
		DataTobyte.setBrightness_1(myContext, LightNum_ / 100f);
		StrengthLight.setStrength(LightNum_ / 100f);
		SeekBar_Light.setOnMSeekBarChangeListener(new ImageView_SeekBar.OnMSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(ImageView myImageView) {
				// Persists the truncated percentage and reapplies brightness from the slider's
				// final progress, which is a fraction from 0 to 1.
				sharedPreferences.edit().putInt("LightNum", (int) (SeekBar_Light.getProgress() * 100)).commit();
				StrengthLight.setStrength(SeekBar_Light.getProgress());
				DataTobyte.setBrightness_1(myContext, SeekBar_Light.getProgress());
			}
			
			@Override
			public void onStartTrackingTouch(ImageView myImageView) {
				
			}
			
			@Override
			public void onProgressChanged(ImageView myImageView, float progress, boolean fromUser) {
				StrengthLight.setStrength(progress);
				DataTobyte.setBrightness_1(myContext, progress);
			}
		});
	}
	//静音OnTouch
	private void setSilenceListener() {
		// The stored flag picks the resting frame. False, the default, shows the On image with the
		// mark hidden. True shows the Off image with the mark visible.
		boolean temp = sharedPreferences.getBoolean("MuteSoundPool", false);
		if (temp == false) {
			SilenceImage.setImageBitmap(SilenceImage_On_1);
			SilenceMark.setVisibility(ImageView.INVISIBLE);
		} else {
			SilenceImage.setImageBitmap(SilenceImage_Off_1);
			SilenceMark.setVisibility(ImageView.VISIBLE);
		}
		// Returning true keeps this view receiving the later MOVE and UP events of the same
		// gesture.
		SilenceImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				// On press, shows the pressed _2 frame of whichever state is currently stored. The
				// flag is reread here rather than cached.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {// 触屏事件  
					onTouch_decide = true;
					if (sharedPreferences.getBoolean("MuteSoundPool", false))
						SilenceImage.setImageBitmap(SilenceImage_Off_2);
					else
						SilenceImage.setImageBitmap(SilenceImage_On_2);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						) {// 离开事件
					// UP does not restore a resting frame itself. deal_silenceImageButton sets the
					// _1 frame of the new state.
					if(onTouch_decide == true)
						deal_silenceImageButton();
				} else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
					// Moving outside the view's own bounds, or a cancel, drops the press. The frame
					// goes back to the unpressed _1 image and false is returned, so the later UP
					// does not toggle.
					if (event.getAction() == MotionEvent.ACTION_MOVE && x >= 0 && x <= v.getWidth() && y >= 0 && y <= v.getHeight()) {
					} else {
						onTouch_decide = false;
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
	//静音开关切换
	protected void deal_silenceImageButton() {
		// Flips the stored mute flag, updates the image and mark, and tells the music service with
		// extra music = 5. Unmuting sends the stored music volume (default 50). Muting sends 0.
		if (sharedPreferences.getBoolean("MuteSoundPool", false)) {
			sharedPreferences.edit().putBoolean("MuteSoundPool", false).commit();
			SilenceImage.setImageBitmap(SilenceImage_On_1);
			SilenceMark.setVisibility(ImageView.INVISIBLE);
			
			Intent myIntent = new Intent(myContext, BgMusicService.class);
			myIntent.putExtra("music", 5);
			int num = sharedPreferences.getInt("MediaPlayer", 50);
			myIntent.putExtra("musicVolume" , (int) (num));
			myContext.startService(myIntent);
		} else {
			sharedPreferences.edit().putBoolean("MuteSoundPool", true).commit();
			SilenceImage.setImageBitmap(SilenceImage_Off_1);
			SilenceMark.setVisibility(ImageView.VISIBLE);
			
			Intent myIntent = new Intent(myContext, BgMusicService.class);
			myIntent.putExtra("music", 5);
			myIntent.putExtra("musicVolume" , 0);
			myContext.startService(myIntent);
		}
		// The game view's MuteSoundPool runs after the preference is written. Any exception is
		// caught and printed, including a null game view, so the mute state and music change still
		// stand.
		try {
			//音效静音处理
			myGameView_TorvaLix.MuteSoundPool();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//礼物动画OnTouch
		private void setAnimaListener() {
			// Same resting-frame rule as the mute toggle, keyed on "GiftAnimaMark". Only the image
			// changes, since this toggle has no mark view.
			boolean temp = sharedPreferences.getBoolean("GiftAnimaMark", false);
			if (temp == false) {
				AnimaImage.setImageBitmap(AnimaBmp_On_1);
			} else {
				AnimaImage.setImageBitmap(AnimaBmp_Off_1);
			}
			// The press logic mirrors the mute toggle. Pressed frame on DOWN, frame and shared
			// flag dropped on leaving the view or on CANCEL, and a toggle on UP only if the press
			// survived.
			AnimaImage.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float x = event.getX();
					float y = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {// 触屏事件  
						onTouch_decide = true;
						if (sharedPreferences.getBoolean("GiftAnimaMark", false))
							AnimaImage.setImageBitmap(AnimaBmp_Off_2);
						else
							AnimaImage.setImageBitmap(AnimaBmp_On_2);
					} else if (event.getAction() == MotionEvent.ACTION_UP
							) {// 离开事件
						if(onTouch_decide == true)
							deal_AnimaListener();
					} else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
						// A MOVE still inside the view's own bounds changes nothing. Any other
						// MOVE, or any CANCEL, reverts to the _1 frame and returns false.
						if (event.getAction() == MotionEvent.ACTION_MOVE && x >= 0 && x <= v.getWidth() && y >= 0 && y <= v.getHeight()) {
						} else {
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
		 * Only the false-to-true change has a side effect: it clears the animations currently in
		 * the game, when a game view is set. Turning the mark back off only saves the flag and
		 * changes the image.
		 */
		protected void deal_AnimaListener() {
			if (sharedPreferences.getBoolean("GiftAnimaMark", false)) {
				sharedPreferences.edit().putBoolean("GiftAnimaMark", false).commit();
				AnimaImage.setImageBitmap(AnimaBmp_On_1);
			} else {
				sharedPreferences.edit().putBoolean("GiftAnimaMark", true).commit();
				AnimaImage.setImageBitmap(AnimaBmp_Off_1);
				if(myGameView_TorvaLix != null)
					myGameView_TorvaLix.clearAllAnima();
			}
		}
	
	/**
	 * 重新绘制--置顶界面布局canvas
	 */
	protected void deal_onDraw(Canvas canvas) {
		// Stretches the nine-patch to the panel's current size on each draw, so it follows any
		// resize without further calls.
		if(bg_dr != null){
			bg_dr.setBounds(0, 0, this.getWidth(), this.getHeight());
			bg_dr.draw(canvas);
		}
	}

	// recycle时释放Bitmap并设为"null"
	public void recycle() {
		// Drops every reference and recycles every bitmap. Afterwards any listener callback would
		// hit null fields, and the child views still hold the recycled bitmaps. The panel should
		// stop receiving touches and drawing before this runs.
		myGameView_TorvaLix = null;
		myContext = null;
		myImageAdaptive = null;

		sharedPreferences = null;

		myLinearLayout_bg = null;

		bg_dr = null;

		// The null and isRecycled checks let recycle run a second time without error. A field is
		// nulled only inside the check, so a bitmap already recycled elsewhere keeps its
		// reference.
		if (seekbar_bg != null && !seekbar_bg.isRecycled()) {
			seekbar_bg.recycle();
			seekbar_bg = null;
		}
		if (seekbar_yinxiao != null && !seekbar_yinxiao.isRecycled()) {
			seekbar_yinxiao.recycle();
			seekbar_yinxiao = null;
		}
		if (seekbar_yinyue != null && !seekbar_yinyue.isRecycled()) {
			seekbar_yinyue.recycle();
			seekbar_yinyue = null;
		}
		if (seekbar_light != null && !seekbar_light.isRecycled()) {
			seekbar_light.recycle();
			seekbar_light = null;
		}
		if (seekbar_fg != null && !seekbar_fg.isRecycled()) {
			seekbar_fg.recycle();
			seekbar_fg = null;
		}
		
		if (Thumb_bg != null && !Thumb_bg.isRecycled()) {
			Thumb_bg.recycle();
			Thumb_bg = null;
		}
		if (Thumb_bg_light != null && !Thumb_bg_light.isRecycled()) {
			Thumb_bg_light.recycle();
			Thumb_bg_light = null;
		}
		if (Thumb_yinxiao != null && !Thumb_yinxiao.isRecycled()) {
			Thumb_yinxiao.recycle();
			Thumb_yinxiao = null;
		}
		if (Thumb_yinyue != null && !Thumb_yinyue.isRecycled()) {
			Thumb_yinyue.recycle();
			Thumb_yinyue = null;
		}
		if (Thumb_light != null && !Thumb_light.isRecycled()) {
			Thumb_light.recycle();
			Thumb_light = null;
		}
		
		if (StrengthBmp != null && !StrengthBmp.isRecycled()) {
			StrengthBmp.recycle();
			StrengthBmp = null;
		}
		if (YinXiaoBmp != null && !YinXiaoBmp.isRecycled()) {
			YinXiaoBmp.recycle();
			YinXiaoBmp = null;
		}
		// View fields are only nulled and not recycled, because their images are the bitmaps
		// released in the surrounding checks.
		SeekBar_SoundPool = null;
		StrengthYinXiao = null;
		YinXiaoLabel = null;
		if (MusicBmp != null && !MusicBmp.isRecycled()) {
			MusicBmp.recycle();
			MusicBmp = null;
		}
		SeekBar_Music = null;
		StrengthMusic = null;
		MusicLabel = null;
		if (LightBmp != null && !LightBmp.isRecycled()) {
			LightBmp.recycle();
			LightBmp = null;
		}
		SeekBar_Light = null;
		StrengthLight = null;
		LightLabel = null;
		RelativeLayout_YinXiao = null;
		RelativeLayout_Light = null;
		if (SilenceLabelBmp != null && !SilenceLabelBmp.isRecycled()) {
			SilenceLabelBmp.recycle();
			SilenceLabelBmp = null;
		}
		if (SilenceImage_On_1 != null && !SilenceImage_On_1.isRecycled()) {
			SilenceImage_On_1.recycle();
			SilenceImage_On_1 = null;
		}
		if (SilenceImage_On_2 != null && !SilenceImage_On_2.isRecycled()) {
			SilenceImage_On_2.recycle();
			SilenceImage_On_2 = null;
		}
		if (SilenceImage_Off_1 != null && !SilenceImage_Off_1.isRecycled()) {
			SilenceImage_Off_1.recycle();
			SilenceImage_Off_1 = null;
		}
		if (SilenceImage_Off_2 != null && !SilenceImage_Off_2.isRecycled()) {
			SilenceImage_Off_2.recycle();
			SilenceImage_Off_2 = null;
		}
		if (SilenceMarkBmp != null && !SilenceMarkBmp.isRecycled()) {
			SilenceMarkBmp.recycle();
			SilenceMarkBmp = null;
		}
		SilenceLabel = null;
		SilenceImage_out = null;
		SilenceImage_bg = null;
		SilenceImage = null;
		SilenceMark = null;
		
		if (AnimaLabelBmp != null && !AnimaLabelBmp.isRecycled()) {
			AnimaLabelBmp.recycle();
			AnimaLabelBmp = null;
		}
		AnimaLabel_Image = null;
		AnimaBlank_Image = null;
		if (AnimaBmp_On_1 != null && !AnimaBmp_On_1.isRecycled()) {
			AnimaBmp_On_1.recycle();
			AnimaBmp_On_1 = null;
		}
		if (AnimaBmp_On_2 != null && !AnimaBmp_On_2.isRecycled()) {
			AnimaBmp_On_2.recycle();
			AnimaBmp_On_2 = null;
		}
		if (AnimaBmp_Off_1 != null && !AnimaBmp_Off_1.isRecycled()) {
			AnimaBmp_Off_1.recycle();
			AnimaBmp_Off_1 = null;
		}
		if (AnimaBmp_Off_2 != null && !AnimaBmp_Off_2.isRecycled()) {
			AnimaBmp_Off_2.recycle();
			AnimaBmp_Off_2 = null;
		}
		AnimaImage = null;
		AnimaImage_bg = null;
		AnimaImage_out = null;
		RelativeLayout_Anima = null;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The background is drawn first so the children paint over it. Because super.dispatchDraw
		// sits inside the try, an exception while drawing any child is also caught and printed,
		// and does not propagate.
		try {
			deal_onDraw(canvas);
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Exceptions from the default drawing are printed and not rethrown, the same handling
		// dispatchDraw gives the background and the children.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

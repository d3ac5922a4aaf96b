package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_self;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_shadow;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_small_left;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_small_right;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_spark_left;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_spark_right;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_top;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import com.prirazo.others.DataTobyte;

/**
 * Layer that plays the ShouLei gift animation. It builds its sprites and bitmaps fresh for each
 * run and removes and recycles them again when the run ends or is stopped.
 */
public class MLayer_gift_anima extends Layer {
	
	/**
	 * Static, so all instances share it. It is 9312 while the gift animation is shown and 0 after
	 * it ends or is cleared.
	 */
	static int Anima_Mark = 0;		//礼物动画达标识
	Context myContext;
	ImageAdaptive myImageAdaptive;
	
	Sprite ShouLeiAnima_self;
	Bitmap ShouLeiAnima_self_bmp_aa,ShouLeiAnima_self_bmp_bb;
	Sprite ShouLeiAnima_shadow_aa,ShouLeiAnima_shadow_bb;
	Bitmap ShouLeiAnima_shadow_bmp_aa,ShouLeiAnima_shadow_bmp_bb[];
	Bitmap ShouLeiAnima_lid_bmp;
	Sprite ShouLeiAnima_smog;
	Bitmap ShouLeiAnima_smog_bmp[];
	Sprite ShouLeiAnima_fire;
	Bitmap ShouLeiAnima_fire_bmp;
	Sprite ShouLeiAnima_small_Left,ShouLeiAnima_small_Right;
	Bitmap ShouLeiAnima_small_bmp;
	Sprite ShouLeiAnima_spark_Left,ShouLeiAnima_spark_Right;
	Bitmap ShouLeiAnima_spark_bmp[];	
	
	/**
	 * 初始礼物动画所需的图片，
	 */
	public void addShouLeiAnima(){	
		
		// When not in the foreground, it only sends the message, with 3708 matching the animation
		// duration (3214+494) below. No bitmap is loaded and Anima_Mark stays as it was.
		if (!DataTobyte.isTopActivity(myContext)) {//不在前台时，
			toMessage(393939, 9312, 3708);//暂停动画时间		
			return;
		}		
		// Set before the old run is cleared. clearShouLeiAnima itself never touches the mark.
		Anima_Mark = 9312;//显示礼物标识，
				
		// Clearing nulls every sprite field, so each null check below builds a new sprite on this
		// path.
		clearShouLeiAnima();
		
		// Must run before the sprites are built, because they index into
		// ShouLeiAnima_shadow_bmp_bb[0] and ShouLeiAnima_spark_bmp[0].
		addShouLeiAnimaBitmap();		
		if(ShouLeiAnima_shadow_bb==null){
			ShouLeiAnima_shadow_bb = new Sprite(myContext);
			// Design coordinates are scaled by Widthff/Heightff. For example, with Widthff 1.5 the
			// x of 292 becomes 438. The size 203x43 matches one shadow frame.
			ShouLeiAnima_shadow_bb.setLayout(ShouLeiAnima_shadow_bb,2,292*ImageAdaptive.Widthff,366*ImageAdaptive.Heightff,203*ImageAdaptive.Widthff,43*ImageAdaptive.Heightff);
			ShouLeiAnima_shadow_bb.setImageBitmap(ShouLeiAnima_shadow_bmp_bb[0]);
		}
		// Starts invisible. This sprite gets no animation of its own; it is handed to
		// ShouLeiGiftAnima_shadow instead.
		ShouLeiAnima_shadow_bb.setAlpha(0);
		if(!getContains(ShouLeiAnima_shadow_bb)){
			addView(ShouLeiAnima_shadow_bb);
		}
		
		if(ShouLeiAnima_shadow_aa==null){
			ShouLeiAnima_shadow_aa = new Sprite(myContext);
			ShouLeiAnima_shadow_aa.setLayout(ShouLeiAnima_shadow_aa,2,0,0,81*ImageAdaptive.Widthff,27*ImageAdaptive.Heightff);
			ShouLeiAnima_shadow_aa.setImageBitmap(ShouLeiAnima_shadow_bmp_aa);
		}
		if(!getContains(ShouLeiAnima_shadow_aa)){
			addView(ShouLeiAnima_shadow_aa);
		}
		
		if(ShouLeiAnima_self==null){
			ShouLeiAnima_self = new Sprite(myContext);
			ShouLeiAnima_self.setLayout(ShouLeiAnima_self,2,0,0,144*ImageAdaptive.Widthff,237*ImageAdaptive.Heightff);
			ShouLeiAnima_self.setImageBitmap(ShouLeiAnima_self_bmp_aa);
		}
		if(!getContains(ShouLeiAnima_self)){
			addView(ShouLeiAnima_self);
		}
		
		if(ShouLeiAnima_smog==null){
			ShouLeiAnima_smog = new Sprite(myContext);
			ShouLeiAnima_smog.setLayout(ShouLeiAnima_smog,2,0,0,95*ImageAdaptive.Widthff,134*ImageAdaptive.Heightff);
			// The smog sprite first shows the lid bitmap. The 16 smog frames go to
			// ShouLeiGiftAnima_top.
			ShouLeiAnima_smog.setImageBitmap(ShouLeiAnima_lid_bmp);
		}
		ShouLeiAnima_smog.setAlpha(0);
		if(!getContains(ShouLeiAnima_smog)){
			addView(ShouLeiAnima_smog);
		}
		
		if(ShouLeiAnima_fire==null){
			ShouLeiAnima_fire = new Sprite(myContext);
			ShouLeiAnima_fire.setLayout(ShouLeiAnima_fire,2,366*ImageAdaptive.Widthff,178*ImageAdaptive.Heightff,64*ImageAdaptive.Widthff,56*ImageAdaptive.Heightff);
			ShouLeiAnima_fire.setImageBitmap(ShouLeiAnima_fire_bmp);
		}
		ShouLeiAnima_fire.setAlpha(0);
		if(!getContains(ShouLeiAnima_fire)){
			addView(ShouLeiAnima_fire);
		}
		
		if(ShouLeiAnima_small_Left==null){
			ShouLeiAnima_small_Left = new Sprite(myContext);
			ShouLeiAnima_small_Left.setLayout(ShouLeiAnima_small_Left,2,0,0,29*ImageAdaptive.Widthff,48*ImageAdaptive.Heightff);
			ShouLeiAnima_small_Left.setImageBitmap(ShouLeiAnima_small_bmp);
		}
		ShouLeiAnima_small_Left.setAlpha(0);
		if(!getContains(ShouLeiAnima_small_Left)){
			addView(ShouLeiAnima_small_Left);
		}
		
		if(ShouLeiAnima_spark_Left==null){
			ShouLeiAnima_spark_Left = new Sprite(myContext);
			ShouLeiAnima_spark_Left.setLayout(ShouLeiAnima_spark_Left,2,0,0,264*ImageAdaptive.Widthff,224*ImageAdaptive.Heightff);
			ShouLeiAnima_spark_Left.setImageBitmap(ShouLeiAnima_spark_bmp[0]);
		}
		ShouLeiAnima_spark_Left.setAlpha(0);
		if(!getContains(ShouLeiAnima_spark_Left)){
			addView(ShouLeiAnima_spark_Left);
		}
		
		if(ShouLeiAnima_small_Right==null){
			ShouLeiAnima_small_Right = new Sprite(myContext);
			ShouLeiAnima_small_Right.setLayout(ShouLeiAnima_small_Right,2,0,0,29*ImageAdaptive.Widthff,48*ImageAdaptive.Heightff);
			ShouLeiAnima_small_Right.setImageBitmap(ShouLeiAnima_small_bmp);
		}
		ShouLeiAnima_small_Right.setAlpha(0);
		if(!getContains(ShouLeiAnima_small_Right)){
			addView(ShouLeiAnima_small_Right);
		}
		
		if(ShouLeiAnima_spark_Right==null){
			ShouLeiAnima_spark_Right = new Sprite(myContext);
			ShouLeiAnima_spark_Right.setLayout(ShouLeiAnima_spark_Right,2,0,0,264*ImageAdaptive.Widthff,224*ImageAdaptive.Heightff);
			ShouLeiAnima_spark_Right.setImageBitmap(ShouLeiAnima_spark_bmp[0]);
		}
		ShouLeiAnima_spark_Right.setAlpha(0);
		if(!getContains(ShouLeiAnima_spark_Right)){
			addView(ShouLeiAnima_spark_Right);
		}
		
		setShouLeiAnima();
	}
	
	/**
	 * 添加动画用的位图
	 */
	private void addShouLeiAnimaBitmap(){
		ShouLeiAnima_self_bmp_aa = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_big_self_aa.png"));
		ShouLeiAnima_self_bmp_bb = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_big_self_bb.png"));
		ShouLeiAnima_shadow_bmp_aa = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_shadow_aa.png"));
		// Sheet of 2 frames side by side, cut at x = i*203. It must be at least 406 px wide, or
		// createBitmap throws.
		Bitmap ShouLeiAnima_shadow_bmp_bb_all = myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_shadow_bb.png");
		ShouLeiAnima_shadow_bmp_bb = new Bitmap[2];
		int i;
		for(i=0; i<ShouLeiAnima_shadow_bmp_bb.length; i++){
			ShouLeiAnima_shadow_bmp_bb[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(ShouLeiAnima_shadow_bmp_bb_all,i*203,0,203,43));	
		}
		// The sheet is recycled only after every frame has been cut from it.
		if(ShouLeiAnima_shadow_bmp_bb_all!=null && !ShouLeiAnima_shadow_bmp_bb_all.isRecycled()){
			ShouLeiAnima_shadow_bmp_bb_all.recycle();		
		}
		
		ShouLeiAnima_lid_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_lid.png"));
		Bitmap ShouLeiAnima_smog_bmp_all = myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_big_smog.png");
		// 16 frames of 60x89, so the sheet needs at least 16*60 = 960 px of width.
		ShouLeiAnima_smog_bmp = new Bitmap[16];
		for(i=0; i<ShouLeiAnima_smog_bmp.length; i++){
			ShouLeiAnima_smog_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(ShouLeiAnima_smog_bmp_all,i*60,0,60,89));	
		}
		if(ShouLeiAnima_smog_bmp_all!=null && !ShouLeiAnima_smog_bmp_all.isRecycled()){
			ShouLeiAnima_smog_bmp_all.recycle();		
		}
		
		ShouLeiAnima_fire_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_fire.png"));
		ShouLeiAnima_small_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_small_self.png"));
		ShouLeiAnima_spark_bmp = new Bitmap[8];
		// Files are numbered 1 to 8 and stored at index 0 to 7.
		for(i=1; i<=ShouLeiAnima_spark_bmp.length; i++){
			String path = "shoulei/ddz_gift_shoulei_big_spark_"+i+".png";
			ShouLeiAnima_spark_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));	
		}
	}
	
	/**
	 * 设置礼物动画
	 */
	private void setShouLeiAnima(){
		Animation myShouLeiAnima_self = new ShouLeiGiftAnima_self(ShouLeiAnima_self,ShouLeiAnima_self_bmp_aa,ShouLeiAnima_self_bmp_bb);
		// Fill before and after keep each sprite on its first or last animated frame until
		// clearAnimation runs.
		myShouLeiAnima_self.setFillEnabled(true);
		myShouLeiAnima_self.setFillAfter(true);
		myShouLeiAnima_self.setFillBefore(true);
		// 3214+494 = 3708 ms. All seven animations use the same length, so they finish together.
		// Only this one carries the end listener that tears the layer down.
		myShouLeiAnima_self.setDuration(3214+494);
		myShouLeiAnima_self.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_self.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Dropped first, because clearShouLeiAnima clears this very animation. This
				// handler must not run again during that.
				myShouLeiAnima_self.setAnimationListener(null); 
				clearShouLeiAnima();
				Anima_Mark = 0;
				// Same end message as clearShouLeiAnima_last, so an early stop and a natural end
				// look alike to the receiver.
				toMessage(393939, 9312);
			}
		});		
		
		Animation myShouLeiAnima_shadow = new ShouLeiGiftAnima_shadow(ShouLeiAnima_shadow_aa,ShouLeiAnima_shadow_bb,ShouLeiAnima_shadow_bmp_bb);
		myShouLeiAnima_shadow.setFillEnabled(true);
		myShouLeiAnima_shadow.setFillAfter(true);
		myShouLeiAnima_shadow.setFillBefore(true);
		myShouLeiAnima_shadow.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_shadow.setDuration(3214+494);
		
		Animation myShouLeiAnima_smog = new ShouLeiGiftAnima_top(ShouLeiAnima_smog,ShouLeiAnima_smog_bmp,ShouLeiAnima_fire);
		myShouLeiAnima_smog.setFillEnabled(true);
		myShouLeiAnima_smog.setFillAfter(true);
		myShouLeiAnima_smog.setFillBefore(true);
		myShouLeiAnima_smog.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_smog.setDuration(3214+494);
		
		Animation myShouLeiAnima_small_left = new ShouLeiGiftAnima_small_left(ShouLeiAnima_small_Left);
		myShouLeiAnima_small_left.setFillEnabled(true);
		myShouLeiAnima_small_left.setFillAfter(true);
		myShouLeiAnima_small_left.setFillBefore(true);
		myShouLeiAnima_small_left.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_small_left.setDuration(3214+494);
		
		Animation myShouLeiAnima_spark_Left = new ShouLeiGiftAnima_spark_left(ShouLeiAnima_spark_Left,ShouLeiAnima_spark_bmp);
		myShouLeiAnima_spark_Left.setFillEnabled(true);
		myShouLeiAnima_spark_Left.setFillAfter(true);
		myShouLeiAnima_spark_Left.setFillBefore(true);
		myShouLeiAnima_spark_Left.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_spark_Left.setDuration(3214+494);
		
		Animation myShouLeiAnima_small_right = new ShouLeiGiftAnima_small_right(ShouLeiAnima_small_Right);
		myShouLeiAnima_small_right.setFillEnabled(true);
		myShouLeiAnima_small_right.setFillAfter(true);
		myShouLeiAnima_small_right.setFillBefore(true);
		myShouLeiAnima_small_right.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_small_right.setDuration(3214+494);
		
		Animation myShouLeiAnima_spark_Right = new ShouLeiGiftAnima_spark_right(ShouLeiAnima_spark_Right,ShouLeiAnima_spark_bmp);
		myShouLeiAnima_spark_Right.setFillEnabled(true);
		myShouLeiAnima_spark_Right.setFillAfter(true);
		myShouLeiAnima_spark_Right.setFillBefore(true);
		myShouLeiAnima_spark_Right.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_spark_Right.setDuration(3214+494);
		
		// ShouLeiAnima_shadow_bb and ShouLeiAnima_fire are never started directly. Their changes
		// come only through the shadow and top animations that hold them.
		ShouLeiAnima_smog.startAnimation(myShouLeiAnima_smog);
		ShouLeiAnima_self.startAnimation(myShouLeiAnima_self);
		ShouLeiAnima_small_Left.startAnimation(myShouLeiAnima_small_left);
		ShouLeiAnima_spark_Left.startAnimation(myShouLeiAnima_spark_Left);
		ShouLeiAnima_small_Right.startAnimation(myShouLeiAnima_small_right);
		ShouLeiAnima_spark_Right.startAnimation(myShouLeiAnima_spark_Right);
		ShouLeiAnima_shadow_aa.startAnimation(myShouLeiAnima_shadow);
	}
	
	/**
	 * 清除礼物动画
	 */
	protected void clearShouLeiAnima_last(){
		// External way to stop early. It repeats the three steps of the end listener.
		clearShouLeiAnima();
		Anima_Mark = 0;		
		toMessage(393939, 9312);
	}
	
	/**
	 * 清除礼物动画
	 */
	private void clearShouLeiAnima(){	
		// Each sprite is stopped and detached before its bitmaps are recycled below, so no
		// attached sprite is left holding a recycled bitmap.
		if(ShouLeiAnima_self!=null){
			ShouLeiAnima_self.clearAnimation();
			if(getContains(ShouLeiAnima_self)){
				removeView(ShouLeiAnima_self);			
			}
			// Nulling forces addShouLeiAnima to build a new sprite next time.
			ShouLeiAnima_self = null;
		}
		if(ShouLeiAnima_shadow_aa!=null){
			ShouLeiAnima_shadow_aa.clearAnimation();
			if(getContains(ShouLeiAnima_shadow_aa)){
				removeView(ShouLeiAnima_shadow_aa);			
			}
			ShouLeiAnima_shadow_aa = null;
		}
		if(ShouLeiAnima_shadow_bb!=null){
			ShouLeiAnima_shadow_bb.clearAnimation();
			if(getContains(ShouLeiAnima_shadow_bb)){
				removeView(ShouLeiAnima_shadow_bb);			
			}
			ShouLeiAnima_shadow_bb = null;
		}
		if(ShouLeiAnima_smog!=null){
			ShouLeiAnima_smog.clearAnimation();
			if(getContains(ShouLeiAnima_smog)){
				removeView(ShouLeiAnima_smog);			
			}
			ShouLeiAnima_smog = null;
		}
		if(ShouLeiAnima_fire!=null){
			ShouLeiAnima_fire.clearAnimation();
			if(getContains(ShouLeiAnima_fire)){
				removeView(ShouLeiAnima_fire);			
			}
			ShouLeiAnima_fire = null;
		}
		if(ShouLeiAnima_small_Left!=null){
			ShouLeiAnima_small_Left.clearAnimation();
			if(getContains(ShouLeiAnima_small_Left)){
				removeView(ShouLeiAnima_small_Left);			
			}
			ShouLeiAnima_small_Left = null;
		}
		if(ShouLeiAnima_spark_Left!=null){
			ShouLeiAnima_spark_Left.clearAnimation();
			if(getContains(ShouLeiAnima_spark_Left)){
				removeView(ShouLeiAnima_spark_Left);			
			}
			ShouLeiAnima_spark_Left = null;
		}
		if(ShouLeiAnima_small_Right!=null){
			ShouLeiAnima_small_Right.clearAnimation();
			if(getContains(ShouLeiAnima_small_Right)){
				removeView(ShouLeiAnima_small_Right);			
			}
			ShouLeiAnima_small_Right = null;
		}
		if(ShouLeiAnima_spark_Right!=null){
			ShouLeiAnima_spark_Right.clearAnimation();
			if(getContains(ShouLeiAnima_spark_Right)){
				removeView(ShouLeiAnima_spark_Right);			
			}
			ShouLeiAnima_spark_Right = null;
		}		
		// A field is nulled only when it was recycled here. One that was already recycled keeps
		// its reference.
		if(ShouLeiAnima_self_bmp_aa!=null && !ShouLeiAnima_self_bmp_aa.isRecycled()){
			ShouLeiAnima_self_bmp_aa.recycle();
			ShouLeiAnima_self_bmp_aa = null;
		}
		if(ShouLeiAnima_self_bmp_bb!=null && !ShouLeiAnima_self_bmp_bb.isRecycled()){
			ShouLeiAnima_self_bmp_bb.recycle();
			ShouLeiAnima_self_bmp_bb = null;
		}
		if(ShouLeiAnima_shadow_bmp_aa!=null && !ShouLeiAnima_shadow_bmp_aa.isRecycled()){
			ShouLeiAnima_shadow_bmp_aa.recycle();
			ShouLeiAnima_shadow_bmp_aa = null;
		}
		int i;
		if(ShouLeiAnima_shadow_bmp_bb!=null){
			for(i=0; i<ShouLeiAnima_shadow_bmp_bb.length; i++){
				if(ShouLeiAnima_shadow_bmp_bb[i]!=null && !ShouLeiAnima_shadow_bmp_bb[i].isRecycled()){
					ShouLeiAnima_shadow_bmp_bb[i].recycle();
					ShouLeiAnima_shadow_bmp_bb[i] = null;
				}
			}
		}
		if(ShouLeiAnima_lid_bmp!=null && !ShouLeiAnima_lid_bmp.isRecycled()){
			ShouLeiAnima_lid_bmp.recycle();
			ShouLeiAnima_lid_bmp = null;
		}
		if(ShouLeiAnima_smog_bmp!=null){
			for(i=0; i<ShouLeiAnima_smog_bmp.length; i++){
				if(ShouLeiAnima_smog_bmp[i]!=null && !ShouLeiAnima_smog_bmp[i].isRecycled()){
					ShouLeiAnima_smog_bmp[i].recycle();
					ShouLeiAnima_smog_bmp[i] = null;
				}
			}
		}
		if(ShouLeiAnima_fire_bmp!=null && !ShouLeiAnima_fire_bmp.isRecycled()){
			ShouLeiAnima_fire_bmp.recycle();
			ShouLeiAnima_fire_bmp = null;
		}		
	}
	
}

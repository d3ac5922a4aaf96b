package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_BigSmog;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_SmallFire;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_SmallSmog;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_person;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_self;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import com.prirazo.others.DataTobyte;

import java.util.ArrayList;

/**
 * Plays the bomb gift effect by stacking several sprites on this layer, animating them for 3083
 * ms, then removing them and releasing their bitmaps.
 */
public class MLayer_gift_anima extends Layer {
	/**
	 * Shared by every instance: 9311 while a bomb effect is running, 0 once it has been cleared.
	 */
	static int Anima_Mark = 0;
	Context myContext;
	ImageAdaptive myImageAdaptive;
	
	Bitmap[] BombAnima_person_bmp;
	Sprite BombAnima_person;
	Bitmap[] BombAnima_SmallSmog_bmp;
	Sprite[] BombAnima_SmallSmog;
	ArrayList<BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object> BombAnima_SmallSmogList=new ArrayList<BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object>();
	Bitmap BombAnima_self_bmp;
	Sprite BombAnima_self;
	Bitmap BombAnima_shadow_bmp;
	Sprite BombAnima_shadow;
	Bitmap[] BombAnima_fire_bmp;
	Sprite BombAnima_fire;
	Bitmap BombAnima_BigFire_bmp;
	Sprite BombAnima_BigFire;
	Bitmap BombAnima_BigSmog_bmp;
	Sprite BombAnima_BigSmog;
	
	public void addBombAnima() {
		if (DataTobyte.isTopActivity(myContext)) {
			Anima_Mark = 9311;
			// Must run before addBombAnimaBitmap, because clearing recycles the bitmap fields;
			// clearing afterwards would recycle the frames just loaded.
			clearBombAnima();
			addBombAnimaBitmap();
			if (BombAnima_person==null) {
				BombAnima_person = new Sprite(myContext);
				BombAnima_person.setLayout(BombAnima_person, 2, 0, 0, ImageAdaptive.Widthff*144, ImageAdaptive.Heightff*250);
				BombAnima_person.setImageBitmap(BombAnima_person_bmp[0]);
			}
			if (!getContains(BombAnima_person)) {
				addView(BombAnima_person);
			}
			// Every sprite starts invisible so nothing shows before its animation applies its
			// first frame.
			BombAnima_person.setAlpha(0);
			
			
			BombGiftAnima_SmallSmog myBombGiftAnima_SmallSmog=new BombGiftAnima_SmallSmog();
			BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object Object_1=myBombGiftAnima_SmallSmog.getBombGiftAnima_SmallSmog_Object(ImageAdaptive.Widthff*348, ImageAdaptive.Heightff*27, 1, 1);
			BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object Object_2=myBombGiftAnima_SmallSmog.getBombGiftAnima_SmallSmog_Object(ImageAdaptive.Widthff*403, ImageAdaptive.Heightff*94, 1, 1);
			BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object Object_3=myBombGiftAnima_SmallSmog.getBombGiftAnima_SmallSmog_Object(ImageAdaptive.Widthff*344, ImageAdaptive.Heightff*223, 0.5f, 0.5f);
			// One entry per small smog sprite, by index; setBombAnima skips any sprite without a
			// matching entry.
			BombAnima_SmallSmogList.clear();
			BombAnima_SmallSmogList.add(Object_1);
			BombAnima_SmallSmogList.add(Object_2);
			BombAnima_SmallSmogList.add(Object_3);
			if (BombAnima_SmallSmog==null) {
				BombAnima_SmallSmog=new Sprite[3];
			}
			for(int i=0;i<BombAnima_SmallSmog.length;i++){
				if (BombAnima_SmallSmog[i]==null) {
					BombAnima_SmallSmog[i] = new Sprite(myContext);
					BombAnima_SmallSmog[i].setLayout(BombAnima_SmallSmog[i], 2, 0, 0, ImageAdaptive.Widthff*34, ImageAdaptive.Heightff*81);
					BombAnima_SmallSmog[i].setImageBitmap(BombAnima_person_bmp[0]);
				}
				BombAnima_SmallSmog[i].setAlpha(0);
				if (!getContains(BombAnima_SmallSmog[i])) {
					addView(BombAnima_SmallSmog[i]);
				}
			}
			
			
			if (BombAnima_shadow==null) {
				BombAnima_shadow = new Sprite(myContext);
				BombAnima_shadow.setLayout(BombAnima_shadow, 2, 0, 0, ImageAdaptive.Widthff*48, ImageAdaptive.Heightff*61);
				BombAnima_shadow.setImageBitmap(BombAnima_shadow_bmp);
			}
			if (!getContains(BombAnima_shadow)) {
				addView(BombAnima_shadow);
			}
			BombAnima_shadow.setAlpha(0);
			
			if (BombAnima_self==null) {
				BombAnima_self = new Sprite(myContext);
				BombAnima_self.setLayout(BombAnima_self, 2, 0, 0, ImageAdaptive.Widthff*119, ImageAdaptive.Heightff*99);
				BombAnima_self.setImageBitmap(BombAnima_self_bmp);
			}
			if (!getContains(BombAnima_self)) {
				addView(BombAnima_self);
			}
			BombAnima_self.setAlpha(0);
			
			if (BombAnima_fire==null) {
				BombAnima_fire = new Sprite(myContext);
				BombAnima_fire.setLayout(BombAnima_fire, 2, 0, 0, ImageAdaptive.Widthff*48, ImageAdaptive.Heightff*61);
				BombAnima_fire.setImageBitmap(BombAnima_fire_bmp[0]);
			}
			if (!getContains(BombAnima_fire)) {
				addView(BombAnima_fire);
			}
			BombAnima_fire.setAlpha(0);
			
			if (BombAnima_BigFire==null) {
				BombAnima_BigFire = new Sprite(myContext);
				BombAnima_BigFire.setLayout(BombAnima_BigFire, 2, 0, 0, ImageAdaptive.Widthff*800, ImageAdaptive.Heightff*618);
				BombAnima_BigFire.setImageBitmap(BombAnima_BigFire_bmp);
			}
			if (!getContains(BombAnima_BigFire)) {
				addView(BombAnima_BigFire);
			}
			BombAnima_BigFire.setAlpha(0);

			if (BombAnima_BigSmog==null) {
				BombAnima_BigSmog = new Sprite(myContext);
				BombAnima_BigSmog.setLayout(BombAnima_BigSmog, 2, 0, 0, ImageAdaptive.Widthff*800, ImageAdaptive.Heightff*692);
				BombAnima_BigSmog.setImageBitmap(BombAnima_BigSmog_bmp);
			}
			if (!getContains(BombAnima_BigSmog)) {
				addView(BombAnima_BigSmog);
			}
			BombAnima_BigSmog.setAlpha(0);
			
			// Called only after every sprite exists and holds its bitmap, since the animations are
			// built from these fields.
			setBombAnima();
		}else{
			// Not in front: skip the animation and only send its message
			toMessage(393939, 9311, 3083);
		}
	}
	
	/**
	 * Loads fresh bitmaps on every call; the previous set must already be recycled by
	 * clearBombAnima.
	 */
	private void addBombAnimaBitmap(){
		BombAnima_person_bmp=new Bitmap[5];
		String path;
		int i;
		// Asset files are numbered 1 to 5 and stored at indexes 0 to 4.
		for(i=1;i<=BombAnima_person_bmp.length;i++){
			path="bomb/ddz_gift_bomb_person_"+i+".png";
			BombAnima_person_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
		
		Bitmap BombAnima_SmallSmog_bmp_all=myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_small_smog.png");
		BombAnima_SmallSmog_bmp=new Bitmap[2];
		// Slices the sheet into 34x81 frames at x = 0 and x = 34, so the sheet must be at least 68
		// wide and 81 high or createBitmap throws.
		for(i=0;i<BombAnima_SmallSmog_bmp.length;i++){
			BombAnima_SmallSmog_bmp[i]=myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(BombAnima_SmallSmog_bmp_all, i*34, 0, 34, 81));
		}
		// The sheet is recycled once sliced; only the sliced frames are kept.
		if (BombAnima_SmallSmog_bmp_all != null && !BombAnima_SmallSmog_bmp_all.isRecycled()) {
			BombAnima_SmallSmog_bmp_all.recycle();
		}
		
		BombAnima_self_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_self.png"));
		BombAnima_shadow_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_shadow.png"));
		BombAnima_BigFire_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_bigfire.png"));
		BombAnima_BigSmog_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_big_smog.png"));

		
		Bitmap BombAnima_fire_bmp_all=myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_smallfire.png");
		BombAnima_fire_bmp=new Bitmap[2];
		// Same slicing as the small smog, with 48x61 frames at x = 0 and x = 48, so the sheet must
		// be at least 96 wide.
		for(i=0;i<BombAnima_fire_bmp.length;i++){
			BombAnima_fire_bmp[i]=myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(BombAnima_fire_bmp_all, i*48, 0, 48, 61));
		}
		if (BombAnima_fire_bmp_all != null && !BombAnima_fire_bmp_all.isRecycled()) {
			BombAnima_fire_bmp_all.recycle();
		}

	}
	
	/**
	 * All animations share the 3083 ms length, so none is still running when the person animation
	 * ends and tears down the whole effect.
	 */
	private void setBombAnima() {
		final Animation myAnimation_person = new BombGiftAnima_person(BombAnima_person,BombAnima_person_bmp);
		// Fill before and after holds the first and last frames, so a sprite never falls back to
		// its alpha 0 state while the effect is on screen.
		myAnimation_person.setFillEnabled(true);
		myAnimation_person.setFillAfter(true);
		myAnimation_person.setFillBefore(true);
		myAnimation_person.setInterpolator(new NoInterpolator());
		myAnimation_person.setDuration(3083L);
		myAnimation_person.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The listener is dropped first so that clearing the animations during teardown
				// does not run this callback a second time.
				myAnimation_person.setAnimationListener(null);
				clearBombAnima();
				Anima_Mark=0;
				toMessage(393939,9311);
			}
		});
		BombAnima_person.startAnimation(myAnimation_person);
		
		if (BombAnima_SmallSmog!=null) {
			for(int i=0;i<BombAnima_SmallSmog.length;i++){
				// Only sprites that have both a view and a matching position entry are animated.
				if (BombAnima_SmallSmog[i]!=null&&i<=BombAnima_SmallSmogList.size()-1) {
					Animation myAnimation_SmallSmog = new BombGiftAnima_SmallSmog(BombAnima_SmallSmog[i],BombAnima_SmallSmog_bmp,BombAnima_SmallSmogList.get(i));
					myAnimation_SmallSmog.setFillEnabled(true);
					myAnimation_SmallSmog.setFillAfter(true);
					myAnimation_SmallSmog.setFillBefore(true);
					myAnimation_SmallSmog.setDuration(3083L);
					myAnimation_SmallSmog.setInterpolator(new NoInterpolator());
					BombAnima_SmallSmog[i].startAnimation(myAnimation_SmallSmog);
				}
			}
		}

		
		// The shadow sprite is passed in here and gets no animation of its own.
		Animation myAnimation_self = new BombGiftAnima_self(BombAnima_self,BombAnima_shadow);
		myAnimation_self.setFillEnabled(true);
		myAnimation_self.setFillAfter(true);
		myAnimation_self.setFillBefore(true);
		myAnimation_self.setDuration(3083L);
		myAnimation_self.setInterpolator(new NoInterpolator());
		BombAnima_self.startAnimation(myAnimation_self);
		
		Animation myAnimation_smallfire = new BombGiftAnima_SmallFire(BombAnima_fire,BombAnima_fire_bmp);
		myAnimation_smallfire.setFillEnabled(true);
		myAnimation_smallfire.setFillAfter(true);
		myAnimation_smallfire.setFillBefore(true);
		myAnimation_smallfire.setDuration(3083L);
		myAnimation_smallfire.setInterpolator(new NoInterpolator());
		BombAnima_fire.startAnimation(myAnimation_smallfire);
				
		// The big fire sprite is passed in here and gets no animation of its own.
		Animation myAnimation_bigfire = new BombGiftAnima_BigSmog(BombAnima_BigSmog,BombAnima_BigFire);
		myAnimation_bigfire.setFillEnabled(true);
		myAnimation_bigfire.setFillAfter(true);
		myAnimation_bigfire.setFillBefore(true);
		myAnimation_bigfire.setDuration(3083L);
		myAnimation_bigfire.setInterpolator(new NoInterpolator());
		BombAnima_BigSmog.startAnimation(myAnimation_bigfire);
	}
	
	/**
	 * Ends the effect early with the same steps as the end of the person animation.
	 */
	protected void clearBombAnima_last() {
		clearBombAnima();
		Anima_Mark=0;
		toMessage(393939,9311);
	}
	
	/**
	 * Sprites are removed before their bitmaps are recycled, so no view still draws a recycled
	 * bitmap. Null fields are skipped and recycled bitmaps are checked first, so calling this
	 * twice is harmless.
	 */
	private void clearBombAnima() {
		if (BombAnima_person!=null) {
			BombAnima_person.clearAnimation();
			if (getContains(BombAnima_person)) {
				removeView(BombAnima_person);
			}
			// Nulling the field makes addBombAnima build a new sprite next time.
			BombAnima_person=null;
		}
		
		if (BombAnima_SmallSmog!=null) {
			for(int i=0;i<BombAnima_SmallSmog.length;i++){
				if (BombAnima_SmallSmog[i]!=null) {
					BombAnima_SmallSmog[i].clearAnimation();
					if (getContains(BombAnima_SmallSmog[i])) {
						removeView(BombAnima_SmallSmog[i]);
					}
					BombAnima_SmallSmog[i]=null;
				}
			}
		}
		BombAnima_SmallSmogList.clear();
		
		if (BombAnima_self!=null) {
			BombAnima_self.clearAnimation();
			if (getContains(BombAnima_self)) {
				removeView(BombAnima_self);
			}
			BombAnima_self=null;
		}
		
		if (BombAnima_fire!=null) {
			BombAnima_fire.clearAnimation();
			if (getContains(BombAnima_fire)) {
				removeView(BombAnima_fire);
			}
			BombAnima_fire=null;
		}
		
		if (BombAnima_shadow!=null) {
			BombAnima_shadow.clearAnimation();
			if (getContains(BombAnima_shadow)) {
				removeView(BombAnima_shadow);
			}
			BombAnima_shadow=null;
		}
		
		if (BombAnima_BigFire!=null) {
			BombAnima_BigFire.clearAnimation();
			if (getContains(BombAnima_BigFire)) {
				removeView(BombAnima_BigFire);
			}
			BombAnima_BigFire=null;
		}

		if (BombAnima_BigSmog!=null) {
			BombAnima_BigSmog.clearAnimation();
			if (getContains(BombAnima_BigSmog)) {
				removeView(BombAnima_BigSmog);
			}
			BombAnima_BigSmog=null;
		}
		
		// The bitmap arrays are kept, and only their entries are recycled and nulled.
		if (BombAnima_person_bmp!=null) {
			for (int i = 0; i < BombAnima_person_bmp.length; i++) {
				if (BombAnima_person_bmp[i] != null&&!BombAnima_person_bmp[i].isRecycled()) {
					BombAnima_person_bmp[i].recycle();
					BombAnima_person_bmp[i] = null;
				}
			}
		}
		
		if (BombAnima_SmallSmog_bmp!=null) {
			for (int i = 0; i < BombAnima_SmallSmog_bmp.length; i++) {
				if (BombAnima_SmallSmog_bmp[i] != null&&!BombAnima_SmallSmog_bmp[i].isRecycled()) {
					BombAnima_SmallSmog_bmp[i].recycle();
					BombAnima_SmallSmog_bmp[i] = null;
				}
			}
		}
		
		if (BombAnima_self_bmp != null && !BombAnima_self_bmp.isRecycled()) {
			BombAnima_self_bmp.recycle();
			 BombAnima_self_bmp = null;
		}
		
		if (BombAnima_shadow_bmp != null && !BombAnima_shadow_bmp.isRecycled()) {
			BombAnima_shadow_bmp.recycle();
			 BombAnima_shadow_bmp = null;
		}
		
		if (BombAnima_BigFire_bmp != null && !BombAnima_BigFire_bmp.isRecycled()) {
			BombAnima_BigFire_bmp.recycle();
			BombAnima_BigFire_bmp = null;
		}
		
		if (BombAnima_BigSmog_bmp != null && !BombAnima_BigSmog_bmp.isRecycled()) {
			BombAnima_BigSmog_bmp.recycle();
			BombAnima_BigSmog_bmp = null;
		}
		
		if (BombAnima_fire_bmp!=null) {
			for (int i = 0; i < BombAnima_fire_bmp.length; i++) {
				if (BombAnima_fire_bmp[i] != null&&!BombAnima_fire_bmp[i].isRecycled()) {
					BombAnima_fire_bmp[i].recycle();
					BombAnima_fire_bmp[i] = null;
				}
			}
		}
	}
}

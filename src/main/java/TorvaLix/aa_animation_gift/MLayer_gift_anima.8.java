package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift_class.SmokeGiftAnima_person;
import TorvaLix.aa_animation_gift_class.SmokeGiftAnima_smog;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import com.prirazo.others.DataTobyte;

/**
 * Layer that builds, plays and tears down the gift animations. Every sprite is created on demand,
 * and every bitmap is recycled by the matching clear method.
 */
public class MLayer_gift_anima extends Layer {
	ImageAdaptive myImageAdaptive;
	Context myContext;
	Sprite ZuanShiAnima_head;
	Bitmap ZuanShiAnima_head_bmp;
	Sprite ZuanShiAnima_neck;
	Bitmap ZuanShiAnima_neck_bmp;
	M_Sprite ZuanShiAnima_hand;
	Bitmap[] ZuanShiAnima_hand_bmp;
	
	Sprite ZuanShiAnima_leg;
	Bitmap ZuanShiAnima_leg_bmp;
	Sprite ZuanShiAnima_self;
	Bitmap ZuanShiAnima_self_bmp;
	
	Sprite ZuanShiAnima_smog;
	Bitmap[] ZuanShiAnima_smog_bmp;
	Sprite SmokeAnima_person;
	Bitmap[] SmokeAnima_person_bmp;
	Sprite SmokeAnima_mouth;
	Bitmap[] SmokeAnima_mouth_bmp;
	Sprite SmokeAnima_smog_mouth;
	Bitmap[] SmokeAnima_smog_mouth_bmp;

	Sprite SmokeAnima_smog_left;
	Bitmap[] SmokeAnima_smog_left_bmp;
	Sprite SmokeAnima_smog_right;
	Bitmap[] SmokeAnima_smog_right_bmp;
	Layer myMissileAnima_all;
Bitmap MissileAnima_all_bmp;
Sprite MissileAnima_person;
Bitmap[] MissileAnima_person_bmp;
Sprite MissileAnima_barrel;
Sprite MissileAnima_bottom;
Bitmap MissileAnima_bottom_bmp;
Sprite MissileAnima_self;
Bitmap MissileAnima_self_bmp;
Sprite MissileAnima_smog;
Bitmap[] MissileAnima_smog_bmp;
/**
 * Static, so all instances share it: 9306 while smoke plays, 9313 once the missile starts, back to
 * 0 when smoke ends or is cleared.
 */
static int Anima_Mark=0;
	/**
	 * Views are detached before any bitmap is recycled, so no sprite still on screen holds a
	 * recycled bitmap. The isRecycled checks make a second call harmless.
	 */
	private void clearZuanShiAnima() {
		if (ZuanShiAnima_leg != null) {
			ZuanShiAnima_leg.clearAnimation();
			if (this.getContains(ZuanShiAnima_leg)) {
				this.removeView(ZuanShiAnima_leg);
			}
			ZuanShiAnima_leg = null;
		}
		if (ZuanShiAnima_neck != null) {
			ZuanShiAnima_neck.clearAnimation();
			if (this.getContains(ZuanShiAnima_neck)) {
				this.removeView(ZuanShiAnima_neck);
			}
			ZuanShiAnima_neck = null;
		}
		if (ZuanShiAnima_head != null) {
			ZuanShiAnima_head.clearAnimation();
			if (this.getContains(ZuanShiAnima_head)) {
				this.removeView(ZuanShiAnima_head);
			}
			ZuanShiAnima_head = null;
		}

		if (ZuanShiAnima_hand != null) {
			ZuanShiAnima_hand.clearAnimation();
			if (this.getContains(ZuanShiAnima_hand)) {
				this.removeView(ZuanShiAnima_hand);
			}
			ZuanShiAnima_hand = null;
		}
		if (ZuanShiAnima_self != null) {
			ZuanShiAnima_self.clearAnimation();
			if (this.getContains(ZuanShiAnima_self)) {
				this.removeView(ZuanShiAnima_self);
			}
			ZuanShiAnima_self = null;
		}
		if (ZuanShiAnima_smog != null) {
			ZuanShiAnima_smog.clearAnimation();
			if (this.getContains(ZuanShiAnima_smog)) {
				this.removeView(ZuanShiAnima_smog);
			}
			ZuanShiAnima_smog = null;
		}

		if (ZuanShiAnima_leg_bmp != null && !ZuanShiAnima_leg_bmp.isRecycled()) {
			ZuanShiAnima_leg_bmp.recycle();
			ZuanShiAnima_leg_bmp = null;
		}
		if (ZuanShiAnima_neck_bmp != null
				&& !ZuanShiAnima_neck_bmp.isRecycled()) {
			ZuanShiAnima_neck_bmp.recycle();
			ZuanShiAnima_neck_bmp = null;
		}
		if (ZuanShiAnima_head_bmp != null
				&& !ZuanShiAnima_head_bmp.isRecycled()) {
			ZuanShiAnima_head_bmp.recycle();
			ZuanShiAnima_head_bmp = null;
		}

		if (ZuanShiAnima_hand_bmp != null) {
			for (int i = 0; i < ZuanShiAnima_hand_bmp.length; i++) {
				if (ZuanShiAnima_hand_bmp[i] != null
						&& !ZuanShiAnima_hand_bmp[i].isRecycled()) {
					ZuanShiAnima_hand_bmp[i].recycle();
					ZuanShiAnima_hand_bmp[i] = null;
				}
			}
		}

		if (ZuanShiAnima_self_bmp != null
				&& !ZuanShiAnima_self_bmp.isRecycled()) {
			ZuanShiAnima_self_bmp.recycle();
			ZuanShiAnima_self_bmp = null;
		}
		if (ZuanShiAnima_smog_bmp != null) {
			for (int i = 0; i < ZuanShiAnima_smog_bmp.length; i++) {
				if (ZuanShiAnima_smog_bmp[i] != null
						&& !ZuanShiAnima_smog_bmp[i].isRecycled()) {
					ZuanShiAnima_smog_bmp[i].recycle();
					ZuanShiAnima_smog_bmp[i] = null;
				}
			}
		}
	}
	public void addSmokeAnima() {
		// When this activity is not on top, the smoke is not built. The same message is posted
		// with 4000, matching the 4000 ms the smoke animation runs.
		if (!DataTobyte.isTopActivity(myContext)) {
			toMessage(393939, 9306, 4000);
			return;
		}
		Anima_Mark=9306;
		// Clearing first recycles the previous run's frames and nulls the sprites. setImageBitmap
		// only runs when a sprite is created, so a reused sprite would still point at recycled
		// bitmaps.
		clearSmokeAnima();
		addSmokeAnimaBitmap();
				if (SmokeAnima_person == null) {
					SmokeAnima_person = new Sprite(myContext);
					// Coordinates are design units scaled per axis: with Widthff 1.5, x 284
					// becomes 426.0 and width 300 becomes 450.0.
					SmokeAnima_person.setLayout(
							2, 284
									* ImageAdaptive.Widthff, 68
									* ImageAdaptive.Heightff, 300
									* ImageAdaptive.Widthff, 292
									* ImageAdaptive.Heightff);
				SmokeAnima_person.setImageBitmap(SmokeAnima_person_bmp[0]);
				}
				// Only the person is visible at the start. Mouth and smog sprites begin fully
				// transparent.
				SmokeAnima_person.setAlpha(0xFF);
				if (!this.getContains(SmokeAnima_person)) {
					this.addView(SmokeAnima_person);
				}
						if (SmokeAnima_mouth == null) {
							SmokeAnima_mouth = new Sprite(myContext);
							SmokeAnima_mouth.setLayout(
									2, 284
											* ImageAdaptive.Widthff, 68
											* ImageAdaptive.Heightff, 300
											* ImageAdaptive.Widthff, 292
											* ImageAdaptive.Heightff);
							SmokeAnima_mouth.setImageBitmap(SmokeAnima_mouth_bmp[0]);
						}
						SmokeAnima_mouth.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_mouth)) {
							this.addView(SmokeAnima_mouth);
						}
						if (SmokeAnima_smog_mouth == null) {
							SmokeAnima_smog_mouth = new Sprite(myContext);
							SmokeAnima_smog_mouth.setLayout(
									2, 63
											* ImageAdaptive.Widthff, 109
											* ImageAdaptive.Heightff, 304
											* ImageAdaptive.Widthff, 160
											* ImageAdaptive.Heightff);
							SmokeAnima_smog_mouth.setImageBitmap(SmokeAnima_smog_mouth_bmp[0]);
						}
						SmokeAnima_smog_mouth.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_smog_mouth)) {
							this.addView(SmokeAnima_smog_mouth);
						}
						if (SmokeAnima_smog_left == null) {
							SmokeAnima_smog_left = new Sprite(myContext);
							SmokeAnima_smog_left.setLayout(
									2, 225
											* ImageAdaptive.Widthff, 211
											* ImageAdaptive.Heightff, 158
											* ImageAdaptive.Widthff, 228
											* ImageAdaptive.Heightff);
							SmokeAnima_smog_left.setImageBitmap(SmokeAnima_smog_left_bmp[0]);
						}
						SmokeAnima_smog_left.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_smog_left)) {
							this.addView(SmokeAnima_smog_left);
						}
						if (SmokeAnima_smog_right == null) {
							SmokeAnima_smog_right = new Sprite(myContext);
							SmokeAnima_smog_right.setLayout(
									2, 380
											* ImageAdaptive.Widthff, 211
											* ImageAdaptive.Heightff, 158
											* ImageAdaptive.Widthff, 228
											* ImageAdaptive.Heightff);
							SmokeAnima_smog_right.setImageBitmap(SmokeAnima_smog_right_bmp[0]);
						}
						SmokeAnima_smog_right.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_smog_right)) {
							this.addView(SmokeAnima_smog_right);
						}
		setSmokeAnima();
	}
	private void addSmokeAnimaBitmap(){
				// Nine person frames. The loop fills slots 0..7 from files _1.._8, and slot 8
				// holds the single "bb" frame.
				SmokeAnima_person_bmp =new Bitmap[9];
				
				for (int i=1; i<=SmokeAnima_person_bmp.length-1; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_person_aa_"+i+".png";
					SmokeAnima_person_bmp [i-1]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
							.getBitmapFromAssetsFile_gift(strImgPath));
				}
					SmokeAnima_person_bmp [8]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
							.getBitmapFromAssetsFile_gift("smoke/ddz_gift_smoke_person_bb.png"));
				SmokeAnima_mouth_bmp =new Bitmap[5];
				// One-based file numbers map to zero-based slots: file _5 lands in index 4.
				for (int i=1; i<=SmokeAnima_mouth_bmp.length; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_mouth_"+i+".png";
					SmokeAnima_mouth_bmp [i-1]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
								.getBitmapFromAssetsFile_gift(strImgPath));
				}
				SmokeAnima_smog_mouth_bmp =new Bitmap[10];
				for (int i=1; i<=SmokeAnima_smog_mouth_bmp.length; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_smog_mouth_"+i+".png";
					SmokeAnima_smog_mouth_bmp [i-1]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
								.getBitmapFromAssetsFile_gift(strImgPath));
				}
				SmokeAnima_smog_left_bmp =new Bitmap[10];
				SmokeAnima_smog_right_bmp =new Bitmap[10];
				for (int i=1; i<=SmokeAnima_smog_left_bmp.length; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_smog_left_"+i+".png";
					SmokeAnima_smog_left_bmp [i-1]= myImageAdaptive
								.adaptive_Matrix_prefer(
										myImageAdaptive
								.getBitmapFromAssetsFile_gift(strImgPath));
					// right-side smoke frames are derived from the left-side ones
					SmokeAnima_smog_right_bmp [i-1]= myImageAdaptive
					.TurnToBitmap(SmokeAnima_smog_left_bmp[i-1]);
				}
		
	}
	
	/**
	 * Both animations run 4000 ms with no interpolation, so they finish together. Fill before and
	 * after keep their first and last states applied outside the run.
	 */
	private void setSmokeAnima() {
		Animation mySmokeAnima_person = new SmokeGiftAnima_person(
				SmokeAnima_person, SmokeAnima_person_bmp,
				SmokeAnima_mouth, SmokeAnima_mouth_bmp
				);
		mySmokeAnima_person.setFillEnabled(true);
		mySmokeAnima_person.setFillAfter(true);
		mySmokeAnima_person.setFillBefore(true);
		mySmokeAnima_person.setInterpolator(new NoInterpolator());
		mySmokeAnima_person.setDuration(4000);
		final Animation myZuanShiGiftAnima_smog = new SmokeGiftAnima_smog(
				SmokeAnima_smog_mouth, SmokeAnima_smog_mouth_bmp,
				SmokeAnima_smog_left, SmokeAnima_smog_left_bmp,
				SmokeAnima_smog_right, SmokeAnima_smog_right_bmp
				);
		myZuanShiGiftAnima_smog.setFillEnabled(true);
		myZuanShiGiftAnima_smog.setFillAfter(true);
		myZuanShiGiftAnima_smog.setFillBefore(true);
		myZuanShiGiftAnima_smog.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_smog.setDuration(4000);
		
		// Only the smog animation has a listener. Its end tears down the whole smoke scene,
		// including the person sprite that runs its own animation.
		myZuanShiGiftAnima_smog.setAnimationListener(
				new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
						// The listener is detached before clearSmokeAnima, whose clearAnimation
						// calls would otherwise risk calling it again.
						myZuanShiGiftAnima_smog.setAnimationListener(null);						
						clearSmokeAnima();
						Anima_Mark=0;
						// This notification has no delay argument, unlike the one posted when the
						// activity is not on top.
						toMessage(393939, 9306);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationStart(Animation animation) {

					}
				});
		
		SmokeAnima_person.startAnimation(mySmokeAnima_person);
		SmokeAnima_smog_mouth.startAnimation(myZuanShiGiftAnima_smog);
		
	}
	
	/**
	 * Same teardown and notice as the end listener, for ending the smoke before its animation
	 * finishes.
	 */
	protected void clearSmokeAnima_last() {
		clearSmokeAnima();
		Anima_Mark=0;
		toMessage(393939, 9306);
	}
	
	private void clearSmokeAnima() {
				if (SmokeAnima_person != null) {
					SmokeAnima_person.clearAnimation();
					if (this
							.getContains(SmokeAnima_person)) {
						this
								.removeView(SmokeAnima_person);
					}
					SmokeAnima_person = null;
				}
				if (SmokeAnima_mouth != null) {
					SmokeAnima_mouth.clearAnimation();
					if (this
							.getContains(SmokeAnima_mouth)) {
						this
								.removeView(SmokeAnima_mouth);
					}
					SmokeAnima_mouth = null;
				}
				if (SmokeAnima_smog_mouth != null) {
					SmokeAnima_smog_mouth.clearAnimation();
					if (this
							.getContains(SmokeAnima_smog_mouth)) {
						this
								.removeView(SmokeAnima_smog_mouth);
					}
					SmokeAnima_smog_mouth = null;
				}
				if (SmokeAnima_smog_left != null) {
					SmokeAnima_smog_left.clearAnimation();
					if (this
							.getContains(SmokeAnima_smog_left)) {
						this
								.removeView(SmokeAnima_smog_left);
					}
					SmokeAnima_smog_left = null;
				}
				if (SmokeAnima_smog_right != null) {
					SmokeAnima_smog_right.clearAnimation();
					if (this
							.getContains(SmokeAnima_smog_right)) {
						this
								.removeView(SmokeAnima_smog_right);
					}
					SmokeAnima_smog_right = null;
				}
				// Frame arrays are kept but emptied slot by slot. A null array, or one never
				// loaded, is skipped.
				if (SmokeAnima_person_bmp != null){
					for (int i = 0; i < SmokeAnima_person_bmp.length; i++) {
						if (SmokeAnima_person_bmp[i] != null
								&& !SmokeAnima_person_bmp[i].isRecycled()) {
							SmokeAnima_person_bmp[i].recycle();
							SmokeAnima_person_bmp[i] = null;
						}
					}
				}
				if (SmokeAnima_mouth_bmp != null){
					for (int i = 0; i < SmokeAnima_mouth_bmp.length; i++) {
						if (SmokeAnima_mouth_bmp[i] != null
								&& !SmokeAnima_mouth_bmp[i].isRecycled()) {
							SmokeAnima_mouth_bmp[i].recycle();
							SmokeAnima_mouth_bmp[i] = null;
						}
					}
				}
				if (SmokeAnima_smog_mouth_bmp != null){
					for (int i = 0; i < SmokeAnima_smog_mouth_bmp.length; i++) {
						if (SmokeAnima_smog_mouth_bmp[i] != null
								&& !SmokeAnima_smog_mouth_bmp[i].isRecycled()) {
							SmokeAnima_smog_mouth_bmp[i].recycle();
							SmokeAnima_smog_mouth_bmp[i] = null;
						}
					}
				}
				if (SmokeAnima_smog_left_bmp != null){
					for (int i = 0; i < SmokeAnima_smog_left_bmp.length; i++) {
						if (SmokeAnima_smog_left_bmp[i] != null
								&& !SmokeAnima_smog_left_bmp[i].isRecycled()) {
							SmokeAnima_smog_left_bmp[i].recycle();
							SmokeAnima_smog_left_bmp[i] = null;
						}
					}
				}
				// The right-side frames are recycled on their own pass, after the left ones.
				if (SmokeAnima_smog_right_bmp != null){
					for (int i = 0; i < SmokeAnima_smog_right_bmp.length; i++) {
						if (SmokeAnima_smog_right_bmp[i] != null
								&& !SmokeAnima_smog_right_bmp[i].isRecycled()) {
							SmokeAnima_smog_right_bmp[i].recycle();
							SmokeAnima_smog_right_bmp[i] = null;
						}
					}
				}
	}
	public void addMissileAnima() {
		if (!DataTobyte.isTopActivity(myContext)) {
			// Same not-on-top path as the smoke, with 3416 as the delay argument instead of 4000.
			toMessage(393939, 9313, 3416);
			return;
		}
		Anima_Mark=9313;
		clearMissileAnima();
		addMissileAnimaBitmap();
		
		// The 84x83 piece sits at the layer origin and starts transparent.
		if (MissileAnima_self==null) {
			MissileAnima_self=new Sprite(myContext);
			MissileAnima_self.setLayout(
					2, 
					0.0F, 
					0.0F, 
					84 * ImageAdaptive.Widthff, 
					83 * ImageAdaptive.Heightff);
			MissileAnima_self.setImageBitmap(MissileAnima_self_bmp);
		}
		MissileAnima_self.setAlpha(0x00);
		if (!this
				.getContains(MissileAnima_self)) {
			this
					.addView(MissileAnima_self);
		}
		// Sub-layer that groups person, bottom and barrel, all sized 320x240 at its own origin. It
		// is created only once and re-added if it was detached.
		if (myMissileAnima_all==null) {
			myMissileAnima_all=new Layer(myContext);
			myMissileAnima_all.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
		}
		if (!this
				.getContains(myMissileAnima_all)) {
			this
					.addView(myMissileAnima_all);
		}
		if (MissileAnima_person==null) {
			MissileAnima_person=new Sprite(myContext);
			MissileAnima_person.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
			MissileAnima_person.setImageBitmap(MissileAnima_person_bmp[0]);
		}
		// Person, bottom and barrel go into the sub-layer in this fixed order, not into this
		// layer.
		if (!myMissileAnima_all
				.getContains(MissileAnima_person)) {
			myMissileAnima_all
					.addView(MissileAnima_person);
		}
		
		if (MissileAnima_bottom==null) {
			MissileAnima_bottom=new Sprite(myContext);
			MissileAnima_bottom.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
			MissileAnima_bottom.setImageBitmap(MissileAnima_bottom_bmp);
		}
		if (!myMissileAnima_all
				.getContains(MissileAnima_bottom)) {
			myMissileAnima_all
					.addView(MissileAnima_bottom);
		}
		if (MissileAnima_barrel==null) {
			MissileAnima_barrel=new Sprite(myContext);
			MissileAnima_barrel.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
			// The barrel sprite shows MissileAnima_all_bmp. MissileAnima_barrel has no bitmap
			// field of its own.
			MissileAnima_barrel.setImageBitmap(MissileAnima_all_bmp);
		}
		if (!myMissileAnima_all
				.getContains(MissileAnima_barrel)) {
			myMissileAnima_all
					.addView(MissileAnima_barrel);
		}
		
		if (MissileAnima_smog==null) {
			MissileAnima_smog=new Sprite(myContext);
			// A negative x starts the smog partly off the left edge. With Widthff 1.5, x is -148.5
			// and y is 41 times Heightff. It is 320 units high, unlike the 240 of the sub-layer
			// pieces.
			MissileAnima_smog.setLayout(
					2, 
					-99  * ImageAdaptive.Widthff, 
					41  * ImageAdaptive.Heightff, 
					320 * ImageAdaptive.Widthff, 
					320 * ImageAdaptive.Heightff);
			MissileAnima_smog.setImageBitmap(MissileAnima_smog_bmp[0]);
		}
		// Smog begins transparent, like the smoke effects.
		MissileAnima_smog.setAlpha(0x00);
			if (!this
					.getContains(MissileAnima_smog)) {
				this
						.addView(MissileAnima_smog);
			}
		setMissileAnima();
	}
}

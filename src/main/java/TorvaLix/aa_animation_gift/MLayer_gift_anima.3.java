package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift_class.CarGiftAnima_car;
import TorvaLix.aa_animation_gift_class.CarGiftAnima_person;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_body;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_head;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_heart;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_heart_Object;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_kissMark;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import com.prirazo.others.DataTobyte;

import java.util.ArrayList;

/**
 * Layer that plays the kiss and car gift animations by stacking sprites, running one fixed-length
 * animation on each, and tearing them all down when the leading sprite's animation ends.
 */
public class MLayer_gift_anima extends Layer {

	Context myContext;
	ImageAdaptive myImageAdaptive;

	Bitmap KissAnima_body_bottom_bmp;
	Bitmap KissAnima_head_bmp;
	Bitmap KissAnima_KissMark_bmp;
	Bitmap KissAnima_heart_bmp;
	Bitmap[] KissAnima_body_all_bmp;

	Sprite KissAnima_body;
	Sprite KissAnima_head;
	Sprite KissAnima_KissMark;
	Sprite[] KissAnima_heart;

	ArrayList<KissGiftAnima_heart_Object> KissAnimaList = new ArrayList<KissGiftAnima_heart_Object>();

	public void addKissAnima() {
		// When this activity is not on top, nothing is loaded or shown. The same mark and the full
		// duration are reported at once instead.
		if (!DataTobyte.isTopActivity(myContext)) {
			toMessage(393939, 9304, 3700);
			return;
		}
		Anima_Mark = 9304;
		clearKissAnima();
		addKissAnimaBitmap();

		if (KissAnima_heart == null) {
			KissAnima_heart = new Sprite[6];
		}
		// A slot that is already filled keeps its sprite and the bitmap set when it was made. Only
		// empty slots get a new sprite.
		for (int i = 0; i < KissAnima_heart.length; i++) {
			if (KissAnima_heart[i] == null) {
				KissAnima_heart[i] = new Sprite(myContext);
				KissAnima_heart[i].setLayout(KissAnima_heart[i],
						2, 0, 0, 196 * ImageAdaptive.Widthff,
						183 * ImageAdaptive.Heightff);
				KissAnima_heart[i].setImageBitmap(KissAnima_heart_bmp);
			}
			// Every heart is reset to invisible, the reused ones included.
			KissAnima_heart[i].setAlpha(0);
			if (!getContains(KissAnima_heart[i])) {
				addView(KissAnima_heart[i]);
			}
		}
		// Position and size arguments are scaled by the screen factors, and the rest are passed
		// unscaled. With Widthff = 1.5, 338 becomes 507.
		KissGiftAnima_heart_Object Anima_Object_Self_1 = new KissGiftAnima_heart_Object(
				338 * ImageAdaptive.Widthff, 248 * ImageAdaptive.Heightff, 75 * ImageAdaptive.Widthff,
				81 * ImageAdaptive.Heightff, 0.1f, 1, 1, 0, -56, -10, 0.044f, 0.4222f, 0.4666f);

		KissGiftAnima_heart_Object Anima_Object_Self_2 = new KissGiftAnima_heart_Object(
				472 * ImageAdaptive.Widthff, 263 * ImageAdaptive.Heightff, 727 * ImageAdaptive.Widthff,
				178 * ImageAdaptive.Heightff, 0.08f, 1, 0.8f, 0, 56, 66, 0.111f, 0.511f, 0.622f);

		KissGiftAnima_heart_Object Anima_Object_Self_3 = new KissGiftAnima_heart_Object(
				402 * ImageAdaptive.Widthff, 311 * ImageAdaptive.Heightff, 41 * ImageAdaptive.Widthff,
				238 * ImageAdaptive.Heightff, 0.1f, 1, 0.85f, 0, -80, -100, 0.2f, 0.422f, 0.622f);

		KissGiftAnima_heart_Object Anima_Object_Self_4 = new KissGiftAnima_heart_Object(
				415 * ImageAdaptive.Widthff, 339 * ImageAdaptive.Heightff, 783 * ImageAdaptive.Widthff,
				276 * ImageAdaptive.Heightff, 0.1f, 1, 0.9f, 0, 60, 80, 0.055f, 0.366f, 0.422f);

		KissGiftAnima_heart_Object Anima_Object_Self_5 = new KissGiftAnima_heart_Object(
				472 * ImageAdaptive.Widthff, 239 * ImageAdaptive.Heightff, 622 * ImageAdaptive.Widthff,
				(float) (-58 * ImageAdaptive.Heightff), 0.1f, 1, 1, 0, 20, 20, 0.111f, 0.366f, 0.477f);

		KissGiftAnima_heart_Object Anima_Object_Self_6 = new KissGiftAnima_heart_Object(
				334 * ImageAdaptive.Widthff, 221 * ImageAdaptive.Heightff, 216 * ImageAdaptive.Widthff,
				-26 * ImageAdaptive.Heightff, 0.1f, 1, 1, 0, -30, -30, 0, 0.388f, 0.388f);

		KissAnimaList.add(Anima_Object_Self_1);
		KissAnimaList.add(Anima_Object_Self_2);
		KissAnimaList.add(Anima_Object_Self_3);
		KissAnimaList.add(Anima_Object_Self_4);
		KissAnimaList.add(Anima_Object_Self_5);
		KissAnimaList.add(Anima_Object_Self_6);

		if (KissAnima_body == null) {
			KissAnima_body = new Sprite(myContext);
			KissAnima_body.setLayout(KissAnima_body, 2, 0, 0,
					249 * ImageAdaptive.Widthff, 254 * ImageAdaptive.Heightff);
			// The body starts on the first of the two cut frames.
			KissAnima_body.setImageBitmap(KissAnima_body_all_bmp[0]);
		}
		if (!getContains(KissAnima_body)) {
			addView(KissAnima_body);
		}

		if (KissAnima_head == null) {
			KissAnima_head = new Sprite(myContext);
			KissAnima_head.setLayout(KissAnima_head, 2, 0, 0,
					518 * ImageAdaptive.Widthff, 469 * ImageAdaptive.Heightff);
			KissAnima_head.setImageBitmap(KissAnima_head_bmp);
		}
		KissAnima_head.setAlpha(0);
		if (!getContains(KissAnima_head)) {
			addView(KissAnima_head);
		}
		if (KissAnima_KissMark == null) {
			KissAnima_KissMark = new Sprite(myContext);
			KissAnima_KissMark.setLayout(KissAnima_KissMark, 2, 0, 0,
					294 * ImageAdaptive.Widthff, 260 * ImageAdaptive.Heightff);
			KissAnima_KissMark.setImageBitmap(KissAnima_KissMark_bmp);
		}
		KissAnima_KissMark.setAlpha(0);
		if (!getContains(KissAnima_KissMark)) {
			addView(KissAnima_KissMark);
		}
		setKissAnima();
	}

	private void addKissAnimaBitmap() {
		KissAnima_body_bottom_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_body_bottom.png"));
		KissAnima_head_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_body_head.png"));
		KissAnima_KissMark_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_kisss_mark.png"));
		KissAnima_heart_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_heart.png"));

		Bitmap KissAnima_body_all = myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_body.png");
		KissAnima_body_all_bmp = new Bitmap[2];
		for (int i = 0; i < KissAnima_body_all_bmp.length; i++) {
			KissAnima_body_all_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap
					.createBitmap(KissAnima_body_all, i * 249, 0, 249, 254));
		}
		// The sheet is recycled only after both frames are cut, because createBitmap reads from
		// it.
		if (KissAnima_body_all != null && !KissAnima_body_all.isRecycled()) {
			KissAnima_body_all.recycle();
		}
	}

	public void setKissAnima() {
		Animation myAnimation_body = new KissGiftAnima_body(KissAnima_body, KissAnima_body_all_bmp,
				KissAnima_body_bottom_bmp, KissAnima_head);

		// Fill before and after hold the first and last animated frames outside the run, so
		// sprites do not flash at their raw layout. setFillBefore only takes effect once fill is
		// enabled.
		myAnimation_body.setFillEnabled(true);
		myAnimation_body.setFillAfter(true);
		myAnimation_body.setFillBefore(true);
		myAnimation_body.setInterpolator(new NoInterpolator());
		myAnimation_body.setDuration(3700);
		// Only the body animation carries the end listener. All four kiss parts share the 3700 ms
		// duration, so its end tears down the whole group.
		myAnimation_body.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The listener is dropped first so that clearing the sprite's animation cannot
				// fire this end callback a second time.
				myAnimation_body.setAnimationListener(null);
				clearKissAnima();
				Anima_Mark = 0;
				toMessage(393939, 9304);
			}
		});
		KissAnima_body.startAnimation(myAnimation_body);

		Animation myAnimation_head = new KissGiftAnima_head(KissAnima_head);
		// The set's duration and interpolator are applied to the child animation, so 3700 ms here
		// overrides whatever the child sets.
		AnimationSet myAnimationSet_head = new AnimationSet(true);
		myAnimationSet_head.addAnimation(myAnimation_head);
		myAnimationSet_head.setFillEnabled(true);
		myAnimationSet_head.setFillAfter(true);
		myAnimationSet_head.setFillBefore(true);
		myAnimationSet_head.setInterpolator(new NoInterpolator());
		myAnimationSet_head.setDuration(3700);
		KissAnima_head.startAnimation(myAnimationSet_head);

		Animation myAnimation_KissMark = new KissGiftAnima_kissMark(KissAnima_KissMark);
		AnimationSet myAnimationSet_KissMark = new AnimationSet(true);
		myAnimationSet_KissMark.addAnimation(myAnimation_KissMark);
		myAnimationSet_KissMark.setFillEnabled(true);
		myAnimationSet_KissMark.setFillAfter(true);
		myAnimationSet_KissMark.setFillBefore(true);
		myAnimationSet_KissMark.setInterpolator(new NoInterpolator());
		myAnimationSet_KissMark.setDuration(3700);
		KissAnima_KissMark.startAnimation(myAnimationSet_KissMark);
		if (KissAnima_heart != null) {
			for (int i = 0; i < KissAnima_heart.length; i++) {
				// Heart i is paired with parameter object i. A heart without a matching list entry
				// gets no animation.
				if (KissAnima_heart[i] != null && i <= KissAnimaList.size() - 1) {
					Animation myAnimation_heart = new KissGiftAnima_heart(KissAnima_heart[i],
							KissAnimaList.get(i));
					AnimationSet myAnimationSet_heart = new AnimationSet(true);
					myAnimationSet_heart.addAnimation(myAnimation_heart);
					myAnimationSet_heart.setFillEnabled(true);
					myAnimationSet_heart.setFillAfter(true);
					myAnimationSet_heart.setFillBefore(true);
					myAnimationSet_heart.setDuration(3700);
					myAnimationSet_heart.setInterpolator(new NoInterpolator());
					KissAnima_heart[i].startAnimation(myAnimationSet_heart);
				}
			}
		}
	}

	/**
	 * This finishes the same way as the end listener, but without waiting for the animation to run
	 * out.
	 */
	protected void clearKissAnima_last() {
		clearKissAnima();
		Anima_Mark = 0;
		toMessage(393939, 9304);
	}

	Bitmap CarAnima_car_bmp;
	Bitmap CarAnima_text_bmp;
	Bitmap[] CarAnima_star_bmp;
	Bitmap[] person_bmp;

	Sprite CarAnima_car;
	Sprite CarAnima_person;
	Sprite CarAnima_star;
	Sprite CarAnima_text;

	public void addCarAnima() {
		if (!DataTobyte.isTopActivity(myContext)) {
			toMessage(393939, 9308, 2583);
			return;
		}
		// This nulls every car sprite and recycles the old bitmaps. The null checks below
		// therefore always create fresh sprites bound to the bitmaps loaded next.
		clearCarAnima();
		addCarAnimaBitmap();

		Anima_Mark = 9308;
		if (CarAnima_car == null) {
			CarAnima_car = new Sprite(myContext);
			CarAnima_car.setLayout(CarAnima_car, 2, 0, 0,
					506 * ImageAdaptive.Widthff, 190 * ImageAdaptive.Heightff);
			CarAnima_car.setImageBitmap(CarAnima_car_bmp);
		}
		CarAnima_car.setAlpha(0);
		if (!getContains(CarAnima_person)) {
			addView(CarAnima_car);
		}
		if (CarAnima_person == null) {
			CarAnima_person = new Sprite(myContext);
			CarAnima_person.setLayout(CarAnima_person, 2, 0, 0,
					226 * ImageAdaptive.Widthff, 236 * ImageAdaptive.Heightff);
			CarAnima_person.setImageBitmap(person_bmp[0]);
		}
		CarAnima_person.setAlpha(0);
		if (!getContains(CarAnima_person)) {
			addView(CarAnima_person);
		}
		if (CarAnima_star == null) {
			CarAnima_star = new Sprite(myContext);
			CarAnima_star.setLayout(CarAnima_star, 2, 381
					* ImageAdaptive.Widthff, 105 * ImageAdaptive.Heightff, 275 * ImageAdaptive.Widthff,
					260 * ImageAdaptive.Heightff);
			CarAnima_star.setImageBitmap(CarAnima_star_bmp[0]);
		}
		CarAnima_star.setAlpha(0);
		if (!getContains(CarAnima_star)) {
			addView(CarAnima_star);
		}
        if (CarAnima_text == null) {
            CarAnima_text = new Sprite(myContext);
            CarAnima_text.setLayout(CarAnima_text, 2,  720*ImageAdaptive.Widthff, 111*ImageAdaptive.Heightff, 49*ImageAdaptive.Widthff, 32*ImageAdaptive.Heightff);
            CarAnima_text.setImageBitmap(CarAnima_text_bmp);
        }
        CarAnima_text.setAlpha(0);
        if (!getContains(CarAnima_text)) {
            addView(CarAnima_text);
        }



		setCarAnima();
	}

	private void addCarAnimaBitmap() {
		person_bmp = new Bitmap[9];
		// Asset files are numbered from 1, while array slots start at 0.
		for (int i = 1; i <= person_bmp.length; i++) {
			String path = "car/ddz_gift_car_person_" + i + ".png";
			person_bmp[i - 1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
					.getBitmapFromAssetsFile_gift(path));
		}

		CarAnima_car_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("car/ddz_gift_car_car.png"));
        CarAnima_text_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
                .getBitmapFromAssetsFile_gift("car/ddz_gift_car_text.png"));

		CarAnima_star_bmp = new Bitmap[3];
		for (int i = 1; i <= CarAnima_star_bmp.length; i++) {
			String path = "car/ddz_gift_car_star_" + i + ".png";
			CarAnima_star_bmp[i - 1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
					.getBitmapFromAssetsFile_gift(path));
		}

	}

	public void setCarAnima() {
		Animation myAnimation_person = new CarGiftAnima_person(CarAnima_person, person_bmp,
				CarAnima_star, CarAnima_star_bmp);
		myAnimation_person.setFillEnabled(true);
		myAnimation_person.setFillAfter(true);
		myAnimation_person.setFillBefore(true);
		myAnimation_person.setInterpolator(new NoInterpolator());
		myAnimation_person.setDuration(2583);


		// The car animation drives teardown. Its 2583 ms matches both the person animation and the
		// duration reported when the activity is not on top.
		final Animation myAnimation_car = new CarGiftAnima_car(CarAnima_car,CarAnima_text);
		myAnimation_car.setFillEnabled(true);
		myAnimation_car.setFillAfter(true);
		myAnimation_car.setInterpolator(new NoInterpolator());
		myAnimation_car.setFillBefore(true);
		myAnimation_car.setDuration(2583);
		myAnimation_car.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				myAnimation_car.setAnimationListener(null);
				clearCarAnima();
				Anima_Mark = 0;
				toMessage(393939, 9308);
			}
		});

		// Person and car start in the same pass so that their 2583 ms timelines stay aligned.
		CarAnima_person.startAnimation(myAnimation_person);
		CarAnima_car.startAnimation(myAnimation_car);

	}

	protected void clearCarAnima_last() {
		clearCarAnima();
		Anima_Mark = 0;
		toMessage(393939, 9308);
	}

	/**
	 * Views are removed before their bitmaps are recycled, so no attached sprite is left pointing
	 * at a recycled bitmap. Fields are nulled, so calling this again does nothing. The frame
	 * arrays themselves stay allocated with null entries.
	 */
	protected void clearCarAnima() {
		if (CarAnima_person != null) {
			CarAnima_person.clearAnimation();
			if (getContains(CarAnima_person)) {
				removeView(CarAnima_person);
			}
			CarAnima_person = null;
		}
		if (CarAnima_star != null) {
			CarAnima_star.clearAnimation();
			if (getContains(CarAnima_star)) {
				removeView(CarAnima_star);
			}
			CarAnima_star = null;
		}

        if (CarAnima_text != null) {
            CarAnima_text.clearAnimation();
            if (getContains(CarAnima_text)) {
                removeView(CarAnima_text);
            }
            CarAnima_text = null;
        }

		if (CarAnima_car != null) {
			CarAnima_car.clearAnimation();
			if (getContains(CarAnima_car)) {
				removeView(CarAnima_car);
			}
			CarAnima_car = null;
		}
		if (CarAnima_car_bmp != null && !CarAnima_car_bmp.isRecycled()) {
			CarAnima_car_bmp.recycle();
			CarAnima_car_bmp = null;
		}
        if (CarAnima_text_bmp != null && !CarAnima_text_bmp.isRecycled()) {
            CarAnima_text_bmp.recycle();
            CarAnima_text_bmp = null;
        }
		if (person_bmp != null) {
			for (int i = 0; i < person_bmp.length; i++) {
				if (person_bmp[i] != null && !person_bmp[i].isRecycled()) {
					person_bmp[i].recycle();
					person_bmp[i] = null;
				}
			}
		}
		if (CarAnima_star_bmp != null) {
			for (int i = 0; i < CarAnima_star_bmp.length; i++) {
				if (CarAnima_star_bmp[i] != null && !CarAnima_star_bmp[i].isRecycled()) {
					CarAnima_star_bmp[i].recycle();
					CarAnima_star_bmp[i] = null;
				}
			}
		}
	}

	/**
	 * Static, so every instance of this layer shares it. It holds the mark of the gift animation
	 * now playing and returns to 0 when that animation finishes or is cleared.
	 */
	static int Anima_Mark = 0;
}

/*
 * Plays a frame-by-frame bitmap sequence on a Sprite by swapping its image from
 * applyTransformation rather than by changing the Transformation. The constructor builds three
 * lists of frame entries, each holding an index into the AnimaBmp array. Elapsed time picks the
 * list. A frame changes only when interpolatedTime has moved far enough from the last swap, which
 * is stored in Last_interpolatedTime. The first list loops, the second plays once and holds its
 * last image, and the third plays once and then clears the sprite's animation.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class PiJiuGiftAnima_person extends Animation {
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	
	//中轴点
	private float mPivotX;
	private float mPivotY;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	//保存中轴点x坐标信息的type
	private int mPivotXType = ABSOLUTE;
	//保存中轴点y坐标信息的type
	private int mPivotYType = ABSOLUTE;
	//保存中轴点x坐标相对于自己或者父控件的
	private float mPivotXValue = 0.0f;
	//保存中轴点y坐标相对于自己或者父控件的
	private float mPivotYValue = 0.0f;
	
	
	//第一段动画时间
	float AnimaTimePer_1 = 0.40476f;
	//第二段动画所占百分比
	float AnimaTimePer_2_All = 0.5714f;
	
	
	
	public PiJiuGiftAnima_person(Sprite mSprite,Bitmap[] Anima) {
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;

		mPivotXValue = 0.5f;
		mPivotXType = Animation.RELATIVE_TO_SELF;
		mPivotYValue = 1.0f;
		mPivotYType = Animation.RELATIVE_TO_SELF;
		
		mySprite = mSprite;
		half_width = mSprite.getSelf_width()/2;
		half_height = mSprite.getSelf_height()/2;
	
		// AnimaBmp must hold at least 13 bitmaps, since the highest entry number below, 13, maps
		// to index 12.
		AnimaBmp = Anima;
		
		// Entry numbers are 1-based; each entry stores number - 1, so these four show AnimaBmp[0]
		// to AnimaBmp[3].
		PiJiuGiftAnima_person_Object Anima_Object_1 = new PiJiuGiftAnima_person_Object(1);
		PiJiuGiftAnima_person_Object Anima_Object_2 = new PiJiuGiftAnima_person_Object(2);
		PiJiuGiftAnima_person_Object Anima_Object_3 = new PiJiuGiftAnima_person_Object(3);
		PiJiuGiftAnima_person_Object Anima_Object_4 = new PiJiuGiftAnima_person_Object(4);
		FrameAnimaList_aa.add(Anima_Object_1);
		FrameAnimaList_aa.add(Anima_Object_2);
		FrameAnimaList_aa.add(Anima_Object_3);
		FrameAnimaList_aa.add(Anima_Object_4);
		
		// Repeated numbers hold a bitmap for several steps, giving indices 4,4,4,4,5,5,6,7,7,8.
		PiJiuGiftAnima_person_Object Anima_Object_bb_1 = new PiJiuGiftAnima_person_Object(5);
		PiJiuGiftAnima_person_Object Anima_Object_bb_2 = new PiJiuGiftAnima_person_Object(5);
		PiJiuGiftAnima_person_Object Anima_Object_bb_3 = new PiJiuGiftAnima_person_Object(5);
		PiJiuGiftAnima_person_Object Anima_Object_bb_4 = new PiJiuGiftAnima_person_Object(5);
		PiJiuGiftAnima_person_Object Anima_Object_bb_5 = new PiJiuGiftAnima_person_Object(6);
		PiJiuGiftAnima_person_Object Anima_Object_bb_6 = new PiJiuGiftAnima_person_Object(6);
		PiJiuGiftAnima_person_Object Anima_Object_bb_7 = new PiJiuGiftAnima_person_Object(7);
		PiJiuGiftAnima_person_Object Anima_Object_bb_8 = new PiJiuGiftAnima_person_Object(8);
		PiJiuGiftAnima_person_Object Anima_Object_bb_9 = new PiJiuGiftAnima_person_Object(8);
		PiJiuGiftAnima_person_Object Anima_Object_bb_10 = new PiJiuGiftAnima_person_Object(9);
		FrameAnimaList_bb.add(Anima_Object_bb_1);
		FrameAnimaList_bb.add(Anima_Object_bb_2);
		FrameAnimaList_bb.add(Anima_Object_bb_3);
		FrameAnimaList_bb.add(Anima_Object_bb_4);
		FrameAnimaList_bb.add(Anima_Object_bb_5);
		FrameAnimaList_bb.add(Anima_Object_bb_6);
		FrameAnimaList_bb.add(Anima_Object_bb_7);
		FrameAnimaList_bb.add(Anima_Object_bb_8);
		FrameAnimaList_bb.add(Anima_Object_bb_9);
		FrameAnimaList_bb.add(Anima_Object_bb_10);
		
		
		// The final list shows indices 9 to 12, with 12 repeated; its size of 5 is the value the
		// stop check in applyTransformation compares against.
		PiJiuGiftAnima_person_Object Anima_Object_cc_1 = new PiJiuGiftAnima_person_Object(10);
		PiJiuGiftAnima_person_Object Anima_Object_cc_2 = new PiJiuGiftAnima_person_Object(11);
		PiJiuGiftAnima_person_Object Anima_Object_cc_3 = new PiJiuGiftAnima_person_Object(12);
		PiJiuGiftAnima_person_Object Anima_Object_cc_4 = new PiJiuGiftAnima_person_Object(13);
		PiJiuGiftAnima_person_Object Anima_Object_cc_5 = new PiJiuGiftAnima_person_Object(13);
		FrameAnimaList_cc.add(Anima_Object_cc_1);
		FrameAnimaList_cc.add(Anima_Object_cc_2);
		FrameAnimaList_cc.add(Anima_Object_cc_3);
		FrameAnimaList_cc.add(Anima_Object_cc_4);
		FrameAnimaList_cc.add(Anima_Object_cc_5);
	}
	
	//帧切换间隔
	float Frame_interval_aa = 0.0119f;
	float Frame_interval_bb = 0.0238f;

	ArrayList<PiJiuGiftAnima_person_Object> FrameAnimaList_aa = new ArrayList<PiJiuGiftAnima_person_Object>();
	ArrayList<PiJiuGiftAnima_person_Object> FrameAnimaList_bb = new ArrayList<PiJiuGiftAnima_person_Object>();
	ArrayList<PiJiuGiftAnima_person_Object> FrameAnimaList_cc = new ArrayList<PiJiuGiftAnima_person_Object>();
	
	/**
	 * Starts at 2.0, so the first call, with a time between 0 and 1, differs by at least 1 and
	 * shows a frame at once.
	 */
	float Last_interpolatedTime = 2.0f;
	float differ_interpolatedTime = 0;
	
	/**
	 * Next position in each list; only the aa counter wraps, so bb and cc each play at most once
	 * per instance.
	 */
	int BmpIndexNum_aa = 0;
	int BmpIndexNum_bb = 0;
	int BmpIndexNum_cc = 0;
	
	
	public class PiJiuGiftAnima_person_Object{
		int BitmapIndex = 0;
		
		/**
		 * Converts a 1-based frame number to an array index and clamps zero or negative input to
		 * index 0.
		 */
		public PiJiuGiftAnima_person_Object(int index){
			this.BitmapIndex = index - 1;
			if (BitmapIndex < 0){
				BitmapIndex =0;
			}
		}
	}
	
	float dx = 0;
	float dy = 0;
	float sx = 1,sy = 1;

	//宽没高的一半
	float half_width;
	float half_height;

	Bitmap[] AnimaBmp;
	Sprite mySprite;
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		if (interpolatedTime < this.AnimaTimePer_1){
			//当前时间的百分比 - 差值计算 - 切换帧动画
			differ_interpolatedTime = (float)Math.abs(interpolatedTime - Last_interpolatedTime);
			if (differ_interpolatedTime >= this.Frame_interval_bb){
				if (BmpIndexNum_aa > FrameAnimaList_aa.size()-1){
					return;
				}else{
					Last_interpolatedTime = interpolatedTime;
					// Shows the entry's bitmap and advances; at times 0, 0.0238 and 0.0476 the
					// sprite shows indices 0, 1 and 2.
					int num = this.FrameAnimaList_aa.get(BmpIndexNum_aa).BitmapIndex;
					mySprite.setImageBitmap(AnimaBmp[num]);
					BmpIndexNum_aa++;

					if (BmpIndexNum_aa < 0){
						BmpIndexNum_aa = 0;
					}
					// Wrapping to 0 makes the first list cycle 0,1,2,3,0,... for as long as the
					// first phase lasts.
					if (BmpIndexNum_aa > FrameAnimaList_aa.size()-1){
						BmpIndexNum_aa = 0;
					}

				}

			}
		}
		else if (interpolatedTime < this.AnimaTimePer_2_All){
			//当前时间的百分比 - 差值计算 - 切换帧动画
			differ_interpolatedTime = (float)Math.abs(interpolatedTime - Last_interpolatedTime);
			// Ten swaps need at least nine intervals of 0.0119, about 0.107 of the 0.1666 span, so
			// all can play if frames arrive often enough.
			if (differ_interpolatedTime >= this.Frame_interval_aa){
				// Once the list is used up, the method returns early and makes no further swaps,
				// so the sprite's image stays at index 8.
				if (BmpIndexNum_bb > FrameAnimaList_bb.size()-1){
					return;
				}else{
					Last_interpolatedTime = interpolatedTime;
					int num = this.FrameAnimaList_bb.get(BmpIndexNum_bb).BitmapIndex;
					mySprite.setImageBitmap(AnimaBmp[num]);
					BmpIndexNum_bb++;
				}
			}
		}else{
			//当前时间的百分比 - 差值计算 - 切换帧动画
			differ_interpolatedTime = (float)Math.abs(interpolatedTime - Last_interpolatedTime);
			// Five swaps need at least four intervals of 0.0238, about 0.095.
			if (differ_interpolatedTime >= this.Frame_interval_bb){
				if (BmpIndexNum_cc > FrameAnimaList_cc.size()-1){
					return;
				}else{
					Last_interpolatedTime = interpolatedTime;
					int num = this.FrameAnimaList_cc.get(BmpIndexNum_cc).BitmapIndex;
					mySprite.setImageBitmap(AnimaBmp[num]);
					BmpIndexNum_cc++;

					// 最后一帧切换之后停止动画
					if (BmpIndexNum_cc == 5){
						// Runs once the fifth and final entry, index 12, has been shown, since 5
						// is the size of FrameAnimaList_cc.
						mySprite.clearAnimation();
					}
				}
			}
		}
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// RELATIVE_TO_SELF values resolve to pixels: half the view's width and its full height.
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
}

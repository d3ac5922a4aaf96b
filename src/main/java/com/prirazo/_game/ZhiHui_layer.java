/*
 * Builds a panel of fifteen tappable card sprites and two mode buttons, and hands each card tap to
 * GameView_TorvaLix.ZhiHui_deal together with the current single/double mode. The constructor runs
 * a fixed order. initBitmap cuts each two-frame asset into a resting and an alternate bitmap,
 * initView creates and places the sprites from those bitmaps, and setSpriteListener attaches a
 * touch listener to each sprite, so the sprites must already exist. SingleDouble_Mark is the one
 * piece of state shared by the two mode handlers and the card handler. Recycle releases every
 * bitmap and reference at the end of the panel's life.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.prirazo.activity_wlt.R;

/**
 * A Layer whose bounds and child positions are all design values multiplied by
 * ImageAdaptive.Widthff for x and width, and by ImageAdaptive.Heightff for y and height, so the
 * whole panel scales with those two factors.
 */
public class ZhiHui_layer extends Layer {

	/**
	 * Context passed to every Sprite created in initView; changeContext can replace it, but
	 * sprites that already exist keep the context they were built with.
	 */
	Context myContext;
	/**
	 * Loader used by initBitmap for the resource background, the asset strips and the frame
	 * cutting; it must be set before initBitmap runs.
	 */
	ImageAdaptive myImageAdaptive;
	/**
	 * Receiver of card taps through ZhiHui_deal, and the source that changeContext reads a fresh
	 * ImageAdaptive from.
	 */
	GameView_TorvaLix myGameView_TorvaLix;

	/**
	 * Starts false, so initView first lights the Single button. Every card tap passes its current
	 * value as the second argument of ZhiHui_deal.
	 */
	boolean SingleDouble_Mark = false;// false：单选    ; true：双选

	/**
	 * Nine-patch built from DrawableBg_bmp and set as this layer's background. The bitmap is kept
	 * in its own field so that Recycle can free it.
	 */
	NinePatchDrawable DrawableBg_dr;
	Bitmap DrawableBg_bmp;

	/**
	 * The two mode buttons. Each one shows its _true or its _false bitmap, and the pair always
	 * shows opposite states, decided by SingleDouble_Mark.
	 */
	Sprite SingleSelection, DoubleSelection;
	Bitmap SingleSelection_true, SingleSelection_false, DoubleSelection_true, DoubleSelection_false;

	/**
	 * One sprite per card. The A listener reports 1, the 2 to 10 listeners report their face
	 * values, J reports 11, Q 12, K 13, Xiao 14 and Da 15.
	 */
	Sprite Card_Joker_Da, Card_Joker_Xiao, Card_Joker_2, Card_Joker_A, Card_Joker_K, Card_Joker_Q, Card_Joker_J,
			Card_Joker_10, Card_Joker_9, Card_Joker_8, Card_Joker_7, Card_Joker_6, Card_Joker_5, Card_Joker_4,
			Card_Joker_3;
	/**
	 * For each card, bmp1 is the resting frame cut from the left half of its strip, and bmp2 is
	 * the frame from the right half, which is shown only while a press is armed.
	 */
	Bitmap Card_Joker_Da_bmp1, Card_Joker_Da_bmp2, Card_Joker_Xiao_bmp1, Card_Joker_Xiao_bmp2, Card_Joker_2_bmp1,
			Card_Joker_2_bmp2, Card_Joker_A_bmp1, Card_Joker_A_bmp2,

			Card_Joker_K_bmp1, Card_Joker_K_bmp2, Card_Joker_Q_bmp1, Card_Joker_Q_bmp2, Card_Joker_J_bmp1,
			Card_Joker_J_bmp2, Card_Joker_10_bmp1, Card_Joker_10_bmp2,

			Card_Joker_9_bmp1, Card_Joker_9_bmp2, Card_Joker_8_bmp1, Card_Joker_8_bmp2, Card_Joker_7_bmp1,
			Card_Joker_7_bmp2, Card_Joker_6_bmp1, Card_Joker_6_bmp2, Card_Joker_5_bmp1, Card_Joker_5_bmp2,
			Card_Joker_4_bmp1, Card_Joker_4_bmp2, Card_Joker_3_bmp1, Card_Joker_3_bmp2;

	/*****************************************************************************************************************************************************************************
	 * ZhiHui_layer 类中的构造函数 *
	 ******************************************************************************************************************************************************************************** */
	public ZhiHui_layer(Context context, ImageAdaptive immyImageAdaptive, GameView_TorvaLix myGameView) {
		// The parent Layer must be constructed before setLayout, setBackgroundDrawable or addView
		// can be used on this instance.
		super(context);
		// Worked example with both factors at 1: x = 688 + 72 - 499 = 261, y = 244, width = 499,
		// height = 191, so the right edge lands at 760. The 72 is added unscaled. With Widthff =
		// 1.5, the width is (int)748.5 = 748 and x = (int)(1032 + 72 - 748) = 356, so the right
		// edge sits at 1104, which is 72 past 688 * 1.5.
		setLayout(ZhiHui_layer.this, 1, (int) (688f * ImageAdaptive.Widthff + 72 - (int) (499f
				* ImageAdaptive.Widthff)), 244f * ImageAdaptive.Heightff, (int) (499f * ImageAdaptive.Widthff),
				191f * ImageAdaptive.Heightff);

		// These three fields must be assigned before the init calls below, because initBitmap
		// reads myImageAdaptive and initView reads myContext.
		myContext = context;
		myImageAdaptive = immyImageAdaptive;
		myGameView_TorvaLix = myGameView;

		// The order matters: initView hands the cut bitmaps to the sprites, and setSpriteListener
		// dereferences the sprites that initView creates. Any other order throws a
		// NullPointerException.
		initBitmap();
		initView();
		setSpriteListener();

		// Registering a click listener makes the layer clickable. A touch that falls on the
		// background between sprites is then consumed here instead of reaching the views
		// underneath.
		setOnClickListener(new OnClickListener() {
			// 拦截点击，不向下层传递
			@Override
			public void onClick(final View view) {
			}
		});
	}

	/**
	 * Only future work uses the new context and the ImageAdaptive re-read from the game view, such
	 * as a later initBitmap or initView call. Bitmaps and sprites that already exist are left
	 * untouched.
	 */
	public void changeContext(Context context) {
		myContext = context;
		myImageAdaptive = myGameView_TorvaLix.myImageAdaptive;
	}

	/**
	 * Each asset is a horizontal strip of two equal frames. The left frame is cut at x = 0 and the
	 * right frame at x = frame width. The strip is recycled right after cutting, so the cut pieces
	 * must not depend on the strip's pixels.
	 */
	public void initBitmap() {
		// The background comes from a drawable resource id, while every other image below is read
		// from the assets folder by file name.
		DrawableBg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_zhihui_bg);
		DrawableBg_dr = myImageAdaptive.getNinePatchDrawable(DrawableBg_bmp);

		// Selection strip: two 53x23 frames side by side, so the strip must be at least 106 pixels
		// wide and 23 high for both cuts to fit.
		Bitmap SingleSelection_falseAll = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_gameview_zhihui_single.png");
		// The left frame becomes the unselected image and the right frame the selected one.
		// initView and both deal methods rely on this pairing.
		SingleSelection_false = myImageAdaptive.CutBmp_prefer(SingleSelection_falseAll, 0, 0, 53, 23);
		SingleSelection_true = myImageAdaptive.CutBmp_prefer(SingleSelection_falseAll, 53, 0, 53, 23);
		// The null and isRecycled guard means a strip that failed to load is not recycled here.
		if (SingleSelection_falseAll != null && !SingleSelection_falseAll.isRecycled()) {
			SingleSelection_falseAll.recycle();
		}

		// Same cut as the Single strip, with the same 53x23 frames: left is unselected and right
		// is selected.
		Bitmap DoubleSelection_falseAll = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_gameview_zhihui_double.png");
		DoubleSelection_false = myImageAdaptive.CutBmp_prefer(DoubleSelection_falseAll, 0, 0, 53, 23);
		DoubleSelection_true = myImageAdaptive.CutBmp_prefer(DoubleSelection_falseAll, 53, 0, 53, 23);
		if (DoubleSelection_falseAll != null && !DoubleSelection_falseAll.isRecycled()) {
			DoubleSelection_falseAll.recycle();
		}

		// Card strips use 50x52 frames, which match the 50x52 sprite size used in initView, so
		// each frame fills its sprite at the same scale.
		Bitmap Card_Joker_Da_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_joker_da.png");
		Card_Joker_Da_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_Da_bmp1All, 0, 0, 50, 52);
		Card_Joker_Da_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_Da_bmp1All, 50, 0, 50, 52);
		if (Card_Joker_Da_bmp1All != null && !Card_Joker_Da_bmp1All.isRecycled()) {
			Card_Joker_Da_bmp1All.recycle();
		}

		// The Xiao strip follows the same two-frame cut as Da. Its local variable is named
		// bmp2All, but it holds the whole strip.
		Bitmap Card_Joker_Xiao_bmp2All = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_gameview_zhihui_joker_xiao.png");
		Card_Joker_Xiao_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_Xiao_bmp2All, 0, 0, 50, 52);
		Card_Joker_Xiao_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_Xiao_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_Xiao_bmp2All != null && !Card_Joker_Xiao_bmp2All.isRecycled()) {
			Card_Joker_Xiao_bmp2All.recycle();
		}

		// The same left-resting and right-pressed cut repeats for every rank from 2 through 3
		// below. Only the asset name and the target fields change.
		Bitmap Card_Joker_2_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_2.png");
		Card_Joker_2_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_2_bmp1All, 0, 0, 50, 52);
		Card_Joker_2_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_2_bmp1All, 50, 0, 50, 52);
		if (Card_Joker_2_bmp1All != null && !Card_Joker_2_bmp1All.isRecycled()) {
			Card_Joker_2_bmp1All.recycle();
		}

		Bitmap Card_Joker_A_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_a.png");
		Card_Joker_A_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_A_bmp2All, 0, 0, 50, 52);
		Card_Joker_A_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_A_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_A_bmp2All != null && !Card_Joker_A_bmp2All.isRecycled()) {
			Card_Joker_A_bmp2All.recycle();
		}

		Bitmap Card_Joker_K_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_k.png");
		Card_Joker_K_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_K_bmp2All, 0, 0, 50, 52);
		Card_Joker_K_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_K_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_K_bmp2All != null && !Card_Joker_K_bmp2All.isRecycled()) {
			Card_Joker_K_bmp2All.recycle();
		}

		Bitmap Card_Joker_Q_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_q.png");
		Card_Joker_Q_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_Q_bmp2All, 0, 0, 50, 52);
		Card_Joker_Q_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_Q_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_Q_bmp2All != null && !Card_Joker_Q_bmp2All.isRecycled()) {
			Card_Joker_Q_bmp2All.recycle();
		}

		Bitmap Card_Joker_J_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_j.png");
		Card_Joker_J_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_J_bmp1All, 0, 0, 50, 52);
		Card_Joker_J_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_J_bmp1All, 50, 0, 50, 52);
		if (Card_Joker_J_bmp1All != null && !Card_Joker_J_bmp1All.isRecycled()) {
			Card_Joker_J_bmp1All.recycle();
		}

		// The 10 strip is cut exactly like the others. Its frames feed the last sprite in the
		// first row of the grid.
		Bitmap Card_Joker_10_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_10.png");
		Card_Joker_10_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_10_bmp2All, 0, 0, 50, 52);
		Card_Joker_10_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_10_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_10_bmp2All != null && !Card_Joker_10_bmp2All.isRecycled()) {
			Card_Joker_10_bmp2All.recycle();
		}

		Bitmap Card_Joker_9_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_9.png");
		Card_Joker_9_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_9_bmp2All, 0, 0, 50, 52);
		Card_Joker_9_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_9_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_9_bmp2All != null && !Card_Joker_9_bmp2All.isRecycled()) {
			Card_Joker_9_bmp2All.recycle();
		}

		Bitmap Card_Joker_8_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_8.png");
		Card_Joker_8_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_8_bmp2All, 0, 0, 50, 52);
		Card_Joker_8_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_8_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_8_bmp2All != null && !Card_Joker_8_bmp2All.isRecycled()) {
			Card_Joker_8_bmp2All.recycle();
		}

		Bitmap Card_Joker_7_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_7.png");
		Card_Joker_7_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_7_bmp2All, 0, 0, 50, 52);
		Card_Joker_7_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_7_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_7_bmp2All != null && !Card_Joker_7_bmp2All.isRecycled()) {
			Card_Joker_7_bmp2All.recycle();
		}

		Bitmap Card_Joker_6_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_6.png");
		Card_Joker_6_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_6_bmp2All, 0, 0, 50, 52);
		Card_Joker_6_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_6_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_6_bmp2All != null && !Card_Joker_6_bmp2All.isRecycled()) {
			Card_Joker_6_bmp2All.recycle();
		}

		Bitmap Card_Joker_5_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_5.png");
		Card_Joker_5_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_5_bmp2All, 0, 0, 50, 52);
		Card_Joker_5_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_5_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_5_bmp2All != null && !Card_Joker_5_bmp2All.isRecycled()) {
			Card_Joker_5_bmp2All.recycle();
		}

		Bitmap Card_Joker_4_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_4.png");
		Card_Joker_4_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_4_bmp2All, 0, 0, 50, 52);
		Card_Joker_4_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_4_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_4_bmp2All != null && !Card_Joker_4_bmp2All.isRecycled()) {
			Card_Joker_4_bmp2All.recycle();
		}

		// The 3 strip is the last one loaded. After it, every card field holds two frames and
		// every strip has been recycled.
		Bitmap Card_Joker_3_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhihui_card_3.png");
		Card_Joker_3_bmp1 = myImageAdaptive.CutBmp_prefer(Card_Joker_3_bmp2All, 0, 0, 50, 52);
		Card_Joker_3_bmp2 = myImageAdaptive.CutBmp_prefer(Card_Joker_3_bmp2All, 50, 0, 50, 52);
		if (Card_Joker_3_bmp2All != null && !Card_Joker_3_bmp2All.isRecycled()) {
			Card_Joker_3_bmp2All.recycle();
		}

	}

	/*******************************************************************************************************************************************************************************
	 * 生成 自己的 GUI *
	 ****************************************************************************************************************************************************************************** */
	public void initView() {

		// The nine-patch stretches to the layer size set in the constructor, so the background
		// follows the scaled 499x191 design area.
		this.setBackgroundDrawable(DrawableBg_dr);

		// The Single button sits at design position (25, 18) and is 53x23, the same size as its
		// frame, so the image is scaled only by the two factors.
		SingleSelection = new Sprite(myContext);
		SingleSelection.setLayout(2, (25f * ImageAdaptive.Widthff), (18f * ImageAdaptive.Heightff),
				(53f * ImageAdaptive.Widthff), (23f * ImageAdaptive.Heightff));
		addView(SingleSelection);

		// The Double button sits at x = 104: the Single button ends at 25 + 53 = 78, which leaves
		// a 26-unit gap at the same height.
		DoubleSelection = new Sprite(myContext);
		DoubleSelection.setLayout(2, (104f * ImageAdaptive.Widthff), (18f * ImageAdaptive.Heightff),
				(53f * ImageAdaptive.Widthff), (23f * ImageAdaptive.Heightff));
		addView(DoubleSelection);

		// The initial images come from the mark rather than being fixed, so the buttons match
		// whatever value SingleDouble_Mark holds when initView runs.
		if (SingleDouble_Mark) {
			SingleSelection.setImageBitmap(SingleSelection_false);
			DoubleSelection.setImageBitmap(DoubleSelection_true);
		} else {
			SingleSelection.setImageBitmap(SingleSelection_true);
			DoubleSelection.setImageBitmap(DoubleSelection_false);
		}

		/** 生成 卡片 对应的图片 */
		{
			// The first row is at y = 55, 37 units below the buttons, and holds eight cards at x =
			// 25 + 58 * i for i = 0 to 7. A width of 50 plus a gap of 8 gives the step of 58.
			Card_Joker_Da = new Sprite(myContext);
			Card_Joker_Da.setLayout(2, (25f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_Da);
			Card_Joker_Da.setImageBitmap(Card_Joker_Da_bmp1);

			// Xiao takes the second column: 25 + 58 = 83.
			Card_Joker_Xiao = new Sprite(myContext);
			Card_Joker_Xiao.setLayout(2, (83f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_Xiao);
			Card_Joker_Xiao.setImageBitmap(Card_Joker_Xiao_bmp1);

			// The 2 takes the third column: 25 + 58 * 2 = 141.
			Card_Joker_2 = new Sprite(myContext);
			Card_Joker_2.setLayout(2, (141f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_2);
			Card_Joker_2.setImageBitmap(Card_Joker_2_bmp1);

			// The A takes the fourth column: 25 + 58 * 3 = 199. From here the ranks fall K, Q, J
			// and 10 across the rest of the row.
			Card_Joker_A = new Sprite(myContext);
			Card_Joker_A.setLayout(2, (199f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_A);
			Card_Joker_A.setImageBitmap(Card_Joker_A_bmp1);

			Card_Joker_K = new Sprite(myContext);
			Card_Joker_K.setLayout(2, (257f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_K);
			Card_Joker_K.setImageBitmap(Card_Joker_K_bmp1);

			Card_Joker_Q = new Sprite(myContext);
			Card_Joker_Q.setLayout(2, (315f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_Q);
			Card_Joker_Q.setImageBitmap(Card_Joker_Q_bmp1);

			Card_Joker_J = new Sprite(myContext);
			Card_Joker_J.setLayout(2, (373f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_J);
			Card_Joker_J.setImageBitmap(Card_Joker_J_bmp1);

			// The 10 is the eighth and last column of the first row, at x = 431. It ends at 481,
			// which leaves 18 units before the layer's 499-unit width.
			Card_Joker_10 = new Sprite(myContext);
			Card_Joker_10.setLayout(2, (431f * ImageAdaptive.Widthff), (55f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_10);
			Card_Joker_10.setImageBitmap(Card_Joker_10_bmp1);

			// The second row is at y = 114 = 55 + 52 + 7 and runs from 9 down to 3 in the first
			// seven columns, from x = 25 to x = 373.
			Card_Joker_9 = new Sprite(myContext);
			Card_Joker_9.setLayout(2, (25f * ImageAdaptive.Widthff), (114f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_9);
			Card_Joker_9.setImageBitmap(Card_Joker_9_bmp1);

			Card_Joker_8 = new Sprite(myContext);
			Card_Joker_8.setLayout(2, (83f * ImageAdaptive.Widthff), (114f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_8);
			Card_Joker_8.setImageBitmap(Card_Joker_8_bmp1);

			Card_Joker_7 = new Sprite(myContext);
			Card_Joker_7.setLayout(2, (141f * ImageAdaptive.Widthff), (114f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_7);
			Card_Joker_7.setImageBitmap(Card_Joker_7_bmp1);

			Card_Joker_6 = new Sprite(myContext);
			Card_Joker_6.setLayout(2, (199f * ImageAdaptive.Widthff), (114f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_6);
			Card_Joker_6.setImageBitmap(Card_Joker_6_bmp1);

			Card_Joker_5 = new Sprite(myContext);
			Card_Joker_5.setLayout(2, (257f * ImageAdaptive.Widthff), (114f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_5);
			Card_Joker_5.setImageBitmap(Card_Joker_5_bmp1);

			Card_Joker_4 = new Sprite(myContext);
			Card_Joker_4.setLayout(2, (315f * ImageAdaptive.Widthff), (114f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_4);
			Card_Joker_4.setImageBitmap(Card_Joker_4_bmp1);

			// The 3 fills column seven at x = 373, so the eighth column of the second row stays
			// empty. It ends at y = 114 + 52 = 166, inside the 191-unit height.
			Card_Joker_3 = new Sprite(myContext);
			Card_Joker_3.setLayout(2, (373f * ImageAdaptive.Widthff), (114f * ImageAdaptive.Heightff),
					(50f * ImageAdaptive.Widthff), (52f * ImageAdaptive.Heightff));
			addView(Card_Joker_3);
			Card_Joker_3.setImageBitmap(Card_Joker_3_bmp1);

		}
	}

	/** 对图片添加触摸事件 */
	private void setSpriteListener() {

		// The same pattern serves every sprite below, each with a flag of its own, so a touch on
		// another sprite never clears it. DOWN arms the flag, an UP inside fires the action, and a
		// MOVE outside or a CANCEL disarms it.
		SingleSelection.setOnTouchListener(new OnTouchListener() {
			// The flag is a field of this anonymous listener instance, so it persists between the
			// separate events of one gesture.
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// The value stays false. The method returns it only on a MOVE outside or a CANCEL,
				// and returns true for every other action.
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				// Returning true on DOWN tells Android that this view handled the gesture, so the
				// following MOVE, UP and CANCEL events are delivered to it.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					// An UP that arrives while the flag is clear does nothing. The flag is not
					// cleared on UP, because the next DOWN sets it again anyway.
					if (onTouch_decide) {
						deal_SingleSelection();
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					// Coordinates are relative to the sprite, and both bounds are inclusive. For a
					// 53-wide sprite, x = 53 counts as inside and x = 53.5 does not.
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					return bReturned;
				}
				return true;
			}
		});

		// This works like the Single listener, but an UP inside calls deal_DoubleSelection.
		DoubleSelection.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_DoubleSelection();
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					return bReturned;
				}
				return true;
			}
		});

		// This listener keeps the shared pattern and also swaps the image: DOWN shows bmp2, and
		// every path that ends the press (UP while armed, MOVE outside, CANCEL) puts bmp1 back.
		Card_Joker_A.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_A.setImageBitmap(Card_Joker_A_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						// The card number goes out first and the resting image comes back
						// afterwards. A card tap never changes SingleDouble_Mark.
						deal_setZhiHui_Card(1);
						Card_Joker_A.setImageBitmap(Card_Joker_A_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_A.setImageBitmap(Card_Joker_A_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_A.setImageBitmap(Card_Joker_A_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		// Same as the A listener, except that the 2 reports the number 2.
		Card_Joker_2.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_2.setImageBitmap(Card_Joker_2_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(2);
						Card_Joker_2.setImageBitmap(Card_Joker_2_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_2.setImageBitmap(Card_Joker_2_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_2.setImageBitmap(Card_Joker_2_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		// Cards 3 through 10 report their face value, which keeps the numbers continuous from the
		// A's 1 up to 10.
		Card_Joker_3.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_3.setImageBitmap(Card_Joker_3_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(3);
						Card_Joker_3.setImageBitmap(Card_Joker_3_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_3.setImageBitmap(Card_Joker_3_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_3.setImageBitmap(Card_Joker_3_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		Card_Joker_4.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_4.setImageBitmap(Card_Joker_4_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(4);
						Card_Joker_4.setImageBitmap(Card_Joker_4_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_4.setImageBitmap(Card_Joker_4_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_4.setImageBitmap(Card_Joker_4_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		Card_Joker_5.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_5.setImageBitmap(Card_Joker_5_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(5);
						Card_Joker_5.setImageBitmap(Card_Joker_5_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_5.setImageBitmap(Card_Joker_5_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_5.setImageBitmap(Card_Joker_5_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		Card_Joker_6.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_6.setImageBitmap(Card_Joker_6_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(6);
						Card_Joker_6.setImageBitmap(Card_Joker_6_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_6.setImageBitmap(Card_Joker_6_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_6.setImageBitmap(Card_Joker_6_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		Card_Joker_7.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_7.setImageBitmap(Card_Joker_7_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(7);
						Card_Joker_7.setImageBitmap(Card_Joker_7_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_7.setImageBitmap(Card_Joker_7_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_7.setImageBitmap(Card_Joker_7_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		Card_Joker_8.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_8.setImageBitmap(Card_Joker_8_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(8);
						Card_Joker_8.setImageBitmap(Card_Joker_8_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_8.setImageBitmap(Card_Joker_8_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_8.setImageBitmap(Card_Joker_8_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		Card_Joker_9.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_9.setImageBitmap(Card_Joker_9_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(9);
						Card_Joker_9.setImageBitmap(Card_Joker_9_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_9.setImageBitmap(Card_Joker_9_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_9.setImageBitmap(Card_Joker_9_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		Card_Joker_10.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_10.setImageBitmap(Card_Joker_10_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(10);
						Card_Joker_10.setImageBitmap(Card_Joker_10_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_10.setImageBitmap(Card_Joker_10_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_10.setImageBitmap(Card_Joker_10_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		// The J continues the sequence with 11 after the 10.
		Card_Joker_J.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_J.setImageBitmap(Card_Joker_J_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(11);
						Card_Joker_J.setImageBitmap(Card_Joker_J_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_J.setImageBitmap(Card_Joker_J_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_J.setImageBitmap(Card_Joker_J_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		// The Q reports 12.
		Card_Joker_Q.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_Q.setImageBitmap(Card_Joker_Q_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(12);
						Card_Joker_Q.setImageBitmap(Card_Joker_Q_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_Q.setImageBitmap(Card_Joker_Q_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_Q.setImageBitmap(Card_Joker_Q_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		// The K reports 13, the highest number among the ranked cards.
		Card_Joker_K.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_K.setImageBitmap(Card_Joker_K_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(13);
						Card_Joker_K.setImageBitmap(Card_Joker_K_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_K.setImageBitmap(Card_Joker_K_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_K.setImageBitmap(Card_Joker_K_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		// Xiao reports 14, one above the K.
		Card_Joker_Xiao.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_Xiao.setImageBitmap(Card_Joker_Xiao_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(14);
						Card_Joker_Xiao.setImageBitmap(Card_Joker_Xiao_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_Xiao.setImageBitmap(Card_Joker_Xiao_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_Xiao.setImageBitmap(Card_Joker_Xiao_bmp1);
					return bReturned;
				}

				return true;
			}
		});

		// Da reports 15, the highest number sent to ZhiHui_deal.
		Card_Joker_Da.setOnTouchListener(new OnTouchListener() {
			boolean onTouch_decide = false;// 本精灵自己的 Touch 有效标记，不受其他精灵影响

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				boolean bReturned = false;// 是否继续向上传递 Touch 事件
				float xx = motionEvent.getX();// 获取当前点击的x坐标
				float yy = motionEvent.getY();// 获取当前点击的y坐标

				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Card_Joker_Da.setImageBitmap(Card_Joker_Da_bmp2);
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_setZhiHui_Card(15);
						Card_Joker_Da.setImageBitmap(Card_Joker_Da_bmp1);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= view.getWidth() && yy >= 0 && yy <= view.getHeight()) {
					} else {
						onTouch_decide = false;
						Card_Joker_Da.setImageBitmap(Card_Joker_Da_bmp1);
						return bReturned;
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Card_Joker_Da.setImageBitmap(Card_Joker_Da_bmp1);
					return bReturned;
				}

				return true;
			}
		});

	}

	/** 处理 SingleSelection 键 */
	public void deal_SingleSelection() {
		// The method flips the mark from its current value and swaps both images to match. For
		// example, with the mark false and Single lit, a tap sets the mark to true and lights
		// Double.
		if (SingleDouble_Mark) {
			SingleDouble_Mark = false;

			SingleSelection.setImageBitmap(SingleSelection_true);
			DoubleSelection.setImageBitmap(DoubleSelection_false);

		}
		else {
			SingleDouble_Mark = true;
			
			SingleSelection.setImageBitmap(SingleSelection_false);
			DoubleSelection.setImageBitmap(DoubleSelection_true);
		}
	}
	
	/** 处理 DoubleSelection  键 */
	public void deal_DoubleSelection() {
		// This flip is the same as in deal_SingleSelection, so after either method runs, the mark
		// and the lit button still agree: mark true lights Double, and mark false lights Single.
		if (SingleDouble_Mark) {
			SingleDouble_Mark = false;
			SingleSelection.setImageBitmap(SingleSelection_true);
			DoubleSelection.setImageBitmap(DoubleSelection_false);
		}
		else {
			SingleDouble_Mark = true;
			
			SingleSelection.setImageBitmap(SingleSelection_false);
			DoubleSelection.setImageBitmap(DoubleSelection_true);
		}
	}
	
	/** 处理卡片  */
	public void deal_setZhiHui_Card(int Num) {
		// Num comes from the card listeners and runs from 1 to 15. The mark is read at tap time,
		// so a mode change takes effect on the next card tap.
		myGameView_TorvaLix.ZhiHui_deal(Num, SingleDouble_Mark);
	}
	
	
	
	/**
	 * Every bitmap is freed only when it is non-null and not yet recycled, and is then set to
	 * null, so a second call to Recycle passes over all of them. The sprite fields are only set to
	 * null here; the views are not removed from the layer.
	 */
	public void Recycle() {
		
		// The background bitmap is recycled first, and the nine-patch reference that wraps it is
		// dropped right after.
		if (DrawableBg_bmp != null && !DrawableBg_bmp.isRecycled()) {
			DrawableBg_bmp.recycle();
			DrawableBg_bmp = null;
		}
		DrawableBg_dr = null;
		
		if (SingleSelection_true != null && !SingleSelection_true.isRecycled()) {
			SingleSelection_true.recycle();
			SingleSelection_true = null;
		}
		if (SingleSelection_false != null && !SingleSelection_false.isRecycled()) {
			SingleSelection_false.recycle();
			SingleSelection_false = null;
		}
		// Once the mode-button sprites are null, deal_SingleSelection and deal_DoubleSelection
		// must not be called, because both set images on these sprites.
		SingleSelection = null;
		
		if (DoubleSelection_true != null && !DoubleSelection_true.isRecycled()) {
			DoubleSelection_true.recycle();
			DoubleSelection_true = null;
		}
		if (DoubleSelection_false != null && !DoubleSelection_false.isRecycled()) {
			DoubleSelection_false.recycle();
			DoubleSelection_false = null;
		}
		DoubleSelection = null;
		
		
		// Both frames of each card are freed and then the sprite reference is dropped. The same
		// three steps repeat for every card below.
		if (Card_Joker_Da_bmp1 != null && !Card_Joker_Da_bmp1.isRecycled()) {
			Card_Joker_Da_bmp1.recycle();
			Card_Joker_Da_bmp1 = null;
		}
		if (Card_Joker_Da_bmp2 != null && !Card_Joker_Da_bmp2.isRecycled()) {
			Card_Joker_Da_bmp2.recycle();
			Card_Joker_Da_bmp2 = null;
		}
		Card_Joker_Da = null;
		
		if (Card_Joker_Xiao_bmp1 != null && !Card_Joker_Xiao_bmp1.isRecycled()) {
			Card_Joker_Xiao_bmp1.recycle();
			Card_Joker_Xiao_bmp1 = null;
		}
		if (Card_Joker_Xiao_bmp2 != null && !Card_Joker_Xiao_bmp2.isRecycled()) {
			Card_Joker_Xiao_bmp2.recycle();
			Card_Joker_Xiao_bmp2 = null;
		}
		Card_Joker_Xiao = null;
		
		if (Card_Joker_2_bmp1 != null && !Card_Joker_2_bmp1.isRecycled()) {
			Card_Joker_2_bmp1.recycle();
			Card_Joker_2_bmp1 = null;
		}
		if (Card_Joker_2_bmp2 != null && !Card_Joker_2_bmp2.isRecycled()) {
			Card_Joker_2_bmp2.recycle();
			Card_Joker_2_bmp2 = null;
		}
		Card_Joker_2 = null;
		
		if (Card_Joker_A_bmp1 != null && !Card_Joker_A_bmp1.isRecycled()) {
			Card_Joker_A_bmp1.recycle();
			Card_Joker_A_bmp1 = null;
		}
		if (Card_Joker_A_bmp2 != null && !Card_Joker_A_bmp2.isRecycled()) {
			Card_Joker_A_bmp2.recycle();
			Card_Joker_A_bmp2 = null;
		}
		Card_Joker_A = null;
		
		if (Card_Joker_K_bmp1 != null && !Card_Joker_K_bmp1.isRecycled()) {
			Card_Joker_K_bmp1.recycle();
			Card_Joker_K_bmp1 = null;
		}
		if (Card_Joker_K_bmp2 != null && !Card_Joker_K_bmp2.isRecycled()) {
			Card_Joker_K_bmp2.recycle();
			Card_Joker_K_bmp2 = null;
		}
		Card_Joker_K = null;
		
		if (Card_Joker_Q_bmp1 != null && !Card_Joker_Q_bmp1.isRecycled()) {
			Card_Joker_Q_bmp1.recycle();
			Card_Joker_Q_bmp1 = null;
		}
		if (Card_Joker_Q_bmp2 != null && !Card_Joker_Q_bmp2.isRecycled()) {
			Card_Joker_Q_bmp2.recycle();
			Card_Joker_Q_bmp2 = null;
		}
		Card_Joker_Q = null;
		
		if (Card_Joker_J_bmp1 != null && !Card_Joker_J_bmp1.isRecycled()) {
			Card_Joker_J_bmp1.recycle();
			Card_Joker_J_bmp1 = null;
		}
		if (Card_Joker_J_bmp2 != null && !Card_Joker_J_bmp2.isRecycled()) {
			Card_Joker_J_bmp2.recycle();
			Card_Joker_J_bmp2 = null;
		}
		Card_Joker_J = null;
		
		if (Card_Joker_10_bmp1 != null && !Card_Joker_10_bmp1.isRecycled()) {
			Card_Joker_10_bmp1.recycle();
			Card_Joker_10_bmp1 = null;
		}
		if (Card_Joker_10_bmp2 != null && !Card_Joker_10_bmp2.isRecycled()) {
			Card_Joker_10_bmp2.recycle();
			Card_Joker_10_bmp2 = null;
		}
		Card_Joker_10 = null;
		
		
		// The 9 and the 8 free bmp2 before bmp1. The order has no effect, because each frame was
		// cut as a separate bitmap.
		if (Card_Joker_9_bmp2 != null && !Card_Joker_9_bmp2.isRecycled()) {
			Card_Joker_9_bmp2.recycle();
			Card_Joker_9_bmp2 = null;
		}
		if (Card_Joker_9_bmp1 != null && !Card_Joker_9_bmp1.isRecycled()) {
			Card_Joker_9_bmp1.recycle();
			Card_Joker_9_bmp1 = null;
		}
		Card_Joker_9 = null;
		
		
		if (Card_Joker_8_bmp2 != null && !Card_Joker_8_bmp2.isRecycled()) {
			Card_Joker_8_bmp2.recycle();
			Card_Joker_8_bmp2 = null;
		}
		if (Card_Joker_8_bmp1 != null && !Card_Joker_8_bmp1.isRecycled()) {
			Card_Joker_8_bmp1.recycle();
			Card_Joker_8_bmp1 = null;
		}
		Card_Joker_8 = null;
		
		
		if (Card_Joker_7_bmp1 != null && !Card_Joker_7_bmp1.isRecycled()) {
			Card_Joker_7_bmp1.recycle();
			Card_Joker_7_bmp1 = null;
		}
		if (Card_Joker_7_bmp2 != null && !Card_Joker_7_bmp2.isRecycled()) {
			Card_Joker_7_bmp2.recycle();
			Card_Joker_7_bmp2 = null;
		}
		Card_Joker_7 = null;
		
		
		if (Card_Joker_6_bmp1 != null && !Card_Joker_6_bmp1.isRecycled()) {
			Card_Joker_6_bmp1.recycle();
			Card_Joker_6_bmp1 = null;
		}
		if (Card_Joker_6_bmp2 != null && !Card_Joker_6_bmp2.isRecycled()) {
			Card_Joker_6_bmp2.recycle();
			Card_Joker_6_bmp2 = null;
		}
		Card_Joker_6 = null;
		
		
		if (Card_Joker_5_bmp1 != null && !Card_Joker_5_bmp1.isRecycled()) {
			Card_Joker_5_bmp1.recycle();
			Card_Joker_5_bmp1 = null;
		}
		if (Card_Joker_5_bmp2 != null && !Card_Joker_5_bmp2.isRecycled()) {
			Card_Joker_5_bmp2.recycle();
			Card_Joker_5_bmp2 = null;
		}
		Card_Joker_5 = null;
		
		
		if (Card_Joker_4_bmp1 != null && !Card_Joker_4_bmp1.isRecycled()) {
			Card_Joker_4_bmp1.recycle();
			Card_Joker_4_bmp1 = null;
		}
		if (Card_Joker_4_bmp2 != null && !Card_Joker_4_bmp2.isRecycled()) {
			Card_Joker_4_bmp2.recycle();
			Card_Joker_4_bmp2 = null;
		}
		Card_Joker_4 = null;
		
		
		// The 3 is the last card freed. After it, every bitmap field that initBitmap filled has
		// been recycled and set to null.
		if (Card_Joker_3_bmp1 != null && !Card_Joker_3_bmp1.isRecycled()) {
			Card_Joker_3_bmp1.recycle();
			Card_Joker_3_bmp1 = null;
		}
		if (Card_Joker_3_bmp2 != null && !Card_Joker_3_bmp2.isRecycled()) {
			Card_Joker_3_bmp2.recycle();
			Card_Joker_3_bmp2 = null;
		}
		Card_Joker_3 = null;

		// After this, changeContext and deal_setZhiHui_Card can no longer be used, since both go
		// through myGameView_TorvaLix.
		myImageAdaptive = null;
		myGameView_TorvaLix = null;
		myContext = null;
	}

}

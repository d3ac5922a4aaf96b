package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prirazo.diyView.M_Edit;
import com.prirazo.diyView.MyScrollView;

/**
 * The registration screen. Every child is placed by absolute offsets in a FrameLayout, scaled from
 * design units by ImageAdaptive factors.
 */
public class RegisterActivity extends MActivity {

	MyScrollView ScrollView_out;
	FrameLayout FrameLayout_bg;
	FrameLayout myFrameLayout_bg_in;
	RelativeLayout RelativeLayout_top;
	ImageView back_button;
	ImageView title_Image;
	ImageView account_label_Image;
	ImageView setword_label_Image;
	ImageView sureword_label_Image;
	ImageView nick_label_Image;
	ImageView sex_label_Image;
	ImageView manImage;
	ImageView WomanImage;
	ImageView UserSheet_button;
	ImageView Register_button;
	M_Edit accountEdit;
	M_Edit setwordEdit;
	M_Edit surewordEdit;
	M_Edit nickEdit;
	ImageView accountEdit_hint;
	ImageView setwordEdit_hint;
	ImageView surewordEdit_hint;
	ImageView nickEdit_hint;
	TextView accountText_hint;
	TextView setwordText_hint;
	TextView surewordText_hint;
	TextView nickText_hint;

	Drawable Drawable_bg;
	Drawable Drawable_top_bg;
	Drawable Editbmp_bg;

	Bitmap back_Bmp1;
	Bitmap title_Bmp;
	Bitmap account_label_bmp;
	Bitmap setword_label_bmp;
	Bitmap sureword_label_bmp;
	Bitmap nick_label_bmp;
	Bitmap sex_label_bmp;
	Bitmap UserSheet_buttonBmp1;
	Bitmap Register_buttonBmp1;
	Bitmap HintTrueBmp;
	Bitmap manFalseBmp;
	Bitmap manTrueBmp;
	Bitmap WomanFalseBmp;
	Bitmap WomanTrueBmp;

	SharedPreferences sharedPreferences;
	int SexMark = 0;

	/**
	 * Looks up every view by id. All fields must be non-null before setView runs.
	 */
	@SuppressWarnings("deprecation")
	private void findView() {
		ScrollView_out = (MyScrollView) findViewById(R.id.myScrollView);
		FrameLayout_bg = (FrameLayout) findViewById(R.id.FrameLayout_bg);
		myFrameLayout_bg_in = (FrameLayout) findViewById(R.id.FrameLayout_bg_in);
		RelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);
		back_button = (ImageView) findViewById(R.id.backImage);
		title_Image = (ImageView) findViewById(R.id.titleImage);
		account_label_Image = (ImageView) findViewById(R.id.accountLabel);
		setword_label_Image = (ImageView) findViewById(R.id.passwordLabel);
		sureword_label_Image = (ImageView) findViewById(R.id.sureWordLabel);
		nick_label_Image = (ImageView) findViewById(R.id.nickLabel);
		sex_label_Image = (ImageView) findViewById(R.id.sexLabel);
		manImage = (ImageView) findViewById(R.id.man);
		WomanImage = (ImageView) findViewById(R.id.woman);
		accountEdit = (M_Edit) findViewById(R.id.accountEdit);
		setwordEdit = (M_Edit) findViewById(R.id.passwordEdit);
		surewordEdit = (M_Edit) findViewById(R.id.sureWordEdit);
		nickEdit = (M_Edit) findViewById(R.id.nickEdit);
		UserSheet_button = (ImageView) findViewById(R.id.UserSheetImage);
		Register_button = (ImageView) findViewById(R.id.RegisterImage);
		accountEdit_hint = (ImageView) findViewById(R.id.accountEdit_hint);
		setwordEdit_hint = (ImageView) findViewById(R.id.setwordEdit_hint);
		surewordEdit_hint = (ImageView) findViewById(R.id.surewordEdit_hint);
		nickEdit_hint = (ImageView) findViewById(R.id.nickEdit_hint);
		accountText_hint = (TextView) findViewById(R.id.accountText_hint);
		setwordText_hint = (TextView) findViewById(R.id.setwordText_hint);
		surewordText_hint = (TextView) findViewById(R.id.surewordTextt_hint);
		nickText_hint = (TextView) findViewById(R.id.nickText_hint);
	}

	@SuppressWarnings("deprecation")
	private void setView() {
		// Both frames span the full target size. Child offsets below are design units multiplied
		// by Widthff for x and Heightff for y.
		ImageAdaptive.setFrameLayout(FrameLayout_bg, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		FrameLayout_bg.setBackgroundDrawable(Drawable_bg);

		ImageAdaptive.setFrameLayout(myFrameLayout_bg_in, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		// A null background lets FrameLayout_bg's drawable show through this same-sized inner
		// layer.
		myFrameLayout_bg_in.setBackgroundDrawable(null);

		RelativeLayout_top.setPadding(0, 0, 0, 0);
		// The cast needs RelativeLayout_top to be a direct child of a FrameLayout. The title and
		// back casts below need those views inside a RelativeLayout, or a ClassCastException is
		// thrown.
		FrameLayout.LayoutParams params_top = ((FrameLayout.LayoutParams) RelativeLayout_top
				.getLayoutParams());
		params_top.width = ImageAdaptive.targetWidth;
		// Full target width. The height is 69 design units scaled by height only, so Heightff 1.5
		// gives 103 px after the int cast truncates 103.5.
		params_top.height = (int) (69 * ImageAdaptive.Heightff);
		RelativeLayout_top.setLayoutParams(params_top);

		ImageAdaptive.setImageView_null(title_Image);
		RelativeLayout.LayoutParams params_title = ((RelativeLayout.LayoutParams) title_Image
				.getLayoutParams());
		params_title.width = (int) (145 * ImageAdaptive.Widthff);
		params_title.height = (int) (30 * ImageAdaptive.Heightff);
		title_Image.setLayoutParams(params_title);

		ImageAdaptive.setImageView_null(back_button);
		RelativeLayout.LayoutParams params_back = ((RelativeLayout.LayoutParams) back_button
				.getLayoutParams());
		params_back.width = (int) (69 * ImageAdaptive.Widthff);
		params_back.height = (int) (49 * ImageAdaptive.Heightff);
		back_button.setLayoutParams(params_back);

		ImageAdaptive.setImageView_null(account_label_Image);
		ImageAdaptive.setFrameLayout(account_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (94 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(nick_label_Image);
		ImageAdaptive.setFrameLayout(nick_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (167 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(setword_label_Image);
		ImageAdaptive.setFrameLayout(setword_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (236 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(sureword_label_Image);
		ImageAdaptive.setFrameLayout(sureword_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (305 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));

		ImageAdaptive.setImageView_null(sex_label_Image);
		ImageAdaptive.setFrameLayout(sex_label_Image,
				(int) (172 * ImageAdaptive.Widthff),
				(int) (369 * ImageAdaptive.Heightff),
				(int) (55 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));

		// The man and woman options share a row at design y 364. Their selected or unselected
		// bitmaps are chosen from SexMark at the end of setView.
		ImageAdaptive.setImageView_null(manImage);
		ImageAdaptive.setFrameLayout(manImage,
				(int) (243 * ImageAdaptive.Widthff),
				(int) (364 * ImageAdaptive.Heightff),
				(int) (72 * ImageAdaptive.Widthff),
				(int) (34 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(WomanImage);
		ImageAdaptive.setFrameLayout(WomanImage,
				(int) (404 * ImageAdaptive.Widthff),
				(int) (364 * ImageAdaptive.Heightff),
				(int) (72 * ImageAdaptive.Widthff),
				(int) (34 * ImageAdaptive.Heightff));

		// All four edit fields share one background Drawable instance.
		accountEdit.setBackgroundDrawable(Editbmp_bg);
		setwordEdit.setBackgroundDrawable(Editbmp_bg);
		surewordEdit.setBackgroundDrawable(Editbmp_bg);
		nickEdit.setBackgroundDrawable(Editbmp_bg);

		ImageAdaptive.setFrameLayout(accountEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (82 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		// Zero vertical padding plus CENTER_VERTICAL keeps the text centred in the 50-unit-high
		// box. The 12-unit left inset keeps it off the background edge.
		accountEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		// The size is in raw pixels scaled by Heightff, so text follows the layout scale rather
		// than screen density. For example, Heightff 2 gives 44 px.
		accountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		accountEdit.setTextColor(Color.argb(255, 50, 50, 50));
		accountEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setFrameLayout(nickEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (152 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		nickEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		nickEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		nickEdit.setTextColor(Color.argb(255, 50, 50, 50));
		nickEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setFrameLayout(setwordEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (222 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		setwordEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		setwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		setwordEdit.setTextColor(Color.argb(255, 50, 50, 50));
		setwordEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setFrameLayout(surewordEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (293 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		surewordEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		surewordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		surewordEdit.setTextColor(Color.argb(255, 50, 50, 50));
		surewordEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setImageView_null(UserSheet_button);
		ImageAdaptive.setFrameLayout(UserSheet_button,
				(int) (248 * ImageAdaptive.Widthff),
				(int) (426 * ImageAdaptive.Heightff),
				(int) (112 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));

		ImageAdaptive.setImageView_null(Register_button);
		ImageAdaptive.setFrameLayout(Register_button,
				(int) (377 * ImageAdaptive.Widthff),
				(int) (410 * ImageAdaptive.Heightff),
				(int) (158 * ImageAdaptive.Widthff),
				(int) (63 * ImageAdaptive.Heightff));

		// 右边成功标示
		ImageAdaptive.setImageView_null(accountEdit_hint);
		// This hint is centred vertically on design y 109 and stays square, sized 35 by
		// equal_W_H_ff. With Heightff 1.5 and equal_W_H_ff 1.2: top = 109*1.5 - 35*1.2/2 = 163.5 -
		// 21 = 142.5, cast to 142, and the size is 42 by 42.
		ImageAdaptive.setFrameLayout(accountEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (109 * ImageAdaptive.Heightff - 35
						* ImageAdaptive.equal_W_H_ff / 2),
				(int) (ImageAdaptive.equal_W_H_ff * 35),
				(int) (35 * ImageAdaptive.equal_W_H_ff));
		ImageAdaptive.setImageView_null(nickEdit_hint);
		// Unlike the account hint, this one and the next two scale width and height separately.
		// The icon is only square when Widthff equals Heightff.
		ImageAdaptive.setFrameLayout(nickEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (161 * ImageAdaptive.Heightff),
				(int) (35 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(setwordEdit_hint);
		ImageAdaptive.setFrameLayout(setwordEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (231 * ImageAdaptive.Heightff),
				(int) (35 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(surewordEdit_hint);
		ImageAdaptive.setFrameLayout(surewordEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (302 * ImageAdaptive.Heightff),
				(int) (35 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));

		// -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, passed where the other calls
		// give a scaled width and height.
		ImageAdaptive.setFrameLayout(accountText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (125 * ImageAdaptive.Heightff), -2, -2);
		ImageAdaptive.setFrameLayout(nickText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (196 * ImageAdaptive.Heightff), -2, -2);
		ImageAdaptive.setFrameLayout(setwordText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (266 * ImageAdaptive.Heightff), -2, -2);
		ImageAdaptive.setFrameLayout(surewordText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (337 * ImageAdaptive.Heightff), -2, -2);

		// Zero padding puts the text's top-left exactly at the offset given above.
		accountText_hint.setPadding(0, 0, 0, 0);
		setwordText_hint.setPadding(0, 0, 0, 0);
		surewordText_hint.setPadding(0, 0, 0, 0);
		nickText_hint.setPadding(0, 0, 0, 0);

		accountText_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		accountText_hint.setTextColor(Color.argb(255, 255, 255, 255));
		setwordText_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		setwordText_hint.setTextColor(Color.argb(255, 255, 255, 255));
		surewordText_hint
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		surewordText_hint.setTextColor(Color.argb(255, 255, 255, 255));
		nickText_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		nickText_hint.setTextColor(Color.argb(255, 255, 255, 255));

		// The success hints start hidden but already hold the check bitmap, so showing one only
		// needs a visibility change.
		accountEdit_hint.setVisibility(View.INVISIBLE);
		setwordEdit_hint.setVisibility(View.INVISIBLE);
		surewordEdit_hint.setVisibility(View.INVISIBLE);
		nickEdit_hint.setVisibility(View.INVISIBLE);

		accountEdit_hint.setImageBitmap(HintTrueBmp);
		setwordEdit_hint.setImageBitmap(HintTrueBmp);
		surewordEdit_hint.setImageBitmap(HintTrueBmp);
		nickEdit_hint.setImageBitmap(HintTrueBmp);

		FrameLayout_bg.setBackgroundDrawable(Drawable_bg);
		RelativeLayout_top.setBackgroundDrawable(Drawable_top_bg);
		back_button.setImageBitmap(back_Bmp1);
		title_Image.setImageBitmap(title_Bmp);
		account_label_Image.setImageBitmap(account_label_bmp);
		setword_label_Image.setImageBitmap(setword_label_bmp);
		sureword_label_Image.setImageBitmap(sureword_label_bmp);
		nick_label_Image.setImageBitmap(nick_label_bmp);
		sex_label_Image.setImageBitmap(sex_label_bmp);
		UserSheet_button.setImageBitmap(UserSheet_buttonBmp1);
		Register_button.setImageBitmap(Register_buttonBmp1);

		// The error texts start hidden.
		accountText_hint.setVisibility(View.INVISIBLE);
		setwordText_hint.setVisibility(View.INVISIBLE);
		surewordText_hint.setVisibility(View.INVISIBLE);
		nickText_hint.setVisibility(View.INVISIBLE);

		accountText_hint.setText("您填写的帐号格式不正确");
		setwordText_hint.setText("您填写的帐号格式不正确");
		surewordText_hint.setText("您填写的帐号格式不正确");
		nickText_hint.setText("您填写的帐号格式不正确");
		accountEdit.setHint("帐号,4-20位数字,字母或下划线组合");
		nickEdit.setHint("昵称,4-20位数字、字母、汉字或下划线组合");
		surewordEdit.setHint("请再输入一次密码");
		setwordEdit.setHint("密码,8-20位数字,字母或下划线组合");

		accountEdit.setHintTextColor(Color.argb(255, 189, 190, 195));
		nickEdit.setHintTextColor(Color.argb(255, 189, 190, 195));
		surewordEdit.setHintTextColor(Color.argb(255, 189, 190, 195));
		setwordEdit.setHintTextColor(Color.argb(255, 189, 190, 195));

		// By y position the fields run account, nick, password, confirm. So the first three offer
		// Next, and the last offers Done.
		accountEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		nickEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		setwordEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		surewordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// The password variation only applies together with TYPE_CLASS_TEXT, and it masks typed
		// characters in both password fields.
		setwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		surewordEdit.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);

		// 初始化性别标志
		SexMark = sharedPreferences.getInt("RegisterSex", 0);
		// Only 0 and 1 are handled. Any other stored value runs neither branch, so neither sex
		// image gets a bitmap here and the preference is not rewritten. Writing back the value
		// just read uses a synchronous commit, and on a first run it stores the default 0.
		if (SexMark == 0) {
			sharedPreferences.edit().putInt("RegisterSex", 0).commit();
			manImage.setImageBitmap(manTrueBmp);
			WomanImage.setImageBitmap(WomanFalseBmp);
		} else if (SexMark == 1) {
			sharedPreferences.edit().putInt("RegisterSex", 1).commit();
			manImage.setImageBitmap(manFalseBmp);
			WomanImage.setImageBitmap(WomanTrueBmp);
		}
	}

}

package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prirazo.dialog.SetDismiss;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends MActivity implements SetDismiss{

	ImageView SelectAccountImage;

	Bitmap SelectAccountBmp1;

	/**
	 * Popup content listing the saved accounts, with a control on each row to delete the account.
	 */
	public class AccountsRelativeLayout extends RelativeLayout{
		Context myContext;
		Cursor mycursor;
		int mycount;
		ListView myAccountListView;
		Account_Adapter myAccount_Adapter;
		ImageAdaptive myImageAdaptive;
		LayoutInflater myLayoutInflater;
		Drawable DrawableDivider;
		Bitmap cannelBmp;
		Bitmap clearBmp1;
		Bitmap clearBmp2;
		Boolean onTouch_decide = false;

		public AccountsRelativeLayout(Context context) {
			super(context);
			myContext = context;
			myImageAdaptive = StartActivity.this.myImageAdaptive;
			myLayoutInflater = StartActivity.this.myLayoutInflater;
			initBitmap();
			findView();
		}

		private void initBitmap() {
			Bitmap mBitmap = myImageAdaptive.getBitmapFromAssetsFile("wlt_start_clearaccount.png");
			
			cannelBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_start_cannelaccount.png"));
			
			// Both 76x36 frames come from one sheet: normal at x=0, pressed at x=76. The sheet is
			// recycled only after both cuts.
			clearBmp1 = myImageAdaptive.CutBmp_adaptive(mBitmap, 0, 0, 76, 36);
			clearBmp2 = myImageAdaptive.CutBmp_adaptive(mBitmap, 76, 0, 76, 36);
			

			if (mBitmap != null && !mBitmap.isRecycled()){
				mBitmap.recycle();
			}
			
			DrawableDivider = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_start_land_account_divider.png");
			
		}

		private void findView(){
			myAccountListView=(ListView) myLayoutInflater.inflate(R.layout.activity_start_account_list, null);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
			RelativeLayout.LayoutParams mylay = new RelativeLayout.LayoutParams(-1, -2){};
			myAccountListView.setLayoutParams(mylay);
			addView(myAccountListView);

			myAccountListView.setBackgroundResource(R.drawable.filled_box_start);
			// A zero cache hint keeps the box background visible while the list scrolls.
			myAccountListView.setCacheColorHint(0);

		
			myAccountListView.setDivider(DrawableDivider);
			myAccountListView.setDividerHeight(2);

			
			
		}

		protected void onFinishInflate() {
			super.onFinishInflate();
		}
		
		public void setCursorAdapter() {
			
			if (myAccount_Adapter==null) {
				int land_type=StartActivity.this.land_type;
				int md5Account=sharedPreferences.getInt("accountType", 2);
				// CursorAdapter needs a column named _id, hence the alias. Row code relies on the
				// column order: 1 usename, 2 password, 3 remember, 4 autoland.
				String sql_account="select personid as _id,usename,password,remember,autoland from account where type="+md5Account;
				Cursor c=database.rawQuery(sql_account,null);
				myAccount_Adapter=new Account_Adapter(myContext, c, true);
				myAccountListView.setAdapter(myAccount_Adapter);
				
			} else {
				int land_type=StartActivity.this.land_type;
				int md5Account=sharedPreferences.getInt("accountType", 2);
				String sql_account="select personid as _id,usename,password,remember,autoland from account where type="+md5Account;
				Cursor c=database.rawQuery(sql_account,null);
				// getView and the row listeners read mycursor, not the adapter's own cursor, so
				// the field is switched first. changeCursor then closes the previous cursor.
				myAccount_Adapter.setCursor(c);
				myAccount_Adapter.changeCursor(c);
				myAccountListView.setAdapter(myAccount_Adapter);
			}
			
		}

		/**
		 * After this the row bitmaps are gone, and getView reads clearBmp1 and cannelBmp. Call it
		 * only once the list will not draw rows again.
		 */
		public void Recycle() {
			myContext=null;
			myImageAdaptive=null;
			myLayoutInflater=null;
			if (cannelBmp != null && !cannelBmp.isRecycled()) {
				cannelBmp.recycle();
				cannelBmp = null;
			}
			if (clearBmp1 != null && !clearBmp1.isRecycled()) {
				clearBmp1.recycle();
				clearBmp1 = null;
			}

			if (clearBmp2 != null && !clearBmp2.isRecycled()) {
				clearBmp2.recycle();
				clearBmp2 = null;
			}
			
			if (myAccountListView!=null) {
				// Drops the background drawable's reference back to the list. The background is
				// set in findView.
				myAccountListView.getBackground().setCallback(null);
				myAccountListView.destroyDrawingCache();
			}
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_DOWN-->>");
			} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_MOVE-->>");
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_UP-->>");
			} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_CANCEL-->>");
			} else {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--others-->>");
			}
			boolean mark = super.dispatchTouchEvent(ev);
			myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--mark-->>"+mark);
			return mark;
		}
		
		/**
		 * Row adapter over the account query. Each row shows the account name, a cancel icon that
		 * toggles delete mode, and a clear button that deletes the row.
		 */
		public class Account_Adapter extends CursorAdapter{
			public Account_Adapter(Context context, Cursor c, boolean autoRequery) {
				super(context, c, autoRequery);
				// mycursor belongs to the enclosing layout, so the adapter and all row listeners
				// share one cursor reference.
				mycursor=c;
			}

			public void setCursor(Cursor cursor) {
				mycursor=cursor;
			}
			
			public CharSequence convertToString(Cursor cursor) {   
				myLog.i("aaa","----CharSequence--->>>>");  
				// Column 1 is usename. A null cursor gives an empty string.
				return cursor == null ? "" : cursor.getString(1);   
			}   
			
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				View view = myLayoutInflater.inflate(R.layout.activity_start_account_list_item, null);
				return view;
			}
			public void bindView(View view, Context context, Cursor cursor) {
			}
			
			/**
			 * This getView builds rows itself and never calls super, so newView and bindView are
			 * not reached from it.
			 */
			public View getView(int position, View convertView, ViewGroup parent) {
				myLog.v("zz", "--!=null--position--->>>"+position);
				// A reused row keeps the Holder from its tag. Position is updated because the row
				// may now show a different cursor row.
				if (convertView != null) {    
					final Holder holder = (Holder)convertView.getTag();  
					holder.position = position;
					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor.getString(1));
					}
					// checkPosition lists the rows currently in delete mode. A zero-length
					// rotation with fill-after snaps a reused row's cancel icon straight to -90
					// degrees, with no visible animation.
					if (checkPosition.contains(holder.position)) {
						holder.ImageView_clear.clearAnimation();
						holder.ImageView_clear.setVisibility(View.VISIBLE);
						holder.ImageView_clear.invalidate();
						Animation myRotateAnim= new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						myRotateAnim.setFillEnabled(true);
						myRotateAnim.setFillAfter(true);
						myRotateAnim.setFillBefore(true);
						myRotateAnim.setDuration(0);
						holder.ImageView_cannel.startAnimation(myRotateAnim);
					} else {
						holder.ImageView_clear.setVisibility(View.GONE);
						holder.ImageView_cannel.clearAnimation();
						holder.ImageView_cannel.invalidate();
					}
					return convertView;       
				} else {   
					final Holder holder = new Holder(); 
					FrameLayout convertView_ = (FrameLayout) myLayoutInflater.inflate(R.layout.activity_start_account_list_item, null);
					holder.myRelativeLayout=(RelativeLayout) convertView_.findViewById(R.id.myRelativeLayout);
					holder.TextView_account=(TextView) convertView_.findViewById(R.id.TextView_account);
					holder.ImageView_cannel=(ImageView) convertView_.findViewById(R.id.ImageView_cannel);
					holder.ImageView_clear=(ImageView) convertView_.findViewById(R.id.ImageView_clear);
					holder.ImageView_clear.setVisibility(View.GONE);
					holder.position=position;
					// Row height is the clear button plus 16 scaled pixels. For example, a 36 px
					// button and Heightff 1.5 give 36 + 24 = 60.
					int height_temp = clearBmp1.getHeight()+(int)(16.0f*myImageAdaptive.Heightff);
					FrameLayout.LayoutParams layout_temp1=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					layout_temp1.width=LayoutParams.MATCH_PARENT;
					layout_temp1.height=height_temp;
					holder.myRelativeLayout.setLayoutParams(layout_temp1);
					RelativeLayout.LayoutParams layout_temp2 =(android.widget.RelativeLayout.LayoutParams)holder.ImageView_cannel.getLayoutParams();
					layout_temp2.setMargins((int)(3.0f*myImageAdaptive.Widthff), 0, 0, 0);
					holder.ImageView_cannel.setLayoutParams(layout_temp2);
					RelativeLayout.LayoutParams layout_temp3 =(android.widget.RelativeLayout.LayoutParams)holder.ImageView_clear.getLayoutParams();
					layout_temp3.setMargins(0, 0, (int)(5.0f*myImageAdaptive.Widthff), 0);
					holder.ImageView_clear.setLayoutParams(layout_temp3);
					// The left padding clears the cancel icon plus its 3-unit margin. The right
					// padding equals the clear button width, so the text never runs under either
					// icon.
					holder.TextView_account.setPadding(cannelBmp.getWidth()+(int)(3.0f*myImageAdaptive.Widthff), 0, clearBmp1.getWidth(), 0);

					// Pixel units scaled by height, e.g. 20 * 1.5 = 30 px.
					holder.TextView_account.setTextSize(TypedValue.COMPLEX_UNIT_PX,20.0f*myImageAdaptive.Heightff);
					holder.TextView_account.setTextColor(Color.argb(255, 0, 69, 96));
					FrameLayout.LayoutParams layout_temp4 =(android.widget.FrameLayout.LayoutParams)holder.TextView_account.getLayoutParams();
					layout_temp4.height=height_temp;
					holder.TextView_account.setLayoutParams(layout_temp4);

					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor.getString(1));
					}
					holder.ImageView_cannel.setImageBitmap(cannelBmp);
					holder.ImageView_clear.setImageBitmap(clearBmp1);
					if (checkPosition.contains(holder.position)) {
						holder.ImageView_clear.clearAnimation();
						holder.ImageView_clear.setVisibility(View.VISIBLE);
						holder.ImageView_clear.invalidate();
						Animation myRotateAnim= new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						myRotateAnim.setFillEnabled(true);
						myRotateAnim.setFillAfter(true);
						myRotateAnim.setFillBefore(true);
						myRotateAnim.setDuration(0);
						holder.ImageView_cannel.startAnimation(myRotateAnim);
					} else {
						holder.ImageView_clear.setVisibility(View.INVISIBLE);
						holder.ImageView_cannel.clearAnimation();
						holder.ImageView_cannel.invalidate();
					}
					// Pressing and releasing the clear button deletes the account of this row
					holder.ImageView_clear.setOnTouchListener(new OnTouchListener() {
						public boolean onTouch(View v, MotionEvent event) {
							float xx = event.getX();
							float yy = event.getY();
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								onTouch_decide=true;
								holder.ImageView_clear.setImageBitmap(clearBmp2);
							}
							if (event.getAction() == MotionEvent.ACTION_UP) {
								if (onTouch_decide) {
									if (mycursor.moveToPosition(holder.position)) {
										String account_=mycursor.getString(1);
										// If the deleted account is shown in a login field or
										// stored as the last login, those fields and stored values
										// are emptied as well.
										if(account_.equals(AccountEditText_Account.getText().toString())){
											AccountEditText_Account.setText("");
											PassWordEditText.setText("");
											sharedPreferences.edit().putString("AccountAll","").commit();
											sharedPreferences.edit().putString("Password","").commit();
										}
										if(account_.equals(AccountEditText_moble.getText().toString())){
											AccountEditText_moble.setText("");
											PassWordEditText.setText("");
											sharedPreferences.edit().putString("AccountAll","").commit();
											sharedPreferences.edit().putString("Password","").commit();
										}
										if(account_.equals(sharedPreferences.getString("AccountAll_Land",""))){

											sharedPreferences.edit().putString("AccountAll_Land","").commit();
											sharedPreferences.edit().putString("Password_Land","").commit();
											sharedPreferences.edit().putInt("RememberPassword_Land",0).commit();
											sharedPreferences.edit().putInt("automaticLand_Land",3).commit();
										}
										myLog.i("zz", "--StartActivity--mm-->>"+account_);
										// Column 0 is personid, aliased as _id. It must be read
										// before mycursor is replaced by the requery below.
										database.delete("account", "personid=?", new String[]{mycursor.getString(0)});
										{
											// After the delete the list is requeried and the
											// adapter moves to the new cursor. Positions shift, so
											// marks are per position rather than per account.
											String sql_account="select personid as _id,usename,password,remember,autoland from account where type="+land_type;
											Cursor c=database.rawQuery(sql_account,null);
											mycursor=c;
										}
										mycount=mycursor.getCount();
										myAccount_Adapter.changeCursor(mycursor);
										myAccount_Adapter.notifyDataSetChanged();
										
										holder.ImageView_clear.setVisibility(View.GONE);
										holder.ImageView_clear.clearAnimation();
										holder.ImageView_cannel.invalidate();
										// Removes by value: Integer.valueOf makes this
										// List.remove(Object). Passing a bare int would call
										// remove(int) and drop whatever entry sits at that index.
										checkPosition.remove(Integer.valueOf(position));
									}
									holder.ImageView_clear.setImageBitmap(clearBmp1);
								}
							}
							if (event.getAction() == MotionEvent.ACTION_MOVE) {
								if ((xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {

								} else {
									onTouch_decide=false;
									holder.ImageView_clear.setImageBitmap(clearBmp1);
									return false;
								}
							}
							if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								onTouch_decide=false;
								holder.ImageView_clear.setImageBitmap(clearBmp1);
								myLog.i("zz", "--AccountsRelativeLayout--ImageView_clear--ACTION_CANCEL->>");
							}
							return true;
						}
					});

					// Selecting a row fills the login fields with the stored account
					holder.TextView_account.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							if (mycursor.moveToPosition(holder.position)) {
								// The type is read again from preferences on each click. Type 1
								// fills nothing, type 2 fills the account field and the
								// checkboxes, and type 3 fills the mobile field.
								land_type=sharedPreferences.getInt("accountType", 2);
								if (land_type==1) {

								} else if (land_type==2) {

									AccountEditText_Account.setText(mycursor.getString(1));
									PassWordEditText.setText(mycursor.getString(2));
									// Auto-login implies a remembered password. When autoland is
									// 1, RememberPassword is forced to 1. When remember is off,
									// automaticLand is cleared too.
									if (mycursor.getInt(3)==1) {

										sharedPreferences.edit().putInt("RememberPassword", 1).commit();
										RememberImage.setImageBitmap(RememberBmp2);
									} else {

										sharedPreferences.edit().putInt("RememberPassword", 0).commit();
										RememberImage.setImageBitmap(RememberBmp1);
										sharedPreferences.edit().putInt("automaticLand", 0).commit();
										AutoLandImage.setImageBitmap(AutoLandBmp1);
									}
									if (mycursor.getInt(4)==1) {
										sharedPreferences.edit().putInt("automaticLand", 1).commit();
										AutoLandImage.setImageBitmap(AutoLandBmp2);

										sharedPreferences.edit().putInt("RememberPassword", 1).commit();
										RememberImage.setImageBitmap(RememberBmp2);
									} else {
										sharedPreferences.edit().putInt("automaticLand", 0).commit();

										AutoLandImage.setImageBitmap(AutoLandBmp1);
									}

								} else if (land_type==3) {
									AccountEditText_moble.setText(mycursor.getString(1));
									PassWordEditText.setText(mycursor.getString(2));

								}
								// A selection closes the popup and forgets every row mark.
								SelectAccountImage.setImageBitmap(SelectAccountBmp1);
								SelectAccountMark=false;
								PopAccounts.dismiss();
								checkPosition.clear();
							}
						}
					});
					// Toggles the mark of this row and shows or hides its clear button
					holder.ImageView_cannel.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							if (checkPosition.contains(holder.position)) {
								// Boxed for the same reason as in the delete path, so the entry
								// equal to this position is removed, not the entry at that index.
								checkPosition.remove(Integer.valueOf(holder.position));

								myLog.i("zz", "--StartActivity--ImageView_cannel--OnClickListener--去除标记--position->>"+holder.position);



								// Slides the clear button 200 px to the right over 400 ms. Fill is
								// off so it is not left offset, and it is hidden at once.
								Animation myTranslateAnim= new TranslateAnimation(0, 200, 0, 0);
								myTranslateAnim.setFillEnabled(false);
								myTranslateAnim.setFillAfter(false);
								myTranslateAnim.setFillBefore(false);
								myTranslateAnim.setDuration(400);
								holder.ImageView_clear.startAnimation(myTranslateAnim);
								holder.ImageView_clear.setVisibility(View.GONE);



								// Turns the cancel icon back from -90 to 0. Fill-after keeps the
								// final angle.
								Animation myRotateAnim= new RotateAnimation(-90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
								myRotateAnim.setFillEnabled(true);
								myRotateAnim.setFillAfter(true);
								myRotateAnim.setFillBefore(true);
								myRotateAnim.setDuration(400);
								holder.ImageView_cannel.startAnimation(myRotateAnim);


							} else {
								checkPosition.add(holder.position);

								myLog.i("zz", "--StartActivity--ImageView_cannel--OnClickListener--进行标记--position->>"+holder.position);

								// Slides the clear button in from 200 px to its place. Fill-before
								// applies the start offset from the first frame.
								Animation myTranslateAnim= new TranslateAnimation(200, 0, 0, 0);
								myTranslateAnim.setFillEnabled(false);
								myTranslateAnim.setFillAfter(false);
								myTranslateAnim.setFillBefore(true);
								myTranslateAnim.setDuration(400);
								holder.ImageView_clear.startAnimation(myTranslateAnim);
								holder.ImageView_clear.setVisibility(View.VISIBLE);

								Animation myRotateAnim= new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
								myRotateAnim.setFillEnabled(true);
								myRotateAnim.setFillAfter(true);
								myRotateAnim.setFillBefore(true);
								myRotateAnim.setDuration(400);
								holder.ImageView_cannel.startAnimation(myRotateAnim);




							}
						}
					});
					convertView_.setTag(holder);       
					return convertView_;
				}
			}

		}
		
		/**
		 * Views of one row plus the cursor position it currently shows.
		 */
		class Holder {
			public RelativeLayout myRelativeLayout;
			public ImageView ImageView_cannel;
			public ImageView ImageView_clear;
			public TextView TextView_account;
			public int position;
		}    

	}
	public LayoutInflater myLayoutInflater;
	PopupWindow PopAccounts;
	public ImageAdaptive myImageAdaptive;
	static Boolean SelectAccountMark=false;
	/**
	 * Static, so marks outlive this activity instance. They are cleared when an account is
	 * selected.
	 */
	public static List<Integer> checkPosition= new ArrayList<Integer>();
	EditText AccountEditText_Account;
	EditText PassWordEditText;
	EditText AccountEditText_moble;
	ImageView RememberImage;
	ImageView AutoLandImage;
	Bitmap RememberBmp1;
	Bitmap RememberBmp2;
	Bitmap AutoLandBmp1;
	Bitmap AutoLandBmp2;
	int land_type;
	public SharedPreferences sharedPreferences;
	SQLiteDatabase database;

	Boolean onTouch_decide = false;

	
}

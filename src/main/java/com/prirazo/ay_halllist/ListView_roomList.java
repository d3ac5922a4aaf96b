/*
 * Shows one category of game rooms as a scaled, touch-driven list, and starts entering a room when
 * a row or its right-hand icon is tapped. The three-argument constructor binds the list to one of
 * the activity's static room lists and to the parent frame's images. initSelf then configures the
 * view, and initData builds the adapter. The adapter's getView inflates each row once, caches its
 * child views in a Holder tag, and attaches touch listeners that share the start_decide flag. A
 * completed tap calls deal_LandRoom_tableList or deal_LandRoom_right, which hand the room to the
 * activity.
 */
package com.prirazo.ay_halllist;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.GameRoom;
import com.prirazo.others.UserInformation;

import java.util.ArrayList;

public class ListView_roomList extends ListView {
	Context context;
	GameHallActivity myGameHallActivity;
	ImageAdaptive myImageAdaptive;
	int autoLand_Num;
	LayoutInflater myLayoutInflater;
	Drawable RoomList_bg;
	Drawable RoomList_bg_2;

	Drawable starText1;
	Drawable starText2;
	Drawable starText3;
	Drawable starText4;

	/**
	 * Shared by the touch listeners of every row. It is set on ACTION_DOWN and cleared when a drag
	 * leaves the touched view or the gesture is cancelled. ACTION_UP checks it, so only a press
	 * released inside the same view enters a room.
	 */
	Boolean start_decide = true;

	Bitmap itemFront;
	Bitmap itemRight1;
	Bitmap itemRight2;

	int RoomType = -1;// 1新手场 2 高手场 3 酷豆场

	public ListView_roomList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelf(context);
	}

	public ListView_roomList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf(context);
	}

	Hall_Frame myParentView;

	/**
	 * myParentView and RoomType are set before initSelf because initData reads both. The chosen
	 * list is the activity's static list object itself, so the adapter sees whatever it currently
	 * holds. Any other RoomType keeps the empty list from the field initializer, which gives zero
	 * rows.
	 */
	public ListView_roomList(Hall_Frame parentView, Context context, int RoomType) {
		super(context);
		this.RoomType = RoomType;
		myParentView = parentView;

		if (RoomType == 1) {
			mGameRoomList = GameHallActivity.mGameRoomXinShouList;
		} else if (RoomType == 2) {
			mGameRoomList = GameHallActivity.mGameRoomGaoShouList;
		} else if (RoomType == 3) {
			mGameRoomList = GameHallActivity.mGameRoomKuDouList;
		}

		initSelf(context);
	}

	/**
	 * The context must be a GameHallActivity, since this cast supplies the image scaler used
	 * later. Horizontal padding is 25 times ImageAdaptive.Widthff on each side. The transparent
	 * cache hint, null divider and empty selector leave all row visuals to the row backgrounds.
	 */
	public void initSelf(Context context) {
		setCacheColorHint(Color.argb(0, 0, 0, 0));
		setFadingEdgeLength(0);
		setScrollingCacheEnabled(false);
		setPadding((int) (25 * ImageAdaptive.Widthff), 0, (int) (25 * ImageAdaptive.Widthff), 0);
		setDivider(null);
		setSelector(R.drawable.view_bg_null);

		this.context = context;
		myGameHallActivity = (GameHallActivity) context;
		myImageAdaptive = myGameHallActivity.myImageAdaptive;
		myLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		initData();
	}

	/**
	 * Copies references to the parent's drawables and bitmaps rather than the images, so these are
	 * the same objects Hall_Frame holds. itemFront takes the icon for this room type and falls
	 * back to the first type's icon for unknown types. The adapter is created last because getView
	 * draws rows with these images.
	 */
	public void initData() {

		itemRight1 = myParentView.RoomRight_bmp1;
		itemRight2 = myParentView.RoomRight_bmp2;

		RoomList_bg = myParentView.RoomList_bg;
		RoomList_bg_2 = myParentView.RoomList_bg_2;

		starText1 = myParentView.starText1;
		starText2 = myParentView.starText2;
		starText3 = myParentView.starText3;
		starText4 = myParentView.starText4;

		if (RoomType == 1) {
			itemFront = myParentView.RoomType_xinshou;
		} else if (RoomType == 2) {
			itemFront = myParentView.RoomType_gaoshou;
		} else if (RoomType == 3) {
			itemFront = myParentView.RoomType_kudou;
		} else {
			itemFront = myParentView.RoomType_xinshou;
		}

		setBackgroundColor(Color.alpha(0));
		setBackgroundDrawable(null);

		ListAdapter myListAdapter = new ListAdapter(context);

		setAdapter(myListAdapter);
		setOnItemClickListener(null);

		setOnItemSelectedListener(null);

		setOnTouchListener(null);

	}

	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	/**
	 * Enters the room at position_ modulo the list size, so any non-negative index lands in range;
	 * for example, 7 with 5 rooms gives room 2. An empty list makes the modulo throw
	 * ArithmeticException. It sets the activity's static Loading_Mark to 2 and BehaviorFlags to
	 * true before the call, and passes true both through DataTobyte.getBehaviorFlags and as the
	 * last argument.
	 */
	public void deal_LandRoom_tableList(int position_) {

		int num = position_ % mGameRoomList.size();

		GameRoom myGameRoom = mGameRoomList.get(num);

		GameHallActivity.Loading_Mark = 2;
		GameHallActivity.BehaviorFlags = true;

		myGameHallActivity.LandGameRoom_first(mGameRoomList.get(num), DataTobyte.getBehaviorFlags(true), true);

	}

	/**
	 * Follows the same path as deal_LandRoom_tableList, but for the right-hand icon: BehaviorFlags
	 * and both flag arguments are false.
	 */
	public void deal_LandRoom_right(int position_) {
		int num = position_ % mGameRoomList.size();

		GameRoom myGameRoom = mGameRoomList.get(num);

		GameHallActivity.Loading_Mark = 2;
		GameHallActivity.BehaviorFlags = false;

		myGameHallActivity.LandGameRoom_first(mGameRoomList.get(num), DataTobyte.getBehaviorFlags(false), false);

	}

	/**
	 * Recycles the bitmaps behind itemFront, RoomList_bg and the four star drawables. These are
	 * the same objects myParentView holds, so they become unusable there too; run this only when
	 * no row or parent view will draw them again. The drawables must be BitmapDrawable instances
	 * or the casts fail. Callbacks are cleared first so the drawables stop referring back to their
	 * views.
	 */
	public void recycle() {
		context = null;
		myGameHallActivity = null;
		myImageAdaptive = null;

		myLayoutInflater = null;

		if (itemFront != null && !itemFront.isRecycled()) {
			itemFront.recycle();
			itemFront = null;
		}

		if (RoomList_bg != null) {
			RoomList_bg.setCallback(null);
			((BitmapDrawable) RoomList_bg).getBitmap().recycle();
			RoomList_bg = null;
		}

		if (starText1 != null) {
			starText1.setCallback(null);
			((BitmapDrawable) starText1).getBitmap().recycle();
			starText1 = null;
		}
		if (starText2 != null) {
			starText2.setCallback(null);
			((BitmapDrawable) starText2).getBitmap().recycle();
			starText2 = null;
		}
		if (starText3 != null) {
			starText3.setCallback(null);
			((BitmapDrawable) starText3).getBitmap().recycle();
			starText3 = null;
		}
		if (starText4 != null) {
			starText4.setCallback(null);
			((BitmapDrawable) starText4).getBitmap().recycle();
			starText4 = null;
		}

		System.gc();
		TorvaLix.Image.myLog.e("Recycle", "--ListView_roomList--GameHallRelativeLayout--MListView_roomList--recycleSelf-->>");

	}

	public void computeScroll() {
		super.computeScroll();
	}

	public void scrollTo(int x, int y) {

		super.scrollTo(x, y);

	}

	public void scrollBy(int x, int y) {

		super.scrollBy(x, y);

	}

	/**
	 * A drag that moves above or below the list's own bounds is consumed without reaching
	 * ListView, so it does not scroll the list. Every other event is handled normally.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		float xx = event.getX();
		float yy = event.getY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (yy < 0 || yy > this.getHeight()) {
				return true;
			} else {
				Boolean Mark = super.onTouchEvent(event);
				return Mark;
			}
		} else {
			Boolean Mark = super.onTouchEvent(event);
			return Mark;
		}
	}

	/**
	 * Intercepts moves whose y lies outside the list's height, which takes them away from the
	 * rows' listeners. Inside the bounds, ListView decides as usual.
	 */
	public boolean onInterceptTouchEvent(MotionEvent event) {
		float xx = event.getX();
		float yy = event.getY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (yy < 0 || yy > this.getHeight()) {
				return true;
			} else {
				Boolean Mark = super.onInterceptTouchEvent(event);
				return Mark;
			}
		} else {
			Boolean Mark = super.onInterceptTouchEvent(event);
			return Mark;
		}
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		float xx = event.getX();
		float yy = event.getY();

		Boolean Mark = super.dispatchTouchEvent(event);
		return Mark;
	}

	private class ListAdapter extends BaseAdapter {

		public ListAdapter(Context context) {
			super();
		}

		@Override
		public int getCount() {

			return mGameRoomList.size();
		}

		public Object getItem(int position) {
			return mGameRoomList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled row keeps its Holder tag and its front icon, which is the same itemFront for
		 * every row, so only the text, star and listeners are refreshed. The listeners are
		 * replaced because each one captures the position it was built for.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (convertView != null) {
				final Holder holder = (Holder) convertView.getTag();
				String RoomNameStr = mGameRoomList.get(position).szServerName + "    " + mGameRoomList.get(position).szServerType;
				holder.RoomName.setText(RoomNameStr);

				// Occupancy becomes a whole percent clamped to 0..100; for example, 37 online of
				// 50 gives 0.74, rounded to 74. A zero dwMaxUserCount gives Infinity, which clamps
				// to 100, or NaN when nobody is online, which rounds to 0.
				float percent = (float) mGameRoomList.get(position).dwOnLineCount / mGameRoomList.get(position).dwMaxUserCount;

				int per = Math.round(percent * 100);
				if (per > 100)
					per = 100;
				else if (per < 0)
					per = 0;

				myLog.i("bbb", "--ListView_roomList--mGameRoomList.get(position).MaxUserCount-->>" + mGameRoomList.get(position).dwMaxUserCount);
				myLog.i("bbb", "--ListView_roomList--mGameRoomList.get(position).OnLineCount-->>" + mGameRoomList.get(position).dwOnLineCount);
				myLog.i("bbb", "--ListView_roomList--per-->>" + per);
				myLog.i("bbb", "--ListView_roomList--position-->>" + position);

				// Picks one of four star backgrounds by comparing the percent with the
				// UserInformation thresholds from highest to lowest. Anything not caught by an
				// earlier band gets starText4.
				if (per >= UserInformation.one_num) {
					holder.star.setBackgroundDrawable(starText1);
				} else if (per >= UserInformation.two_num && per < UserInformation.one_num) {
					holder.star.setBackgroundDrawable(starText2);
				} else if (per >= UserInformation.three_num && per < UserInformation.two_num) {
					holder.star.setBackgroundDrawable(starText3);
				} else {
					holder.star.setBackgroundDrawable(starText4);
				}

				holder.myRelativeLayout_bg.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						float xx = event.getX();
						float yy = event.getY();
						
						if (event.getAction() == MotionEvent.ACTION_DOWN) {

							// A press right of 675 scaled units is refused so that the right-hand
							// strip, where the Right icon starts at 684, does not trigger the row.
							// Returning false leaves the press unconsumed by this listener.
							if(xx > 675 * ImageAdaptive.Widthff){
								
								return false;
							}else{
								start_decide = true;
								holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg_2);
							}
							

						} else if (event.getAction() == MotionEvent.ACTION_UP) {

							if (start_decide) {
								int num = position % mGameRoomList.size();

								myLog.i("zz", "--ListView_roomList--OnTouchListener--num->>" + num);

								deal_LandRoom_tableList(num);

							}

							holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg);
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							// Leaving the row's bounds mid-drag drops the pending tap and restores
							// the normal background, so a release elsewhere enters nothing.
							if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

							} else {
								start_decide = false;
								holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg);
								return false;
							}

						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

							// A cancel, such as the list taking the gesture over for a scroll,
							// also drops the pending tap.
							start_decide = false;
							holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg);
						}
						return true;
					}
				});

				// The right icon shows itemRight2 while pressed and itemRight1 otherwise. A
				// release inside it enters the room through deal_LandRoom_right.
				holder.Right.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {

							start_decide = true;
							holder.Right.setImageBitmap(itemRight2);

						} else if (event.getAction() == MotionEvent.ACTION_UP) {

							if (start_decide) {
								int num = position % mGameRoomList.size();

								myLog.i("zz", "--ListView_roomList--OnTouchListener--num->>" + num);

								deal_LandRoom_right(num);

							}

							holder.Right.setImageBitmap(itemRight1);
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

							if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

							} else {
								start_decide = false;
								holder.Right.setImageBitmap(itemRight1);
								return false;
							}

						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

							start_decide = false;
							holder.Right.setImageBitmap(itemRight1);
						}

						return true;
					}
				});

			} else {
				final Holder holder = new Holder();
				// Inflated with no parent, so the row's size comes from the
				// AbsListView.LayoutParams set below rather than from the layout file's root.
				FrameLayout myFrameLayout = (FrameLayout) myLayoutInflater.inflate(R.layout.activity_hall_roomlist_item, null);

				holder.myRelativeLayout_bg = (RelativeLayout) myFrameLayout.findViewById(R.id.RelativeLayoutBg);
				holder.front = (ImageView) myFrameLayout.findViewById(R.id.leftFront);
				holder.RoomName = (TextView) myFrameLayout.findViewById(R.id.RoomName);
				holder.star = (TextView) myFrameLayout.findViewById(R.id.PeoplePer);
				holder.Right = (ImageView) myFrameLayout.findViewById(R.id.RightFront);

				// Each row is 745 by 72 scaled units: the 60-unit background plus 6-unit margins
				// above and below it (6 + 60 + 6 = 72).
				AbsListView.LayoutParams params_FrameLayout = new AbsListView.LayoutParams((int) (745 * ImageAdaptive.Widthff), (int) (72 * ImageAdaptive.Heightff));

				myFrameLayout.setLayoutParams(params_FrameLayout);
				myFrameLayout.setOnClickListener(null);
				myFrameLayout.setOnTouchListener(null);
				myFrameLayout.setBackgroundDrawable(null);

				holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg);

				FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) holder.myRelativeLayout_bg.getLayoutParams();
				params1.width = (int) (745 * ImageAdaptive.Widthff);
				params1.height = (int) (60 * ImageAdaptive.Heightff);
				params1.setMargins(0, (int) (6 * ImageAdaptive.Heightff), 0, (int) (6 * ImageAdaptive.Heightff));// 上下间距
				
				holder.myRelativeLayout_bg.setLayoutParams(params1);

				// The 80-unit left padding keeps the name and star text clear of the front icon,
				// which starts at 11 units and is 47 wide, so it ends at 58.
				holder.myRelativeLayout_bg.setPadding((int) (80 * ImageAdaptive.Widthff), 0, 0, 0);

				holder.myRelativeLayout_bg.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {

							if (xx > 675 * ImageAdaptive.Widthff) {
								return false;
							} else {
								start_decide = true;
								holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg_2);
							}

						} else if (event.getAction() == MotionEvent.ACTION_UP) {

							if (start_decide) {
								int num = position % mGameRoomList.size();

								myLog.i("zz", "--ListView_roomList--OnTouchListener--num->>" + num);

								deal_LandRoom_tableList(num);
							}
							holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg);
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

							} else {
								start_decide = false;
								holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg);
								return true;
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

							start_decide = false;
							holder.myRelativeLayout_bg.setBackgroundDrawable(RoomList_bg);
						}

						return true;
					}
				});
				

				// Places the icon absolutely in the FrameLayout, 684 units from the left and 6
				// from the top. This lines its 60-unit height up with the background strip.
				FrameLayout.LayoutParams params_Right = new FrameLayout.LayoutParams((int) (60 * ImageAdaptive.Widthff),
						(int) (60 * ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
				params_Right.leftMargin = (int) (684 * ImageAdaptive.Widthff);
				params_Right.topMargin = (int) (6 * ImageAdaptive.Heightff);

				holder.Right.setLayoutParams(params_Right);
				holder.Right.setImageBitmap(itemRight1);

				holder.Right.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {

							start_decide = true;
							holder.Right.setImageBitmap(itemRight2);

						} else if (event.getAction() == MotionEvent.ACTION_UP) {

							if (start_decide) {
								int num = position % mGameRoomList.size();

								myLog.i("zz", "--ListView_roomList--OnTouchListener--num->>" + num);

								deal_LandRoom_right(num);

							}

							holder.Right.setImageBitmap(itemRight1);
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

							if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

							} else {
								start_decide = false;
								holder.Right.setImageBitmap(itemRight1);
								return false;
							}

						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

							start_decide = false;
							holder.Right.setImageBitmap(itemRight1);
						}

						return true;
					}
				});

				FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) holder.front.getLayoutParams();
				params2.width = (int) (47 * ImageAdaptive.Widthff);
				params2.height = (int) (46 * ImageAdaptive.Heightff);
				params2.setMargins((int) (11 * ImageAdaptive.Widthff), (int) (12 * ImageAdaptive.Heightff), 0, 0);
				holder.front.setLayoutParams(params2);

				RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) holder.star.getLayoutParams();
				params4.width = (int) (50 * ImageAdaptive.Widthff);
				params4.height = (int) (17 * ImageAdaptive.Heightff);

				params4.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (2 * ImageAdaptive.Heightff),
						(int) (12 * ImageAdaptive.Widthff), (int) (10 * ImageAdaptive.Heightff));// 上下间距
				holder.star.setLayoutParams(params4);

				holder.RoomName.setTextColor(Color.argb(255, 0, 91, 112));
				// The size is in raw pixels scaled by Heightff, so the text follows the row height
				// rather than the system font scale.
				holder.RoomName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (18 * ImageAdaptive.Heightff));

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.RoomName.getLayoutParams();
				params.width = LayoutParams.WRAP_CONTENT;
				params.height = LayoutParams.WRAP_CONTENT;
				params.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (2 * ImageAdaptive.Heightff), (int) (0 * ImageAdaptive.Widthff), 0);
				holder.RoomName.setLayoutParams(params);

				String RoomNameStr = mGameRoomList.get(position).szServerName + "    " + mGameRoomList.get(position).szServerType;

				// The Holder is stored as the row's tag so the recycled-row branch can read it
				// back.
				myFrameLayout.setTag(holder);

				holder.front.setImageBitmap(itemFront);
				holder.RoomName.setText(RoomNameStr);

				float percent = (float) mGameRoomList.get(position).dwOnLineCount / mGameRoomList.get(position).dwMaxUserCount;

				int per = Math.round(percent * 100);
				if (per > 100)
					per = 100;
				else if (per < 0)
					per = 0;

				myLog.i("bbb", "--ListView_roomList--mGameRoomList.get(position).MaxUserCount-->>" + mGameRoomList.get(position).dwMaxUserCount);
				myLog.i("bbb", "--ListView_roomList--mGameRoomList.get(position).OnLineCount-->>" + mGameRoomList.get(position).dwOnLineCount);
				myLog.i("bbb", "--ListView_roomList--per-->>" + per);
				myLog.i("bbb", "--ListView_roomList--position-->>" + position);

				if (per >= UserInformation.one_num) {
					holder.star.setBackgroundDrawable(starText1);
				} else if (per >= UserInformation.two_num && per < UserInformation.one_num) {
					holder.star.setBackgroundDrawable(starText2);
				} else if (per >= UserInformation.three_num && per < UserInformation.two_num) {
					holder.star.setBackgroundDrawable(starText3);
				} else {
					holder.star.setBackgroundDrawable(starText4);
				}
				convertView = myFrameLayout;

			}
			return convertView;

		}

	}

	class Holder {
		
		public RelativeLayout myRelativeLayout_bg;
		public ImageView front;
		public TextView RoomName;
		public TextView star;
		public ImageView Right;
		
	}

	/**
	 * The constructor replaces this with one of the activity's static lists. The adapter, the
	 * touch handlers and the modulo in the deal methods all read it.
	 */
	public ArrayList<GameRoom> mGameRoomList = new ArrayList<GameRoom>();

}

package com.prirazo.az_shore;

import java.util.List;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page per view of the list, for ScrollLayout_Shore when there is nothing to list (a single
 * hint text).
 */
public class PagerAdapterShore_null extends PagerAdapter {

	List<? extends View> myList;

	public PagerAdapterShore_null(List<? extends View> myList_) {
		myList = myList_;
	}

	@Override
	public int getCount() {
		return myList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View mView = myList.get(position);
		container.addView(mView);
		return mView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}

package com.prirazo.az_shore;

import java.util.List;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page per grid of the list, for ScrollLayout_Shore. notifyDataSetChanged also refreshes the
 * grids, so images that arrive later are shown.
 */
public class PagerAdapterShore extends PagerAdapter {

	List<M_GridView> myList;

	public PagerAdapterShore(List<M_GridView> myList_) {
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
		M_GridView mView = myList.get(position);
		container.addView(mView);
		return mView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void notifyDataSetChanged() {
		for (int i = 0; i < myList.size(); i++) {
			myList.get(i).refreshData();
		}
		super.notifyDataSetChanged();
	}

}

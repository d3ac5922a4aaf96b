package com.prirazo.az_shore;

import java.util.List;

/**
 * One page per grid of the list, for ScrollLayout_Shore. notifyDataSetChanged also refreshes the
 * grids, so images that arrive later are shown.
 */
public class PagerAdapterShore extends PagerAdapterShore_null {

	List<M_GridView> myGridList;

	public PagerAdapterShore(List<M_GridView> myList_) {
		super(myList_);
		myGridList = myList_;
	}

	@Override
	public void notifyDataSetChanged() {
		for (int i = 0; i < myGridList.size(); i++) {
			myGridList.get(i).refreshData();
		}
		super.notifyDataSetChanged();
	}

}

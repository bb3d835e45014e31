/*
 * RecyclerView adapter over a list held by reference. The item count and each bound item come
 * straight from that list, and binding hands the item and its position to the holder's build
 * method.
 */
package com.simga.library.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

	protected List<T> mData;

	public MutiRecyclerAdapter(List<T> data) {
		// The list is kept, not copied, so later changes by the caller appear once they notify
		// this adapter.
		mData = data;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		holder.build(mData.get(position), position);
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}
}

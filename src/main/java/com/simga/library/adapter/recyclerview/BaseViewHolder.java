/*
 * Base row holder that binds its ButterKnife-annotated views as it is created and lets each
 * subclass fill those views from one item through build.
 */
package com.simga.library.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

	protected Context mContext;

	public BaseViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public abstract void build(T data, int position);
}

/*
 * Shows one of four server lists (visits, tutorials, masters or videos) in a two-column grid, and
 * lets the user praise or unpraise an item by tapping it. Each tab asks the presenter for page 1
 * with 20 items. Whichever show method answers replaces the contents of mList, which the adapter
 * was given, and then redraws. A tap sends the flipped praise value, and the local flag flips only
 * when showParise reports the server's reply.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.support.v7.widget.*;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.newmidou.R;
import com.example.newmidou.bean.*;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.user.adapter.NewsStaAdapter;
import com.example.newmidou.ui.user.presenter.VisitListPresenter;
import com.example.newmidou.ui.user.view.VisitListView;
import com.simga.library.activity.MBaseActivity;
import com.simga.library.adapter.recyclerview.BaseViewHolder;

import java.util.*;

public class VisitListActivity extends MBaseActivity implements VisitListView, NewsStaAdapter.PraiseListener {

	private final VisitListPresenter mPresenter = new VisitListPresenter();
	/**
	 * Given to the adapter at construction; every change goes through this list followed by a
	 * notify call.
	 */
	private final List<AdmissionsList.DataDTO> mList = new ArrayList<>();
	private NewsStaAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visit_list);
		// Defaults to 1 when the intent has no extra, as with a launcher start; only the visit
		// list is filtered by it.
		int type = getIntent().getIntExtra("type", 1);
		// Subclassed inline so every created row gets a click handler that calls onclick.
		mAdapter = new NewsStaAdapter(this, mList) {
			@Override
			public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
				// The position is read when the click happens, not when the row was bound, so it
				// stays right after earlier rows are removed.
				holder.itemView.setOnClickListener(v -> onclick(holder.getLayoutPosition()));
				return holder;
			}
		};
		mAdapter.setPraiseListener(this);
		RecyclerView recyclerView = findViewById(R.id.recycler);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		recyclerView.setAdapter(mAdapter);
		// Every tab fetches only page 1 with 20 items; no later page is ever requested.
		findViewById(R.id.visits).setOnClickListener(v -> mPresenter.getVisitList(type, 1, 20));
		findViewById(R.id.tutorials).setOnClickListener(v -> mPresenter.getTutorialsRecord(1, 20));
		findViewById(R.id.masters).setOnClickListener(v -> mPresenter.getMasterRecord(1, 20));
		findViewById(R.id.videos).setOnClickListener(v -> mPresenter.getVideoRecord(1, 20));
		// Attached before the first load so its result reaches this screen.
		mPresenter.attachView(this);
		mPresenter.getVisitList(type, 1, 20);
	}

	@Override
	protected void onDestroy() {
		mPresenter.detachView();
		super.onDestroy();
	}

	/**
	 * All four replies share the AdmissionsList shape, so one routine shows them. getData must not
	 * be null, because ArrayList.addAll throws on null.
	 */
	private void show(AdmissionsList list) {
		mList.clear();
		mList.addAll(list.getData());
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void showVisitList(VisitList data) {
		show(data);
	}

	@Override
	public void showTutorialsRecord(TutoriaRecord data) {
		show(data);
	}

	@Override
	public void showMasterRecord(SkillBean data) {
		show(data);
	}

	@Override
	public void showVideoRecord(VedioList data) {
		show(data);
	}

	@Override
	public void showParise(Basemodel data, int position) {
		// Shows the server's message and then flips the local flag; for example, praise 0 becomes
		// 1.
		Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
		AdmissionsList.DataDTO item = mList.get(position);
		// position is the one captured when the request was sent, so the list must not have been
		// replaced or shortened in between.
		item.setPraise(1 - item.getPraise());
	}

	@Override
	public void onclick(int position) {
		AdmissionsList.DataDTO item = mList.get(position);
		// Sends the opposite of the current flag: an item at 0 sends 1 to praise, and an item at 1
		// sends 0 to take the praise back.
		mPresenter.setPraise(position, item.getId(), item.getType(), 1 - item.getPraise());
	}

	@Override
	public void onDelete(int position) {
		// Removes the item locally only; redrawing every row shifts the later items up by one.
		mList.remove(position);
		mAdapter.notifyDataSetChanged();
	}
}

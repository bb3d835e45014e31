/*
 * Recycler adapter that shows each AdmissionsList.DataDTO as a card with a title and a cover
 * image. The delete button appears only on items whose userId matches the id stored in Hawk under
 * "userId". A tap on delete goes to PraiseListener.onDelete with the holder's current layout
 * position. The field is read at click time, so setPraiseListener also works after holders already
 * exist. The like row and video badge are always hidden, and the image switches square mode by
 * position parity.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.widget.RoundCornerImageView;
import com.orhanobut.hawk.Hawk;
import com.simga.library.activity.MBaseActivity;
import com.simga.library.adapter.recyclerview.BaseViewHolder;
import com.simga.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.simga.library.utils.CheckUtil;
import com.simga.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsStaAdapter extends MutiRecyclerAdapter<AdmissionsList.DataDTO> {

    PraiseListener mPraiseListener;

    public NewsStaAdapter(MBaseActivity context, List<AdmissionsList.DataDTO> mData) {
        super(mData);

    }

    public void setPraiseListener(PraiseListener praiseListener) {
        mPraiseListener = praiseListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same item layout, and each holder is given the parent's
        // context.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_list, parent, false),
                parent.getContext());
    }

    /**
     * Callbacks to the host screen. In this adapter, onDelete is called from each item's delete
     * button.
     */
    public interface PraiseListener {
        void onDelete(int position);


        void onclick(int position);
    }

    public class ViewHolder extends BaseViewHolder<AdmissionsList.DataDTO> {

        @BindView(R.id.image)
        RoundCornerImageView mImageView;

        @BindView(R.id.title)
        TextView mTitle;


        @BindView(R.id.line_zan)
        LinearLayout mLineZan;

        @BindView(R.id.number)
        TextView mNumber;

        @BindView(R.id.image_zan)
        ImageView mImageZan;

        @BindView(R.id.image_video)
        ImageView mImageVideo;

        @BindView(R.id.delete)
        ImageView mDelete;


        /**
         * The delete listener is attached once when the holder is created, not in build, so a
         * recycled holder never stacks listeners. getLayoutPosition is read at click time, so it
         * reflects whatever item the holder shows at that moment.
         */
        public ViewHolder(View inflate, Context context) {
            super(inflate);

            this.mContext = context;
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPraiseListener != null) {
                        mPraiseListener.onDelete(getLayoutPosition());
                    }
                }
            });


        }

        /**
         * Separator for coverImg and url values that can hold several paths. Only the first path
         * is ever loaded.
         */
        public static final String SPLIT_STR = ";";

        @Override
        public void build(AdmissionsList.DataDTO data, int position) {
            mImageView.setRoundRadius(5);
            mImageView.setArbitrarilyRound(true, true, false, false);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_image).fallback(R.drawable.default_image).error(R.drawable.default_image);
            mTitle.setText(data.getTitle());

            // The like row is hidden on every item, so its click listener below never fires for
            // the user.
            mLineZan.setVisibility(View.GONE);

            // Adding "" turns both ids into strings, so they are compared as text whatever their
            // numeric types. If no "userId" is stored, the default 0L becomes "0". For example,
            // item userId 15 and stored 15 both become "15", so the delete button shows.
            if (CheckUtil.checkEqual("" + data.getUserId(), "" + Hawk.get("userId", 0L))) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }
            // The cover image is used first. When coverImg is null or empty, the url field is used
            // instead. Either way the value is split on ";" and only the first entry is loaded, so
            // "a.jpg;b.jpg" loads a.jpg.
            if (!TextUtils.isEmpty(data.getCoverImg())) {
                List<String> imgPathList = new ArrayList<>();
                imgPathList.addAll(Arrays.asList(data.getCoverImg().split(SPLIT_STR)));
                GlideUtil.loadPicture(imgPathList.get(0), mImageView);
            } else {
                List<String> imgPathList = new ArrayList<>();
                imgPathList.addAll(Arrays.asList(data.getUrl().split(SPLIT_STR)));
                GlideUtil.loadPicture(imgPathList.get(0), mImageView);
            }

            mImageVideo.setVisibility(View.GONE);

            mLineZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Odd positions draw the image as a square and even positions do not. For example,
            // position 3 is square and position 4 is not.
            if (position % 2 != 0) {
                mImageView.setIsSquare(true);
            } else {
                mImageView.setIsSquare(false);
            }
        }
    }
}

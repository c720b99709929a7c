/*
 * Shows the ArticleAndCollect rows followed by one footer row whose progress bar follows
 * loadingMore. Callers swap the data with setData and wrap a page fetch in startLoadMore and
 * finishLoadMore, each of which redraws the whole list. Tapping a row converts it to an InfoBean
 * and opens InfoActivity with it.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.InfoActivity;
import com.zz.studyroom.bean.ArticleAndCollect;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

/**
 * Articles of a collection list or a course: title, summary and first picture per row, then a
 * load-more footer. A tapped article opens in InfoActivity. isCourse marks the course's own list.
 */
public final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * setData replaces this reference as a whole; the adapter reads it in place and does not copy
     * it.
     */
    public ArrayList<ArticleAndCollect> items;
    public final boolean isCourse;
    /**
     * Read only when the footer is bound.
     */
    public boolean loadingMore;

    public ArticleAdapter(Context context, ArrayList<ArticleAndCollect> items, boolean isCourse) {
        this.context = context;
        this.items = items;
        this.isCourse = isCourse;
    }

    public void setData(ArrayList<ArticleAndCollect> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void startLoadMore() {
        loadingMore = true;
        notifyDataSetChanged();
    }

    public void finishLoadMore() {
        loadingMore = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra position holds the footer, so an empty list still shows it.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the footer at index items.size(): with 3 items, position 3 is the footer and
        // positions 0 to 2 are articles.
        return position == items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            // ViewHolder is abstract, hence the empty anonymous subclasses.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.view_rv_loadmore_footer, parent, false)) {
            };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_article, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ProgressBar progressBar = holder.itemView.findViewById(R.id.pb_load_more);
            // The spinner is visible only while loadingMore is set; otherwise it is gone.
            progressBar.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
            return;
        }
        ArticleAndCollect article = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(article.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(article.getSummary());
        InfoBean.showFirstImg((SimpleDraweeView) holder.itemView.findViewById(R.id.sv_img), article.getHeadImgList());
        // The listener captures the article bound this time, so a recycled row always opens its
        // current article.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passed as a Serializable under the key "infoBean".
            bundle.putSerializable("infoBean", ArticleAndCollect.toInfoBean(article));
            StudyRoomHelper.startActivityWithBundle(context, InfoActivity.class, bundle);
        });
    }
}

/*
 * Feeds a home-screen list widget with notes loaded through the app database's post DAO. loadPosts
 * replaces the contents of posts on create and on each data change, and getCount, getViewAt and
 * getItemId read that list by position. getViewAt shows the trimmed title and content and hides
 * empty fields. It also builds a meta line from the creation time and flags, picks a status icon,
 * and attaches a click fill-in intent whose data URI holds the post's local ID as JSON.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 便笺小组件 ListView 数据适配器
 */
public final class PostListWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

	public final Context context;

	public final ArrayList<Post> posts = new ArrayList<>();

	public PostListWidgetFactory(Context context) {
		this.context = context;
	}

	private void loadPosts() {
		posts.clear();
		// Rows keep the order the DAO query returns; nothing is sorted here.
		posts.addAll(AppDatabase.getInstance(context).postDao().getPostListForWidget());
	}

	@Override
	public void onCreate() {
		loadPosts();
	}

	@Override
	public void onDataSetChanged() {
		loadPosts();
	}

	@Override
	public void onDestroy() {
		posts.clear();
	}

	@Override
	public int getCount() {
		return posts.size();
	}

	@Override
	public RemoteViews getViewAt(int position) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_post_widget);

		// An out-of-range position gets the bare layout instead of throwing.
		if (position < 0 || position >= posts.size()) {
			return remoteViews;
		}

		Post post = posts.get(position);
		// Trimming makes whitespace-only text count as empty, so that field is hidden.
		String title = post.getTitle() == null ? "" : post.getTitle().trim();
		String content = post.getContent() == null ? "" : post.getContent().trim();

		if (TextUtils.isEmpty(title)) {
			remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
		} else {
			remoteViews.setViewVisibility(R.id.tv_title, View.VISIBLE);
			remoteViews.setTextViewText(R.id.tv_title, title);
		}

		if (TextUtils.isEmpty(content)) {
			remoteViews.setViewVisibility(R.id.tv_content, View.GONE);
		} else {
			remoteViews.setViewVisibility(R.id.tv_content, View.VISIBLE);
			remoteViews.setTextViewText(R.id.tv_content, content);
		}

		// When both fields are empty, the content view is shown again with a placeholder, chosen
		// by whether imgList is empty.
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
			remoteViews.setViewVisibility(R.id.tv_content, View.VISIBLE);
			remoteViews.setTextViewText(R.id.tv_content, TextUtils.isEmpty(post.getImgList()) ? "无标题小记" : "图片小记");
		}

		java.util.List<String> metaItems = new java.util.ArrayList<>();
		String timeStr = "";
		Long createTime = post.getCreateTime();
		// A null or non-positive creation time adds no time entry. A note created today shows only
		// HH:mm, and one from any other day shows MM-dd HH:mm.
		if (createTime != null && createTime > 0) {
			Date date = new Date(createTime);
			String dateStr = DateFormat.format("yyyy-MM-dd", date).toString();
			String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
			timeStr = dateStr.equals(today)
					? DateFormat.format("HH:mm", date).toString()
					: DateFormat.format("MM-dd HH:mm", date).toString();
		}
		if (!TextUtils.isEmpty(timeStr)) {
			metaItems.add(timeStr);
		}
		if (post.getIsTop() != null && post.getIsTop() == 1) {
			metaItems.add("置顶");
		}
		if (post.getIsCollect() != null && post.getIsCollect() == 1) {
			metaItems.add("星标");
		}
		if (post.getReplyNum() != null && post.getReplyNum() > 0) {
			metaItems.add(post.getReplyNum() + " 条评论");
		}

		// Present items are joined with a spaced middle dot, so a time, 置顶 and "2 条评论" become
		// "time  ·  置顶  ·  2 条评论".
		String metaText = TextUtils.join("  ·  ", metaItems);
		if (TextUtils.isEmpty(metaText)) {
			remoteViews.setViewVisibility(R.id.tv_meta, View.GONE);
		} else {
			remoteViews.setViewVisibility(R.id.tv_meta, View.VISIBLE);
			remoteViews.setTextViewText(R.id.tv_meta, metaText);
		}

		// Pinned wins over starred, so a note that is both shows the pin icon.
		if (post.getIsTop() != null && post.getIsTop() == 1) {
			remoteViews.setImageViewResource(R.id.iv_status, R.drawable.ic_top_757575);
		} else if (post.getIsCollect() != null && post.getIsCollect() == 1) {
			remoteViews.setImageViewResource(R.id.iv_status, R.drawable.ic_star);
		} else {
			remoteViews.setImageViewResource(R.id.iv_status, R.drawable.ic_note_color);
		}

		// 便笺点击事件
		if (post.getLocalID() != null) {
			try {
				JSONObject json = new JSONObject();
				json.put("postLocalID", post.getLocalID());

				Intent intent = new Intent();
				intent.setData(Uri.parse("widget://postlist?data=" + Uri.encode(json.toString())));
				remoteViews.setOnClickFillInIntent(R.id.layout_item, intent);
			} catch (JSONException ex) {
				CommonUtils.log("PostListWidgetService create JSON error: " + ex.getMessage());
			}
		}

		return remoteViews;
	}

	@Override
	public RemoteViews getLoadingView() {
		return null;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public long getItemId(int position) {
		if (position < 0 || position >= posts.size()) {
			return position;
		}
		Long localID = posts.get(position).getLocalID();
		// Falls back to the position for out-of-range positions or missing IDs; hasStableIds
		// relies on these IDs.
		return localID == null ? position : localID;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}

/*
 * Shows the replies to one post in a dimmed dialog, read from the local database in pages of 20
 * top-level replies, each with up to 3 nested replies. onCreateView builds the adapter, loads the
 * first page, and sets the reply count and the like and collect states from the PostAndUser passed
 * under POST_AND_USER. Every setReplies call in the class passes the same replies list.
 * loadReplies rebuilds or extends that list, ReplyUpdateEvent reloads it from the first page, and
 * AddReplyEvent patches it in place. The fragment is on the default EventBus from onCreate until
 * onDestroy.
 */
package com.zz.studyroom.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.adapter.PostDetailAdapter;
import com.zz.studyroom.adapter.ItemLoadingState;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostReplyDao;
import com.fenvevex.event.AddReplyEvent;
import com.fenvevex.event.ReplyUpdateEvent;
import com.fenvevex.event.PushToServerEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zz.studyroom.base.BaseDialogFragment;
import app.viewbinding.StudyRoomBinding;
import tencent.open.TencentEntry;

//帖子评论列表。
public class PostReplyFragment extends BaseDialogFragment implements View.OnClickListener {
    public StudyRoomBinding binding;
    public PostAndUser postAndUser;
    public PostDetailAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set back to true by every initial load, and set false as soon as a page comes back empty.
     */
    public boolean hasMore = true;
    public PostReplyDao postReplyDao;
    /**
     * Within this class it is only ever set to false, at the end of a load that is not an initial
     * one.
     */
    public boolean loading = false;
    /**
     * Final, so the list handed to the adapter is always this same instance; loads clear it and
     * refill it in place instead of replacing it.
     */
    public final ArrayList<ReplyAndUser> replies = new ArrayList<>();
    /**
     * One-based page number; loadReplies turns it into a row offset of (page - 1) * 20.
     */
    public int page = 1;
    public int sortOrder = 0;//1为倒序

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Without arguments postAndUser stays null, but onCreateView reads it without a check, so
        // callers must supply POST_AND_USER.
        if (getArguments() != null)
            postAndUser = (PostAndUser) getArguments().getSerializable("POST_AND_USER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudyRoomBinding.inflateReplyListDialog(getLayoutInflater());
        // The DAO must exist before loadReplies runs a few lines below, because that method
        // queries through it.
        postReplyDao = AppDatabase.getInstance(getActivity()).postReplyDao();
        ((RecyclerView) binding.rowTwo).setNestedScrollingEnabled(true);

        adapter = new PostDetailAdapter(getContext(), postAndUser, true);
        adapter.compactImages = true;
        // The adapter gets the current sort order when it is created; changing sortOrder later
        // does not update adapter.sortType in this class.
        adapter.sortType = sortOrder;

        adapter.notifyItemChanged(1);
        adapter.listener = new TencentEntry(19, this);
        ((RecyclerView) binding.rowTwo).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) binding.rowTwo).setLayoutManager(layoutManager);
        ((RecyclerView) binding.rowTwo).addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(5, this));
        // Loads the first page on the calling thread before the view is returned, which runs all
        // of its database queries there as well.
        loadReplies(true);

        ((AutofitTextView) binding.rowFive).setText("" + postAndUser.getPost().getReplyNum());
        ((ImageView) binding.cardFour).setOnClickListener(this);
        ((LinearLayout) binding.scrollContainer).setOnClickListener(this);

        // A value of 1 means the post is liked: the coloured icon and the primary text colour are
        // used. Any other value gets the grey icon and grey text.
        if (postAndUser.getIsLike() == 1) {
            ((ImageView) binding.rowOne).setImageResource(R.drawable.ic_like_color);
            ((AutofitTextView) binding.rowFour).setTextColor(
                    getResources().getColor(R.color.primary));
        } else {
            ((ImageView) binding.rowOne).setImageResource(R.drawable.ic_like_grey);
            ((AutofitTextView) binding.rowFour).setTextColor(
                    getResources().getColor(R.color.gray_999999));
        }
        ((LinearLayout) binding.cardOne).setOnClickListener(this);

        // Same rule for collecting: 1 selects the red star and the primary colour, any other value
        // the plain star and grey.
        if (postAndUser.getIsCollect() == 1) {
            ((ImageView) binding.cardThree).setImageResource(R.drawable.ic_star_red);
            ((AutofitTextView) binding.rowThree).setTextColor(
                    getResources().getColor(R.color.primary));
        } else {
            ((ImageView) binding.cardThree).setImageResource(R.drawable.ic_star);
            ((AutofitTextView) binding.rowThree).setTextColor(
                    getResources().getColor(R.color.gray_999999));
        }
        ((LinearLayout) binding.headerView).setOnClickListener(this);
        // The dialog's root view is the RelativeLayout held in cardTwo.
        return (RelativeLayout) binding.cardTwo;
    }

    // 刷新评论列表。
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void replyUpdateEvent(ReplyUpdateEvent event) {
        // Skips the reload when the fragment is detached, because loadReplies touches the adapter
        // and the database through the activity context.
        if (getActivity() == null) return;
        if (isAdded()) {
            loadReplies(true);
        }
    }

    //1.添加帖子回复、2.添加楼中楼回复
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void refreshUI(AddReplyEvent event) {
        if (getActivity() == null) return;
        if (isAdded()) {
            //更新回复数量。
            int replyNum = postAndUser.getPost().getReplyNum() + 1;
            postAndUser.getPost().setReplyNum(replyNum);
            ((AutofitTextView) binding.rowFive).setText("" + replyNum);

            SecondReplyAndUser rau = event.getSecondReplyAndUser();

            String str = event.getType();
            // Alias of the field, not a copy, so every change made below goes straight into the
            // list the adapter shows.
            ArrayList<ReplyAndUser> replies = this.replies;
            switch (str) {
                case "TYPE_REPLY":
                case "TYPE_SECOND_REPLY":
                    int pos = -1;
                    //遍历楼层集合，找到当前楼id，插入评论。
                    String firstID = rau.getReply().getFirstReplyID();
                    for (int i = 0; i < replies.size(); i++) {
                        ReplyAndUser ru = replies.get(i);
                        String replyID = ru.getReply().getReplyID();
                        if (StudyRoomHelper.isNonBlankString(replyID) && replyID.equals(firstID)) {
                            pos = i;
                            // The nested list is created on first use, so a floor loaded with a
                            // null list can still take a new reply.
                            if (ru.getSecondReplyAndUserArrayList() == null)
                                ru.setSecondReplyAndUserArrayList(new ArrayList<>());
                            ru.getSecondReplyAndUserArrayList().add(rau);
                            break;
                        }
                    }
                    //插入评论成功则楼中楼数量加一。
                    if (pos != -1) {
                        // The second pass finds the same floor by ID and raises its nested-reply
                        // count, so 2 becomes 3. It runs only when the first pass found and
                        // updated that floor.
                        String firstReplyID = rau.getReply().getFirstReplyID();
                        for (ReplyAndUser replyAndUser : replies) {
                            if (firstReplyID.equals(replyAndUser.getReply().getReplyID())) {
                                int firstReplyNum = replyAndUser.getReply().getFirstReplyNum();
                                replyAndUser.getReply().setFirstReplyNum(firstReplyNum + 1);
                                break;
                            }
                        }
                    }
                    break;
                case "TYPE_POST":
                    // A reply to the post itself is wrapped as a new top-level entry, appended at
                    // the end of the list with no nested list set.
                    ReplyAndUser ru = new ReplyAndUser();
                    ru.setReply(rau.getReply());
                    ru.setUser(rau.getUser());
                    replies.add(ru);
                    break;
                default:
            }
            // Both the nested and the top-level cases end by handing the same updated list back to
            // the adapter; the default case changes nothing but still calls this.
            adapter.setReplies(replies);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the dim flag that onStart adds, and only when the dialog and its window still
        // exist.
        if (getActivity() != null && isAdded() && getDialog() != null && getDialog().getWindow() != null) {
            // 强制取消低亮度模式
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Added on every start, with a dim amount of 0.25, which darkens the screen behind
                // the dialog lightly.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.25F);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_hide) {
            dismiss();
        } else if (v.getId() == R.id.ll_edit_reply) {//添加评论。
            if (getActivity() == null) return;
            // Adding a reply requires the post to be saved on the server. If it is not, a message
            // is shown and, when the network is validated, a push to the server is requested; the
            // method then returns in both cases.
            if (!StudyRoomHelper.isPostSaved(getActivity(), postAndUser.getPost())) {
                String msg = "添加评论需主贴已上传至服务器，请先连接网络或刷新列表";
                StudyRoomHelper.showLongToast(getActivity(), msg);
                if (StudyRoomHelper.isNetworkValidated(getActivity())) {
                    EventBus.getDefault().post(new PushToServerEvent());
                }
                return;
            }

            // A saved post may still lack its server ID in memory, so it is read again from the
            // database by local ID and replaces the post held in postAndUser.
            if (StudyRoomHelper.isNullOrBlank(postAndUser.getPost().getPostID())) {
                //重新从数据库查一次。
                Post post = AppDatabase.getInstance(getActivity()).postDao().findPostByLocalID(postAndUser.getPost().getLocalID());
                postAndUser.setPost(post);
            }
            // Checks again after the reload; if the ID is still blank, the user is told to refresh
            // the list, and the reply screen does not open.
            if (StudyRoomHelper.isNullOrBlank(postAndUser.getPost().getPostID())) {
                StudyRoomHelper.showLongToast(getActivity(), "缺少PostId,请返回列表页面下拉刷新后，再添加评论");
                return;
            }
            // ReplyAddAct receives the whole PostAndUser and the type TYPE_POST, the same type
            // string that refreshUI treats as a top-level reply.
            Bundle b = new Bundle();
            b.putSerializable("POST_AND_USER", postAndUser);
            b.putString("TYPE", "TYPE_POST");
            StudyRoomHelper.startActivityWithBundle(getActivity(), ReplyAddAct.class, b);
        } else if (v.getId() == R.id.ll_collect) {//收藏
            postAndUser.getIsCollect();
        }
    }

    /**
     * Synchronized on the fragment, so two calls cannot both change page, hasMore and replies at
     * the same time.
     */
    public final synchronized void loadReplies(boolean init) {
        Post post = postAndUser.getPost();

        if (init) {
            page = 1;
            hasMore = true;
        } else
            page++;
        // Example: on the third page, page is 3, so the offset is (3 - 1) * 20 = 40 and rows 40 to
        // 59 are requested.
        int offset = (page - 1) * 20;
        ArrayList<PostReply> postReplies;
        // A sortOrder of 1 uses the descending query; any other value uses the ascending one.
        if (sortOrder == 1) {//倒序
            postReplies = (ArrayList<PostReply>) postReplyDao.findFirstReplyByPostIDDesc(offset, 20, post.getPostID());
        } else {
            postReplies = (ArrayList<PostReply>) postReplyDao.findFirstReplyByPostID(offset, 20, post.getPostID());
        }
        ArrayList<ReplyAndUser> dataList = new ArrayList<>();
        for (PostReply reply : postReplies) {
            ReplyAndUser replyAndUser = new ReplyAndUser();

            // Each top-level reply loads at most 3 nested replies, always starting at offset 0, so
            // later load-more calls never fetch further nested replies.
            ArrayList<PostReply> replies = (ArrayList<PostReply>) postReplyDao.findReplyByFirstReplyID(0, 3, reply.getReplyID());
            ArrayList<SecondReplyAndUser> subReplies = new ArrayList<>();
            for (PostReply reply1 : replies) {
                SecondReplyAndUser secondReplyAndUser = new SecondReplyAndUser();
                secondReplyAndUser.setReply(reply1);
                secondReplyAndUser.setUser(StudyRoomHelper.loadCurrentUser());
                // A parent user is set only when the nested reply answers another nested reply,
                // which shows as its parentID differing from its firstReplyID.
                if (!reply1.getParentID().equals(reply1.getFirstReplyID()))
                    secondReplyAndUser.setParentUser(StudyRoomHelper.loadCurrentUser());
                subReplies.add(secondReplyAndUser);
            }

            replyAndUser.setReply(reply);
            replyAndUser.setSecondReplyAndUserArrayList(subReplies);
            replyAndUser.setUser(StudyRoomHelper.loadCurrentUser());
            dataList.add(replyAndUser);
        }

        // An empty page ends paging. On an initial load it also clears the list, so stale replies
        // disappear; on a load-more call the list is left as it was.
        if (StudyRoomHelper.isEmptyList(dataList)) {
            hasMore = false;
            if (init) {
                replies.clear();
                adapter.setReplies(replies);
            }
        } else {
            // An initial load replaces the list contents, and a later page is appended after the
            // existing entries.
            if (init) {
                replies.clear();
                replies.addAll(dataList);
            } else {
                replies.addAll(dataList);
            }
            adapter.setReplies(replies);
        }
        // Only load-more calls reset the loading flag, hide the progress footer and refresh the
        // whole adapter; an initial load relies on setReplies alone.
        if (!init) {
            loading = false;
            adapter.loadState = ItemLoadingState.PROGRESS_GONE;
            adapter.notifyDataSetChanged();
        }
    }
}

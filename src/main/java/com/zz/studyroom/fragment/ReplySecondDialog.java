/*
 * Shows the second-level replies under one first-level reply in a bottom-sheet dialog. onCreate
 * reads the post and reply from arguments and registers with EventBus until onDestroy.
 * onCreateView resolves every required view, wires the adapter, layout manager and load-more
 * listener, then loads the first page. Pages of 20 come from the local database through
 * PostReplyDao and collect in the replies list the adapter displays. Add events append one reply,
 * while delete and update events reload from page one, and the edit row opens ReplyAddAct only
 * when the parent reply is saved on the server and the post has an ID.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.base.BaseDialogFragment;

import bindings.FragReplySecondListBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.adapter.PostSecondReplyRvAdapter;
import com.zz.studyroom.adapter.ProgressStatus;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostReplyDao;
import com.fenvevex.event.AddReplyEvent;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.ReplyDeleteEvent;
import com.fenvevex.event.ReplyUpdateByNetEvent;
import com.fenvevex.event.ReplyUpdateEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二级评论弹窗
 */
public class ReplySecondDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Parent first-level reply; its ID filters the database query and its firstReplyNum fills the
     * count label.
     */
    public ReplyAndUser reply;
    /**
     * Handed to the adapter and to ReplyAddAct; its post ID must be non-blank before a reply can
     * be added.
     */
    public PostAndUser post;
    public FragReplySecondListBinding binding;

    /**
     * Set in onCreateView before the first loadReplies call, which needs it.
     */
    public PostReplyDao postReplyDao;
    public PostSecondReplyRvAdapter adapter;//二级回复内容
    /**
     * After the first non-empty load, adapter.items points at this same list, so additions here
     * appear in the adapter after a notify.
     */
    public final ArrayList<SecondReplyAndUser> replies = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Set false only when a load returns no rows; a short page leaves it true until the next,
     * empty page.
     */
    public boolean hasMore = true;
    /**
     * Cleared at the end of each load-more call.
     */
    public boolean loading = false;
    /**
     * 1-based page number; loadReplies moves it before querying.
     */
    public int page = 1;

    /**
     * 加载本地数据库
     *
     * @param refresh 是否为下拉刷新
     */
    public final synchronized void loadReplies(boolean refresh) {
        // Refresh restarts at page 1; a load-more advances first, e.g. from 2 to 3.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        int pageSize = 20;
        // Row offset for the page: page 3 gives (3-1)*20 = 40, so rows 40 to 59 are requested.
        int offset = (page - 1) * pageSize;

        String replyID = reply.getReply().getReplyID();
        // This local list shadows the replies field, which is why the field is reached through
        // this.replies below; the cast requires the DAO to return an ArrayList.
        ArrayList<PostReply> replies = (ArrayList<PostReply>) postReplyDao.findReplyByFirstReplyID(offset, pageSize, replyID);

        ArrayList<SecondReplyAndUser> newItems = new ArrayList<>();
        for (PostReply m : replies) {
            SecondReplyAndUser sr = new SecondReplyAndUser();
            sr.setReply(m);
            // Each item's user, and its parent user when present, comes from
            // StudyRoomHelper.loadCurrentUser() rather than from the reply row.
            sr.setUser(StudyRoomHelper.loadCurrentUser());
            // A parent user is attached only when the reply has a non-blank parent ID.
            if (StudyRoomHelper.isNonBlankString(m.getParentID())) {
                sr.setParentUser(StudyRoomHelper.loadCurrentUser());
            }
            newItems.add(sr);
        }
        hasMore = true;
        // An empty page ends paging; on refresh it also empties the list and hands the adapter a
        // separate empty list, which the next non-empty load replaces again.
        if (StudyRoomHelper.isEmptyList(newItems)) {
            hasMore = false;
            if (refresh) {
                this.replies.clear();
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
        } else {
            // Refresh replaces the whole list and load-more appends, so after two full loads the
            // shared list holds 40 items.
            if (refresh) {
                this.replies.clear();
                this.replies.addAll(newItems);
            } else {
                this.replies.addAll(newItems);
            }
            adapter.items = this.replies;
            adapter.notifyDataSetChanged();
        }
        // Runs after both branches so the empty text follows this.replies, including after an
        // empty refresh.
        updateEmptyState();

        // Load-more only: clears the loading flag, sets the adapter's progress state to
        // PROGRESS_GONE, then redraws again.
        if (!refresh) {
            loading = false;
            adapter.selectedId = ProgressStatus.PROGRESS_GONE;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles between the empty text and the list container based on the replies field, not on
     * adapter.items.
     */
    public final void updateEmptyState() {
        if (StudyRoomHelper.isEmptyList(replies)) {
            ((TextView) binding.tvEmptySecondReply).setVisibility(View.VISIBLE);
            ((NestedScrollView) binding.layoutListContainer).setVisibility(View.GONE);
        } else {
            ((TextView) binding.tvEmptySecondReply).setVisibility(View.GONE);
            ((NestedScrollView) binding.layoutListContainer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The hide icon closes the dialog; a tap on the edit row checks preconditions before
        // opening the editor.
        if (id == R.id.iv_hide) {
            this.dismiss();
        } else if (id == R.id.ll_edit_reply) {
            // A second-level reply can be added only once the parent reply is saved on the server.
            // The click ends here whether or not PushToServerEvent is posted.
            boolean replySaved = StudyRoomHelper.isPostReplySaved(getContext(), reply.getReply());
            if (!replySaved) {
                StudyRoomHelper.showLongToast(getActivity(), "添加二级评论需要本条评论已上传至服务器，请先连接网络或刷新列表");
                // The push request is posted only when the network is validated; either way the
                // toast is shown first.
                if (StudyRoomHelper.isNetworkValidated(getActivity())) {
                    EventBus.getDefault().post(new PushToServerEvent());
                }
                return;
            } else {
                // A saved reply is still refused when its post has a blank ID.
                if (StudyRoomHelper.isNullOrBlank(post.getPost().getPostID())) {
                    StudyRoomHelper.showLongToast(getActivity(), "缺少PostId,请返回列表页面下拉刷新后，再添加评论");
                    return;
                }
                // The post and reply go to ReplyAddAct under the same keys this dialog reads in
                // onCreate, with TYPE set to TYPE_REPLY.
                Bundle bundle = new Bundle();
                bundle.putSerializable("POST_AND_USER", post);
                bundle.putSerializable("REPLY_AND_USER", reply);
                bundle.putString("TYPE", "TYPE_REPLY");
                StudyRoomHelper.startActivityWithBundle(getActivity(), ReplyAddAct.class, bundle);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; each handler checks getActivity() and isAdded() first.
        EventBus.getDefault().register(this);
        // Without arguments post and reply stay null, yet onCreateView and loadReplies read reply,
        // so the dialog must be created with REPLY_AND_USER.
        if (getArguments() != null) {
            post = (PostAndUser) getArguments().getSerializable("POST_AND_USER");
            reply = (ReplyAndUser) getArguments().getSerializable("REPLY_AND_USER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a RelativeLayout, as the binding cast below
        // requires.
        View view = getLayoutInflater().inflate(R.layout.frag_reply_second_list_dailog, null, false);
        // id is reassigned before every lookup, so when one fails the exception at the end names
        // the missing view; views that are only checked for existence are not kept.
        int id = R.id.iv_edit_reply;
        if (views.ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.iv_hide;
            ImageView ivHide = (ImageView) views.ViewFinder.findChildViewById(id, view);
            if (ivHide != null) {
                id = R.id.iv_like;
                if (views.ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.layout_list_container;
                    NestedScrollView layoutListContainer = (NestedScrollView) views.ViewFinder.findChildViewById(id, view);
                    if (layoutListContainer != null) {
                        id = R.id.ll_bottom;
                        if (views.ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.ll_collect;
                            LinearLayout llCollect = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
                            if (llCollect != null) {
                                id = R.id.ll_edit_reply;
                                LinearLayout llEditReply = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
                                if (llEditReply != null) {
                                    id = R.id.ll_like;
                                    LinearLayout llLike = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
                                    if (llLike != null) {
                                        id = R.id.ll_reply_num;
                                        if (views.ViewFinder.findChildViewById(id, view) != null) {
                                            id = R.id.ll_top;
                                            if (views.ViewFinder.findChildViewById(id, view) != null) {
                                                id = R.id.pb_load_more;
                                                if (views.ViewFinder.findChildViewById(id, view) != null) {
                                                    id = R.id.rv_main;
                                                    RecyclerView rvMain = (RecyclerView) views.ViewFinder.findChildViewById(id, view);
                                                    if (rvMain != null) {
                                                        id = R.id.tv_collect_num;
                                                        if (views.ViewFinder.findChildViewById(id, view) != null) {
                                                            id = R.id.tv_edit_reply;
                                                            if (views.ViewFinder.findChildViewById(id, view) != null) {
                                                                id = R.id.tv_empty_second_reply;
                                                                TextView tvEmptySecondReply = (TextView) views.ViewFinder.findChildViewById(id, view);
                                                                if (tvEmptySecondReply != null) {
                                                                    id = R.id.tv_enter;
                                                                    if (views.ViewFinder.findChildViewById(id, view) != null) {
                                                                        id = R.id.tv_like_num;
                                                                        if (views.ViewFinder.findChildViewById(id, view) != null) {
                                                                            id = R.id.tv_reply_num;
                                                                            AutofitTextView tvReplyNum = (AutofitTextView) views.ViewFinder.findChildViewById(id, view);
                                                                            if (tvReplyNum != null) {
                                                                                // Reached only when all required views exist; the
                                                                                // binding keeps just the views used later.
                                                                                FragReplySecondListBinding binding = new FragReplySecondListBinding();
                                                                                binding.root = (RelativeLayout) view;
                                                                                binding.ivHide = ivHide;
                                                                                binding.layoutListContainer = layoutListContainer;
                                                                                binding.llCollect = llCollect;
                                                                                binding.llEditReply = llEditReply;
                                                                                binding.llLike = llLike;
                                                                                binding.rvMain = rvMain;
                                                                                binding.tvEmptySecondReply = tvEmptySecondReply;
                                                                                binding.tvReplyNum = tvReplyNum;
                                                                                this.binding = binding;
                                                                                // The DAO must be ready before loadReplies(true)
                                                                                // below.
                                                                                postReplyDao = AppDatabase.getInstance(getActivity()).postReplyDao();

                                                                                ((RecyclerView) binding.rvMain).setNestedScrollingEnabled(true);//使用嵌套滚动
                                                                                //回复列表
                                                                                PostSecondReplyRvAdapter adapter = new PostSecondReplyRvAdapter();
                                                                                // The adapter starts with its own empty list;
                                                                                // loadReplies swaps in the shared replies list once
                                                                                // a page has rows.
                                                                                adapter.items = new ArrayList<>();
                                                                                adapter.selectedId = ProgressStatus.PROGRESS_GONE;
                                                                                // The adapter receives the post and the parent reply
                                                                                // through its listener and selectedLocalId fields.
                                                                                adapter.listener = post;
                                                                                adapter.selectedLocalId = reply;
                                                                                adapter.context = getContext();
                                                                                this.adapter = adapter;
                                                                                adapter.showLoadMore = true;
                                                                                ((RecyclerView) binding.rvMain).setAdapter(adapter);
                                                                                layoutManager = new LinearLayoutManager(getContext());
                                                                                ((RecyclerView) binding.rvMain).setLayoutManager(layoutManager);
                                                                                ((RecyclerView) binding.rvMain).addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(8, this));
                                                                                // The first page is read from the database on the
                                                                                // thread creating the view, before the view is
                                                                                // returned; afterwards the count label shows the
                                                                                // stored firstReplyNum, not the number of rows
                                                                                // loaded, and the like and collect rows are hidden
                                                                                // with INVISIBLE so they keep their layout space.
                                                                                loadReplies(true);
                                                                                ((AutofitTextView) binding.tvReplyNum).setText("" + reply.getReply().getFirstReplyNum());
                                                                                ((LinearLayout) binding.llEditReply).setOnClickListener(this);
                                                                                ((ImageView) binding.ivHide).setOnClickListener(this);
                                                                                ((LinearLayout) binding.llLike).setVisibility(View.INVISIBLE);
                                                                                ((LinearLayout) binding.llCollect).setVisibility(View.INVISIBLE);

                                                                                return (RelativeLayout) binding.root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; id still holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null && isAdded()) {
            if (getDialog() != null) {
                if (getDialog().getWindow() != null) {
                    // Dimming is turned off on dismissal, but only while the fragment is still
                    // attached and the dialog has a window.
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Dims the content behind the dialog with a dim amount of 0.25 while it is
                // visible.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.25f);
            }
            // Looks up Material's bottom-sheet container and forces it fully expanded; a dialog
            // without that container is left as it is.
            View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

    }

    /**
     * 添加
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(AddReplyEvent event) {
        if (getActivity() != null && isAdded()) {
            //添加回复成功
            int firstReplyNum = reply.getReply().getFirstReplyNum();
            reply.getReply().setFirstReplyNum(firstReplyNum);
            ((AutofitTextView) binding.tvReplyNum).setText(firstReplyNum + "");
            SecondReplyAndUser secondReplyAndUser = event.getSecondReplyAndUser();
            String eventType = event.getType();
            // The event type must not be null, since switching on a null String throws
            // NullPointerException; only TYPE_SECOND_REPLY and TYPE_REPLY append.
            switch (eventType) {
                case "TYPE_SECOND_REPLY":
                case "TYPE_REPLY":
                    // Appends at the end and repoints adapter.items at replies, so this also works
                    // after an empty refresh gave the adapter a separate list.
                    replies.add(secondReplyAndUser);
                    adapter.items = replies;
                    adapter.notifyDataSetChanged();
                    updateEmptyState();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Priority 1 lets this handler run before default-priority subscribers of the same event; the
     * reload restarts at page 1, so after scrolling to page 3 only the first 20 replies remain.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void replyDeleteEvent(ReplyDeleteEvent event) {
        if (getActivity() != null && isAdded()) {
            loadReplies(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyUpdateByNetEvent(ReplyUpdateByNetEvent event) {
        if (getActivity() != null && isAdded()) {
            loadReplies(true);
        }
    }

    /**
     * Also priority 1, and it reloads from page 1 in the same way as deletions.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void replyUpdateEvent(ReplyUpdateEvent event) {
        if (getActivity() != null && isAdded()) {
            loadReplies(true);
        }
    }


}

/*
 * Shows a dialog for finding tags. It loads the first page of tags from the server as soon as its
 * view is ready, and it can reload that page or search by a typed keyword. onCreateView inflates
 * the layout, checks that every required child view exists and builds a ListPanelBinding from
 * them. onViewCreated then collects five containers into planTagViews, wires the click and text
 * listeners and starts the first load. Both network methods enqueue Retrofit calls whose
 * callbacks, RecommendTagCallback and TagListCallback, receive this fragment, so results come back
 * to it asynchronously.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.utils.StudyRoomHelper.getStringSetting;
import static com.zz.studyroom.utils.StudyRoomHelper.isNullOrBlank;
import static com.zz.studyroom.utils.StudyRoomHelper.isUserLoggedIn;
import static com.zz.studyroom.utils.StudyRoomHelper.showShortToast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.base.BaseDialogFragment;
import app.viewbinding.ListPanelBinding;
import app.calendar.MultiTextWatcher;
import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequSearchPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ApiHolder;

import java.util.ArrayList;

/**
 * Acts as its own click listener; onClick decides what to do from the clicked view's id.
 */
public class PlanTagSelectFragment extends BaseDialogFragment implements View.OnClickListener {
    public ArrayList<LinearLayout> planTagViews; // 五个标签容器
    public BbsTagListener tagHolder;
    /**
     * Set in onCreateView and read by every later method, so none of them can run before the view
     * has been created.
     */
    public ListPanelBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the view is returned from this
        // method, not attached here.
        View view = getLayoutInflater().inflate(R.layout.frag_bbs_tag_select, null, false);
        // id always holds the view currently being looked up. When any lookup fails, control falls
        // out of the nested ifs with id still naming that view, and the exception after the chain
        // reports it.
        int id = R.id.edit_key_word;
        // A null result from any lookup ends the chain and skips building the binding.
        EditText editKeyWord = (EditText) ViewFinder.findById(id, view);
        if (editKeyWord != null) {
            id = R.id.fl_default;
            FrameLayout flDefault = (FrameLayout) ViewFinder.findById(id, view);
            if (flDefault != null) {
                id = R.id.fl_search;
                FrameLayout flSearch = (FrameLayout) ViewFinder.findById(id, view);
                if (flSearch != null) {
                    id = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewFinder.findById(id, view);
                    if (ivClose != null) {
                        id = R.id.iv_option;
                        ImageView ivOption = (ImageView) ViewFinder.findById(id, view);
                        if (ivOption != null) {
                            id = R.id.iv_recommend_a;
                            // Some views, such as the five recommend icons, are only checked for
                            // presence and never kept. The layout must still contain them, or
                            // creation fails.
                            if ((ImageView) ViewFinder.findById(id, view) != null) {
                                id = R.id.iv_recommend_b;
                                if ((ImageView) ViewFinder.findById(id, view) != null) {
                                    id = R.id.iv_recommend_c;
                                    if ((ImageView) ViewFinder.findById(id, view) != null) {
                                        id = R.id.iv_recommend_d;
                                        if ((ImageView) ViewFinder.findById(id, view) != null) {
                                            id = R.id.iv_recommend_e;
                                            if ((ImageView) ViewFinder.findById(id, view) != null) {
                                                id = R.id.iv_refresh;
                                                ImageView ivRefresh = (ImageView) ViewFinder.findById(id, view);
                                                if (ivRefresh != null) {
                                                    id = R.id.ll_container;
                                                    if ((LinearLayout) ViewFinder.findById(id, view) != null) {
                                                        id = R.id.ll_hot;
                                                        LinearLayout llHot = (LinearLayout) ViewFinder.findById(id, view);
                                                        if (llHot != null) {
                                                            id = R.id.ll_random;
                                                            LinearLayout llRandom = (LinearLayout) ViewFinder.findById(id, view);
                                                            if (llRandom != null) {
                                                                id = R.id.ll_recommend_a;
                                                                LinearLayout llRecommendA = (LinearLayout) ViewFinder.findById(id, view);
                                                                if (llRecommendA != null) {
                                                                    id = R.id.ll_recommend_b;
                                                                    LinearLayout llRecommendB = (LinearLayout) ViewFinder.findById(id, view);
                                                                    if (llRecommendB != null) {
                                                                        id = R.id.ll_recommend_c;
                                                                        LinearLayout llRecommendC = (LinearLayout) ViewFinder.findById(id, view);
                                                                        if (llRecommendC != null) {
                                                                            id = R.id.ll_recommend_d;
                                                                            LinearLayout llRecommendD = (LinearLayout) ViewFinder.findById(id, view);
                                                                            if (llRecommendD != null) {
                                                                                id = R.id.ll_recommend_e;
                                                                                LinearLayout llRecommendE = (LinearLayout) ViewFinder.findById(id, view);
                                                                                if (llRecommendE != null) {
                                                                                    id = R.id.ll_search;
                                                                                    LinearLayout llSearch = (LinearLayout) ViewFinder.findById(id, view);
                                                                                    if (llSearch != null) {
                                                                                        id = R.id.rl_search;
                                                                                        if ((RelativeLayout) ViewFinder.findById(id, view) != null) {
                                                                                            id = R.id.tv_recommend_a;
                                                                                            if ((TextView) ViewFinder.findById(id, view) != null) {
                                                                                                id = R.id.tv_recommend_b;
                                                                                                if ((TextView) ViewFinder.findById(id, view) != null) {
                                                                                                    id = R.id.tv_recommend_c;
                                                                                                    if ((TextView) ViewFinder.findById(id, view) != null) {
                                                                                                        id = R.id.tv_recommend_d;
                                                                                                        if ((TextView) ViewFinder.findById(id, view) != null) {
                                                                                                            id = R.id.tv_recommend_e;
                                                                                                            if ((TextView) ViewFinder.findById(id, view) != null) {
                                                                                                                id = R.id.tv_refresh;
                                                                                                                TextView tvRefresh = (TextView) ViewFinder.findById(id, view);
                                                                                                                if (tvRefresh != null) {
                                                                                                                    // The root is cast to RelativeLayout for the
                                                                                                                    // binding, so the layout's root view must be a
                                                                                                                    // RelativeLayout.
                                                                                                                    binding = new ListPanelBinding((RelativeLayout) view, editKeyWord,
                                                                                                                            flDefault, flSearch, ivClose, ivOption, ivRefresh,
                                                                                                                            llHot, llRandom, llRecommendA, llRecommendB,
                                                                                                                            llRecommendC, llRecommendD, llRecommendE, llSearch,
                                                                                                                            tvRefresh);
                                                                                                                    // The keyboard action on the keyword field is
                                                                                                                    // handled by EditorActionDispatcher.
                                                                                                                    editKeyWord.setOnEditorActionListener(new EditorActionDispatcher(0, this));
                                                                                                                    ((ImageView) binding.panelTwo).setOnClickListener(this);
                                                                                                                    ((ImageView) binding.panelThree).setOnClickListener(this);
                                                                                                                    // Returns binding.refreshLayout as the dialog's
                                                                                                                    // content view; this return is the only way past the
                                                                                                                    // exception below.
                                                                                                                    return (RelativeLayout) binding.refreshLayout;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id still held in id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The field reads below depend on onCreateView having built binding, which happens only
        // after every view check passed.
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt on each call, so a recreated view gets a fresh list instead of adding to the old
        // one. The order of the adds fixes each container's index, from panelFour at 0 to labelTwo
        // at 4.
        planTagViews = new ArrayList<>();
        planTagViews.add((LinearLayout) binding.panelFour);
        planTagViews.add((LinearLayout) binding.panelFive);
        planTagViews.add((LinearLayout) binding.panelSix);
        planTagViews.add((LinearLayout) binding.panelSeven);
        planTagViews.add((LinearLayout) binding.labelTwo);

        ((ImageView) binding.labelOne).setOnClickListener(this);
        // labelOne and titleView also route to this fragment's onClick.
        binding.titleView.setOnClickListener(this);

        // The first page is requested as soon as the view is ready, without any keyword.
        loadPlanTags();

        ((EditText) binding.listView).addTextChangedListener(new MultiTextWatcher(3, this));
    }

    @Override
    public final void onClick(View v) {
        // Only the four ids checked here have an effect; a click from any other view does nothing.
        int id = v.getId();
        // Both refresh views reload page one and ignore the typed keyword.
        if (id == R.id.tv_refresh || id == R.id.iv_refresh) {
            loadPlanTags();
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_option) {
            // iv_option starts a keyword search.
            searchPlanTags();
        }
    }

    /**
     * 加载标签列表（第一页）
     */
    public final synchronized void loadPlanTags() {
        // A new BbsApi proxy is created from the shared Retrofit instance on every call.
        BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        RequCommonPage requCommonPage = new RequCommonPage();
        // The request is always page 1 with 20 items; this method never asks for later pages.
        requCommonPage.setPageNum(1);
        requCommonPage.setPageSize(20);
        // The user id is set only when a user is logged in; otherwise that field of the request is
        // left unset.
        if (isUserLoggedIn()) {
            requCommonPage.setUserID(getStringSetting("USER_ID", ""));
        }
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requCommonPage);
        // The same page object is sent twice: once as the request body and once wrapped in
        // requestMsg. The call runs asynchronously, so synchronized covers only building and
        // enqueuing the request, not handling its response.
        bbsApi.getTagPage(CommonUtils.toRequestBody(requCommonPage), requestMsg).enqueue(new RecommendTagCallback(this));
    }

    /**
     * 按输入的关键词搜索标签
     */
    public final void searchPlanTags() {
        // Reads the keyword from binding.listView. The text is checked for blankness but not
        // trimmed, so it is sent as typed.
        String tagStr = ((EditText) binding.listView).getText().toString();
        // A blank keyword, for example three spaces, shows a toast and sends no request.
        if (isNullOrBlank(tagStr)) {
            showShortToast(getActivity(), "关键词不能为空");
            return;
        }
        // Stops when the fragment has no activity or is no longer added, before any request is
        // built.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Locks on the fragment, which is the same monitor that loadPlanTags uses, so the two
        // methods never build requests at the same time.
        synchronized (this) {
            BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
            RequSearchPage requSearchPage = new RequSearchPage();
            // A search asks for up to 50 results in a single page, against 20 for the plain list;
            // only page 1 is requested.
            requSearchPage.setPageSize(50);
            requSearchPage.setPageNum(1);
            if (isUserLoggedIn()) {
                requSearchPage.setUserID(getStringSetting("USER_ID", ""));
            }
            requSearchPage.setSearchKey(tagStr);
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setData(requSearchPage);
            // TagListCallback receives this fragment and handles the search results.
            bbsApi.searchTags(CommonUtils.toRequestBody(requSearchPage), requestMsg).enqueue(new TagListCallback(this));
        }
    }
}

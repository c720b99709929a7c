/*
 * Shows one article: the article passed in the launch intent is rendered from a stored database
 * copy when one exists, then refreshed from the server. Its tagged content string is split into
 * paragraph, image and note views, which are appended under the header image and title. A hidden
 * bottom sheet holds the signed-in user's collected articles. They are paged from the server, and
 * the first page is cached in preferences. A collect toggle adds or removes the current article
 * and then reloads that list from page one. Image views record their URL in one shared list, which
 * the photo viewer receives along with the tapped index.
 */
package com.zz.studyroom.activity;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.ArticleAndCollect;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RequArticleCollect;
import com.zz.studyroom.bean.api.RequArticleGetById;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespArticleCollectList;
import com.zz.studyroom.bean.api.RespArticleGetById;
import com.zz.studyroom.bean.api.RespArticleIsCollect;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.db.InfoDao;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.ArticleApi;

import java.io.Serializable;
import java.util.ArrayList;

import util.ActivityNav;
import util.ContentTagUtil;
import util.DisplayUtil;
import util.ListUtil;
import util.Logger;
import util.LoginHelper;
import util.NetworkUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import tools.ShareUtils;
import util.ToastUtils;

import adapter.ArticleAdapter;
import databinding.ActivityCourseInfoBinding;
import dialog.ShareDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built over the collectList that exists at creation; fetches and cache restores later point
     * the field at new lists, so each of them also passes the new list through setData.
     */
    public ArticleAdapter adapter;//文章收藏的适配器
    public ActivityCourseInfoBinding binding;
    /**
     * Starts hidden; its state decides whether back and the sheet toggle close the sheet or leave
     * the activity.
     */
    public BottomSheetBehavior bottomSheet;

    public final int firstType = 0;
    public final int secondType = 1;
    /**
     * Set first from the launch intent, then replaced by the database copy or the server copy;
     * rendering, collecting and sharing all read whichever copy it holds at the time.
     */
    public InfoBean info;
    public Activity activity;
    /**
     * Pixels; onCreate overwrites the initial 24 with 12dp converted to pixels, before any content
     * is rendered.
     */
    public int imageMargin = 24;

    public ArrayList<ArticleAndCollect> collectList = new ArrayList<>();

    /**
     * Cleared when a page comes back empty or the last page has been reached, and set again by
     * each successful response.
     */
    public boolean canLoadMore = true;
    /**
     * Blocks a second load-more request until finishLoading clears it; refreshes never set or
     * clear it.
     */
    public boolean loading = false;
    /**
     * URLs of the header image and of each content image, in render order; every
     * PhotoClickListener holds an index into this list.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Cleared the first time the menu button opens the sheet, so the cache restore and the first
     * fetch happen only once.
     */
    public boolean firstLoad = true;
    public int cacheMajor = 0;
    public int cacheMinor = 0;
    /**
     * Built once at construction from the two zero fields above, so changing cacheMajor or
     * cacheMinor later does not change the key.
     */
    public String cacheKey = "COLLECT_DATA" + "_" + cacheMajor + "_" + cacheMinor;
    /**
     * The page last requested; load-more raises it before the call and lowers it again on any
     * failure.
     */
    public int pageNum = 1;
    /**
     * The request always asks for 10 items per page; after a successful response this field holds
     * the server's total page count instead.
     */
    public int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCourseInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come first, because initViews, initData and initBottomSheet all read info.
        readIntentInfo();
        // Set before initData, since the database lookup and the dynamically created views use
        // activity as their context.
        activity = this;
        imageMargin = DisplayUtil.dpToPx(this, 12);
        initViews();
        initData();
        // Runs after initData, so the collect-status check uses the id of whichever copy
        // loadArticle has already put in info.
        initBottomSheet();

    }

    /**
     * Only load-more turns on the loading flag and the footer, so a refresh leaves both untouched.
     */
    public final void finishLoading(boolean refresh) {
        if (!refresh) {
            loading = false;
            adapter.finishLoadMore();//加载完毕
        }
    }

    /*
     * 初始化底部弹窗
     * */
    public final void initBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetView);
        // Stays hidden until the menu button sets it to collapsed.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        initRecyclerView();
        binding.sheetToggle.setOnClickListener(this);

        // Returns without a request when the user is not logged in, leaving the collect button
        // unchanged.
        checkCollectStatus();//检测收藏状态
    }

    /*
     * 初始化 recycleView
     * */
    public final void initRecyclerView() {
        binding.recyclerView.setNestedScrollingEnabled(true);
        adapter = new ArticleAdapter(this, collectList, false);
        binding.recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only on a downward scroll over a non-empty list, when the last
                // visible position equals the list size; e.g. with 10 articles the trigger is
                // position 10, one past the last article index 9.
                int itemPosition = layoutManager.findLastVisibleItemPosition();
                if (collectList.size() > 0 && dy > 0 && itemPosition == collectList.size()) {
                    loadNextPage();//加载下一页
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        binding.collectIcon.setOnClickListener(this);  //收藏按钮
        binding.collectText.setOnClickListener(this);
    }


    /**
     * The title and header show first, and loadArticle then appends the body views beneath them.
     */
    public final void initData() {
        renderHeader();//头部渲染
        loadArticle();//加载文章
    }

    public final void initCommentAndShare() {
        binding.commentButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    /*
     * 头部渲染，标题和首图
     * */
    public final void renderHeader() {
        // With header images, the first one is shown and its URL is appended, so it becomes photo
        // index 0 whenever imageUrls starts out empty. Without header images, the image view is
        // hidden and the title is pushed down 66dp instead.
        if (!TextUtils.isEmpty(info.getHeadImgList())) {
            InfoBean.showFirstImg(binding.headerImage, info.getHeadImgList());
            imageUrls.add(InfoBean.processHeadImgList(info.getHeadImgList()).get(0));
            binding.headerImage.setOnClickListener(new PhotoClickListener(imageUrls.size() - 1));
        } else {
            binding.headerImage.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleView.getLayoutParams();
            params.topMargin = DisplayUtil.dpToPx(this, 66);
            binding.titleView.setLayoutParams(params);
        }
        binding.titleView.setText(info.getTitle());
    }


    /*
     * 初始化头部控件
     * */
    public final void initViews() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);

        // Tints the loading spinner with the accent color.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        initCommentAndShare();
        binding.menuButton.setOnClickListener(this);
    }

    /**
     * Falls back to 100 by 100 only when Gson throws; otherwise the parsed object replaces the
     * default.
     */
    public final ImageSize parseImageSize(String json) {
        ImageSize size = new ImageSize(100, 100);
        try {
            Gson gson = new Gson();
            size = gson.fromJson(json, ImageSize.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //根据文章id获取文章
    public final void loadArticle() {
        // A stored copy is rendered at once and replaces info, and the spinner is shown only when
        // there is no stored copy.
        InfoBean infoBean = queryInfoFromDb();
        if (infoBean != null) {
            info = infoBean;
            renderContent();//文章内容渲染
            addActionButtons();//评论、分享按钮

        }
        // With no stored copy and no network, a toast is shown and nothing is rendered. With a
        // stored copy but no network, that copy stays as shown.
        if (infoBean == null && !NetworkUtil.isNetworkAvailable(InfoActivity.this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_LONG).show();
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {//网络请求
            if (infoBean == null) {
                binding.progressBar.setVisibility(View.VISIBLE);//展示加载提示
            }
            // With network, the server copy is always requested, even when a stored copy was just
            // rendered.
            fetchArticleById();
        }
    }

    /*
     * 根据文章id，从网络请求文章
     * */
    public final void fetchArticleById() {
        ArticleApi articleApi = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);

        RequestMsg requestMsg = new RequestMsg();
        RequArticleGetById articleGetById = new RequArticleGetById();
        articleGetById.setId(info.getId());
        // Sends the update time of whichever copy info holds, which is the database copy if one
        // was loaded.
        articleGetById.setUpdateTime(info.getUpdateTime());

        requestMsg.setData(articleGetById);

        Call<RespArticleGetById> call = articleApi.getArticleById(requestMsg);
        call.enqueue(new Callback<RespArticleGetById>() {
            @Override
            public void onResponse(Call<RespArticleGetById> articleCall, Response<RespArticleGetById> response) {
                // Skips all view work once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);//隐藏加载提示

                if (response.body() != null) { //业务受理成功
                    if (response.body().isSuccess()) {
                        //对数据进行处理
                        InfoBean articleInfo = response.body().getData();
                        // When the data or its content is null, the earlier render, if any, stays
                        // on screen.
                        if (articleInfo != null && articleInfo.getContent() != null) {
                            synchronized (InfoActivity.this) {
                                // Resets the layout to just the header image and title. This
                                // discards the earlier render and its action buttons, which would
                                // otherwise be shown twice.
                                binding.contentLayout.removeAllViews();
                                binding.contentLayout.addView(binding.headerImage);
                                binding.contentLayout.addView(binding.titleView);
                                //渲染原文
                                info = articleInfo;
                                // Cleared before renderHeader, so photo indices restart at 0 for
                                // the new render and match the new listeners.
                                imageUrls.clear();//清空图片集
                                renderHeader();//头部渲染
                                renderContent();//文章内容渲染
                                addActionButtons();//评论、分享按钮
                                // Stores the server copy so the next launch can render it before
                                // the network answers.
                                saveInfoToDb();//存入到数据库
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RespArticleGetById> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                Logger.log("netArticleById--failure");
            }
        });
    }


    /*
     * 从网络获取收藏列表
     * */
    public final synchronized void fetchCollectList(final boolean refresh) {
        //业务判断
        if (!LoginHelper.isLogin()) {
            // Refresh calls arriving here still pass through finishLoading, which does nothing for
            // a refresh.
            ToastUtils.show(this, "获取文章收藏列表 需要先登录账号");
            finishLoading(refresh);
            return;
        }
        //网络请求
        ArticleApi articleApi = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
        RequCommonPage requCommonPage = new RequCommonPage();
        requCommonPage.setPageSize(10);//设置每页加载数量
        // Refresh restarts at page 1. Load-more advances pageNum before the call, and every
        // failure path below steps it back so the same page is requested next time.
        if (refresh) {//加载流程
            pageNum = 1;//第一页
        } else {
            pageNum++;//第几页
        }
        requCommonPage.setPageNum(pageNum);//设置当前页
        requCommonPage.setUserID(StudyRoomHelper.getString("USER_ID", ""));//获取登录后的 userId
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requCommonPage);

        Call<RespArticleCollectList> call = articleApi.getCollectList(requestMsg);
        call.enqueue(new BaseCallback<RespArticleCollectList>() {
            @Override
            public void onError(String error) {
                finishLoading(refresh);
                if (!refresh) {
                    pageNum--;
                }
                Logger.log("getMottoList--failure:" + error);
                ToastUtils.show(InfoActivity.this, error);

            }

            @Override
            public void onSuccess(Response<RespArticleCollectList> response) {
                Logger.log("getCollectList--=" + response.raw().toString());
                finishLoading(refresh);
                // Reset on every successful response, then cleared below for an empty page or the
                // last page.
                canLoadMore = true;
                if (response.body() != null && response.body().isSuccess()) {//业务受理成功
                    //对数据进行处理
                    RespArticleCollectList.Data data = response.body().getData();
                    ArrayList<ArticleAndCollect> lists = data.getAcList();
                    // With a total of 3 pages, a successful load of page 3 makes pageNum equal to
                    // this value and stops further requests.
                    pageSize = data.getTotalPage();//获取总页数
                    if (ListUtil.isEmpty(lists)) {//无数据
                        canLoadMore = false;
                        // An empty refresh shows an empty list in the adapter; an empty load-more
                        // only stops paging.
                        if (refresh) {
                            adapter.setData(new ArrayList<ArticleAndCollect>());
                        }
                    } else {//有数据
                        if (refresh) {
                            // Only a refreshed first page is cached, so restoreCollectCache always
                            // shows page one.
                            StudyRoomHelper.putString(cacheKey, new Gson().toJson(data));//保存缓存数据
                            // The field now points to the server's list, and later load-more pages
                            // are appended to it.
                            collectList = data.getAcList();//刷新用数据重新覆盖
                        } else {
                            collectList.addAll(data.getAcList());//加载更多增加数据
                        }
                        adapter.setData(collectList);//刷新
                        if (pageSize == pageNum) {//已经加载完最后一页
                            canLoadMore = false;
                        }
                    }

                } else if (response.body() != null && response.body().getMsg() != null) {//业务受理失败
                    if (!refresh) {
                        pageNum--;
                    }
                    ToastUtils.show(InfoActivity.this, response.body().getMsg());
                } else {
                    if (!refresh) {
                        pageNum--;
                    }
                    ToastUtils.show(InfoActivity.this, "调用获取文章收藏列表接口失败");
                }
            }
        });
    }


    //检测收藏状态
    public final void checkCollectStatus() {
        // Not logged in: no request and no toast, unlike the methods the user triggers.
        if (!LoginHelper.isLogin()) {
            return;
        }
        //网络请求
        ArticleApi articleApi = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
        RequArticleCollect requArticleCollect = new RequArticleCollect();
        requArticleCollect.setUserID(StudyRoomHelper.getString("USER_ID", ""));//获取登录后的 userId
        requArticleCollect.setArticleID(info.getId());
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requArticleCollect);

        Call<RespArticleIsCollect> call = articleApi.checkCollect(requestMsg);

        call.enqueue(new BaseCallback<RespArticleIsCollect>() {
            @Override
            public void onError(String error) {
                Logger.log("collectAdd--failure:" + error);
                ToastUtils.show(InfoActivity.this, error);
            }

            @Override
            public void onSuccess(Response<RespArticleIsCollect> response) {
                Logger.log("collectAdd--=" + response.raw().toString());
                if (response.body() != null) {//业务受理成功
                    if (response.body().isSuccess()) {//业务受理成功
                        //对数据进行处理
                        RespArticleIsCollect respArticleIsCollect = response.body();
                        // Stores the server's flag on info, so updateCollectButton and the click
                        // handler work from the same state.
                        info.setIsCollect(respArticleIsCollect.getData().getIsCollect());//获取是否收藏
                        updateCollectButton();//设置当前收藏状态 UI上的显示
                    }
                }
                // A business failure shows only the server's message; the button keeps whatever
                // state it had.
                if (response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.show(InfoActivity.this, response.body().getMsg());//提示失败信息
                }
            }
        });
    }


    //添加/删除收藏

    public final synchronized void updateCollect(final int collect) {
        //业务判断
        if (!LoginHelper.isLogin()) {
            ToastUtils.show(this, "添加/删除文章收藏 需要先登录账号");
            return;
        }
        //网络请求数据
        ArticleApi articleApi = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
        final RequArticleCollect requArticleCollect = new RequArticleCollect();
        requArticleCollect.setUserID(StudyRoomHelper.getString("USER_ID", ""));//获取登录后的 userId
        requArticleCollect.setArticleID(info.getId());
        requArticleCollect.setIsTop(0);
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requArticleCollect);

        Call<RespBaseBean> call;
        // collect is the state requested: 1 calls the add endpoint and any other value the remove
        // endpoint. The click handler has already drawn the button in the requested state.
        if (collect == 1) {//现在为收藏状态
            call = articleApi.addCollect(requestMsg);
        } else {//现在未收藏状态
            call = articleApi.removeCollect(requestMsg);
        }

        call.enqueue(new BaseCallback<RespBaseBean>() {
            @Override
            public void onError(String error) {
                Logger.log("collectAdd--failure:" + error);
                // info still holds the old state here, so redrawing from it undoes the click
                // handler's early change.
                updateCollectButton();
                ToastUtils.show(InfoActivity.this, error);
            }

            @Override
            public void onSuccess(Response<RespBaseBean> response) {
                Logger.log("collectAdd--=" + response.raw().toString());

                if (response.body() != null) {//业务受理成功
                    if (response.body().isSuccess()) {
                        // Only a confirmed success commits the new state to info and reloads the
                        // collected list from page one.
                        info.setIsCollect(collect);//获取是否收藏
                        updateCollectButton();//设置当前收藏状态 UI上的显示
                        fetchCollectList(true);//刷新收藏数据
                    }
                }
                // Any non-success response redraws the button from info's unchanged state.
                if (response.body() == null || !response.body().isSuccess()) {
                    updateCollectButton();
                }
                if (response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.show(InfoActivity.this, response.body().getMsg());//提示失败信息
                }
            }
        });

    }


    //加载下一页
    public final void loadNextPage() {
        // When no more pages can load or a load is running, the footer is only set to its finished
        // state.
        if (canLoadMore && !loading) {
            adapter.startLoadMore();//显示加载中提示
            loading = true;
            fetchCollectList(false);
        } else {
            adapter.finishLoadMore();//加载完毕提示
        }
    }

    //渲染内容    #CAL_PAR&    #CAL_IMG&    #CAL_NOT&


    public final void renderContent() {
        // Locks on the activity, the same monitor that the synchronized methods and
        // fetchArticleById's block use.
        synchronized (this) {
            String content = info.getContent();
            ArrayList<Integer> rawIndex = new ArrayList<>();
            // Every '#' that begins "#CAL_" and has at least 9 characters from it on is recorded as
            // a boundary; any other '#' stays part of its text. Text before the first boundary is
            // never rendered, and content with no boundary renders nothing.
            for (int i = 0; i < content.length(); i++) {
                if (content.charAt(i) == "#".charAt(0)) {
                    if (i + 9 <= content.length() && content.startsWith("#CAL_", i)) {
                        String tag = content.substring(i, i + 9);
                        ContentTagUtil.handleTag(tag);
                        rawIndex.add(i);
                    }
                }
            }
            // Each part runs from one boundary to the next, or to the end of the string for the
            // last boundary; e.g. "#CAL_PAR&Hi#CAL_IMG&u" gives the parts "#CAL_PAR&Hi" and
            // "#CAL_IMG&u".
            for (int i = 0; i < rawIndex.size(); i++) {//遍历段落
                String part;//段落文字结果
                if (i + 1 < rawIndex.size()) {
                    part = content.substring(rawIndex.get(i), rawIndex.get(i + 1));//获取两标签中间文字
                } else {
                    part = content.substring(rawIndex.get(i));
                }
                // A part whose 9-character prefix is none of the three tags checked below adds no
                // view.
                if (part.startsWith("#CAL_PAR&")) {
                    //#CAL_PAR&+段落      共9个字符

                    String text = extractCalParam(part);

                    TextView partText = new TextView(activity);
                    partText.setLayoutParams(createContentParams(i, rawIndex.size()));
                    partText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    partText.setTextColor(ContextCompat.getColor(this, R.color.mainColor));
                    partText.setTextIsSelectable(true);
                    // Paragraph text is parsed as HTML and can be selected by the user.
                    partText.setText(Html.fromHtml(text));

                    binding.contentLayout.addView(partText);
                }
                if (part.startsWith("#CAL_IMG&")) {
                    //去掉图片标签
                    SimpleDraweeView imageView = new SimpleDraweeView(activity);
                    String text = extractCalParam(part);
                    // Height defaults to 100dp until the image loads, unless a size is given.
                    int height = DisplayUtil.dpToPx(activity, 100);
                    // From the first '{' onward the text is size JSON, and the text before it is
                    // the URL; e.g. "u{"width":400,"height":300}" gives the URL "u" and a height
                    // scaled from 400 by 300.
                    if (text.contains("{") && text.contains("}")) {//图片宽高
                        String size = text.substring(text.indexOf("{"));
                        text = text.substring(0, text.indexOf("{"));
                        height = computeImageHeight(size);//计算图片高度
                    }
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, height);
                    imageParams.leftMargin = imageMargin;
                    imageParams.rightMargin = imageMargin;
                    imageParams.bottomMargin = imageMargin;
                    // Only when the final part is an image does it get five times the usual bottom
                    // margin.
                    if (i == rawIndex.size() - 1) {//尾部图片
                        imageParams.bottomMargin = imageMargin * 5;
                    }
                    imageView.setLayoutParams(imageParams);
                    imageView.setBackgroundColor(ContextCompat.getColor(InfoActivity.this, R.color.imageHoldingColor));//设置背景颜色
                    imageView.setImageURI(Uri.parse(text));//加载图片
                    // The URL is appended before the listener is built, so size minus 1 is this
                    // image's own index.
                    imageUrls.add(text);//加入图片集合，待放大查看
                    imageView.setOnClickListener(new PhotoClickListener(imageUrls.size() - 1));//点击后放大图片

                    binding.contentLayout.addView(imageView);
                }
                if (part.startsWith("#CAL_NOT&")) {
                    // Inflated without a parent, which is why its layout params are set explicitly
                    // on the next line.
                    RelativeLayout notationLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_article_notation, null, false);
                    notationLayout.setLayoutParams(createContentParams(i, rawIndex.size()));
                    TextView noteText = notationLayout.findViewById(R.id.note_TextView);
                    String text = extractCalParam(part);
                    noteText.setText(Html.fromHtml(text));
                    binding.contentLayout.addView(notationLayout);
                }
            }
        }
    }

    /**
     * Expects the extras to carry a serialized InfoBean under "infoBean".
     */
    public final void readIntentInfo() {
        Bundle bundle1 = getIntent().getExtras();
        info = (InfoBean) bundle1.getSerializable("infoBean");
    }

    /*
     * 当图片未加载完成时的 占位符配置
     * */
    public final int computeImageHeight(String text) {
        // Scales the size JSON to the content width, which is the screen width minus 24dp for the
        // two 12dp side margins. E.g. on a 1080px screen at density 3 the width is 1008px, and 400
        // by 300 gives 1008*300/400 = 756px. The division truncates toward zero.
        int res = 0;
        ImageSize size = parseImageSize(text);
        int screenWidth = DisplayUtil.getScreenWidth(activity);
        screenWidth -= DisplayUtil.dpToPx(activity, 24);//减去左右边距
        res = (screenWidth * size.height) / size.width;
        return res;
    }

    /**
     * Returns params that fill the width and wrap the height, with imageMargin on the left, right
     * and bottom.
     */
    public final LinearLayout.LayoutParams createContentParams(int index, int size) {
        LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        baseParams.bottomMargin = imageMargin;
        baseParams.leftMargin = imageMargin;
        baseParams.rightMargin = imageMargin;
        return baseParams;
    }

    /**
     * Drops the 9-character tag and trims the surrounding whitespace, then copies the trimmed text
     * character by character, so the result equals it; e.g. "#CAL_PAR& Hi " gives "Hi".
     */
    public final String extractCalParam(String part) {
        //去掉段落标签
        String res = part.substring(9).trim();
        StringBuilder sb = new StringBuilder();
        for (int i1 = 0; i1 < res.length(); i1++) {
            sb.append("" + res.charAt(i1));
        }
        res = sb.toString();
        return res;
    }

    @Override
    public void onBackPressed() {
        // Back first hides an open sheet; the activity finishes only when the sheet is already
        // hidden.
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {//底部窗口已弹出
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the sheet toggle share one path: close an open sheet, otherwise
            // act as back.
            case R.id.back:
            case R.id.sheet_toggle:
                if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.menu_button:
                if (firstLoad) {//初次加载要展示已有数据的缓存，并从网络拉取更新
                    firstLoad = false;
                    restoreCollectCache();//恢复收藏数据缓存
                    fetchCollectList(true);//从网络获取新数据
                }
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);//弹出收藏中心底部窗口
                break;
            case R.id.close_sheet_button:
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.collect_item_view:
            case R.id.collect_icon_view:
                // Login is judged here by the stored user ID; without one, the user is sent to
                // LoginActivity and no request is made.
                if (TextUtils.isEmpty(StudyRoomHelper.getString("USER_ID", ""))) {
                    ToastUtils.show(this, "请先登录账号");
                    ActivityNav.start(this, LoginActivity.class, null);
                    break;
                }
                // Draws the button in the requested state before the request; updateCollect's
                // callbacks redraw it from info if the request fails.
                if (info.getIsCollect() == 0) {
                    binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.wode_icon_shoucang2));
                    binding.collectText.setText("点此取消收藏");
                    updateCollect(1);
                } else {
                    binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.wode_icon_shoucang1));
                    binding.collectText.setText("点此收藏本文");
                    updateCollect(0);
                }
                break;
            case R.id.share_button_we_chat:
                // Each share button passes info with its own channel; the general share button
                // opens ShareDialog instead.
                ShareUtils.share(InfoActivity.this, info, ShareUtils.ShareChannel.WX);
                break;
            case R.id.share_button_pyq:
                ShareUtils.share(InfoActivity.this, info, ShareUtils.ShareChannel.PENGYOU);
                break;
            case R.id.share_button_zone:
                ShareUtils.share(InfoActivity.this, info, ShareUtils.ShareChannel.ZONE);
                break;
            case R.id.share_button_qq:
                ShareUtils.share(InfoActivity.this, info, ShareUtils.ShareChannel.QQ);
                break;
            case R.id.share_button://分享按钮
                new ShareDialog(this, info).show();
                break;
            default:
                break;
        }
    }

    /**
     * Target for the size JSON of image tags. Its width must be nonzero, because
     * computeImageHeight divides by it.
     */
    public class ImageSize implements Serializable {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final void saveInfoToDb() {
        // Stores the current info, whichever copy that is.
        InfoDao.getInstance(activity).insertInfo(info);//存入数据库
    }


    //添加图片点击监听
    public class PhotoClickListener implements View.OnClickListener {
        /**
         * Index into imageUrls, fixed when the listener is built.
         */
        public int position;

        public PhotoClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            // Passes the shared list, which holds every URL collected so far, header and content
            // images alike.
            bundle.putStringArrayList("imgList", imageUrls);
            ActivityNav.start(InfoActivity.this, PhotoViewActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Draws the button and both hints from info's flag: 1 means collected, and any other value
     * means not collected.
     */
    public final void updateCollectButton() {
        if (info.getIsCollect() == 1) {
            binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.wode_icon_shoucang2));
            binding.collectText.setText("点此取消收藏");
            binding.collectHint.setVisibility(View.GONE);
            binding.uncollectHint.setVisibility(View.VISIBLE);
        } else {
            binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.wode_icon_shoucang1));
            binding.collectText.setText("点此收藏本文");
            binding.collectHint.setVisibility(View.VISIBLE);
            binding.uncollectHint.setVisibility(View.GONE);
        }
    }


    /*
     * 恢复收藏数据缓存
     * */
    public final synchronized void restoreCollectCache() {
        String result = StudyRoomHelper.getString(cacheKey, "");//从缓存中拿到收藏集合
        // An empty string means nothing is cached; unparseable JSON is logged and ignored.
        if (result.length() > 0) {//有数据则解析
            RespArticleCollectList.Data data = null;
            try {
                Gson gson = new Gson();
                data = gson.fromJson(result, RespArticleCollectList.Data.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data == null) {
                return;
            }
            // The cached page replaces collectList and the adapter data, until the refresh the
            // menu button starts right after replaces them again with the server's page.
            collectList = data.getAcList();
            adapter.setData(collectList);//显示缓存数据
        }
    }


    /*
     * 添加文章的评论、分享按钮
     * */
    public final void addActionButtons() {
        // Appended after the content, so it ends the article. It is added on every render, which
        // is why fetchArticleById clears the layout first.
        LinearLayout actionLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_article_action, null, false);
        binding.contentLayout.addView(actionLayout);
        actionLayout.findViewById(R.id.share_button_we_chat).setOnClickListener(this);
        actionLayout.findViewById(R.id.share_button_pyq).setOnClickListener(this);
        actionLayout.findViewById(R.id.share_button_zone).setOnClickListener(this);
        actionLayout.findViewById(R.id.share_button_qq).setOnClickListener(this);
    }

    public final InfoBean queryInfoFromDb() {
        // Looks the article up by the current info's id; loadArticle treats null as no stored
        // copy.
        return InfoDao.getInstance(activity).getInfoBeanById(info.getId());
    }

}

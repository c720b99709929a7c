/*
 * Shows one article or one course as a scrolling page. It reads an id and a type flag from the
 * launch extras, then fetches either an article, which is converted into a CourseInfoBean, or a
 * course detail over Retrofit. It renders a header image, a title and a "#CAL_"-tagged content
 * string as a vertical stack of text, image and note views. On the article path it also sets up a
 * bottom sheet with the user's collect list, which has paged loading, a locally cached first page
 * and a collect toggle kept in step with the server. courseInfo and imageUrls are shared state:
 * rendering fills imageUrls in display order, so each image click can open the photo viewer at its
 * own index.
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.ArticleAndCollect;
import com.zz.studyroom.bean.CourseInfoBean;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RequArticleCollect;
import com.zz.studyroom.bean.api.RequArticleGetById;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequCourseInfoGetById;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespArticleCollectList;
import com.zz.studyroom.bean.api.RespArticleGetById;
import com.zz.studyroom.bean.api.RespArticleIsCollect;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.bean.api.RespCourseInfoGetById;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.ArticleApi;

import java.io.Serializable;
import java.util.ArrayList;

import util.ActivityNav;
import util.ContentTagUtil;
import util.DisplayUtil;
import util.ListUtil;
import util.LoginHelper;
import util.Logger;
import util.NetworkUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapter.ArticleAdapter;

import databinding.ActivityCourseInfoBinding;

import androidx.core.content.ContextCompat;

/**
 *
 * 文章和课程内容都适用这个ACTIVITY
 *
 */
public class CourseInfoActivity extends BaseActivity implements View.OnClickListener {

    final int defaultMode = 0, alternateMode = 1;

    private ActivityCourseInfoBinding binding;
    private BottomSheetBehavior bottomSheet;

    /**
     * Starts at 24 but onCreate replaces it with 12dp in pixels before any request is made, so
     * every rendered view uses the converted value.
     */
    private int itemMargin = 24;//文章 块之间的间隔  在屏幕中的 距离

    private Activity activity;

    private CourseInfoBean courseInfo;
    /**
     * Holds the header image URL first (index 0) when there is one, then each content image in
     * render order; it is cleared on every successful load before being refilled.
     */
    private ArrayList<String> imageUrls = new ArrayList<>(); //课程内的图片 集合

    /**
     * Stays -1 when the extras lack the key; on the article path it is also the article id sent in
     * the collect requests.
     */
    int courseInfoId;  //课程详细Id
    /**
     * Becomes true when the extras exist but lack the key, yet stays false when there are no
     * extras at all, which selects the course path.
     */
    boolean courseTypeIsApply; // 当前课程url类型 是APPLY 还是 COURSE

    private ArticleAdapter adapter;
    ArrayList<ArticleAndCollect> articles = new ArrayList<>();

    /**
     * Advanced before a load-more request is sent and rolled back by one if that request fails, so
     * it always names the last page that loaded.
     */
    private int pageNum = 1;       //当前第几页
    private int totalPage = 10;    //总页数
    private boolean hasMore = true;    //是否开启上拉加载
    private boolean isLoading = false;  //是否正在加载数据
    private int cacheGroup = 1, cacheIndex = 0; //缓存组 缓存当前页码
    /**
     * Lets the cached list be restored only the first time the recent-list click handler runs.
     */
    private boolean firstLoad = true;  //是不是第一次加载列表 用于决定是否需要展示缓存列表
    /**
     * Built once when the activity is constructed from the two fields above, so later changes to
     * them would not change the key; the cache write and the cache read both use this same string.
     */
    private String cacheKey = "COLLECT_DATA_" + cacheGroup + "_" + cacheIndex;  //缓存key


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不允许截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityCourseInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initLoadingView and loadData, which read courseTypeIsApply and
        // courseInfoId.
        readIntentExtras();   //读取传递进来的参数
        activity = this;
        itemMargin = DisplayUtil.dp2px(this, 12);

        initLoadingView();
        loadData();
        // The behavior is obtained and hidden here so that onBackPressed and the menu button can
        // read its state on the course path too, where initBottomSheet never runs.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetView);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The apply button is only kept on the article path.
        if (!courseTypeIsApply) {
            binding.applyButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** 读取传递进来的参数值 */
    private void readIntentExtras(){
        final Bundle bd = getIntent().getExtras();
        if (bd != null) {
            courseInfoId = bd.getInt("COURSE_INFO_ID", -1);
            courseTypeIsApply = bd.getBoolean("COURSE_TYPE_IS_APPLY", true);
        }
    }


    private void initLoadingView() {
        binding.placeholder.setVisibility(View.GONE);
        binding.menuButton.setOnClickListener(this);
        binding.progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(this, 2131100132), PorterDuff.Mode.MULTIPLY);
        bindBottomButtons();
    }

    //初始化加载文章或课程
    private void loadData(){
       requestData();
    }

    private void requestData(){
        // Without a network connection only a toast is shown; no request is made and the content
        // area keeps whatever the layout starts with.
        if(!NetworkUtil.isNetworkAvailable(this)){
            Toast.makeText(this,"网络未连接", Toast.LENGTH_LONG).show();
            return;
        }
        if (NetworkUtil.isNetworkAvailable(this)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // The flag picks the endpoint: true fetches an article and also builds the collect
            // bottom sheet, false fetches a course detail only.
            if(courseTypeIsApply){
                loadArticleDetail(); //初始化加载游览器文章
            }else{
                loadCourseInfo();
            }
        }
    }


    //初始化加载游览器文章
    private void loadArticleDetail(){
        ArticleApi addr = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
        RequestMsg rqm = new RequestMsg();
        RequArticleGetById reqdata = new RequArticleGetById();
        reqdata.setId(courseInfoId); //要获取的文章Id
        // The update time is sent as 0 together with the article id.
        reqdata.setUpdateTime(0L);
        rqm.setData(reqdata);
        addr.getArticleById(rqm).enqueue(new Callback<RespArticleGetById>() {
            @Override
            public void onFailure(Call<RespArticleGetById> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Logger.d("netInfoById--failure");
            }

            @Override
            public void onResponse(Call<RespArticleGetById> call, Response<RespArticleGetById> response) {
                binding.progressBar.setVisibility(View.GONE);
                // Only a successful body whose data has non-null content rebuilds the page; a null
                // body, a failure flag or empty data just hides the progress bar and leaves the
                // page as it was.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        InfoBean data = response.body().getData();
                        if( data != null && data.getContent()!=null){
                            synchronized (CourseInfoActivity.this) {
                                // Clearing and re-adding the header image and title keeps them as
                                // the first two children, so the views that renderContent appends
                                // follow them and a repeated load does not stack duplicates.
                                binding.contentLayout.removeAllViews();
                                //课程头部内容
                                binding.contentLayout.addView(binding.headerImage);
                                binding.contentLayout.addView(binding.titleView);

                                // courseInfo must be set before bindHeaderView and renderContent
                                // read it, and imageUrls must be cleared before the header URL is
                                // added so that it lands at index 0.
                                courseInfo = toCourseInfoBean(data); //转 课程对象
                                imageUrls.clear();
                                bindHeaderView();    //显示课程头部图片 与标题
                                renderContent();      // 这里在进行显示数据 处理
                                // Runs only on the article path, after courseInfo exists, because
                                // the collect check and the collect button handlers read
                                // courseInfo.
                                initBottomSheet();
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Copies exactly nine fields from the article into a new CourseInfoBean; any other article
     * field is not carried over.
     */
    private CourseInfoBean toCourseInfoBean(InfoBean data){
        CourseInfoBean c = new CourseInfoBean();
        c.setCourseId(data.getId());
        c.setType(data.getType());
        c.setHeadImgList(data.getHeadImgList());
        c.setTitle(data.getTitle());
        c.setSummary(data.getSummary());
        c.setContent(data.getContent());
        c.setHeadImgType(data.getHeadImgType());
        c.setIsCollect(data.getIsCollect());
        c.setUpdateTime(data.getUpdateTime());
        return c;
    }


    //初始化加载课程数据
    private void loadCourseInfo(){
        // Same flow as the article load, except the response already is a CourseInfoBean and no
        // bottom sheet or collect state is set up.
        ArticleApi addr = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
        RequestMsg rqm = new RequestMsg();
        RequCourseInfoGetById reqdata = new RequCourseInfoGetById();
        reqdata.setCourseInfoId(courseInfoId); // 要获取的课程Id
        rqm.setData(reqdata);
        addr.getCourseInfoById(rqm).enqueue(new Callback<RespCourseInfoGetById>() {
            @Override
            public void onResponse(Call<RespCourseInfoGetById> call, Response<RespCourseInfoGetById> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        CourseInfoBean data = response.body().getData();
                        // As on the article path, anything other than success with non-null
                        // content only hides the progress bar.
                        if( data != null && data.getContent()!=null){
                            synchronized (CourseInfoActivity.this) {
                                binding.contentLayout.removeAllViews();
                                //课程头部内容
                                binding.contentLayout.addView(binding.headerImage);
                                binding.contentLayout.addView(binding.titleView);

                                courseInfo = data; //课程数据
                                imageUrls.clear();
                                bindHeaderView();    //显示课程头部图片 与标题
                                renderContent();      // 这里在进行显示数据 处理
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<RespCourseInfoGetById> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Logger.d("netInfoById--failure");
            }
        });
    }


    /**
     * Target type for Gson when parsing the width and height JSON that follows an image URL in a
     * content tag.
     */
    private class Size implements Serializable {

        int width;
        int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
    /**
     * Remembers the image's index in imageUrls at creation time and passes that index with the
     * whole list to PhotoViewActivity, so the viewer opens on the tapped image.
     */
    private class ImageClickListener implements View.OnClickListener {

        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Bundle bd = new Bundle();
            bd.putInt("position", position);
            bd.putStringArrayList("imgList", imageUrls);
            ActivityNav.start(CourseInfoActivity.this, PhotoViewActivity.class, bd);
        }
    }

    /**
     * Each call returns a new instance with full width, wrapped height and itemMargin on the left,
     * right and bottom; there is no top margin, so consecutive blocks are spaced by the bottom
     * margins alone.
     */
    private LinearLayout.LayoutParams createContentLayoutParams() {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = itemMargin;
        params.leftMargin = itemMargin;
        params.rightMargin = itemMargin;
        return params;
    }

    /**
     * With a non-empty head image list, the first image is shown and its URL becomes imageUrls
     * entry 0 with a click listener for index 0; otherwise the header view is hidden.
     */
    private void bindHeaderView() {
        if (!TextUtils.isEmpty(courseInfo.getHeadImgList())) {
            //显示第一张图表
            InfoBean.showFirstImg(binding.headerImage, courseInfo.getHeadImgList());
            imageUrls.add(InfoBean.processHeadImgList(courseInfo.getHeadImgList()).get(0));
            binding.headerImage.setOnClickListener(new ImageClickListener(imageUrls.size() - 1));
        } else {
            binding.headerImage.setVisibility(View.GONE);
        }
        binding.titleView.setText(courseInfo.getTitle());
    }


    /**
     * Works in two passes: the first records the start of every tag, and the second cuts the
     * content into segments between consecutive starts and turns each one into a view.
     */
    private void renderContent() {
        synchronized (CourseInfoActivity.this) {
            String content = courseInfo.getContent();
            ArrayList<Integer> tagLocations = new ArrayList<>();
            String tag = "#";
            // Text before the first tag is never rendered, and content with no tag renders nothing
            // below the title.
            for (int i = 0; i < content.length(); i++) {
               char t = content.charAt(i);

                // Every '#' that begins "#CAL_" and has at least 9 characters from it on starts a
                // segment, and that segment runs to the next such '#'. Any other '#' inside
                // paragraph text stays part of that text. For example, "#CAL_PAR&Hi#CAL_IMG&u"
                // gives positions 0 and 11, and so the segments "#CAL_PAR&Hi" and "#CAL_IMG&u".
                if (t == tag.charAt(0) && i + 9 <= content.length() && content.startsWith("#CAL_", i)) {
                    // Passes the 9-character tag head, for example "#CAL_PAR&", to
                    // ContentTagUtil.handleTag before the position is recorded.
                    String type = content.substring(i, i + 9); //头部9个字符 区分 IMG PAR NOT 等信息
                    ContentTagUtil.handleTag(type);
                    tagLocations.add(i);
                }
            }
            // Segment i runs from its tag to the next tag, or to the end of the content for the
            // last one; a segment whose head is none of PAR, IMG or NOT makes no view but still
            // ends the segment before it.
            for (int i = 0; i < tagLocations.size();) {
                String content1;
                if (i + 1 < tagLocations.size()) {
                    content1 = content.substring(tagLocations.get(i), tagLocations.get(i + 1));
                } else {
                    content1 = content.substring(tagLocations.get(i));
                }

                if (content1.startsWith("#CAL_PAR&")) {
                    // The payload is rendered as HTML, so markup inside the paragraph text is
                    // interpreted rather than shown literally.
                    final String text = extractPayload(content1);
                    TextView textView = new TextView(activity);
                    textView.setLayoutParams(createContentLayoutParams());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorUser0));
                    // 没处理 ClickableSpan 所以禁止选择文本
                    textView.setTextIsSelectable(false);
                    textView.setText(Html.fromHtml(text));
                    binding.contentLayout.addView(textView);
                }
                if (content1.startsWith("#CAL_IMG&")) {
                    SimpleDraweeView imageView = new SimpleDraweeView(activity);
                    final String data = extractPayload(content1);

                    // Images are 100dp high unless the payload carries size JSON after the URL.
                    int height = DisplayUtil.dp2px(activity, 100);
                    String imgUrl = data;
                    // The URL is everything before the first '{' and the JSON runs from there to
                    // the end. For example, "pic{"width":400,"height":300}" gives the URL "pic";
                    // on a 1080px-wide screen at 3x density the width is 1080 - 72 = 1008, so the
                    // height is 1008 * 300 / 400 = 756px.
                    if (data.contains("{") && data.contains("}")) {
                        // 提取json
                        final String jsonData = data.substring(data.indexOf("{"));
                        imgUrl = data.substring(0, data.indexOf("{"));
                        height = computeImageHeight(jsonData);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    params.leftMargin = itemMargin;
                    params.rightMargin = itemMargin;
                    params.bottomMargin = itemMargin;
                    imageView.setLayoutParams(params);


                    imageView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAlphaBlue));
                    imageView.setImageURI(Uri.parse(imgUrl));

                    // Adding the URL before the listener is made keeps the listener's index equal
                    // to this image's position in imageUrls, after the header image and any
                    // earlier content images.
                    imageUrls.add(imgUrl);
                    imageView.setOnClickListener(new ImageClickListener(imageUrls.size() - 1));
                    binding.contentLayout.addView(imageView);

                }
                if (content1.startsWith("#CAL_NOT&")) {
                    // Inflated with no parent, so the layout params from createContentLayoutParams
                    // are set explicitly before the view is added.
                    RelativeLayout noteCon = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.base_note_container, null, false);
                    noteCon.setLayoutParams(createContentLayoutParams());
                    final String note =extractPayload( content1);
                    ((TextView) noteCon.findViewById(R.id.textView)).setText(Html.fromHtml(note));
                    binding.contentLayout.addView(noteCon);
                }
                i++;
            }
        }
    }
    /**
     * Subtracting 24dp matches the two 12dp side margins, so the height keeps the image's aspect
     * ratio at its displayed width; integer division rounds down.
     */
    private int computeImageHeight(String data) {
        Size size = parseImageSize(data);
        int final_width = DisplayUtil.getScreenWidth(activity) - DisplayUtil.dp2px(activity, 24);
        return final_width * size.height / size.width;
    }

    /**
     * Falls back to 100x100, a square ratio, when Gson throws on malformed JSON.
     */
    private Size parseImageSize(String data) {
        Size size = new Size(100, 100);
        try {
            size = new Gson().fromJson(data, Size.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Drops the 9-character tag head and trims the rest; the loop copies it character by
     * character, so the result equals that trimmed text.
     */
    private String extractPayload(String content) {
        String text = content.substring(9).trim();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c + "");
        }
        return sb.toString();
    }

    private void bindBottomButtons() {
        binding.shareButton.setOnClickListener(this);
        binding.applyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The share and menu buttons behave the same: the first press closes an open bottom sheet,
        // and a press with the sheet hidden goes back through onBackPressed.
        switch (v.getId()) {
            case R.id.share_button:
            case R.id.menu_button:
                //优先隐藏 BottomSheet
                if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                }
                onBackPressed();
                break;
            case R.id.tvRecent:  // 显示收藏列表
                // The first time only, the cached page is shown at once and a fresh page 1 is
                // requested; every time, the sheet is then opened in its collapsed state.
                if(firstLoad){ //第一此加载列表时 要检测本地是否有缓存, 有的话显示缓存数据
                    firstLoad = false;
                    restoreCachedList();
                    loadCollectList(true);
                }
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.close_button:
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.collect_item_view:
            case R.id.collect_icon_view:
                // An empty stored user id counts as logged out and opens the login screen without
                // changing the collect state.
                if(TextUtils.isEmpty(StudyRoomHelper.getString("USER_ID", ""))){
                    ToastUtils.show(this,"请先登录账号");
                    ActivityNav.start(this, LoginActivity.class, null);
                    return;
                }
                // The icon and text flip at once, before the request, while courseInfo keeps the
                // old value until the server confirms; on failure refreshCollectButton redraws
                // from that old value, which undoes the flip.
                if(courseInfo.getIsCollect() == 0) {
                    binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected));
                    binding.collectText.setText("点此取消收藏");
                    updateCollect(1);
                }else{
                    binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect));
                    binding.collectText.setText("点此收藏本文");
                    updateCollect(0);
                }
                break;
        }
    }

    /**
     * Runs after each successful article load: it hides the sheet, sets up the list (which also
     * requests page 1), binds the close button and then asks the server for the current collect
     * state.
     */
    private void initBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetView);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        initRecyclerView();
        binding.closeButton.setOnClickListener(this);  //收起收藏列表
        checkCollectStatus(); //检查文章是否有被收藏
    }

    private void initRecyclerView() {
        binding.recyclerView.setNestedScrollingEnabled(true);
        adapter = new ArticleAdapter(this, articles, true);      //适配器 相关参数初始化
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        // 设置滚动监听器
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull  RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 最后一个可见项的位置
                int lastPosition = manager.findLastVisibleItemPosition();

                if (articles.size() > 0 && dy > 0) {
                    if (lastPosition == articles.size()) {
                        onLoadMore();
                    }
                }
            }
        });

        // The collect toggle listeners are bound only here, so on the course path the collect
        // views do nothing.
        binding.collectIcon.setOnClickListener(this);
        binding.collectText.setOnClickListener(this);
        loadCollectList(true);  //加载用户文章收藏列表
    }

    /**
     * Sends the stored user id and courseInfoId; on a successful body the server's isCollect value
     * replaces courseInfo's and the button is redrawn, while a failure body shows the server's
     * message.
     */
    private void checkCollectStatus() {
        ArticleApi addr = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
        RequArticleCollect reqdata = new RequArticleCollect();
        reqdata.setUserID(StudyRoomHelper.getString("USER_ID", ""));
        reqdata.setArticleID(courseInfoId);

        RequestMsg rqm = new RequestMsg();
        rqm.setData(reqdata);
        Call<RespArticleIsCollect> rs = addr.checkCollect(rqm);
        rs.enqueue(new BaseCallback<RespArticleIsCollect>() {
            @Override
            public void onError(String msg) {
                Logger.d("collectAdd--failure:" + msg);
                ToastUtils.show(CourseInfoActivity.this, msg);

            }
            @Override
            public void onSuccess(Response<RespArticleIsCollect> response) {
                Logger.d("collectAdd--=" + response.raw().toString());
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        RespArticleIsCollect isCollectResp = response.body();
                        courseInfo.setIsCollect(isCollectResp.getData().getIsCollect());
                        refreshCollectButton();
                    }
                }
                if (response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.show(CourseInfoActivity.this, response.body().getMsg());
                }
            }
        });
    }



    /**
     * A value of 1 adds the collect and any other value removes it, always with isTop 0.
     */
    private synchronized void updateCollect(int isCollection) {
        ArticleApi addr = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
        RequArticleCollect reqdata = new RequArticleCollect();
        reqdata.setUserID(StudyRoomHelper.getString("USER_ID", ""));
        reqdata.setArticleID(courseInfoId);
        reqdata.setIsTop(0);

        RequestMsg rqm = new RequestMsg();
        rqm.setData(reqdata);
        Call<RespBaseBean> rs = null;

        if (isCollection == 1) { // 添加收藏文章
            rs = addr.addCollect(rqm);
        } else {
             rs = addr.removeCollect(rqm);
        }
            rs.enqueue(new BaseCallback<RespBaseBean>() {
                        @Override
                        public void onError(String msg) {
                            Logger.d("collectAdd--failure:" + msg);
                            refreshCollectButton();
                            ToastUtils.show(CourseInfoActivity.this, msg);

                        }

                        @Override
                        public void onSuccess(Response<RespBaseBean> response) {
                            Logger.d("collectAdd--=" + response.raw().toString());
                            // On success the new state is stored, the button redrawn and page 1 of
                            // the collect list reloaded so the list reflects the change.
                            if (response.body() != null) {
                                if (response.body().isSuccess()) {
                                    //收藏状态修改 成功
                                    courseInfo.setIsCollect(isCollection);
                                    refreshCollectButton();
                                    loadCollectList(true);  //加载用户文章收藏列表
                                }
                            }
                            // A null body or a failure flag redraws the button from the unchanged
                            // courseInfo state.
                            if (response.body() == null || !response.body().isSuccess()) {
                                refreshCollectButton();
                            }
                            if (response.body() != null && !response.body().isSuccess()) {
                                ToastUtils.show(CourseInfoActivity.this,response.body().getMsg());
                            }
                        }
                    }
            );
    }

    // 加载收藏列表
    private synchronized void loadCollectList(final boolean refresh) {
        // Without a login the request is skipped, and the load-more state is reset when this call
        // was a load-more.
        if(!LoginHelper.isLogin()){
            // stopLoading only affects a load-more call, so a refresh call here changes no state.
            ToastUtils.show(this,"获取文章收藏列表 需要先登录账号");
            stopLoading(refresh);
            return;
        }

        ArticleApi addr = ApiHolder.apiFactory.retrofit
                .create(ArticleApi.class);
        RequCommonPage reqdata = new RequCommonPage();
        // Pages are 10 items; a refresh always asks for page 1, a load-more for the next page. For
        // example, pageNum 2 becomes 3 here and drops back to 2 if the call fails.
        reqdata.setPageSize(10);

        // 刷新操作
        if (refresh) {
            pageNum = 1;
        } else {  // 加载更多
            pageNum++;
        }
        reqdata.setPageNum(pageNum);
        reqdata.setUserID(StudyRoomHelper.getString("USER_ID", ""));

        RequestMsg rqm = new RequestMsg();
        rqm.setData(reqdata);
        Call<RespArticleCollectList> rs = addr.getCollectList(rqm);
        rs.enqueue(new BaseCallback<RespArticleCollectList>() {
            @Override
            public void onError(String msg) {
                stopLoading(refresh);
                if (!refresh) {
                    pageNum--;
                }
                Logger.d("getMottoList--failure:" + msg);
                ToastUtils.show(CourseInfoActivity.this, msg);
            }

            @Override
            public void onSuccess(Response<RespArticleCollectList> response) {
                Logger.d("getCollectList--=" + response.raw().toString());
                stopLoading(refresh);
                // Reset on every successful reply and then lowered when the page is empty or is
                // the last one.
                hasMore = true;
                if (response.body() != null && response.body().isSuccess()) {
                    RespArticleCollectList.Data data = response.body().getData();
                    ArrayList<ArticleAndCollect> newDatas = data.getAcList();

                    totalPage = data.getTotalPage();

                    if (ListUtil.isEmpty(newDatas)) { // 没有更多数据
                        hasMore = false;
                        // 如果是下拉刷新，需要将文章列表置空
                        if (refresh) {
                            // An empty reply to a refresh empties the shown list, while an empty
                            // load-more leaves the loaded items and only stops further paging.
                            adapter.setData(new ArrayList<>());
                        }
                    } else {
                        // 更新文章缓存数据
                        if (refresh) {
                            // Only page-1 results are cached, as the whole Data object in JSON,
                            // which restoreCachedList parses back under the same key.
                            StudyRoomHelper.putString(cacheKey, new Gson().toJson(data));
                            articles = data.getAcList();
                        } else {
                            articles.addAll(data.getAcList());
                        }

                        adapter.setData(articles);

                        // Paging stops when the page just loaded equals the reported total; for
                        // example, totalPage 3 and pageNum 3 sets hasMore to false.
                        if (totalPage == pageNum) { // 没有更多数据
                            hasMore = false;
                        }
                    }
                } else if (response.body() != null && response.body().getMsg() != null) {
                    // A failure body undoes the load-more page step and shows the server's
                    // message, or a fixed message when there is none.
                    if (!refresh) {
                        pageNum--;
                    }
                    ToastUtils.show(CourseInfoActivity.this, response.body().getMsg());
                } else {
                    if (!refresh) {
                        pageNum--;
                    }
                    ToastUtils.show(CourseInfoActivity.this, "调用获取文章收藏列表接口失败");
                }
            }
        });
    }


    // 停止刷新或者加载更多按钮的动画效果
    private void stopLoading(boolean refresh) {
        // Only the load-more state is reset; a refresh leaves isLoading and the adapter's
        // load-more footer as they are.
        if (!refresh) {
            isLoading = false;
            adapter.finishLoadMore();
        }
    }


    // 进行加载更多的操作
    private void onLoadMore() {
        // 还有更多数据，且当前没有正在加载数据
        if (hasMore && !isLoading) {
            adapter.startLoadMore();
            isLoading = true;
            loadCollectList(false);
        } else {
            adapter.finishLoadMore();
        }
    }

    // 刷新收藏按钮的状态
    private void refreshCollectButton() {
        // Only the value 1 counts as collected; any other value shows the uncollected icon, text
        // and hint.
        if(courseInfo.getIsCollect() == 1) {
            binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected));
            binding.collectText.setText("点此取消收藏");
            //显示 收藏文章帮助说明
            binding.collectHint.setVisibility(View.GONE);
            binding.uncollectHint.setVisibility(View.VISIBLE);
        }else{
            binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect));
            binding.collectText.setText("点此收藏本文");
            binding.collectHint.setVisibility(View.VISIBLE);
            binding.uncollectHint.setVisibility(View.GONE);
        }
    }

    private synchronized void restoreCachedList() {
        // 读取本地缓存的内容并显示
        String json = StudyRoomHelper.getString(cacheKey, "");
        // An empty string means nothing is cached; a parse failure or a null result leaves the
        // current list as it is.
        if (json.length() > 0) {
            RespArticleCollectList.Data data = null;
            try {
                data = new Gson().fromJson(json, RespArticleCollectList.Data.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data != null) {
                articles = data.getAcList();
                adapter.setData(articles);
            }
        }
    }

    @Override
    public void onBackPressed() {
        //优先隐藏 BottomSheet
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }
}

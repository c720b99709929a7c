/*
 * Loads a page by the ID in the PAGE_STR_ID argument and shows it. Once info is set, bindHeader
 * fills the title and head image, and renderContent turns the content string into views. The
 * content is split at tag markers into paragraph, image and note blocks, and each block is
 * appended to contentLayout with margins on the left, right and bottom. Every image URL shown goes
 * into imageUrls, and each image's click listener receives that URL's index there.
 */
package com.zz.studyroom.fragment;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.bean.api.RequPageGetByStrId;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.ArticleApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import com.zz.studyroom.base.BaseFragment;
import androidx.core.content.ContextCompat;
import app.calendar.ItemClickListener;

public class PageFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreate and sent as the page ID of the request; stays empty when
     * the fragment has no arguments.
     */
    public String pageStrId = "";
    public TextView titleView;
    public ProgressBar loadingBar;
    public LinearLayout contentLayout;
    public SimpleDraweeView headImageView;
    /**
     * Page data read by bindHeader and renderContent; both need it set before they run.
     */
    public InfoBean info;

    /**
     * Pixel margin for every block renderContent adds; onCreate replaces the initial 24 with 12dp
     * converted to pixels.
     */
    public int margin = 24;
    /**
     * URLs of the images shown, in the order they were added; each click listener keeps the index
     * its URL got here, so entries are only appended.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageStrId = arguments.getString("PAGE_STR_ID");
        }

        margin = CommonUtils.dpToPx(12, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frag_page, container, false);
        loadingBar = inflate.findViewById(R.id.pb_loading);
        loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.MULTIPLY);
        titleView = inflate.findViewById(R.id.tv_title);
        contentLayout = inflate.findViewById(R.id.ll_content);
        headImageView = inflate.findViewById(R.id.iv_head_img);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a validated network only a toast is shown and no request is made, so
        // contentLayout stays empty.
        if (!StudyRoomHelper.isNetworkValidated(getContext())) {
            Toast.makeText(getContext(), "网络未连接", Toast.LENGTH_LONG).show();
        } else if (StudyRoomHelper.isNetworkValidated(getContext())) {
            loadingBar.setVisibility(View.VISIBLE);
            ArticleApi articleApi = ApiHolder.apiFactory.retrofit.create(ArticleApi.class);
            RequestMsg requestMsg = new RequestMsg();
            RequPageGetByStrId requestPath = new RequPageGetByStrId();
            requestPath.setPageStrID(pageStrId);
            requestPath.setUpdateTime(0L);
            requestMsg.setData(requestPath);
            // The signature is computed from requestPath after both of its fields are set, so any
            // new field must be set before this call; TypedApiCallback handles the reply
            // asynchronously.
            articleApi.getPage(CommonUtils.toSignature(requestPath), requestMsg)
                    .enqueue(new TypedApiCallback(2, this));
        }
    }

    /**
     * Parses a JSON object with height and width into an ImageSize and returns the pixel height
     * that keeps that aspect ratio across the screen width minus 24dp, which matches the two 12dp
     * side margins.
     */
    public int computeImageHeight(String json) {
        // If parsing throws, this 100 by 100 default stays, which gives a square image as tall as
        // the available width.
        ImageSize imageSize = new ImageSize(PageFragment.this);
        try {
            Gson gson = new Gson();
            imageSize = gson.fromJson(json, ImageSize.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Integer math with the multiplication first: on a 1080px screen where 24dp is 72px, width
        // 1180 and height 733 give 1008 * 733 / 1180 = 626px.
        return (CommonUtils.getScreenWidth(getContext()) - CommonUtils.dpToPx(24, getContext())) * imageSize.height / imageSize.width;
    }

    /**
     * Appends views for the blocks in info's content to contentLayout, adding to what is already
     * there. It needs info set and the views from onCreateView.
     */
    public static void renderContent(PageFragment fragment) {

        // Locks on the fragment's context, so renderings of fragments that share that context run
        // one at a time.
        synchronized (fragment.getContext()) {
            String content = fragment.info.getContent();
            ArrayList<Integer> tags = new ArrayList<>();
            // Every '#' that begins one of the three block tags starts a new segment.
            // Text before the first such '#' is not rendered.
            for (int i = 0; i < content.length(); i++) {
                if (content.charAt(i) == ("#".charAt(0))) {
                    // Only a '#' with at least nine characters left can start a tag, which also
                    // keeps substring in bounds.
                    if (i + 9 <= content.length()) {
                        String substring = content.substring(i, i + 9);
                        if (substring.equals("#CAL_PAR&") || substring.equals("#CAL_IMG&") || substring.equals("#CAL_NOT&")) {
                            tags.add(i);
                        }
                    }
                }
            }
            // Each segment runs from its tag to the next tag or to the end: for
            // "#CAL_PAR&Hi#CAL_IMG&u" the tags are at 0 and 11, giving "#CAL_PAR&Hi" and
            // "#CAL_IMG&u".
            for (int i = 0; i < tags.size(); i++) {
                int start = tags.get(i);
                String html;
                if (i + 1 < tags.size()) {
                    int end = tags.get(i + 1);
                    html = content.substring(start, end);
                } else {
                    html = content.substring(start);
                }
		        // Paragraph block: the remaining text is parsed as HTML into a selectable 16sp
		        // gray TextView.
		        if (html.startsWith("#CAL_PAR&")) {
		           String paragraph = stripTagPrefix(html);
                   TextView textView = new TextView(fragment.getContext());
                   LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                   layoutParams.bottomMargin = fragment.margin;
                   layoutParams.leftMargin = fragment.margin ;
                   layoutParams.rightMargin  = fragment.margin;
                   textView.setLayoutParams(layoutParams);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.gray_666666));
                    textView.setTextIsSelectable(true);
                    textView.setText(Html.fromHtml(paragraph));
                    fragment.contentLayout.addView(textView);
                }

				if (html.startsWith("#CAL_IMG&")) {
                    String imageTag = stripTagPrefix(html);
                    SimpleDraweeView draweeView = new SimpleDraweeView(fragment.getContext());

                    String imageUrl = imageTag;
                    int imageHeight = CommonUtils.dpToPx(100, fragment.getContext());
                    // e.g. #CAL_IMG&<image url>{"height":733,"width":1180}
                    if (imageTag.contains("{") && imageTag.contains("}")) {
                        // The JSON starts at the first '{' and the URL is everything before it.
                        String json = imageTag.substring(imageTag.indexOf("{"));
                        imageUrl = imageTag.substring(0, imageTag.indexOf("{"));
                        imageHeight = fragment.computeImageHeight(json);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
                    layoutParams.leftMargin = fragment.margin ;
                    layoutParams.rightMargin = fragment.margin;
                    layoutParams.bottomMargin = fragment.margin;
                    draweeView.setLayoutParams(layoutParams);
                    draweeView.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.gray_dfdfdf));
                    draweeView.setImageURI(Uri.parse(imageUrl));
                    // The URL's position in imageUrls becomes the index given to its click
                    // listener; if a header image was added first, the first content image gets 1.
                    fragment.imageUrls.add(imageUrl);
                    draweeView.setOnClickListener(new ItemClickListener(fragment.imageUrls.size() - 1, 17, fragment));
                    fragment.contentLayout.addView(draweeView);
                }

                if (html.startsWith("#CAL_NOT&")) {
                    String paragraph = stripTagPrefix(html);
                    // Inflated with no parent, so layout params from the layout file are not
                    // applied; the ones built below supply the width and margins.
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_info_note, null, false);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = fragment.margin;
                    layoutParams.leftMargin = fragment.margin;
                    layoutParams.rightMargin = fragment.margin;
                    relativeLayout.setLayoutParams(layoutParams);
                    TextView textView = relativeLayout.findViewById(R.id.tv_note);
                    textView.setText(Html.fromHtml(paragraph));
                    fragment.contentLayout.addView(relativeLayout);
                }
            }
        }

    }

    /**
     * Drops the nine-character tag and trims whitespace; copying character by character yields the
     * same text.
     */
    public static String stripTagPrefix(String html) {
        String paragraph = html.substring(9).trim();
        StringBuilder paragraphBuilder = new StringBuilder();
        for (int i = 0; i < paragraph.length(); i++) {
            paragraphBuilder.append(paragraph.charAt(i) + "");
        }
        return paragraphBuilder.toString();
    }

    /**
     * Shows the first head image and makes it open at its index in imageUrls, or hides the head
     * image view when the list is empty. The title is set in both cases.
     */
    public static void bindHeader(PageFragment fragment) {
        if (!TextUtils.isEmpty(fragment.info.getHeadImgList())) {
            InfoBean.showFirstImg(fragment.headImageView, fragment.info.getHeadImgList());
            // Only the first URL from processHeadImgList is appended, so the header takes one slot
            // in imageUrls.
            fragment.imageUrls.add(InfoBean.processHeadImgList(fragment.info.getHeadImgList()).get(0));
            fragment.headImageView.setOnClickListener(new ItemClickListener(fragment.imageUrls.size() - 1, 17, fragment));
        } else {
            fragment.headImageView.setVisibility(View.GONE);
        }
        fragment.titleView.setText(fragment.info.getTitle());
    }


}

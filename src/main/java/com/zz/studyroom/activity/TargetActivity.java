/*
 * Edits one target, or creates a new one, and saves the result when the screen is destroyed rather
 * than when a button is pressed. The intent flag decides whether a fresh TargetBean is used or a
 * parceled one is loaded and shown. colorIndex is the shared state: it indexes the parallel
 * ten-entry arrays colorHexes, colorViewIds and colorFlagIds. It is seeded from the stored color,
 * changed through the bottom color dialog, and in onDestroy written as both title and content
 * color. onDestroy also picks between insert, update and delete, posting a PlaceholderEvent after
 * each write.
 */
package com.zz.studyroom.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.SharedClickListener;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.LockBgClickListener;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.TargetBean;
import com.zz.studyroom.db.TargetDao;
import com.fenvevex.event.PlaceholderEvent;
import com.zz.studyroom.utils.CommonUtils;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

public class TargetActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Read from the intent extra isCreateNewTarget; it picks between the insert branch and the
	 * update/delete branch in onDestroy.
	 */
	public boolean isCreateNew= false;
	public TargetBean targetBean;
	public EditText titleEt,contentEt;
	/**
	 * Index into colorHexes, colorViewIds and colorFlagIds; it stays 0 for a new target.
	 */
	public int colorIndex=0;
	/**
	 * Position i here matches position i in colorViewIds and colorFlagIds; the loop in onCreate
	 * also assumes exactly ten entries.
	 */
	public static final String[] colorHexes = new String[]{"#006DCC", "#7db191", "#5bb75b", "#faa732",
			"#000000",
			"#ec5c77", "#f09793", "#9563e7", "#3f51b5", "#9e9e9e"
	};
	public ImageView colorIv;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_target);

		// The intent must carry extras, since getExtras returns null when it has none and the next
		// line would then fail.
		Bundle bundle = getIntent().getExtras();
		isCreateNew = bundle.getBoolean("isCreateNewTarget", false);
		targetBean = new TargetBean();
		if (!isCreateNew) {
			// Replaces the fresh bean with the one passed in, so the fresh bean is used only for
			// new targets.
			targetBean=bundle.getParcelable("targetBean");
		}

		initTitleBar("添加目标");
		ImageView backIv=(ImageView) findViewById(R.id.iv_back);
		backIv.setImageResource(R.drawable.ic_done_white);
		// 12dp is converted to pixels once and used as padding for both title-bar icons.
		int padding= CommonUtils.dp2px(12, TargetActivity.this);
		backIv.setPadding(padding, padding, padding, padding);
		
		
		ImageView rightIv2=(ImageView) findViewById(R.id.iv_option);
		rightIv2.setPadding(padding,padding, padding, padding);
		
		SharedClickListener deleteListener = new SharedClickListener(26, this);
		rightIv2.setVisibility(View.VISIBLE);
		rightIv2.setImageResource(R.drawable.delete_forever);
		rightIv2.setOnClickListener(deleteListener);
		


		colorIv = (ImageView) findViewById(R.id.iv_color);
		colorIv.setOnClickListener(this);

		if (!isCreateNew) {
			// Every entry is compared with no break, so the last match wins; if nothing matches,
			// colorIndex stays 0. Example: a stored "#5bb75b" gives index 2.
			for (int i = 0; i < 10; i++) {
				if (colorHexes[i].equals(targetBean.getTitleColor())) {
					colorIndex = i;
				}
			}
			ColorDrawable colorDrawable = new ColorDrawable();
			colorDrawable.setColor(Color.parseColor(colorHexes[colorIndex]));
			colorIv.setImageDrawable(colorDrawable);
		} else {
			ColorDrawable colorDrawable = new ColorDrawable();
			// Only the preview uses this color resource; colorIndex stays 0, so the color saved is
			// colorHexes[0].
			colorDrawable.setColor(ContextCompat.getColor(this, R.color.blue_006DCC));
			colorIv.setImageDrawable(colorDrawable);
		}

		titleEt = (EditText) findViewById(R.id.edit_target_title);
		contentEt = (EditText) findViewById(R.id.edit_target_content);
		if (!isCreateNew) {
			titleEt.setText(targetBean.getTitleStr());
			contentEt.setText(targetBean.getContentStr());
		}
	}
	/**
	 * When true, onDestroy skips every write.
	 */
	public boolean skipSave = false;
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.target_detail_menu, menu);
		return true;
	}


	@Override
	public final void onDestroy(){

			// Trimmed text decides the write. A new target is inserted only if its title or
			// content is non-empty. An existing target with both empty is deleted, otherwise it is
			// updated. Each write is followed by a PlaceholderEvent on the default bus. A screen
			// made again for a turn of the phone writes nothing; the new one writes when it closes.
			if (!skipSave && !isChangingConfigurations()) {
				// Trimming makes whitespace-only text count as empty, so an existing target edited
				// down to "  " in both fields is deleted.
				String titleStr = titleEt.getEditableText().toString()
						.trim();
				String contentStr = contentEt.getEditableText().toString()
						.trim();
				if (isCreateNew) {
					if (!TextUtils.isEmpty(titleStr)
							|| !TextUtils.isEmpty(contentStr)) {

						targetBean.setTitleStr(titleStr);
						targetBean.setContentStr(contentStr);
						// Title and content color are always set to the same hex.
						targetBean.setTitleColor(colorHexes[colorIndex]);
						targetBean.setContentColor(colorHexes[colorIndex]);
						// The count is taken before the insert, so with 3 stored targets the new
						// one gets position 3, the end of the list.
						int position=TargetDao.getInstance(TargetActivity.this).getTargetCount();
						targetBean.setPosition(position);
						TargetDao.getInstance(TargetActivity.this)
								.insertTarget(targetBean);
						EventBus.getDefault().post(new PlaceholderEvent());
					}
				} else {
					if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(contentStr)) {

						TargetDao.getInstance(this).deleteTarget(
								targetBean.getTargetId());
						EventBus.getDefault().post(new PlaceholderEvent());
					} else {

						targetBean.setTitleStr(titleStr);
						targetBean.setContentStr(contentStr);
						targetBean.setTitleColor(colorHexes[colorIndex]);
						targetBean.setContentColor(colorHexes[colorIndex]);
						TargetDao.getInstance(this).updateTarget(targetBean);
						EventBus.getDefault().post(new PlaceholderEvent());
					}
				}
			}

		// Called after the writes, which read the EditTexts while the activity is still being torn
		// down.
		super.onDestroy();
	}

	public final int[] colorViewIds = new int[]{
			R.id.iv_blue,
			R.id.iv_cyan,
			R.id.iv_green,
			R.id.iv_yellow,
			R.id.iv_dark,
			R.id.iv_red,
			R.id.iv_pink,
			R.id.iv_purple,
			R.id.iv_indigo,
			R.id.iv_grey
	};

	public final int[] colorFlagIds = new int[]{
			R.id.iv_blue_flag,
			R.id.iv_cyan_flag,
			R.id.iv_green_flag,
			R.id.iv_yellow_flag,
			R.id.iv_dark_flag,
			R.id.iv_red_flag,
			R.id.iv_pink_flag,
			R.id.iv_purple_flag,
			R.id.iv_indigo_flag,
			R.id.iv_grey_flag
	};

	/**
	 * Hides all ten flags and then shows the one at index; index must be 0 to 9 or the array
	 * access throws.
	 */
	public final void selectColorFlag(int index, View dialogView) {
		for (int i = 0; i < colorFlagIds.length; i++) {
			dialogView.findViewById(colorFlagIds[i]).setVisibility(View.GONE);
		}
		dialogView.findViewById(colorFlagIds[index]).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view){
		int id=view.getId();

		if(id==R.id.iv_color){
			final Dialog dialog = new Dialog(this, R.style.DialogFromBottomStyle);
			View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choice_target_color, null);
			// Marks the current color before the dialog opens.
			selectColorFlag(colorIndex,dialogView);
			for(int i=0;i<colorViewIds.length;i++){
				// Each swatch's listener gets the dialog view and its own index i, the same
				// position it has in colorHexes and colorFlagIds.
				dialogView.findViewById(colorViewIds[i]).setOnClickListener(new LockBgClickListener(this, dialogView, i));
			}

			dialog.setContentView(dialogView);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			// copyFrom keeps the dialog window's existing attributes, so only width, height and
			// gravity change and the dialog spans the full width at the bottom.
			params.copyFrom(window.getAttributes());
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.BOTTOM;
			window.setAttributes(params);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}




}

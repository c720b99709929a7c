/*
 * Renames one plan collection passed in the "PLAN_COLLECTION" extra. onCreate keeps the passed
 * object and a deep copy taken before any edit, fills the title field and puts the cursor at its
 * end. Saving trims the name, rejects blank names and names held by a different collection, and
 * writes the new name into the collection. It posts PlanCollectionUpdateEvent only when
 * CommonUtils.updateIfChanged reports a difference from the copy, then closes the screen.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.fenvevex.event.PlanCollectionUpdateEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UiTaskRunnable;

import java.util.Objects;

import app.holders.MultiTypeHolder;

import org.greenrobot.eventbus.EventBus;

import layouts.LayoutUtils;

public class PlanEditCollectionAct extends BaseActivity implements View.OnClickListener {

    public MultiTypeHolder binding;

    public PlanCollection collection;

    /**
     * A deep copy taken in onCreate before any edit; it keeps the original values for the
     * comparison in onClick.
     */
    public PlanCollection collectionSnapshot;

    public PlanCollectionDao planCollectionDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_plan_edit_collection, null, false);
        int id = R.id.edit_title;
        EditText editTitle = (EditText) ViewFinder.findView(id, view);
        if (editTitle != null) {
            id = R.id.layout_top;
            View topView = ViewFinder.findView(id, view);
            if (topView != null) {
                LayoutUtils.bind(topView);
                id = R.id.rl_save;
                RelativeLayout rlSave = (RelativeLayout) ViewFinder.findView(id, view);
                if (rlSave != null) {
                    id = R.id.tv_save;
                    // tv_save is only checked for presence and is not kept in the holder.
                    if ((TextView) ViewFinder.findView(id, view) != null) {
                        binding = new MultiTypeHolder((LinearLayout) view, editTitle, rlSave, 8);
                        setContentView((LinearLayout) view);
                        initTitleBar("编辑清单分组");

                        Bundle extras = getIntent().getExtras();
                        this.collection = (PlanCollection) extras.getSerializable("PLAN_COLLECTION");
                        // clone一份
                        this.collectionSnapshot = (PlanCollection) StudyRoomHelper.deepCopySerializable(collection);

                        planCollectionDao = AppDatabase.getInstance(this).planCollectionDao();

                        ((RelativeLayout) binding.second).setOnClickListener(this);

                        ((EditText) binding.first).setText(collection.getCollectionName());
                        ((EditText) binding.first).requestFocus();
                        // The cursor goes to the end of the text; for example, a 4-character name
                        // gives a selection index of 4.
                        int index = ((EditText) binding.first).getText().length();
                        ((EditText) binding.first).setSelection(index);
                        ((EditText) binding.first).postDelayed(new UiTaskRunnable(10, this), 160L);
                        return;
                    }
                }
            }
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_save) {
            String collectionName = TextHelper.getTrimmedText((EditText) binding.first);
            if (StudyRoomHelper.isNullOrBlank(collectionName)) {
                StudyRoomHelper.showLongToast(this, "清单名称不能为空");
                return;
            }
            // 判断是否有重名的
            PlanCollection existCollectionName = planCollectionDao.findByCollectionName(collectionName);
            if (existCollectionName != null) {
                // A match with the same local ID is this collection itself, so saving an unchanged
                // name passes; only a different collection with that name blocks saving.
                if (!Objects.equals(existCollectionName.getLocalID(), collection.getLocalID())) {
                    String tips;
                    // getIsClosed is checked for null before comparing with 1; a closed duplicate
                    // gets the archive hint instead of the plain one.
                    if (existCollectionName.getIsClosed() != null && existCollectionName.getIsClosed() == 1) {
                        tips = "已存在相同名称的清单,在【已存档】中";
                    } else {
                        tips = "已存在相同名称的清单";
                    }
                    StudyRoomHelper.showLongToast(this, tips);
                    return;
                }
            }
            // The name is set on the passed object before the comparison, so updateIfChanged sees
            // the new name against the snapshot's old one.
            collection.setCollectionName(collectionName);
            if (CommonUtils.updateIfChanged(collection, this.collectionSnapshot)) {
                EventBus.getDefault()
                        .post(new PlanCollectionUpdateEvent(collection));
            }
            // The screen closes after any valid save, whether or not anything changed.
            onBackPressed();
        }
    }
}

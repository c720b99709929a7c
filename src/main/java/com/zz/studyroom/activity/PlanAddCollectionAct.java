/*
 * Lets the user name and save a new plan collection. onCreate inflates the form, focuses the name
 * field and gets the collection DAO; tapping save trims the name, rejects a blank or already used
 * one, then inserts the collection, starts a sync, posts a PlanCollectionAddEvent carrying it and
 * leaves the screen.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.viewbinding.ActTaskGroupEditBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.fenvevex.event.PlanCollectionAddEvent;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UiTaskRunnable;

import org.greenrobot.eventbus.EventBus;

/**
 * 计划清单添加界面
 */
public class PlanAddCollectionAct extends BaseActivity implements View.OnClickListener {

    public ActTaskGroupEditBinding binding;
    public PlanCollectionDao planCollectionDao;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_save) {
            String collectionName = TextHelper.getTrimmedText((EditText) binding.etCollectionName);

            // The trimmed text is checked, so a name made only of spaces is refused.
            if (StudyRoomHelper.isNullOrBlank(collectionName)) {
                StudyRoomHelper.showLongToast(this, "清单名称不能为空");
                return;
            }

            // A name match blocks saving whether or not the found collection is archived; only the
            // wording of the message differs.
            PlanCollection existingCollection = planCollectionDao.findByCollectionName(collectionName);
            if (existingCollection != null) {
                // A null isClosed counts as not archived.
                String message = (existingCollection.getIsClosed() != null &&
                        existingCollection.getIsClosed().intValue() == 1) ?
                        "已存在相同名称的清单,在【已存档】中" : "已存在相同名称的清单";
                StudyRoomHelper.showLongToast(this, message);
                return;
            }

            // Stored here, marked as needing update, for the sync to add it on the server; the
            // PlanCollectionAddEvent tells the open screens.
            PlanCollection newCollection = new PlanCollection();
            newCollection.setCollectionName(collectionName);
            newCollection.setNeedUpdate(1);
            newCollection.setUserID(StudyRoomHelper.getUserId());
            newCollection.setIsDeleted(0);
            newCollection.setIsClosed(0);
            // Inserted before the event is posted, so the object sent is the one just written.
            planCollectionDao.insertCollection(newCollection);
            PlanSyncUtil.triggerSync(this);
            EventBus.getDefault().post(new PlanCollectionAddEvent(newCollection));
            // Leaves the screen only on success; the early returns above keep the form open so the
            // name can be corrected.
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActTaskGroupEditBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.root);

        initTitleBar("添加清单");
        ((RelativeLayout) binding.rlSave).setOnClickListener(this);

        ((EditText) binding.etCollectionName).requestFocus();
        ((EditText) binding.etCollectionName).postDelayed(new UiTaskRunnable(9, this), 160L);

        // Assigned after the listeners are set, which is fine because clicks are delivered on the
        // main thread only after onCreate returns.
        planCollectionDao = AppDatabase.getInstance(this).planCollectionDao();
    }
}

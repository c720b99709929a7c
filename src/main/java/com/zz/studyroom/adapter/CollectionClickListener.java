/*
 * Click handler for one collection row that either opens the collection editor or asks for delete
 * confirmation, depending on the action code given at construction.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.PlanEditCollectionAct;
import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class CollectionClickListener implements View.OnClickListener {
    /**
     * 0 opens the editor; every other value shows the delete confirmation.
     */
    public final int action;
    public final PlanCollection collection;
    /**
     * Its activity must be a PlanManageCollectionAct, since both branches cast it to that type.
     */
    public final MultiTypeAdapter owner;
    public CollectionClickListener(MultiTypeAdapter in_holder, PlanCollection in_collection, int in_action) {
        action = in_action;
        owner = in_holder;
        collection = in_collection;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Open the collection editor
                Bundle b = new Bundle();
                // The editor receives the whole collection as a serializable extra under this key.
                b.putSerializable("PLAN_COLLECTION", collection);
                StudyRoomHelper.startActivityFromContext((PlanManageCollectionAct) owner.activity, PlanEditCollectionAct.class, b);
                return;
            }
            default: {
                // Ask for confirmation before deleting the collection
                androidx.appcompat.app.SharedClickListener confirmAction = new androidx.appcompat.app.SharedClickListener(8, this);
                // The dialog title names the collection being deleted.
                String title = "删除清单: " + collection.getCollectionName();
                StudyRoomHelper.showConfirmDialog((PlanManageCollectionAct) owner.activity, null, confirmAction, title,
                        "！！清单内所有计划也将被删除！！", "删除");
                return;
            }
        }
    }
}

/*
 * Turns one View.OnClickListener class into 30 item-click actions: cases 0 to 28 plus a default,
 * picked by the fixed kind code. Each instance holds a target whose runtime type is set by kind,
 * and a position that indexes that target's list, child views or image list. onClick casts target
 * to the type its case expects, reads the item at position, and then opens a dialog, starts an
 * activity through StudyRoomHelper with a Bundle, updates a selection and saves it as a setting,
 * or inserts an emoji. kind and target must agree, or the cast in that case throws
 * ClassCastException when the click happens.
 */
package app.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockRecordsAct;
import com.zz.studyroom.activity.LockUpdateAct;
import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.activity.PhotoViewActivity;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.activity.ShareRoomActivity;
import com.zz.studyroom.adapter.BbsPostAdapter;
import com.zz.studyroom.adapter.LockRecordTimelineAdapter;
import com.zz.studyroom.adapter.MatterAdapter;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.MultiTypeAdapter;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.adapter.PlanTaskAdapter;
import com.zz.studyroom.adapter.RoomListAdapter;
import com.zz.studyroom.adapter.TaskAdapter;
import com.zz.studyroom.adapter.TaskSquareAdapter;
import com.zz.studyroom.bean.Emoji;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.MatterBean;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomPublic;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.fragment.PageFragment;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.TaskStatFragment;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.BannerView;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.actions.RoomPasswordCallback;
import app.binding.CallbackAdapter;
import app.listeners.DialogClickListener;
import app.listener.MatterSelectListener;
import app.colorpicker.ColorPicker;
import app.colorpicker.OptionsHolder;
import app.handlers.EmojiAdapter;
import app.handlers.PostAddEmojiAdapter;
import app.handlers.PostEditEmojiAdapter;
import app.handlers.ReplyAddEmojiAdapter;
import app.listeners.AddMatterDialog;
import app.listeners.EditMatterDialog;
import app.ui.DateRangeDialog;
import app.ui.PageSkipDialog;
import app.ui.RoomPublicRecentDialog;
import app.ui.TaskDateTimesRecordDialog;

import java.util.ArrayList;
import java.util.Iterator;
/**
 * kind is final, so an instance never changes its action; target and position are public and
 * mutable, so the owner can set them after construction.
 */
public final class ItemClickListener implements View.OnClickListener {
    // Selects which click action onClick performs for the target.
    public final int kind;
    /**
     * Every case except 1 casts and dereferences target. Examples: kind 0 needs a
     * MultiPageAdapter, kind 9 a RoomListAdapter, kind 18 a PlanTabFragment and the default an
     * OptionsHolder.
     */
    public Object target;

    /**
     * What the index means depends on kind: an adapter list index, a child index in a
     * LinearLayout, a tab index, or the start image in the photo viewer. Only cases 1, 4, 6, 12,
     * 13 and 20 check its range; the other cases throw IndexOutOfBoundsException on an index
     * outside the list.
     */
    public int position;
    /** The row's matter, read by kind 1. */
    public Matter matter;
    /**
     * Kind 1 with a null target and position 0. matter must be set before the first
     * click, because case 1 reads its id whenever position is not negative.
     */
    public ItemClickListener() {
        // target stays null and position stays 0. Case 1 never reads target, so a null one is
        // allowed here.
        this.kind = 1;

    }

    @Override
    public final void onClick(View v) {
        // Any kind outside 0 to 28 falls to the default, which treats target as an OptionsHolder
        // for the color picker.
        switch (this.kind) {
            case 0:
                // The photo viewer gets the clicked index under "position" and the image URLs
                // under "imgList". The URLs are added in banner order, so position 2 opens the
                // third banner image.
                Bundle img_bundle = new Bundle();
                img_bundle.putInt("position", this.position);
                ArrayList<String> imgList = new ArrayList<String>();
                MultiPageAdapter holder = (MultiPageAdapter) this.target;
                // holder.data must be the BannerView. Each of its InfoBeans adds one entry through
                // getHeadImgList, so imgList has exactly one entry per bean.
                Iterator it = ((ArrayList<InfoBean>) ((BannerView) holder.data).infoBeans).iterator();
                while (it.hasNext()) {
                    final InfoBean bean = (InfoBean) it.next();
                    imgList.add(bean.getHeadImgList());
                }
                img_bundle.putStringArrayList("imgList", imgList);
                StudyRoomHelper.startActivityFromContext(((BannerView) holder.data).getContext(), PhotoViewActivity.class, img_bundle);
                return;
            case 1:
                // A negative position makes the click do nothing; any other value opens the dialog
                // for the stored matter's id.
                if (this.position >= 0) {
                    Matter matter = this.matter;
                    final Context context = v.getContext();
                    new AddMatterDialog(context, matter.getId(), false).show();
                }
                return;
            case 2:
                SlidingSegmentedControl control = (SlidingSegmentedControl) this.target;
                // A null positionFilter accepts every index. A filter that returns false for the
                // index leaves the current selection unchanged.
                PositionFilter callback = control.positionFilter;
                int index = this.position;
                if (callback == null || callback.matches(index)) {
                    control.setSelectedIndex(index, true);
                }
                return;
            case 3:
                // The NineGridView's own adapter handles the click and gets the view's context,
                // the view, the clicked index and the full image info list.
                com.lzy.ninegrid.NineGridViewAdapter listener = ((NineGridView) this.target).getAdapter();
                NineGridView nineGridView = (NineGridView) this.target;
                listener.onImageItemClick(nineGridView.getContext(), nineGridView, this.position, ((NineGridView) this.target).getAdapter().getImageInfo());
                return;
            case 4:
                final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                // Both bounds are checked, so a stale position outside items is ignored and no
                // dialog opens.
                if (this.position < multiTypeAdapter.items.size() && this.position >= 0) {
                    MatterBean matter3 = (MatterBean) multiTypeAdapter.items.get(this.position);
                    new EditMatterDialog(multiTypeAdapter.activity, matter3, false).show();
                }
                return;
            case 5:
                LockRecordTimelineAdapter adapter = (LockRecordTimelineAdapter) this.target;
                LockRecord records = (LockRecord) adapter.records.get(this.position);
                // The && stops evaluation early, so getUserId runs only when a user is logged in.
                // Only the owner of the record can open LockUpdateAct; clicks on other users'
                // records do nothing.
                if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(records.getUserID())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LOCK_RECORD", records);
                    StudyRoomHelper.startActivityFromContext(adapter.activity, LockUpdateAct.class, bundle);
                }
                return;
            case 6:
                final MatterAdapter matterAdapter = (MatterAdapter) this.target;
                if (this.position < matterAdapter.matters.size() && this.position >= 0) {
                    // anchor 0 opens the matter for editing. Any other anchor with a null listener
                    // makes the click do nothing.
                    if (matterAdapter.anchor == 0) {
                        final Matter matter = (Matter) matterAdapter.matters.get(this.position);
                        new AddMatterDialog(matterAdapter.context, matter.getId(), false).show();
                    } else if (matterAdapter.listener != null) {
                        final Matter matter = (Matter) matterAdapter.matters.get(this.position);
                        // Outside anchor 0 the adapter acts as a picker. The chosen matter goes to
                        // the MatterSelectListener kept in the dialog's listener field, and only after
                        // that is the dialog dismissed.
                        final DateRangeDialog dateRangeDialog = (DateRangeDialog) matterAdapter.listener.target;
                        final MatterSelectListener object = (MatterSelectListener) dateRangeDialog.listener;
                        object.onMatterSelected(matter);
                        dateRangeDialog.dismiss();
                    }
                }
                return;
            case 7:
                SharedListAdapter adapter2 = (SharedListAdapter)this.target;
                // items holds Integer page numbers. With items [1, 2, 3] and position 2,
                // onNumberChanged receives 3.
                Integer pageValue = (Integer)adapter2.items.get(this.position);
                // The adapter's loadState must be the DialogClickListener whose target is the
                // PageSkipDialog; the page goes to the dialog's listener before the dialog is
                // dismissed.
                DialogClickListener dialogClickListener = (DialogClickListener)adapter2.loadState;
                int i = pageValue.intValue();
                PageSkipDialog dialog = (PageSkipDialog)dialogClickListener.target;
                dialog.listener.onNumberChanged(i);
                dialog.dismiss();
                return;
            case 8:
                PostAndUser postAndUser = (PostAndUser)((BbsPostAdapter)this.target).items.get(this.position);
                final boolean isCollected = postAndUser.getIsCollect() == 1;
                return;
            case 9:
                // A logged-out user sees a long toast and the quick-login dialog instead of
                // joining a room.
                if (StudyRoomHelper.isUserLoggedIn()) {
                    RoomListAdapter roomListAdapter = (RoomListAdapter)this.target;
                    int roomIndex = this.position;
                    Room room = (Room) roomListAdapter.rooms.get(roomIndex);
                    // A room with an empty password is joined at once with a null password.
                    // Otherwise a password dialog opens, and RoomPasswordCallback keeps the row
                    // index and the adapter for the later join.
                    if (StudyRoomHelper.isEmptyString(room.getPassword())) {
                        RoomListAdapter.sendJoinRequest(roomListAdapter, room, null);
                    } else {
                        StudyRoomHelper.showPasswordInputDialog(roomListAdapter.activity, new RoomPasswordCallback(roomIndex, 2, roomListAdapter));
                    }
                } else {
                    StudyRoomHelper.showLongToast(((RoomListAdapter)this.target).activity, "加入自习室，需要先登录账号");
                    new LoginQuickDialog(((RoomListAdapter)this.target).activity).show();
                }
                return;
            case 10:
                ArrayList<RoomUserRank> taskList = new ArrayList();
                // The dialog starts with an empty rank list and the RoomPublic at position. The
                // adapter's context must be a FragmentActivity.
                new RoomPublicRecentDialog((FragmentActivity)((SharedListAdapter)this.target).context, R.style.AppBottomSheetDialogTheme, taskList, (RoomPublic)((SharedListAdapter)this.target).items.get(this.position)).show();
                return;
            case 11:
                RoomUserRank roomUserRank = (RoomUserRank)((MixedListAdapter)this.target).items.get(this.position);
                // Every row opens the user's lock records except one: a user whose photo is
                // non-blank and equals one fixed image URL. A row with a null user also takes this
                // first branch, and null is put under "USER".
                if (roomUserRank.getUser() == null || !StudyRoomHelper.isNonBlankString(roomUserRank.getUser().getUserPhoto()) || !roomUserRank.getUser().getUserPhoto().equals("http://image.example/image_invite.png")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("USER", roomUserRank.getUser());
                    bundle.putBoolean("IS_FROM_ROOM", true);
                    StudyRoomHelper.startActivityFromContext((RoomDetailAct)((MixedListAdapter)this.target).context, LockRecordsAct.class, bundle);
                } else if (((MixedListAdapter)this.target).state == null) {
                    StudyRoomHelper.showLongToast((RoomDetailAct)((MixedListAdapter)this.target).context, "mRoom=null 空指针出错");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ROOM", (Room)((MixedListAdapter)this.target).state);
                    StudyRoomHelper.startActivityFromContext((RoomDetailAct)((MixedListAdapter)this.target).context, ShareRoomActivity.class, bundle);
                }
                return;
            case 12:
                final TaskAdapter taskAdapter = (TaskAdapter) this.target;
                // Out-of-range positions are ignored. viewMode 0 shows the task dialog; any other
                // mode passes the task to callback, and nothing happens when callback is null.
                if (this.position < taskAdapter.tasks.size() && this.position >= 0) {
                    final Task task = (Task) taskAdapter.tasks.get(this.position);
                    if (taskAdapter.viewMode == 0) {
                        TaskAdapter.showTaskDialog(taskAdapter, task);
                    } else if (taskAdapter.callback != null) {
                        taskAdapter.callback.onTaskSelected(task);
                    }
                }
                return;
            case 13:
                final TaskSquareAdapter taskSquareAdapter = (TaskSquareAdapter) this.target;
                // Same range guard as case 12, but this adapter always shows the task dialog.
                if (this.position < taskSquareAdapter.tasks.size() && this.position >= 0) {
                    final Task task = taskSquareAdapter.tasks.get(this.position);
                    TaskSquareAdapter.showTaskDialog(taskSquareAdapter, task);
                }
                return;
            case 14:
                final PlanTaskAdapter planTaskAdapter = (PlanTaskAdapter) this.target;
                TaskRecord record = (TaskRecord) planTaskAdapter.items.get(this.position);
                // Like case 5, only the logged-in owner of the record can open the date-times
                // dialog.
                if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(record.getUserID())) {
                    new TaskDateTimesRecordDialog(planTaskAdapter.context, record).show();
                }
                return;
            case 15:
                final PlanTaskAdapter planTaskAdapter2 = (PlanTaskAdapter) this.target;
                TaskRecord record2 = (TaskRecord) planTaskAdapter2.items.get(this.position);
                // Case 15 opens the same dialog as case 14 with no login or owner check. The
                // adapter context must be a FragmentActivity here.
                new TaskDateTimesRecordDialog((FragmentActivity) planTaskAdapter2.context, record2).show();
                return;
            case 16:
                AppInfo appInfo = (AppInfo) ((SharedListAdapter) this.target).items.get(this.position);
                // The list adapter's loadState is a CallbackAdapter whose target is the
                // LockWhiteListManageAct; that activity owns addedApps.
                Iterator<AppInfo> it2 = ((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target).addedApps.iterator();
                boolean isExist = false;
                // The loop runs through all of addedApps with no early exit. isExist ends true if
                // any entry has the same package name, so each package is listed once.
                while (it2.hasNext()) {
                    if (appInfo.getPkgName().equals(it2.next().getPkgName())) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    StudyRoomHelper.showShortToast((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target, appInfo.getAppLabel() + " 已在白名单之中");
                } else {
                    StudyRoomHelper.showShortToast((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target, appInfo.getAppLabel() + " 添加成功");
                    ((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target).addedApps.add(appInfo);
                    StudyRoomHelper.saveWhiteListPackages(((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target).addedApps);
                    ((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target).addedAppAdapter.items = ((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target).addedApps;
                    ((LockWhiteListManageAct) ((CallbackAdapter) ((SharedListAdapter) this.target).loadState).target).addedAppAdapter.notifyDataSetChanged();
                }
                return;
            case 17:
                Bundle photoBundle = new Bundle();
                // The fragment's imageUrls list is passed in place, with position as the start
                // image.
                photoBundle.putInt("position", this.position);
                photoBundle.putStringArrayList("imgList", ((PageFragment) this.target).imageUrls);
                StudyRoomHelper.startActivityFromContext(((PageFragment) this.target).getContext(), PhotoViewActivity.class, photoBundle);
                return;
            case 18:
                final PlanTabFragment planTabFragment = (PlanTabFragment) this.target;
                final int actionIndex = this.position;
                // The tab is highlighted before the filter fields change; updateTitle runs only
                // after they are set.
                planTabFragment.highlightCollectionTab(actionIndex);
                if (actionIndex == 0) {
                    planTabFragment.filterType = MatterFilterType.ALL;
                    planTabFragment.selectedCollection = null;
                } else if (actionIndex == 1) {
                    planTabFragment.filterType = MatterFilterType.TODAY;
                    planTabFragment.selectedCollection = null;
                } else if (actionIndex == 2) {
                    planTabFragment.filterType = MatterFilterType.UN_CATALOGED;
                    planTabFragment.selectedCollection = null;
                } else {
                    final PlanTabFragment planTabFragment2 = planTabFragment;
                    planTabFragment2.filterType = MatterFilterType.COLLECTION;
                    // Child order in collectionContainer must match the tab index. For position 4,
                    // the text of child 4 is looked up through
                    // planCollectionDao.findByCollectionName.
                    TextView textView = (TextView) planTabFragment2.binding.collectionContainer.getChildAt(actionIndex);
                    final String title = textView.getText().toString();
                    planTabFragment2.selectedCollection = planTabFragment.planCollectionDao.findByCollectionName(title);
                }
                planTabFragment.updateTitle();
                StudyRoomHelper.putSettingValue("TAB_PLAN_COLLECTION_SELECTED_INDEX", actionIndex);
                return;
            case 19:
                final TaskFragment taskFragment = (TaskFragment) this.target;
                // While the fragment is detached or has no activity the click is ignored;
                // getResources on a detached fragment throws IllegalStateException.
                if (taskFragment.getActivity() != null && taskFragment.isAdded()) {
                    // Both tab rows are reset first, so afterwards only the clicked group child
                    // shows the selected drawable and white text.
                    taskFragment.resetTypeTabs();
                    taskFragment.resetGroupTabs();
                    LinearLayout layout = (LinearLayout) taskFragment.binding.llGroupContainer;
                    int groupPosition = position;
                    TextView selectedTextView = (TextView) layout.getChildAt(groupPosition);
                    selectedTextView.setBackground(taskFragment.getResources().getDrawable(R.drawable.shape_for_group_select));
                    selectedTextView.setTextColor(taskFragment.getResources().getColor(R.color.white));
                    taskFragment.currentType = "TYPE_SELECTED_GROUP";
                    TextView textView = (TextView) ((LinearLayout) taskFragment.binding.llGroupContainer).getChildAt(groupPosition);
                    // The group is found by the text of the clicked tab. selectedGroup and
                    // currentType are set before reloadTasks, so the reload sees the new group.
                    taskFragment.selectedGroup = taskFragment.taskGroupDao.findByName(textView.getText().toString());
                    taskFragment.reloadTasks();
                    // The index and the "TYPE_SELECTED_GROUP" type are both saved as settings,
                    // under separate keys.
                    StudyRoomHelper.putSettingValue("TASK_FRAG_GROUP_SELECTED_INDEX", groupPosition);
                    taskFragment.currentType = "TYPE_SELECTED_GROUP";
                    StudyRoomHelper.putSettingValue("TASK_FRAG_CURRENT_TYPE", "TYPE_SELECTED_GROUP");
                }
                return;
            case 20:
                final TaskStatFragment taskStatFragment = (TaskStatFragment) this.target;
                final int groupIndex = this.position;
                // Every child in the container is reset to the unselected drawable and text colour
                // before the clicked one is highlighted, so only one tab looks selected.
                for (int i2 = 0; i2 < taskStatFragment.binding.llGroupContainer.getChildCount(); ++i2) {
                    TextView sibling = (TextView) taskStatFragment.binding.llGroupContainer.getChildAt(i2);
                    sibling.setBackground(taskStatFragment.getResources().getDrawable(R.drawable.shape_for_group));
                    sibling.setTextColor(taskStatFragment.getResources().getColor(R.color.drawer_text_color));
                }
                TextView selected = (TextView) taskStatFragment.binding.llGroupContainer.getChildAt(groupIndex);
                selected.setBackground(taskStatFragment.getResources().getDrawable(R.drawable.shape_for_group_select));
                selected.setTextColor(taskStatFragment.getResources().getColor(R.color.white));

                // Tabs 0, 1 and 2 set typeFilter to "ALL", "NUM" and "LOCK" with no group; every
                // later tab sets "GROUP".
                if (groupIndex == 0) {
                    taskStatFragment.typeFilter = "ALL";
                    taskStatFragment.selectedGroup = null;
                } else if (groupIndex == 1) {
                    taskStatFragment.typeFilter = "NUM";
                    taskStatFragment.selectedGroup = null;
                } else if (groupIndex == 2) {
                    taskStatFragment.typeFilter = "LOCK";
                    taskStatFragment.selectedGroup = null;
                } else {
                    taskStatFragment.typeFilter = "GROUP";
                    // The first three tabs are fixed filters; the rest map to task groups.
                    int offset = groupIndex - 3;
                    // Example: groupIndex 5 gives offset 2, so groups.get(2) is chosen. An offset
                    // past the end of groups keeps typeFilter "GROUP" and sets selectedGroup to
                    // null.
                    if (offset >= 0 && offset < taskStatFragment.groups.size()) {
                        taskStatFragment.selectedGroup = taskStatFragment.groups.get(offset);
                        String name = taskStatFragment.selectedGroup.getGroupName();
                    } else {
                        taskStatFragment.selectedGroup = null;
                    }
                }

                // loadTasks runs after typeFilter and selectedGroup are both set. The clicked
                // index is then saved under its own settings key.
                taskStatFragment.loadTasks();
                StudyRoomHelper.putSettingValue("TASK_STAT_FRAG_GROUP_SELECTED_INDEX", groupIndex);
                return;
            case 21:
                // Cases 21 to 28 come in pairs for four editor activities. The lower kind of each
                // pair reads defaultEmojis, the higher one ymtEmojis, and position indexes that
                // list with no range check.
                PostAddAct activity3 = ((PostAddEmojiAdapter) this.target).activity;
                PostAddAct.insertEmoji(activity3, (Emoji) activity3.defaultEmojis.get(this.position));
                return;
            case 22:
                PostAddAct activity2 = ((PostAddEmojiAdapter) this.target).activity;
                PostAddAct.insertEmoji(activity2, (Emoji) activity2.ymtEmojis.get(this.position));
                return;
            case 23:
                // The post-edit pair calls insertEmojiIntoFocused on the adapter's postAct; the
                // other three pairs call their activity's insertEmoji.
                PostEditAct activity5 = ((PostEditEmojiAdapter) this.target).postAct;
                PostEditAct.insertEmojiIntoFocused(activity5, (Emoji) activity5.defaultEmojis.get(this.position));
                return;
            case 24:
                PostEditAct activity4 = ((PostEditEmojiAdapter) this.target).postAct;
                PostEditAct.insertEmojiIntoFocused(activity4, (Emoji) activity4.ymtEmojis.get(this.position));
                return;
            case 25:
                ReplyAddAct activity7 = ((ReplyAddEmojiAdapter) this.target).activity;
                ReplyAddAct.insertEmoji(activity7, (Emoji) activity7.defaultEmojis.get(this.position));
                return;
            case 26:
                ReplyAddAct activity6 = ((ReplyAddEmojiAdapter) this.target).activity;
                ReplyAddAct.insertEmoji(activity6, (Emoji) activity6.ymtEmojis.get(this.position));
                return;
            case 27:
                ReplyEditAct activity9 = ((EmojiAdapter) this.target).activity;
                ReplyEditAct.insertEmoji(activity9, activity9.defaultEmojis.get(this.position));
                return;
            case 28:
                ReplyEditAct activity8 = ((EmojiAdapter) this.target).activity;
                ReplyEditAct.insertEmoji(activity8, activity8.ymtEmojis.get(this.position));
                return;
            default:
                OptionsHolder optionsHolder = (OptionsHolder) this.target;
                // selectedIndex changes, and the adapter refreshes, only when a different swatch
                // is clicked; a repeat click causes no redraw.
                int currentIndex = optionsHolder.adapter.selectedIndex;
                int clickedIndex = this.position;
                if (currentIndex != clickedIndex) {
                    optionsHolder.adapter.selectedIndex = clickedIndex;
                    optionsHolder.adapter.notifyDataSetChanged();
                }
                // The OptionsHolder's adapter callback must target the ColorPicker. The clicked
                // color is values[clickedIndex], so position must be a valid index into values.
                ColorPicker colorPicker = (ColorPicker) optionsHolder.adapter.callback.target;
                int clickedColor = optionsHolder.adapter.values[clickedIndex];
                // Clicking the already selected color confirms it; otherwise it becomes the new selection.
                if (colorPicker.selectedColor == clickedColor) {
                    ColorPicker.confirmSelection(colorPicker, clickedColor);
                    colorPicker.dismiss();
                }
                else {
                    // Example: with red selected, clicking blue stores blue and, in live mode,
                    // applies it at once; clicking blue again then confirms blue and dismisses the
                    // picker.
                    colorPicker.selectedColor = clickedColor;
                    if (colorPicker.live) {
                        colorPicker.applyColor(colorPicker.selectedColor);
                    }
                }
                return;
        }
    }

    /**
     * Fixes kind 2 for a segment tap: position is the segment index passed to setSelectedIndex.
     */
    public ItemClickListener(SlidingSegmentedControl control, int position, String tag) {
        this.kind = 2;
        this.target = control;
        this.position = position;
    }

    /**
     * The general constructor takes position first, then kind, then target. A kind outside 0 to 28
     * reaches the default color-picker branch.
     */
    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}

/*
 * Runs one of four background jobs chosen by taskType, and each job casts host to the type it
 * expects. Type 0 inserts a default matter for a CalendarFragment, 1 drains a JobIntentService's
 * work queue, 2 fetches and blurs a BBSTagActivity header image, and any other value loads
 * installed apps for a LockWhiteListManageAct. doInBackground does the slow part off the main
 * thread and returns its result. onPostExecute then applies that result to the host on the main
 * thread. A host of the wrong type fails its cast with ClassCastException.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.EventBus;

import android.app.job.JobParameters;
import android.content.ComponentCallbacks;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.core.app.JobIntentServiceWork;

import com.zz.studyroom.activity.BBSTagActivity;
import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.activity.TargetActivity;
import com.zz.studyroom.bean.MatterBean;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.MatterBeanDao;
import com.fenvevex.event.MatterRefreshType;
import com.fenvevex.event.RefreshEvent;
import com.zz.studyroom.utils.CommonUtils;

import app.handlers.LockingTintTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 根据 taskType 在后台执行不同任务的 AsyncTask
 */
public final class FragmentBackgroundTask extends AsyncTask {
    /**
     * Selects the branch in doInBackground, onCancelled and onPostExecute, so the three switches
     * must agree on what each value means.
     */
    public final int taskType;
    /**
     * Typed as ComponentCallbacks so fragments, activities and services can all be passed; each
     * branch casts it to the one type it supports.
     */
    public final ComponentCallbacks host;

    public FragmentBackgroundTask(ComponentCallbacks host, int taskType) {
        this.taskType = taskType;
        this.host = host;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Bitmap bitmap;
        switch (taskType) {
            case 0 :
                MatterBean matterBean = new MatterBean();
                // Index 6 picks a fixed colour from TargetActivity.colorHexes, so that array needs
                // at least seven entries.
                matterBean.setColor(TargetActivity.colorHexes[6]);
                matterBean.setTitleStr("高考");
                matterBean.setContentStr("加油 少年");
                // Uses the same CustomDate.getTargetDate that CalendarFragment uses as its default
                // "setDate", so the new matter falls on the counted-down day.
                matterBean.setDateStr(CustomDate.getTargetDate().toString());
                // The insert runs off the main thread; the calendar list is reloaded only after
                // onPostExecute posts the refresh event.
                MatterBeanDao.getInstance(((CalendarFragment)host).getActivity()).insertMatter(matterBean);
                break;
            case 1 :
                // 依次取出排队的任务并处理，直到没有任务为止
                while (true) {
                    // The host must be the JobIntentService whose queued work this loop consumes.
                    JobIntentService service = (JobIntentService) host;
                    // dequeueWork takes from the JobParameters queue when the job engine exists,
                    // otherwise from the front of the compat queue.
                    Object work = JobIntentServiceWork.nextWork(service);
                    // An empty queue ends the task. onPostExecute then calls processorFinished.
                    if (work == null) {
                        return null;
                    }
                    // Each item is completed only after onHandleWork returns; an exception there
                    // ends the loop without completing it.
                    JobIntentServiceWork.handle(service, JobIntentServiceWork.intentOf(work));
                    JobIntentServiceWork.complete(work);
                }
            case 2:
                BBSTagActivity activity = (BBSTagActivity) host;
                String url = activity.tag.getTagImg();
                com.bumptech.glide.request.FutureTarget<Bitmap> futureTarget = null;
            try {
                // 获取 Bitmap
                com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activity).asBitmap().load(url);
                futureTarget = request.submit();
                // get blocks until the load finishes, which is allowed here because doInBackground
                // runs on a worker thread; a failed load throws into the catch.
                bitmap = futureTarget.get();

                // 对 Bitmap 进行处理
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, true);
                RenderScript rs = RenderScript.create(activity);
                Allocation overlayAllocation = Allocation.createFromBitmap(rs, scaledBitmap);
                Allocation blurredAllocation = Allocation.createTyped(rs, overlayAllocation.getType());
                final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                theIntrinsic.setInput(overlayAllocation);
                // Radius 9 applies to the shrunken bitmap, so the blur looks wider once the image
                // is stretched over the header background.
                theIntrinsic.setRadius(9);
                theIntrinsic.forEach(blurredAllocation);
                // The blurred pixels are written back into the scaled bitmap, which is then
                // returned.
                blurredAllocation.copyTo(scaledBitmap);
                rs.destroy();
                return scaledBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and failure, releasing Glide's request whenever one was
                // submitted.
                if (futureTarget != null) {
                    com.bumptech.glide.Glide.with(activity).clear(futureTarget);
                }
            }
            // After a failure the switch breaks and the method returns null, which onPostExecute
            // skips for type 2.
            break;
            default:
                ConcurrentHashMap appIconCache = LockWhiteListManageAct.appIconCache;
                LockWhiteListManageAct lockWhiteListManageAct = (LockWhiteListManageAct) host;
                PackageManager pm = lockWhiteListManageAct.getPackageManager();
                List<ApplicationInfo> list = pm.getInstalledApplications(8192);
                // Where CommonUtils.isHuawei is true, the first entry with the package name below
                // is removed before sorting.
                if (CommonUtils.isHuawei()) { // 专门针对华为手机，删除华为浏览器快应用，不显示这个程序图标
                    int idx = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).packageName.equals("com.huawei.browser.fa")) {
                            idx = i;
                            break;
                        }
                    }
                    // idx stays -1 when no entry matches, which leaves the list unchanged.
                    if (idx >= 0)
                        list.remove(idx);
                }
                // Sorted by the label PackageManager reports, so installedApps is in display-name
                // order.
                Collections.sort(list, new ApplicationInfo.DisplayNameComparator(pm));
                // Stored on the activity first; getAppsByType(2) then builds the returned list on
                // the same host.
                lockWhiteListManageAct.installedApps = list;
                return lockWhiteListManageAct.getAppsByType(2);
        }
        return null;
    }

    @Override
    public void onCancelled(final Object result) {
        // Cancelling a type 1 task also calls processorFinished, just as normal completion does, so the service
        // gets that call either way.
        switch (taskType) {
            // Only type 1 overrides cancellation; every other type keeps the default AsyncTask
            // behaviour.
            case 1 :
                JobIntentServiceWork.finished((JobIntentService) host);
                break;
            default:
                super.onCancelled(result);
        }
    }

    @Override
    public final void onPostExecute(final Object result) {
        switch (taskType) {
            case 0 :
                super.onPostExecute(result);
                // Posted after the insert has finished, so CalendarFragment.refreshMatterRV
                // reloads a list that already contains the new matter.
                EventBus.getDefault().post(new RefreshEvent(MatterRefreshType.refreshMatterRV));
                break;
            case 1 :
                JobIntentServiceWork.finished((JobIntentService) host);
                break;
            case 2 :
                // A null result means the fetch or blur failed, and the header keeps its current
                // background.
                if (result != null) {
                    BBSTagActivity activity = (BBSTagActivity) host;
                    BitmapDrawable backgroundDrawable = new BitmapDrawable(activity.getResources(), (Bitmap) result);
                    ((ImageView) activity.binding.lvHeaderBg).setBackground(backgroundDrawable);
                }
                break;
            default:
                // Unchecked cast: the default branch of doInBackground returns whatever
                // getAppsByType(2) gives, and here it is read as an ArrayList of AppInfo.
                final ArrayList<AppInfo> list = (ArrayList<AppInfo>) result;
                super.onPostExecute(list);
                LockWhiteListManageAct lockWhiteListManageAct = (LockWhiteListManageAct) host;
                ((LinearLayout) lockWhiteListManageAct.viewHolder.layoutLoading).setVisibility(View.GONE);
                // A list with one entry or none counts as empty and shows the empty views; any
                // larger list hides them.
                if (list.size() <= 1) {
                    ((LinearLayout) lockWhiteListManageAct.viewHolder.layoutEmpty).setVisibility(View.VISIBLE);
                    ((ImageView) lockWhiteListManageAct.viewHolder.ivEmpty).setVisibility(View.VISIBLE);
                    ((TextView) lockWhiteListManageAct.viewHolder.tvEmpty).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) lockWhiteListManageAct.viewHolder.layoutEmpty).setVisibility(View.GONE);
                    ((ImageView) lockWhiteListManageAct.viewHolder.ivEmpty).setVisibility(View.GONE);
                    ((TextView) lockWhiteListManageAct.viewHolder.tvEmpty).setVisibility(View.GONE);
                }
                // allApps is cleared and then replaced by getAppsByType(0), so the clear only
                // touches the old list object.
                lockWhiteListManageAct.allApps.clear();
                lockWhiteListManageAct.allApps = lockWhiteListManageAct.getAppsByType(0);
                lockWhiteListManageAct.typeApps.clear();
                // The activity's own package is skipped, so it never appears among typeApps.
                for (AppInfo apps : list) {
                    if (!apps.getPkgName().equals(lockWhiteListManageAct.getPackageName())) // 过滤本软件
                        lockWhiteListManageAct.typeApps.add(apps);
                }
                // The adapter is given the typeApps list object itself, not a copy.
                lockWhiteListManageAct.appAdapter.items = lockWhiteListManageAct.typeApps;
                lockWhiteListManageAct.appAdapter.notifyDataSetChanged();
                // The tint task gets its own copy of typeApps, so later edits to typeApps don't
                // change the list it works on.
                new LockingTintTask(lockWhiteListManageAct, new ArrayList<>(lockWhiteListManageAct.typeApps), 0).execute(new Void[0]);
        }
    }
}

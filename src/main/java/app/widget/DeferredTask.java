/*
 * Wraps one of two actions in a Runnable so it can run later: refreshing a single widget id on a
 * WidgetTaskGrid, or opening a task detail dialog from MainActivity. Each constructor fixes kind
 * and stores its arguments in the untyped target, payload, extra and id fields. run switches on
 * kind and casts those fields back, so their meaning depends entirely on which constructor built
 * the object.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.widget.WidgetTaskGrid;

import java.util.Objects;

import app.ui.TaskDetailDialog;
import app.ui.CheckInTaskDetailDialog;

/**
 *  延迟执行的任务：刷新任务网格小部件，或显示任务详情弹窗
 */
public final class DeferredTask implements Runnable {

    public final int kind;   //分发用：0=小部件更新, 1=打开任务详情弹窗

    public final Object target;  // WidgetTaskGrid 或 MainActivity

    public final Object payload; // 字段1（意义由 kind 决定）

    public final Object extra;   // 字段2（意义由 kind 决定）

    /**
     * Widget id for kind 0; for kind 1, the int passed straight to the dialog constructor.
     */
    public final int id;

    //小部件更新
    public DeferredTask(WidgetTaskGrid outer, int i, Context context, AppWidgetManager appWidgetManager) {
        this.kind = 0;
        this.target = outer;
        this.id = i;
        this.payload = context;
        this.extra = appWidgetManager;
    }

    //任务详情弹窗
    public DeferredTask(MainActivity ac, Task st, int i, String str) {
        this.kind = 1;
        this.target = ac;
        this.payload = st;
        this.id = i;
        this.extra = str;
    }

    @Override
    public void run() {
            switch (kind) {
                case 0:
                    // onUpdate takes an array of widget ids, so the single id is wrapped and only
                    // that widget is refreshed.
                    int[] iArr = {id};
                    Context context = (Context) payload;
                    AppWidgetManager appWidgetManager = (AppWidgetManager) extra;
                    ((WidgetTaskGrid) target).onUpdate(context, appWidgetManager, iArr);
                    break;
                case 1:
                // default shares the dialog branch; the constructors only ever set kind to 0 or 1.
                default:
                    MainActivity outer = (MainActivity) target;
                    Task st = (Task) payload;
                    int i = id;
                    String str = (String) extra;

                    // Lock tasks open TaskDetailDialog and other tasks open CheckInTaskDetailDialog.
                    // requireNonNull throws if the activity is null.
                    if (CommonUtils.isLockTask(st)) {
                        TaskDetailDialog taskDetailDialog = new TaskDetailDialog(Objects.requireNonNull(outer), st, i, str);
                        taskDetailDialog.show();
                    } else {
                        CheckInTaskDetailDialog taskDetailDialog = new CheckInTaskDetailDialog(Objects.requireNonNull(outer), st, i, str);
                        taskDetailDialog.show();
                    }
                    break;
            }

    }

}

/*
 * Holds the looked-up views of two unrelated layouts in one class. The first constructor fills the
 * plan-edit group of fields and the second fills the widget-settings group; root is the only field
 * both assign. Whichever group the chosen constructor skips stays null, so a screen must read only
 * its own group. The widget group also nests a ListPanelBinding, so the preview's views are
 * reached through widgetBinding rather than through fields here. There are no methods, and
 * construction is a plain copy of references.
 */
package app.viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.zz.studyroom.view.ColorCircleView;

/**
 * View binding shared by two screens; each constructor fills its own screen's fields.
 * The first constructor is act_plan_edit (PlanEditAct), the second act_widget_task_grid_setting.
 */
public final class WidgetTaskGridSettingsBinding {
    /**
     * Assigned by both constructors, so it is the one field that is set whichever screen built the
     * binding.
     */
    public LinearLayout root;
    /**
     * editContent and editTitle are the plan-edit inputs; both stay null under the widget
     * constructor.
     */
    public EditText editContent;
    public EditText editTitle;
    public ImageView ivBack;
    public ImageView ivMinute;
    public ImageView ivMinuteDelete;
    public ImageView ivOption;
    public ImageView ivPriority;
    public ImageView ivRemind;
    public ImageView ivRepeat;
    public ImageView ivSelectCollection;
    public ImageView ivTask;
    public ImageView ivTime;
    public ImageView ivTimeDelete;
    public LinearLayout llDateSelect;
    /**
     * A LinearLayout here, whereas the record-add binding's save control rlSave is a
     * RelativeLayout.
     */
    public LinearLayout llSave;
    /**
     * Plan-edit loading indicator, null when the widget constructor was used.
     */
    public ProgressBar pbLoading;
    public TextView tvCollectionName;
    public TextView tvDateSelect;
    public TextView tvDateToday;
    public TextView tvDateTomorrow;
    public TextView tvDateWithout;
    public TextView tvMinute;
    public TextView tvPriority;
    public TextView tvRemind;
    public TextView tvRepeat;
    public TextView tvTask;
    public TextView tvTime;

    /**
     * Assigns root and every plan-edit field declared above, in matching order; all widget fields,
     * widgetBinding included, remain null.
     */
    public WidgetTaskGridSettingsBinding(LinearLayout root,
            EditText editContent,
            EditText editTitle,
            ImageView ivBack,
            ImageView ivMinute,
            ImageView ivMinuteDelete,
            ImageView ivOption,
            ImageView ivPriority,
            ImageView ivRemind,
            ImageView ivRepeat,
            ImageView ivSelectCollection,
            ImageView ivTask,
            ImageView ivTime,
            ImageView ivTimeDelete,
            LinearLayout llDateSelect,
            LinearLayout llSave,
            ProgressBar pbLoading,
            TextView tvCollectionName,
            TextView tvDateSelect,
            TextView tvDateToday,
            TextView tvDateTomorrow,
            TextView tvDateWithout,
            TextView tvMinute,
            TextView tvPriority,
            TextView tvRemind,
            TextView tvRepeat,
            TextView tvTask,
            TextView tvTime) {
        this.root = root;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.ivBack = ivBack;
        this.ivMinute = ivMinute;
        this.ivMinuteDelete = ivMinuteDelete;
        this.ivOption = ivOption;
        this.ivPriority = ivPriority;
        this.ivRemind = ivRemind;
        this.ivRepeat = ivRepeat;
        this.ivSelectCollection = ivSelectCollection;
        this.ivTask = ivTask;
        this.ivTime = ivTime;
        this.ivTimeDelete = ivTimeDelete;
        this.llDateSelect = llDateSelect;
        this.llSave = llSave;
        this.pbLoading = pbLoading;
        this.tvCollectionName = tvCollectionName;
        this.tvDateSelect = tvDateSelect;
        this.tvDateToday = tvDateToday;
        this.tvDateTomorrow = tvDateTomorrow;
        this.tvDateWithout = tvDateWithout;
        this.tvMinute = tvMinute;
        this.tvPriority = tvPriority;
        this.tvRemind = tvRemind;
        this.tvRepeat = tvRepeat;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
    }

    // act_widget_task_grid_setting (WidgetTaskGridSettingsAct); widgetBinding is the task-grid preview.
    public ColorCircleView contentColorView, headerColorView, iconColorView, middleTextColorView, shortcutColorView;
    /**
     * The add and minus buttons come in pairs for content alpha, content radius and header alpha;
     * wallpaperImage shares the declaration but has no partner.
     */
    public ImageView addContentAlphaButton, addContentRadiusButton, addHeaderAlphaButton, minusContentAlphaButton, minusContentRadiusButton, minusHeaderAlphaButton, wallpaperImage;
    /**
     * Option rows of the widget screen, null under the plan-edit constructor.
     */
    public LinearLayout iconColorLayout, permissionLayout, selectContentBgLayout, selectHeaderBgLayout, shortcutColorLayout, middleTextColorLayout, themeLayout, widgetUnableUpdateTipsLayout;
    /**
     * Each seek bar has a text with the same prefix in the next declaration, such as
     * contentAlphaSeekBar with contentAlphaText.
     */
    public AppCompatSeekBar contentAlphaSeekBar, cornerRadiusSeekBar, headerAlphaSeekBar;
    public TextView contentAlphaText, cornerRadiusText, headerAlphaText;
    /**
     * A nested binding rather than a view, set only by the widget constructor from its last
     * argument.
     */
    public ListPanelBinding widgetBinding;

    /**
     * Assigns root and every widget-settings field, leaving all plan-edit fields null.
     */
    public WidgetTaskGridSettingsBinding(LinearLayout root, ColorCircleView contentColorView, ColorCircleView headerColorView, ColorCircleView iconColorView,
            ColorCircleView middleTextColorView, ColorCircleView shortcutColorView, ImageView addContentAlphaButton, ImageView addContentRadiusButton,
            ImageView addHeaderAlphaButton, ImageView minusContentAlphaButton, ImageView minusContentRadiusButton, ImageView minusHeaderAlphaButton,
            ImageView wallpaperImage, LinearLayout iconColorLayout, LinearLayout permissionLayout, LinearLayout selectContentBgLayout,
            LinearLayout selectHeaderBgLayout, LinearLayout shortcutColorLayout, LinearLayout middleTextColorLayout, LinearLayout themeLayout,
            LinearLayout widgetUnableUpdateTipsLayout, AppCompatSeekBar contentAlphaSeekBar, AppCompatSeekBar cornerRadiusSeekBar, AppCompatSeekBar headerAlphaSeekBar,
            TextView contentAlphaText, TextView cornerRadiusText, TextView headerAlphaText, ListPanelBinding widgetBinding) {
        this.root = root;
        this.contentColorView = contentColorView;
        this.headerColorView = headerColorView;
        this.iconColorView = iconColorView;
        this.middleTextColorView = middleTextColorView;
        this.shortcutColorView = shortcutColorView;
        this.addContentAlphaButton = addContentAlphaButton;
        this.addContentRadiusButton = addContentRadiusButton;
        this.addHeaderAlphaButton = addHeaderAlphaButton;
        this.minusContentAlphaButton = minusContentAlphaButton;
        this.minusContentRadiusButton = minusContentRadiusButton;
        this.minusHeaderAlphaButton = minusHeaderAlphaButton;
        this.wallpaperImage = wallpaperImage;
        this.iconColorLayout = iconColorLayout;
        this.permissionLayout = permissionLayout;
        this.selectContentBgLayout = selectContentBgLayout;
        this.selectHeaderBgLayout = selectHeaderBgLayout;
        this.shortcutColorLayout = shortcutColorLayout;
        this.middleTextColorLayout = middleTextColorLayout;
        this.themeLayout = themeLayout;
        this.widgetUnableUpdateTipsLayout = widgetUnableUpdateTipsLayout;
        this.contentAlphaSeekBar = contentAlphaSeekBar;
        this.cornerRadiusSeekBar = cornerRadiusSeekBar;
        this.headerAlphaSeekBar = headerAlphaSeekBar;
        this.contentAlphaText = contentAlphaText;
        this.cornerRadiusText = cornerRadiusText;
        this.headerAlphaText = headerAlphaText;
        // Stored as passed; nothing in this class reads views out of the nested binding.
        this.widgetBinding = widgetBinding;
    }
}

/*
 * Hosts a one-key login screen in the activity held by BasePage. It builds an OneKeyLoginLayout
 * from an operator name and an optional fakeNum, and acts as that layout's LoginPageListener. Each
 * step is reported as a numeric code to VerifyManager.a().b() whenever that is non-null: 0 on
 * creation, 1 to 4 for number lookup, login, other login and cancel, 5 on destroy and 14 on error.
 * Back key, left event and background clicks all lead to cancelLogin. Closing goes through
 * terminal, which needs the PageSettings loaded in onViewCreated.
 */
package cn.peldevo.verify.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.peldevo.verify.LoginPageListener;
import cn.peldevo.verify.LoginResult;
import cn.peldevo.verify.PageUiHelper;
import cn.peldevo.verify.ResourceManager;
import cn.peldevo.verify.ResourceNames;
import cn.peldevo.verify.VerifyManager;
import cn.peldevo.verify.ui.component.CommonProgressDialog;
import cn.peldevo.verify.ui.component.OneKeyLoginLayout;

public class FkOneKeyLoginPage extends BasePage implements LoginPageListener {

    private static final String TAG = "FkOneKeyLoginPage";
    private OneKeyLoginLayout oneKeyLoginLayout;
    private ViewGroup contentView;
    private String fakeNum;
    /**
     * Both constructors overwrite these defaults from VerifyManager.a().i() and .h(), so login()
     * and doOtherLogin() use the values read when the page was built, not later changes.
     */
    private boolean isFinish = true;
    private boolean otherLoginFinish = true;
    private LoginResult verifyResult;
    /**
     * Stays null until onViewCreated runs; while it is null, terminal never finishes the activity
     * and background clicks never cancel.
     */
    private PageSettings settings;
    /**
     * Passed to the layout in addView, so setOperatorName must be called before the view is
     * created for the name to be used.
     */
    private String operatorName;
    private boolean restoreCheckboxState = false;

    public FkOneKeyLoginPage() {
        this.isFinish = VerifyManager.a().i();
        this.otherLoginFinish = VerifyManager.a().h();
    }

    /**
     * UiRegister is released first, so the registered views are dropped even when there is no
     * activity or settings and the page stays open. Otherwise the activity is finished and its
     * transition is overridden. A custom finish pair from settings wins; failing that, the first
     * enabled flag in the order translate, right, bottom, zoom, fade picks anim names built on
     * ResourceNames.getPrefix(). With none enabled, the default transition stays.
     */
    public void terminal() {
        UiRegister.getInstance().release();
        if (activity == null) {
            return;
        }
        if (settings==null){
            return;
        }
        activity.finish();
        if (settings.hasFinishActivityAnim()){
            activity.overridePendingTransition(settings.getFinishInAnim(),settings.getFinishOutAnim());
        }else {
            if (settings.isTranslateAnim()) {
                activity.overridePendingTransition(ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_translate_in"), ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_translate_out"));
            } else if (settings.isRightTranslateAnim()) {
                activity.overridePendingTransition(ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_translate_right_in"), ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_translate_left_out"));
            } else if (settings.isBottomTranslateAnim()) {
                activity.overridePendingTransition(ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_translate_bottom_in"), ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_translate_bottom_out"));
            } else if (settings.isZoomAnim()) {
                activity.overridePendingTransition(ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_zoom_in"), ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_zoom_out"));
            } else if (settings.isFadeAnim()) {
                activity.overridePendingTransition(ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_fade_in"), ResourceManager.a().getAnimId(activity, ResourceNames.getPrefix() + "_fade_out"));
            }
        }
    }

    public FkOneKeyLoginPage(String fakeNum) {
        this.isFinish = VerifyManager.a().i();
        this.otherLoginFinish = VerifyManager.a().h();
        this.fakeNum = fakeNum;
    }

    /**
     * setContentView replaces the content frame's first child, so the root is looked up again here
     * and this page is set as its click listener. Only a non-empty number is pushed to the layout
     * again.
     */
    private void addView() {
        oneKeyLoginLayout = new OneKeyLoginLayout(activity, operatorName, fakeNum, this);
        activity.setContentView(oneKeyLoginLayout);
        if (!TextUtils.isEmpty(fakeNum)) {
            oneKeyLoginLayout.setFakeNum(fakeNum);
        }
        if (activity != null) {
            contentView = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                contentView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void getTitleStyle(TitleStyle titleStyle) {

    }

    @Override
    public int getContentViewId() {
        return ResourceManager.a().b(ResourceManager.a().h(), ResourceNames.a() + "_page_one_key_login");
    }

    @Override
    public void cancelLogin() {
        // The null check lets cancelling still close the page when nothing is registered; code 4
        // is sent before terminal.
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(4, null);
        }
        terminal();
    }

    @Override
    public void doOtherLogin() {
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(3, null);
        }
        if (otherLoginFinish) {
            terminal();
        }
    }

    @Override
    public String getFakeNumber() {
        // Every call reports code 1 with the number before returning it. The value is null when
        // the no-argument constructor was used.
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(1, this.fakeNum);
        }
        return fakeNum;
    }

    @Override
    public void login() {
        // Code 2 carries whatever setVerifyResult stored, which is null if it was never called;
        // the page closes only when isFinish is true.
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(2, verifyResult);
        }
        if (isFinish) {
            terminal();
        }
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        int viewId = view.getId();
        // Only a click whose id matches the root's id counts as a background click. It cancels
        // only when the settings allow background-click closing.
        if (contentView != null && viewId == contentView.getId()) {
            if (settings != null && settings.isDialogBackgroundClickClose()) {
                cancelLogin();
            }
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Back is handled only on ACTION_UP, so the matching down event goes to super and one
        // press cancels once; returning true consumes it.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            cancelLogin();
            return true;
        }
        return super.onKeyEvent(keyCode, event);
    }

    @Override
    public boolean onLeftEvent() {
        cancelLogin();
        return true;
    }

    @Override
    public void onViewCreated() {
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(0, null);
        }
        PageUiHelper.a(activity);
        if (activity != null) {
            settings = PageUiHelper.a(activity.getResources().getConfiguration().orientation);
            PageUiHelper.a(activity, settings);
            PageUiHelper.b(activity);
            PageUiHelper.b(activity, settings);
            if (settings == null || !settings.isImmersiveTheme()) {
                // The system bar backgrounds flag is cleared unless the theme is immersive.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // This binds the root that exists before addView. addView then swaps in the layout and
            // binds the new root.
            contentView = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                contentView.setOnClickListener(this);
            }
            addView();
        }
    }

    /**
     * Checkbox state is read from the old layout, then written into the layout that exists after
     * onCreate. onResume then resumes the layout's adapter as well. If no layout existed before,
     * the previous saved value (false at first) is restored.
     */
    public void refresh() {
        if (oneKeyLoginLayout != null) {
            restoreCheckboxState = oneKeyLoginLayout.getCheckboxState();
        }
        onCreate();
        if (oneKeyLoginLayout != null) {
            oneKeyLoginLayout.resetCheckboxState(restoreCheckboxState);
        }
        onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiRegister.getInstance().release();
        if (oneKeyLoginLayout != null && oneKeyLoginLayout.getLoginAdapter() != null) {
            oneKeyLoginLayout.getLoginAdapter().onDestroy();
        }
        CommonProgressDialog.dismissProgressDialog();
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(5, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (oneKeyLoginLayout != null && oneKeyLoginLayout.getLoginAdapter() != null) {
            oneKeyLoginLayout.getLoginAdapter().onResume();
        }
    }

    /**
     * Only login() calls made after this carry the result in code 2.
     */
    public void setVerifyResult(LoginResult verifyResult) {
        this.verifyResult = verifyResult;
    }

    @Override
    public void onError(Throwable throwable) {
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(14, throwable);
        }
    }


    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}

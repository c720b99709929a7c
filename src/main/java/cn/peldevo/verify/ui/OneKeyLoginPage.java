/*
 * Shows a one-key login screen much like FkOneKeyLoginPage. Here a numeric type picks the operator
 * name handed to OneKeyLoginLayout, and the page serves as that layout's listener. Lifecycle steps
 * and user actions are reported as codes to VerifyManager.a().b() when it is non-null. Cancel
 * paths funnel into cancelLogin and then terminal, which depends on the orientation-specific
 * PageSettings loaded in onViewCreated.
 */
package cn.peldevo.verify.ui;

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

public class OneKeyLoginPage extends BasePage implements LoginPageListener {

    private OneKeyLoginLayout oneKeyLoginLayout;
    private ViewGroup contentView;
    private int type;
    private String fakeNum;
    /**
     * The true defaults never survive, because both constructors replace them with
     * VerifyManager.a().i() and .h() at construction time.
     */
    private boolean isAutoFinish = true;
    private boolean otherLoginAutoFinish = true;
    private LoginResult verifyResult;
    private PageSettings settings;
    /**
     * Carries the checkbox choice from the old layout to the rebuilt one during refresh.
     */
    private boolean restoreCheckboxState=false;

    public OneKeyLoginPage(int type) {
        this.isAutoFinish = VerifyManager.a().i();
        this.otherLoginAutoFinish = VerifyManager.a().h();
        this.type=type;
    }

    /**
     * Here the transition is overridden before finish() is called. Releasing UiRegister still
     * comes first and happens even when a null activity or null settings stops the close. A custom
     * finish pair beats the flag chain of translate, right, bottom, zoom and fade.
     */
    public void terminal() {
        UiRegister.getInstance().release();
        if (activity==null){
            return;
        }
        if (settings==null){
            return;
        }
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
        activity.finish();
    }

    public OneKeyLoginPage(int type, String fakeNum) {
        this.isAutoFinish = VerifyManager.a().i();
        this.otherLoginAutoFinish = VerifyManager.a().h();
        this.type=type;
        this.fakeNum = fakeNum;
    }

    private void addView(){
        // A type of 1 gives the operator name "CUCC"; any other value gives "CUXW".
        oneKeyLoginLayout = new OneKeyLoginLayout(activity, type==1?"CUCC":"CUXW", this.fakeNum, this);
        activity.setContentView(oneKeyLoginLayout);

        if (activity != null) {
            // After setContentView, the content frame's first child is the new layout, which gets
            // this page as its click listener.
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
        // Code 4 is reported only if VerifyManager.a().b() is set, but the page always closes.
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
        // When otherLoginAutoFinish is false, code 3 is still reported and the page stays open.
        if (otherLoginAutoFinish) {
            terminal();
        }
    }

    @Override
    public String getFakeNumber() {
        // Reports code 1 with the stored number on every call, then returns it; the value may be
        // null.
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(1, this.fakeNum);
        }
        return fakeNum;
    }

    @Override
    public void login() {
        if (VerifyManager.a().b() != null) {
            // verifyResult is null here unless setVerifyResult ran first.
            VerifyManager.a().b().a(2, verifyResult);
        }
        if (isAutoFinish) {
            terminal();
        }
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        int viewId = view.getId();
        // A background click cancels only when its id equals the root's id and the loaded settings
        // permit background-click closing.
        if(contentView != null && viewId == contentView.getId()) {
            if(settings != null && settings.isDialogBackgroundClickClose()) {
                cancelLogin();
            }
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Acting on ACTION_UP alone means one back press triggers a single cancel; the event is
        // consumed.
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
        if(activity != null) {
            // Settings are chosen for the current screen orientation and passed to the
            // PageUiHelper calls that follow.
            settings = PageUiHelper.a(activity.getResources().getConfiguration().orientation);
            PageUiHelper.a(activity, settings);
            PageUiHelper.b(activity);
            PageUiHelper.b(activity, settings);
            if(settings == null || !settings.isImmersiveTheme()) {
                // The system bar backgrounds flag is cleared unless the theme is immersive.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // This lookup targets the root present before addView. addView replaces the content
            // and binds the new root again.
            contentView = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if(contentView != null) {
                contentView.setOnClickListener(this);
            }
            addView();
        }
    }

    /**
     * onCreate may build a new layout, so the checkbox state is saved from the old one and
     * restored into whatever layout exists afterwards. onResume then also resumes the adapter.
     */
    public void refresh() {
        if (oneKeyLoginLayout!=null){
            restoreCheckboxState=oneKeyLoginLayout.getCheckboxState();
        }
        onCreate();
        if (oneKeyLoginLayout!=null){
            oneKeyLoginLayout.resetCheckboxState(restoreCheckboxState);
        }
        onResume();
    }
    @Override
    public void onDestroy() {
        // Cleanup runs in a fixed order: super, a destroy message to ResourceManager, clearing
        // UiRegister, the adapter's onDestroy, dismissing the shared progress dialog, and finally
        // code 5.
        super.onDestroy();
        ResourceManager.a().b("OneKeyLoginPage onDestroy.");
        UiRegister.getInstance().release();
        if (oneKeyLoginLayout!=null&&oneKeyLoginLayout.getLoginAdapter()!=null){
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
        // The adapter exists only after a layout has been built, hence both null checks.
        if (oneKeyLoginLayout!=null&&oneKeyLoginLayout.getLoginAdapter()!=null){
            oneKeyLoginLayout.getLoginAdapter().onResume();
        }
    }

    public void setVerifyResult(LoginResult verifyResult) {
        this.verifyResult = verifyResult;
    }

    @Override
    public void onError(Throwable throwable) {
        // Reports code 14 with the throwable but does not close the page.
        if (VerifyManager.a().b() != null) {
            VerifyManager.a().b().a(14, throwable);
        }
    }
}

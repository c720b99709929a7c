/*
 * Lazily created process-wide singleton that holds the custom views, title-bar views and loading
 * view used by the login pages, plus a loading-hidden flag. Setters store the given references,
 * replacing earlier ones, and getters return null before a set or after release.
 */
package cn.peldevo.verify.ui;

import android.view.View;

import java.util.List;

public class UiRegister {
    private static UiRegister instance;
    private List<View> viewList;
    private View loadingView;   // 加载自定义布局
    private boolean isLoadingViewHidden;
    private List<View> titleBarViewList;


    private UiRegister() {

    }

    //加载自定义控件
    public List<View> getCustomizedViewList() {
        return viewList;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public boolean isLoadingViewHidden() {
        return isLoadingViewHidden;
    }

    public void setLoadingViewHidden(boolean hidden) {
        isLoadingViewHidden = hidden;
    }

    /**
     * Clears the views but keeps isLoadingViewHidden, so that flag carries over to the next page.
     */
    public void release() {
        viewList = null;
        loadingView = null;
        titleBarViewList = null;
    }


    /**
     * Double-checked creation under the class lock, so concurrent first calls share one instance.
     */
    public static UiRegister getInstance() {
        if (instance == null) {
            synchronized (UiRegister.class) {
                if (instance == null) {
                    instance = new UiRegister();
                }
            }
        }
        return instance;
    }

    public void addCustomizedUi(List<View> customizedViewList) {
        this.viewList = customizedViewList;
    }

    public void addTitleBarCustomizedUi(List<View> customizedViewList) {
        this.titleBarViewList = customizedViewList;
    }

    public List<View> getTitleBarCustomizedViewList() {
        return titleBarViewList;
    }


    public void setCustomizeLoadingView(View view) {
        this.loadingView = view;
    }

}

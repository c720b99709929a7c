package app.menu;

import com.zz.studyroom.bean.PlanCollection;

/**
 * What the plan-collection sidebar asks its screen to do.
 */
public interface MenuActionListener {
    void openPlanCollection(PlanCollection planCollection);

    void openCollectionManager();

    void showToday();

    void postUnCatalogedEvent();

    void onShowAll();

    void openUserEdit();

    void openAddCollection();

    void showLoginDialog();
}

/*
 * Supplies a pie view together with its config and manager.
 */
package app.pie;

import android.view.View;

import text.measure.PieManager;

public interface PieViewProvider {

    View getPieView();

    PieConfig getConfig();

    PieManager getManager();

}

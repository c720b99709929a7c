/*
 * Holds the root scroll view and six views of the guide layout. The constructor takes them as
 * Button and TextView but stores them in plain View fields, so users of this binding see only View
 * methods.
 */
package permissionbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/** Views of the Xiaomi background-run guide. */
public final class XiaomiPermissionBinding {
    /**
     * The root of the guide's layout, typed as the ScrollView the constructor receives.
     */
    public final ScrollView root;
    public final View btnPhoneManager;
    public final View btnToSetting;
    public final View btnToSetting1;
    public final View tvToPage;
    public final View tvToPageBackgroundStart;
    public final View tvToPageBattery;

    public XiaomiPermissionBinding(ScrollView root, Button btnPhoneManager, Button btnToSetting, Button btnToSetting1,
                                   TextView tvToPage, TextView tvToPageBackgroundStart, TextView tvToPageBattery) {
        this.root = root;
        this.btnPhoneManager = btnPhoneManager;
        this.btnToSetting = btnToSetting;
        this.btnToSetting1 = btnToSetting1;
        this.tvToPage = tvToPage;
        this.tvToPageBackgroundStart = tvToPageBackgroundStart;
        this.tvToPageBattery = tvToPageBattery;
    }
}

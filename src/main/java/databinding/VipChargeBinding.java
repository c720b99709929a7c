/*
 * Holds the views of the charge screen: price option rows, pay buttons, payment labels and the
 * scroll container. The caller looks every view up and passes it in; nothing here inflates, finds
 * or checks them, and a null is stored as is.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

/** View binding of act_vip_charge (VipChargeActivity). */
public final class VipChargeBinding {
    public final LinearLayout rootLayout;
    /**
     * The divider is typed as plain View, so any view kind fits it.
     */
    public final View dividerPriceDiscounts;
    public final LinearLayout llBottomPriceForeverRise;
    public final LinearLayout llBottomPriceIsUpgradeForever;
    /**
     * llPayBtn and llPayBtnTop are separate views, as are tvAliPay and tvAliPayTop and tvWeixinPay
     * and tvWeixinPayTop, so a change made to one leaves its Top counterpart as it was.
     */
    public final LinearLayout llPayBtn;
    public final LinearLayout llPayBtnTop;
    public final LinearLayout llPrice12Month;
    public final LinearLayout llPrice24Month;
    public final LinearLayout llPrice3Month;
    public final LinearLayout llPrice6Month;
    public final LinearLayout llPrice9Month;
    public final LinearLayout llPriceDiscounts;
    public final LinearLayout llPriceDiscountsForever;
    public final LinearLayout llPriceForever;
    public final LinearLayout llPriceNeedPay;
    public final LinearLayout llPriceOneDay;
    public final LinearLayout llPricePartA;
    public final LinearLayout llPricePartB;
    public final LinearLayout llSelectPrice;
    public final ScrollView svVip;
    public final TextView tvAliPay;
    public final TextView tvAliPayTop;
    public final TextView tvAliQrcodePay;
    /**
     * tvForeverContent and tvLastOrderPrice are AutofitTextView, which shrinks its text to fit;
     * the other labels are plain TextView.
     */
    public final AutofitTextView tvForeverContent;
    public final TextView tvForeverPrice;
    public final TextView tvForeverTag;
    public final AutofitTextView tvLastOrderPrice;
    public final TextView tvMemberPolicy;
    public final TextView tvPrice;
    public final TextView tvPriceForever;
    public final TextView tvPriceTips;
    public final TextView tvPriceUnit;
    public final TextView tvRemark;
    public final TextView tvType;
    public final TextView tvVipFlag;
    public final TextView tvWeixinPay;
    public final TextView tvWeixinPayTop;
    public final TextView tvWxQrcodePay;

    /**
     * Parameters come in field order: root, divider, then the rows, the scroll view and the
     * labels, each sorted by name as text, so llPrice12Month and llPrice24Month come before
     * llPrice3Month. With 38 arguments, most of them LinearLayout or TextView, a swapped pair
     * still compiles and only shows as the wrong view at run time, so keep this order when adding
     * a view.
     */
    public VipChargeBinding(LinearLayout rootLayout, View dividerPriceDiscounts, LinearLayout
            llBottomPriceForeverRise, LinearLayout llBottomPriceIsUpgradeForever, LinearLayout llPayBtn,
            LinearLayout llPayBtnTop, LinearLayout llPrice12Month, LinearLayout llPrice24Month, LinearLayout
            llPrice3Month, LinearLayout llPrice6Month, LinearLayout llPrice9Month, LinearLayout
            llPriceDiscounts, LinearLayout llPriceDiscountsForever, LinearLayout llPriceForever, LinearLayout
            llPriceNeedPay, LinearLayout llPriceOneDay, LinearLayout llPricePartA, LinearLayout llPricePartB,
            LinearLayout llSelectPrice, ScrollView svVip, TextView tvAliPay, TextView tvAliPayTop, TextView
            tvAliQrcodePay, AutofitTextView tvForeverContent, TextView tvForeverPrice, TextView tvForeverTag,
            AutofitTextView tvLastOrderPrice, TextView tvMemberPolicy, TextView tvPrice, TextView
            tvPriceForever, TextView tvPriceTips, TextView tvPriceUnit, TextView tvRemark, TextView tvType,
            TextView tvVipFlag, TextView tvWeixinPay, TextView tvWeixinPayTop, TextView tvWxQrcodePay) {
        // Fields are final and set only here, so the binding stays tied to one set of views.
        this.rootLayout = rootLayout;
        this.dividerPriceDiscounts = dividerPriceDiscounts;
        this.llBottomPriceForeverRise = llBottomPriceForeverRise;
        this.llBottomPriceIsUpgradeForever = llBottomPriceIsUpgradeForever;
        this.llPayBtn = llPayBtn;
        this.llPayBtnTop = llPayBtnTop;
        this.llPrice12Month = llPrice12Month;
        this.llPrice24Month = llPrice24Month;
        this.llPrice3Month = llPrice3Month;
        this.llPrice6Month = llPrice6Month;
        this.llPrice9Month = llPrice9Month;
        this.llPriceDiscounts = llPriceDiscounts;
        this.llPriceDiscountsForever = llPriceDiscountsForever;
        this.llPriceForever = llPriceForever;
        this.llPriceNeedPay = llPriceNeedPay;
        this.llPriceOneDay = llPriceOneDay;
        this.llPricePartA = llPricePartA;
        this.llPricePartB = llPricePartB;
        this.llSelectPrice = llSelectPrice;
        this.svVip = svVip;
        this.tvAliPay = tvAliPay;
        this.tvAliPayTop = tvAliPayTop;
        this.tvAliQrcodePay = tvAliQrcodePay;
        this.tvForeverContent = tvForeverContent;
        this.tvForeverPrice = tvForeverPrice;
        this.tvForeverTag = tvForeverTag;
        this.tvLastOrderPrice = tvLastOrderPrice;
        this.tvMemberPolicy = tvMemberPolicy;
        this.tvPrice = tvPrice;
        this.tvPriceForever = tvPriceForever;
        this.tvPriceTips = tvPriceTips;
        this.tvPriceUnit = tvPriceUnit;
        this.tvRemark = tvRemark;
        this.tvType = tvType;
        this.tvVipFlag = tvVipFlag;
        this.tvWeixinPay = tvWeixinPay;
        this.tvWeixinPayTop = tvWeixinPayTop;
        this.tvWxQrcodePay = tvWxQrcodePay;
    }
}

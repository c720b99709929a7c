/*
 * Shows the VIP purchase page. onCreate binds every view of the layout by id, wires clicks to
 * onClick, preselects the lifetime plan and may reprice it from a stored earlier order. onClick
 * keeps the on-screen price and the shared vipType in step with the chosen plan. The pay buttons
 * pass that state to submitPayOrder, which signs and enqueues an Alipay or WeChat Pay order
 * request. Results arrive as an OrderPayResultEvent on the EventBus and are handled by
 * netWorkOrderPayResult, which shows a failure dialog, or refreshes orders and shows a success or
 * upgrade dialog. onCreate must run first because binding, priceLayouts and the listeners exist
 * only after it; onDestroy unregisters from the bus.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callback.ActivityCallbackDispatcher;

import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ResponseCallback;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.bean.OrderInfo;
import com.zz.studyroom.bean.VipType;
import com.zz.studyroom.bean.api.RequGetOrder;
import com.zz.studyroom.bean.api.RequWXPayUnify;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespConfigAllVersion;
import com.zz.studyroom.dialog.PayResultSuccessDialog;
import com.fenvevex.event.BackFromVipChargeEvent;
import com.fenvevex.event.OrderPayResultEvent;
import com.zz.studyroom.utils.AlipayService;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.OrderApi;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UiTaskRunnable;
import com.zz.studyroom.utils.WxPayApi;

import databinding.VipChargeBinding;

import app.handlers.HasPayOrderCallback;
import app.handlers.MultiActionHandler;
import app.handlers.VipChargeDismissListener;

import holder.KindListener;

import listener.CheckedChangeListener;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.handler.TaskHandler;

import app.ui.MultiActionDialog;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Date;

/**
 * 开通VIP页面
 */
public class VipChargeActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built once in onCreate, and only after every required view has been found. Before that it is
     * null, so every method here that touches the views depends on onCreate having completed.
     */
    public VipChargeBinding binding;
    // 购买的VIP信息
    public final VipType vipType = new VipType();
    // 任务处理
    public final TaskHandler handler = new TaskHandler(1);
    // 是否有优惠
    public boolean hasDiscount = false;
    // 是否已经购买了体验卡
    public boolean hasBoughtTrial = false;
    // 选择的是否是支付宝支付
    public boolean isAliPay = true;
    // 是否有升级永久会员的优惠
    public boolean hasUpgradeDiscount = false;
    // 永久会员的价格，默认是79.9元
    public double foreverPrice = 79.9;
    //开通VIP页面价格布局列表信息
    public ArrayList<LinearLayout> priceLayouts;

    /**
     * The four listeners below are created in onCreate and handed to dialogs through their data
     * field: the failure dialog, the upgrade dialog, the WeChat QR dialog and the Alipay QR
     * dialog, in that order.
     */
    public MultiActionHandler failDialogListener;
    public ActivityCallbackDispatcher upgradeDialogListener;
    public KindListener wxQrcodeListener;
    public CheckedChangeListener aliQrcodeListener;

    /**
     * 下单
     */
    public final void submitPayOrder(boolean isAliPay) {
        // A stored VIP_LEVEL of 9 stops the purchase with a toast before any request is built. Any
        // other value, including the default 0, goes on.
        if (AppUtils.getIntSetting("VIP_LEVEL", 0) == 9) {
            AppUtils.showLongToast(this, "您已购买过永久会员，无需再次付费");
            return;
        }
        // The discount is resolved in order, each later rule overriding the earlier one:
        // hasDiscount picks the trial-buyer discount, hasUpgradeDiscount replaces it, and a trial
        // order clears it. Example: with hasDiscount and hasUpgradeDiscount both true and order
        // type forever, the result is DISCOUNT_UPGRADE_FOREVER with no month type.
        if (hasDiscount) {
            vipType.setDiscountType(VipType.DISCOUNT_HAS_BUY_TRIAL);
        } else {
            vipType.setDiscountType(null);
        }
        // 已购买月度会员的，享受升级永久会员优惠
        if (hasUpgradeDiscount) {
            vipType.setDiscountType(VipType.DISCOUNT_UPGRADE_FOREVER);
        }
        // getOrderType must be non-null here. onCreate's performClick on the lifetime layout sets
        // it to forever before any pay button can be pressed, and each accepted price click sets
        // it again.
        if (vipType.getOrderType().equals("trial")) {
            vipType.setMonthType(null);
            vipType.setDiscountType(null);
        }
        // A forever order keeps its discount type but drops any month type left from a month plan
        // chosen earlier, since the same vipType is reused across clicks.
        if (vipType.getOrderType().equals("forever")) {
            vipType.setMonthType(null);
        }
        // The parameter shadows the field, so the chosen channel is copied into the field to
        // outlast this call.
        this.isAliPay = isAliPay;
        // Both branches fill the same request body from the stored login ids and user id, sign it
        // with CommonUtils.signRequest, and send the signature alongside the wrapped body. Only
        // the service interface and the response callback differ.
        if (isAliPay) {
            MobclickAgent.onEvent(this, "ALI_PAY");
            // 请求支付宝下单
            AlipayService aliPayApi = ApiHolder.apiFactory.retrofit.create(AlipayService.class);
            RequWXPayUnify unify = new RequWXPayUnify();
            // Missing login ids or user id are sent as empty strings, the defaults of these
            // settings reads, rather than left out.
            unify.setUserQQOpenId(AppUtils.getStringSetting("QQ_LOGIN_OPEN_ID", ""));
            unify.setUserWxOpenId(AppUtils.getStringSetting("WX_LOGIN_OPEN_ID", ""));
            unify.setUserID(AppUtils.getStringSetting("USER_ID", ""));
            unify.setOrderType(vipType.getOrderType());
            unify.setMonthType(vipType.getMonthType());
            unify.setDiscountType(vipType.getDiscountType());
            RequestMsg msg = new RequestMsg();
            msg.setData(unify);
            aliPayApi.createUnifyOrder(CommonUtils.signRequest(unify), msg).enqueue(new ResponseCallback(this, this, 4));
        } else {
            MobclickAgent.onEvent(this, "WX_PAY");
            // 请求微信下单
            synchronized (AppUtils.class) {
                WxPayApi wxPayApi = ApiHolder.apiFactory.retrofit.create(WxPayApi.class);
                RequWXPayUnify unify = new RequWXPayUnify();
                unify.setUserQQOpenId(AppUtils.getStringSetting("QQ_LOGIN_OPEN_ID", ""));
                unify.setUserWxOpenId(AppUtils.getStringSetting("WX_LOGIN_OPEN_ID", ""));
                unify.setUserID(AppUtils.getStringSetting("USER_ID", ""));
                unify.setOrderType(vipType.getOrderType());
                unify.setMonthType(vipType.getMonthType());
                unify.setDiscountType(vipType.getDiscountType());
                RequestMsg msg = new RequestMsg();
                msg.setData(unify);
                // The WeChat response goes to a TypedApiCallback that receives this activity,
                // while the Alipay branch uses ResponseCallback.
                wxPayApi.unifyOrder(CommonUtils.signRequest(unify), msg).enqueue(new TypedApiCallback(5, this));
            }
        }
    }

    /**
     * 将用不到的VIP充值相关的布局隐藏
     */
    public final void hideUnusedVipViews() {
        // 终身VIP用户隐藏充值相关的布局
        if (AppUtils.isLifetimeVip()) {
            // Only the lifetime VIP case changes anything: the VIP badge is shown, and the price
            // picker, price rows, both pay bars and the lifetime price-rise note are hidden. For
            // other users the layout stays as onCreate left it.
            binding.tvVipFlag.setVisibility(View.VISIBLE);

            binding.tvPriceTips.setVisibility(View.GONE);
            binding.llSelectPrice.setVisibility(View.GONE);
            binding.llPricePartA.setVisibility(View.GONE);
            binding.llPricePartB.setVisibility(View.GONE);
            binding.llPriceNeedPay.setVisibility(View.GONE);

            binding.llPayBtn.setVisibility(View.GONE);
            binding.llPayBtnTop.setVisibility(View.GONE);
            binding.llBottomPriceForeverRise.setVisibility(View.GONE);
        }
    }

    /**
     * 请求订单信息
     */
    public final synchronized void requestOrderInfo() {
        // Synchronized on the activity, so concurrent calls build and enqueue their requests one
        // at a time. The request carries only the current user id, signed the same way as the pay
        // orders, and the reply is handled asynchronously by HasPayOrderCallback, which receives
        // this activity.
        OrderApi service = ApiHolder.apiFactory.retrofit.create(OrderApi.class);
        RequGetOrder bean = new RequGetOrder();
        bean.setUserId(AppUtils.getUserId());
        RequestMsg req = new RequestMsg();
        req.setData(bean);
        service.getHasPayOrder(CommonUtils.signRequest(bean), req).enqueue(new HasPayOrderCallback(this));
    }

    /**
     * Resets all seven plan layouts to the normal background before highlighting the chosen one,
     * so only that one looks selected. It then hides every discount row and bottom note. The
     * onClick branches that need some of them show them again right after this call, so it must
     * run first in each branch.
     */
    public final void selectPriceLayout(LinearLayout priceLayout) {
        for (LinearLayout layout : priceLayouts) {
            layout.setBackground(getResources().getDrawable(R.drawable.shape_vip_normal));
        }
        priceLayout.setBackground(getResources().getDrawable(R.drawable.shape_vip_selected));

        binding.dividerPriceDiscounts.setVisibility(View.GONE);
        binding.llPriceDiscounts.setVisibility(View.GONE);
        binding.llPriceDiscountsForever.setVisibility(View.GONE);

        binding.llBottomPriceForeverRise.setVisibility(View.GONE);
        binding.llBottomPriceIsUpgradeForever.setVisibility(View.GONE);
    }

    /**
     * Switches between the per-month price with its unit and the lifetime price line. The two
     * states exclude each other: tvPriceForever is visible exactly when the other two are gone.
     */
    public final void toggleForeverPriceTip(boolean isShowForeverPrice) {
        if (isShowForeverPrice) {
            // 显示永久价格提示，就隐藏其余的
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvPriceUnit.setVisibility(View.GONE);
            binding.tvPriceForever.setVisibility(View.VISIBLE);
        } else {
            // 隐藏永久价格提示，就显示其余的
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvPriceUnit.setVisibility(View.VISIBLE);
            binding.tvPriceForever.setVisibility(View.GONE);
        }
    }

    /**
     * 已购买月度会员且仍在优惠期内的，升级永久会员可减去已付金额
     */
    public final void applyUpgradeDiscount(OrderInfo orderInfo) {
        // Works in seconds: the current epoch milliseconds are divided by 1000 and compared with
        // the order's creation time, which this subtraction treats as epoch seconds.
        long timeCurSecond = new Date().getTime() / 1000;
        // Only month orders qualify. Trial and forever orders leave foreverPrice and the labels
        // untouched.
        if (orderInfo.getOrderType().equals("month")) {
            long timeDiffSecond = timeCurSecond - orderInfo.getCreateTime();
            // Month types 12, 24 and 36 get a 31-day window (3600*24*31 = 2678400 seconds). Every
            // other month type gets 7 days (604800 seconds). Both products fit in an int.
            switch (orderInfo.getMonthType()) {
                case 12:
                case 24:
                case 36:
                    // 年度会员、有效期是一个月
                    if (timeDiffSecond < (3600 * 24 * 31)) {
                        hasUpgradeDiscount = true;
                        // 有效期31天
                        foreverPrice = (7990 - orderInfo.getPrice()) / 100.0;
                        // The same value goes to the lifetime price label and the remark, with 元
                        // appended to the double's string form.
                        binding.tvForeverPrice.setText(foreverPrice + "元");
                        binding.tvRemark.setText(foreverPrice + "元");

                        // The upgrade note is made visible here. The click on the lifetime layout
                        // below then calls onClick, which first hides it in selectPriceLayout and
                        // shows it again because hasUpgradeDiscount is already true. The same
                        // click rewrites tvRemark, without the 元 suffix when hasDiscount is false.
                        binding.llBottomPriceIsUpgradeForever.setVisibility(View.VISIBLE);
                        double realPrice = orderInfo.getPrice() / 100.0;
                        // The earlier order's paid amount is shown in yuan, e.g. 2790 becomes
                        // 27.9元.
                        binding.tvLastOrderPrice.setText(realPrice + "元");

                        // 切换到永久选项
                        binding.llPriceForever.performClick();
                    }
                    break;
                default:
                    // 月度会员、有效期是七天
                    if (timeDiffSecond < (3600 * 24 * 7)) {
                        // Same computation as the 12/24/36 branch, only with the shorter window.
                        // Example: a 3-month order of 1190 placed three days ago (259200 < 604800
                        // seconds) gives (7990 - 1190) / 100.0 = 68.0.
                        hasUpgradeDiscount = true;
                        foreverPrice = (7990 - orderInfo.getPrice()) / 100.0;
                        binding.tvForeverPrice.setText(foreverPrice + "元");
                        binding.tvRemark.setText(foreverPrice + "元");
                        binding.llBottomPriceIsUpgradeForever.setVisibility(View.VISIBLE);
                        double realPrice = orderInfo.getPrice() / 100.0;
                        binding.tvLastOrderPrice.setText(realPrice + "元");

                        // 切换到永久选项
                        binding.llPriceForever.performClick();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves every clickable view registered in onCreate and dispatches on the
        // view id. Ids with no branch are ignored.
        final int viewId = v.getId();
        if (viewId == R.id.ll_price_oneDay) {
            // A previous trial purchase blocks this choice. The toast is shown, and the selection,
            // vipType and prices stay as they were.
            if (hasBoughtTrial) {
                AppUtils.showLongToast(this, "体验会员只能购买一次，您之前已购买过");
                return;
            }
            selectPriceLayout(binding.llPriceOneDay);
            // The trial texts are fixed and do not depend on hasDiscount.
            binding.tvRemark.setText("0.6");
            binding.tvType.setText("体验会员1天");
            binding.tvPrice.setText("购买正式会员可抵1元");
            // The trial plan sets only the order type. submitPayOrder later clears its month and
            // discount types, so a month type left from an earlier choice is not sent.
            vipType.setOrderType("trial");
        } else if (viewId == R.id.ll_price_3Month) {
            selectPriceLayout(binding.llPrice3Month);
            // Each plan shows a price 1 lower when hasDiscount is set, e.g. 11.9 becomes 10.9 for
            // 3 months. tvPrice then notes the reduction instead of the per-month figure.
            if (hasDiscount) {
                binding.tvRemark.setText("10.9");
                binding.tvPrice.setText("已减1元");
            } else {
                binding.tvRemark.setText("11.9");
                binding.tvPrice.setText("3.9");
            }
            // Month plans show the per-month line and hide the lifetime line.
            toggleForeverPriceTip(false);
            binding.tvType.setText("3个月");
            vipType.setOrderType("month");
            vipType.setMonthType(3);
        } else if (viewId == R.id.ll_price_6Month) {
            selectPriceLayout(binding.llPrice6Month);
            if (hasDiscount) {
                binding.tvRemark.setText("16.9");
                binding.tvPrice.setText("已减1元");
            } else {
                binding.tvRemark.setText("17.9");
                binding.tvPrice.setText("2.9");
            }
            toggleForeverPriceTip(false);
            binding.tvType.setText("6个月");
            vipType.setOrderType("month");
            vipType.setMonthType(6);
        } else if (viewId == R.id.ll_price_9Month) {
            selectPriceLayout(binding.llPrice9Month);
            if (hasDiscount) {
                binding.tvRemark.setText("22.9");
                binding.tvPrice.setText("已减1元");
            } else {
                binding.tvRemark.setText("23.9");
                binding.tvPrice.setText("2.6");
            }
            toggleForeverPriceTip(false);
            binding.tvType.setText("9个月");
            vipType.setOrderType("month");
            vipType.setMonthType(9);
        } else if (viewId == R.id.ll_price_12Month) {
            selectPriceLayout(binding.llPrice12Month);
            if (hasDiscount) {
                binding.tvRemark.setText("26.9");
                binding.tvPrice.setText("已减1元");
            } else {
                binding.tvRemark.setText("27.9");
                binding.tvPrice.setText("2.1");
            }
            toggleForeverPriceTip(false);
            binding.tvType.setText("12个月");
            vipType.setOrderType("month");
            vipType.setMonthType(12);
        } else if (viewId == R.id.ll_price_24Month) {
            selectPriceLayout(binding.llPrice24Month);
            if (hasDiscount) {
                binding.tvRemark.setText("35.9");
                binding.tvPrice.setText("已减1元");
            } else {
                binding.tvRemark.setText("36.9");
                binding.tvPrice.setText("1.3");
            }
            toggleForeverPriceTip(false);
            binding.tvType.setText("24个月");
            vipType.setOrderType("month");
            vipType.setMonthType(24);
            // Only the 24-month plan brings back the discount divider and both discount rows that
            // selectPriceLayout has just hidden.
            binding.dividerPriceDiscounts.setVisibility(View.VISIBLE);
            binding.llPriceDiscounts.setVisibility(View.VISIBLE);
            binding.llPriceDiscountsForever.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.ll_price_forever) {
            selectPriceLayout(binding.llPriceForever);
            // With hasDiscount the remark is the fixed 78.9. Otherwise it is foreverPrice: 79.9 by
            // default, or the reduced value set by applyUpgradeDiscount.
            if (hasDiscount) {
                binding.tvRemark.setText("78.9");
                binding.tvPrice.setText("已减1元");
            } else {
                // foreverPrice + "" prints the double, so the default shows as 79.9 and a reduced
                // 52 shows as 52.0.
                binding.tvRemark.setText(foreverPrice + "");
                binding.tvPrice.setText("0.1");
            }
            toggleForeverPriceTip(true);
            binding.tvType.setText("永久会员");
            vipType.setOrderType("forever");

            // The lifetime plan re-shows the divider and the price-rise note, and shows the
            // upgrade note only while an upgrade discount applies.
            binding.dividerPriceDiscounts.setVisibility(View.VISIBLE);
            binding.llBottomPriceForeverRise.setVisibility(View.VISIBLE);
            if (hasUpgradeDiscount) {
                binding.llBottomPriceIsUpgradeForever.setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.ll_select_price || viewId == R.id.ll_price_need_pay) {
            // 滚动到顶部
            binding.svVip.fullScroll(ScrollView.FOCUS_UP);
        } else if (viewId == R.id.tv_weixin_pay || viewId == R.id.tv_weixin_pay_top) {
            // Both WeChat Pay buttons, bottom and top, submit the same order. The Alipay pair
            // below does the same with true.
            submitPayOrder(false);
        } else if (viewId == R.id.tv_ali_pay || viewId == R.id.tv_ali_pay_top) {
            submitPayOrder(true);
        } else if (viewId == R.id.tv_wx_qrcode_pay) {
            // The QR dialog is built by hand: the layout is inflated, three required children are
            // looked up, and the dialog is shown only when all of them exist. missingId holds the
            // id being checked at each step, so the exception after the nested ifs names the first
            // one not found.
            MultiActionDialog dialog = new MultiActionDialog(this, R.style.bgTranslateDialogTheme, 4);
            // data receives the listener field created in onCreate, the same instance each time
            // the dialog opens.
            dialog.data = this.wxQrcodeListener;
            View root = dialog.getLayoutInflater().inflate(R.layout.dialog_pay_wx_qrcode, null, false);
            int missingId = R.id.btn_confirm;
            Button btnConfirm = (Button) ViewFinder.findChildViewById(missingId, root);
            if (btnConfirm != null) {
                missingId = R.id.btn_dismiss;
                Button btnDismiss = (Button) ViewFinder.findChildViewById(missingId, root);
                if (btnDismiss != null) {
                    missingId = R.id.ll_title;
                    if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) != null) {
                        // The cast requires the root of the dialog layout to be a LinearLayout.
                        dialog.setContentView((LinearLayout) root);
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // QR dialogs close on back and on an outside touch. The failure dialog
                        // further down allows neither.
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        // Both buttons route their clicks to the dialog itself, which acts as the
                        // OnClickListener here.
                        btnDismiss.setOnClickListener(dialog);
                        btnConfirm.setOnClickListener(dialog);
                        dialog.show();
                        return;
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns the id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        } else if (viewId == R.id.tv_ali_qrcode_pay) {
            // Same construction as the WeChat QR dialog above, with the Alipay layout, a different
            // integer passed to the dialog, and the Alipay listener.
            MultiActionDialog dialog = new MultiActionDialog(this, R.style.bgTranslateDialogTheme, 1);
            dialog.data = this.aliQrcodeListener;
            View root = dialog.getLayoutInflater().inflate(R.layout.dialog_pay_ali_qrcode, null, false);
            int missingId = R.id.btn_confirm;
            Button btnConfirm = (Button) ViewFinder.findChildViewById(missingId, root);
            if (btnConfirm != null) {
                missingId = R.id.btn_dismiss;
                Button btnDismiss = (Button) ViewFinder.findChildViewById(missingId, root);
                if (btnDismiss != null) {
                    missingId = R.id.ll_title;
                    if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) != null) {
                        dialog.setContentView((LinearLayout) root);
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        btnDismiss.setOnClickListener(dialog);
                        btnConfirm.setOnClickListener(dialog);
                        dialog.show();
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        } else if (viewId == R.id.tv_member_policy) {
            // Opens PageActivity with the page id memberPolicy stored in the bundle under
            // PAGE_STR_ID.
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "memberPolicy");
            AppUtils.startActivityWithBundle(this, PageActivity.class, bundle);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the root is attached later by setContentView. It must be a
        // LinearLayout, given the cast further down.
        View root = getLayoutInflater().inflate(R.layout.act_vip_charge, null, false);
        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        int missingId = R.id.divider_price_discounts;
        // The labeled block lets each failed lookup break out with missingId still holding the id
        // that failed. The success path returns at the end of the block, so the throw after it
        // runs only when a view is not found.
        bindViews:
        {
            View dividerPriceDiscounts = ViewFinder.findChildViewById(missingId, root);
            if (dividerPriceDiscounts == null) {
                break bindViews;
            }
            missingId = R.id.ll_bottom_price_forever_rise;
            LinearLayout llBottomPriceForeverRise = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llBottomPriceForeverRise == null) {
                break bindViews;
            }
            missingId = R.id.ll_bottom_price_is_upgrade_forever;
            LinearLayout llBottomPriceIsUpgradeForever = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llBottomPriceIsUpgradeForever == null) {
                break bindViews;
            }
            missingId = R.id.ll_pay_btn;
            LinearLayout llPayBtn = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPayBtn == null) {
                break bindViews;
            }
            missingId = R.id.ll_pay_btn_top;
            LinearLayout llPayBtnTop = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPayBtnTop == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_12Month;
            LinearLayout llPrice12Month = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPrice12Month == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_24Month;
            LinearLayout llPrice24Month = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPrice24Month == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_3Month;
            LinearLayout llPrice3Month = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPrice3Month == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_6Month;
            LinearLayout llPrice6Month = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPrice6Month == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_9Month;
            LinearLayout llPrice9Month = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPrice9Month == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_discounts;
            LinearLayout llPriceDiscounts = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPriceDiscounts == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_discounts_forever;
            LinearLayout llPriceDiscountsForever = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPriceDiscountsForever == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_forever;
            LinearLayout llPriceForever = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPriceForever == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_need_pay;
            LinearLayout llPriceNeedPay = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPriceNeedPay == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_oneDay;
            LinearLayout llPriceOneDay = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPriceOneDay == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_part_a;
            LinearLayout llPricePartA = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPricePartA == null) {
                break bindViews;
            }
            missingId = R.id.ll_price_part_b;
            LinearLayout llPricePartB = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llPricePartB == null) {
                break bindViews;
            }
            missingId = R.id.ll_select_price;
            LinearLayout llSelectPrice = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llSelectPrice == null) {
                break bindViews;
            }
            missingId = R.id.sv_vip;
            ScrollView svVip = (ScrollView) ViewFinder.findChildViewById(missingId, root);
            if (svVip == null) {
                break bindViews;
            }
            missingId = R.id.tv_ali_pay;
            TextView tvAliPay = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvAliPay == null) {
                break bindViews;
            }
            missingId = R.id.tv_ali_pay_top;
            TextView tvAliPayTop = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvAliPayTop == null) {
                break bindViews;
            }
            missingId = R.id.tv_ali_qrcode_pay;
            TextView tvAliQrcodePay = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvAliQrcodePay == null) {
                break bindViews;
            }
            missingId = R.id.tv_forever_content;
            AutofitTextView tvForeverContent = (AutofitTextView) ViewFinder.findChildViewById(missingId, root);
            if (tvForeverContent == null) {
                break bindViews;
            }
            missingId = R.id.tv_forever_price;
            TextView tvForeverPrice = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvForeverPrice == null) {
                break bindViews;
            }
            missingId = R.id.tv_forever_tag;
            TextView tvForeverTag = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvForeverTag == null) {
                break bindViews;
            }
            missingId = R.id.tv_last_order_price;
            AutofitTextView tvLastOrderPrice = (AutofitTextView) ViewFinder.findChildViewById(missingId, root);
            if (tvLastOrderPrice == null) {
                break bindViews;
            }
            missingId = R.id.tv_member_policy;
            TextView tvMemberPolicy = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvMemberPolicy == null) {
                break bindViews;
            }
            missingId = R.id.tv_price;
            TextView tvPrice = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvPrice == null) {
                break bindViews;
            }
            missingId = R.id.tv_price_forever;
            TextView tvPriceForever = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvPriceForever == null) {
                break bindViews;
            }
            missingId = R.id.tv_price_tips;
            TextView tvPriceTips = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvPriceTips == null) {
                break bindViews;
            }
            missingId = R.id.tv_price_unit;
            TextView tvPriceUnit = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvPriceUnit == null) {
                break bindViews;
            }
            missingId = R.id.tv_remark;
            TextView tvRemark = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvRemark == null) {
                break bindViews;
            }
            // tv_remark_111 must exist but is not kept, so the binding has no field for it.
            missingId = R.id.tv_remark_111;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) {
                break bindViews;
            }
            missingId = R.id.tv_type;
            TextView tvType = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvType == null) {
                break bindViews;
            }
            missingId = R.id.tv_vip_flag;
            TextView tvVipFlag = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvVipFlag == null) {
                break bindViews;
            }
            missingId = R.id.tv_weixin_pay;
            TextView tvWeixinPay = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvWeixinPay == null) {
                break bindViews;
            }
            missingId = R.id.tv_weixin_pay_top;
            TextView tvWeixinPayTop = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvWeixinPayTop == null) {
                break bindViews;
            }
            missingId = R.id.tv_wx_qrcode_pay;
            TextView tvWxQrcodePay = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvWxQrcodePay == null) {
                break bindViews;
            }
            LinearLayout rootLayout = (LinearLayout) root;
            // The constructor takes the root and every found view by position, in the same order
            // as the lookups above. Swapping two arguments of the same type would compile but bind
            // the wrong views.
            binding = new VipChargeBinding(rootLayout, dividerPriceDiscounts, llBottomPriceForeverRise,
                    llBottomPriceIsUpgradeForever, llPayBtn, llPayBtnTop, llPrice12Month, llPrice24Month,
                    llPrice3Month, llPrice6Month, llPrice9Month, llPriceDiscounts, llPriceDiscountsForever,
                    llPriceForever, llPriceNeedPay, llPriceOneDay, llPricePartA, llPricePartB, llSelectPrice,
                    svVip, tvAliPay, tvAliPayTop, tvAliQrcodePay, tvForeverContent, tvForeverPrice,
                    tvForeverTag, tvLastOrderPrice, tvMemberPolicy, tvPrice, tvPriceForever, tvPriceTips,
                    tvPriceUnit, tvRemark, tvType, tvVipFlag, tvWeixinPay, tvWeixinPayTop, tvWxQrcodePay);

            // After the content is set, the activity registers on the default EventBus, which
            // enables netWorkOrderPayResult. onDestroy unregisters it again.
            setContentView(rootLayout);
            // 注册事件
            EventBus.getDefault().register(this);
            initTitleBar("开通会员");
            // Tapping the price summary rows scrolls back to the plan picker at the top.
            binding.llSelectPrice.setOnClickListener(this);
            binding.llPriceNeedPay.setOnClickListener(this);

            // The seven plan layouts are collected in display order, and selectPriceLayout walks
            // this list to reset backgrounds. A new plan layout must be added here as well as
            // given an onClick branch.
            priceLayouts = new ArrayList<>();
            priceLayouts.add(binding.llPriceOneDay);
            priceLayouts.add(binding.llPrice3Month);
            priceLayouts.add(binding.llPrice6Month);
            priceLayouts.add(binding.llPrice9Month);
            priceLayouts.add(binding.llPrice12Month);
            priceLayouts.add(binding.llPrice24Month);
            priceLayouts.add(binding.llPriceForever);
            for (LinearLayout layout : priceLayouts) {
                layout.setOnClickListener(this);
            }
            binding.tvWeixinPay.setOnClickListener(this);
            binding.tvAliPay.setOnClickListener(this);
            binding.tvWeixinPayTop.setOnClickListener(this);
            binding.tvAliPayTop.setOnClickListener(this);
            binding.tvWxQrcodePay.setOnClickListener(this);
            binding.tvAliQrcodePay.setOnClickListener(this);

            // The dialog listeners are created once here and reused for every dialog opened later,
            // not recreated per click.
            this.failDialogListener = new MultiActionHandler(10, this);
            this.upgradeDialogListener = new ActivityCallbackDispatcher(21, this);

            this.wxQrcodeListener = new KindListener(8);
            this.aliQrcodeListener = new CheckedChangeListener(8);

            // 设置页面超链接
            binding.tvMemberPolicy.setOnClickListener(this);
            // FROM_HTML_MODE_LEGACY keeps the u tag, so the agreement name appears underlined. The
            // whole text view is the click target.
            binding.tvMemberPolicy.setText(Html.fromHtml("开通会员即同意《<u>会员协议</u>》", Html.FROM_HTML_MODE_LEGACY));
            // 开启抗锯齿
            binding.tvMemberPolicy.getPaint().setAntiAlias(true);
            // Settings read through CommonUtils decide whether the member-policy link and the two
            // QR pay buttons are shown.
            if (CommonUtils.isShowMemberPolicy()) {
                // 开通VIP页面显示会员协议
                binding.tvMemberPolicy.setVisibility(View.VISIBLE);
            } else {
                binding.tvMemberPolicy.setVisibility(View.GONE);
            }

            if (CommonUtils.isShowQrcodePay()) {
                // 是否显示二维码支付
                binding.tvWxQrcodePay.setVisibility(View.VISIBLE);
                binding.tvAliQrcodePay.setVisibility(View.VISIBLE);
            } else {
                binding.tvWxQrcodePay.setVisibility(View.GONE);
                binding.tvAliQrcodePay.setVisibility(View.GONE);
            }

            // 默认选择永久会员
            binding.llPriceForever.performClick();

            // The lifetime plan has already been preselected above through performClick. That call
            // runs onClick synchronously because the listener is set, so vipType is forever before
            // any pay button can be used. A stored earlier order, if any, is then parsed from JSON
            // and may reprice that selection.
            String lastOrderInfo = AppUtils.getStringSetting("HAS_PAY_ORDER_LIST", "");
            // A blank or missing setting skips the upgrade check, so foreverPrice stays 79.9.
            if (AppUtils.isNonBlankString(lastOrderInfo)) {
                OrderInfo orderInfo = TextHelper.fromJson(OrderInfo.class, lastOrderInfo);
                applyUpgradeDiscount(orderInfo);
            }

            // A UiTaskRunnable is posted through a new Handler on the main looper, to run about
            // one second after creation.
            new Handler().postDelayed(new UiTaskRunnable(18, this), 1000);

            // Runs after the preselection and the upgrade check, so for lifetime VIPs its hiding
            // wins over the rows those steps made visible.
            hideUnusedVipViews();

            // 读取永久会员的配置文案
            String configVipCharge = AppUtils.getStringSetting("CONFIG_VIP_CHARGE", "");
            // Only a non-blank config that strToVipCharge parses to a non-null value replaces the
            // lifetime tag and description. Otherwise the layout's own text stays.
            if (AppUtils.isNonBlankString(configVipCharge)) {
                RespConfigAllVersion.VipCharge vipCharge = RespConfigAllVersion.strToVipCharge(configVipCharge);
                if (vipCharge != null) {
                    binding.tvForeverTag.setText(vipCharge.getForeverFlag());
                    binding.tvForeverContent.setText(vipCharge.getForeverContent());
                }
            }
            // The explicit return skips the throw below, which belongs to the failed-lookup path.
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Pending messages and callbacks on the handler field are dropped so that none of them run
        // after the activity is gone.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // BackFromVipChargeEvent is posted before this activity unregisters, telling other
        // subscribers the page has closed. The application-wide in-page flag is then cleared.
        EventBus.getDefault().post(new BackFromVipChargeEvent());
        // 反注册事件
        EventBus.getDefault().unregister(this);
        BaseApplication.getInstance().setInVipChargePage(false);
    }

    /**
     * Runs on the main thread whatever thread posted the event, so it can build dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkOrderPayResult(OrderPayResultEvent event) {
        // A negative state means failure. A dialog that neither back nor an outside touch can
        // cancel is shown, and the method returns, skipping the order refresh and the reminder
        // reset below. Zero and positive states take the success path.
        if (event.getState() < 0) {
            MultiActionDialog dialog = new MultiActionDialog(this, R.style.bgTranslateDialogTheme, 2);
            dialog.data = this.failDialogListener;
            View root = dialog.getLayoutInflater().inflate(R.layout.dialog_pay_result_fail, null, false);
            int missingId = R.id.btn_confirm;
            Button btnConfirm = (Button) ViewFinder.findChildViewById(missingId, root);
            if (btnConfirm != null) {
                missingId = R.id.btn_dismiss;
                Button btnDismiss = (Button) ViewFinder.findChildViewById(missingId, root);
                if (btnDismiss != null) {
                    // The failure layout must also contain ll_select_price and ll_title. If any of
                    // them is absent, the exception names it.
                    missingId = R.id.ll_select_price;
                    if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) != null) {
                        missingId = R.id.ll_title;
                        if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) != null) {
                            dialog.setContentView((LinearLayout) root);
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            btnDismiss.setOnClickListener(dialog);
                            btnConfirm.setOnClickListener(dialog);
                            dialog.show();
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        // 支付完毕重新请求订单接口
        requestOrderInfo();
        // On success, the order list is requested again first. The dialog is then chosen by the
        // order type selected when the result arrives: a lifetime purchase gets the success
        // dialog, and any other type is offered the upgrade.
        if (vipType.getOrderType().equals("forever")) {
            // 提示购买永久会员成功
            PayResultSuccessDialog dialog = new PayResultSuccessDialog(this);
            // The two result dialogs get separate dismiss listeners, built with this activity and
            // the integers 0 here and 1 below.
            dialog.setOnDismissListener(new VipChargeDismissListener(this, 0));
            dialog.show();
        } else {
            // 提示升级永久会员
            MultiActionDialog dialog = new MultiActionDialog(this, R.style.bgTranslateDialogTheme, 3);
            dialog.data = this.upgradeDialogListener;
            View root = dialog.getLayoutInflater().inflate(R.layout.dialog_pay_result_to_up_forever, null, false);
            int missingId = R.id.btn_confirm;
            // shown records the success path. Unlike the other dialog builders, this branch cannot
            // return early, because the reminder reset after it still has to run.
            boolean shown = false;
            Button btnConfirm = (Button) ViewFinder.findChildViewById(missingId, root);
            if (btnConfirm != null) {
                missingId = R.id.btn_dismiss;
                Button btnDismiss = (Button) ViewFinder.findChildViewById(missingId, root);
                if (btnDismiss != null) {
                    missingId = R.id.ll_select_price;
                    if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) != null) {
                        missingId = R.id.ll_title;
                        if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            missingId = R.id.tv_has_buy;
                            if ((TextView) ViewFinder.findChildViewById(missingId, root) != null) {
                                missingId = R.id.tv_need_pay;
                                TextView tvNeedPay = (TextView) ViewFinder.findChildViewById(missingId, root);
                                if (tvNeedPay != null) {
                                    dialog.setContentView(rootLayout);
                                    if (dialog.getWindow() != null) {
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    // Back closes the upgrade dialog, but an outside touch does
                                    // not.
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(false);
                                    btnDismiss.setOnClickListener(dialog);
                                    btnConfirm.setOnClickListener(dialog);
                                    // 体验会员没有月份类型
                                    Integer monthType = vipType.getMonthType();
                                    // A null month type skips the text. Month types outside the
                                    // listed cases leave tvNeedPay as the layout set it.
                                    if (monthType != null) {
                                        switch (monthType) {
                                            case 3:
                                                tvNeedPay.setText("您已购买3个月会员11.9元，");
                                                tvNeedPay.setText("现只需68元即可升级永久会员");
                                                break;
                                            case 6:
                                                tvNeedPay.setText("您已购买6个月会员17.9元，");
                                                tvNeedPay.setText("现只需62元即可升级永久会员");
                                                break;
                                            case 9:
                                                tvNeedPay.setText("您已购买9个月会员23.9元，");
                                                tvNeedPay.setText("现只需56元即可升级永久会员");
                                                break;
                                            case 12:
                                                tvNeedPay.setText("您已购买12个月会员27.9元，");
                                                tvNeedPay.setText("现只需52元即可升级永久会员");
                                                break;
                                            case 24:
                                                tvNeedPay.setText("您已购买24个月会员25.9元，");
                                                tvNeedPay.setText("现只需43元即可升级永久会员");
                                                break;
                                            case 36:
                                                tvNeedPay.setText("您已购买36个月会员76.9元，");
                                                tvNeedPay.setText("现只需3元即可升级永久会员");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    // Set only after the text is filled, just before show.
                                    dialog.setOnDismissListener(new VipChargeDismissListener(this, 1));
                                    dialog.show();
                                    shown = true;
                                }
                            }
                        }
                    }
                }
            }
            // Reached without showing only when some lookup failed, with missingId naming it.
            if (!shown) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(missingId)));
            }
        }

        // Runs only after a successful payment, since the failure path returned earlier. All six
        // VIP_LEFT_TIME_*_HAS_SHOW flags are stored as false.
        AppUtils.putSettingValue("VIP_LEFT_TIME_28_DAY_HAS_SHOW", Boolean.FALSE);
        AppUtils.putSettingValue("VIP_LEFT_TIME_15_DAY_HAS_SHOW", Boolean.FALSE);
        AppUtils.putSettingValue("VIP_LEFT_TIME_7_DAY_HAS_SHOW", Boolean.FALSE);
        AppUtils.putSettingValue("VIP_LEFT_TIME_3_DAY_HAS_SHOW", Boolean.FALSE);
        AppUtils.putSettingValue("VIP_LEFT_TIME_2_DAY_HAS_SHOW", Boolean.FALSE);
        AppUtils.putSettingValue("VIP_LEFT_TIME_6_DAY_HAS_SHOW", Boolean.FALSE);
    }
}

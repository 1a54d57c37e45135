/*
 * Keeps the choice between Alipay and WeChat Pay for one pay panel. The constructor finds the two
 * option rows and their check marks, execute wires the taps and picks the starting channel, and
 * setVipProduct hides channels that a product does not offer. Every change of choice goes through
 * select, which keeps payType and the check marks' selected state in step. Any of the four views
 * may be absent from the layout, so each is checked for null before use.
 */
package com.dalritro.pipi.wallpaper.vip;

import android.view.View;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.PayManager;
import com.dalritro.pipi.wallpaper.base.enum_class.PayType;
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean;

/**
 * 支付方式选择（支付宝 / 微信）：只显示商品支持的渠道，点选切换；
 * 默认选支付宝（已安装时），否则微信。
 */
public class PayTypeViewHelper {

    /** 所在页面的样式 */
    public enum Style { DEFAULT, OPEN_VIP_DIALOG, NATURE }

    private final View aliItem;
    private final View wxItem;
    private final View aliCheck;
    private final View wxCheck;
    /**
     * Only stored and returned here, for the page to read back.
     */
    private Style style = Style.DEFAULT;
    /**
     * Holds Alipay until execute picks the real starting channel.
     */
    private PayType payType = PayType.ALI;

    public PayTypeViewHelper(View root) {
        aliItem = root.findViewById(R.id.llAliPay);
        wxItem = root.findViewById(R.id.llWxPay);
        aliCheck = root.findViewById(R.id.imgPayAli);
        wxCheck = root.findViewById(R.id.imgPayWx);
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public Style getStyle() {
        return style;
    }

    /** 绑定点击并选中默认的支付方式 */
    public void execute() {
        if (aliItem != null) aliItem.setOnClickListener(v -> select(PayType.ALI));
        if (wxItem != null) wxItem.setOnClickListener(v -> select(PayType.WX));
        // Starts on Alipay when it is installed and on WeChat Pay otherwise; visibility is not
        // changed here.
        select(PayManager.INSTANCE.isAlipayInstalled() ? PayType.ALI : PayType.WX);
    }

    /** 按商品支持的渠道显示选项；当前选择不可用时改选另一种 */
    public void setVipProduct(VipProductBean product) {
        boolean ali = supports(product, PayType.ALI);
        boolean wx = supports(product, PayType.WX);
        if (aliItem != null) aliItem.setVisibility(ali ? View.VISIBLE : View.GONE);
        if (wxItem != null) wxItem.setVisibility(wx ? View.VISIBLE : View.GONE);
        // Switches away only if the other channel is offered. For example, if Alipay is chosen and
        // the product lists only WeChat, the Alipay row hides and WeChat is selected. If neither
        // channel is offered, both rows hide and the choice stays.
        if (payType == PayType.ALI && !ali && wx) select(PayType.WX);
        else if (payType == PayType.WX && !wx && ali) select(PayType.ALI);
    }

    private static boolean supports(VipProductBean product, PayType type) {
        // A null product, or one with no channel list or an empty list, counts as supporting every
        // channel.
        if (product == null || product.getPayChannel() == null || product.getPayChannel().isEmpty()) return true;
        for (VipProductBean.PayChannel channel : product.getPayChannel()) {
            // A channel is supported when some entry's channel code equals the pay type's code.
            if (channel.getChannelCode() == type.getCode()) return true;
        }
        return false;
    }

    private void select(PayType type) {
        // Changing the choice and both check marks together keeps the state and the UI from
        // disagreeing.
        payType = type;
        if (aliCheck != null) aliCheck.setSelected(type == PayType.ALI);
        if (wxCheck != null) wxCheck.setSelected(type == PayType.WX);
    }

    /**
     * Returns the same value as getPayType.
     */
    public PayType getSelectedType() {
        return payType;
    }

    public PayType getPayType() {
        return payType;
    }
}

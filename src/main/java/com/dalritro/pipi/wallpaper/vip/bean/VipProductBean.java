/*
 * Holds one membership product from the server's product list: display texts, prices, free-trial
 * and signing values, discounts and the pay channels it can be bought with. The class and its
 * nested types implement Serializable, because Java serialization needs every object it reaches to
 * be serializable, which lets a whole product be written out. @Keep stops shrinking from removing
 * or renaming these members. Only pay4Second has a setter; the rest are read-only here.
 */
package com.dalritro.pipi.wallpaper.vip.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会员商品（服务端商品列表的一项）
 */
@Keep
public class VipProductBean implements Serializable {
    private int type;
    /**
     * Starts as an empty string rather than null.
     */
    private String showGoodsId = "";
    private String showGoodsName;
    private String showAmount;
    private String originAmount;
    private String originAmountDoc;
    private String showDoc;
    private String showDayAmountStr;
    private String goodsExtDoc;
    private String commodityProperty;
    private int signType;
    private int freeDay;
    private int freeDayType;
    private String commodityAttention;
    private boolean pay4Second;
    private DiscountAmount discountAmount;
    private ArrayList<Discount> discountList;
    /**
     * PayTypeViewHelper reads this list: a null or empty list means every pay channel is allowed.
     */
    private ArrayList<PayChannel> payChannel;

    /** 实际下单的商品与优惠 */
    @Keep
    public static class Discount implements Serializable {
        /**
         * The goods id actually ordered, which can differ from showGoodsId.
         */
        private String actualGoodsId = "";
        private int discountId;

        public String getActualGoodsId() { return actualGoodsId; }
        public int getDiscountId() { return discountId; }
    }

    /** 优惠金额 */
    @Keep
    public static class DiscountAmount implements Serializable {
        private String amount;

        public String getAmount() { return amount; }
    }

    /** 可用的支付渠道 */
    @Keep
    public static class PayChannel implements Serializable {
        /**
         * Compared with a PayType's code to decide whether that channel is offered.
         */
        private int channelCode;

        public int getChannelCode() { return channelCode; }
    }

    public int getType() { return type; }
    public String getShowGoodsId() { return showGoodsId; }
    public String getShowGoodsName() { return showGoodsName; }
    public String getShowAmount() { return showAmount; }
    public String getOriginAmount() { return originAmount; }
    public String getOriginAmountDoc() { return originAmountDoc; }
    public String getShowDoc() { return showDoc; }
    public String getShowDayAmountStr() { return showDayAmountStr; }
    public String getGoodsExtDoc() { return goodsExtDoc; }
    public String getCommodityProperty() { return commodityProperty; }
    public int getSignType() { return signType; }
    public int getFreeDay() { return freeDay; }
    public int getFreeDayType() { return freeDayType; }
    public String getCommodityAttention() { return commodityAttention; }
    public boolean isPay4Second() { return pay4Second; }
    /**
     * The only field of this class that has a setter.
     */
    public void setPay4Second(boolean pay4Second) { this.pay4Second = pay4Second; }
    public DiscountAmount getDiscountAmount() { return discountAmount; }
    public ArrayList<Discount> getDiscountList() { return discountList; }
    public ArrayList<PayChannel> getPayChannel() { return payChannel; }
}

/*
 * Contract for in-app purchases: the caller fills BuyParams and calls one buy method. The result
 * arrives either at OnBuy with the order or at OnBuyError with an ApiError.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import unnamed.ApiError;

/**
 * 应用内购买（商品下单并拉起支付）
 */
public interface FunctionInnerBuy {

    /** 下单参数：商品 ID 与购买类型 */
    class BuyParams {
        /**
         * Defaults to an empty string, not null, and buyType defaults to 0.
         */
        private String goodsId = "";
        private int buyType;

        public String getGoodsId() { return goodsId; }
        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        public int getBuyType() { return buyType; }
        public void setBuyType(int buyType) { this.buyType = buyType; }
    }

    /** 已拉起支付的订单 */
    interface BuyCallback {
        /**
         * Goods id of the order for which payment was started.
         */
        String getGoodsId();
    }

    interface OnBuy {
        void onBuy(BuyCallback order);
    }

    interface OnBuyError {
        void onError(ApiError error);
    }

    /** 签约（代扣）下单：拉起签约页，结果在回到页面后以订单查询确认 */
    void buyWithParams(BuyParams params, OnBuy onBuy, OnBuyError onError);

    /** 以指定支付方式（PayType.code）下单并支付 */
    void buyWithActivity(Activity activity, int payType, BuyParams params, OnBuy onPaid, OnBuyError onError);
}

/*
 * Where a payment was started; info is the tag sent to statistics.
 */
package com.dalritro.pipi.wallpaper.base.enum_class

/**
 * 支付发生的场景（埋点用）
 */
enum class PayScene(val info: String) {
    PAY_VIEW("pay_view"),
    PAY_DIALOG("pay_dialog"),
    SINGLE_PAY("single_pay"),
    PAY_FAILED_DETAIN_DIALOG("pay_failed_detain_dialog")
}

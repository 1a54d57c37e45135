/*
 * Holds one animation setting, XPopup's NoAnimation, for the subject guide popup.
 */
package unnamed

import com.lxj.xpopup.enums.PopupAnimation

/** 专题引导弹窗的样式：直接显示，没有进场动画 */
class SubjectStyle {
    val animation = PopupAnimation.NoAnimation
}

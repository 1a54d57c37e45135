/*
 * Binds each recommended wallpaper or theme into the item_set_success_recommend_list layout, with
 * the mode string given at construction steering the layout. convert first sizes the preview
 * image, then bindItemViews sets the play icon from the VIP flag, the button text and overlay
 * icons from mode, and loads the cover image with Glide.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.UserSettings

/**
 * <pre>
 * 类名 : SetSuccessRecommendListAdapter
 * 包名 : com.dalritro.pipi.wallpaper.detail.adapter
 * 描述 : 设置成功页，当前设置后的推荐列表的适配器
 * </pre>
 */
class SetSuccessRecommendListAdapter : BaseQuickAdapter<BaseBean, BaseViewHolder> {

    /**
     * 模式控制
     */
    var mode: String = ""

    /**
     * 初始化设置成功的列表适配器
     *
     * @param setSuccessMode String 模式控制
     */
    constructor(setSuccessMode: String) : super(R.layout.item_set_success_recommend_list) {
        // mode is read only while binding, so changing it later affects only rows bound after the
        // change.
        mode = setSuccessMode
    }

    /**
     * 绑定数据和UI
     *
     * @param helper BaseViewHolder
     * @param moduleBean BaseBean
     */
    override fun convert(helper: BaseViewHolder, moduleBean: BaseBean) {
        // Height is set before the image load so the preview already has its mode's size when
        // Glide draws into it.
        updateImageHeight(helper, moduleBean)
        bindItemViews(helper, moduleBean)
    }

    /**
     * 更新壁纸高度
     * @param helper BaseViewHolder
     * @param moduleBean BaseBean
     */
    private fun updateImageHeight(helper: BaseViewHolder, moduleBean: BaseBean) {
        // getDimension returns pixels as a float, which toInt truncates; one mode gets the 347dp
        // height and every other mode, including an unmatched one, gets 287dp.
        helper.itemView.findViewById<ImageView>(R.id.imgPreView).layoutParams.height = context.resources.getDimension(
            if (mode == StringCrypto.decode("")) {
                R.dimen.pipi_dp_347
            } else {
                R.dimen.pipi_dp_287
            }
        ).toInt()
    }

    /**
     * 绑定其他控件样式，如图标的隐藏和显示、按钮文字和预览图
     * @param helper BaseViewHolder
     * @param moduleBean BaseBean
     */
    private fun bindItemViews(helper: BaseViewHolder, moduleBean: BaseBean) {
        // Both branches set visibility because a recycled holder keeps the state of the row it
        // last showed.
        if (UserSettings.isVipUser()) {
            helper.itemView.findViewById<ImageView>(R.id.imgPlay).visibility = View.GONE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.imgPlay).visibility = View.VISIBLE
        }

        // Branches are tried in order and the first one equal to mode supplies the text; a mode
        // matching none falls to the else text.
        helper.itemView.findViewById<TextView>(R.id.tvSet).text = when (mode) {
            StringCrypto.decode("") -> StringCrypto.decode("")
            StringCrypto.decode("") -> StringCrypto.decode("")
            StringCrypto.decode("") -> StringCrypto.decode("")
            StringCrypto.decode("") -> StringCrypto.decode("")
            else -> StringCrypto.decode("")
        }

        //加载预览图
        if(moduleBean is WallPaperBean){
            // WallPaperBean loads reSizeImg and ThemeBean loads coverImg; any other BaseBean
            // starts no load, so the view keeps whatever image it already held.
            Glide.with(context)
                .load(moduleBean.reSizeImg)
                .into(helper.itemView.findViewById<ImageView>(R.id.imgPreView))
        } else if(moduleBean is ThemeBean){
            Glide.with(context)
                .load(moduleBean.coverImg)
                .into(helper.itemView.findViewById<ImageView>(R.id.imgPreView))
        }

        //预览图透明度和图标可见性控制
        helper.itemView.findViewById<ImageView>(R.id.imgPreView).alpha = 1f
        // Alpha and both overlay icons are reset first so a recycled row drops the previous row's
        // overlay; the when below then turns on at most one of them.
        helper.itemView.findViewById<ImageView>(R.id.imgWechat).visibility = View.GONE
        helper.itemView.findViewById<ImageView>(R.id.imgTextLock).visibility = View.GONE
        when (mode) {
            StringCrypto.decode("") -> {
                helper.itemView.findViewById<ImageView>(R.id.imgWechat).visibility = View.VISIBLE
                // This mode also dims the preview to 60% opacity under the shown icon.
                helper.itemView.findViewById<ImageView>(R.id.imgPreView).alpha = 0.6f
            }

            StringCrypto.decode("") -> {
                helper.itemView.findViewById<ImageView>(R.id.imgTextLock).visibility = View.VISIBLE
            }
        }
    }
}

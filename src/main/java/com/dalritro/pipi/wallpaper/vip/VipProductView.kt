/*
 * Builds the membership purchase panel: a horizontal product list, a pay-channel chooser run by
 * PayTypeViewHelper, a looping muted background video and an open button. Tapping a product moves
 * the adapter's selection and narrows the pay channels to what that product offers. Tapping open
 * hands the selected product to the callback from setOpenVipCallback, which does nothing until one
 * is set. setScene attaches the video surface and loads products from PayManager, and release
 * frees the player.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/**
 * 启动页上的会员商品区：商品列表（默认选中一项）、支付方式、协议勾选与开通按钮；点开通把所选商品交给 openVipCallback
 */
class VipProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** 商品区所在的页面 */
    enum class Scene { LAUNCH_VIP }

    class VipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_product_list_type1) {
        override fun convert(holder: BaseViewHolder, item: VipProductBean) {
            holder.setText(R.id.tvVipListItemTime, item.showGoodsName)
            holder.setText(R.id.tvVipListItemPrice, item.showAmount)
            holder.setText(R.id.tvDoc, item.showDoc)
            holder.setText(R.id.tvRealPrice, item.originAmountDoc)
            holder.setText(R.id.tvVipProductHint, item.goodsExtDoc)
            // Each row's background is chosen by comparing its position with the adapter's
            // selectedIndex, so a change of selection needs a rebind to show.
            holder.getView<View>(R.id.vRoot).setBackgroundResource(
                if (holder.layoutPosition == selectedIndex) R.drawable.bg_vip_product_select else R.drawable.bg_vip_product_unselect
            )
        }
    }

    private val adapter by lazy(VipProductAdapterFactory)
    /**
     * The player is built on first access, which is either setScene or release.
     */
    private val player by lazy(VipBackgroundPlayerFactory(context))
    private var openVipCallback: (VipProductBean) -> Unit = NoOpOpenVipCallback
    private var scene: Scene? = null
    private val payTypeHelper: PayTypeViewHelper

    val payType: PayType get() = payTypeHelper.getSelectedType()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vip_product, this, true)
        findViewById<RecyclerView>(R.id.rcvVipProduct)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@VipProductView.adapter
        }
        // The helper is created before the click listeners below, which use it; execute binds its
        // taps and picks the starting channel.
        payTypeHelper = PayTypeViewHelper(findViewById(R.id.rlPayRoot)).apply { execute() }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedIndex = position
            // Rebinds every row so the old selection loses its highlight and the new one gains it.
            adapter.notifyDataSetChanged()
            payTypeHelper.setVipProduct(adapter.data[position])
        }
        findViewById<TextView>(R.id.tvOpenVip)!!.setOnClickListener {
            // If the selection is out of range, for example before any products have loaded, the
            // tap does nothing.
            adapter.data.getOrNull(adapter.selectedIndex)?.let { openVipCallback(it) }
        }
    }

    fun setScene(scene: Scene) {
        this.scene = scene
        player.setVideoTextureView(findViewById<TextureView>(R.id.vipProductVideo))
        // The loaded list, the current pay type and a callback into payTypeHelper are passed to
        // the adapter, which chooses the product.
        PayManager.requestProductsForUser(onSuccess = { list ->
            adapter.chooseProduct(list, payType) { payTypeHelper.setVipProduct(it) }
        })
    }

    fun setOpenVipCallback(callback: (VipProductBean) -> Unit) {
        openVipCallback = callback
    }

    fun findChildView(id: Int): View? = findViewById(id)

    fun release() {
        player.release()
    }
}

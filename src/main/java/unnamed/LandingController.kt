/*
 * Drives a horizontal strip of landing items: start wires the click handlers and asks the
 * presenter for data. The LandingView callbacks then either fill the list or reveal a retry
 * layout. A single LandingBeanList holds the loaded items plus a selected position, which the
 * handlers set before opening the full list or a preview screen. Each call to start re-registers
 * the listeners and requests the data again.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.LandingActivity
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.interact.LandingHeadAdapter
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity

/**
 * 落地页控制器
 *
 */
class LandingController(val context: Context, val view: View) : LandingView {

    /**
     * P层
     */
    private var presenter = HomePresenter()

    /**
     * 适配器
     */
    private var headAdapter = LandingHeadAdapter()

    /**
     * 数据类
     */
    private var beanList = LandingBeanList()


    /**
     * Listeners are bound before loading, so the retry layout already has its click handler by the
     * time a failure callback can show it.
     */
    fun start() {
        bindClickListeners()
        loadData()
    }


    /**
     * 绑定点击监听
     */
    private fun bindClickListeners() {
        view.findViewById<TextView>(R.id.moreLandingHome).setOnClickListener {
            // Taps before any successful load do nothing, because listData is only assigned in
            // onDataLoaded.
            if (beanList.listData == null) return@setOnClickListener
            EventTracker.track(
                eventId = StringDecoder.decode(""),
                params = EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            // Resets the selection to the first item; the intent carries no extras, so beanList
            // does not travel through it.
            beanList.position = 0
            val intent = Intent(context, LandingActivity::class.java)

            context.startActivity(intent)
        }
        view.findViewById<View>(R.id.noNetLayout).setOnClickListener {

            // Hides the retry layout before requesting again; onLoadFailed shows it once more if
            // the new request also fails.
            view.findViewById<View>(R.id.noNetLayout).setVisibility(View.GONE)
            loadData()
        }
        headAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->

            val bean = baseQuickAdapter.data.get(position) as LandingBean
            EventTracker.track(
                eventId = StringDecoder.decode(""),
                params = EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    resourceID = bean.id.toString()
                )
            )
            // position indexes both the adapter data and beanList.listData, which refer to the
            // same list after onDataLoaded.
            beanList.position = position
            LandingPreviewActivity.launcher.start(context, beanList)
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // attachView runs on every load, retries included, before the request is made.
        presenter.attachView(this)
        presenter.requestLandingDefault()
    }

    /**
     * 展示落地页数据
     */
    override fun onDataLoaded(data: ArrayList<LandingBean>) {
        // The layout manager and adapter are reassigned on each successful load, including loads
        // triggered by a retry.
        view.findViewById<RecyclerView>(R.id.magicLandingRecyclerView).setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        view.findViewById<RecyclerView>(R.id.magicLandingRecyclerView).setAdapter(headAdapter)
        headAdapter.setList(data)

        // Assigned right after setList, so the click handlers work on the same list the adapter
        // displays.
        beanList.listData = data
    }

    /**
     * 加载落地页数据错误回调
     */
    override fun onLoadFailed(type: Int) {

        view.findViewById<View>(R.id.noNetLayout).setVisibility(View.VISIBLE)
    }
}

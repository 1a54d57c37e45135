/*
 * Builds a home-screen widget that shows a grid of quick-launch apps. onUpdate inflates an
 * ordinary View sized for the widget, paints its background and fills its RecyclerView from the
 * config's app list. updateWidget then turns that View into a rounded bitmap and places it on a
 * RemoteViews layout, which is chosen by widget type and column count. Each grid cell gets an
 * intent that launches its app, and the widget's root gets its own click intent. context is
 * lateinit and is set only in onUpdate, so every helper that reads it must run after that
 * assignment.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundColorApplier
import unnamed.ChangeListHolder
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class QuickStartGridAdapter(appWidgetId: Int, d: WidgetInfo) : WidgetAdapter(appWidgetId, d) {
	private lateinit var context: Context
	var config: QuickStartGridConfig? = null
	private var widgetView: View? = null
	private val xPanelConfig: XPanelConfig = XPanelConfig.forWidgetType(d.code)

	//快捷启动widgetGrid文本内容视图
	private val idxTvIds: List<Int> = listOf(
		R.id.tvIndex1, R.id.tvIndex2, R.id.tvIndex3, R.id.tvIndex4, R.id.tvIndex5,
		R.id.tvIndex6, R.id.tvIndex7, R.id.tvIndex8, R.id.tvIndex9, R.id.tvIndex10,
		R.id.tvIndex11, R.id.tvIndex12, R.id.tvIndex13, R.id.tvIndex14, R.id.tvIndex15,
		R.id.tvIndex16, R.id.tvIndex17, R.id.tvIndex18, R.id.tvIndex19, R.id.tvIndex20,
		R.id.tvIndex21, R.id.tvIndex22, R.id.tvIndex23, R.id.tvIndex24, R.id.tvIndex25
	)

	init {
		this.config = d.getConfig(QuickStartGridConfig::class.java)
	}

	/**
	 * Returns early while no View has been inflated, so nothing is pushed before the first
	 * onUpdate.
	 */
	private fun updateWidget() {
		val view = widgetView ?: return
		val remoteViews = createRemoteViews()

		val sizes = ImageWidgetHelper.getWidgetSize(context, data)

		// The first two entries of the size array become the bitmap's dimensions.
		val bitmap = ImageWidgetHelper.getRoundedViewBitmap(
			view, sizes[0], sizes[1]
		)
		// The grid reaches the launcher only as this bitmap, because an inflated View cannot be
		// sent through RemoteViews.
		remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, bitmap)

		// 设置快捷启动布局中各应用的点击事件
		bindAppClickIntents(remoteViews, config?.appList)
		// 设置根布局点击事件
		val rootIntent = createPendingIntent(context, appWidgetId)
		remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, rootIntent)

		AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
	}

	/**
	 * 绑定每个小方块的点击事件
	 */
	private fun bindAppClickIntents(remoteViews: RemoteViews, appList: List<QuickStartApp4DbBean>?) {
		// A null list leaves every cell without a click handler, but the root click intent is
		// still set afterwards.
		appList ?: return
		for ((i, app) in appList.withIndex()) {
			val intent = ImageWidgetHelper.createLaunchIntent(app.appPackName)
			// An app whose package yields no launch intent gets no handler on its cell.
			if (intent != null) {
				val pending: PendingIntent =
					PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
				// Apps map to cells by position, so the app at index 0 binds to tvIndex1 and the
				// app at index 4 binds to tvIndex5.
				remoteViews.setOnClickPendingIntent(idxTvIds[i], pending)
			}
		}
	}

	/**
	 * 根据配置信息创建RemoteViews布局
	 */
	private fun createRemoteViews(): RemoteViews {
		// 根据配置信息创建RemoteViews
		val remoteViews: RemoteViews
		when (data.code) {
			WidgetType.Quick_Start_Grid_44.code -> {
				// For the 4x4 type both branches pick the column-5 layout, so any column count,
				// including null, gives the same layout.
				remoteViews = when (config?.iconColumnNum?.curNum) {
					5 -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
					}

					else -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
					}
				}
			}

			WidgetType.Quick_Start_Grid_42.code -> {
				// Counts of 4, 5 and 6 pick the matching 4x2 layouts, and a null or other count
				// falls back to column 6.
				remoteViews = when (config?.iconColumnNum?.curNum) {
					4 -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column4)
					}

					5 -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column5)
					}

					6 -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
					}

					else -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
					}
				}
			}

			else -> {
				// Any code other than the 4x4 or 4x2 type uses the 2x2 layouts, and counts outside
				// 2 to 3 fall back to column 4.
				remoteViews = when (config?.iconColumnNum?.curNum) {
					2 -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column2)
					}

					3 -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column3)
					}

					4 -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
					}

					else -> {
						createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
					}
				}
			}
		}

		return remoteViews
	}

	/**
	 * Nothing happens when config is null or the inflated View has no rcvList.
	 */
	private fun setupRecyclerView() {
		config?.let { config ->
			val appList = ArrayList<QuickStartAppBean>()
			for (app in config.appList) {
				appList.add(app.toBean())
			}

			val rcvListView = widgetView?.findViewById<RecyclerView>(com.prirara.mfmmbz.R.id.rcvList)
			rcvListView ?: return

			Tag.logTag(StringCrypto.decrypt("") + config)

			// One column count drives both the span count and the adapter size, so a count of 4
			// gives a grid four cells wide with items sized to match.
			val columnNum = config.iconColumnNum.curNum
			val appCornerSize = config.iconCorner.corner
			rcvListView.layoutManager = GridLayoutManager(context, columnNum)
			val listAdapter = QuickStartGridListAdapter(context, data)
			rcvListView.adapter = listAdapter
			listAdapter.size = columnNum
			listAdapter.cornerRadiusUnit = appCornerSize
			listAdapter.setList(appList)
		}
	}

	override fun onUpdate(
		context: Context,
		appWidgetManager: AppWidgetManager,
		entity: WidgetEntity,
		d: WidgetInfo
	) {
		// This must be assigned first, because the later helpers read the lateinit context.
		this.context = context
		config = data.getConfig(QuickStartGridConfig::class.java)

		// Here the 2x2 type is matched explicitly and 4x4 is the fallback, which is the reverse of
		// createRemoteViews.
		val view = when (d.code) {
			WidgetType.Quick_Start_Grid_22.code -> {
				View.inflate(context, R.layout.view_widget_quick_start_grid_22_layer1, null)
			}

			WidgetType.Quick_Start_Grid_42.code -> {
				View.inflate(context, R.layout.view_widget_quick_start_grid_42_layer1, null)
			}

			else -> {
				View.inflate(context, R.layout.view_widget_quick_start_grid_44_layer1, null)
			}
		}

		// A null backgroundColor leaves the layout's own background unchanged, and the trailing
		// lambda paints the view white.
		config?.backgroundColor?.let { bgColor ->
			val imgBgView = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.imgBg)
			BackgroundColorApplier.applyBackgroundColor(
				context, imgBgView, bgColor
			) {
				imgBgView.setBackgroundColor(Color.WHITE)
			}
		}

		// Both setupRecyclerView and updateWidget read this field and return early while it is
		// null, so it must be stored before they are called.
		widgetView = view
		setupRecyclerView()

		updateWidget()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onDeviceStatusChangeMsg(status: ChangeListHolder) {

	}
}

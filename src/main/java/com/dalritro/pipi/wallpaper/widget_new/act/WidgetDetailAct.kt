/*
 * Shows a horizontally paged list of widget edit providers, lets the user configure the one
 * snapped into view, then saves it to the user's widgets or asks the launcher to pin it.
 * initData(intent) reads the mode, widget code, app widget id and related extras, and
 * handleIntentExtras asks the WidgetPresenter to fetch. The presenter's callbacks fill the list or
 * act on save results. When scrolling stops, the selection changes: currentPosition, the config
 * panel, the titles, the companion-held currentState and exposure tracking are all updated. A pin
 * request arms a 5-second timeout that a WidgetPinSuccessEvent cancels, and onDestroy clears
 * currentState, that timeout and the EventBus registration.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.custom.GalleryLayoutManager
import com.dalritro.pipi.wallpaper.base.dialog.CustomDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.adapter.IndexAdapter
import com.dalritro.pipi.wallpaper.widget_new.adapter.WidgetDetailListAdapter
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartBarEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartGridProvider

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_widget_detail_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityLauncher
import unnamed.AvatarResolver
import unnamed.BaseWidgetPresenter
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EffectEvent
import unnamed.EventTracker
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.WidgetInfo
import unnamed.WidgetDetailView
import unnamed.WidgetPinSuccessEvent
import unnamed.WidgetPresenter
import unnamed.WidgetRefreshEvent
import unnamed.WidgetSelectEvent
import unnamed.WidgetViewFactory

/**
 * Implements WidgetDetailView so the presenter can call back with load, add, result and error
 * outcomes. The selected provider is always looked up as widgetList[currentPosition].
 */
class WidgetDetailAct : BaseActivity(), WidgetDetailView {
	//小组件适配器
	private val listAdapter by lazy { WidgetDetailListAdapter() }
	//小组件列表
	var widgetList = arrayListOf<BaseWidgetPresenter>()
	//页面模式
	private var mode: String = ""

	//小组件ID
	private var widgetCode: String = ""

	//小组件appwidget id
	private var appWidgetId = -1

	//小组件的类型
	private var widgetType = -1

	//页面标题
	private var pageTitle = ""

	/**
	 * Read from the intent. When it is non-empty in edit mode, getTipText puts it in the tracking
	 * text and onWidgetError posts a WidgetRefreshEvent.
	 */
	private var pinCode = ""

	//是否解锁
	private var isUnlocked = false

	//当前选中的位置
	private var currentPosition = -1

	/**
	 * Recreated by IndexAdapter.create on each list load and sized to widgetList. It is null
	 * before the first load, so the scroll listener reaches it through ?.
	 */
	private var indexAdapter: IndexAdapter? = null

	//停止滚动时选中小组件的监听
	private var idleListener: RecyclerView.OnScrollListener? = null

	/**
	 * Used only to post and cancel pinOverTimeRunnable on the main thread.
	 */
	private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
	/**
	 * Lazy, so the WidgetPresenter is built and handed this activity through syncWidgetPresenter
	 * on the first fetch, add or update call.
	 */
	private val presenter by lazy {
		WidgetPresenter().apply { syncWidgetPresenter(this@WidgetDetailAct) }
	}

	// 请求固定小组件后 5 秒内未收到添加成功事件时执行
	private val pinOverTimeRunnable by lazy {
		// Posted 5000 ms after requestPinWidget in onWidgetError's non-zero branch. If no pin
		// success cancels it first, it restores the add button and closes the page.
		Runnable {
			abAddToDesktop.showButton()
			if (mode == StringCrypto.decrypt("")) {
				reportCurrentState()
			}
			finish()
		}
	}

	// 当前小组件状态记录
	data class WidgetState(
		var currentWidgetCode: String = "",

		var unlockWay: String = "",

		var weakAct: WeakReference<WidgetDetailAct>? = null
	) {
		// 其他页面埋点时对这几项的叫法
		val activityRef get() = weakAct
		val widgetCode get() = currentWidgetCode
		val widgetName get() = currentWidgetCode
		val source get() = unlockWay

		@JvmName("activityRefOf")
		fun getActivityRef() = weakAct

		@JvmName("widgetCodeOf")
		fun getWidgetCode() = currentWidgetCode
	}
	
	override fun getLayoutId(): Int {
		return R.layout.activity_widget_detail_new
	}

	override fun initViews() {
		super.initViews()
		// The scroll listener and selectIfNoScroll cast rcvList.layoutManager to
		// LinearLayoutManager, so whatever manager is set here must be one.
		rcvList.layoutManager = GalleryLayoutManager(this, 0, false)
		// PagerSnapHelper makes each fling settle on a single item. That is what lets
		// findFirstCompletelyVisibleItemPosition name the selected widget once scrolling stops.
		val snapHelper = PagerSnapHelper()
		snapHelper.attachToRecyclerView(rcvList)
		rcvList.adapter = listAdapter
	}

	override fun onBackPressed() {
		// With no pending change in the config panel the page closes at once; otherwise a
		// confirmation dialog decides.
		if (!configContainer.isChanged()) {
			super.onBackPressed()
			return
		}

		EventTracker.appClickEvent(
			StringCrypto.decrypt(""),
			EventTracker.buildParams(
				StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
				paramater3 = getTipText(),
				widgetId = currentState?.currentWidgetCode ?: ""
			)
		)

		DialogBuilder.PopupBuilder(this)
			.showDialog(CustomDialog(this, StringCrypto.decrypt(""), "", StringCrypto.decrypt(""), StringCrypto.decrypt(""),
				object : Callback2<Int> {
					override fun call(value: Int) {
						// Dialog result 0 only tracks and keeps the page open; result 1 tracks and
						// finishes. Any other value does nothing.
						when (value) {
							0 -> {
								EventTracker.appClickEvent(
									StringCrypto.decrypt(""),
									EventTracker.buildParams(
										StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
										paramater3 = getTipText(),
										widgetId = currentState?.currentWidgetCode ?: ""
									)
								)
							}
							1 -> {
								EventTracker.appClickEvent(
									StringCrypto.decrypt(""),
									EventTracker.buildParams(
										StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
										paramater3 = getTipText(),
										widgetId = currentState?.currentWidgetCode ?: ""
									)
								)
								finish()
							}
						}
					}
				}))
			.show()
	}

	override fun onDestroy() {
		super.onDestroy()
		// currentState lives in the companion and outlives this instance, so it is nulled here.
		clearCurrentState()
		// Prevents a pending pin timeout from calling finish() or posting events after
		// destruction.
		mainHandler.removeCallbacks(pinOverTimeRunnable)
		// Pairs with the register call in initEvent.
		EventBus.getDefault().unregister(this)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEffectPreview(ho: EffectEvent) {
		AvatarResolver.applyEffect(this, effectsPreview, ho.effectValue)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: WidgetPinSuccessEvent) {
		// A success that arrives before the 5 s timeout cancels it, so the timeout's finish and
		// report never run.
		mainHandler.removeCallbacks(pinOverTimeRunnable)
		abAddToDesktop.showButton()
		EventTracker.appClickEvent(
			StringCrypto.decrypt(""),
			EventTracker.buildParams(
				StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
				paramater3 = getTipText(),
				widgetId = currentState?.currentWidgetCode ?: ""
			)
		)
		// Only edit mode closes on success; add-to-desktop mode stays open.
		if (mode == MODE_EDIT) {
			finish()
		}
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		if (intent == null) return
		// Empties the visible list first so old providers are not shown while the new intent's
		// data is fetched. initData then resets the fields, including currentPosition, and
		// handleIntentExtras starts the fetch.
		listAdapter.setList(ArrayList())
		initData(intent)
		handleIntentExtras(intent)
	}

	override fun onWidgetResult(type: Int) {
		// Does nothing without a valid selection. For type 0, add-to-desktop binds the settings
		// through bindAppWidget and edit mode updates with flag 0. Type 1 acts only in edit mode:
		// it updates with flag 1 and re-shows the add button. Each handled branch commits the
		// config panel's selection.
		if (currentPosition < 0 || currentPosition >= widgetList.size) return
		val currentView = widgetList[currentPosition]
		when (type) {
			0 -> {
				if (mode == MODE_ADD_TO_DESKTOP) {
					if (currentView is QuickStartBarEditProvider) {
						currentView.refreshPreview()
					}
					if (currentView is QuickStartGridProvider) {
						currentView.refreshPreview()
					}
					val data = currentView.getWidgetSettingsWithCode()
					presenter.bindAppWidget(data)
					configContainer.commitSelection()
				} else if (mode == MODE_EDIT) {
					if (currentView is QuickStartBarEditProvider) {
						currentView.refreshPreview()
					}
					if (currentView is QuickStartGridProvider) {
						currentView.refreshPreview()
					}
					val data = currentView.getWidgetSettingsWithCode()
					presenter.updateMyWidget(data, 0)
					configContainer.commitSelection()
				}
			}
			1 -> {
				if (mode == MODE_EDIT) {
					val data = currentView.getWidgetSettingsWithCode()
					if (currentView is QuickStartBarEditProvider) {
						currentView.refreshPreview()
					}
					if (currentView is QuickStartGridProvider) {
						currentView.refreshPreview()
					}
					presenter.updateMyWidget(data, 1)
					abAddToDesktop.showButton()
					configContainer.commitSelection()
				}
			}
		}
	}

	override fun initListeners() {
		super.initListeners()

		close.setOnClickListener {
			onBackPressed()
		}

		tvGuide.setOnClickListener {
			ActivityLauncher.launchGuide(this)
		}

		// The 800 ms single debouncing keeps a double tap from starting two addWidget calls.
		ClickUtils.applySingleDebouncing(abSaveToMyWidget, 800L) {
			if (currentPosition >= 0 && currentPosition < widgetList.size) {
				val currentView = widgetList[currentPosition]
				EventTracker.appClickEvent(
					StringCrypto.decrypt(""),
					EventTracker.buildParams(
						StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
						position = currentState?.unlockWay ?: "",
						paramater3 = getTipText(),
						widgetId = currentView.getWidgetSettings().getWidgetCodeValue()
					)
				)
				// Passes type 0; abAddToDesktop's handler below does the same work but passes type
				// 1.
				presenter.addWidget(this, currentView.getWidgetSettings(), type = 0)
			}
		}

		ClickUtils.applySingleDebouncing(abAddToDesktop, 800L) {
			if (currentPosition >= 0 && currentPosition < widgetList.size) {
				val currentView = widgetList[currentPosition]
				EventTracker.appClickEvent(
					StringCrypto.decrypt(""),
					EventTracker.buildParams(
						StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
						position = currentState?.unlockWay ?: "",
						paramater3 = getTipText(),
						widgetId = currentView.getWidgetSettings().getWidgetCodeValue()
					)
				)
				presenter.addWidget(this, currentView.getWidgetSettings(), type = 1)
			}
		}

		rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// Reacts only once scrolling settles, after the snap helper has aligned an item.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					val position =
						(rcvList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
					// NO_POSITION means no item is fully visible, so there is nothing to select.
					if (position == RecyclerView.NO_POSITION) return
					// An unchanged position skips re-attaching the config panel and re-reporting
					// exposure.
					if (currentPosition == position) return

					indexAdapter?.selectIndex(position)

					val item = (listAdapter.data[position]) as BaseWidgetPresenter
					showConfigLayout(item)

					tvTitle.text = item.getWidgetSettings().name
					val tip = item.getDefaultTitle()
					if (tip.isEmpty()) {
						tvTips.visibility = View.GONE
					} else {
						tvTips.visibility = View.VISIBLE
						tvTips.text = tip
					}

					// Must be set before refreshCurrentState and trackExposure, because both read
					// currentPosition.
					currentPosition = position
					refreshCurrentState()
					trackExposure()
					updateAddButtons(item.getWidgetSettings())
				}
			}
		}.also { idleListener = it })
	}

	/**
	 * handleIntentExtras reads fields that only initData(intent) assigns. If appWidgetId is still
	 * -1 or widgetCode is still empty, no fetch happens.
	 */
	override fun initData() {
		super.initData()

		intent ?: return
		handleIntentExtras(intent)
	}

	/**
	 * One edit provider is built per bean, and beans for which the factory returns null are
	 * skipped. widgetList can therefore be shorter than list, and its indexes need not match
	 * list's.
	 */
	override fun onWidgetsLoaded(list: List<WidgetInfoBean>) {
		UserSettings.loadUserConfig(this)
		widgetList.clear()
		run {
			list.forEach { widget ->
				val view =
					WidgetViewFactory.createEditProvider(widget.toMyAppWidgetPo()) ?: return@forEach
				view.setScene(WidgetProviderScene.WIDGET_DETAIL)
				widgetList.add(view)
			}
		}

		listAdapter.setList(widgetList)
		indexAdapter = IndexAdapter.create(this, rcvIndexList, widgetList.size)

		// 滚动到传入的小组件, 找不到时回到第一个
		rcvList.post {
			// Example: a code matching the third provider gives index 2, while no match gives -1,
			// which falls back to 0.
			val index = widgetList.indexOfFirst { it.getWidgetSettings().code == widgetCode }
			rcvList.smoothScrollToPosition(if (index >= 0) index else 0)
			selectIfNoScroll(if (index >= 0) index else 0)
		}
	}

	override fun onWidgetAdded(widgetInfo: WidgetInfo) {
		UserSettings.loadUserConfig(this)
		// Only add-to-desktop mode reacts: the list is replaced by a single provider for the added
		// widget, which is then selected.
		if (mode == MODE_ADD_TO_DESKTOP) {
			widgetList.clear()

			WidgetViewFactory.createEditProvider(widgetInfo)
				?.let {
					it.setScene(WidgetProviderScene.WIDGET_DETAIL)
					widgetList.add(it)
				}

			listAdapter.setList(widgetList)
			indexAdapter = IndexAdapter.create(this, rcvIndexList, widgetList.size)

			rcvList?.post {
				rcvList.smoothScrollToPosition(0)
				selectIfNoScroll(0)
			}

			// syncWidgetLabel records the code against widgetType and appWidgetId, and does
			// nothing unless both differ from -1.
			syncWidgetLabel(widgetInfo.code)
		}
	}

	/**
	 * Only reloads the user config; the widget list is not rebuilt.
	 */
	override fun onNoteChanged(widget: Int) {
		UserSettings.loadUserConfig(this)
	}

	override fun initEvent() {
		super.initEvent()
		// Registers before reading the intent. Even when there is no intent, the registration
		// stays and onDestroy still unregisters.
		EventBus.getDefault().register(this)
		intent ?: return
		initData(intent)

		EventTracker.appClickEvent(
			StringCrypto.decrypt(""),
			EventTracker.buildParams(
				StringCrypto.decrypt(""), StringCrypto.decrypt(""), "", StringCrypto.decrypt(""),
				StringCrypto.decrypt(if (ImageWidgetHelper.isReflectionFlagSet()) "" else "")
			)
		)
	}

	override fun onWidgetError(widgetInfo: WidgetInfo, type: Int) {
		// Type 0 shows a toast, may post a refresh event and finishes. Any other type keeps the
		// page open, requests a pin and arms the timeout.
		when (type) {
			0 -> {
				EventTracker.appClickEvent(
					StringCrypto.decrypt(""),
					EventTracker.buildParams(
						StringCrypto.decrypt(""), StringCrypto.decrypt(""), "", StringCrypto.decrypt(""), StringCrypto.decrypt(""),
						currentState?.unlockWay ?: "",
						paramater3 = getTipText(),
						widgetId = widgetInfo.getWidgetCodeValue()
					)
				)
				ToastUtils.showShort(StringCrypto.decrypt(""))

				// Reported only in edit mode and only when ImageWidgetHelper's flag is not set.
				if (!ImageWidgetHelper.isReflectionFlagSet() && mode == MODE_EDIT) {
					reportCurrentState()
				}
				if (mode == MODE_ADD_TO_DESKTOP) {
					EventBus.getDefault().post(WidgetRefreshEvent(widgetInfo.key))
				} else if (mode == MODE_EDIT && pinCode.isNotEmpty()) {
					EventBus.getDefault().post(WidgetRefreshEvent(widgetInfo.key))
				}

				finish()
			}
			else -> {
				EventTracker.appClickEvent(
					StringCrypto.decrypt(""),
					EventTracker.buildParams(
						StringCrypto.decrypt(""), StringCrypto.decrypt(""), "", StringCrypto.decrypt(""), StringCrypto.decrypt(""),
						currentState?.unlockWay ?: "",
						paramater3 = getTipText(),
						widgetId = widgetInfo.getWidgetCodeValue()
					)
				)
				ToastUtils.showShort(StringCrypto.decrypt(""))
				// Clears the change flag so a later back press leaves without the confirmation
				// dialog.
				configContainer.setChange(false)
				NewAppWidgetManager.requestPinWidget(this, widgetInfo)
				// onMessageEvent cancels this on WidgetPinSuccessEvent, and onDestroy cancels it
				// too.
				mainHandler.postDelayed(pinOverTimeRunnable, 5000L)

				if (mode == MODE_EDIT && pinCode.isNotEmpty()) {
					EventBus.getDefault().post(WidgetRefreshEvent(widgetInfo.key))
				}
			}
		}

	}

	/**
	 * Both sync helpers register this activity with UserSettings before asking the presenter to
	 * fetch.
	 */
	private fun syncAppWidgetId(id: Int) {
		UserSettings.registerSelf(userLoginResult = this)
		presenter.fetchByAppWidgetId(id)
	}

	private fun syncWidgetCode(code: String) {
		UserSettings.registerSelf(userLoginResult = this)
		presenter.fetchWidgetDetail(code)
	}

	private fun handleIntentExtras(intent: Intent) {
		// Add-to-desktop fetches by appWidgetId and edit fetches by widgetCode. A missing value
		// (-1 or empty) skips the fetch and leaves the list empty.
		if (mode == MODE_ADD_TO_DESKTOP) {
			if (appWidgetId != -1) {
				syncAppWidgetId(appWidgetId)
			}
		} else if (mode == MODE_EDIT) {
			if (widgetCode.isNotEmpty()) {
				syncWidgetCode(widgetCode)
			}
		}
	}

	private fun initData(intent: Intent) {
		// Each per-intent field is reset. Missing extras become -1, empty or false, and
		// currentPosition goes back to -1 so the next idle scroll counts as a new selection even
		// at index 0.
		mode = intent.getStringExtra(EXTRA_MODE) ?: ""
		widgetCode = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
		appWidgetId = intent.getIntExtra(StringCrypto.decrypt(""), -1)
		widgetType = intent.getIntExtra(StringCrypto.decrypt(""), -1)
		pageTitle = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
		pinCode = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""

		isUnlocked = intent.getBooleanExtra(StringCrypto.decrypt(""), false)
		currentPosition = -1

		// Example: in add-to-desktop mode hideAddButton is true, so abAddToDesktop is GONE and the
		// save button gets bg_common_button_c24. In edit mode with the reflection flag set, both
		// buttons show and the save button turns black.
		val hideAddButton = mode == MODE_ADD_TO_DESKTOP || !ImageWidgetHelper.isReflectionFlagSet()
		abAddToDesktop.visibility = if (hideAddButton) View.GONE else View.VISIBLE
		abSaveToMyWidget.setBackgroundResource(if (hideAddButton)
			R.drawable.bg_common_button_c24 else R.drawable.bg_black_c24)

		if (mode == MODE_ADD_TO_DESKTOP) {
			abSaveToMyWidget.setText(StringCrypto.decrypt(""))
		} else {
			abSaveToMyWidget.setText(StringCrypto.decrypt(""))
		}
	}

	/**
	 * 将当前的移除
	 */
	private fun clearCurrentState() {
		currentState = null
	}

	/**
	 * 同步小组件的标签
	 * @param label String
	 */
	private fun syncWidgetLabel(label: String) {
		if (mode == MODE_ADD_TO_DESKTOP) {
			if (widgetType != -1 && appWidgetId != -1) {
				NewAppWidgetManager.addWidgetRecord(this, label, widgetType, appWidgetId)
			}
		}
	}

	// 目标已完全可见时列表不会滚动, 也就没有停止滚动的回调, 直接按停止滚动选中它
	private fun selectIfNoScroll(position: Int) {
		// The ?. on idleListener makes this a no-op until initListeners has stored the listener.
		// When a real scroll happens, this check fails and the normal idle callback does the
		// selecting.
		if ((rcvList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == position) {
			idleListener?.onScrollStateChanged(rcvList, RecyclerView.SCROLL_STATE_IDLE)
		}
	}

	private fun showConfigLayout(currentView: BaseWidgetPresenter) {
		configContainer.attachProvider(currentView)
	}

	private fun refreshCurrentState() {
		// Builds a fresh WidgetState on every selection and publishes it through the companion, so
		// other screens read the latest widget and unlock label.
		if (currentPosition < 0 || currentPosition >= widgetList.size) return
		val currentView = widgetList[currentPosition]
		val state = WidgetState()
		state.weakAct = WeakReference(this)
		// 根据解锁类型记录解锁方式
		val unlockType = currentView.getWidgetSettings().level
		// Non-VIP users whose level is not 2 get a label chosen by level. Level 0 splits further
		// on NewAppWidgetManager.isAvailable, and any other level gets an empty label. VIP users
		// and level 2 share one label.
		state.unlockWay = if (!UserSettings.isVip() && unlockType != 2) {
			when (unlockType) {
				0 -> if (!NewAppWidgetManager.isAvailable()) StringCrypto.decrypt("") else StringCrypto.decrypt("")
				1 -> StringCrypto.decrypt("")
				else -> ""
			}
		} else {
			StringCrypto.decrypt("")
		}
		state.currentWidgetCode = currentView.getWidgetSettings().code
		currentState = state
	}

	// 上报当前及相邻小组件的曝光
	private fun trackExposure() {
		// Needs refreshCurrentState to have run. Neighbours are reported only if they exist:
		// selecting index 0 of 3 reports items 0 and 1, and selecting index 2 reports items 2 and
		// 1.
		val state = currentState ?: return
		EventTracker.appClickEvent(
			StringCrypto.decrypt(""),
			EventTracker.buildParams(
				StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
				position = state.unlockWay,
				paramater3 = getTipText(),
				widgetId = state.currentWidgetCode
			)
		)
		if (currentPosition > 0) {
			val previous = widgetList[currentPosition - 1]
			EventTracker.appClickEvent(
				StringCrypto.decrypt(""),
				EventTracker.buildParams(
					StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
					state.unlockWay,
					paramater3 = getTipText(previous.getWidgetSettings().getWidgetCodeValue()),
					widgetId = previous.getWidgetSettings().getWidgetCodeValue()
				)
			)
		}
		if (currentPosition < widgetList.size - 1) {
			val next = widgetList[currentPosition + 1]
			EventTracker.appClickEvent(
				StringCrypto.decrypt(""),
				EventTracker.buildParams(
					StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
					state.unlockWay,
					paramater3 = getTipText(next.getWidgetSettings().getWidgetCodeValue()),
					widgetId = next.getWidgetSettings().getWidgetCodeValue()
				)
			)
		}
	}

	// 按解锁类型切换按钮上的图标
	private fun updateAddButtons(widgetInfo: WidgetInfo) {
		// The first match wins. Unlock type 0 shows the play icon only on devices that support
		// pinning and only for non-VIP users. Type 1 shows the VIP icon without widget VIP.
		// Otherwise both icons are hidden, including type 0 on devices without pin support.
		if (NewAppWidgetManager.isPinWidgetSupported() && widgetInfo.getUnlockType() == 0 && !UserSettings.isVip()) {
			abAddToDesktop.setIconVisible(View.VISIBLE)
			abAddToDesktop.setIcon(R.mipmap.icon_play_widget_detail)
			abSaveToMyWidget.setIconVisible(View.VISIBLE)
			abSaveToMyWidget.setIcon(R.mipmap.icon_play_widget_detail)
		} else if (widgetInfo.getUnlockType() == 1 && !UserSettings.isWidgetVip()) {
			abAddToDesktop.setIconVisible(View.VISIBLE)
			abAddToDesktop.setIcon(R.mipmap.icon_vip_widget_detail)
			abSaveToMyWidget.setIconVisible(View.VISIBLE)
			abSaveToMyWidget.setIcon(R.mipmap.icon_vip_widget_detail)
		} else {
			abAddToDesktop.setIconVisible(View.GONE)
			abSaveToMyWidget.setIconVisible(View.GONE)
		}
	}

	/**
	 * Holds the mode and extra-name constants together with currentState, which is shared with
	 * other pages and is written only by refreshCurrentState and clearCurrentState in this class.
	 */
	companion object Launcher {
		@JvmField
		val MODE_EDIT: String = StringCrypto.decrypt("")
		@JvmField
		val MODE_ADD_TO_DESKTOP: String = StringCrypto.decrypt("")
		@JvmField
		val EXTRA_MODE: String = StringCrypto.decrypt("")

		// 当前选中小组件的状态
		var currentState: WidgetState? = null

		// 其他页面取当前状态时的叫法
		val launcher get() = this
		val state get() = currentState
		val trackInfo get() = currentState
		val current get() = currentState
		val activityHolder get() = currentState
		val json get() = currentState

		fun getWidgetState() = currentState

		fun currentSession() = currentState

		fun launchUnlocked(context: Context, widgetCode: String) {
			val intent = Intent(context, WidgetDetailAct::class.java)
			intent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
			intent.putExtra(StringCrypto.decrypt(""), widgetCode)
			intent.putExtra(StringCrypto.decrypt(""), true)
			context.startActivity(intent)
		}

		fun launchWithState(context: Context, state: String, widgetCode: String) {
			val intent = Intent(context, WidgetDetailAct::class.java)
			intent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
			intent.putExtra(StringCrypto.decrypt(""), state)
			intent.putExtra(StringCrypto.decrypt(""), widgetCode)
			context.startActivity(intent)
		}

		fun launchWithWidget(context: Context, widget: WidgetInfo) {
			val intent = Intent(context, WidgetDetailAct::class.java)
			intent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
			intent.putExtra(StringCrypto.decrypt(""), widget.code)
			context.startActivity(intent)
		}

		/**
		 * Same as createIntent.
		 */
		fun newIntent(context: Context, widgetTypeCode: Int, widget: WidgetInfo): Intent =
			createIntent(context, widgetTypeCode, widget)

		fun createIntent(context: Context, widgetTypeCode: Int, widget: WidgetInfo): Intent {
			return Intent(context, WidgetDetailAct::class.java).apply {
				putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
				putExtra(StringCrypto.decrypt(""), widget.code)
				putExtra(StringCrypto.decrypt(""), widgetTypeCode)
				// FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this intent.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
		}

		fun launchForBean(context: Context, widgetCode: String, bean: WidgetInfoBean) {
			val intent = Intent(context, WidgetDetailAct::class.java)
			intent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
			// A null bean code is stored as an empty string.
			intent.putExtra(StringCrypto.decrypt(""), bean.widgetCode ?: "")
			intent.putExtra(StringCrypto.decrypt(""), widgetCode)
			context.startActivity(intent)
		}
	}

	private fun reportCurrentState() {
		// Sends the tracking text and the current code to other subscribers; with no current state
		// the code is sent empty.
		EventBus.getDefault().post(WidgetSelectEvent(getTipText(), currentState?.currentWidgetCode ?: ""))
	}

	// 生成埋点中描述当前小组件来源的文案
	fun getTipText(widgetCode: String = ""): String {
		// Returns empty when there is no valid selection. A widgetCode argument lets trackExposure
		// describe neighbours. In edit mode, a code that differs from the one the page opened with
		// gets the opened code appended; otherwise pinCode, then the unlocked flag, then pageTitle
		// decide the text. Add-to-desktop mode depends only on whether widgetType was passed.
		if (currentPosition < 0 || currentPosition >= widgetList.size) return ""
		val currentView = widgetList[currentPosition]
		val wc = widgetCode.ifEmpty { currentView.getWidgetSettings().code }
		return if (mode == MODE_EDIT) {
			if (wc != this.widgetCode) {
				StringCrypto.decrypt("") + this.widgetCode
			} else {
				if (pinCode.isNotEmpty()) {
					StringCrypto.decrypt("") + pinCode
				} else {
					if (isUnlocked) StringCrypto.decrypt("") else StringCrypto.decrypt("") + pageTitle
				}
			}
		} else if (mode == MODE_ADD_TO_DESKTOP) {
			if (widgetType != -1) StringCrypto.decrypt("") else StringCrypto.decrypt("")
		} else ""
	}

	// 其他页面埋点时对 getTipText 的叫法
	fun resolveName() = getTipText()

	fun resolveTag() = getTipText()

	fun sourceName() = getTipText()

	fun trackStatus() = getTipText()

	fun getWidgetName() = getTipText()

	fun getTitleOf() = getTipText()

	fun widgetCodeOf() = getTipText()

	fun onAddClicked() = getTipText()

	/**
	 * This member returns the tracking text; it is unrelated to the companion's getWidgetState,
	 * which returns WidgetState.
	 */
	fun getWidgetState() = getTipText()
}

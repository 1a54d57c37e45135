/*
 * Exercises widget view code on views inflated in a Robolectric context, with no activity started.
 * It covers QuickStartGridProvider's column count against its app list and saved group,
 * MemorialDayViewLogic's countdown, and XPanelDinosaurLogic's brightness icon. Each test builds
 * the provider or logic, feeds it a config, and then reads the adapter's data, an edit config, a
 * field or the image's source resource.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.MemorialDayViewLogic
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StorageConfig
import unnamed.WidgetInfo

@RunWith(RobolectricTestRunner::class)
class WidgetViewLogicTest {

    private val context = RuntimeEnvironment.getApplication()

    /** As the widget editor opens a quick-start grid: its view, then its saved config. */
    private fun openGrid(info: WidgetInfo) = QuickStartGridProvider(info).apply {
        createView(context, FrameLayout(context))
        onContextReady(context)
    }

    @Test
    fun fewerGridColumnsDropTheSelectionOfAHiddenApp() {
        val provider = openGrid(WidgetInfo(code = WidgetType.Quick_Start_Grid_22.code))
        provider.setIconColumnNum(IconColumnNumBean(3, 2, 4))
        val adapter = provider.rootView.findViewById<RecyclerView>(R.id.rcvList).adapter as QuickStartGridListAdapter
        // Selects position 8 through the listener the grid registered on its adapter; the View
        // passed is a throwaway.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(context), 8)

        // After fewer columns, position 8 is no longer shown, so the single AppSelect edit config
        // must fall back to the first item, adapter.data[0].
        provider.setIconColumnNum(IconColumnNumBean(2, 2, 4))

        val selected = provider.getEditConfigs().filterIsInstance<EditConfig.AppSelect>().single()
        assertEquals(adapter.data[0], selected.quickBean)
    }

    @Test
    fun moreGridColumnsThanAppsShowEveryAppAndReopen() {
        val provider = openGrid(WidgetInfo(code = WidgetType.Quick_Start_Grid_22.code))
        provider.setIconColumnNum(IconColumnNumBean(4, 2, 4))
        // The saved info carries the provider's widget type code as its group, so reopening
        // restores the wider grid.
        val saved = WidgetInfo(code = WidgetType.Quick_Start_Grid_22.code, group = provider.getWidgetTypeCode())

        val reopened = openGrid(saved)

        val adapter = reopened.rootView.findViewById<RecyclerView>(R.id.rcvList).adapter as QuickStartGridListAdapter
        // Every AppEnum entry appears, AppEnum.values().size items, when the columns leave room
        // for all.
        assertEquals(AppEnum.values().size, adapter.data.size)
    }

    @Test
    fun monthlyMemorialDayAlreadyPastCountsToNextMonth() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_widget_memorial_day_custom_22_1, null)
        // Day 1 of the current month, which has already passed on any later day.
        val firstOfMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val config = MemorialDayConfig(memorialSetting = EditConfig.MemorialDaySetting(2, firstOfMonth.timeInMillis))
        val logic = MemorialDayViewLogic()

        logic.updateTexts(view, context, config)

        // On the 1st the countdown is 0. On any other day the next 1st is 1 to 31 days away; for
        // example, on the 20th of a 30-day month it is 11.
        val onTheDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1
        assertTrue("countdown " + logic.remainingDays, if (onTheDay) logic.remainingDays == 0 else logic.remainingDays in 1..31)
    }

    @Test
    fun dinosaurBrightnessFollowsTheBrightnessNotTheBattery() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_dinosaur_42_1, null)

        XPanelDinosaurLogic().updateBrightness(view, StorageConfig(gridColumns = 80, gridRows = 0))

        val icon = view.findViewById<ImageView>(R.id.ivBrightness)
        // createdFromResId names the resource the drawable was built from, so the assertion checks
        // which mipmap was chosen, not pixels.
        assertEquals(R.mipmap.ic_widget_xpanel_dinosaur_light, shadowOf(icon.drawable).createdFromResId)
    }
}

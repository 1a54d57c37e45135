/*
 * Builds the quick-start widget's app lists and sizing values from the AppEnum entries.
 * getTypeCode and getItemSize both branch on WidgetInfo.key by comparing it against decoded
 * constants. The list builders map enum entries either to QuickStartAppBean, which has a bitmap
 * slot, or to QuickStartApp4DbBean, which has none. The default bar lists keep only entries in a
 * fixed eleven-package list, while getAppList and getDbAppList take every entry.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import unnamed.StringCrypto
import unnamed.WidgetInfo

object QuickStartWidgetHelper {

    fun getTypeCode(widgetInfo: WidgetInfo): Int {
        // Branches are checked in order and the first match wins; an unmatched key falls back to
        // 4, the same code as the third branch.
        return when (widgetInfo.key) {
            StringCrypto.decode("") -> 2
            StringCrypto.decode("") -> 7
            StringCrypto.decode("") -> 4
            else -> 4
        }
    }

    /**
     * Returns one cell's pixel size: the 305dp or 140dp dimension split by size, with integer
     * division dropping any remainder. For example, 915px with size 4 gives 228. size must be
     * non-zero, or the division throws ArithmeticException.
     */
    fun getItemSize(
        context: Context,
        resWidgetInfo: WidgetInfo,
        size: Int,
        verticalSize: Int = 0,
        horizontalSize: Int = 0
    ): Int {
        val sizeType = resWidgetInfo.key
        // Either of two keys selects the wider 305dp base; every other key, including unknown
        // ones, uses 140dp.
        return if(sizeType == StringCrypto.decode("") || sizeType == StringCrypto.decode(""))
            context.getDimenPixelSize(R.dimen.pipi_dp_305) / size
        else context.getDimenPixelSize(R.dimen.pipi_dp_140) / size
    }

    fun getDefaultBarAppList(): ArrayList<QuickStartAppBean> {
        val appPackages = listOf(
            AppEnum.WEI_XIN.appPackage,
            AppEnum.ZHI_FU_BAO.appPackage,
            AppEnum.WANG_YI_YUN_YIN_YUE.appPackage,
            AppEnum.KUAI_SHOU.appPackage,
            AppEnum.DOU_YIN.appPackage,
            AppEnum.MEI_TUAN.appPackage,
            AppEnum.QQ.appPackage,
            AppEnum.WEI_BO.appPackage,
            AppEnum.QQ_YIN_YUE.appPackage,
            AppEnum.TAO_BAO.appPackage,
            AppEnum.E_LE_ME.appPackage
        )
        // Output follows AppEnum declaration order, not the order of appPackages, which only acts
        // as a membership filter.
        return AppEnum.values().asSequence().filter { it.appPackage in appPackages }
            .map {
                QuickStartAppBean(
                    appPackName = it.appPackage,
                    appName = it.appName,
                    bitmap = null,
                    fileUrl = "",
                    resId = it.resId
                )
            }.toList().run {
                // Copies the read-only list into a new ArrayList so the caller gets a mutable
                // list.
                ArrayList<QuickStartAppBean>().let {
                    it.addAll(this)
                    it
                }
            }
    }

    fun getDefaultBarWidgetList(): List<QuickStartApp4DbBean> {
        val appPackages = listOf(
            AppEnum.WEI_XIN.appPackage,
            AppEnum.ZHI_FU_BAO.appPackage,
            AppEnum.WANG_YI_YUN_YIN_YUE.appPackage,
            AppEnum.KUAI_SHOU.appPackage,
            AppEnum.DOU_YIN.appPackage,
            AppEnum.MEI_TUAN.appPackage,
            AppEnum.QQ.appPackage,
            AppEnum.WEI_BO.appPackage,
            AppEnum.QQ_YIN_YUE.appPackage,
            AppEnum.TAO_BAO.appPackage,
            AppEnum.E_LE_ME.appPackage
        )
        return AppEnum.values().asSequence().filter { it.appPackage in appPackages }
            .map {
                // Unlike getDbAppList, this also copies the horizontal and vertical resource ids
                // from the enum.
                QuickStartApp4DbBean(
                    appPackName = it.appPackage,
                    appName = it.appName,
                    fileUrl = "",
                    resId = it.resId,
                    horizontalResId = it.horizontalResId,
                    verticalResId = it.verticalResId
                )
            }.toList()
    }

    fun getAppList(): ArrayList<QuickStartAppBean> {
        val appList = ArrayList<QuickStartAppBean>()
        // Arguments are in the same order as the named ones in getDefaultBarAppList: no bitmap and
        // an empty file URL.
        AppEnum.values().map { QuickStartAppBean(it.appPackage, it.appName, null, "", it.resId) }.run {
            appList.addAll(this)
        }
        return appList
    }


    fun getDbAppList(): ArrayList<QuickStartApp4DbBean> {
        val appList = ArrayList<QuickStartApp4DbBean>()
        AppEnum.values().map {
            // Only four arguments are passed, so horizontalResId and verticalResId are not taken
            // from the enum here.
            QuickStartApp4DbBean(it.appPackage, it.appName, "", it.resId)
        }.run {
            appList.addAll(this)
        }
        return appList
    }


}

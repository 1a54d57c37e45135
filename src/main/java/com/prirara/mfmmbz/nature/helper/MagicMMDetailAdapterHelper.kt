/*
 * Registered with ARouter under "/app/NatureDetailAdapterHelper". It supplies the
 * dynamic-wallpaper detail adapter by building a new MagicMMDetail4DynamicAdapter from the
 * activity, the source page and the controller on each call, and init does nothing.
 */
package com.prirara.mfmmbz.nature.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirara.mfmmbz.nature.MagicMMDetail4DynamicAdapter
import com.dalritro.pipi.route.service.INatureDetailAdapterHelper
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import unnamed.VideoWallPaperController

@Route(path = "/app/NatureDetailAdapterHelper")
class MagicMMDetailAdapterHelper:INatureDetailAdapterHelper {
    override fun getDynamicAdapter(activity: AppCompatActivity, sourcePage: String?, controller: VideoWallPaperController): BaseDetailAdapter {
        return MagicMMDetail4DynamicAdapter(activity, sourcePage, controller)
    }

    override fun init(context: Context?) {

    }

}

/*
 * Bridges a widget tap to the right screen. createIntent packs the widget id and a position into
 * an intent, and when this activity is started or handed a new intent, it posts routing to its
 * decor view. If MainActivity reports it has been created, any open WidgetDetailAct is finished
 * and a fresh one is opened with two int extras. Otherwise MyLauncherActivity starts in a cleared
 * task. In both cases this activity finishes right away with the transition animation turned off.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.StringCrypto
import unnamed.WidgetInfo

/**
 * 小组件跳转中转页
 */
class WidgetTransitAct : Activity() {
    /** 伴生启动器 */
    companion object {
        /**
         * 创建启动WidgetTransitAct的Intent
         *
         * @param context 上下文
         * @param positionLocation 位置
         * @param widgetInfo 选中的Widget
         * @return 可启动WidgetTransitAct的Intent
         */
        fun createIntent(
            context: Context,
            positionLocation: Int,
            widgetInfo: WidgetInfo
        ): Intent {
            val intent = Intent(context, WidgetTransitAct::class.java)
            intent.putExtra(StringCrypto.decode(""), widgetInfo.id)
            intent.putExtra(StringCrypto.decode(""), positionLocation)
            // NEW_TASK lets this intent be started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        /**
         * 处理Intent，跳转到对应页面
         *
         * @param intent 包含Widget信息的Intent
         * @param act WidgetTransitAct实例
         */
        private fun routeIntent(intent: Intent, act: WidgetTransitAct) {
            // isCreated chooses the route: the detail screen when the main UI exists, a full app
            // launch otherwise.
            if (MainActivity.isCreated) {
                // Each of the two extras reads as -1 when it is absent.
                val widgetTypeLayoutId =
                    intent.getIntExtra(StringCrypto.decode(""), -1)
                val widgetId =
                    intent.getIntExtra(StringCrypto.decode(""), -1)

                val detailIntent = Intent(act, WidgetDetailAct::class.java)
                detailIntent.putExtra(
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
                // 传递Id和WidgetTypeLayoutId参数
                detailIntent.putExtra(StringCrypto.decode(""), widgetTypeLayoutId)
                detailIntent.putExtra(StringCrypto.decode(""), widgetId)
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Finishing any existing detail screen first leaves only the new one; passing
                // false skips its exit animation.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(WidgetDetailAct::class.java, false)
                act.startActivity(detailIntent)
                // 移除跳转动画，实现无缝跳转
                act.overridePendingTransition(0, 0)

                act.finish()
            } else {
                val mainIntent = Intent(act, MyLauncherActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes every activity in the target task
                // before the launcher starts.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                act.startActivity(mainIntent)
                // 移除跳转动画，实现无缝跳转
                act.overridePendingTransition(0, 0)

                act.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * 处理Intent的主方法
     *
     * @param intent 包含Widget信息的Intent
     */
    private fun handleIntent(intent: Intent?) {
        // With a null intent nothing is routed and this activity does not finish itself.
        intent ?: return
        val act = this
        // Posting defers routing past the current call, so startActivity and finish run after
        // onCreate or onNewIntent has returned.
        window.decorView.post {
            routeIntent(intent, act)
        }
    }
}

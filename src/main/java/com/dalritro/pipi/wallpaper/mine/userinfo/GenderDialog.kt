/*
 * Bottom popup where the user picks male or female by tapping an image. Each tap reports the
 * choice at once through ReportSender2, with the dialog as the callback, so there is no separate
 * confirm step. The result callbacks pass a value or null to the listener and call onDismiss.
 * onDestroy picks its toast from the final selectedGender code. Creation, each tap and destruction
 * also send an EventTracker event.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.EventTracker
import unnamed.GenderListener
import unnamed.ReportSender2
import unnamed.StringCrypto
import unnamed.UserStatusManager

class GenderDialog(context: Context, gender: Int = 0, val listener: GenderListener? = null) :
    BaseBottomPopupView(context), ApiCallback.ApiResponseListener {
    /*** 0 未选择 1 男 2 女 3 提交失败 */
    private var selectedGender: Int = 0
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gender
    }

    var hostContext: Context = context
    /**
     * Only preselects an image in onCreate. It is never copied into selectedGender, which stays 0
     * until a tap.
     */
    var gender: Int = gender


    override fun onCreate() {
        super.onCreate()
        val sp = SPUtils.getInstance()
        // Writes false under a stored boolean key every time the dialog is created.
        sp.put(StringCrypto.decode(""), false)
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(
            StringCrypto.decode(""),
            page = StringCrypto.decode(""),
            type = StringCrypto.decode("")
        ))
        // Any value other than 1 or 2 leaves both images as the layout sets them.
        if (gender == 1) {
            //选中的为男
            findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
        } else if (gender == 2) {
            //选中的为女
            findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
        }

        findViewById<ImageView>(R.id.boysImge).setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(
                StringCrypto.decode(""),
                page = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                type = StringCrypto.decode("")
            ))
            // Both images are set on each tap, so switching from girl to boy clears the old check.
            findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_unselected)
            findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
            selectedGender = 1
            // Each tap sends its own request, so two quick taps send two reports.
            submitGender()
        }

        findViewById<ImageView>(R.id.girlImge).setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(
                StringCrypto.decode(""),
                page = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                type = StringCrypto.decode("")
            ))
            findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_unselected)
            findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
            selectedGender = 2
            submitGender()
        }

        findViewById<ImageView>(R.id.close).setOnClickListener {
            Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            listener?.onSelected(null)
            onDismiss()
        }
    }

    /**
     * In the shown code this is called only from the two image taps, so it sends the numeric code
     * 1 or 2. onSuccess maps that code to a string for the listener.
     */
    fun submitGender() {
        val params = JSONObject()
        params.put(StringCrypto.decode(""), selectedGender)

        val appReporter = ReportSender2()
        appReporter.reportGender(params, this)
    }

    override fun onSuccess(response: org.json.JSONObject?) {
        UserStatusManager.loadDeviceInfo()
        // Any code other than 1 takes the else branch, so after a girl tap (code 2) the listener
        // gets the second value.
        if (selectedGender == 1) {
            listener?.onSelected(StringCrypto.decode(""))

        } else {
            listener?.onSelected(StringCrypto.decode(""))
        }
        onDismiss()
    }

    override fun onFailure(response: org.json.JSONObject?) {
        // Code 3 makes onDestroy show its failure toast instead of a gender toast.
        selectedGender = 3
        listener?.onSelected(null)
        onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(
            StringCrypto.decode(""),
            page = StringCrypto.decode(""),
            action = StringCrypto.decode(""),
            type = StringCrypto.decode("")
        ))
        // Closing without a tap leaves the code at 0, which reaches else. For example, tap boy and
        // the request fails: the code becomes 3 and the third toast shows.
        when (selectedGender) {
            1 -> {
                Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            }

            2 -> {
                Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            }

            3 -> {
                Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            }

            else -> {
                Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

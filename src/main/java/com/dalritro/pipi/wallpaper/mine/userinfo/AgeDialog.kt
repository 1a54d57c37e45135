/*
 * Bottom popup that shows the given age strings in a two-column grid and lets the user pick one.
 * It reports the pick through ReportSender2, with the dialog itself as the callback. A tap updates
 * both the adapter highlight and selectedAge, and confirm sends the current value. onSuccess
 * passes the age to the listener and onFailure passes null, and each shows a toast. Close passes
 * null straight away.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import org.json.JSONObject
import unnamed.AgeListener
import unnamed.ApiCallback
import unnamed.ReportSender2
import unnamed.StringCrypto

class AgeDialog(
    context: Context,
    list: java.util.ArrayList<String>,
    og: AgeListener?
) :
    BaseBottomPopupView(context), ApiCallback.ApiResponseListener {
    private var selectedPosition: Int = 0
    /**
     * Defaults to the first entry in onCreate, so confirming without a tap sends data[0].
     */
    private var selectedAge: String? = null
    /**
     * Set as soon as the request is sent, not when it succeeds, so onDestroy skips its toast after
     * any confirm, even one that fails.
     */
    private var submitted = false
    var hostContext: Context = context
    var data = list
    var listener = og
    private val adapter = AgeAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_age
    }

    override fun onCreate() {
        super.onCreate()

        //初始化RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.ageRecyclerView)
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = layoutManager
        adapter.setList(data)
        recyclerView.adapter = adapter


        val close = findViewById<ImageView>(R.id.close)
        close.setOnClickListener {
            listener?.onSelected(null)
            onDismiss()
        }

        val confirm = findViewById<TextView>(R.id.confirm)
        confirm.setOnClickListener {
            submitAge()
            onDismiss()
        }

        // Keeps the dialog's own index and value in step with the adapter's highlight.
        adapter.setOnItemClickListener { BaseQuickAdapter, view, position ->
            selectedPosition = position
            adapter.select(position)
            selectedAge = BaseQuickAdapter.data[position] as String
        }
        // Requires a non-empty list, because with no entries this lookup at index 0 throws.
        selectedAge = adapter.data[selectedPosition]
    }

    /**
     * 提交年龄
     */
    private fun submitAge() {
        submitted = true
        //提交年龄
        val params = JSONObject()
        params.put(StringCrypto.decode(""), selectedAge)

        val appReporter = ReportSender2()
        appReporter.reportAge(params, this)
    }

    override fun onSuccess(response: JSONObject?) {
        listener?.onSelected(selectedAge)
        Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
        onDismiss()
    }

    override fun onFailure(response: JSONObject?) {
        listener?.onSelected(null)
        Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
        onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!submitted) {
            Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Turns a mixed list answer into beans with HomePresenter.parseBaseBeans and passes them to
 * successCallback. A failed request calls errorCallback. An exception thrown while parsing, or
 * inside successCallback itself, has its message logged and also calls errorCallback.
 */
package com.dalritro.pipi.wallpaper.home

import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.constants.Tag

import org.json.JSONObject

import unnamed.ApiCallback.ApiResponseListener

class BaseBeanListResponseListener(
    private val successCallback: (ArrayList<BaseBean>) -> Unit,
    private val presenter: HomePresenter,
    private val errorCallback: () -> Unit
) : ApiResponseListener {
    override fun onFailure(response: JSONObject?) {
        errorCallback.invoke()
    }

    override fun onSuccess(response: JSONObject?) {
        try {
            val beans = presenter.parseBaseBeans(response)
            successCallback.invoke(beans)
        } catch (e: Exception) {
            Tag.logTag(e.message.toString())
            errorCallback.invoke()
        }
    }
}

/*
 * A deferred action that tells the presenter's view, cast to SuggestCallback, that a submission
 * succeeded.
 */
package com.dalritro.pipi.wallpaper.home

import unnamed.SuggestCallback

class PostSuggestOnSuccessAction(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        val callback = presenter.view as SuggestCallback
        callback.onSubmitSuccess()
    }
}

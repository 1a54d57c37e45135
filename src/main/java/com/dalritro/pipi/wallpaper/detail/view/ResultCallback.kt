package com.dalritro.pipi.wallpaper.detail.view

import unnamed.Callback3

class ResultCallback : Callback3<String> {

    override fun onResult(result: String) {
        // The result is ignored.
    }
}

/*
 * Keeps one air-conditioner widget state, stored as JSON in shared preferences, and changes it one
 * step at a time. Each public action loads the stored state and computes a new copy through a
 * next-state function. If there is a result, the action saves it and posts it on the default
 * EventBus so listeners can redraw. The next-state functions return null when the unit is off or a
 * limit is reached, and the action then saves nothing and posts no event.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import org.greenrobot.eventbus.EventBus
import unnamed.StringCrypto

class AirConditionerWidgetManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first callers all receive the same single instance.
         */
        private val instanceLazy: Lazy<AirConditionerWidgetManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AirConditionerWidgetManager()
        }
        val instance: AirConditionerWidgetManager get() = instanceLazy.value

        fun getInstanceLazy() = instance

        private val KEY_STATE = StringCrypto.decode("")

        const val ACTION_POWER = 1
        const val ACTION_MODE = 2
        const val ACTION_WIND_SPEED = 3
        const val ACTION_POWER_TOGGLE = 2
        const val ACTION_TEMP_DOWN = 1
    }

    /**
     * Returns a fresh default state when nothing has been stored yet, and otherwise deserializes
     * the saved JSON.
     */
    fun loadState(): AirConditionerWidgetState {
        val json = SPUtils.getInstance().getString(KEY_STATE, "")
        return if (json.isEmpty()) {
            AirConditionerWidgetState()
        } else {
            GsonUtils.fromJson(json, AirConditionerWidgetState::class.java)
        }
    }

    /**
     * Persists before posting, so a subscriber that calls loadState during the event already sees
     * the new value.
     */
    private fun saveState(state: AirConditionerWidgetState) {
        SPUtils.getInstance().put(KEY_STATE, GsonUtils.toJson(state))
        postEvent(state)
    }

    private fun postEvent(state: AirConditionerWidgetState) {
        // The state object itself is the event, so subscribers receive it by listening for
        // AirConditionerWidgetState.
        EventBus.getDefault().post(state)
    }

    /**
     * Like the other step actions, this does nothing while the power flag is off.
     */
    fun toggleMode() {
        val current = loadState()
        val next = nextMode(current) ?: return
        saveState(next)
    }

    fun applyWindSpeed() {
        val current = loadState()
        val next = nextWindSpeed(current) ?: return
        saveState(next)
    }

    fun applyWindDirection() {
        val current = loadState()
        val next = nextWindDirection(current) ?: return
        saveState(next)
    }

    fun increaseTemperature() {
        val current = loadState()
        val next = increasedTemperature(current) ?: return
        saveState(next)
    }

    fun decreaseTemperature() {
        val current = loadState()
        val next = decreasedTemperature(current) ?: return
        saveState(next)
    }

    /**
     * Unlike the other actions, this always saves and posts, even when the unit is off, because
     * togglePower never returns null.
     */
    fun applyPowerToggle() {
        val current = loadState()
        saveState(togglePower(current))
    }

    fun togglePower(state: AirConditionerWidgetState): AirConditionerWidgetState {
        // Only the power flag flips, so mode, speed, direction and temperature come back unchanged
        // when the unit is switched on again.
        return state.copy(
            state = !state.state
        )
    }

    fun nextMode(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Alternates between modes 1 and 2, and any other stored value becomes 1.
        return state.copy(mode = if (state.mode == 1) 2 else 1)
    }

    fun nextWindSpeed(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Cycles 1→2→3→1, so 2 becomes 3 and 3 becomes 1.
        return state.copy(windSpeed = if (state.windSpeed == 3) 1 else state.windSpeed + 1)
    }

    fun nextWindDirection(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Alternates between 1 and 0, and any value other than 1 becomes 1.
        return state.copy(windDirection = if (state.windDirection == 1) 0 else 1)
    }

    fun increasedTemperature(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // The ceiling is 30: 29 becomes 30, and at 30 the result is null, so increaseTemperature
        // saves nothing.
        if (state.temperature >= 30) return null
        return state.copy(temperature = state.temperature + 1)
    }

    fun decreasedTemperature(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // The floor is 16: 17 becomes 16, and at 16 nothing changes.
        if (state.temperature <= 16) return null
        return state.copy(temperature = state.temperature - 1)
    }
}

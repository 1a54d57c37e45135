package com.dalritro.pipi.wallpaper.main.give.dialog

/**
 * 新人礼包奖励类别；detail 为上报时的奖励编号
 */
enum class RewardType(val detail: Int) { firstReward(0), weekVip(1), freeSetup(2), freeDoubleSetup(3) }

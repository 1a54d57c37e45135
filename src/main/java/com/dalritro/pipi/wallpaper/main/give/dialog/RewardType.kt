package com.dalritro.pipi.wallpaper.main.give.dialog

/**
 * 新人礼包奖励类别
 */
enum class RewardType { firstReward, weekVip, freeSetup, freeDoubleSetup }

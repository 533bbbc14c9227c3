package com.cytetor.lib.network.api

/**
 * 抽奖 : lottery. The app reads none of its fields.
 */
class LotteryInfo

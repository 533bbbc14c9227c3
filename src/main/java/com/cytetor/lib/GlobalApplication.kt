package com.cytetor.lib

import android.app.Application

/**
 * Holds the running Application for the lib's objects (AppUtil, MMKVUtil, ToastUtil...).
 * LiveEventBus needs no set-up for in-process events (its config().setContext is only for
 * cross-process broadcasts), so nothing else is started here.
 */
open class GlobalApplication : Application() {

    companion object {
        private lateinit var instance: Application

        @JvmStatic
        fun getApplication(): Application = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}

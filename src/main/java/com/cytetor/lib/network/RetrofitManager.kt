/*
 * Builds the Retrofit clients and exposes two lazily created ApiService instances: service for the
 * main API and serviceSetting for a fixed host. Both use Gson for bodies and the RxJava2 adapter
 * for Observable returns. Their OkHttpClient always adds the header interceptor and adds logging
 * only when LogUtil.isDebug is true.
 */
package com.cytetor.lib.network

import com.cytetor.lib.network.api.ApiDefine
import com.cytetor.lib.network.api.ApiService
import com.cytetor.lib.network.intcepter.HeaderIntercepor
import com.cytetor.lib.network.intcepter.LogIntercepter
import com.cytetor.lib.util.LogUtil
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /**
     * SYNCHRONIZED lazy builds exactly one instance even if threads race on first access. Anything
     * read while building, such as the api.base.url property or LogUtil.isDebug, is fixed from
     * then on.
     */
    val service: ApiService by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED){
        getRetrofit().create(ApiService::class.java)
    }

    val serviceSetting: ApiService by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED){
        getRetrofitSetting().create(ApiService::class.java)
    }

    internal fun getRetrofit(): Retrofit {
        // Retrofit requires the base URL, including any api.base.url override, to end with a
        // slash, so relative paths such as system/a1/b1 append under it.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", ApiDefine.BASE_URL))
            .client(getOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * 配置
     */
    internal fun getRetrofitSetting(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://203.0.113.1/")
            .client(getOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Called once per Retrofit, so service and serviceSetting each get their own client and
     * connection pool.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        //请求
        builder.addInterceptor(HeaderIntercepor())
        //日志
        if (LogUtil.isDebug) {
            // Added after the header interceptor, so it runs later in the chain and logs the
            // request that interceptor passes on.
            builder.addInterceptor(LogIntercepter())
        }
        return builder.build()
    }
}

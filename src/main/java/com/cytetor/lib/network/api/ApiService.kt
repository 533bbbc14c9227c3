/*
 * Declares the server endpoints as a Retrofit interface. Most calls are suspend functions whose
 * JSON reply Gson parses into a BaseResponse with the declared data type, which BaseVM.post then
 * unwraps by code. The four form-encoded calls take field maps and the JSON calls take a prebuilt
 * RequestBody. downloadFile alone returns an RxJava Observable.
 */
package com.cytetor.lib.network.api

import android.util.ArrayMap
import com.cytetor.lib.network.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit implements this interface at runtime through RetrofitManager. For a suspend method, a
 * non-2xx HTTP status throws HttpException and a network failure throws an IOException, both
 * before any BaseResponse code is checked. In the JSON methods, the annotated Content-Type header
 * sets the body's media type over whatever the caller's RequestBody declares. A BaseResponse<Any>
 * return leaves data as Gson's generic maps, lists, strings or doubles.
 */
interface ApiService {

    /**
     * 开屏广告
     *
     */
    @FormUrlEncoded
    @POST(ApiDefine.ads)
    suspend fun ads(@FieldMap map: ArrayMap<String, Any>): BaseResponse<AdsInfo>


    /**
     * 意见反馈
     *
     */
    @FormUrlEncoded
    @POST(ApiDefine.feedback)
    suspend fun feedback(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<String>


    /**
     * Field maps are encoded into an application/x-www-form-urlencoded body. Retrofit throws
     * IllegalArgumentException when a map value is null, so entries with a null value must be left
     * out before calling.
     */
    @FormUrlEncoded
    @POST(ApiDefine.i1)
    suspend fun i1(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<String>



    /**
     * Non-string field values are sent as their toString() result, since the Gson converter
     * supplies no string converter. A null map key is rejected just like a null value.
     */
    @FormUrlEncoded
    @POST(ApiDefine.lu1)
    suspend fun lu1(@FieldMap map: ArrayMap<String, Any?>): BaseResponse<String>


    /**
     * 成语 : idiom
     *
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.idiom)
    suspend fun idiom(@Body requestBody: RequestBody): BaseResponse<IdiomInfo>


    /**
     * 登录 :userlogin
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.userlogin)
    suspend fun userlogin(@Body requestBody: RequestBody): BaseResponse<String>


    /**
     * 获取用户详细信息 :userinfo
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.userinfo)
    suspend fun userinfo(@Body requestBody: RequestBody): BaseResponse<UserInfo>

    /**
     * shop
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.shop)
    suspend fun shop(@Body requestBody: RequestBody): BaseResponse<PageInfo<ShopInfo>>

    /**
     * putAnswer
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.putAnswer)
    suspend fun putAnswer(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * addUpper
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.addUpper)
    suspend fun addUpper(@Body requestBody: RequestBody):BaseResponse<Int>

    /**
     * 获取下一等级信息 : nextLevel
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.nextLevel)
    suspend fun nextLevel(@Body requestBody: RequestBody):BaseResponse<PageInfo<NextLevelInfo>>

    /**
     * 抽奖 : lottery
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.lottery)
    suspend fun lottery(@Body requestBody: RequestBody):BaseResponse<LotteryInfo>

    /**
     * 统计 : countAdd
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.countAdd)
    suspend fun countAdd(@Body requestBody: RequestBody):BaseResponse<String>

    /**
     * 检测升级 : update
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.update)
    suspend fun update(@Body requestBody: RequestBody):BaseResponse<String>

    /**
     * 广告统计 : addAdLog
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.addAdLog)
    suspend fun addAdLog(@Body requestBody: RequestBody):BaseResponse<Any>

    /**
     * checkInDetail
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.checkInDetail)
    suspend fun checkInDetail(@Body requestBody: RequestBody):BaseResponse<CheckIn>

    /**
     * checkInInsertLog
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.checkInInsertLog)
    suspend fun checkInInsertLog(@Body requestBody: RequestBody):BaseResponse<CheckIn>

    /**
     * 获取banner列表 : skinbanner
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.skinbanner)
    suspend fun skinbanner(@Body requestBody: RequestBody):BaseResponse<List<BannerInfo>>

    /**
     * 获取皮肤列表 : pifus
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.pifus)
    suspend fun pifus(@Body requestBody: RequestBody):BaseResponse<PageInfo<SkinInfo>>

    /**
     * 激活 : activeInsert
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(ApiDefine.activeInsert)
    suspend fun activeInsert(@Body requestBody: RequestBody):BaseResponse<Int>



    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

}

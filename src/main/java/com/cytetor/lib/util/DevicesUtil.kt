/*
 * Screen measurements and app details, read from the running Application's resources on each call.
 */
package com.cytetor.lib.util

import android.util.DisplayMetrics
import android.util.TypedValue
import com.cytetor.lib.GlobalApplication

object DevicesUtil {

    private val metrics: DisplayMetrics
        get() = GlobalApplication.getApplication().resources.displayMetrics

    /**
     * applyDimension multiplies by density, so 10 dp at density 3.0 gives 30 px. sp also scales by
     * the user's font size.
     */
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    fun sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

    fun getScreenWidth(): Int = metrics.widthPixels

    /**
     * Pixels divided by density give dp; for example, 1080 px at density 3.0 is 360 dp.
     */
    fun getScreenWidthDp(): Float = metrics.widthPixels / metrics.density

    fun getScreenHeightDp(): Float = metrics.heightPixels / metrics.density

    fun getVersionName(): String = AppUtil.verName()

    /** The manifest meta-data value, "" when absent. */
    fun getAppMetaData(key: String): String = AppUtil.metaString(key) ?: ""
}

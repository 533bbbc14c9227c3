/*
 * Loads drawables through the Application context, so no activity theme is applied to them.
 */
package com.cytetor.lib.util

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.cytetor.lib.GlobalApplication

object ResourcesUtils {
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(GlobalApplication.getApplication(), id)
}

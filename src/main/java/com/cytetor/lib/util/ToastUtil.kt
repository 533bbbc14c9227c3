/*
 * Short toasts shown through the Application context, so callers need no activity. The Int
 * overload takes a string resource id.
 */
package com.cytetor.lib.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.cytetor.lib.GlobalApplication

object ToastUtil {
    fun showToast(msg: String) {
        Toast.makeText(GlobalApplication.getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes id: Int) {
        Toast.makeText(GlobalApplication.getApplication(), id, Toast.LENGTH_SHORT).show()
    }
}

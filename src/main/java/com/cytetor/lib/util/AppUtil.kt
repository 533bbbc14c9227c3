/*
 * Offers app-wide helpers built on the global Application: manifest meta-data lookup, a
 * main-process check and the package version name. appInfo is read once, when the object is first
 * touched, so GlobalApplication must already hold the application by then.
 */
package com.cytetor.lib.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Process
import com.cytetor.lib.GlobalApplication
import java.io.File

object AppUtil {

    val application: Application
        get() = GlobalApplication.getApplication()

    /**
     * Loaded with GET_META_DATA so metaString can read manifest meta-data entries.
     */
    val appInfo: ApplicationInfo =
        application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)

    fun metaString(meta: String): String? {
        // Returns null when the key is absent; metaData itself is null when the manifest declares
        // no meta-data.
        return appInfo.metaData.getString(meta)
    }


    //获取sd卡的路径
    private val sdPath: File?
        get() {
            var sdDir: File? = null
            val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED   //判断sd卡是否存在
            if (sdCardExist) {
                sdDir = Environment.getExternalStorageDirectory() //获取根目录
            }
            return sdDir
        }

    private val currentProcessName: String
        get() {
            val pid = Process.myPid()
            var processName = ""
            val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Keeps the name of the running process whose pid matches this one; if none matches,
            // the empty string is returned and isMainProcess gives false.
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName
                }
            }
            return processName
        }

    fun isMainProcess(): Boolean {
        // True only when the process name equals the package name.
        return application.packageName == currentProcessName
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    fun verName(): String {

        try {

            val packageName = application.packageName

            val packageInfo = application.packageManager.getPackageInfo(packageName, 0)

            return packageInfo.versionName


        } catch (e: PackageManager.NameNotFoundException) {

            e.printStackTrace()

            // Falls back to an empty string when the package cannot be found.
            return ""

        }

    }

}

@file:JvmName("ContextUtils")

package extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.playback.AppConfig

const val PERMISSION_READ_STORAGE = 1
const val PERMISSION_WRITE_STORAGE = 2

fun Context.getPermissionString(id: Int) = when (id) {
    PERMISSION_READ_STORAGE -> Manifest.permission.READ_EXTERNAL_STORAGE
    PERMISSION_WRITE_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    else -> ""
}

fun Context.hasPermission(id: Int) =
    ContextCompat.checkSelfPermission(this, getPermissionString(id)) == PackageManager.PERMISSION_GRANTED

fun Context.getPreferenceBundle() = AppConfig.getConfig(this)

fun Context.getPrimaryColor() = AppConfig.getConfig(this).primaryColor

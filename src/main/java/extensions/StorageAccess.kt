@file:JvmName("StorageAccess")

package extensions

import android.content.Context
import java.io.File

/** True when the file at path exists and can be written to. */
fun isWritable(context: Context, path: String) = File(path).canWrite()

/** True when path lies on a removable volume (an SD card), which is written through the storage access framework. */
fun needsSafAccess(context: Context, path: String) =
    context.getExternalFilesDirs(null).drop(1).filterNotNull().any { path.startsWith(it.absolutePath.substringBefore("/Android/")) }

/** True when path needs no storage access grant, or the app holds one for its volume. */
fun hasSafAccess(context: Context, path: String) =
    !needsSafAccess(context, path) || context.contentResolver.persistedUriPermissions.any { it.isWritePermission }

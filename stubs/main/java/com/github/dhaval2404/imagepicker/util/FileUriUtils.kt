// Stand-in for the image picker library's FileUriUtils (not served here): a file path for a picked
// Uri; a content Uri's bytes are copied to a file in the app's cache.
package com.github.dhaval2404.imagepicker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUriUtils {

    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("picked_", ".img", context.cacheDir)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}

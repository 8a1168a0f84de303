// Stand-in for the image picker library (not served here): opens the system's image picker for a
// result. The system picker has no crop or compress step; the app re-encodes each image itself.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    class Builder(private val activity: Activity) {
        fun crop(): Builder = this

        fun compress(maxSize: Int): Builder = this

        /**
         * Ignores width and height; the library scales the result to fit within them.
         */
        fun maxResultSize(width: Int, height: Int): Builder = this

        fun start() = start(REQUEST_CODE)

        fun start(requestCode: Int) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            activity.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        const val REQUEST_CODE = 2404

        fun with(activity: Activity): Builder = Builder(activity)
    }
}

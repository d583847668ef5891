package co.brimevio.plus.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL

class FileDownloader {
    /**
     * Downloads and decodes the image at [url]; throws when it cannot be had or decoded.
     */
    fun downloadBitmap(url: String): Bitmap = URL(url).openStream().use {
        BitmapFactory.decodeStream(it) ?: throw IOException("Could not decode the image at $url")
    }
}

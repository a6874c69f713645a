/*
 * Loads a PhotoInfo's URI into an ImageView through Glide with a cross-fade, showing a placeholder
 * decoded from the photo's base64 pixelated string and optionally forcing a pixel size. The decode
 * helper turns a base64 string, with or without the GIF data-URL prefix, into a BitmapDrawable,
 * and the object forwards both functions for callers that cannot use extensions.
 */
package app.fragments

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.Size
import android.widget.ImageView
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

// Never consumes the events, so the default load handling always runs.
private val NO_OP_LISTENER = object : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide put the loaded drawable into the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide run its normal failure handling.
        return false
    }
}

fun String.decodeBase64Drawable(): Drawable {
    // Only the exact 22-character GIF data-URL prefix is stripped; any other prefix stays in the
    // string passed to the decoder.
    val rawData = if (startsWith("data:image/gif;base64,")) {
        substring(22)
    } else this
    val decodedImageData = Base64.decode(rawData, Base64.DEFAULT)

    // decodeByteArray returns null when the bytes are not a decodable image.
    val image = BitmapFactory.decodeByteArray(decodedImageData, 0, decodedImageData.size)
    val systemResources = Resources.getSystem()

    return BitmapDrawable(systemResources, image)
}

fun ImageView.loadPhoto(
    photo: PhotoInfo,
    host: FragmentHost?,
    size: Size? = null
) {
    // Prefers the host's fragment, then its delegate, and only then the view, so Glide scopes the
    // request to the first of these that is non-null.
    val loader =
        host?.fragment?.let { fragment -> Glide.with(fragment) }
            ?: host?.delegate?.let { delegate -> Glide.with(delegate) }
            ?: Glide.with(this)
    val requestBuilder = loader
        .load(photo.photoUri)
        .listener(NO_OP_LISTENER)
        .transition(DrawableTransitionOptions.withCrossFade())
    // The placeholder is decoded on the calling thread before loading starts; a null pixelate
    // string gives no placeholder.
    requestBuilder.placeholder(photo.photoPixelateString?.decodeBase64Drawable())

    if (size != null) {
        requestBuilder.override(size.width, size.height)
    }
    requestBuilder
        .into(this)
}

/**
 * The same calls for callers that name the file: PhotoImageLoader.decodeBase64Drawable(...).
 */
object PhotoImageLoader {
    fun decodeBase64Drawable(receiver: String): Drawable =
        receiver.decodeBase64Drawable()

    fun loadPhoto(receiver: ImageView, photo: PhotoInfo, host: FragmentHost?, size: Size? = null) =
        receiver.loadPhoto(photo, host, size)
}

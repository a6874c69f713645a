/*
 * Loads a PhotoInfo's image into this view through Glide and releases it when the view is
 * recycled. setPhotoInfo ignores a photo equal to the current one. For any other non-null photo it
 * starts a request with a decoded placeholder, an optional size override and cache settings chosen
 * from the URI and the id. A null photo clears the view instead. Loading and clearing both go
 * through getLoadContext, so neither happens once the hosting activity is missing or destroyed,
 * and onViewRecycled forgets the stored photo so the next non-null photo is loaded again.
 */
package com.branotix.libcommonui.photo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.listener.ContextUtils
import app.photo.PhotoInfoUtils
import app.brarenix.ViewRecycleListener

class ImageLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ViewRecycleListener {
    
    private var photoInfo: PhotoInfo? = null
    
    // Glide may only be used while the hosting activity is still alive
    private fun getLoadContext(): ImageLoaderView? {
        // Returns the view itself as Glide's target when an activity is found and is not
        // destroyed, and null otherwise.
        val activity = ContextUtils.findActivity(this)
        return if (activity == null || activity.isDestroyed) return null else this
    }
    
    fun setPhotoInfo(photo: PhotoInfo?) {
        // This compares with equals, so an equal photo object neither restarts the load nor
        // replaces the drawable.
        if (photoInfo == photo) return
        
        val loadContext = when (photo) {
            null -> null
            else -> getLoadContext()
        }
        
        if (loadContext != null) {
            val request = Glide.with(loadContext)
                .load(photo!!.photoUri)
            
            val placeholder = PhotoInfoUtils.helper.decodePhotoPlaceholder(context, photo)
            val drawableReq = request.placeholder(placeholder)
            
            val params = layoutParams
            // The image is resized to the photo's photoW by photoH only when the view wraps its
            // content in both directions; otherwise the layout size decides.
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT && 
                params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                drawableReq.override(photo.photoW, photo.photoH)
            }
            
            // Remote images keep their source data on disk, local ones are not cached
            val sourceType = when {
                // For example, an https URI keeps its fetched source data in the disk cache, while
                // a content or file URI is not cached on disk.
                photo.photoUri.toString().let { uri ->
                    uri.startsWith("http://") || uri.startsWith("https://")
                } -> DiskCacheStrategy.DATA
                else -> DiskCacheStrategy.NONE
            }
            
            drawableReq.diskCacheStrategy(sourceType)
            // Photos without a photoId bypass the memory cache.
            drawableReq.skipMemoryCache(photo.photoId == null)
            drawableReq.into(this)
        }
        
        // Reached for a null photo or a dead activity; the second lookup clears the previous
        // request and image only while the activity is alive.
        if (loadContext == null) {
            val context = getLoadContext()
            if (context != null) {
                Glide.with(context).clear(this)
                setImageDrawable(null)
            }
        }
        
        // Stored even when no request was made, so a repeat of the same photo is ignored
        // afterwards.
        photoInfo = photo
    }
    
    override fun onViewRecycled() {
        photoInfo = null
        
        val context = getLoadContext()
        if (context != null) {
            Glide.with(context).clear(this)
            setImageDrawable(null)
        }
    }
}

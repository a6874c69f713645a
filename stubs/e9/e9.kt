// Stands in for Glide's com.bumptech.glide.request.target classes under the obfuscated names the tree uses (i_2
// Target; c_2 CustomTarget, whose g and f the tree overrides for onResourceReady and onLoadCleared).
package e9

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

typealias i_2<R> = com.bumptech.glide.request.target.Target<R>

abstract class c_2<R : Any> : CustomTarget<R>() {
    abstract fun g(resource: R, transition: Transition<in R>?)
    abstract fun f(placeholder: Drawable?)
    override fun onResourceReady(resource: R, transition: Transition<in R>?) = g(resource, transition)
    override fun onLoadCleared(placeholder: Drawable?) = f(placeholder)
}

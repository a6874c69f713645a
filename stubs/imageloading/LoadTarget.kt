// Stands in for Glide's CustomTarget, which the tree names imageloading.LoadTarget: its subclasses take the loaded
// resource in onResourceReady with the project's own ImageTransition (Glide's Transition, copied into app.image.transition).
package imageloading

import app.image.transition.ImageTransition
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class LoadTarget<T : Any> : CustomTarget<T>() {
    abstract fun onResourceReady(resource: T, transition: ImageTransition?)

    /** Glide's transition works on a view adapter that these targets don't have; they get none. */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource, null as ImageTransition?)
}

// Stands in for Glide's DrawableTransitionOptions under the obfuscated name the tree calls it by (app.image.f_2.i
// = withCrossFade): hands on to the served Glide.
package app.image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object f_2 {
    @JvmStatic fun i(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}

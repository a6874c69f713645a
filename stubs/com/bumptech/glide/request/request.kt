// Stands in for Glide's RequestListener under the obfuscated name the tree implements (e_2, with a for
// onResourceReady and b for onLoadFailed): hands Glide's calls on to them.
package com.bumptech.glide.request

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

interface e_2<R : Any> : RequestListener<R> {
    fun a(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean
    fun b(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean) =
        a(resource, model, target, dataSource, isFirstResource)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean) =
        b(e, model, target, isFirstResource)
}

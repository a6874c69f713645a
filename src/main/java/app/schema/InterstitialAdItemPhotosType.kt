/*
 * Defines the InterstitialAdItemPhotos object type and exposes its companion to Java as a static
 * field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class InterstitialAdItemPhotosType {
    companion object {
        @JvmField val companion = this
        val interstitialAdItemPhotosType: ObjectType = ObjectType.Builder("InterstitialAdItemPhotos").build()
    }
}

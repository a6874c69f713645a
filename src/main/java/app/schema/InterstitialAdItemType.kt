/*
 * Defines the InterstitialAdItem object type and exposes the companion as a static Java field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class InterstitialAdItemType {
    companion object {
        @JvmField val companion = this
        val interstitialAdItemType: ObjectType = ObjectType.Builder("InterstitialAdItem").build()
    }
}

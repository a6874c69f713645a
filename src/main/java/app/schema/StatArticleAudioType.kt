/*
 * Defines the StatArticleAudio object type with no extra builder options.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class StatArticleAudioType {
    companion object {
        val statArticleAudioType: ObjectType = ObjectType.Builder("StatArticleAudio").build()
    }
}

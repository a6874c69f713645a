/*
 * Defines the TopicRange object type and exposes the companion to Java as a static field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class TopicRangeType {
    companion object {
        @JvmField val companion = this
        val topicRangeType: ObjectType = ObjectType.Builder("TopicRange").build()
    }
}

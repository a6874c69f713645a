/*
 * Defines the FeedItemTopic object type and lists FeedItemType.feedItemType as its only possible
 * type.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class FeedItemTopicType {
    companion object {
        val feedItemTopicType: ObjectType = ObjectType.Builder("FeedItemTopic")
                .possibleTypes(listOf(FeedItemType.feedItemType))
                .build()
    }
}

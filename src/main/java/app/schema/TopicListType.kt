/*
 * Holds the TopicList object type descriptor with before and limit arguments.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class TopicListType {
    companion object {
        /**
         * Unlike PageListType, no after argument is defined here.
         */
        public val before: ArgumentDefinition = ArgumentDefinition.Builder("before").build()

        public val limit: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()

        public val type: ObjectType = ObjectType.Builder("TopicList").build()
    }
}

/*
 * Holds the PageList object type descriptor and its three argument definitions, which are shared
 * and built once.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class PageListType {
    companion object {
        /**
         * after, before and limit are separate argument definitions, each built from its name.
         */
        public val after: ArgumentDefinition = ArgumentDefinition.Builder("after").build()

        public val before: ArgumentDefinition = ArgumentDefinition.Builder("before").build()

        public val limit: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()

        public val type: ObjectType = ObjectType.Builder("PageList").build()
    }
}

/*
 * Holds one schema descriptor for the PageCategoryRange object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class PageCategoryRangeType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("PageCategoryRange").build()
    }
}

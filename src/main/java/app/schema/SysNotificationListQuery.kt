/*
 * Holds ArgumentDefinitions named before and limit and an ObjectType named SysNotificationList,
 * all built once in a companion object.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class SysNotificationListQuery {
    public companion object {
        public val beforeVariable: ArgumentDefinition = ArgumentDefinition.Builder("before").build()

        public val limitVariable: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()

        public val operation: ObjectType = ObjectType.Builder("SysNotificationList").build()
    }
}

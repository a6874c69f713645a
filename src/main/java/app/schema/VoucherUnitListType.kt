/*
 * Defines the "VoucherUnitList" object type with before and limit arguments; unlike
 * ReactionArticleListType, it has no after argument.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class VoucherUnitListType {
    companion object {
        val before: ArgumentDefinition = ArgumentDefinition.Builder("before").build()
        val limit: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()
        val type: ObjectType = ObjectType.Builder("VoucherUnitList").build()
    }
}

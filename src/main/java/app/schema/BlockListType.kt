/*
 * Holds the BlockList object type and its limit argument definition, both built once with the
 * companion object.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class BlockListType {
    companion object {
        val limitArg: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()
        val blockListType: ObjectType = ObjectType.Builder("BlockList").build()
    }
}

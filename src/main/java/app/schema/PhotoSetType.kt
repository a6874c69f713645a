/*
 * Holds the PhotoSet object type descriptor and its size argument definition.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class PhotoSetType {
    companion object {
        public val size: ArgumentDefinition = ArgumentDefinition.Builder("size").build()
        /**
         * sizeParam and sizeArgument both return the same size instance.
         */
        val sizeParam get() = size
        val sizeArgument get() = size

        public val type: ObjectType = ObjectType.Builder("PhotoSet").build()
    }
}

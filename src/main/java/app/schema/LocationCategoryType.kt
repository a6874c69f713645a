/*
 * Holds the LocationCategory object type descriptor together with its two argument definitions.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class LocationCategoryType {
    companion object {
        /**
         * Argument named "center", paired with radius below.
         */
        public val center: ArgumentDefinition = ArgumentDefinition.Builder("center").build()

        public val radius: ArgumentDefinition = ArgumentDefinition.Builder("radius").build()

        public val type: ObjectType = ObjectType.Builder("LocationCategory").build()
    }
}

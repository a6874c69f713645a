/*
 * Defines the "Series" object type and the argument definitions that its fields accept: as_page,
 * as_user, action and mode.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class SeriesType {
    companion object {
        val asPage: ArgumentDefinition = ArgumentDefinition.Builder("as_page").build()
        val asUser: ArgumentDefinition = ArgumentDefinition.Builder("as_user").build()
        /**
         * Built as a separate definition object under the same "as_user" name as asUser;
         * asPageAlias likewise repeats "as_page".
         */
        val asUserAlias: ArgumentDefinition = ArgumentDefinition.Builder("as_user").build()
        val asPageAlias: ArgumentDefinition = ArgumentDefinition.Builder("as_page").build()
        val action: ArgumentDefinition = ArgumentDefinition.Builder("action").build()
        val mode: ArgumentDefinition = ArgumentDefinition.Builder("mode").build()
        val type: ObjectType = ObjectType.Builder("Series").build()
    }
}

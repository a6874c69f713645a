package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class SeriesListQuery {
    companion object {
        val beforeParam = ArgumentDefinition.Builder("before").build()
        val limitParam = ArgumentDefinition.Builder("limit").build()
        /**
         * Only SeriesList among these list queries also defines an "at" argument.
         */
        val atParam = ArgumentDefinition.Builder("at").build()
        val key = ObjectType.Builder("SeriesList").build()
    }
}

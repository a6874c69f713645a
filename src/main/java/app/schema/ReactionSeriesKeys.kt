package app.schema

import app.coroutine.context.ObjectType

abstract class ReactionSeriesKeys {
    companion object {
        /**
         * Name-only object key; it is not tied to SeriesProfile or SeriesList.
         */
        val key = ObjectType.Builder("ReactionSeries").build()
    }
}

package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class PageQuery {
    companion object {
        /**
         * Exposes the companion object itself as a static Java field.
         */
        @JvmField val INSTANCE = this
        val statusFilterParam = ArgumentDefinition.Builder("status").build()
        val roleParam = ArgumentDefinition.Builder("role").build()
        val statusParam = ArgumentDefinition.Builder("status").build()
        val dateBeforeParam = ArgumentDefinition.Builder("date_before").build()
        val key = ObjectType.Builder("Page").build()
        /**
         * This getter returns the same key instance on each access.
         */
        val type get() = key
    }
}

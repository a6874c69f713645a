/*
 * Describes a GraphQL mutation with no variables that asks the server to delete the current user
 * and selects only the deleted user's id. The operation text, response adapter and compiled root
 * field are held once in the companion object, so every instance hands the client the same
 * objects. The root field's selections come from app.graphql2.CurrentUserDeleteMutation.instance
 * and are not built here.
 */
package app.graphql3

import app.graphql.adapter.CurrentUserDeleteAdapter
import app.schema.Columns
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class CurrentUserDeleteMutation : Mutation<CurrentUserDeleteMutation.Data> {
    override fun document(): String {
        return Companion.document()
    }

    override fun adapter(): Adapter<Data> {
        return responseAdapter
    }

    override fun id(): String = "54aa0fa2d681495d0f862d1dcc000902558843017ce058baf53d54143be8b6c2"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // This operation has no variables
    }

    /**
     * The class holds no state, so any two instances are equal. hashCode uses the class alone so
     * that it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun name(): String = "CurrentUserDelete"

    override fun rootField(): CompiledField {
        return rootField
    }

    /**
     * Holds the id that the document selects under currentuser_delete.
     */
    data class CurrentuserDelete(val id: String)

    /**
     * currentuserDelete is nullable, so a response can parse without it. Callers must not assume
     * a returned id.
     */
    data class Data(val currentuserDelete: CurrentuserDelete?) : Mutation.Data

    companion object {
        private val responseAdapter: Adapter<Data> = CurrentUserDeleteAdapter.obj()
        private val rootField: CompiledField = CompiledField.Builder("data", Columns.mutationType)
                .selections(app.graphql2.CurrentUserDeleteMutation.instance.selections)
                .build()

        fun document(): String {
            return "mutation CurrentUserDelete { currentuser_delete { id } }"
        }
    }
}

/*
 * Describes a GraphQL mutation that passes one ID to invest_recent_search_save and reads back the
 * Boolean it returns. As in the other operations here, the document, response adapter and root
 * field live in the companion object and all instances share them. Only the id variable differs
 * between instances, and IdInputAdapter writes it out.
 */
package app.graphql3

import app.graphql.adapter.IdInputAdapter
import app.graphql.adapter.InvestRecentSearchSaveAdapter
import app.schema.Columns
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class InvestRecentSearchSaveMutation(
        val id: String
) : Mutation<InvestRecentSearchSaveMutation.Data> {
    override fun document(): String {
        return Companion.document()
    }

    override fun adapter(): Adapter<Data> {
        return responseAdapter
    }

    /**
     * This value is the same for every instance, whatever id variable the instance holds.
     */
    override fun id(): String = "37c7b61765418c209b7ac8ea05ef69ca86c842abe0e0eaf50b2b801433de653b"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        IdInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String = "InvestRecentSearchSave"

    override fun rootField(): CompiledField {
        return rootField
    }

    /**
     * The result is a non-null Boolean, which matches the document: it selects the scalar field
     * directly, with no sub-selection.
     */
    data class Data(val investRecentSearchSave: Boolean) : Mutation.Data

    companion object {
        private val responseAdapter: Adapter<Data> = InvestRecentSearchSaveAdapter.obj()
        private val rootField: CompiledField = CompiledField.Builder("data", Columns.mutationType)
                .selections(app.graphql2.InvestRecentSearchSaveMutation.instance.selections)
                .build()

        fun document(): String {
            return "mutation InvestRecentSearchSave(\$id: ID!) { invest_recent_search_save(id: \$id) }"
        }
    }
}

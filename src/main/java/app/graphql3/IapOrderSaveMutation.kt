/*
 * Describes the IapOrderSave GraphQL mutation, which sends one IapOrderGoogleInput as the
 * order_google argument and reads back a list of objects that carry only an id. serializeVariables
 * passes this object to OrderInputWriter to write the \$order variable. The companion's adapter
 * and its root field, built from IapOrderSaveQuery's selections, decode the reply into Data.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ContextState
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.obj
import app.graphql.adapter.IapOrderSaveDataAdapter
import app.graphql.adapter.OrderInputWriter
import app.graphql2.IapOrderSaveQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.IapOrderGoogleInput

class IapOrderSaveMutation(val order: IapOrderGoogleInput) : ContextState {
    override fun name(): String {
        return "IapOrderSave"
    }

    // Hash identifying the operation document
    override fun id(): String {
        return "126e0ae6b2c281b13656849364327ccc931d2386baff8dbaff7856d48d85af2d"
    }

    override fun queryDocument(): String {
        return Companion.document()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        OrderInputWriter.writeOrder(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun responseAdapter(): Resolver<*> {
        return adapter
    }

    override fun rootField(): ResponseField {
        return responseFields
    }

    /**
     * Equality and hashCode both rest on order alone, so two mutations built from equal order
     * inputs are interchangeable, for example as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        if (other !is `IapOrderSaveMutation`) {
            return false;
        }
        val that = other
        return if (order != that.order) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return order.hashCode()
    }

    override fun toString(): String {
        return "IapOrderSaveMutation(order=$order)"
    }

    /**
     * iap_order_save is a non-null list whose elements hold only the id selected in the document.
     */
    data class Data(val iap_order_save: List<Iap_order_save>) : ContextState.Data

    data class Iap_order_save(val id: String)

    companion object {
        private val adapter: Resolver<*> = IapOrderSaveDataAdapter.obj()

        private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", Columns.mutationType).selections(IapOrderSaveQuery.INSTANCE.selections).build()

        fun document(): String {
            // The document binds the \$order variable to the field's order_google argument, so the
            // constructor property is named after the variable and not after the argument.
            return "mutation IapOrderSave(\$order: IapOrderGoogleInput!) { iap_order_save(order_google: \$order) { id } }"
        }
    }
}

/*
 * Describes a GraphQL mutation with no variables that requests currentuser_business_prototype and
 * reads back its id and a nullable token. Data holds that result, which may be null, and
 * BusinessPrototype holds the two fields. The companion builds the document, result adapter and
 * response tree once for all instances.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.graphql.adapter.CurrentUserBusinessPrototypeAdapter
import app.schema.MutationType
import com.apollographql.apollo3.api.json.JsonWriter

class CurrentUserBusinessPrototypeQuery : n4.r0_2<CurrentUserBusinessPrototypeQuery.Data> {
    override fun b(): String = "152644f20b037d6e1efb6886c817f6f1a86e48e24e433d50edfd9c38fd6942d6"

    override fun c(): String = document

    /**
     * The body is empty. The document declares no variables, so nothing about this instance needs
     * writing.
     */
    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {

    }

    override fun e(): n4.r_2 = Companion.responseFields

    override fun a(): n4.a_2<Data> = Companion.dataAdapter
    /**
     * currentuserBusinessPrototype may be null. A null value hashes to 0 through Kotlin's nullable
     * hashCode.
     */
    class Data (val currentuserBusinessPrototype: BusinessPrototype?) : n4.r0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (currentuserBusinessPrototype != other.currentuserBusinessPrototype) return false

            return true
        }

        override fun hashCode(): Int {
            return currentuserBusinessPrototype.hashCode()
        }

        override fun toString(): String {
            return "Data(" +
                    "currentuser_business_prototype=$currentuserBusinessPrototype" +
                    ")"
        }

    }
    /**
     * id is required and token is optional. For example, id "a" with a null token hashes to 97 *
     * 31 + 0 = 3007.
     */
    class BusinessPrototype (
        val id: String,
        val token: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessPrototype) return false

            if (id != other.id) return false
            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode() * 31 +
                    (token?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Currentuser_business_prototype(" +
                    "id=$id, " +
                    "token="+token +
                    ")"
        }

    }
    /**
     * With no variables, any two instances are interchangeable. equals checks only the exact
     * runtime class, and hashCode uses the class, so all instances share one hash.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == CurrentUserBusinessPrototypeQuery::class.java
    }

    override fun hashCode(): Int {
        return CurrentUserBusinessPrototypeQuery::class.hashCode()
    }

    override fun name(): String {
        return "CurrentUserBusinessPrototype"
    }

    companion object {
        val document: String
            get() = "mutation CurrentUserBusinessPrototype { currentuser_business_prototype { id token } }"

        private val dataAdapter: n4.a_2<Data> = n4.b_2.d(CurrentUserBusinessPrototypeAdapter, false)

        /**
         * Rooted at data with MutationType.type rather than a query type, matching the mutation
         * keyword in document. Selections come from
         * app.graphql2.CurrentUserBusinessPrototypeQuery.INSTANCE.
         */
        private val responseFields: n4.r_2 =
                n4.r_2.a_2("data", MutationType.type)
                    .e(app.graphql2.CurrentUserBusinessPrototypeQuery.INSTANCE.selections)
                    .c()

    }}

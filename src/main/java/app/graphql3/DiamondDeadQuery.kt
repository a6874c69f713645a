/*
 * Describes a GraphQL query operation that reads the diamond_dead_owner_transactions of one user
 * and maps the result to Data, DiamondDeadOwnerTransactions, Range and Transaction, in that
 * nesting order. The caller supplies only userId. d() passes the query to UserIdWriter, a() and
 * e() return values held once in QueryDocument, and c() returns the document text. Equality and
 * hashing follow the fields of each class.
 */
package app.graphql3

import app.graphql.adapter.UserIdWriter
import app.graphql.adapter.DiamondDeadOwnerTransactionsAdapter
import app.graphql2.DiamondDeadOwnerTransactionsQuery
import app.schema.FieldKeys
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * userId is the only variable; it fills $userId, which the document declares as ID!.
 */
class DiamondDeadQuery(
    val userId: String
) : a1_2<DiamondDeadQuery.Data> {
    // Hash that identifies the operation
    override fun b(): String = "4ddf704b2c5d6a4f8629a87304d74b1860950b24412d13136f55c48dfb5a8468"

    // Adapter that parses the response data
    override fun a(): a_2<Data> = QueryDocument.adapter

    // GraphQL document of the operation
    override fun c(): String = QueryDocument.queryString()

    // Writes the operation variables
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean
    ) {
        // The writer receives the query object and the withDefaults flag, and the name it must
        // produce is the userId declared in queryString.
        UserIdWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun e(): r_2 = QueryDocument.responseFields

    /**
     * With one field, equality comes down to userId alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiamondDeadQuery) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int = userId.hashCode()

    override fun name(): String = "DiamondDead"

    override fun toString(): String = "DiamondDeadQuery(userId=$userId)"

    class Data(
        val diamondDeadOwnerTransactions: DiamondDeadOwnerTransactions
    ) : a1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (diamondDeadOwnerTransactions != other.diamondDeadOwnerTransactions) return false
            return true
        }

        override fun hashCode(): Int = diamondDeadOwnerTransactions.hashCode()

        override fun toString(): String = "Data(diamond_dead_owner_transactions=$diamondDeadOwnerTransactions)"
    }

    class DiamondDeadOwnerTransactions(
        val range: Range
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiamondDeadOwnerTransactions) return false
            if (range != other.range) return false
            return true
        }

        override fun hashCode(): Int = range.hashCode()

        override fun toString(): String = "Diamond_dead_owner_transactions(range=$range)"
    }

    /**
     * The document selects only data inside range, so there is no before cursor here, unlike the
     * agency admin query.
     */
    class Range(
        val data: List<Transaction>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int = data.hashCode()

        override fun toString(): String = "Range(data=$data)"
    }

    class Transaction(
        val id: String,
        val total: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Transaction) return false
            if (id != other.id) return false
            if (total != other.total) return false
            return true
        }

        /**
         * For example, if id.hashCode() were 10 and total 5, the result would be 31 * 10 + 5 =
         * 315.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + total
            return result
        }

        override fun toString(): String = "Data1(id=$id, total=$total)"
    }

    companion object QueryDocument {
        private val adapter: a_2<Data> = b_2.d(DiamondDeadOwnerTransactionsAdapter, false)

        /**
         * The root name "data" pairs with FieldKeys.queryType, and the selections come from
         * DiamondDeadOwnerTransactionsQuery.INSTANCE.
         */
        private val responseFields: r_2 = r_2.a_2("data", FieldKeys.queryType).e(
            DiamondDeadOwnerTransactionsQuery.INSTANCE.selections
        ).c()

        /**
         * limit: 1 is written into the text rather than passed as a variable, so the request
         * always asks range for a single entry whatever the caller wants.
         */
        fun queryString(): String =
            """
    |query DiamondDead(${'$'}userId: ID!) { diamond_dead_owner_transactions(user: ${'$'}userId) { range(limit: 1) { data { id total } } } }
    """.trimMargin("|")

    }
}

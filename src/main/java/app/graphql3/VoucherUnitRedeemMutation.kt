/*
 * Describes a GraphQL mutation that redeems a voucher unit identified by a code string and reads
 * back the unit's id, redeemed time and status. The caller gets the parser, operation id, mutation
 * text, variable writing and selection tree through the overridden methods. These return companion
 * constants or pass this instance to CodeInputAdapter. The result is read into Data, which holds a
 * required VoucherUnitRedeem.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.graphql.adapter.CodeInputAdapter
import app.graphql.adapter.VoucherRedeemAdapter
import app.graphql2.VoucherRedeemMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.VoucherUnitStatus
import java.util.Calendar

/**
 * The single constructor argument is stored as code3. toString still labels it "code", the name of
 * the $code variable in the document.
 */
class VoucherUnitRedeemMutation(code: String) : ContextState {

    val code3: String = code

    override fun adapter(): Resolver<*> {
        return ADAPTER
    }

    override fun getCode(): String {
        return OPERATION_ID
    }

    override fun getMessage(): String {
        return Companion.document()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // CodeInputAdapter receives this instance and reads code3 from it to write the $code
        // variable.
        CodeInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun responseFields(): ResponseField {
        return RESPONSE_FIELDS
    }

    override fun toString(): String {
        return "VoucherUnitRedeemMutation(code=" + code3 + ")"
    }

    /**
     * code3 is the only field, so equal codes give equal hashes. equals below also compares only
     * code3.
     */
    override fun hashCode(): Int {
        return code3.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VoucherUnitRedeemMutation) {
            return false
        }
        if (code3 != other.code3) {
            return false
        }
        return true
    }

    override fun name(): String {
        return "VoucherUnitRedeem"
    }

    /**
     * voucher_unit_redeem is non-null, so a Data value cannot be built without a redeem result.
     */
    data class Data(
        val voucher_unit_redeem: VoucherUnitRedeem
    ) : ContextState.ContextStateKey {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (voucher_unit_redeem != other.voucher_unit_redeem) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = voucher_unit_redeem.hashCode()
            return result
        }
    }

    /**
     * Mirrors voucher_unit_redeem { id redeemed_time status }. redeemed_time is held as
     * redeemedTime, which may be null, and toString prints it under the document's name.
     */
    data class VoucherUnitRedeem(
        val id: String,
        val redeemedTime: Calendar?,
        val status: VoucherUnitStatus
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is VoucherUnitRedeem) {
                return false
            }
            if (id != other.id) {
                return false
            }
            // Calendar.equals compares the instant together with calendar settings such as the
            // time zone. Two values for the same moment in different zones are therefore not
            // equal.
            if (redeemedTime != other.redeemedTime) {
                return false
            }
            // status is compared by reference (!==), not with equals.
            if (status !== other.status) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // A null redeemedTime adds 0. For example, id "a" with a null time gives 31*97 + 0 =
            // 3007 before status is mixed in.
            result = 31 * result + ((redeemedTime?.hashCode() ?: 0))
            result = 31 * result + (status.hashCode())
            return result
        }

        override fun toString(): String {
            return "Voucher_unit_redeem(id=" + id + ", redeemed_time=" + redeemedTime + ", status=" + status + ")"
        }
    }

    companion object {
        const val OPERATION_ID: String = "948e079c353f47fcf011acc5c2a3053aa0d11280a72784e8c221eb892e6e4f1b"

        val ADAPTER: Resolver<*> = Adapters.adapter(VoucherRedeemAdapter, false)

        /**
         * Root field "data" typed by the mutation type from Columns.accessors. Its child
         * selections come from VoucherRedeemMutation.
         */
        val RESPONSE_FIELDS: ResponseField = ResponseField.Builder("data", Columns.accessors.mutationType)
            .selections(app.graphql2.VoucherRedeemMutation.INSTANCE.selections())
            .build()

        fun document(): String {
            // Declares $code as String!, so a code is always sent. The mutation selects only the
            // three fields held by VoucherUnitRedeem.
            return "mutation VoucherUnitRedeem(\$code: String!) { voucher_unit_redeem(code: \$code) { id redeemed_time status } }"
        }
    }

}

/*
 * Converts a PaymentPayForFragment to and from JSON as an object of four nullable sub-objects:
 * coupon, qualify_extend, voucher_invoice and invest_energy. Each field has its own object
 * adapter, and writeValue and resolve use the same adapter for each field, so a written value
 * reads back the same way. None of the fields is required, so a key that never appears leaves its
 * property null.
 */
package app.feed12

import app.feed12.PaymentPayForFragment as PayForFragment
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PaymentPayForFragment.Coupon
import app.feed12.PaymentPayForFragment.Invest_energy as InvestEnergy
import app.feed12.PaymentPayForFragment.Qualify_extend as QualifyExtend
import app.feed12.PaymentPayForFragment.Voucher_invoice as VoucherInvoice
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CouponBenefitsAdapter : Resolver<PayForFragment>
{
    /**
     * The indices follow this order: coupon 0, qualify_extend 1, voucher_invoice 2 and
     * invest_energy 3. The when branches in resolve depend on it.
     */
    private val RESPONSE_NAMES = listOf("coupon",
            "qualify_extend",
            "voucher_invoice",
            "invest_energy")

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayForFragment)
    {
        writer.name("coupon")
        // Only the coupon adapter is built with the extra true argument, and the same holds in
        // resolve.
        Adapters.nullable<Coupon>(Adapters.obj(TypenameFragmentAdapter21, true)).accept(writer, customScalarAdapters, value.coupon)

        writer.name("qualify_extend")
        Adapters.nullable(Adapters.obj(PaymentAdapter2)).accept(writer, customScalarAdapters, value.qualify_extend)

        writer.name("voucher_invoice")
        Adapters.nullable(Adapters.obj(CartAdapter2)).accept(writer, customScalarAdapters, value.voucher_invoice)

        writer.name("invest_energy")
        Adapters.nullable(Adapters.obj(IdOnlyAdapter4)).accept(writer, customScalarAdapters, value.invest_energy)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayForFragment)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayForFragment
    {
        var coupon: Coupon? = null
        var qulifyExtend: QualifyExtend? = null
        var voucherInvoice: VoucherInvoice? = null
        var investEnergy: InvestEnergy? = null

        while (true)
        {
            // If a key is seen twice, the later value is kept.
            when (reader.selectName(RESPONSE_NAMES))
            {
                0 -> coupon = Adapters.nullable<Coupon>(Adapters.obj(TypenameFragmentAdapter21, true)).resolve(reader, customScalarAdapters)
                1 -> qulifyExtend = Adapters.nullable(Adapters.obj(PaymentAdapter2)).resolve(reader, customScalarAdapters)
                2 -> voucherInvoice = Adapters.nullable(Adapters.obj(CartAdapter2)).resolve(reader, customScalarAdapters)
                3 -> investEnergy = Adapters.nullable(Adapters.obj(IdOnlyAdapter4)).resolve(reader, customScalarAdapters)

                else -> return PayForFragment(coupon, qulifyExtend, voucherInvoice, investEnergy)
            }
        }
    }
} // object

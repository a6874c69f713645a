/*
 * Builds the selection set for a redeemed voucher unit: the codes, status, validity and redemption
 * times, the voucher itself and the invoice it was bought on. The voucher branch asks for the type
 * name, id, a Voucher fragment from VoucherFields2 and a non-null properties object. The invoice
 * branch asks for id, a non-null cart whose items give quantity and voucher id, and a nullable
 * payment id. Lists are declared from the leaves up (properties, voucher, item, cart, payment,
 * invoice, redeem) because each is embedded by a later static field during initialization.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.list;
import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PaymentType;
import app.schema.StringType;
import app.schema.VoucherCartItemQuery;
import app.schema.VoucherCartQuery;
import app.schema.VoucherInvoiceType;
import app.schema.VoucherPropertiesType;
import app.schema.VoucherType;
import app.schema.VoucherUnitStatus;
import java.util.List;

/**
 *    id
 *    code
 *    preview_code
 *    voucher {
 *      __typename
 *      id
 *      ...on Voucher
 *      properties {
 *        show_code_after_redeem
 *      }
 *    }
 *    redeemed_time
 *    status
 *    valid_from
 *    valid_to
 *    voucher_invoice {
 *      id
 *      cart {
 *        id
 *        items {
 *          quantity
 *          voucher {
 *            id
 *          }
 *        }
 *      }
 *      payment {
 *        id
 *      }
 *    }
 * */
public final class VoucherSelections {

    public static final VoucherSelections INSTANCE = new VoucherSelections();

    /**
     * Leaf list for properties, holding only the non-null show_code_after_redeem flag.
     */
    private static final List propertiesSelections = listOf(
            new ResponseField.ResponseFieldBuilder("show_code_after_redeem", nonNull( BooleanType.Companion.getType()) ).build()
    );

    /**
     * Properties sits beside the Voucher fragment rather than inside it, so it is requested at
     * this level regardless of which fragment applies.
     */
    private static final List<Selection> voucherSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new InlineFragment.InlineFragmentBuilder("Voucher", listOf("Voucher"))
                    .with(VoucherFields2.INSTANCE.getSelections())
                    .build(),
            new ResponseField.ResponseFieldBuilder("properties", nonNull(VoucherPropertiesType.Companion.getVoucherProperties()))
                    .selections(propertiesSelections)
                    .build()
    );

    /**
     * Only the id is asked for on cart item vouchers; the Voucher fragment fields are requested on
     * the top-level voucher field alone.
     */
    private static final List voucherIdSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build()
    );

    /**
     * Each cart item reports a non-null quantity and a non-null voucher reduced to its id.
     */
    private static final List voucherItemSelections = listOf(
            new ResponseField.ResponseFieldBuilder("quantity", nonNull( IntScalarType.Companion.getIntScalarType() )).build(),
            new ResponseField.ResponseFieldBuilder("voucher", nonNull(VoucherType.Companion.getVoucher()))
                    .selections(voucherIdSelections)
                    .build()
    );

    /**
     * Items is a non-null list of non-null entries, so a cart's items are never null, though the
     * list may be empty.
     */
    private static final List cartSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("items", nonNull(list(nonNull(VoucherCartItemQuery.Companion.getOperation()))) )
                    .selections(voucherItemSelections)
                    .build()
    );

    /**
     * Payment is reduced to its id; the payment field that wraps this list is nullable, unlike
     * cart.
     */
    private static final List paymentSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build()
    );

    private static final List voucherInvoiceSelections= listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("cart", nonNull(VoucherCartQuery.Companion.getOperation()))
                    .selections(cartSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("payment", PaymentType.Companion.getPaymentType())
                    .selections(paymentSelections)
                    .build()
    );

    /**
     * Top-level list: redeemed_time, valid_from and valid_to have no nonNull wrapper, so each date
     * may be null, while id, both codes, voucher, status and voucher_invoice are non-null.
     */
    private static final List redeemSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType()) ).build(),
            new ResponseField.ResponseFieldBuilder("code", nonNull(StringType.Companion.getType()) ).build(),
            new ResponseField.ResponseFieldBuilder("preview_code", nonNull(StringType.Companion.getType()) ).build(),
            new ResponseField.ResponseFieldBuilder("voucher", nonNull(VoucherType.Companion.getVoucher()))
                    .selections(voucherSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("redeemed_time", DateType.Companion.getType() ).build(),
            new ResponseField.ResponseFieldBuilder("status", nonNull( VoucherUnitStatus.Companion.getType()) ).build(),
            new ResponseField.ResponseFieldBuilder("valid_from", DateType.Companion.getType() ).build(),
            new ResponseField.ResponseFieldBuilder("valid_to", DateType.Companion.getType() ).build(),
            new ResponseField.ResponseFieldBuilder("voucher_invoice", nonNull(VoucherInvoiceType.Companion.getType()))
                    .selections(voucherInvoiceSelections)
                    .build()
    );

    private VoucherSelections() { }

    /**
     * Returns the one shared list built at class load; every call yields the same object.
     */
    public List getSelections() {
        return redeemSelections;
    }
}

/*
 * Defines the entries for a payment transaction: id, amount, status, modified_time and
 * net_balance, plus three nested branches. deduct_from leads to a coupon amount, and pay_for
 * switches on __typename into a PaymentPayFor case reusing ShopCartSelections. receive_from leads
 * to the solvilix and promptpay channels. Lists are declared from the deepest level up, because
 * each one embeds lists declared before it. INSTANCE is created in a static block before any list,
 * which works because the constructor reads no list.
 */
package app.graphql.selections;

import static kotlin.collections.CollectionsKt.listOf;

import java.util.List;

import app.schema.FloatScalarType;
import app.schema.CardIssuer;
import app.schema.CardType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.PaymentCouponType;
import app.schema.PaymentDeductFromType;
import app.schema.PaymentSolvilixChargeType;
import app.schema.PaymentSolvilixKeys;
import app.schema.PaymentPayForType;
import app.schema.PaymentPromptpayType;
import app.schema.PaymentReceiveFromQuery;
import app.schema.PaymentStatus;
import app.schema.StringType;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import n4.x_2;

public final class PaymentTransactionFields {
   public final static PaymentTransactionFields INSTANCE;

   static {
      PaymentTransactionFields instance = new PaymentTransactionFields();
      INSTANCE = instance;
   }

   private PaymentTransactionFields() {
   }

   private final static List<r_2> amountFields = listOf(new r_2.a_2("amount", t_2.b(FloatScalarType.Companion.getType())).c());
   /**
    * This amount shares its name with the top-level transaction entry, but it sits under coupon
    * inside deduct_from.
    */
   private final static List<r_2> couponFields = listOf(new r_2.a_2("coupon", PaymentCouponType.Companion.getType()).e(amountFields).c());
   private final static List<x_2> payForFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("PaymentPayFor", listOf("PaymentPayFor")).b(ShopCartSelections.INSTANCE.getSelections()).a());
   private final static List<r_2> cardIssuerFields = listOf(new r_2.a_2("issuer", t_2.b(CardIssuer.Companion.getType())).c(), new r_2.a_2(
               "last_digits", t_2.b(StringType.Companion.getType())).c());
   /**
    * Only issuer and last_digits are requested here, fewer than the card entry in
    * CreditCardFields, which also asks for expiry month and year.
    */
   private final static List<r_2> cardFields = listOf(new r_2.a_2("card", CardType.Companion.getType()).e(cardIssuerFields).c());
   /**
    * The deepest path runs receive_from, solvilix, charge, card, then issuer, which puts issuer
    * five levels below the transaction.
    */
   private final static List<r_2> chargeFields = listOf(new r_2.a_2("charge", PaymentSolvilixChargeType.Companion.getType()).e(cardFields).c());
   private final static List<r_2> promptPayFields = listOf(new r_2.a_2("txnId", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2(
               "value", t_2.b(StringType.Companion.getType())).c(), new r_2.a_2("expired_time", t_2.b(DateType.Companion.getType())).c());
   /**
    * Both payment channels are requested together. solvilix leads to the charge and its card, and
    * promptpay leads to txnId, value and expired_time.
    */
   private final static List<r_2> receiveFromFields = listOf(new r_2.a_2("solvilix", PaymentSolvilixKeys.Companion.getKey()).e(chargeFields).c(), new r_2.a_2(
               "promptpay", PaymentPromptpayType.Companion.getPaymentPromptpay()).e(promptPayFields).c());
   /**
    * In this file, every entry that has a nested list passes its type directly, and every entry
    * without one goes through t_2.b.
    */
   private final static List<r_2> transactionFields = listOf(new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("amount",
               t_2.b(FloatScalarType.Companion.getType())).c(), new r_2.a_2("status", t_2.b(PaymentStatus.Companion.getType())).c(), new r_2.a_2(
               "modified_time", t_2.b(DateType.Companion.getType())).c(), new r_2.a_2("deduct_from", PaymentDeductFromType.Companion.getType()).e(couponFields).c(), new r_2.a_2(
               "pay_for", PaymentPayForType.Companion.getType()).e(payForFields).c(), new r_2.a_2("receive_from", PaymentReceiveFromQuery.Companion.getOperation()).e(receiveFromFields).c(),
               new r_2.a_2("net_balance", t_2.b(FloatScalarType.Companion.getType())).c());

   /**
    * Returns the shared transaction list built at class load.
    */
   public final List<r_2> getSelections() {
      return transactionFields;
   }
}

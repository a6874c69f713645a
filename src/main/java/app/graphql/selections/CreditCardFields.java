/*
 * Describes a saved card as id, a default flag and a card entry whose nested list asks for issuer,
 * last digits, and expiry month and year. The nested list is declared first because the outer list
 * embeds it, and Java rejects a forward reference to it by simple name in a static initializer.
 */
package app.graphql.selections;

import static kotlin.collections.CollectionsKt.listOf;

import java.util.List;

import app.schema.BooleanType;
import app.schema.CardIssuer;
import app.schema.CardType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.coroutine.context.r_2;
import app.coroutine.context.t_2;

public final class CreditCardFields {
   public final static CreditCardFields INSTANCE = new CreditCardFields();

   private CreditCardFields() {
   }

   /**
    * expiration_month and expiration_year pass IntScalarType directly, not through t_2.b as issuer
    * and last_digits do.
    */
   private final static List<r_2> cardDetailFields = listOf(new r_2.a_2("issuer", t_2.b(CardIssuer.Companion.getType())).c(), new r_2.a_2(
               "last_digits", t_2.b(StringType.Companion.getType())).c(), new r_2.a_2("expiration_month", IntScalarType.Companion.getIntScalarType()).c(), new r_2.a_2(
               "expiration_year", IntScalarType.Companion.getIntScalarType()).c());
   private final static List<r_2> cardFields = listOf(new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("default",
               t_2.b(BooleanType.Companion.getType())).c(), new r_2.a_2("card", t_2.b(CardType.Companion.getType())).e(cardDetailFields).c());

   public final List<r_2> getSelections() {
      return cardFields;
   }
}

/*
 * Builds once, at class load, a single "business" field keyed by the businessId variable that asks
 * for the business's non-null id and its nullable token. The child fields are assembled first and
 * then attached to the outer field, whose one-element list getSelections returns.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class BusinessQuery4 {
   public static final BusinessQuery4 INSTANCE = new BusinessQuery4();

   private static final List businessIdSelections;
   public static final List selections;

   private BusinessQuery4() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // id is wrapped as non-null while token is not, so a response may carry a null token even
      // when the business is present.
      ResponseField[] businessFields = new ResponseField[]{(new ResponseField.Builder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseField.Builder("token", StringType.Companion.getType())).build()};
      List businessList = AbstractQueueBase.listOfItems(businessFields);
      businessIdSelections = businessList;
      ResponseField.Builder builder = new ResponseField.Builder("business", Business.Companion.getBusiness());
      n4.o_2 argumentName = FieldKeys.Companion.getIdSelector();
      VariableArgument businessId = new VariableArgument("businessId");
      Argument argument = (new Argument.Builder(argumentName)).value(businessId).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(businessList).build());
   }
}

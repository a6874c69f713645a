/*
 * Builds once at class load the selection for a "business" field looked up by the businessId
 * variable, and returns it from selections() on every call. Its children are __typename and a
 * Business inline fragment holding MemberSelections fields.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.MemberSelections;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class BusinessQuery6 {
   public static final BusinessQuery6 INSTANCE;
   private static final List businessFragmentSelections;
   private static final List businessSelections;

   private BusinessQuery6() {
   }

   public final List selections() {
      return businessSelections;
   }

   static {
      BusinessQuery6 instance = new BusinessQuery6();
      INSTANCE = instance;
      // The __typename entry returns the concrete type name of the result, which GraphQL uses to
      // decide whether the Business fragment's fields apply.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.singletonList("Business"))).selections(MemberSelections.instance.getSelections()).build()});
      businessFragmentSelections = list;
      // The business type is not wrapped in notNull, unlike __typename, so the field may come back
      // null.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("business", Business.Companion.getBusiness())).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getIdSelector())).value(new VariableArgument("businessId")).build())).selections(businessFragmentSelections).build());
      businessSelections = list;
   }
}

/*
 * Builds once at class load the selection for the "currentbusiness_save_profile" mutation field,
 * which takes one argument filled from the businessProfileInput variable. Its result is read as
 * __typename plus a Business inline fragment with BusinessSelections2 fields, and selections()
 * returns the finished one-element list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BusinessSelections2;
import app.schema.Business;
import app.schema.Columns;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class BusinessSaveProfileMutation {
   public static final BusinessSaveProfileMutation INSTANCE;
   private static final List businessProfileFragmentSelections;
   private static final List saveProfileSelections;

   private BusinessSaveProfileMutation() {
   }

   public final List selections() {
      return saveProfileSelections;
   }

   static {
      BusinessSaveProfileMutation instance = new BusinessSaveProfileMutation();
      INSTANCE = instance;
      // Assigned before the mutation field below is built, because that field's selections() call
      // reads this list.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.singletonList("Business"))).selections(BusinessSelections2.INSTANCE.getFields()).build()});
      businessProfileFragmentSelections = list;
      // The whole input object comes from a single variable, so none of its contents are fixed
      // here; the result type is nullable.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("currentbusiness_save_profile", Business.Companion.getBusiness())).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(Columns.accessors.getProfileRef())).value(new VariableArgument("businessProfileInput")).build())).selections(businessProfileFragmentSelections).build());
      saveProfileSelections = list;
   }
}

/*
 * Holds the fixed selection list for a call that takes no arguments and whose
 * "currentbusiness_register" result is read as a Business. The static initializer first builds
 * __typename plus an inline fragment on "Business". It then wraps that list as the root field's
 * selections, and getSelections returns the root list.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.UserAccountSelections;
import app.schema.Business;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "currentbusiness_register" mutation.
public final class CurrentBusinessRegisterMutation {
   @NotNull
   public static final CurrentBusinessRegisterMutation INSTANCE = new CurrentBusinessRegisterMutation();
   @NotNull
   private static final List<Selection> businessTypeSelections;
   @NotNull
   private static final List<? extends Selection> registerSelections;

   private CurrentBusinessRegisterMutation() {
   }

   @NotNull
   public final List getSelections() {
      return registerSelections;
   }

   static {
      // The fragment's fields come from UserAccountSelections.getFields, not from a business
      // selection class, so edits there also change this response.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.singletonList("Business")).selections(UserAccountSelections.INSTANCE.getFields()).build()});
      businessTypeSelections = selections;
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("currentbusiness_register", Business.Companion.getBusiness()).selections(selections).build());
      registerSelections = root;
   }
}

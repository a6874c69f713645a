/*
 * Defines the currentbusiness_save_name field with a single argument taken from the displayname
 * variable. It selects __typename plus the BusinessSelections2 fields through a Business inline
 * fragment, and the tree is built once when the class loads.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BusinessSelections2;
import app.schema.Business;
import app.schema.Columns;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class BusinessSaveNameMutation {
  public static final BusinessSaveNameMutation INSTANCE = new BusinessSaveNameMutation();
  /**
   * Declared above the static block, so it is already set when saveNameSelections is built from
   * it.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Business", AbstractQueueBase.e("Business"))).b(BusinessSelections2.INSTANCE.getFields()).a()});
  private static final List saveNameSelections;

  private BusinessSaveNameMutation() {
  }

  /**
   * Hands back the same prebuilt list each time.
   */
  public final List getOperation() {
    return saveNameSelections;
  }

  static {
    saveNameSelections = AbstractQueueBase.e((new ResponseFieldBuilder("currentbusiness_save_name", Business.Companion.getBusiness())).b(AbstractQueueBase.e((new ArgumentBuilder(Columns.accessors.getNameRef())).b(new VariableArgument("displayname")).a())).e(typeSelections).c());
  }
}

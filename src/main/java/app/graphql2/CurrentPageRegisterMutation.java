/*
 * Holds the selection set for the currentpage_register mutation field. Its nullable result is read
 * through __typename plus a Page inline fragment carrying the PageFields2 field set, and
 * getSelections returns that one static root list.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.PageFields2;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentPageRegisterMutation {

  public static final CurrentPageRegisterMutation INSTANCE;
  private static final List pageFragment;
  private static final List root;

  static {
    final CurrentPageRegisterMutation obj = new CurrentPageRegisterMutation();
    INSTANCE = obj;
    // pageFragment must be assigned before root, because root reads it; the fragment is declared
    // for the single type Page.
    pageFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Page",
            AbstractQueueBase.singletonList("Page"))
            .selections(PageFields2.INSTANCE.getPageFields()).build()});
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("currentpage_register",
            PageQuery.Companion.getKey())
            .selections(pageFragment).build());
  }

  private CurrentPageRegisterMutation() {
  }

  public final List getSelections() {
    return root;
  }
}

/*
 * Builds once, at class load, the selection list for a "currentpage_save_alias" field that passes
 * the alias variable under a key from Columns and reads back the page. The result asks for
 * __typename plus the ProfileFields3 selections, which apply only when the returned type is Page.
 * The fragment list is built first, and getSelections returns the single outer field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.schema.Columns;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class CurrentPageSaveAliasSelections {
   public static final CurrentPageSaveAliasSelections INSTANCE = new CurrentPageSaveAliasSelections();

   private static final List<Selection> pageTypeSelections;
   public static final List selections;

   private CurrentPageSaveAliasSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // __typename is requested beside the fragment so the reader can tell whether the Page-only
      // fields apply to the result.
      Selection[] pageFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Page", AbstractQueueBase.listOf("Page"))).selections(ProfileFields3.INSTANCE.getSelections()).build()};
      List pageList = AbstractQueueBase.listOfItems(pageFragment);
      pageTypeSelections = pageList;
      ResponseField.Builder builder = new ResponseField.Builder("currentpage_save_alias", PageQuery.Companion.getKey());
      // The argument name comes from Columns, while its value is deferred to the alias variable
      // supplied with the request.
      n4.o_2 argumentName = Columns.accessors.getNickname();
      VariableArgument alias = new VariableArgument("alias");
      Argument argument = (new Argument.Builder(argumentName)).value(alias).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(pageList).build());
   }
}

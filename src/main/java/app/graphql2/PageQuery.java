/*
 * Builds once, at class load, a "page" query that looks a page up by the pageId variable. It reads
 * __typename, plus the MeldeTraQueryFields selections when the result is a Page. The fragment list
 * is built first and then attached to the outer field, whose one-element list getSelections
 * returns.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.MeldeTraQueryFields;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PageQuery {
   public static final PageQuery INSTANCE = new PageQuery();

   private static final List<Selection> pageTypeSelections;
   public static final List selections;

   private PageQuery() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // The Page fragment reuses MeldeTraQueryFields, so a change there changes this query's
      // response shape.
      Selection[] pageFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Page", AbstractQueueBase.listOf("Page"))).selections(MeldeTraQueryFields.Companion.getMeldeTraQuery()).build()};
      List pageList = AbstractQueueBase.listOfItems(pageFragment);
      pageTypeSelections = pageList;
      // The schema type is written out in full as app.schema.PageQuery, because this class has the
      // same simple name and would otherwise shadow it.
      ResponseField.Builder builder = new ResponseField.Builder("page", app.schema.PageQuery.Companion.getKey());
      // The id argument's key comes from FieldKeys and its value from the pageId variable supplied
      // with each request.
      n4.o_2 argumentName = FieldKeys.Companion.getIdRef();
      VariableArgument pageId = new VariableArgument("pageId");
      Argument argument = (new Argument.Builder(argumentName)).value(pageId).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(pageList).build());
   }
}

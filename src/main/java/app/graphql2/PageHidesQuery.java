/*
 * Builds the selection list for the current user's "page_hides". "currentuser" is the root, then
 * its id and "page_hides", then a "range" paged by the "after", "before" and "limit" variables,
 * then the page items. The static initializer builds these levels from the innermost Page fields
 * outward, reusing one local list and storing each level in a field. getSelections returns the
 * "currentuser" list; the root sets no argument, so no variable chooses the user.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.schema.IdScalarType;
import app.schema.PageListType;
import app.schema.PageQuery;
import app.schema.PageRangeType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the current user's "page_hides", paged by after, before and limit.
public final class PageHidesQuery {
   @NotNull
   public static final PageHidesQuery INSTANCE = new PageHidesQuery();
   @NotNull
   private static final List<Selection> pageTypeSelections;
   @NotNull
   private static final List<ResponseField> beforeDataSelections;
   @NotNull
   private static final List<Selection> rangeSelections;
   @NotNull
   private static final List<ResponseField> pageHidesSelections;
   @NotNull
   private static final List<? extends ResponseField> currentUserSelections;

   private PageHidesQuery() {
   }

   @NotNull
   public final List getSelections() {
      return currentUserSelections;
   }

   static {
      // Page fields come from ProfileFields3 under an inline fragment on "Page", with __typename
      // beside it.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(ProfileFields3.INSTANCE.getSelections()).build()});
      pageTypeSelections = selections;
      // "data" holds non-null items of the PageQuery type; "before" beside it is nullable.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(PageQuery.Companion.getKey())))).selections(selections).build()});
      beforeDataSelections = selections;
      // "range" takes three variables, "after" as well as "before" and "limit". It reads the
      // stored beforeDataSelections field rather than the local, which at this point hold the same
      // list.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(PageRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(PageListType.Companion.getAfter()).value(new VariableArgument("after")).build(), new Argument.ArgumentBuilder(PageListType.Companion.getBefore()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(PageListType.Companion.getLimit()).value(new VariableArgument("limit")).build()})).selections(beforeDataSelections).build());
      rangeSelections = selections;
      // "page_hides" takes no arguments itself; paging is given only on its "range".
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("page_hides", GraphqlTypes.nonNull(PageListType.Companion.getType())).selections(rangeSelections).build()});
      pageHidesSelections = selections;
      // "currentuser" is nullable, while "page_hides" and every list beneath it are non-null.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("currentuser", UserType.Companion.getType()).selections(selections).build());
      currentUserSelections = root;
   }
}

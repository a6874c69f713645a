/*
 * Builds once at class load the selection for the not-null "search_location" field, searched by
 * the keyword and scope variables. Its range takes beforeId and limit variables and returns a
 * before value and search items read through a SearchItem fragment with
 * LocationSearchItemSelections fields. The lists are built from the fragment outward, each
 * assigned before the field that nests it, and selections() returns the root list on every call.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.LocationSearchItemSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SearchLocationQuery2 {
   public static final SearchLocationQuery2 INSTANCE;
   private static final List searchItemFragmentSelections;
   private static final List paginationSelections;
   private static final List rangeSelections;
   private static final List searchLocationSelections;

   private SearchLocationQuery2() {
   }

   public final List selections() {
      return searchLocationSelections;
   }

   static {
      SearchLocationQuery2 instance = new SearchLocationQuery2();
      INSTANCE = instance;
      // The SearchItem fragment names 12 concrete types, not only the location ones, and reads all
      // of them with the same LocationSearchItemSelections fields; __typename tells which type
      // each item is.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("SearchItem", AbstractQueueBase.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"}))).selections(LocationSearchItemSelections.INSTANCE.getSelections()).build()});
      searchItemFragmentSelections = list;
      // data is a not-null list of not-null search items; before is nullable.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.companion.getType()))))).selections(searchItemFragmentSelections).build()});
      paginationSelections = list;
      // The before argument is bound to a variable named beforeId, and the limit argument to
      // limit.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(SearchItemListType.companion.getBefore())).value(new VariableArgument("beforeId")).build(), (new Argument.ArgumentBuilder(SearchItemListType.companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(paginationSelections).build());
      rangeSelections = list;
      // keyword and scope are both variables, so neither has a fixed value here; their argument
      // names come from FieldKeys getters.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("search_location", GraphqlTypes.notNull(SearchItemListType.companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(FieldKeys.companion.getKeywordTag())).value(new VariableArgument("keyword")).build(), (new Argument.ArgumentBuilder(FieldKeys.companion.getScope())).value(new VariableArgument("scope")).build()})).selections(rangeSelections).build());
      searchLocationSelections = list;
   }
}

/*
 * Describes a search request in suggest mode that reads a paged list of search items of several
 * concrete types. Each item gets the SearchQueryFields item fields behind a SearchItem type check.
 * The mode is the fixed string suggest, while the page start and size come from the beforeUserId
 * and limit variables. The three lists after the item fragment are built in the static block, each
 * after the list it nests.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SearchQueryFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SearchSuggestQuery {
   public static final SearchSuggestQuery INSTANCE = new SearchSuggestQuery();
   /**
    * Only the listed SearchItem type names get the SearchQueryFields fields; a result type missing
    * from this list comes back with __typename alone.
    */
   private static final List searchItemSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("SearchItem", CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"}))).selections(SearchQueryFields.instance.getSearchItemFields()).build()});
   private static final List searchBeforeSelections;
   private static final List searchRangeSelections;
   private static final List searchSelections;

   static {
      searchBeforeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SearchItemType.companion.getType()))))).selections(searchItemSelections).build());
      // The before argument is bound to a variable called beforeUserId rather than beforeId, so
      // callers must supply that exact name.
      searchRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(SearchItemRangeType.Companion.getType()))).arguments(CollectionsKt.listOf(new Argument[]{(new ArgumentBuilder(SearchItemListType.companion.getBefore())).value(new VariableArgument("beforeUserId")).build(), (new ArgumentBuilder(SearchItemListType.companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(searchBeforeSelections).build());
      // The mode argument is the literal suggest, not a variable, so this query cannot be switched
      // to another search mode without editing this line.
      searchSelections = CollectionsKt.listOf((new ResponseFieldBuilder("search", GraphqlTypes.nonNull(SearchItemListType.companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getMode())).value("suggest").build())).selections(searchRangeSelections).build());
   }

   private SearchSuggestQuery() {
   }

   public final List getSelections() {
      return searchSelections;
   }
}

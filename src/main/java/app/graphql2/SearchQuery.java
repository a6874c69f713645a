/*
 * Defines the selections for a keyword search over articles. search takes the keyword variable
 * plus the fixed mode article and the fixed order score, then a range paged by beforeId and limit.
 * Each result goes through a fragment over twelve concrete search item types that carries
 * SearchItemArticleSelections. The static initializer builds the lists from that fragment up to
 * root, and getSelections returns root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SearchItemArticleSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SearchQuery {

  public static final SearchQuery INSTANCE;
  private static final List dataSelections;
  private static final List rangeSelections;
  private static final List root;
  private static final List searchFragment;

  static {
    final SearchQuery obj = new SearchQuery();
    INSTANCE = obj;
    // Although mode is fixed to article, the fragment still lists all twelve search item type
    // names; __typename beside it reports each item's concrete type.
    searchFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("SearchItem",
            AbstractQueueBase.listOf(new String[]{"SearchItemUser",
                "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle",
                "SearchItemQuestion", "SearchItemTopSearch",
                "SearchItemTopic", "SearchItemTopicCreate",
                "SearchItemLocationPOI", "SearchItemLocationState",
                "SearchItemInvestSecurity", "SearchItemVoucher"}))
            .selections(SearchItemArticleSelections.INSTANCE.getSelections()).build()});
    // before is nullable; data is a non-null list of non-null search items.
    dataSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("before",
            IdScalarType.companion.getIdScalarType()).build(),
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.companion.getType()))))
            .selections(searchFragment).build()});
    // The range's before and limit arguments come from the beforeId and limit variables, so page
    // size and position are set per request.
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(SearchItemRangeType.Companion.getType()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(SearchItemListType.companion.getBefore())
                    .value(new VariableArgument("beforeId")).build(),
                new Argument.ArgumentBuilder(SearchItemListType.companion.getLimit())
                    .value(new VariableArgument("limit")).build()}))
            .selections(dataSelections).build());
    // Only keyword varies per request, because mode and order are literal strings; every request
    // built from this tree asks for mode article and order score, passed under FieldKeys.getMode()
    // and FieldKeys.getOrder().
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("search",
            GraphqlTypes.notNull(SearchItemListType.companion.getType()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(FieldKeys.companion.getKeyword())
                    .value(new VariableArgument("keyword")).build(),
                new Argument.ArgumentBuilder(FieldKeys.companion.getMode()).value("article").build(),
                new Argument.ArgumentBuilder(FieldKeys.companion.getOrder()).value("score").build()}))
            .selections(rangeSelections).build());
  }

  private SearchQuery() {
  }

  /**
   * Returns the same root list built at class load.
   */
  public final List getSelections() {
    return root;
  }
}

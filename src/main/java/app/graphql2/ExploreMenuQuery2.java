/*
 * Builds the selection tree for an explore menu's feed. It selects explore_menu, found by the id
 * variable, then feed in the fixed mode v6_auto, then a range at the at variable with a limit of
 * 1. Within each feed item of type FeedItemAccountSuggest it selects an accounts list, whose own
 * range pages search items by the suggestAccountBeforeId and suggestAccountLimit variables. Search
 * items are expanded with SearchItemPageSelections through a fragment over twelve concrete search
 * item types. The static block builds this chain from the innermost search fragment out to root,
 * which getSelections returns.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SearchItemPageSelections;
import app.schema.ExploreMenu;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ExploreMenuQuery2 {

  public static final ExploreMenuQuery2 INSTANCE;
  private static final List accountsSelections;
  private static final List dataSelections;
  private static final List feedDataSelections;
  private static final List feedItemFragment;
  private static final List feedRangeSelections;
  private static final List feedSelections;
  private static final List rangeSelections;
  private static final List root;
  private static final List searchFragment;

  static {
    final ExploreMenuQuery2 obj = new ExploreMenuQuery2();
    INSTANCE = obj;
    // The SearchItem fragment is declared for the twelve concrete names listed, and __typename
    // beside it reports which one each item is.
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
            .selections(SearchItemPageSelections.INSTANCE.getSelections()).build()});
    // before is a nullable ID, while data is a non-null list of non-null search items.
    dataSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("before",
            IdScalarType.companion.getIdScalarType()).build(),
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.companion.getType()))))
            .selections(searchFragment).build()});
    // The account range uses the variables suggestAccountBeforeId and suggestAccountLimit rather
    // than before and limit, which keeps them apart from the feed's at variable in the same
    // operation.
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(SearchItemRangeType.Companion.getType()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(SearchItemListType.companion.getBefore())
                    .value(new VariableArgument("suggestAccountBeforeId")).build(),
                new Argument.ArgumentBuilder(SearchItemListType.companion.getLimit())
                    .value(new VariableArgument("suggestAccountLimit")).build()}))
            .selections(dataSelections).build());
    accountsSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("accounts",
            GraphqlTypes.notNull(SearchItemListType.companion.getType()))
            .selections(rangeSelections).build());
    // Only feed items of type FeedItemAccountSuggest get the accounts selection; for any other
    // item type, just __typename is requested at this level.
    feedItemFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("FeedItemAccountSuggest",
            AbstractQueueBase.singletonList("FeedItemAccountSuggest"))
            .selections(accountsSelections).build()});
    feedDataSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(FeedItemType.Companion.getFeedItemType()))))
            .selections(feedItemFragment).build());
    // The feed range fixes limit to the literal 1 while at comes from a variable, so the limit
    // never varies between requests but at does.
    feedRangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(FeedItemRangeType.Companion.getType()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(FeedItemListType.Companion.getAt())
                    .value(new VariableArgument("at")).build(),
                new Argument.ArgumentBuilder(FeedItemListType.Companion.getLimit()).value(1).build()}))
            .selections(feedDataSelections).build());
    // The feed mode is the literal string v6_auto, not a variable.
    feedSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("feed",
            GraphqlTypes.notNull(FeedItemListType.Companion.getType()))
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(ExploreMenu.Companion.getModeArg())
                    .value("v6_auto").build()))
            .selections(feedRangeSelections).build());
    // The alias equals the field name, so the response key stays explore_menu; the menu is looked
    // up through the argument keyed by FieldKeys.getSlugRef(), using the id variable.
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("explore_menu",
            ExploreMenu.Companion.getExploreMenu())
            .alias("explore_menu")
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getSlugRef())
                    .value(new VariableArgument("id")).build()))
            .selections(feedSelections).build());
  }

  private ExploreMenuQuery2() {
  }

  /**
   * Returns the single root built at class load.
   */
  public final List getSelections() {
    return root;
  }
}

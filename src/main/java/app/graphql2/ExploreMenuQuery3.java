/*
 * Builds once at class load the selection for an "explore_menu" field found by the id variable,
 * with the menu's category fields and a paged feed. The tree is built from the leaves upward: feed
 * item fragment, then before/data, then range with before and limit variables, then the menu's own
 * children, then the root. Each list must exist before the next one nests it, and selections()
 * hands out the finished root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.CategoryFields;
import app.graphql.selections.FeedQueries;
import app.schema.ExploreMenu;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ExploreMenuQuery3 {
   public static final ExploreMenuQuery3 INSTANCE;
   private static final List feedItemFragmentSelections;
   private static final List paginationSelections;
   private static final List rangeSelections;
   private static final List exploreMenuFeedSelections;
   private static final List exploreMenuSelections;

   private ExploreMenuQuery3() {
   }

   /**
    * Returns the same one-element list, the explore_menu field, on every call.
    */
   public final List selections() {
      return exploreMenuSelections;
   }

   static {
      ExploreMenuQuery3 instance = new ExploreMenuQuery3();
      INSTANCE = instance;
      // The fragment's type condition is FeedItem, and it lists 38 concrete type names as its
      // possible types; a concrete feed item type missing from this list is not among them, so it
      // must be added here to be matched with the FeedQueries fields.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("FeedItem", AbstractQueueBase.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"}))).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build()});
      feedItemFragmentSelections = list;
      // data is a not-null list of not-null feed items; the nullable before value is read next to
      // it.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(FeedItemType.Companion.getFeedItemType()))))).selections(feedItemFragmentSelections).build()});
      paginationSelections = list;
      // before and limit come from variables, so the caller sets the page position and size; the
      // argument names come from FeedItemListType.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(FeedItemRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(FeedItemListType.companion.getBefore())).value(new VariableArgument("before")).build(), (new Argument.ArgumentBuilder(FeedItemListType.companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(paginationSelections).build());
      rangeSelections = list;
      // Three children: __typename, an ExploreMenu fragment with CategoryFields, and the feed,
      // whose mode argument is the fixed literal "v6_auto".
      list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("ExploreMenu", AbstractQueueBase.singletonList("ExploreMenu"))).selections(CategoryFields.INSTANCE.getCategoryFields()).build(), (new ResponseField.ResponseFieldBuilder("feed", GraphqlTypes.notNull(FeedItemListType.companion.getType()))).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(ExploreMenu.Companion.getModeArg())).value("v6_auto").build())).selections(rangeSelections).build()});
      exploreMenuFeedSelections = list;
      // The alias equals the field name, so the response key stays "explore_menu"; the id variable
      // is passed under the argument name from getSlugRef.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("explore_menu", ExploreMenu.Companion.getExploreMenu())).alias("explore_menu").arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getSlugRef())).value(new VariableArgument("id")).build())).selections(exploreMenuFeedSelections).build());
      exploreMenuSelections = list;
   }
}

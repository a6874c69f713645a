/*
 * Builds once, at class load, a "location_category" query looked up by the slug variable that
 * returns that category's feed of items. The feed is filtered by the center and radius variables
 * and paged by the before and limit variables. Each item returns __typename, plus the FeedQueries
 * root selections when its type is one of the listed FeedItem kinds. The static block builds
 * fragment, page, range, feed and outer field in that order, each taking the list made before it.
 * getSelections returns the single outer field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FeedQueries;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationCategoryType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationCategoryQuery {
   public static final LocationCategoryQuery INSTANCE = new LocationCategoryQuery();

   private static final List<Selection> feedItemTypeSelections;
   private static final List pagingArgs;
   private static final List rangeSelections;
   private static final List feedSelections;
   private static final List selections;

   private LocationCategoryQuery() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // The FeedItem fragment names thirty-eight concrete item types, and its fields are requested
      // only for items whose type is among those names; an item of any other type returns only
      // __typename.
      Selection[] feedItemFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("FeedItem", AbstractQueueBase.listOfItems(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"}))).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build()};
      List feedItemList = AbstractQueueBase.listOfItems(feedItemFragment);
      feedItemTypeSelections = feedItemList;
      // before is the nullable cursor returned with the page, while data is a non-null list of
      // non-null feed items.
      ResponseField[] pagingFields = new ResponseField[]{(new ResponseField.Builder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseField.Builder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType()))))).selections(feedItemList).build()};
      pagingArgs = AbstractQueueBase.listOfItems(pagingFields);
      ResponseField.Builder builder = new ResponseField.Builder("range", GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType()));
      // Both range arguments come from variables, before and limit, so paging is controlled by the
      // caller; these locals are reused below for the feed's own arguments.
      n4.o_2 firstName = FeedItemListType.Companion.getBefore();
      VariableArgument firstValue = new VariableArgument("before");
      Argument firstArgument = (new Argument.Builder(firstName)).value(firstValue).build();
      n4.o_2 secondName = FeedItemListType.Companion.getLimit();
      VariableArgument secondValue = new VariableArgument("limit");
      Argument secondArgument = (new Argument.Builder(secondName)).value(secondValue).build();
      rangeSelections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOfItems(new Argument[]{firstArgument, secondArgument})).selections(pagingArgs).build());
      builder = new ResponseField.Builder("feed", GraphqlTypes.nonNull(FeedItemListType.Companion.getType()));
      // Reassigning these locals does not touch the range arguments, because those Argument
      // objects were already built and stored in rangeSelections.
      firstName = LocationCategoryType.Companion.getCenter();
      firstValue = new VariableArgument("center");
      firstArgument = (new Argument.Builder(firstName)).value(firstValue).build();
      secondName = LocationCategoryType.Companion.getRadius();
      secondValue = new VariableArgument("radius");
      secondArgument = (new Argument.Builder(secondName)).value(secondValue).build();
      feedSelections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOfItems(new Argument[]{firstArgument, secondArgument})).selections(rangeSelections).build());
      // The outer location_category field is the only nullable level in this tree; feed, range and
      // data beneath it are all declared non-null.
      builder = new ResponseField.Builder("location_category", LocationCategoryType.Companion.getType());
      n4.o_2 slugName = FieldKeys.Companion.getSlug();
      VariableArgument slug = new VariableArgument("slug");
      Argument slugArgument = (new Argument.Builder(slugName)).value(slug).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(slugArgument)).selections(feedSelections).build());
   }
}

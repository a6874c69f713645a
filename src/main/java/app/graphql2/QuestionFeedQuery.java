/*
 * Describes a request for one nullable question, chosen by the id variable, that reads its id, its
 * answer count and a paged feed of items. The feed goes through a range taking beforeId and limit.
 * The range's data list holds feed items of many concrete types, each read with the shared
 * FeedQueries root fields after __typename. Lists are built innermost first: the item fragment in
 * its initializer, then the static block in order up to questionSelections, which getSelections
 * returns.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FeedQueries;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.QuestionType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionFeedQuery {
   public static final QuestionFeedQuery INSTANCE = new QuestionFeedQuery();
   /**
    * The fragment is named FeedItem but matches the concrete type names listed, and the
    * FeedQueries fields apply only to those names. An item whose __typename is not listed returns
    * just __typename, so a new feed item type must be added to this list to get its fields.
    */
   private static final List feedItemSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("FeedItem", CollectionsKt.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"}))).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build()});
   private static final List feedBeforeSelections;
   private static final List feedRangeSelections;
   private static final List feedSelections;
   private static final List questionSelections;

   static {
      // The nullable before id is read beside data, so a response can omit it.
      feedBeforeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType()))))).selections(feedItemSelections).build());
      // Both range arguments are variables, so the caller picks the starting point with beforeId
      // and the size with limit on each request.
      feedRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType()))).arguments(CollectionsKt.listOf(new Argument[]{(new ArgumentBuilder(FeedItemListType.companion.getBefore())).value(new VariableArgument("beforeId")).build(), (new ArgumentBuilder(FeedItemListType.companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(feedBeforeSelections).build());
      // The question's own fields: id, answer_count and feed are all declared
      // non-null.
      feedSelections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("answer_count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()))).build(), (new ResponseFieldBuilder("feed", GraphqlTypes.nonNull(FeedItemListType.companion.getType()))).selections(feedRangeSelections).build()});
      // question itself is nullable, so an unknown id may yield null here even though its inner
      // fields are non-null.
      questionSelections = CollectionsKt.listOf((new ResponseFieldBuilder("question", QuestionType.Companion.getQuestion())).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getRecordId())).value(new VariableArgument("id")).build())).selections(feedSelections).build());
   }

   private QuestionFeedQuery() {
   }

   public final List getSelections() {
      return questionSelections;
   }
}

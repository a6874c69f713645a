/*
 * Builds the selection tree for a paged topic feed query. The static initializer assembles it from
 * the innermost level outward, starting with one feed item seen through a FeedItem fragment. The
 * next levels are the page with its "before" cursor and the feed's "count" beside a "range" that
 * takes the beforeId and limit variables. Then come the "feed" object and finally the root "topic"
 * field keyed by the "topicId" variable. Each level is stored in its static field before the next
 * level nests it, and getSelections returns the topic list.
 */
package app.graphql2;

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
import app.schema.IntScalarType;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class TopicFeedQuery2 {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final TopicFeedQuery2 instance = new TopicFeedQuery2();

  /**
   * Root list holding the "topic" field; getSelections returns it.
   */
  private static final List topicSelections;

  /**
   * Topic-level selections: only the non-null "feed" object.
   */
  private static final List feedSelections;

  /**
   * Feed-level selections: the non-null "count" integer and the paged "range" field.
   */
  private static final List rangeSelections;

  /**
   * Page-level selections: the nullable "before" ID and the non-null "data" item list.
   */
  private static final List beforeSelections;

  /**
   * Per-item selections: __typename plus the FeedItem fragment.
   */
  private static final List itemTypeSelections;

  private TopicFeedQuery2() {
  }

  public final List getSelections() {
    return topicSelections;
  }

  static {
    // The FeedItem fragment lists its concrete item types one by one. The FeedQueries root
    // selections apply only to items whose __typename matches an entry in the list, such as
    // FeedItemVoucher. An item of an unlisted type returns only __typename, so a new feed item
    // type must be added to this array before its fields are read.
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("FeedItem", AbstractQueueBase.listOf(new String[] { "FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest" }))).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build() });
    itemTypeSelections = __typenameSelections;
    List selections = AbstractQueueBase.listOf(new ResponseField[] { new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType()))))).selections(__typenameSelections).build() });
    beforeSelections = selections;
    // Feed level. The range arguments take their keys from FeedItemListType.getBefore and getLimit
    // and their values from the "beforeId" and "limit" variables.
    selections = AbstractQueueBase.listOf(new ResponseField[] { new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(),
            ((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[] { (new Argument.ArgumentBuilder(FeedItemListType.companion.getBefore())).value(new VariableArgument("beforeId")).build(),
                    (new Argument.ArgumentBuilder(FeedItemListType.companion.getLimit())).value(new VariableArgument("limit")).build() }))).selections(beforeSelections).build() });
    rangeSelections = selections;
    selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("feed", GraphqlTypes.nonNull(FeedItemListType.companion.getType())).selections(rangeSelections).build());
    feedSelections = selections;
    // The topic field is nullable. Its argument key comes from FieldKeys.getSponsorId and its
    // value from the "topicId" variable.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("topic", TopicType.Companion.getType())).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getSponsorId())).value(new VariableArgument("topicId")).build())).selections(feedSelections).build());
    topicSelections = selections;
  }
}

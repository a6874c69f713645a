/*
 * Describes one request with two root fields. recent_topics is a range of topics sized by the
 * recentTopicLimit variable. feed, in the fixed v6_popular_topic mode, is a range of feed items
 * sized by popularTopicLimit and started at the before variable. Topics in both branches are read
 * with PhotoTopicSelections fields behind a Topic type check. In the feed branch they sit inside
 * FeedItemTopic items that also carry id and stat_target. recent_topics carries a BooleanDirective
 * on loadRecentTopics. The root list is public and is also returned by getSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PhotoTopicSelections;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TopicFeedQuery {
   public static final TopicFeedQuery INSTANCE = new TopicFeedQuery();
   private static final List topicFragmentSelections;
   private static final List topicBeforeSelections;
   private static final List recentTopicsRangeSelections;
   private static final List topicSelections;
   private static final List feedTopicSelections;
   private static final List feedItemTopicSelections;
   private static final List popularTopicBeforeSelections;
   private static final List popularTopicsRangeSelections;
   /**
    * Public as well as returned by getSelections; it is assigned last in the static block.
    */
   public static final List selections;

   static {
      // Static fields are filled in order, and each list must exist before a later one nests it.
      // topicFragmentSelections and topicSelections hold the same content, but they are built as
      // separate lists.
      topicFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Topic", CollectionsKt.listOf("Topic"))).selections(PhotoTopicSelections.INSTANCE.getSelections()).build()});
      topicBeforeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(TopicType.Companion.getType()))))).selections(topicFragmentSelections).build());
      // The range under recent_topics has a limit but no before argument, so only the popular
      // topic branch takes a starting point. The before field is still selected in
      // topicBeforeSelections.
      recentTopicsRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(TopicRangeType.companion.getTopicRangeType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(TopicListType.Companion.getLimit())).value(new VariableArgument("recentTopicLimit")).build())).selections(topicBeforeSelections).build());
      topicSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Topic", CollectionsKt.listOf("Topic"))).selections(PhotoTopicSelections.INSTANCE.getSelections()).build()});
      // id and stat_target are non-null ids on each FeedItemTopic, and topic is non-null, so each
      // such item must carry a topic.
      feedTopicSelections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("topic", GraphqlTypes.nonNull(TopicType.Companion.getType()))).selections(topicSelections).build()});
      // Only items whose __typename is FeedItemTopic get these fields; any other feed item type in
      // data returns __typename alone.
      feedItemTopicSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("FeedItemTopic", CollectionsKt.listOf("FeedItemTopic"))).selections(feedTopicSelections).build()});
      popularTopicBeforeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType()))))).selections(feedItemTopicSelections).build());
      // The before argument takes the variable named before, while the limit uses
      // popularTopicLimit, which is separate from the recentTopicLimit used by recent_topics.
      popularTopicsRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType()))).arguments(CollectionsKt.listOf(new Argument[]{(new ArgumentBuilder(FeedItemListType.companion.getBefore())).value(new VariableArgument("before")).build(), (new ArgumentBuilder(FeedItemListType.companion.getLimit())).value(new VariableArgument("popularTopicLimit")).build()})).selections(popularTopicBeforeSelections).build());
      // The directive is built from the loadRecentTopics name and the flag false, and it is
      // attached only to recent_topics, not to feed. The feed mode is the literal
      // v6_popular_topic, so changing modes means editing this line.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("recent_topics", GraphqlTypes.nonNull(TopicListType.Companion.getType()))).directives(CollectionsKt.listOf(new BooleanDirective("loadRecentTopics", false))).selections(recentTopicsRangeSelections).build(), (new ResponseFieldBuilder("feed", GraphqlTypes.nonNull(FeedItemListType.companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getModeValue())).value("v6_popular_topic").build())).selections(popularTopicsRangeSelections).build()});
   }

   private TopicFeedQuery() {
   }

   public final List getSelections() {
      return selections;
   }
}

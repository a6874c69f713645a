/*
 * Builds the selections for a user's ranked topics. It selects personalization_user, looked up by
 * the id variable, then rank_topics, then a range paged by the beforeId and limit variables, and,
 * for each topic, the PhotoTopicSelections fields behind a Topic inline fragment. The nested lists
 * are assigned in the static initializer from the topic fragment outward to root, which
 * getSelections returns.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PhotoTopicSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PersonalizationUserType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class RankTopicsQuery {

  public static final RankTopicsQuery INSTANCE;
  private static final List dataSelections;
  private static final List rangeSelections;
  private static final List rankSelections;
  private static final List root;
  private static final List topicFragment;

  static {
    final RankTopicsQuery obj = new RankTopicsQuery();
    INSTANCE = obj;
    // __typename is selected with the fragment, and Topic is the fragment's only declared type.
    topicFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Topic",
            AbstractQueueBase.singletonList("Topic"))
            .selections(PhotoTopicSelections.INSTANCE.getSelections()).build()});
    // before is a nullable ID beside the non-null list of non-null topics.
    dataSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("before",
            IdScalarType.companion.getIdScalarType()).build(),
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(TopicType.Companion.getType()))))
            .selections(topicFragment).build()});
    // These range arguments read beforeId and limit. ArticleTopicsQuery builds the same range
    // shape but with a before variable, so the variable names differ between the two operations.
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(TopicRangeType.companion.getTopicRangeType()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(TopicListType.Companion.getBefore())
                    .value(new VariableArgument("beforeId")).build(),
                new Argument.ArgumentBuilder(TopicListType.Companion.getLimit())
                    .value(new VariableArgument("limit")).build()}))
            .selections(dataSelections).build());
    rankSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("rank_topics",
            GraphqlTypes.notNull(TopicListType.Companion.getType()))
            .selections(rangeSelections).build());
    // personalization_user is nullable, while rank_topics and everything below it is non-null; the
    // id variable goes to the argument keyed by FieldKeys.getItemKey().
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("personalization_user",
            PersonalizationUserType.Companion.getType())
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getItemKey())
                    .value(new VariableArgument("id")).build()))
            .selections(rankSelections).build());
  }

  private RankTopicsQuery() {
  }

  /**
   * Returns the single shared root list.
   */
  public final List getSelections() {
    return root;
  }
}

/*
 * Declares the selections for reading one article's topics. The article is looked up by the
 * articleId variable, and the query then selects its id and topics, a range paged by before and
 * limit, and, for each topic, the BasicInfoSelections fields behind a Topic inline fragment. The
 * static initializer builds the nested lists from the leaves upward into root, which getSelections
 * returns unchanged.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BasicInfoSelections;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleTopicsQuery {

  public static final ArticleTopicsQuery INSTANCE;
  private static final List dataSelections;
  private static final List rangeSelections;
  private static final List root;
  private static final List topicFragment;
  private static final List topicsSelections;

  static {
    final ArticleTopicsQuery obj = new ArticleTopicsQuery();
    INSTANCE = obj;
    // Selecting __typename alongside the Topic fragment lets each data item report its concrete
    // type; the fragment lists Topic as its only possible type.
    topicFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Topic",
            AbstractQueueBase.singletonList("Topic"))
            .selections(BasicInfoSelections.instance.getSelections()).build()});
    // The data list is non-null with non-null elements; before is the only nullable field at this
    // level.
    dataSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("before",
            IdScalarType.companion.getIdScalarType()).build(),
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(TopicType.Companion.getType()))))
            .selections(topicFragment).build()});
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(TopicRangeType.companion.getTopicRangeType()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(TopicListType.Companion.getBefore())
                    .value(new VariableArgument("before")).build(),
                new Argument.ArgumentBuilder(TopicListType.Companion.getLimit())
                    .value(new VariableArgument("limit")).build()}))
            .selections(dataSelections).build());
    // The article's id is selected together with topics, one level above the paged range.
    topicsSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("id",
            GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(),
        new ResponseField.ResponseFieldBuilder("topics",
            GraphqlTypes.notNull(TopicListType.Companion.getType()))
            .selections(rangeSelections).build()});
    // Unlike the nested fields, article is not wrapped in notNull, so a null article is allowed in
    // the response; articleId is passed under the argument keyed by FieldKeys.getIdField().
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType())
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getIdField())
                    .value(new VariableArgument("articleId")).build()))
            .selections(topicsSelections).build());
  }

  private ArticleTopicsQuery() {
  }

  /**
   * Gives back the shared static root, the same list each time.
   */
  public final List getSelections() {
    return root;
  }
}

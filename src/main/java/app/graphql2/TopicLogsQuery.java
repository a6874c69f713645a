/*
 * Builds the selection tree for a paged query of a topic's logs. The static initializer assembles
 * it from the innermost level outward: first a log entry seen through a ZalreVio fragment, then
 * the page with its "before" cursor and "data" list. Next comes the "range" field that takes the
 * beforeId and limit variables, then the "logs" object, and finally the root "topic" field keyed
 * by the "topicId" variable. getSelections returns that root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ZalreVioEditSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.ZalreVioListType;
import app.schema.ZalreVioRangeType;
import app.schema.ZalreVioType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class TopicLogsQuery {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final TopicLogsQuery instance = new TopicLogsQuery();

  /**
   * Root list holding the "topic" field.
   */
  private static final List rootSelections;

  /**
   * Topic-level selections: only the non-null "logs" object.
   */
  private static final List logsSelections;

  /**
   * Logs-level selections: only the paged "range" field.
   */
  private static final List rangeSelections;

  /**
   * Page-level selections: the nullable "before" ID and the non-null "data" list of log entries.
   */
  private static final List beforeSelections;

  /**
   * Per-entry selections: __typename plus the ZalreVio fragment whose fields come from
   * ZalreVioEditSelections.
   */
  private static final List logTypeSelections;

  private TopicLogsQuery() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    // The ZalreVio fragment is declared for exactly two concrete types, ZalreVioEditIntroduction
    // and ZalreVioEditPhoto. A log of any other type is not listed here.
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("ZalreVio", AbstractQueueBase.listOf(new String[] { "ZalreVioEditIntroduction", "ZalreVioEditPhoto" }))).selections(ZalreVioEditSelections.INSTANCE.getSelections()).build() });
    logTypeSelections = __typenameSelections;
    // The data list and each entry in it are non-null.
    List selections = AbstractQueueBase.listOf((new ResponseField[] { new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ZalreVioType.Companion.getZalreVio())))))
            .selections(__typenameSelections).build() }));
    beforeSelections = selections;
    // The paging argument keys come from ZalreVioListType.getBefore and getLimit, filled from the
    // "beforeId" and "limit" variables. Unlike the topic feed query, range has no "count" beside
    // it.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ZalreVioRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[] { (new Argument.ArgumentBuilder(ZalreVioListType.companion.getBefore())).value(new VariableArgument("beforeId")).build(), (new Argument.ArgumentBuilder(ZalreVioListType.companion.getLimit()))
                  .value(new VariableArgument("limit")).build() })).selections(beforeSelections).build());
    rangeSelections = selections;
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("logs", GraphqlTypes.nonNull(ZalreVioListType.companion.getType()))).selections(rangeSelections).build());
    logsSelections = selections;
    // The topic field is nullable and keyed by FieldKeys.getSponsorId, with the "topicId" variable
    // as its value.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("topic", TopicType.Companion.getType())).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getSponsorId())).value(new VariableArgument("topicId")).build())).selections(logsSelections).build());
    rootSelections = selections;
  }
}

/*
 * Builds, once at class load, the selection tree for an activities query: activities, then range
 * (paged by the beforeId and limit variables), then before and data. Each data item is resolved
 * through an Activity inline fragment. The static initializer assembles the lists from the
 * innermost outward, and getSelections hands out the finished root through the single INSTANCE.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ActivitySelections;
import app.schema.ActivityListQuery;
import app.schema.ActivityRangeType;
import app.schema.ActivityType;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ActivitiesQuery {

  public static final ActivitiesQuery INSTANCE;
  /**
   * Pairs __typename with an inline fragment declared for six concrete activity type names, and
   * attaches the shared field set from ActivitySelections to that fragment.
   */
  private static final List activityFragment;
  private static final List dataSelections;
  private static final List rangeSelections;
  private static final List root;

  static {
    final ActivitiesQuery obj = new ActivitiesQuery();
    INSTANCE = obj;
    // Order matters here: each blank final list must be assigned before a later statement reads
    // it, so fragments come first and root comes last; putting them in another order does not
    // compile.
    activityFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Activity",
            AbstractQueueBase.listOf(new String[]{"ActivityBookmark",
                "ActivityComment", "ActivityFollow", "ActivityReaction",
                "ActivitySubscribe", "ActivityReview"}))
            .selections(ActivitySelections.INSTANCE.getActivitySelections()).build()});
    // data is a non-null list of non-null activities, while before stays nullable.
    dataSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("before",
            IdScalarType.companion.getIdScalarType()).build(),
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ActivityType.Companion.getType()))))
            .selections(activityFragment).build()});
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(ActivityRangeType.companion.getActivityRange()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(ActivityListQuery.Companion.getBeforeArg())
                    .value(new VariableArgument("beforeId")).build(),
                new Argument.ArgumentBuilder(ActivityListQuery.Companion.getLimitArg())
                    .value(new VariableArgument("limit")).build()}))
            .selections(dataSelections).build());
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("activities",
            GraphqlTypes.notNull(ActivityListQuery.Companion.getActivityListType()))
            .selections(rangeSelections).build());
  }

  private ActivitiesQuery() {
  }

  /**
   * Returns the same root list on every call, so all callers share one object and none should
   * change it.
   */
  public final List getSelections() {
    return root;
  }
}

/*
 * Builds the selection list for the "serieses" of the owner given by the "ownerId" variable. Below
 * the root come "count" and a "range" paged by "beforeId" and "limit". Inside the range are the
 * nullable "before" and the "data" list of Series items. The static initializer makes these levels
 * from the innermost outward, reusing one local list and storing each level in a field;
 * getSelections returns the root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.SeriesListQuery;
import app.schema.SeriesRangeType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "serieses" of an owner, paged by beforeId and limit.
public final class SeriesesQuery {
   @NotNull
   public static final SeriesesQuery INSTANCE = new SeriesesQuery();
   @NotNull
   private static final List<Selection> seriesTypeSelections;
   @NotNull
   private static final List<ResponseField> seriesBeforeDataSelections;
   @NotNull
   private static final List<ResponseField> countRangeSelections;
   @NotNull
   private static final List<? extends ResponseField> seriesesSelections;

   private SeriesesQuery() {
   }

   @NotNull
   public final List getSelections() {
      return seriesesSelections;
   }

   static {
      // Series fields come from SeriesSelections2 under an inline fragment on "Series", with
      // __typename beside it.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.singletonList("Series")).selections(SeriesSelections2.INSTANCE.getSelections()).build()});
      seriesTypeSelections = selections;
      // Each "data" item is a non-null Series and the list itself is non-null, so an empty result
      // is an empty list rather than a missing one.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SeriesType.Companion.getType())))).selections(selections).build()});
      seriesBeforeDataSelections = selections;
      // "count" sits beside "range", not inside it, and takes no arguments; "range" receives both
      // paging variables.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(SeriesRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(SeriesListQuery.Companion.getBeforeParam()).value(new VariableArgument("beforeId")).build(), new Argument.ArgumentBuilder(SeriesListQuery.Companion.getLimitParam()).value(new VariableArgument("limit")).build()})).selections(selections).build()});
      countRangeSelections = selections;
      // "ownerId" is passed under the page-ref argument, the same key SeriesArticlesQuery3 fills
      // with its "pageId" variable.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("serieses", GraphqlTypes.nonNull(SeriesListQuery.Companion.getKey())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getPageRef()).value(new VariableArgument("ownerId")).build())).selections(selections).build());
      seriesesSelections = root;
   }
}

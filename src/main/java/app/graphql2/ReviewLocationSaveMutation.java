/*
 * Builds the selection list for "review_location_save", whose arguments come from the "id" and
 * "review" variables. The static initializer builds the Location selections first, then the
 * result's id and "location", and last the root field. getSelections returns the root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.LocationReviewSelections;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.ReviewLocationQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "review_location_save" mutation.
public final class ReviewLocationSaveMutation {
   @NotNull
   public static final ReviewLocationSaveMutation INSTANCE = new ReviewLocationSaveMutation();
   @NotNull
   private static final List<Selection> locationTypeSelections;
   @NotNull
   private static final List<ResponseField> locationSelections;
   @NotNull
   private static final List<? extends ResponseField> reviewLocationSaveSelections;

   private ReviewLocationSaveMutation() {
   }

   @NotNull
   public final List getSelections() {
      return reviewLocationSaveSelections;
   }

   static {
      // Location fields come from LocationReviewSelections under an inline fragment on "Location",
      // with __typename beside it.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singletonList("Location")).selections(LocationReviewSelections.instance.getSelections()).build()});
      locationTypeSelections = selections;
      // The result's non-null id is read beside its non-null "location".
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("location", GraphqlTypes.nonNull(LocationType.Companion.getType())).selections(selections).build()});
      locationSelections = selections;
      // The root field is non-null. The "id" variable is passed under the key from
      // Columns.accessors.getTransferRef, so the variable name and the argument name differ;
      // "review" goes under the review key.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("review_location_save", GraphqlTypes.nonNull(ReviewLocationQuery.Companion.getOperation())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(Columns.accessors.getTransferRef()).value(new VariableArgument("id")).build(), new Argument.ArgumentBuilder(Columns.accessors.getReview()).value(new VariableArgument("review")).build()})).selections(selections).build());
      reviewLocationSaveSelections = root;
   }
}

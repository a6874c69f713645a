/*
 * Describes the feedback_location_save mutation, which sends the locationId and reason variables
 * as its two arguments and reads back a single non-null Boolean. Because the result is a scalar,
 * the field has no nested selections. The one-element list is built when the class loads, and
 * getSelections returns it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FeedbackLocationSaveMutation {
   public static final FeedbackLocationSaveMutation INSTANCE = new FeedbackLocationSaveMutation();
   private static final List feedbackLocationSaveSelections;

   static {
      feedbackLocationSaveSelections = CollectionsKt.listOf((new ResponseFieldBuilder("feedback_location_save", GraphqlTypes.nonNull(BooleanType.Companion.getType()))).arguments(CollectionsKt.listOf(new Argument[]{(new ArgumentBuilder(Columns.accessors.getLocationAlt())).value(new VariableArgument("locationId")).build(), (new ArgumentBuilder(Columns.accessors.getReasonCode())).value(new VariableArgument("reason")).build()})).build());
   }

   private FeedbackLocationSaveMutation() {
   }

   public final List getSelections() {
      return feedbackLocationSaveSelections;
   }
}

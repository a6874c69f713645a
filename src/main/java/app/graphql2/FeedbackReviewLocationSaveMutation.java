/*
 * Builds the selection for the feedback_review_location_save mutation, which takes reason and
 * reviewId values and returns a boolean result with nothing nested under it.
 */
package app.graphql2;

import app.schema.BooleanType;
import app.schema.Columns;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FeedbackReviewLocationSaveMutation {
    public static final FeedbackReviewLocationSaveMutation INSTANCE = new FeedbackReviewLocationSaveMutation();
    /**
     * Both argument keys come from Columns.accessors, and with no nested list the result is a
     * single scalar.
     */
    private static final List<n4.r_2> feedbackSelections = CollectionsKt.listOf(new n4.r_2.a_2("feedback_review_location_save", n4.t_2.b(BooleanType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getReasonStatus()).b(new n4.z_2("reason")).a(), new n4.n_2.a_2(Columns.accessors.getReviewRef()).b(new n4.z_2("reviewId")).a()})).c());

    private FeedbackReviewLocationSaveMutation() {
    }

    public final List<n4.r_2> getSelections() {
        return feedbackSelections;
    }
}

/*
 * Defines the single feedback_topic_save entry. Its boolean result nests no list, and its two
 * arguments pair the reason-tag key with reason and the topic key with topicId; getQuery returns
 * this list unchanged.
 */
package app.graphql2;

import app.schema.BooleanType;
import app.schema.Columns;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the feedback topic save mutation. */
public final class FeedbackTopicSaveQuery {
    public static final FeedbackTopicSaveQuery INSTANCE = new FeedbackTopicSaveQuery();

    private FeedbackTopicSaveQuery() {
    }

    private static final List feedbackFields = CollectionsKt.listOf(new n4.r_2.a_2("feedback_topic_save", n4.t_2.b(BooleanType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getReasonTag()).b(new n4.z_2("reason")).a(), new n4.n_2.a_2(Columns.accessors.getTopic()).b(new n4.z_2("topicId")).a()})).c());

    public final List getQuery() {
        return feedbackFields;
    }
}

/*
 * Builds one request with two root fields. question_subscribes is paged by beforeId and limit and
 * reads each question's subscribe state. user is picked by the account id set to userId and reads
 * its id and question_subscribe_unacknowledged_count. Each question contributes only its subscribe
 * field, read as __typename plus the QuestionSubscribe fragment from QuestionStatusSelections. The
 * six lists are built innermost first and shared through INSTANCE and getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.QuestionStatusSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.QuestionListTypes;
import app.schema.QuestionRangeType;
import app.schema.QuestionSubscribeType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

public final class QuestionSubscribeQuery {
    public static final QuestionSubscribeQuery INSTANCE = new QuestionSubscribeQuery();
    private static final List typenameSelections;
    private static final List subscribeArgSelections;
    private static final List pagingSelections;
    private static final List questionSubscribesSelections;
    private static final List userSelections;
    public static final List rootSelections;

    private QuestionSubscribeQuery() {
    }

    static {
        typenameSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("QuestionSubscribe", CollectionsKt.listOf("QuestionSubscribe")).b(QuestionStatusSelections.INSTANCE.getSelections()).a()});
        // subscribeArgSelections holds the subscribe field itself, which takes no arguments
        // despite the list's name. Questions contribute nothing else to the response.
        subscribeArgSelections = CollectionsKt.listOf(new n4.r_2.a_2("subscribe", QuestionSubscribeType.Companion.getQuestionSubscribe()).e(typenameSelections).c());
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(QuestionType.Companion.getType())))).e(subscribeArgSelections).c()});
        // questionSubscribesSelections contains only the range, so no count is fetched for the
        // questions.
        questionSubscribesSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(QuestionRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(QuestionListTypes.Companion.getBeforeArgument()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(QuestionListTypes.Companion.getLimitArgument()).b(new n4.z_2("limit")).a()})).e(pagingSelections).c());
        userSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("question_subscribe_unacknowledged_count", IntScalarType.companion.getIntScalarType()).c()});
        // The user field also carries a list holding loadAlertUnacknowledgedCount with false. Both
        // root fields sit in the same list, so the feed and the counter are requested together.
        rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("question_subscribes", n4.t_2.b(QuestionListTypes.Companion.getQuestionListType())).e(questionSubscribesSelections).c(), new n4.r_2.a_2("user", UserType.Companion.getType()).d(CollectionsKt.listOf(new n4.p_2("loadAlertUnacknowledgedCount", false))).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getAccountId()).b(new n4.z_2("userId")).a())).e(userSelections).c()});
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}

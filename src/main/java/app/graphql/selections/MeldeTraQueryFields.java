/*
 * Builds, once at class load, one shared list for getMeldeTraQuery. Its
 * qualify_extend_subscription entry nests meldeTraFields, which in turn pairs "__typename" with a
 * MeldeTraSubscription entry fed by SubscriptionRenewFields.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.MeldeTraSubscriptionType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class MeldeTraQueryFields {
    public static final MeldeTraQueryFields INSTANCE = new MeldeTraQueryFields();
    /**
     * Companion is a second name for the same object as INSTANCE, so either reference reaches the
     * same getter and list.
     */
    public static final MeldeTraQueryFields Companion = INSTANCE;
    private static final List<n4.x_2> meldeTraFields;
    private static final List<n4.x_2> meldeTraQuery;

    static {
        // The "Page" entry below draws from ProfileFields3, the same source SearchQueryFields uses
        // for its page branches.
        meldeTraFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("MeldeTraSubscription", CollectionsKt.listOf("MeldeTraSubscription")).b(SubscriptionRenewFields.INSTANCE.getSelections()).a()});
        // Unlike the *Query lists elsewhere, this one holds three entries at one level:
        // "__typename", the "Page" branch and qualify_extend_subscription. It must follow
        // meldeTraFields, which it reads.
        meldeTraQuery = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a(),
                new n4.r_2.a_2("qualify_extend_subscription", MeldeTraSubscriptionType.Companion.getType()).e(meldeTraFields).c()});
    }

    private MeldeTraQueryFields() {
    }

    /**
     * Returns the one list built in the static block, so every call yields the same object.
     */
    public final List<n4.x_2> getMeldeTraQuery() {
        return meldeTraQuery;
    }
}

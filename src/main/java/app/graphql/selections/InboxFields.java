/*
 * Builds, at class load, the selection tree for an inbox subscription and returns it from
 * getSelections. The child lists come first: the auth permission, then the Page and User branches
 * for origin and for target, then two message branches. The last statement embeds all of them
 * under the top-level fields. Origin and target are each a list that holds __typename plus one
 * Page-conditioned and one User-conditioned branch, so the branch that matches the returned type
 * supplies that type's fields.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AccountType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.InboxMessageType;
import app.schema.InboxSubscriptionAuthorizationType;
import app.schema.InboxSubscriptionStatus;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Compiled selections of an inbox conversation with its messages, target and origin. */
public final class InboxFields {
    public static final InboxFields INSTANCE = new InboxFields();
    private static final List inboxSelections;
    private static final List originSelections;
    private static final List authSelections;
    private static final List originPageSelections;
    private static final List originUserSelections;
    private static final List targetSelections;
    private static final List targetPageSelections;
    private static final List targetUserSelections;
    private static final List lastMessageSelections;
    private static final List lastSeenMessageSelections;

    private InboxFields() {
    }

    public final List getSelections() {
        return this.inboxSelections;
    }

    static {
        // auth requests only can_message_send.
        List list = CollectionsKt.listOf(new n4.r_2.a_2("can_message_send", n4.t_2.b(BooleanType.Companion.getType())).c());
        authSelections = list;
        StringType.Companion stringType = StringType.Companion;
        // This Page branch for origin reuses PageInboxFields' page fields; the target builds an
        // identical list again further down.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageInboxFields.INSTANCE.getPageFields()).a()});
        originPageSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(UserInboxQuery.INSTANCE.getSelections()).a()});
        originUserSelections = list;
        // The origin list nests the two single-branch lists above inside further Page and User
        // branches, so each type condition appears twice on the path to its fields.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(originPageSelections).a(), new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(originUserSelections).a()});
        originSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageInboxFields.INSTANCE.getPageFields()).a()});
        targetPageSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(UserInboxQuery.INSTANCE.getSelections()).a()});
        targetUserSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(targetPageSelections).a(), new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(targetUserSelections).a()});
        targetSelections = list;
        // last_message and last_seen_message get separate but identical lists, and each reuses
        // InboxMessageSelections' list.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("InboxMessage", CollectionsKt.listOf("InboxMessage")).b(InboxMessageSelections.instance.getSelections()).a()});
        lastMessageSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("InboxMessage", CollectionsKt.listOf("InboxMessage")).b(InboxMessageSelections.instance.getSelections()).a()});
        lastSeenMessageSelections = list;
        // Top-level inbox fields; target and origin use the same AccountType type and differ only
        // in which branch list they embed.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("created_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("status", n4.t_2.b(InboxSubscriptionStatus.Companion.getStatus())).c(), new n4.r_2.a_2("unread_count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("auth", InboxSubscriptionAuthorizationType.Companion.getInboxSubscriptionAuthorization()).e(authSelections).c(), new n4.r_2.a_2("last_message", InboxMessageType.Companion.getType()).e(lastMessageSelections).c(), new n4.r_2.a_2("last_seen_message", InboxMessageType.Companion.getType()).e(lastSeenMessageSelections).c(), new n4.r_2.a_2("target", n4.t_2.b(AccountType.Companion.getType())).e(targetSelections).c(), new n4.r_2.a_2("origin", n4.t_2.b(AccountType.Companion.getType())).e(originSelections).c()});
        inboxSelections = list;
    }
}

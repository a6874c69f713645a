/*
 * Builds a list with a single receiver field whose value may be a User or a Page.
 * accountSelections holds __typename plus one branch per type. Each branch nests its own list,
 * which again asks for __typename and reuses a profile list from another class:
 * UserProfileSelections2 for users and ProfileFields3 for pages. The static block must assign
 * userSelections and pageSelections before accountSelections, and accountSelections before
 * rootSelections, or the outer lists would hold null in place of the inner ones.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AccountType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ReceiverSelections {
    public static final ReceiverSelections INSTANCE = new ReceiverSelections();

    private static final List userSelections;

    private static final List pageSelections;

    private static final List accountSelections;

    private static final List rootSelections;

    private ReceiverSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

    static {
        userSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(UserProfileSelections2.INSTANCE.getSelections()).a()});
        pageSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a()});
        accountSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(userSelections).a(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(pageSelections).a()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("receiver", n4.t_2.b(AccountType.Companion.getType())).e(accountSelections).c());
    }

}

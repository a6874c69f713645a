/*
 * Builds the selection for the "currentuser_save_alias" field, which has one argument and a nested
 * list holding "__typename" and the UserFields selections under "User". Both lists are built once
 * in the static block, inner list first, and shared through INSTANCE.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.UserFields;
import app.schema.Columns;
import app.schema.StringType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "currentuser_save_alias" mutation. */
public final class CurrentUserSaveAliasMutation {
    public static final CurrentUserSaveAliasMutation INSTANCE = new CurrentUserSaveAliasMutation();
    private static final List userTypeSelections;
    private static final List querySelections;

    private CurrentUserSaveAliasMutation() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(UserFields.INSTANCE.getFields()).a()});
        userTypeSelections = typeList;
        // The key and the name differ here: the Columns handle key is paired with the name
        // "alias".
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("currentuser_save_alias", UserType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getHandle()).b(new n4.z_2("alias")).a())).e(typeList).c());
    }

    /**
     * Returns the same list on every call.
     */
    public final List getSelections() {
        return querySelections;
    }
}

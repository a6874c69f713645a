/*
 * Builds the argument-free selection for currentuser_business_prototype, asking only for the id
 * and token of the result.
 */
package app.graphql2;

import app.schema.Business;
import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CurrentUserBusinessPrototypeQuery {
    public static final CurrentUserBusinessPrototypeQuery INSTANCE;
    private static final List<n4.r_2> userFields;
    private static final List<n4.r_2> prototypeSelections;

    private CurrentUserBusinessPrototypeQuery() {
    }

    static {
        CurrentUserBusinessPrototypeQuery instance = new CurrentUserBusinessPrototypeQuery();
        INSTANCE = instance;
        // The id and token fields are read straight off the result, with no nested lists.
        userFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("token", StringType.Companion.getType()).c()});
        // No argument list is attached, so this selection needs no values from the caller.
        prototypeSelections = CollectionsKt.listOf(new n4.r_2.a_2("currentuser_business_prototype", Business.Companion.getBusiness()).e(userFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return prototypeSelections;
    }
}

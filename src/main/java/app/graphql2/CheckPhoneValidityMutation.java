/*
 * Holds a one-field selection, "check_phone_validity", built with BooleanType's type and taking a
 * single telephone argument named "tel". It has no nested list, so it is built directly in the
 * field initializer instead of a static block.
 */
package app.graphql2;

import java.util.List;

import app.schema.BooleanType;
import app.schema.FieldKeys;
import kotlin.collections.CollectionsKt;

/** Selection set of the "check_phone_validity" field. */
public final class CheckPhoneValidityMutation {
    public static final CheckPhoneValidityMutation INSTANCE = new CheckPhoneValidityMutation();
    private static final List querySelections = CollectionsKt.listOf(new n4.r_2.a_2("check_phone_validity", n4.t_2.b(BooleanType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getTel()).b(new n4.z_2("tel")).a())).c());

    private CheckPhoneValidityMutation() {
    }

    /**
     * Returns the same list object on every call.
     */
    public final List getSelections() {
        return querySelections;
    }
}

/*
 * Holds a fixed list of ten count entries, bookmark through share in alphabetical order. Each
 * entry is built over IntScalarType, with nothing nested and no "__typename", and getStatFields
 * returns that one shared list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IntScalarType;
import kotlin.collections.CollectionsKt;

public final class StatTargetFields {
    public static final StatTargetFields INSTANCE = new StatTargetFields();
    /**
     * instance is a second name for INSTANCE, the same object.
     */
    public static final StatTargetFields instance = INSTANCE;
    /**
     * Typed as a list of n4.r_2 rather than n4.x_2 like the other selection lists, because every
     * entry here is an n4.r_2 built the same way.
     */
    private static final List<n4.r_2> statFields;

    static {
        statFields = CollectionsKt.listOf(new n4.r_2[]{
                new n4.r_2.a_2("bookmark", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("comment", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("diamond", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("follow", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("link", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("others", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("photo", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("profile", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("reaction", IntScalarType.companion.getIntScalarType()).c(),
                new n4.r_2.a_2("share", IntScalarType.companion.getIntScalarType()).c()});
    }

    private StatTargetFields() {
    }

    public final List<n4.r_2> getStatFields() {
        return statFields;
    }
}

/*
 * Holds a flat, four-field selection list (id, name, stat_target and status, the last typed by
 * TopicStatusEnum), built once and returned by getSelections.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.TopicStatusEnum;
import kotlin.collections.CollectionsKt;

public final class BasicInfoSelections {
    public static final BasicInfoSelections INSTANCE = new BasicInfoSelections();
    public static final BasicInfoSelections instance = INSTANCE;
    /**
     * Each of the four entries wraps its type with n4.t_2.b(...), and none of them nests a further
     * list.
     */
    private static final List selections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("status", n4.t_2.b(TopicStatusEnum.Companion.getType())).c()});

    private BasicInfoSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}

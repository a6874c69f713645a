/*
 * Holds a static, three-field GraphQL selection for a group (id, an integer group value and a
 * name), built once at class load and returned unchanged by getFields.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class GroupFields {
    public static final GroupFields INSTANCE;
    private static final List<Selection> GROUP_FIELDS;

    public final List<Selection> getFields() {
        return GROUP_FIELDS;
    }

    private GroupFields() {
    }

    static {
        GroupFields instance = new GroupFields();
        INSTANCE = instance;
        // id and group are declared non-null through GraphqlTypes.notNull, while name is left with
        // its bare, nullable type.
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(
                        IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("group", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("name", StringType.Companion
                        .getType())).build()};
        // The raw cast is needed because a List<ResponseField> is not a List<Selection> in Java
        // generics.
        GROUP_FIELDS = (List) CollectionsKt.listOf(fields);
    }
}

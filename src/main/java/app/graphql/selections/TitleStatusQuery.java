/*
 * Defines, once at class load, a flat GraphQL selection of four non-null fields and shares it
 * through INSTANCE.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.IdScalarType;
import app.schema.QuestionStatus;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections of an item's id, stat target, title and status.
public final class TitleStatusQuery {
    public static final TitleStatusQuery INSTANCE = new TitleStatusQuery();

    private static final List selections;

    private TitleStatusQuery() {
    }

    public final List getSelections() {
        return selections;
    }

    static {
        // status is typed with QuestionStatus. No field here has child selections or fragments, so
        // each value is read directly.
        List listP = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("title", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(QuestionStatus.Companion.getType())).build()});
        selections = listP;
    }
}

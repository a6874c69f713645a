/*
 * Builds the selection for one page, looked up by the pageId variable, covering its identity,
 * follow state, share url and permission flags. The three nested lists for follow, share and auth
 * are built first, then the page's field list that embeds them, then the root page field returned
 * by getSelections. Every field here is a plain ResponseField with no fragments.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.FieldKeys;
import app.schema.FollowAction;
import app.schema.FollowPageType;
import app.schema.IdScalarType;
import app.schema.PageAuthorizationType;
import app.schema.PageQuery;
import app.schema.ShareType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class PageQuery4 {
    public static final PageQuery4 INSTANCE = new PageQuery4();
    private static final List<ResponseField> b;
    private static final List<ResponseField> c;
    private static final List<ResponseField> d;
    private static final List<ResponseField> e;
    private static final List<ResponseField> f;

    static {
        List<ResponseField> of;
        List<ResponseField> of2;
        List<ResponseField> listOf;
        List<ResponseField> listOf2;
        List<ResponseField> of3;
        // follow asks only for its non-null action.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(FollowAction.Companion.getType())).build());
        b = of;
        // share asks only for url, which is nullable.
        of2 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("url", StringType.Companion.getType()).build());
        c = of2;
        // auth returns three non-null booleans: can_inbox_read, can_inbox_send and can_edit.
        listOf = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("can_inbox_read", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_inbox_send", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build()});
        d = listOf;
        // follow, share and auth are not wrapped in nonNull, so each may come back null, while id
        // and stat_target are required.
        listOf2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("follow", FollowPageType.Companion.getType()).selections(of).build(), new ResponseField.ResponseFieldBuilder("share", ShareType.companion.getShare()).selections(of2).build(), new ResponseField.ResponseFieldBuilder("auth", PageAuthorizationType.Companion.getType()).selections(listOf).build()});
        e = listOf2;
        // The page is keyed through the idRef argument with the pageId variable.
        of3 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getIdRef()).value(new VariableArgument("pageId")).build())).selections(listOf2).build());
        f = of3;
    }

    private PageQuery4() {
    }

    public final List<ResponseField> getSelections() {
        return f;
    }
}

/*
 * Defines a request for the account found by the alias variable, asking for its __typename and, in
 * both the User and the Page case, its non-null id. The static block builds the two id lists
 * first, nests them in inline fragments, then wraps those under the account field. getSelections
 * on the INSTANCE singleton returns that root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.AccountType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class AccountQuery {
    public static final AccountQuery INSTANCE = new AccountQuery();

    private static final List userIdSelections;
    private static final List pageIdSelections;
    private static final List accountTypeSelections;
    private static final List rootSelections;

    static {
        List e;
        List e2;
        List t2;
        List e3;
        IdScalarType.Companion companion = IdScalarType.companion;
        // The User and Page branches get separate but identical id lists, so each fragment yields
        // an id. A caller can therefore read the id whichever concrete type the account turns out
        // to be.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(companion.getIdScalarType())).build());
        userIdSelections = e;
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(companion.getIdScalarType())).build());
        pageIdSelections = e2;
        t2 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(e).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(e2).build()});
        accountTypeSelections = t2;
        // The account field is not wrapped in notNull, so its type permits a null result when the
        // alias matches nothing.
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("account", AccountType.Companion.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getAlias()).value(new VariableArgument("alias")).build())).selections(t2).build());
        rootSelections = e3;
    }

    private AccountQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}

/*
 * Builds, once at class load, a fixed GraphQL selection tree for an object with an id, a creator
 * and an action, and hands it out through getFields on the INSTANCE singleton. The creator's
 * sub-selection reuses the User/Page account selections from PageOrUserSelections.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.AccountType;
import app.schema.IdScalarType;
import app.schema.ReactionActionEnum;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ActionFields {
    public static final ActionFields INSTANCE;
    private static final List<Selection> ACCOUNT_FIELDS;
    private static final List<Selection> ACTION_FIELDS;

    public final List<Selection> getFields() {
        return ACTION_FIELDS;
    }

    private ActionFields() {
    }

    static {
        ActionFields instance = new ActionFields();
        INSTANCE = instance;
        // Account sub-selection. __typename is fetched beside the inline fragment so the response
        // shows which of User or Page came back. It must be built before the creator field below
        // embeds it.
        List account = CollectionsKt.listOf(new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Account", CollectionsKt.listOf(new String[]{"User", "Page"}))).selections(PageOrUserSelections.INSTANCE.getSelections()).build()});
        ACCOUNT_FIELDS = account;
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.notNull(AccountType.Companion.getType()))).selections(ACCOUNT_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(ReactionActionEnum.Companion.getType()))).build()};
        // The raw cast lets a List<ResponseField> stand as the declared List<Selection>, because
        // Java generics are invariant.
        ACTION_FIELDS = (List) CollectionsKt.listOf(fields);
    }
}

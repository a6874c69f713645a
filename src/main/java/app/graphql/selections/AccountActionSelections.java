/*
 * Builds, once at class initialization, a fixed GraphQL selection set for an action record: its
 * id, its action value typed by ReactionActionEnum, and its creator. The creator asks for
 * __typename plus an inline fragment on Account, limited to the User and Page possible types, that
 * reuses PageOrUserSelections' field list. The static block builds the inner creator list first
 * because creatorField embeds it as its nested selections. getSelections on the single instance
 * then returns the finished three-field list.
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
import app.util.AbstractQueueBase;

public final class AccountActionSelections {
    public static final AccountActionSelections instance = new AccountActionSelections();
    private static final List accountFields;
    private static final List selections;

    private AccountActionSelections() {
    }

    static {
        ResponseField typenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // Two possible types are listed, so the nested fields apply whether the creator resolves
        // to a User or a Page. The __typename selected beside the fragment tells which of the two
        // came back.
        InlineFragment pageUserFragment = (new InlineFragment.InlineFragmentBuilder("Account", AbstractQueueBase.listOf(new String[]{"User", "Page"}))).selections(PageOrUserSelections.INSTANCE.getSelections()).build();
        accountFields = AbstractQueueBase.listOf(new Selection[]{typenameField, pageUserFragment});
        ResponseField idField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField creatorField = (new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.nonNull(AccountType.Companion.getType()))).selections(accountFields).build();
        ResponseField actionField = (new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(ReactionActionEnum.Companion.getType()))).build();
        selections = AbstractQueueBase.listOf(new ResponseField[]{idField, creatorField, actionField});
    }

    public final List getSelections() {
        return selections;
    }
}

/*
 * Builds the selection for a reaction on a page: its id, its action and its creator, where the
 * creator may be a user or a page. The account list is built first in the static block, and
 * reactionPageFields nests it and is handed out as one shared list.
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

public final class ReactionPageFields {
    public static final ReactionPageFields INSTANCE = new ReactionPageFields();
    private static final List<Selection> accountFields;
    private static final List<Selection> reactionPageFields;

    private ReactionPageFields() {
    }

    static {
        // This list must be assigned before the next line nests it under creator. The fragment
        // covers both User and Page.
        accountFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Account", CollectionsKt.listOf(new String[]{"User", "Page"})).selections(PageOrUserSelections.INSTANCE.getSelections()).build()});
        // Unlike ReactionArticleFields, this selects no target id, only the reaction's own
        // non-null id, creator and action.
        reactionPageFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.nonNull(AccountType.Companion.getType())).selections(accountFields).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(ReactionActionEnum.Companion.getType())).build()});
    }

    public final List<Selection> getReactionPageFields() {
        return reactionPageFields;
    }
}

/*
 * Builds the selection of the acting account's reaction and engage permission on a series. Both
 * fields take the asPage and asUser variables, so any operation embedding this selection must
 * declare them. The nested lists (creator, then reaction, then auth) are initialized inline above
 * the static block, which then combines them.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.AccountType;
import app.schema.BooleanType;
import app.schema.IdScalarType;
import app.schema.ReactionActionEnum;
import app.schema.ReactionSeriesKeys;
import app.schema.SeriesAuthorizationType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

/** Selection set of the current account's reaction and engage permission on a series. */
public final class ReactionFields {
    public static final ReactionFields INSTANCE = new ReactionFields();
    /**
     * The reaction's creator can be a User or a Page, and its fields come from CreatorUnion.
     */
    private static final List creatorFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Account", AbstractQueueBase.listOf("User", "Page")).selections(CreatorUnion.INSTANCE.getCreatorFields()).build());
    /**
     * The reaction is identified by id and carries its action and non-null creator.
     */
    private static final List reactionFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(ReactionActionEnum.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.notNull(AccountType.Companion.getType())).selections(creatorFields).build());
    /**
     * Only the can_engage permission is read.
     */
    private static final List authFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("can_engage", GraphqlTypes.notNull(BooleanType.Companion.getType())).build());
    private static final List reactionSelections;

    private ReactionFields() {
    }

    static {
        // reaction and auth are both nullable and both bind asPage and asUser, but through
        // different argument definitions (getAsPageAlias/getAsUserAlias versus
        // getAsPage/getAsUser). Changing one pair does not change the other.
        List selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("reaction", ReactionSeriesKeys.Companion.getKey()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(SeriesType.Companion.getAsPageAlias()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(SeriesType.Companion.getAsUserAlias()).value(new VariableArgument("asUser")).build())).selections(reactionFields).build(), new ResponseField.ResponseFieldBuilder("auth", SeriesAuthorizationType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(SeriesType.Companion.getAsPage()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(SeriesType.Companion.getAsUser()).value(new VariableArgument("asUser")).build())).selections(authFields).build());
        reactionSelections = selections;
    }

    /**
     * Returns the list built once in the static block.
     */
    public final List getReactionSelections() {
        return reactionSelections;
    }
}

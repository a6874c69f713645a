/*
 * Describes the GraphQL mutation field ban_account_save, which takes the banAccountInput variable
 * and returns the banned target together with the ban action. The target is an account that may be
 * a User or a Page, so its selection carries __typename and one inline fragment per type. Lists
 * are built innermost first: the two per-type fragment bodies, then the target's selection that
 * embeds them, then the mutation result fields, and last the root field returned by getSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.graphql.selections.UserProfileSelections2;
import app.schema.AccountType;
import app.schema.BanAccountType;
import app.schema.BanAction;
import app.schema.Columns;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class BanAccountMutation {
    public static final BanAccountMutation INSTANCE = new BanAccountMutation();
    private static final List<Selection> b;
    private static final List<Selection> c;
    private static final List<Selection> d;
    private static final List<ResponseField> e;
    private static final List<ResponseField> f;

    static {
        List<Selection> listOf;
        List<Selection> listOf2;
        List<Selection> listOf3;
        List<ResponseField> listOf4;
        List<ResponseField> of;
        // The User body itself repeats __typename with a User fragment over
        // UserProfileSelections2, and it becomes the inner selection of the target's User
        // fragment.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.of("User")).selections(UserProfileSelections2.INSTANCE.getSelections()).build()});
        b = listOf;
        listOf2 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.of("Page")).selections(ProfileFields3.INSTANCE.getSelections()).build()});
        c = listOf2;
        // Both fragments sit in one list so a single response can be read whichever concrete type
        // the target turns out to have.
        listOf3 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.of("User")).selections(listOf).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.of("Page")).selections(listOf2).build()});
        d = listOf3;
        listOf4 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("target", GraphqlTypes.nonNull(AccountType.Companion.getType())).selections(listOf3).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(BanAction.Companion.getType())).build()});
        e = listOf4;
        // The ban argument takes the whole input object from one variable rather than from
        // separate fields.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("ban_account_save", BanAccountType.INSTANCE.getType()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(Columns.accessors.getBan()).value(new VariableArgument("banAccountInput")).build())).selections(listOf4).build());
        f = of;
    }

    private BanAccountMutation() {
    }

    public final List<ResponseField> getSelections() {
        return f;
    }
}

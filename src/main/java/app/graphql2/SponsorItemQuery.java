/*
 * Prebuilds the selection tree for sponsor_item, which takes the sponsorItemSourceInput and
 * sponsorItemUnitEnum variables and returns a SponsorItem read through SponsorSelections. The
 * fragment list is built first and then attached to the root field.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SponsorSelections;
import app.schema.FieldKeys;
import app.schema.SponsorItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SponsorItemQuery {
    public static final SponsorItemQuery INSTANCE = new SponsorItemQuery();

    private static final List sponsorItemFields;

    private static final List rootSelections;

    static {
        List p2;
        List e;
        // The SponsorItem fragment names three concrete types as its possible types, and
        // __typename beside it reports which one came back.
        p2 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SponsorItem", AbstractQueueBase.listOf(new String[]{"SponsorItemArticle", "SponsorItemArticleHouse", "SponsorItemGoogle"})).selections(SponsorSelections.instance.getSelections()).build()});
        sponsorItemFields = p2;
        // The source argument key comes from FieldKeys.getSourceId and the unit key from getUnit;
        // the result type is not wrapped in notNull, so the field can be null.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("sponsor_item", SponsorItemType.INSTANCE.getType()).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getSourceId()).value(new VariableArgument("sponsorItemSourceInput")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getUnit()).value(new VariableArgument("sponsorItemUnitEnum")).build()})).selections(p2).build());
        rootSelections = e;
    }

    private SponsorItemQuery() {
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getSelections() {
        return rootSelections;
    }
}

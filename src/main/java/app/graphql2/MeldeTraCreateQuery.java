/*
 * Prebuilds the selection tree for the qualify_extend_create field, which takes the iapId and
 * pageId variables and returns one non-null MeldeTra read through PurchaseSelections. The fragment
 * list is built first and then attached to the root field.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PurchaseSelections;
import app.schema.Columns;
import app.schema.MeldeTraType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class MeldeTraCreateQuery {
    public static final MeldeTraCreateQuery INSTANCE = new MeldeTraCreateQuery();

    private static final List meldeTraFields;

    private static final List rootSelections;

    static {
        List p2;
        List e;
        p2 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("MeldeTra", AbstractQueueBase.singletonList("MeldeTra")).selections(PurchaseSelections.instance.getSelections()).build()});
        meldeTraFields = p2;
        // The string qualify_extend_create, not the class name, is the field name sent. Both
        // argument keys come from Columns.accessors, and a request must supply variables named
        // iapId and pageId.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("qualify_extend_create", GraphqlTypes.notNull(MeldeTraType.INSTANCE.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(Columns.accessors.getIapProduct()).value(new VariableArgument("iapId")).build(), new Argument.ArgumentBuilder(Columns.accessors.getPage()).value(new VariableArgument("pageId")).build()})).selections(p2).build());
        rootSelections = e;
    }

    private MeldeTraCreateQuery() {
    }

    /**
     * Returns the same shared list on every call; treat it as read-only.
     */
    public final List getSelections() {
        return rootSelections;
    }
}

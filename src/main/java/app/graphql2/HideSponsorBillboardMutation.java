/*
 * Builds the selection for the hide_sponsor_billboard_save field. It passes the whole hideInput
 * variable as one argument and reads back only the id of the target article. The lists nest as id,
 * then target, then root, each built before its parent, and getSelections returns the root.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.HideSponsorBillboardType;
import app.schema.IdScalarType;
import app.util.AbstractQueueBase;

public final class HideSponsorBillboardMutation {
    public static final HideSponsorBillboardMutation INSTANCE = new HideSponsorBillboardMutation();

    private static final List idSelections;
    private static final List targetSelections;
    private static final List rootSelections;

    static {
        List e;
        List e2;
        List e3;
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build());
        idSelections = e;
        // target and its id are both non-null, so a successful save must return the article id.
        // That id is all the response carries.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("target", GraphqlTypes.notNull(ArticleType2.Companion.getType())).selections(e).build());
        targetSelections = e2;
        // The argument key comes from Columns.accessors.getHideFilter(). The input object itself
        // is supplied through the hideInput variable and is not built here.
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("hide_sponsor_billboard_save", GraphqlTypes.notNull(HideSponsorBillboardType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(Columns.accessors.getHideFilter()).value(new VariableArgument("hideInput")).build())).selections(e2).build());
        rootSelections = e3;
    }

    private HideSponsorBillboardMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}

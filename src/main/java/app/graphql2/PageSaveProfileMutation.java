/*
 * Describes the currentpage_save_profile mutation. Its single argument is an object built from
 * three operation variables, about, photo and cover, each keyed by its own name. The result is
 * read through __typename plus a Page fragment that reuses PageFields2.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageFields2;
import kotlin.TuplesKt;
import app.schema.Columns;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;

public final class PageSaveProfileMutation {
    public static final PageSaveProfileMutation INSTANCE = new PageSaveProfileMutation();
    private static final List pageFragmentSelections;
    private static final List rootSelections;

    static {
        pageFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Page", AbstractQueueBase.singletonList("Page"))).selections(PageFields2.INSTANCE.getPageFields()).build()});
        // The root type from PageQuery is not wrapped in notNull, so the result may be null. The
        // argument value is a map whose entries each refer to a variable, so the server receives
        // one input object.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("currentpage_save_profile", PageQuery.Companion.getKey())).arguments(AbstractQueueBase.singletonList((new Argument.Builder(Columns.accessors.getProfileInfo())).value(AbstractSortedMap.mapOf(TuplesKt.to("about", new VariableArgument("about")), TuplesKt.to("photo", new VariableArgument("photo")), TuplesKt.to("cover", new VariableArgument("cover")))).build())).selections(pageFragmentSelections).build());
    }

    private PageSaveProfileMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}

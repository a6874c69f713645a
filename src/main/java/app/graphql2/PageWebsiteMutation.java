/*
 * Builds the selection tree for currentpage_save_profile carrying only a website entry. The
 * argument is a map with one key, website, whose value comes from the variable web, and the page
 * result is read through a Page fragment using PageFields2. Unlike PageTelMutation, the tree is
 * kept in a private field and is reachable only through getSelections.
 */
package app.graphql2;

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
import java.util.List;

public final class PageWebsiteMutation {
    public static final PageWebsiteMutation INSTANCE = new PageWebsiteMutation();
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.listOf("Page"))).selections(PageFields2.INSTANCE.getPageFields()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    private static final List selections;

    static {
        // The map key website and the variable name web differ, so the variable passed with the
        // request is named web, not website.
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("currentpage_save_profile", PageQuery.Companion.getKey()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getProfileInfo()).value(AbstractSortedMap.mapOf(TuplesKt.to("website", new VariableArgument("web")))).build())).selections(typeFragments).build());
    }

    private PageWebsiteMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}

/*
 * Builds the selection tree for currentpage_save_profile that sends only a tel value. The single
 * argument is a one-entry map whose tel key takes the variable tel, and the result is read by
 * __typename and a Page fragment using PageFields2. PageWebsiteMutation targets the same field and
 * fragment with a website entry instead, so the two differ only in the map they send.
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

public final class PageTelMutation {
    public static final PageTelMutation INSTANCE = new PageTelMutation();
    /**
     * Built before selections because the next static block nests this list and static
     * initializers run top to bottom.
     */
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.listOf("Page"))).selections(PageFields2.INSTANCE.getPageFields()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    public static final List selections;

    static {
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder(
                "currentpage_save_profile", PageQuery.Companion.getKey())
                .arguments(
                        AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getProfileInfo())
                        .value(AbstractSortedMap.mapOf(TuplesKt.to("tel", new VariableArgument("tel"))))
                        .build())
                )
                .selections(typeFragments).build()
        );

    }

    private PageTelMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}

/*
 * Describes the hide_page_save call, whose hide status argument comes from the value named hide.
 * The result is read as __typename with a HidePage fragment whose only field is target. target is
 * itself read as __typename plus a Page fragment from ProfileFields3. The static block builds the
 * page fragment, then target, then the HidePage level, then the root, which is the order in which
 * each list is needed by the next.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.ProfileFields3;
import app.schema.Columns;
import app.schema.HidePageType;
import app.schema.PageQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class HidePageSaveQuery {
    public static final HidePageSaveQuery INSTANCE = new HidePageSaveQuery();
    private static final List pageFragmentSelections;
    private static final List targetSelections;
    private static final List hidePageSelections;
    public static final List rootSelections;

    private HidePageSaveQuery() {
    }

    static {
        pageFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a()});
        targetSelections = CollectionsKt.listOf(new n4.r_2.a_2("target", n4.t_2.b(PageQuery.Companion.getKey())).e(pageFragmentSelections).c());
        // The HidePage fragment takes targetSelections directly instead of a shared field set, and
        // this is what nests the page under it.
        hidePageSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("HidePage", CollectionsKt.listOf("HidePage")).b(targetSelections).a()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("hide_page_save", n4.t_2.b(HidePageType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getHideStatus()).b(new n4.z_2("hide")).a())).e(hidePageSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}

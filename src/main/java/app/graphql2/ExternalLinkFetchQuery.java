/*
 * Describes the external_link_fetch request, which takes its url from the value named url. The
 * link is read back as __typename plus the ExternalLink fragment from LinkFields. Lists are built
 * once at class initialization and reached through INSTANCE.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.LinkFields;
import app.schema.Columns;
import app.schema.ExternalLinkType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ExternalLinkFetchQuery {
    public static final ExternalLinkFetchQuery INSTANCE = new ExternalLinkFetchQuery();
    private static final List linkFragmentSelections;
    public static final List rootSelections;

    private ExternalLinkFetchQuery() {
    }

    static {
        linkFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("ExternalLink", CollectionsKt.listOf("ExternalLink")).b(LinkFields.INSTANCE.getFields()).a()});
        // The refresh argument is the constant Boolean.FALSE, not a named value, so it cannot be
        // varied through this tree.
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("external_link_fetch", ExternalLinkType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getRefresh()).b(Boolean.FALSE).a(), new n4.n_2.a_2(Columns.accessors.getUrl()).b(new n4.z_2("url")).a()})).e(linkFragmentSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}

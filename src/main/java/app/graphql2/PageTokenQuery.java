/*
 * Assembles at class load a one-entry "page" list, keyed the same way as PageDetailQuery by the
 * FieldKeys id reference built from "pageId". It selects only "id" and "token", with no
 * "__typename" or typed branch.
 */
package app.graphql2;

import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageTokenQuery {
    private static final List<n4.r_2> pageTokenFields;
    public static final PageTokenQuery INSTANCE = new PageTokenQuery();
    private static final List<n4.r_2> pageTokenQuery;

    private PageTokenQuery() {
    }

    static {
        // Only "id" is wrapped with n4.t_2.b; "token" takes StringType's type directly.
        List<n4.r_2> tokenFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("token", StringType.Companion.getType()).c()});
        pageTokenFields = tokenFields;
        pageTokenQuery = CollectionsKt.listOf(new n4.r_2.a_2("page", PageQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdRef()).b(new n4.z_2("pageId")).a())).e(tokenFields).c());
    }

    public final List<n4.r_2> getPageTokenQuery() {
        return pageTokenQuery;
    }
}

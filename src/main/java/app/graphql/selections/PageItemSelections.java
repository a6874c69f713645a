/*
 * Yields a fixed two-entry list: an id field and a page field. The page field's nested list holds
 * __typename plus a Page branch that reuses PhotoProfileSelections' list. pageSelections is
 * declared first because rootSelections refers to it, and Java rejects a static initializer that
 * reads a later static field by its simple name.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class PageItemSelections {
    public static final PageItemSelections INSTANCE = new PageItemSelections();

    private static final List pageSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PhotoProfileSelections.INSTANCE.getSelections()).a()});

    private static final List rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageSelections).c()});

    private PageItemSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

}

/*
 * Builds the selection for "currentuser_page_admins" with the status argument fixed to "invited".
 * Inside it sits "range" with before-id and limit arguments, then "before" and "data", then "id"
 * and "page". At the bottom is the per-type list with the AdminSelections fields under "Page". The
 * static block builds these five lists from the innermost out, since each one is passed into the
 * entry that contains it.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.AdminSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageAdmin;
import app.schema.PageAdminListType;
import app.schema.PageAdminRangeQuery;
import app.schema.PageQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "currentuser_page_admins" query for invited admins. */
public final class PageAdminsQuery {
    public static final PageAdminsQuery INSTANCE = new PageAdminsQuery();
    private static final List pageTypeSelections;
    private static final List pageIdSelections;
    private static final List dataSelections;
    private static final List rangeSelections;
    private static final List querySelections;

    private PageAdminsQuery() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(AdminSelections.INSTANCE.getAdminSelections()).a()});
        pageTypeSelections = typeList;
        // Each admin entry carries its own "id" beside "page". Only the page level carries
        // "__typename", and this list has none of its own.
        List pageIdList = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(typeList).c()});
        pageIdSelections = pageIdList;
        // "before" is listed ahead of "data", and "data" is built with PageAdmin's type and holds
        // the id-and-page list.
        List dataList = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(PageAdmin.Companion.getPageAdmin())))).e(pageIdList).c()});
        dataSelections = dataList;
        // The range pairs the PageAdminListType before and limit keys with the names "beforeId"
        // and "limit".
        List rangeList = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(PageAdminRangeQuery.Companion.getOperation())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(PageAdminListType.Companion.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(PageAdminListType.Companion.getLimit()).b(new n4.z_2("limit")).a()})).e(dataList).c());
        rangeSelections = rangeList;
        // The status is the literal "invited", so other status values cannot be requested through
        // this selection without editing it.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("currentuser_page_admins", n4.t_2.b(PageAdminListType.Companion.getPageAdminList())).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getStatusValue()).b("invited").a())).e(rangeList).c());
    }

    public final List getSelections() {
        return querySelections;
    }
}

/*
 * Builds the selection for one page picked by pageId. It reads __typename, the Page fields from
 * PageFields2, and the admins field three times with the role set to owner, editor and analyst.
 * Each copy carries its own alias, adm_owner, adm_editors or adm_analysts, so the three results
 * land under different names. Each copy reads only count.
 */
package app.graphql2;

import app.graphql.selections.PageFields2;
import app.schema.FieldKeys;
import app.schema.IntScalarType;
import app.schema.PageAdminListType;
import app.schema.PageQuery;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageAdminsQuery2 {
    public static final PageAdminsQuery2 INSTANCE;
    private static final List<n4.r_2> ownerFields;
    private static final List<n4.r_2> editorFields;
    private static final List<n4.r_2> analystFields;
    private static final List<n4.x_2> pageFields;
    private static final List<n4.r_2> pageSelections;

    private PageAdminsQuery2() {
    }

    static {
        PageAdminsQuery2 instance = new PageAdminsQuery2();
        INSTANCE = instance;
        // The three count lists hold the same content but are kept as separate lists, one per
        // role.
        ownerFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        editorFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        analystFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        // The role values are fixed strings rather than caller values. Adding a role means adding
        // another admins entry with a new alias, because two copies under one response name with
        // different arguments would clash.
        pageFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageFields2.INSTANCE.getPageFields()).a(), new n4.r_2.a_2("admins", PageAdminListType.Companion.getPageAdminList()).a("adm_owner").b(CollectionsKt.listOf(new n4.n_2.a_2(PageQuery.Companion.getRoleParam()).b("owner").a())).e(ownerFields).c(), new n4.r_2.a_2("admins", PageAdminListType.Companion.getPageAdminList()).a("adm_editors").b(CollectionsKt.listOf(new n4.n_2.a_2(PageQuery.Companion.getRoleParam()).b("editor").a())).e(editorFields).c(), new n4.r_2.a_2("admins", PageAdminListType.Companion.getPageAdminList()).a("adm_analysts").b(CollectionsKt.listOf(new n4.n_2.a_2(PageQuery.Companion.getRoleParam()).b("analyst").a())).e(analystFields).c()});
        // The page is keyed by FieldKeys.getIdRef, fed from pageId.
        pageSelections = CollectionsKt.listOf(new n4.r_2.a_2("page", PageQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getIdRef()).b(new n4.z_2("pageId")).a())).e(pageFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return pageSelections;
    }
}

/*
 * Assembles at class load a "sys_notifications" list in five layers, each built from the one
 * before. The layers are an "Article" branch that reuses ArticleFields5, an "article" entry
 * holding it, and a notification item list with "__typename", "id" and a "SysNotificationArticle"
 * branch holding that entry. Then come a page list of "before" and "data" and a "range" entry.
 * INSTANCE is set inside the static block, ahead of every list, rather than in its declaration.
 */
package app.graphql2;

import app.graphql.selections.ArticleFields5;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SysNotificationListQuery;
import app.schema.SysNotificationQuery;
import app.schema.SysNotificationRangeType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SysNotificationsQuery {
    public static final SysNotificationsQuery INSTANCE;
    private static final List<n4.r_2> articleSelectionFields;
    private static final List<n4.x_2> articleTypenameFields;
    private static final List<n4.r_2> beforeDataFields;
    private static final List<n4.r_2> beforeIdRangeFields;
    private static final List<n4.x_2> sysNotificationArticleFields;
    private static final List<n4.r_2> sysNotificationsQuery;

    private SysNotificationsQuery() {
    }

    static {
        SysNotificationsQuery instance = new SysNotificationsQuery();
        INSTANCE = instance;
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields5.INSTANCE.getSelections()).a()});
        articleTypenameFields = typenameFields;
        // The "article" entry is wrapped with n4.t_2.b here, whereas ArticleQuery11 passes
        // ArticleType2's type to its "article" entry unwrapped.
        List<n4.r_2> articleField = CollectionsKt.listOf(new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(typenameFields).c());
        articleSelectionFields = articleField;
        List<n4.x_2> notificationFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.s_2.a_2("SysNotificationArticle", CollectionsKt.listOf("SysNotificationArticle")).b(articleField).a()});
        sysNotificationArticleFields = notificationFields;
        List<n4.r_2> pageFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SysNotificationQuery.Companion.getOperation())))).e(notificationFields).c()});
        beforeDataFields = pageFields;
        // The range's before argument is built from "beforeId", not "before" as in the other paged
        // lists, and comes ahead of limit.
        List<n4.r_2> range = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SysNotificationRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(SysNotificationListQuery.Companion.getBeforeVariable()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(SysNotificationListQuery.Companion.getLimitVariable()).b(new n4.z_2("limit")).a()})).e(pageFields).c());
        beforeIdRangeFields = range;
        // The target argument is built from an n4.z_2 named "target", while the sub-type argument
        // receives the plain string "article" through b(...), so this list carries that literal
        // for the sub-type.
        sysNotificationsQuery = CollectionsKt.listOf(new n4.r_2.a_2("sys_notifications", n4.t_2.b(SysNotificationListQuery.Companion.getOperation())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.companion.getTargetId()).b(new n4.z_2("target")).a(), new n4.n_2.a_2(FieldKeys.companion.getSubType()).b("article").a()})).e(range).c());
    }

    public final List<n4.r_2> getSysNotificationsQuery() {
        return sysNotificationsQuery;
    }
}

/*
 * Builds the static selection tree for notifications with two root fields. "notifications" returns
 * the unacknowledged count and a "range" page of user notifications. That page is paged by the
 * beforeId and limit variables and read through a fragment declared for twenty notification types.
 * "sys_notifications" depends on the loadSysNotifications variable, is called with the fixed
 * target "everyone" and sub-type "article", and asks for one system notification whose article is
 * read through a nested Article fragment. Inner lists are built before the fields that wrap them,
 * so the static block runs from the leaves up to the roots.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields5;
import app.graphql.selections.NotificationFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.NotificationListVariables;
import app.schema.NotificationRangeKeys;
import app.schema.NotificationType;
import app.schema.StringType;
import app.schema.SysNotificationListQuery;
import app.schema.SysNotificationQuery;
import app.schema.SysNotificationRangeType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class NotificationsQuery {

    public static final NotificationsQuery INSTANCE = new NotificationsQuery();
    private static final List notificationFragment;
    private static final List notificationListSelections;
    private static final List notificationCountSelections;
    private static final List articleFragment;
    private static final List articleSelections;
    private static final List sysNotificationFragment;
    private static final List sysNotificationListSelections;
    private static final List sysNotificationRangeSelections;
    private static final List selections;

    static {

        // All twenty listed concrete types get the same NotificationFields selection through this
        // single fragment.
        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("Notification", AbstractQueueBase.listOf(new String[]{"NotificationPageShare", "NotificationUserShare", "NotificationSeriesShare", "NotificationQuestionShare", "NotificationSeriesQuarantine", "NotificationPaymentPay", "NotificationArticleComment", "NotificationCommentArticleReply", "NotificationArticleQualify", "NotificationArticleQuarantine", "NotificationArticleShare", "NotificationSponsorReview", "NotificationDiamondTransfer", "NotificationInfo", "NotificationPageAdmin", "NotificationBusinessAdmin", "NotificationInboxMessage", "NotificationQuestionAnswer", "NotificationQuestionQuarantine", "NotificationAgencyRequest"})))
                .selections(NotificationFields.INSTANCE.getSelections());

        notificationFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});
        // One ID scalar companion serves the nullable "before" cursors of both lists and the
        // non-null "id" of each system notification.
        var idScalarType = IdScalarType.companion;
        notificationListSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", idScalarType.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(NotificationType.Companion.getType()))))).selections(notificationFragment).build()});
        NotificationListVariables.Companion notificationListVariables = NotificationListVariables.Companion;
        // count_unacknowledged is a non-null integer selected beside "range", so the count arrives
        // in the same response as the first page.
        notificationCountSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("count_unacknowledged", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(NotificationRangeKeys.Companion.getKey())))
                .arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(notificationListVariables.getBeforeArgument())).value(new VariableArgument("beforeId")).build(), (new Argument.ArgumentBuilder(notificationListVariables.getLimitArgument())).value(new VariableArgument("limit")).build()}))
                .selections(notificationListSelections).build()});

        // Article fields here come from ArticleFields5, while ArticleQuery reads articles through
        // ArticleFields3.
        articleFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singleList("Article"))).selections(ArticleFields5.INSTANCE.getSelections()).build()});
        articleSelections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.notNull(ArticleType2.Companion.getType()))).selections(articleFragment).build());
        // Every system notification selects __typename and a non-null id. Its non-null "article"
        // is selected only when the entry's type is SysNotificationArticle.
        sysNotificationFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(idScalarType.getIdScalarType()))).build(), (new InlineFragment.InlineFragmentBuilder("SysNotificationArticle", AbstractQueueBase.singleList("SysNotificationArticle"))).selections(articleSelections).build()});
        sysNotificationListSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", idScalarType.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SysNotificationQuery.Companion.getOperation()))))).selections(sysNotificationFragment).build()});
        var sysNotificationList = SysNotificationListQuery.Companion;
        // The limit is the literal 1, so each call asks for one system notification and has no
        // paging variables of its own.
        sysNotificationRangeSelections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SysNotificationRangeType.Companion.getType())))
                .arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(sysNotificationList.getLimitVariable())).value(1).build()))
                .selections(sysNotificationListSelections).build());

        var fieldKeys = FieldKeys.companion;
        // "notifications" takes no arguments itself; its paging lives on the nested "range".
        // "sys_notifications" has fixed literal arguments and a condition.
        selections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("notifications", GraphqlTypes.notNull(notificationListVariables.getType())))
                .selections(notificationCountSelections)
                .build(), (new ResponseField.ResponseFieldBuilder("sys_notifications", GraphqlTypes.notNull(sysNotificationList.getOperation())))
                .conditions(AbstractQueueBase.singleList(new BooleanDirective("loadSysNotifications", false)))
                .arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(fieldKeys.getTargetId())).value("everyone").build(), (new Argument.ArgumentBuilder(fieldKeys.getSubType())).value("article").build()}))
                .selections(sysNotificationRangeSelections)
                .build()});
    }

    private NotificationsQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}

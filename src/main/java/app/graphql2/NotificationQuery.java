/*
 * Fetches one notification by the id variable and reads its __typename together with the
 * NotificationFields selections under a Notification inline fragment. That fragment is declared
 * for 20 concrete notification type names, so every listed variant is read with the same field
 * list. The tree is built once at class load.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.NotificationFields;
import app.schema.FieldKeys;
import app.schema.NotificationType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class NotificationQuery {
  public static final NotificationQuery INSTANCE = new NotificationQuery();
  /**
   * The type name list covers share, quarantine, comment, admin, payment and other variants. A
   * notification type left out of this list is not named by the fragment.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Notification", AbstractQueueBase.p(new String[]{"NotificationPageShare", "NotificationUserShare", "NotificationSeriesShare", "NotificationQuestionShare", "NotificationSeriesQuarantine", "NotificationPaymentPay", "NotificationArticleComment", "NotificationCommentArticleReply", "NotificationArticleQualify", "NotificationArticleQuarantine", "NotificationArticleShare", "NotificationSponsorReview", "NotificationDiamondTransfer", "NotificationInfo", "NotificationPageAdmin", "NotificationBusinessAdmin", "NotificationInboxMessage", "NotificationQuestionAnswer", "NotificationQuestionQuarantine", "NotificationAgencyRequest"}))).b(NotificationFields.INSTANCE.getSelections()).a()});
  private static final List notificationSelections;

  private NotificationQuery() {
  }

  public final List getOperation() {
    return notificationSelections;
  }

  static {
    // The argument key comes from FieldKeys.getMemberId while the variable is named id; only this
    // one argument is sent.
    notificationSelections = AbstractQueueBase.e((new ResponseFieldBuilder("notification", NotificationType.Companion.getType())).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getMemberId())).b(new VariableArgument("id")).a())).e(typeSelections).c());
  }
}

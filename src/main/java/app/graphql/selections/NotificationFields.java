/*
 * Assembles the field entries for one notification: __typename, id, notified_time and
 * acknowledged_time, followed by twenty cases, one per notification kind, from
 * NotificationArticleComment to NotificationQuestionShare. Each case in the root list points to a
 * small list of its own. That list repeats __typename and then a case of the same name, which
 * pulls in selections owned by another class, such as ArticleCardFields or SponsorQuery. Those
 * classes are initialised and their selection getters called while these static lists are built.
 */
package app.graphql.selections;

import static kotlin.collections.CollectionsKt.listOf;

import java.util.List;

import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import n4.x_2;

public final class NotificationFields {
   public final static NotificationFields INSTANCE = new NotificationFields();

   private NotificationFields() {
   }

   /**
    * This list and the nineteen below it share one shape: __typename, then a case whose label and
    * single listed name equal the notification kind, wrapping another class's selections. Here
    * that class is ArticleCardFields.
    */
   private final static List<x_2> articleCommentFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationArticleComment", listOf("NotificationArticleComment")).b(ArticleCardFields.INSTANCE.getSelections()).a());
   /**
    * The getter is getCommentQuery rather than getSelections. The getter name differs between
    * source classes, so check it before changing a source.
    */
   private final static List<x_2> commentReplyFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationCommentArticleReply", listOf("NotificationCommentArticleReply")).b(CommentQueryFields.INSTANCE.getCommentQuery()).a());
   private final static List<x_2> articleQuarantineFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationArticleQuarantine", listOf("NotificationArticleQuarantine")).b(ArticleQueryFields.INSTANCE.getSelections()).a());
   /**
    * Quarantined series take SeriesSelections3 through getFields, while the series share case
    * below takes SeriesSelections5, a distinct class.
    */
   private final static List<x_2> seriesQuarantineFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationSeriesQuarantine", listOf("NotificationSeriesQuarantine")).b(SeriesSelections3.INSTANCE.getFields()).a());
   /**
    * Qualified articles use ArticleRefSelections, which is a different source from the
    * ArticleQueryFields used for quarantined articles just above.
    */
   private final static List<x_2> articleQualifyFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationArticleQualify", listOf("NotificationArticleQualify")).b(ArticleRefSelections.INSTANCE.getSelections()).a());
   /**
    * Article shares use ArticleSelections, while question answers further down use
    * ArticleSelections2 through getArticleSelections.
    */
   private final static List<x_2> articleShareFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationArticleShare", listOf("NotificationArticleShare")).b(ArticleSelections.INSTANCE.getSelections()).a());
   private final static List<x_2> pageShareFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationPageShare", listOf("NotificationPageShare")).b(PageReferenceSelections.INSTANCE.getSelections()).a());
   private final static List<x_2> userShareFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationUserShare", listOf("NotificationUserShare")).b(UserRefSelections.INSTANCE.getSelections()).a());
   private final static List<x_2> seriesShareFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationSeriesShare", listOf("NotificationSeriesShare")).b(SeriesSelections5.INSTANCE.getSelections()).a());
   /**
    * Sponsor reviews draw on SponsorQuery, which is read through getSelections like most sources
    * here.
    */
   private final static List<x_2> sponsorReviewFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationSponsorReview", listOf("NotificationSponsorReview")).b(SponsorQuery.INSTANCE.getSelections()).a());
   /**
    * DiamondTransferSelections exposes its list through getDiamondTransferSelections.
    */
   private final static List<x_2> diamondTransferFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationDiamondTransfer", listOf("NotificationDiamondTransfer")).b(DiamondTransferSelections.INSTANCE.getDiamondTransferSelections()).a());
   private final static List<x_2> infoFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationInfo", listOf("NotificationInfo")).b(LinkCardSelections.INSTANCE.getSelections()).a());
   /**
    * Payment notifications reuse PaymentSelections2, and page admin notifications below use
    * PageSelections2. Both are numbered variants, so take care to pick the right one.
    */
   private final static List<x_2> paymentPayFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationPaymentPay", listOf("NotificationPaymentPay")).b(PaymentSelections2.INSTANCE.getSelections()).a());
   private final static List<x_2> pageAdminFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationPageAdmin", listOf("NotificationPageAdmin")).b(PageSelections2.INSTANCE.getSelections()).a());
   /**
    * Inbox messages take ReceiverSelections.
    */
   private final static List<x_2> inboxMessageFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationInboxMessage", listOf("NotificationInboxMessage")).b(ReceiverSelections.INSTANCE.getSelections()).a());
   private final static List<x_2> questionAnswerFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationQuestionAnswer", listOf("NotificationQuestionAnswer")).b(ArticleSelections2.INSTANCE.getArticleSelections()).a());
   /**
    * Quarantined questions read QuestionFields through getQuestionSelections, whereas question
    * shares use QuestionQuery.
    */
   private final static List<x_2> questionQuarantineFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationQuestionQuarantine", listOf("NotificationQuestionQuarantine")).b(QuestionFields.INSTANCE.getQuestionSelections()).a());
   /**
    * Agency requests read AgencyFields through getAgencyFields.
    */
   private final static List<x_2> agencyRequestFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationAgencyRequest", listOf("NotificationAgencyRequest")).b(AgencyFields.INSTANCE.getAgencyFields()).a());
   private final static List<x_2> businessAdminFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationBusinessAdmin", listOf("NotificationBusinessAdmin")).b(BusinessSelections.INSTANCE.getSelections()).a());
   /**
    * This is the last of the twenty per-kind lists. It must stay above the root list that embeds
    * it.
    */
   private final static List<x_2> questionShareFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("NotificationQuestionShare", listOf("NotificationQuestionShare")).b(QuestionQuery.INSTANCE.getSelections()).a());
   /**
    * The root list holds four plain entries, then the twenty cases in the same order as the
    * per-kind lists above. acknowledged_time passes DateType directly, while notified_time goes
    * through t_2.b. Following the existing pattern, a new kind needs a per-kind list above this
    * one and a matching case here, with the same name used as the case label, in its name list and
    * in the inner case.
    */
   private final static List<x_2> notificationFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("notified_time", t_2.b(DateType.Companion.getType())).c(), new r_2.a_2(
               "acknowledged_time", DateType.Companion.getType()).c(), new s_2.a_2("NotificationArticleComment", listOf("NotificationArticleComment")).b(articleCommentFields).a(), new s_2.a_2(
               "NotificationCommentArticleReply", listOf("NotificationCommentArticleReply")).b(commentReplyFields).a(), new s_2.a_2("NotificationArticleQuarantine",
               listOf("NotificationArticleQuarantine")).b(articleQuarantineFields).a(), new s_2.a_2("NotificationSeriesQuarantine", listOf("NotificationSeriesQuarantine")).b(seriesQuarantineFields).a(), new s_2.a_2(
               "NotificationArticleQualify", listOf("NotificationArticleQualify")).b(articleQualifyFields).a(), new s_2.a_2("NotificationArticleShare", listOf("NotificationArticleShare")).b(
               articleShareFields).a(), new s_2.a_2("NotificationPageShare", listOf("NotificationPageShare")).b(pageShareFields).a(), new s_2.a_2("NotificationUserShare",
               listOf("NotificationUserShare")).b(userShareFields).a(), new s_2.a_2("NotificationSeriesShare", listOf("NotificationSeriesShare")).b(seriesShareFields).a(), new s_2.a_2(
               "NotificationSponsorReview", listOf("NotificationSponsorReview")).b(sponsorReviewFields).a(), new s_2.a_2("NotificationDiamondTransfer", listOf("NotificationDiamondTransfer")).b(
               diamondTransferFields).a(), new s_2.a_2("NotificationInfo", listOf("NotificationInfo")).b(infoFields).a(), new s_2.a_2("NotificationPaymentPay", listOf(
               "NotificationPaymentPay")).b(paymentPayFields).a(), new s_2.a_2("NotificationPageAdmin", listOf("NotificationPageAdmin")).b(pageAdminFields).a(),
               new s_2.a_2("NotificationInboxMessage", listOf("NotificationInboxMessage")).b(inboxMessageFields).a(), new s_2.a_2("NotificationQuestionAnswer",
               listOf("NotificationQuestionAnswer")).b(questionAnswerFields).a(), new s_2.a_2("NotificationQuestionQuarantine", listOf("NotificationQuestionQuarantine")).b(
               questionQuarantineFields).a(), new s_2.a_2("NotificationAgencyRequest", listOf("NotificationAgencyRequest")).b(agencyRequestFields).a(), new s_2.a_2(
               "NotificationBusinessAdmin", listOf("NotificationBusinessAdmin")).b(businessAdminFields).a(), new s_2.a_2("NotificationQuestionShare", listOf("NotificationQuestionShare")).b(
               questionShareFields).a());

   /**
    * The list is typed x_2 because it mixes r_2 entries with s_2 cases. Every caller gets the same
    * object, built at class load.
    */
   public final List<x_2> getSelections() {
      return notificationFields;
   }
}

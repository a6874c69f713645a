/*
 * Converts a notification object between GraphQL JSON and NotificationDiamondTransferFragment2.
 * fromJson reads the four scalar fields in one pass. When selectName first reports a name outside
 * that list, it tests the typename against each fragment's possible types. For each match it
 * rewinds the reader and lets that fragment's adapter parse the whole object again.
 * NotificationContentAdapter is read in every case. toJson writes the scalars and then lets every
 * present fragment adapter write its fields into the same object, so the JSON object boundaries
 * belong to the caller.
 */
package app.feed12

import app.schema.DateType
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.possibleTypes
import java.util.Calendar

object NotificationAdapter11 {
   /**
    * selectName returns the index of a name in this list, and the when branches in fromJson depend
    * on it, so reordering the list without renumbering them would store values in the wrong
    * variables.
    */
   private val fieldNames: List<String> = listOf("__typename", "id", "notified_time", "acknowledged_time")

   fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): NotificationDiamondTransferFragment2 {
      // Seeded from the caller's typename. It is replaced if the object also carries a __typename
      // field, and the final value is what every fragment check below is evaluated against.
      var currentTypename: String? = typename
      var id: String? = null
      var notifiedTime: Calendar? = null
      var acknowledgedTime: Calendar? = null

      // The loop has no normal exit: the else branch either returns or throws, so it ends on the
      // first selectName result outside 0 to 3.
      while(true) {
         val fieldName = reader.selectName(fieldNames)
         when (fieldName) {
            0 -> currentTypename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            // Both time fields are resolved through the custom scalar adapter registered for
            // DateType. notified_time uses it directly, while acknowledged_time wraps it in
            // nullable(), so a JSON null is accepted there and stored as null.
            2 -> notifiedTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
            3 -> acknowledgedTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader, customScalarAdapters)
            else -> {
               if (currentTypename == null) {
                  throw IllegalStateException("__typename was not found")
               }

               // Each of these blocks follows the same pattern. If the typename is among the
               // fragment's possible types, the reader is rewound and the matching adapter parses
               // the object; otherwise the slot stays null. Each condition lists one distinct type
               // name, so at most one conditional slot is filled. For example,
               // "NotificationPageShare" fills only rawPageShare, besides the always-read
               // rawDiamondTransfer.
               val rawArticleComment = if (possibleTypes("NotificationArticleComment").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  // The scalar loop has already moved past fields of this object, so without the
                  // rewind the fragment adapter would start mid-object and miss the fields read so
                  // far.
                  reader.rewind()
                  AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawCommentArticleReply = if (possibleTypes("NotificationCommentArticleReply").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawArticleQuarantine = if (possibleTypes("NotificationArticleQuarantine").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawSeriesQuarantine = if (possibleTypes("NotificationSeriesQuarantine").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawArticleQualify = if (possibleTypes("NotificationArticleQualify").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawArticleShare = if (possibleTypes("NotificationArticleShare").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawPageShare = if (possibleTypes("NotificationPageShare").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  PageShareAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawUserShare = if (possibleTypes("NotificationUserShare").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  FeedItemAdapter46.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawSeriesShare = if (possibleTypes("NotificationSeriesShare").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawSponsorReview = if (possibleTypes("NotificationSponsorReview").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               // This fragment applies to every typename, so it is always read
               reader.rewind()
               // Unlike every other fragment slot, this one is never null, which is why toJson
               // writes it without a null check.
               val rawDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
               val rawInfo = if (possibleTypes("NotificationInfo").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawPaymentPay = if (possibleTypes("NotificationPaymentPay").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  PaymentPayAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawPageAdmin = if (possibleTypes("NotificationPageAdmin").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  PageAdminAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawInboxMessage = if (possibleTypes("NotificationInboxMessage").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawQuestionAnswer = if (possibleTypes("NotificationQuestionAnswer").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawQuestionQuarantine = if (possibleTypes("NotificationQuestionQuarantine").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawAgencyRequest = if (possibleTypes("NotificationAgencyRequest").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawBusinessAdmin = if (possibleTypes("NotificationBusinessAdmin").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               val rawQuestionShare = if (possibleTypes("NotificationQuestionShare").evaluate(customScalarAdapters.falseVariables, currentTypename,
                     customScalarAdapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
               } else {
                  null
               }

               // The required-field checks run only after all matching fragments have been parsed.
               // missingField throws, so the constructor below receives non-null id and
               // notifiedTime, while acknowledgedTime may still be null.
               if (id == null) {
                  missingField(reader, "id")
               }

               if (notifiedTime == null) {
                  missingField(reader, "notified_time")
               }

               // The arguments are positional, so their order has to match the constructor's
               // parameter order exactly; swapping two fragment slots of the same type would
               // compile but mix up the data.
               return NotificationDiamondTransferFragment2(currentTypename, id, notifiedTime, acknowledgedTime, rawArticleComment, rawCommentArticleReply, rawArticleQuarantine, rawSeriesQuarantine, rawArticleQualify, rawArticleShare, rawPageShare, rawUserShare, rawSeriesShare, rawSponsorReview, rawDiamondTransfer, rawInfo, rawPaymentPay, rawPageAdmin, rawInboxMessage, rawQuestionAnswer, rawQuestionQuarantine, rawAgencyRequest, rawBusinessAdmin, rawQuestionShare)
            }
         }
      }
   }

   /**
    * No beginObject or endObject is called here, so the scalar fields and every fragment adapter's
    * fields land in the one object the caller has opened.
    */
   fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationDiamondTransferFragment2) {
      writer.name("__typename")
      val stringAdapter = StringAdapter
      stringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      stringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("notified_time")
      // notifiedTime goes through the plain Date adapter, while acknowledgedTime goes through
      // nullable(), which writes a JSON null when the value is absent.
      customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters, value.notifiedTime)
      writer.name("acknowledged_time")
      customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.acknowledgedTime)
      // Fragments are written only when present, mirroring fromJson, where non-matching typenames
      // leave them null. Output order follows the order of these checks, not the order of the JSON
      // that was read.
      if (value.articleComment != null) {
         AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.articleComment)
      }

      if (value.commentArticleReply != null) {
         NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, value.commentArticleReply)
      }

      if (value.articleQuarantine != null) {
         TypedFragmentAdapter6.toJson(writer, customScalarAdapters, value.articleQuarantine)
      }

      if (value.seriesQuarantine != null) {
         SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, value.seriesQuarantine)
      }

      if (value.articleQualify != null) {
         TypenameFieldAdapter2.toJson(writer, customScalarAdapters, value.articleQualify)
      }

      if (value.articleShare != null) {
         NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, value.articleShare)
      }

      if (value.pageShare != null) {
         PageShareAdapter.toJson(writer, customScalarAdapters, value.pageShare)
      }

      if (value.userShare != null) {
         FeedItemAdapter46.toJson(writer, customScalarAdapters, value.userShare)
      }

      if (value.seriesShare != null) {
         NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, value.seriesShare)
      }

      if (value.sponsorReview != null) {
         ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, value.sponsorReview)
      }

      NotificationContentAdapter.toJson(writer, customScalarAdapters, value.diamondTransfer)
      if (value.info != null) {
         NotificationInfoAdapter.toJson(writer, customScalarAdapters, value.info)
      }

      if (value.paymentPay != null) {
         PaymentPayAdapter.toJson(writer, customScalarAdapters, value.paymentPay)
      }

      if (value.pageAdmin != null) {
         PageAdminAdapter.toJson(writer, customScalarAdapters, value.pageAdmin)
      }

      if (value.inboxMessage != null) {
         NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, value.inboxMessage)
      }

      if (value.questionAnswer != null) {
         QuestionAnswerAdapter.toJson(writer, customScalarAdapters, value.questionAnswer)
      }

      if (value.questionQuarantine != null) {
         QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, value.questionQuarantine)
      }

      if (value.agencyRequest != null) {
         NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, value.agencyRequest)
      }

      if (value.businessAdmin != null) {
         TypenamedItemAdapter.toJson(writer, customScalarAdapters, value.businessAdmin)
      }

      if (value.questionShare != null) {
         NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, value.questionShare)
      }
   }
}

/*
 * Adapts a question-answer notification into the fields of BaseNotificationItem, reading the
 * answer from the question article inside the notification. The answer is nullable, so actor,
 * subtitle and photo all become null when it is missing, while the type label and description are
 * fixed localized strings. Members assigned with = are computed once at construction, whereas
 * members with getters re-read their source on every access; no item is linked.
 */
package app.notification2

import android.net.Uri
import app.feed12.NotificationQuestionAnswerFragment
import app.feed12.NotificationQuestionAnswerNotificationFragment
import app.feed12.QuestionNotificationFragment
import app.feed12.ArticleInvestShortFragment
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class AnswerItem(override val fragment: NotificationQuestionAnswerNotificationFragment) : BaseNotificationItem(fragment) {

    private val question: NotificationQuestionAnswerFragment
            = fragment.onNotificationQuestionAnswer.notificationQuestionAnswerFragment

    /**
     * Initializers run top to bottom, so this must stay above subtitle and photo, which both read
     * it.
     */
    private val answer: QuestionNotificationFragment?
            = question.article.question?.questionNotificationFragment

    override val actorId: String?
        get() = answer?.creator?.id

    override val actorName: String?
        get() = answer?.creator?.name

    override val typeLabel: String
        get() = ApplicationHolder.getApplication()
            .getLocalizedString(R.string.notifications__type_question)

    override val description: String
        get() = ApplicationHolder.getApplication()
            .getLocalizedString(R.string.notifications__description_answer)

    override val subtitle: String? = answer?.title

    // First photo of the answer, otherwise the creator's profile photo
    override val photo: PhotoInfo? = run {
        // The fallback also applies when the photo list exists but is empty, since firstOrNull
        // returns null; both paths use the sizeM image, and the result is null when neither source
        // has a photo.
        answer?.photos?.range?.data
                ?.let { data ->
                    data.firstOrNull()?.let {
                        val sm = it.sizeM.photoFragment
                        PhotoInfo(
                                it.id,
                                Uri.parse(sm.src),
                                it.pixelate,
                                sm.width,
                                sm.height
                        )
                    }
                }
                ?: run {
                    answer?.creator?.profile?.photo?.let {
                        val sm = it.sizeM.photoFragment
                        PhotoInfo(
                                it.id,
                                Uri.parse(sm.src),
                                it.pixelate,
                                sm.width,
                                sm.height
                        )
                    }
                }

    }

    override val linkedItem: ArticleInvestShortFragment?
        get() = null

    /**
     * The notified time fills endTime, and the acknowledged time fills startTime, which is
     * declared nullable.
     */
    override val endTime: Calendar = fragment.notified_time

    override val startTime: Calendar? = fragment.acknowledged_time

}

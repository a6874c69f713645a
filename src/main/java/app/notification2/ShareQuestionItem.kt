/*
 * Adapts a question-share notification into a BaseNotificationItem in the same way as
 * QuarantineQuestionItem, differing only in its description string. Actor and subtitle come from
 * the question and its non-null creator, and the photo prefers the question's first image over the
 * creator's profile photo. These values are computed once at construction, the localized type
 * label and description are read on each access, and no item is linked.
 */
package app.notification2

import android.net.Uri
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationQuestionShareFragment2
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class ShareQuestionItem(override val fragment: NotificationQuestionShareFragment2): BaseNotificationItem(fragment) {

    private val question = fragment.onNotificationQuestionShare.notificationQuestionShareFragment.question.questionNotificationFragment

    /**
     * Initialized from question, so this and the later initializers must stay below its
     * declaration.
     */
    override val actorId: String? = question.creator.id

    override val actorName: String? = question.creator.name

    override val typeLabel: String
        get() = ApplicationHolder.getApplication()
            .getLocalizedString(R.string.notifications__type_question)

    override val description: String
        get() = ApplicationHolder.getApplication()
            .getLocalizedString(R.string.notifications__description_share_question)

    override val subtitle: String? = question.title

    // First photo of the question, otherwise the creator's profile photo
    override val photo: PhotoInfo? = run {
        // An empty photo list also falls back to the creator because firstOrNull returns null; if
        // the creator has no photo either, photo is null.
        question.photos?.range?.data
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
                    question.creator.profile?.photo?.let {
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

    override val endTime: Calendar = fragment.notifiedTime

    override val startTime: Calendar? = fragment.acknowledgedTime

}

package app.feed.question

import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import app.feed12.QuestionTeaserFragment
import app.calvatro.QuestionTeaserItemView

fun QuestionTeaserFragment.toPhotoInfoList(): List<PhotoInfo>? {
    return photos?.range?.data?.mapNotNull {
        it?.sizeM?.photoFragment?.let { photo ->
            PhotoInfo(it.id, Uri.parse(photo.src), it.pixelate, photo.width, photo.height)
        }
    }
}

/**
 * Unlike QuestionFragment.toTeaserModel, cursor is always null here, and the caller's statTarget
 * is used without any fallback.
 */
fun QuestionTeaserFragment.toTeaserModel(
    statTarget: String
) = QuestionTeaserView.Data(
    questionId = this.id,
    _title = this.title,
    _teaserPhoto = this.toPhotoInfoList()?.firstOrNull(),
    _answerCount = this.answer_count,
    _upVoteCount = this.upvote_count,
    _downVoteCount = this.downvote_count,
    _category = this.article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
    _createdTime = this.created_time,
    _status = this.status,
    cursor = null,
    statTarget = statTarget
)

fun QuestionTeaserFragment.toTeaserListItem(
    statTarget: String
): QuestionTeaserItemView.Data {
    return QuestionTeaserItemView.Data(
        questionTeaserData = this.toTeaserModel(statTarget),
        statTarget = statTarget
    )
}

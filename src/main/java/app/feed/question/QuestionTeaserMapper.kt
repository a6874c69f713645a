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
) = QuestionTeaserView.QuestionData(
    id = this.id,
    title = this.title,
    photoInfo = this.toPhotoInfoList()?.firstOrNull(),
    answersCount = this.answer_count,
    questionUpVoteCount = this.upvote_count,
    questionDownVoteCount = this.downvote_count,
    categoryName = this.article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
    createdTime = this.created_time,
    status = this.status,
    cursor = null,
    isHighlighted = false,
    statTarget = statTarget
)

fun QuestionTeaserFragment.toTeaserListItem(
    statTarget: String
): QuestionTeaserItemView.QuestionTeaserData {
    return QuestionTeaserItemView.QuestionTeaserData(
        question = this.toTeaserModel(statTarget),
        statTarget = statTarget
    )
}

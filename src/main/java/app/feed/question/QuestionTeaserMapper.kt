package app.feed.question

import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import app.feed12.QuestionTeaserFragment
import app.calvatro.QuestionTeaserItemView

fun QuestionTeaserFragment.toPhotoInfoList(): List<PhotoInfo>? {
    return photos?.range?.data?.map {
        it.sizeM.photo.let { photo ->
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
    answersCount = this.answerCount,
    questionUpVoteCount = this.upvoteCount,
    questionDownVoteCount = this.downvoteCount,
    categoryName = this.articleCategories.range.list.firstOrNull()?.articleCategoryFragment?.name,
    createdTime = this.createdTime,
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

package app.feed.question

import android.net.Uri
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import app.feed.view.FeedQuestionTopicAuthorView
import app.feed12.QuestionAuthorFragment
import app.schema.QuestionSubscribeAction

/**
 * Header variant that uses the medium (sizeM) author photo. creatorType is always USER, and a
 * missing photo gives a null creatorPhoto rather than a failure.
 */
fun QuestionAuthorFragment.toAuthorView() = FeedQuestionAuthorView.QuestionData(
    questionId = this.id,
    authorId = this.creator.id,
    authorPhotoS = this.creator.profile?.photo?.let {
        val info = it.sizeM.photoFragment
        PhotoInfo(it.id, Uri.parse(info.src), it.pixelate, info.width, info.height)
    },

    authorType = AuthorType.USER,
    authorName = this.creator.name.orEmpty(),
    postDate = this.created_time,
    category = this.article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
    questionSubscribeActionEnum = this.subscribe?.action
        ?: QuestionSubscribeAction.UNKNOWN__,
    locationInfo = this.location?.let {
        FeedQuestionAuthorView.LocationInfo(it.id, it.name)
    }
)

/**
 * Topic variant: same fields as toAuthorView, but it uses the small (sizeS) photo and has no
 * category name.
 */
fun QuestionAuthorFragment.toAuthorModel() = FeedQuestionTopicAuthorView.QuestionData(
    questionId = this.id,
    authorId = this.creator.id,
    authorPhoto = this.creator.profile?.photo?.let {
        val info = it.sizeS.photoFragment
        PhotoInfo(it.id, Uri.parse(info.src), it.pixelate, info.width, info.height)
    },

    authorType = AuthorType.USER,
    authorName = this.creator.name.orEmpty(),
    postDate = this.created_time,
    subscribeAction = this.subscribe?.action
        ?: QuestionSubscribeAction.UNKNOWN__,
    locationInfo = this.location?.let {
        FeedQuestionTopicAuthorView.LocationInfo(it.id, it.name)
    }
)

/**
 * The same calls for callers that name the file: QuestionAuthorMapper.toAuthorModel(...).
 */
object QuestionAuthorMapper {
    fun toAuthorModel(receiver: QuestionAuthorFragment) = receiver.toAuthorModel()
}

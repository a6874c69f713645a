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
    id = this.id,
    creatorId = this.profile.authorId,
    creatorPhoto = this.profile.photo?.photo?.let {
        val info = it.sizeM.photo
        PhotoInfo(it.id, Uri.parse(info.src), it.pixelate, info.width, info.height)
    },

    creatorType = AuthorType.USER,
    creatorName = this.profile.authorName.orEmpty(),
    createdTime = this.createdTime,
    categoryName = this.articleCategories.range.list.firstOrNull()?.articleCategoryFragment?.name,
    canSubscribe = this.subscribe?.action
        ?: QuestionSubscribeAction.UNKNOWN__,
    location = this.location?.let {
        FeedQuestionAuthorView.LocationInfo(it.id, it.name)
    }
)

/**
 * Topic variant: same fields as toAuthorView, but it uses the small (sizeS) photo and has no
 * category name.
 */
fun QuestionAuthorFragment.toAuthorModel() = FeedQuestionTopicAuthorView.QuestionData(
    id = this.id,
    creatorId = this.profile.authorId,
    creatorPhoto = this.profile.photo?.photo?.let {
        val info = it.sizeS.photo
        PhotoInfo(it.id, Uri.parse(info.src), it.pixelate, info.width, info.height)
    },

    creatorType = AuthorType.USER,
    creatorName = this.profile.authorName.orEmpty(),
    createdTime = this.createdTime,
    canSubscribe = this.subscribe?.action
        ?: QuestionSubscribeAction.UNKNOWN__,
    location = this.location?.let {
        FeedQuestionTopicAuthorView.LocationInfo(it.id, it.name)
    }
)

package app.feed.question

import android.net.Uri
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import app.feed.view.FeedArticleTopicAuthorView
import app.feed.view.FeedQuestionTopicAuthorView
import app.feed12.QuestionAuthorFragment
import app.feed12.TopicAuthorFragment
import app.feed12.ArticleAuthorFragment
import app.account4.toAccountModel
import app.schema.FollowAction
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

/**
 * The topic half of the question-topic author row: the topic's name, small photo, status and the
 * viewer's follow action (none when the topic gives none).
 */
fun TopicAuthorFragment.toTopicModel() = FeedQuestionTopicAuthorView.TopicData(
    topicId = this.id,
    topicName = this.name,
    topicPhoto = this.profile?.photo?.let {
        val info = it.sizeS.photoFragment
        PhotoInfo(it.id, Uri.parse(info.src), it.pixelate, info.width, info.height)
    },
    topicStatus = this.status,
    topicFollowAction = this.follow?.action ?: FollowAction.none
)

object TopicAuthorMapper {
    fun toTopicModel(receiver: TopicAuthorFragment) = receiver.toTopicModel()
}

/**
 * The topic half of the article-topic author row, as the row's watcher reloads it.
 */
fun TopicAuthorFragment.toTopicData() = FeedArticleTopicAuthorView.TopicData(
    topicId = this.id,
    topicName = this.name,
    topicPhotoS = toTopicModel().topicPhoto,
    topicStatus = this.status,
    topicFollowAction = this.follow?.action ?: FollowAction.none
)

/**
 * The article half of the article-topic author row: its creator (name empty when missing), the
 * publish and qualify times and the location.
 */
fun ArticleAuthorFragment.toArticleData(): FeedArticleTopicAuthorView.ArticleData {
    val creator = this.creator.accountFragment.toAccountModel()
    return FeedArticleTopicAuthorView.ArticleData(
        articleId = this.id,
        authorId = creator.id,
        authorPhotoS = creator.photoProfileS,
        authorType = creator.type,
        authorName = creator.name ?: "",
        postDate = this.published_time,
        qualifiedTime = this.qualified_time,
        locationInfo = this.location?.let { FeedArticleTopicAuthorView.LocationInfo(it.id, it.name) }
    )
}

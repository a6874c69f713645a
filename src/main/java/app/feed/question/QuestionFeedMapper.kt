/*
 * Turns a QuestionFragment into the view data for question feed rows: the author header with its
 * subscribe action and location, the question half of the question-topic author row, a teaser card
 * and a full-screen photo list. The question's id, created time, category and stat target come
 * from the nested teaser fragment that asTeaserQuestion hands back. The creator, subscribe and
 * location come from the outer fragment. The QuestionFeedMapper object forwards each call,
 * unchanged, to the matching extension.
 */
package app.feed.question

import android.net.Uri
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import app.feed.view.FeedQuestionTopicAuthorView
import app.feed12.QuestionFragment
import app.feed12.QuestionTeaserFragment
import app.calvatro.QuestionAuthorItemView
import app.schema.QuestionSubscribeAction

/**
 * Hides both the option and subscribe controls. The given statTarget goes only on the item: no
 * statTarget is passed to toAuthorView, so the header falls back to the question's own
 * stat_target.
 */
fun QuestionFragment.toAuthorItem(statTarget: String) = QuestionAuthorItemView.Data(
    this.toAuthorView(config = FeedQuestionAuthorView.Config(showOption = false, showSubscribe = false)),
    statTarget
)

fun QuestionFragment.toAuthorView(
        config: FeedQuestionAuthorView.Config = FeedQuestionAuthorView.Config(),
        statTarget: String? = null
) = FeedQuestionAuthorView.Data(
    _questionData = FeedQuestionAuthorView.QuestionData(
        questionId = this.asTeaserQuestion().id,
        authorId = this.creator.id,
        authorPhotoS = this.creator.profile?.photo?.let {
            // The header uses the medium photo size. A missing profile or photo leaves
            // authorPhotoS null.
            val info = it.sizeM.photoFragment
            PhotoInfo(it.id, Uri.parse(info.src), it.pixelate, info.width, info.height)
        },

        authorType = AuthorType.USER,
        authorName = this.creator.name.orEmpty(),
        postDate = this.asTeaserQuestion().created_time,
        category = this.asTeaserQuestion().article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
        questionSubscribeActionEnum = this.subscribe?.action ?: QuestionSubscribeAction.UNKNOWN__,
        locationInfo = this.location?.let {
            FeedQuestionAuthorView.LocationInfo(it.id, it.name)
        }
    ),
    config = config,
    statTarget = statTarget ?: this.asTeaserQuestion().stat_target
)

/**
 * Same author fields as toAuthorView, in the question-topic row's shape: small photo size, no
 * category, config or stat target.
 */
fun QuestionFragment.toAuthorModel() = FeedQuestionTopicAuthorView.QuestionData(
    questionId = this.questionTeaserFragment.id,
    authorId = this.creator.id,
    authorPhoto = this.creator.profile?.photo?.let {
        // Small size here, against the medium size the header uses.
        val info = it.sizeS.photoFragment
        PhotoInfo(it.id, Uri.parse(info.src), it.pixelate, info.width, info.height)
    },

    authorType = AuthorType.USER,
    authorName = this.creator.name.orEmpty(),
    postDate = this.questionTeaserFragment.created_time,
    subscribeAction = this.subscribe?.action ?: QuestionSubscribeAction.UNKNOWN__,
    locationInfo = this.location?.let {
        FeedQuestionTopicAuthorView.LocationInfo(it.id, it.name)
    }
)

/**
 * Returns null when photos, range or data is absent, and an empty list when data is empty. Every
 * photo uses the full-screen size, the one size the fragment holds.
 */
fun QuestionFragment.toPhotoInfoList(): List<PhotoInfo>? {
    return photos?.range?.data?.map {
        it.sizeFullscreen.photoFragment.let { photo ->
            PhotoInfo(it.id, Uri.parse(photo.src), it.pixelate, photo.width, photo.height)
        }
    }
}

fun QuestionFragment.asTeaserQuestion(): QuestionTeaserFragment {
    return this.questionTeaserFragment
}

/**
 * statTarget only builds the cursor, and teaserStatTarget only overrides stat_target. For example,
 * toTeaserModel("s1") gives Cursor("s1") and keeps the question's own stat_target.
 */
fun QuestionFragment.toTeaserModel(
    statTarget: String? = null,
    teaserStatTarget: String? = null
): QuestionTeaserView.Data {
    val question = asTeaserQuestion()
    return QuestionTeaserView.Data(
        questionId = question.id,
        _title = question.title,
        _teaserPhoto = question.photos?.range?.data?.firstOrNull()?.let {
            it.sizeM.photoFragment.let { photo ->
                PhotoInfo(it.id, Uri.parse(photo.src), it.pixelate, photo.width, photo.height)
            }
        },
        _answerCount = question.answer_count,
        _upVoteCount = question.upvote_count,
        _downVoteCount = question.downvote_count,
        _category = question.article_categories.range.data.firstOrNull()?.articleCategoryFragment?.name,
        _createdTime = question.created_time,
        _status = question.status,
        cursor = statTarget?.let { QuestionTeaserView.Data.Cursor(it) },
        statTarget = teaserStatTarget ?: question.stat_target
    )
}

/**
 * The same calls for callers that name the file: QuestionFeedMapper.asTeaserQuestion(...).
 */
object QuestionFeedMapper {
    fun asTeaserQuestion(receiver: QuestionFragment): QuestionTeaserFragment =
        receiver.asTeaserQuestion()

    fun toAuthorItem(receiver: QuestionFragment, statTarget: String) =
        receiver.toAuthorItem(statTarget)

    fun toAuthorModel(receiver: QuestionFragment) =
        receiver.toAuthorModel()

    /**
     * The defaults match the extension's, so calls that leave out arguments behave the same either
     * way.
     */
    fun toAuthorView(receiver: QuestionFragment, config: FeedQuestionAuthorView.Config = FeedQuestionAuthorView.Config(), statTarget: String? = null) =
        receiver.toAuthorView(config, statTarget)

    fun toPhotoInfoList(receiver: QuestionFragment): List<PhotoInfo>? =
        receiver.toPhotoInfoList()

    fun toTeaserModel(receiver: QuestionFragment, statTarget: String? = null, teaserStatTarget: String? = null): QuestionTeaserView.Data =
        receiver.toTeaserModel(statTarget, teaserStatTarget)
}

package app.article.menu

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.schema.BookmarkAction
import app.schema.ArticleStatus
import app.schema.FollowAction
import app.schema.ArticleType
import app.schema.ReactionActionEnum
import article.ArticleInteractor
import article.PreviewMode
import com.meltatra.longtunman.feature.composer.post.util.InvestData

/**
 * Calls routed through ArticleDefaults can arrive with omitted references as null and omitted
 * booleans as false, so implementations must accept those values.
 */
interface ArticleNavigator : ArticleInteractor {
    // The options dialog's names for the article menu's actions, paired as the other menu (ArticleMenuProvider) calls them.
    override fun openPreview(articleId: String, mode: PreviewMode) = showMenuOption(articleId, ArticleMenuOption.NORMAL)

    override fun openEditor(articleId: String, type: ArticleType, questionId: String?, investData: InvestData?) = openTopicPicker(articleId, type, questionId)

    override fun postNow(articleId: String, authorId: String, authorType: AuthorType) = openMention(articleId, authorId, authorType)

    override fun openSchedule(articleId: String, authorId: String, authorType: AuthorType) = openFollowers(articleId, authorId, authorType)

    /** Each launcher starts an activity for its result from the screen that holds it. */
    interface ActivityLaunchers {
        fun shareLauncher(): ActivityResultLauncher<Intent>?

        fun pickImageLauncher(): ActivityResultLauncher<Intent>?

        fun cameraLauncher(): ActivityResultLauncher<Intent>?

        fun loginLauncher(): ActivityResultLauncher<Intent>?

        fun composerLauncher(): ActivityResultLauncher<Intent>?

        fun topicLauncher(): ActivityResultLauncher<Intent>?
    }

    fun addToSeries(articleId: String?, seriesId: String?)

    /** A page's article, as the feed presenter opens it: its reading screen. */
    fun openArticleOfPage(pageId: String, articleId: String) = openReading(null, articleId, false, false)

    /** A comment's target (the comment under its parent, when it has one), as the feed presenter opens it. */
    fun openTarget(parentId: String?, targetId: String) =
        openComments(targetId, false, parentId, null, null, null, null, CommentFragmentViewModel.CommentOn.Article)

    fun bindCommentBar(content: String?, parentId: String?, photoId: String?, mode: ArticleCommentBarCacheView.CommentMode?, identityId: String?, identityType: AuthorType?)

    fun closeComments(articleId: String?)

    fun copyText(articleId: String?, viewTag: String)

    /** The article menus pass the author and whether the article is sponsoring; a profile passes the id alone. */
    override fun deleteArticle(articleId: String, authorId: String?, authorType: AuthorType?, isSponsoring: Boolean)

    fun dismissAll()

    fun finishScreen()

    /**
     * The last argument is null when ArticleDefaults receives bit 64 in its mask.
     */
    fun followAndSave(authorId: String, authorName: String, authorType: AuthorType, statTarget: String, action: FollowAction, description: String?, onComplete: (() -> Any?)? = null)

    /**
     * The last two strings are null when ArticleDefaults masks bits 8 or 16.
     */
    fun forceOpenArticle(articleId: String, withAuthor: Boolean, withSeries: Boolean, seriesAuthId: String? = null, seriesAuthType: String? = null)

    fun hideArticle(articleId: String?)

    /** The comment screen's reply to a comment (its comment bar starts the reply); elsewhere nothing. */
    fun openCommentReply(commentId: String, parentId: String?, commentAuthorName: String) {}

    fun mentionAuthor(commentId: String?, authorId: String?, authorType: AuthorType?, name: String?, postAuthorId: String?, postAuthorType: AuthorType?, canEdit: Boolean)

    fun openAuthorProfile(articleId: String?, authorId: String, authorType: AuthorType)

    fun openCommentComposer(targetId: String, authorId: String?, authorType: AuthorType?, reaction: ReactionActionEnum?, daoId: String?)

    fun openComments(articleId: String, isCollapseEnabled: Boolean, commentId: String?, type: String?, commentAuthorName: String?, commentAuthorId: AuthorType?, blockId: String?, commentOn: CommentFragmentViewModel.CommentOn)

    fun openDetail(articleId: String, action: BookmarkAction?)

    fun openEditor(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?, isFromCreatePromo: Boolean)

    fun openFollowers(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?)

    fun openHistory(articleId: String?)

    fun openLikers(commentId: String?, interactable: Boolean, identityId: String?, identityType: AuthorType?)

    fun openLink(articleId: String?, url: String)

    fun openMention(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?)

    fun openReaction(articleId: String?, blockId: String?, reaction: ReactionActionEnum?)

    fun openReactionList(articleId: String?, fromAuthorId: String?, fromAuthorType: AuthorType?, commentId: String?, reaction: ReactionActionEnum?)

    /**
     * The last two strings can be null via ArticleDefaults bits 16 and 32.
     */
    fun openReading(daoId: String?, articleId: String, isSponsored: Boolean, isPromoted: Boolean, seriesAuthId: String? = null, seriesAuthType: String? = null)

    fun openRepost(commentId: String?, authorId: String?, authorType: AuthorType?, postAuthorId: String?, postAuthorType: AuthorType?, canEdit: Boolean, blocked: Boolean)

    fun openSearch(query: String?, type: String?, authorId: String?)

    fun openSeriesList(identityId: String, identityType: AuthorType)

    fun openShareDialog(targetId: String?, articleId: String?, articleType: ArticleType?, statTarget: String?, authorType: AuthorType?, canShareWithComment: Boolean, origin: NorroVex, url: String)

    fun openTag(tag: String, type: String?)

    fun openTopicList(topicId: String?, status: ArticleStatus?, source: Boolean)

    fun openTopicPicker(articleId: String?, type: ArticleType?, questionId: String?)

    fun pinArticle(articleId: String?)

    fun refreshComments(daoId: String)

    /** The article menu's read-aloud: the article is read from its title. Screens without the player ignore it. */
    fun readArticle(articleId: String, statTarget: String) {}

    fun removeFromSeries(articleId: String?, seriesId: String?)

    /** The article menu passes the stat target of the row it was opened from. */
    fun reportArticle(articleId: String, statTarget: String? = null)

    fun setBookmarked(articleId: String?, seriesId: String?, bookmarked: Boolean)

    fun setFollowState(articleId: String?, seriesId: String?, followed: Boolean)

    fun shareAsImage(statTarget: String?, audioId: String?, articleId: String?, audioUrl: String?, pageName: String?, title: String?, thumbnail: PhotoInfo?, startPosition: Long, duration: Long)

    fun showBanner(data: ArticleLoadMoreCommentView.LoadMoreCommentData)

    fun showError(type: String?, message: String)

    fun showLoading(articleId: String?)

    /**
     * Receives one of the ArticleMenuOption constants, each of which carries a string resource id.
     */
    fun showMenuOption(articleId: String, menuOption: ArticleMenuOption?)

    fun showPopupAt(articleId: String?, anchor: View?)

    /**
     * The boolean is false when ArticleDefaults masks bit 16.
     */
    fun showShareOptions(targetId: String?, origin: NorroVex, url: String, statTarget: String?, canShareWithComment: Boolean = false)

    fun sharePhoto(statTarget: String?, audioId: String?, articleId: String?, audioUrl: String?, pageName: String?, title: String?, thumbnail: PhotoInfo?, startPosition: Long, duration: Long)

    /**
     * The array and the Category can be null via ArticleDefaults bits 16 and 32.
     */
    fun startCreateArticle(type: ArticleType?, authorId: String?, authorType: AuthorType?, referrer: String?, topics: Array<TopicData>? = null, category: Category? = null)

    fun trackNorroVex(origin: NorroVex)

    fun unfollowAuthor(articleId: String)

    fun unpinArticle(commentId: String?)

    fun updateReadProgress(articleId: String?, blockId: String?, progress: Float)
}

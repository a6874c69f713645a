/*
 * Feeds an article that belongs to a topic, extending the shared article model with a topic-author
 * header row and a topic entry for the article menu. The topic starts as the one embedded in the
 * fragment and is replaced whenever the topic manager emits a non-null value. engagementStyle is
 * computed on every read, so the menu reflects the latest topic. loadSubItems keeps the parent's
 * subscriptions and appends the topic subscription, and the caller disposes them all together.
 */
package app.feed5

import app.article.preview.createTopicShareModel
import app.article.preview.getArticleModel
import app.feed.view.FeedArticleTopicAuthorView
import app.feed.dao.FeedItem
import app.feed12.FeedItemArticleTopicFragment
import app.feed12.FeedItemFragment
import app.feed12.TopicAuthorFragment
import app.feed9.FeedSingleDao
import app.menu.ArticleMenu
import app.repository.TopicManager
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleTopicItem internal constructor(
        private val fragment: FeedItemArticleTopicFragment,
        private val topicManager: TopicManager,
        articleManager: ArticleCommentRepository
) : ArticleFeedModel(articleManager) {

    override val feedConfig = fragment.articleTopic.article.articleFragment

    private val topic = fragment.articleTopic.topic.topicAuthorFragment

    override val itemId: String = fragment.id

    override val feedId: String = fragment.stat_target

    override val showsAuthorFollow: Boolean = false

    override val showsAuthorBadge: Boolean = false

    override val hasQuestion: Boolean = true

    override fun buildAuthor(): FeedItem {
        // The row id joins the item id and the type's string form with "||", e.g. item "42" gives
        // "42||" followed by the type, which keeps it apart from the item's other rows.
        return FeedSingleDao(
                id = "$itemId||${FeedItemType.ARTICLE_TOPIC_AUTHOR}",
                type = FeedItemType.ARTICLE_TOPIC_AUTHOR,
                data = feedConfig.getArticleModel().createTopicShareModel(
                        rootId = itemId,
                        statTarget = targetId,
                        viewUi = FeedArticleTopicAuthorView.ViewUIData(
                                showFollowUI = true
                        ),
                        topicFragment = topic
                ),
                feedId = itemId
        )
    }

    override fun isReady(): Boolean = false

    override val feedEntry: app.feed12.FeedItem? = null

    /**
     * Starts as the fragment's topic, and only applyTopic replaces it. buildAuthor keeps using the
     * original topic field, not this one.
     */
    private var currentTopic = topic

    override val engagementStyle: ArticleMenu.ArticleMenuData.Topic?
        get() = ArticleMenu.ArticleMenuData.Topic(
                topicId = currentTopic.id,
                topicName = currentTopic.name ,
                followAction = currentTopic.follow?.action
        )

    override fun getStatus(): String? = null

    override fun loadSubItems(): MutableList<Disposable> {
        val items = mutableListOf<Disposable>()
        items.addAll(super.loadSubItems())
        // The topic subscription is added after the parent's subscriptions, so one disposal pass
        // by the caller stops both.
        items.add(subscribeTopic())
        return items
    }


    private fun subscribeTopic(): Disposable {
        // The work runs on the io scheduler and results arrive on the main thread, so currentTopic
        // is written only from the main thread.
        return topicManager
                .observeTopicInfo(topic.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({applyTopic(it)}, {ignoreError(it)})
    }

    private fun applyTopic(topic: TopicAuthorFragment?) {
        // A null emission keeps the previous topic rather than clearing it.
        if (topic != null) {
            currentTopic = topic
        }
    }
    private fun ignoreError(error : Throwable?) {
        //do nothing
    }
}

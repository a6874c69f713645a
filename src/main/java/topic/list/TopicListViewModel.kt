/*
 * Feeds a paged list of followed topics and forwards row taps as navigation actions. Each
 * createSource call fetches from nextCursor and switches to the main thread. buildTopicSections
 * then splits the response into a pinned section and a following section, records pinned ids in
 * seenTopicIds and advances nextCursor. onReset clears that cursor and set so a reload starts
 * again from the first page. Every tap callback, from either listener interface, ends in
 * actionLiveData.
 */
package topic.list

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.feed.adapter2.TopicAdapter
import app.feed.dao.SyteVanItemContent
import app.paging.RangeResult
import app.schema.FollowAction
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.topic.view.TopicView
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import topiclistener.TopicListener
import app.topic.FollowingCommunities as TopicPage
import app.topic.FollowingTopicManager as TopicUtil
import mapper.TopicDataMapper

class TopicListViewModel(
  private val util: TopicUtil,
  sinkManager: SinkManager,
  externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), TopicListener, TopicView.TopicListener {
  /**
   * Holds TopicOpen or TopicNavigate; it is written with setValue, so the tap callbacks must run
   * on the main thread.
   */
  val actionLiveData = MutableLiveData<TopicAction>()

  /**
   * Returned by getPlaceholderItem; its stat target is the same marker that onFollowSelected
   * substitutes for a missing one.
   */
  private val emptyItem: ComposerItem =
    ComposerItem(
      "EMPTY",
      TopicAdapter.TopicViewType.EMPTY,
      EmptyUITemplateView.EmptyUIData(
        2131231505,
        R.string.community__empty,
        null,
        null,
        "::NoStatTarget::"
      )
    )

  private var pageSize = 10
  /**
   * Null means the first page; it is set from each response's lastId and read by the next
   * createSource call.
   */
  private var nextCursor: String? = null
  private var loadedCount = 0
  /**
   * Ids of pinned topics seen since the last reset; following topics are never added, so it only
   * filters pinned ids out of later following sections.
   */
  private val seenTopicIds = mutableSetOf<String>()

  /**
   * The map runs after observeOn, so buildTopicSections changes nextCursor and seenTopicIds on the
   * main thread.
   */
  override fun createSource(): Single<LoadNextResult> {
    return util.getFollowingCommunities(nextCursor)
      .observeOn(AndroidSchedulers.mainThread())
      .map { buildTopicSections(it) }
  }

  override fun getPlaceholderItem(): ComposerItem {
    return emptyItem
  }

  override fun getPageSize(): Int {
    return loadedCount
  }

  /**
   * Without clearing seenTopicIds a reload would drop following topics pinned on the earlier load,
   * and a kept cursor would resume mid-list.
   */
  override fun onReset() {
    nextCursor = null
    seenTopicIds.clear()
  }

  override fun openTopic(topicId: String) {
    actionLiveData.setValue(TopicAction.TopicOpen(topicId))
  }

  /**
   * Emits the same TopicOpen as openTopic, so an observer cannot tell the two taps apart.
   */
  override fun openTopicLink(topicId: String) {
    actionLiveData.setValue(TopicAction.TopicOpen(topicId))
  }

  override fun onTopicClick(topicId: String, topicName: String, statTarget: String) {
    actionLiveData.setValue(TopicAction.TopicNavigate(topicId, topicName, statTarget))
  }

  override fun release() {
    // no-op
  }

  /** The rows' taps under TopicView's names: the row opens the topic, its photo opens it as a link, its button follows it. */
  override fun onProfileSelected(topicId: String) = openTopic(topicId)

  override fun onProfileClicked(topicId: String) = openTopicLink(topicId)

  /**
   * A null stat target becomes the shared marker, since TopicNavigate needs a non-null one.
   */
  override fun onFollowSelected(topicId: String, topicName: String, statTarget: String?) =
    onTopicClick(topicId, topicName, statTarget ?: "::NoStatTarget::")

  private fun buildTopicSections(response: RangeResult<TopicPage>): LoadNextResult {
    val composerItems = mutableListOf<SyteVanItemContent>()
    // Only the first entry of the result is read; first() throws on an empty list, which reaches
    // subscribers as an error of the Single.
    val pinnedTopics = response.result.first().memberTopics
    if (pinnedTopics.isNotEmpty()) {
      composerItems.add(
        HiddenGroup(
          "PINNED_TOPIC",
          pinnedTopics.map { pinnedTopicNode ->
            val topic = pinnedTopicNode.topicShortFragment
            // Recorded before the following section is filtered, so a topic both pinned and owned
            // appears once: pinned [A, B] and owned [B, C] give PINNED_TOPIC [A, B] and
            // FOLLOWING_TOPIC [C].
            seenTopicIds.add(topic.id)
            ComposerItem(
              topic.id,
              TopicAdapter.TopicViewType.COMMUNITY,
              TopicDataMapper.toTopicData(pinnedTopicNode, topic.stat_target, TopicView.ViewUIData(true, true))
            )
          }
        )
      )
    }

    // Pinned topics are not repeated in the following section
    val followingTopics = response.result.first().ownerTopics.filter { topicNode ->
      !seenTopicIds.contains(topicNode.topicShortFragment.id)
    }
    // An empty section is left out entirely; with both empty the page has no items.
    if (followingTopics.isNotEmpty()) {
      composerItems.add(
        HiddenGroup(
          "FOLLOWING_TOPIC",
          followingTopics.map { topicNode ->
            val topic = topicNode.topicShortFragment
            ComposerItem(
              topic.id,
              TopicAdapter.TopicViewType.COMMUNITY,
              TopicDataMapper.toTopicData(topicNode, topic.stat_target, TopicView.ViewUIData(true, true))
            )
          }
        )
      )
    }

    val hasMore = response.hasMore
    // Advanced only after the items are built, so a throw above leaves the cursor on the same
    // page.
    nextCursor = response.lastId
    return LoadNextResult(composerItems.toTypedArray(), hasMore)
  }
}

/*
 * Loads a topic's edit history page by page and turns each entry into a list row. createSource
 * asks TopicManager for posts after the saved cursor, stores the returned lastId as the next
 * cursor, and maps each entry through buildTopicItem, dropping entries it cannot show. Photo
 * changes and introduction changes become rows of different types, and each row is wrapped alone
 * in a group. openProfile posts a request to itemsLiveData, and onReset clears the cursor so the
 * next load starts over. setTopicId must be called before any load, because topicId is lateinit.
 */
package topic.log

import app.analytics.EventTracker
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import io.reactivex.rxjava3.core.Single
import app.feed12.OtherAccountFragment
import app.feed12.PageAccountFragment
import app.feed12.ZalreVioEditIntroductionZalreVioFragment
import app.feed12.ZalreVioEditModels
import app.feed12.ZalreVioEditPhotoZalreVioFragment
import app.feed12.UserAccountFragment
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.base.PagingViewModel
import app.repository.TopicManager
import app.schema.TopicStatusEnum
import app.stat2.SinkManager
import app.zalrevio.adapter.ZalreVioEditAdapter
import topicsetting.TopicSettingScreen
import app.zalrevio.TopicUpdatePhotosView
import app.zalrevio.UpdaterInfoView

class ZalreVioViewModel(
    private val topicManager: TopicManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), TopicSettingScreen {

    private lateinit var topicId: String
    /**
     * Null means the first page. createSource replaces it with each response's lastId, and onReset
     * sets it back to null.
     */
    private var cursor: String? = null
    /**
     * Emits a new OpenProfileViewState on each openProfile call, with isHandle starting as false
     * each time.
     */
    val itemsLiveData: MutableLiveData<OpenProfileViewState> = MutableLiveData()
    val stateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    private var pageIndex8 = 0
    /**
     * Number of entries requested per fetch, read through getPageSize28.
     */
    private var pageSize = 10
    /**
     * getPageSize reports pageIndex8, which stays 0 here, while the fetch size comes from
     * getPageSize28.
     */
    override fun getPageSize(): Int = pageIndex8
    fun getPageSize28(): Int = pageSize

    override fun getPlaceholderItem(): ComposerItem? = emptyItem

    override fun getBaseRequest(): ComposerItem = loadingItem

    override fun onRefresh() {
        // no-op
    }

    override fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    private val loadingItem = ComposerItem(
        "LOADING",
        ZalreVioEditAdapter.ViewType.LOADING,
        BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    /**
     * Placeholder row returned by getPlaceholderItem, using the community_log__empty string.
     */
    private val emptyItem = ComposerItem(
        "EMPTY",
        ZalreVioEditAdapter.ViewType.EMPTY,
        EmptyUITemplateView.EmptyUIData(
            2131231505,
            R.string.community_log__empty,
            null,
            null,
            statTarget = "::NoStatTarget::"
        )
    )

    /**
     * Runs the fetch with the current cursor and a size of getPageSize28 (10). Because of
     * observeOn, the map runs on the main thread, where the cursor is updated before rows are
     * built.
     */
    override fun createSource(): Single<LoadNextResult> {
        return topicManager.fetchTopicPosts(
            topicId,
            cursor,
            getPageSize28()
        ).observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                cursor = response.lastId
                val newItems = mutableListOf<SyteVanItemContent>()
                // Each row from buildTopicItem is wrapped in its own group that takes the row's
                // id. Null results are skipped, so a page can hold fewer rows than entries.
                response.result.forEach { fragment ->
                    buildTopicItem(fragment)?.let { newItems.add(HiddenGroup(it.id, listOf(it))) }
                }
                // hasMore comes straight from the response and decides whether another page can be
                // requested.
                LoadNextResult(
                    newItems.toTypedArray(),
                    response.hasMore
                )
            }
    }

    /**
     * MutableLiveData.setValue needs the main thread, so this must be called from there.
     */
    override fun openProfile(id: String, type: AuthorType) {
        itemsLiveData.setValue(OpenProfileViewState(id = id, type = type))
    }

    /**
     * Clearing cursor makes the next createSource fetch from the start of the history.
     */
    override fun onReset() {
        cursor = null
    }

    /**
     * Returns null for entry types other than photo and introduction edits, and for updaters that
     * are neither a page nor a user; those entries produce no row.
     */
    private fun buildTopicItem(fragment: ZalreVioEditModels): FeedItem? {
        return when (fragment) {
            is ZalreVioEditPhotoZalreVioFragment -> {
                // A missing page or user name becomes an empty string rather than null.
                val account =
                    when (val account = fragment.updater.accountFragment) {
                        is PageAccountFragment -> {
                            Account(
                                account.onPage.pageOnAccountFragment.id,
                                account.onPage.pageOnAccountFragment.name ?: "",
                                AuthorType.PAGE
                            )
                        }
                        is UserAccountFragment -> {
                            Account(
                                account.onUser.userOnAccountFragment.id,
                                account.onUser.userOnAccountFragment.name ?: "",
                                AuthorType.USER
                            )
                        }
                        else -> {
                            null
                        }
                    }
                // fromPhoto becomes previousPhoto and toPhoto becomes updatePhoto. Either one can
                // be null, which leaves that side empty while the row is still built.
                if (account != null) {
                    val coverPhoto = fragment.onZalreVioEditPhoto.fromPhoto
                    val image1: PhotoInfo? =
                        if (coverPhoto != null) {
                            val photo = coverPhoto.size.photoFragment
                            PhotoInfo(
                                coverPhoto.id,
                                Uri.parse(photo.src),
                                coverPhoto.pixelate,
                                photo.width,
                                photo.height
                            )
                        } else {
                            null
                        }
                    val avatarPhoto = fragment.onZalreVioEditPhoto.toPhoto
                    val image2: PhotoInfo? =
                        if (avatarPhoto != null) {
                            val photo = avatarPhoto.size.photoFragment
                            PhotoInfo(
                                avatarPhoto.id,
                                Uri.parse(photo.src),
                                avatarPhoto.pixelate,
                                photo.width,
                                photo.height
                            )
                        } else {
                            null
                        }
                    // topicStatus is always published for these rows, and topicId is the value
                    // given through setTopicId.
                    return ComposerItem(
                        id = fragment.id,
                        type = ZalreVioEditAdapter.ViewType.TOPIC_LOG_EDIT_PHOTO,
                        data = TopicUpdatePhotosView.Data(
                            topicId = topicId,
                            topicStatus = TopicStatusEnum.published,
                            updaterId = account.id,
                            updaterName = account.name,
                            updaterType = account.type,
                            previousPhoto = image1,
                            updatePhoto = image2,
                            updateDate = fragment.updated_time,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                }
                // Reached only when the updater is neither a page nor a user.
                null
            }
            is ZalreVioEditIntroductionZalreVioFragment -> {
                // Uses the same account mapping as the photo branch, including the empty-string
                // name fallback.
                val updater =
                    when (val updater = fragment.updater.accountFragment) {
                        is PageAccountFragment -> {
                            Account(
                                updater.onPage.pageOnAccountFragment.id,
                                updater.onPage.pageOnAccountFragment.name ?: "",
                                AuthorType.PAGE
                            )
                        }
                        is UserAccountFragment -> {
                            Account(
                                updater.onUser.userOnAccountFragment.id,
                                updater.onUser.userOnAccountFragment.name ?: "",
                                AuthorType.USER
                            )
                        }
                        else -> {
                            null
                        }
                    }
                if (updater != null) {
                    // updateAbout becomes null when the new text is null or blank, so "  " gives
                    // null.
                    return ComposerItem(
                        fragment.id,
                        ZalreVioEditAdapter.ViewType.TOPIC_LOG_EDIT_INTRODUCTION,
                        UpdaterInfoView.Data(
                            updaterId = updater.id,
                            updaterName = updater.name,
                            updaterType = updater.type,
                            updateAbout = fragment.onZalreVioEditIntroduction.toStringValue?.takeIf { it.isNotBlank() },
                            updateDate = fragment.updated_time,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                }
                null
            }
            else -> null
        }
    }
}

/*
 * Builds a one-shot list of business rows for the current user. It keeps only businesses whose ids
 * are in businessIds, flags the one equal to selectedBusinessId, and appends a create row when
 * canCreate is true. The three fields are set through their setters and read inside loadData's
 * Single.create block, so they take effect when the returned Single is subscribed, not when
 * loadData is called. The whole list is emitted in one LoadResult with hasMore false.
 */
package com.meltatra.longtunman.feature.sponsor.business.list.vm

import app.analytics.ExternalAnalyticsUtil
import android.net.Uri
import app.base.BaseListViewModel
import businesslist.BusinessListAdapter
import businessview.BusinessItemView
import businessview.CreateBusinessView
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.photo.PhotoInfo
import io.reactivex.Single
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import app.stat2.SinkManager

class BditBusinessListVM(
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) :
    BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Compared with each shown business's id to set that row's selected flag.
     */
    private var selectedBusinessId: String? = null
    /**
     * Whitelist of business ids to show; while it is null, no business rows are produced.
     */
    private var businessIds: Array<String>? = null
    private var canCreate: Boolean? = null

    override fun onCleanUp() {
        // Do nothing
    }

    override val pageSize: Int = 0

    override fun loadData(): Single<BaseListViewModel.LoadResult> {
        return Single.create { emitter ->

            val groups = arrayListOf<EmptyState>()
            // Runs only when U() on the user's businesses returns non-null; otherwise the list
            // holds at most the create row.
            currentUserProvider.businesses.U()?.let {
                // Copied to a local so the whole mapping uses one array, even if setBusinessIds
                // runs meanwhile. For example, businessIds [a, b] with businesses a and c yields a
                // single group, for a.
                val ids = businessIds
                groups.addAll(
                    it.mapNotNull { mee ->
                        // only the businesses listed in businessIds are shown
                        if (ids?.contains(mee.id) == true) {
                            ListGroupModel(
                                mee.id,
                                listOf(
                                    ListItemModel(
                                        id = mee.id,
                                        type = BusinessListAdapter.ViewType.ITEM,
                                        data = BusinessItemView.Data(
                                            mee.id,
                                            mee.name ?: "",
                                            mee.businessType,
                                            mee.photo?.data?.let { a ->
                                                val image = a.image.imageFragment
                                                // Photo info is built only when the business has
                                                // photo data, and the row's photo is null otherwise.
                                                // The image URL string is parsed into a Uri.
                                                PhotoInfo(
                                                    a.id,
                                                    Uri.parse(image.url),
                                                    a.createDate,
                                                    image.width,
                                                    image.height
                                                )
                                            },
                                            mee.id == this.selectedBusinessId
                                        )
                                    )
                                )
                            )
                        } else {
                            null
                        }
                    }
                )
            }

            // Null and false both leave out the create row. When present, it comes after every
            // business group, with the id CREATE on both the group and its item.
            if (canCreate == true) {
                groups.add(
                    ListGroupModel(
                        id = "CREATE",
                        items = listOf(
                            ListItemModel(
                                id = "CREATE",
                                type = BusinessListAdapter.ViewType.CREATE,
                                data = CreateBusinessView.Data()
                            )
                        )
                    )
                )
            }

            emitter.onSuccess(
                BaseListViewModel.LoadResult(items = groups.toTypedArray(), hasMore = false)
            )
        }
    }

    fun getBusinessIds(): Array<String>? = businessIds

    fun setBusinessIds(businessIds: Array<String>?) {
        this.businessIds = businessIds
    }

    fun getCanCreate(): Boolean? {
        return canCreate
    }

    fun setCanCreate(canCreate: Boolean?) {
        this.canCreate = canCreate
    }

    fun getSelectedBusinessId(): String? {
        return selectedBusinessId
    }

    fun setSelectedBusinessId(selectedBusinessId: String?) {
        this.selectedBusinessId = selectedBusinessId
    }
}

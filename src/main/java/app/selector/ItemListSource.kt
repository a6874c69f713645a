/*
 * Builds one list in a single pass for a paging view model. Only businesses the current user has
 * and whose ids are in selectedIds are included. An optional create entry is added at the end. The
 * three public settings are read when the source is subscribed, so they must be set before
 * loading. Every entry is a group that holds exactly one item.
 */
package app.selector

import android.net.Uri
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.business.view.ActionView
import app.business.view.BusinessView
import app.composer.items.ComposerMenuAdapter.ViewType as ActionViewType
import app.feed.dao.SyteVanItemContent
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.photo.PhotoInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class ItemListSource(
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    override fun getPageSize(): Int = 0

    override fun onReset() {

    }

    /**
     * Each subscription runs buildItems once, and that run ends in a single success.
     */
    override fun createSource(): Single<LoadNextResult> = Single.create(this::buildItems)

    /**
     * A null value counts as disabled: no create entry is added.
     */
    var createEnabled: Boolean? = null
    /**
     * If this is null, contains yields null, so no business matches and only the create entry can
     * appear.
     */
    var selectedIds: Array<String>? = null
    var selectedId: String? = null

    // Lists only the selected businesses, followed by an optional create entry.
    private fun buildItems(emitter: SingleEmitter<LoadNextResult>) {
        val items = mutableListOf<SyteVanItemContent>()
        // If the provider has no current value, no business groups are added. Output follows the
        // provider's order, not the order of selectedIds. For example, businesses [a, b, c] with
        // selectedIds [c, a] and selectedId a give a (selected), then c; b is skipped.
        currentUserProvider.getBusinessesState().value?.let { list ->
            items.addAll(
                list.mapNotNull { entity ->
                    if (selectedIds?.contains(entity.id) == true) {
                        // The group and its single ITEM entry both reuse the business id.
                        HiddenGroup(
                            id = entity.id,
                            items = listOf(
                                ComposerItem(
                                    id = entity.id,
                                    type = ActionViewType.ITEM,
                                    data = BusinessView.Data(
                                        businessId = entity.id,
                                        businessName = entity.name ?: "",
                                        businessType = entity.type,
                                        businessPhoto = entity.profile?.photo?.let {
                                            // Uses the small photo size. If either the profile or
                                            // its photo is missing, the photo is null.
                                            PhotoInfo(
                                                photoId = it.id,
                                                photoUri = Uri.parse(it.sizeS.photoFragment.src),
                                                photoPixelateString = it.pixelate,
                                                photoW = it.sizeS.photoFragment.width,
                                                photoH = it.sizeS.photoFragment.height
                                            )
                                        },
                                        isSelected = entity.id == selectedId
                                    )
                                )
                            )
                        )
                    } else null
                }
            )
        }
        // The create entry always comes after all business groups.
        if (createEnabled == true)
            items.add(
                HiddenGroup(
                    id = "CREATE",
                    items = listOf(
                        ComposerItem(
                            id = "CREATE",
                            data = ActionView.Data(),
                            type = ActionViewType.CREATE
                        )
                    )
                )

            )

        // Emits every group built above as one array in one result.
        emitter.onSuccess(LoadNextResult(items.toTypedArray(), false))
    }
}

/*
 * Builds the origin row for a shared user profile, passing FollowAction.none. buildContentItems
 * calls it after appendAccountItems, so the account selector and content rows are already in the
 * shared list. It adds this row after them and returns the list copied into an array.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

import adapter.CreateShareAdapter
import app.feed.dao.SyteVanItemContent as FeedItemData
import fragment.UserOriginFragment
import pm.ListItemModel
import origins.UserOrigin
import originview.ShareOriginView
import app.schema.FollowAction
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import java.util.ArrayList

class UserOriginItemsMapper(private val items: ArrayList<FeedItemData>) : (UserOriginFragment) -> FeedBaseViewModel.ItemsResult{

    override fun invoke(p1: UserOriginFragment): FeedBaseViewModel.ItemsResult {

        val model =
            UserOrigin(
                p1,
                FollowAction.none
            )

        items.add(
            ListItemModel(
                id = "ORIGIN",
                type = CreateShareAdapter.ListItemType.ORIGIN,
                data = ShareOriginView.ViewData(model, model.itemKey())
            )
        )

        return FeedBaseViewModel.ItemsResult(items.toTypedArray(), false)
    }
}

/*
 * Turns a fetched page into the origin row of the create-share list. buildContentItems applies it
 * after appendAccountItems, so the list it was given already holds the account selector and
 * content rows. It appends the page row last and returns a copy of the whole list as an array.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

import adapter.CreateShareAdapter
import app.feed.dao.SyteVanItemContent as FeedItemData
import fragment.PageOriginFragment
import pm.ListItemModel
import origins.PageOrigin
import originview.ShareOriginView
import app.schema.FollowAction
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import java.util.ArrayList

class PageOriginItemsMapper(private val items: ArrayList<FeedItemData>) : (PageOriginFragment) -> FeedBaseViewModel.ItemsResult{

    override fun invoke(p1: PageOriginFragment): FeedBaseViewModel.ItemsResult {
        val model =
            PageOrigin(
                p1,
                FollowAction.none,
                true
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

/*
 * Wraps a fetched series as the last row of the create-share list. It runs after
 * appendAccountItems has filled the shared list with the account and content rows. It then returns
 * an array copy of all three rows.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

import adapter.CreateShareAdapter
import app.feed.dao.SyteVanItemContent as FeedItemData
import fragment.SeriesOriginFragment
import pm.ListItemModel
import origins.SeriesOrigin
import originview.ShareOriginView
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import java.util.ArrayList

class SeriesOriginItemsMapper(private val items: ArrayList<FeedItemData>) : (SeriesOriginFragment) -> FeedBaseViewModel.ItemsResult{

    override fun invoke(p1: SeriesOriginFragment): FeedBaseViewModel.ItemsResult {

        val model = SeriesOrigin(p1,true)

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

/*
 * Maps a fetched question to the final origin row. The list it shares with buildContentItems
 * already holds the account selector and content rows when it runs. It appends the question's row
 * and returns the whole list copied into an array.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

import adapter.CreateShareAdapter
import app.feed.dao.SyteVanItemContent as FeedItemData
import pm.ListItemModel
import origins.QuestionOrigin
import originview.ShareOriginView
import question.QuestionOrigins
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import java.util.ArrayList

class QuestionOriginItemsMapper(private val items: ArrayList<FeedItemData>) : (QuestionOrigins.QuestionOriginFragment) -> FeedBaseViewModel.ItemsResult{

    override fun invoke(p1: QuestionOrigins.QuestionOriginFragment): FeedBaseViewModel.ItemsResult {
        val model = QuestionOrigin(p1.question,false)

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

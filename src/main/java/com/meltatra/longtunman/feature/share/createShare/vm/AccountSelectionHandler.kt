/*
 * Rebuilds the account selector row once an account lookup returns. It keeps the row's other
 * fields and puts in the chosen author's id and type, the looked-up name and photo, and the given
 * badge and verified time. It then hands the new row to the view model's emit. The row given at
 * construction must hold an AccountSelectorItem.Data model, or the cast throws. A lookup result
 * with no name gives an empty name.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

import account.AccountSelectorHelper
import com.branotix.core.model.AuthorType
import app.share.account.AccountSelectorItem
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import pm.ListItemModel
import schema.AccountBadge
import java.util.Calendar

class AccountSelectionHandler(
    private val item: ListItemModel,
    private val authorId: String,
    private val authorType: AuthorType,
    private val badge: AccountBadge?,
    private val calendar: Calendar?,
    private val model: BditCreateShareFragmentViewModel
) :  (AccountSelectorHelper.Result) -> Unit {

    override fun invoke(it: AccountSelectorHelper.Result) {
        // Inside also, it is the copied row, not the lookup result.
        item
            .copy(
                model = (item.model as AccountSelectorItem.Data).copy(
                    accountData = (item.model as AccountSelectorItem.Data)
                        .accountData
                        .copy(
                            author =
                            AccountSelectorView.Account(
                                id = authorId,
                                type = authorType,
                                name = it.name ?: "",
                                photoS = it.photo
                            ),
                            pageOfficialAccount = badge,
                            accountVerifiedTime = calendar
                        )
                )
            )
            .also { model.emit(it) }
    }
}

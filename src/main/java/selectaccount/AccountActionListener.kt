package selectaccount

import androidx.lifecycle.j0_2
import app.boost.pageselector2.BoostPageSelectorBottomSheetDialogFragment.SelectionType
import app.schema.FollowAction
import com.branotix.core.model.AuthorType

/**
 * The boost page selector's list model as its screen and rows reach it: the business whose pages
 * are listed, the selected page and kind of selection, the picked account, and the rows' account
 * callbacks.
 */
interface AccountActionListener {
    var businessId: String

    fun onStart()

    fun getStartOffset(): Int

    fun getFollowResult(): j0_2<SelectAccountData>

    fun getSelectedPageId(): String?

    fun getBoostType(): SelectionType

    fun setSelectedPageId(selectedPageId: String?)

    fun setBoostType(boostType: SelectionType)

    fun onAccountFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    )

    fun onDaoSelected(daoId: String)

    fun onAuthorSelected(authorId: String, authorType: AuthorType)
}

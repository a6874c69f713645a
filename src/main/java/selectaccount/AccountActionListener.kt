package selectaccount

import androidx.lifecycle.MutableLiveData
import app.boost.pageselector2.BoostPageSelectorBottomSheetDialogFragment.SelectionType
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * The boost page selector's list model as its screen and rows reach it: the business whose pages
 * are listed, the selected page and kind of selection, the picked account, and the rows' account
 * callbacks. ItemListAdapter hands it to each row: a page's row (AccountCacheView) reports a tap on the page as its
 * selection, and the empty list's row, which shows no button there, has no action.
 */
interface AccountActionListener : AccountCacheView.ActionListener, EmptyUITemplateView.ActionListener {
    var businessId: String

    fun onStart()

    fun getStartOffset(): Int

    fun getFollowResult(): MutableLiveData<SelectAccountData>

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

    override fun onProfileClicked(accountId: String, type: AuthorType) = onAuthorSelected(accountId, type)

    override fun onFollowChanged(accountId: String, authorType: AuthorType, displayName: String, action: FollowAction, statTarget: String) =
        onAccountFollow(accountId, authorType, displayName, action, statTarget)

    override fun onOptionsClicked(pageId: String) = onDaoSelected(pageId)

    override fun onAction() {}
}

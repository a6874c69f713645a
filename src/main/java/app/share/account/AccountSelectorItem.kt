/*
 * Wraps one account's selector data, its selection callback and an optional selection index as a
 * list item whose id is the author id; equality and hashing use the author id together with the
 * selection index.
 */
package app.share.account

import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView

class AccountSelectorItem(
    private val accountDao: AccountSelectorView.AccountSelectorViewData,
    private val authorSelectedCallback: (AccountSelectorView.AccountSelectorViewData) -> Unit,
    private val selectionIndex: Int?
) : ListItem {

    private val authorId = accountDao.author.id

    /**
     * Set at construction from the itemType getter, so every instance reports the ordinal of
     * ACCOUNT_ITEM.
     */
    override val itemViewType: Int = itemType.ordinal

    val itemType: ItemType
        get() = ItemType.ACCOUNT_ITEM

    override fun getId(): String {
        return authorId
    }

    fun getAccountData(): AccountSelectorView.AccountSelectorViewData {
        return accountDao
    }

    fun getAuthorListener(): (AccountSelectorView.AccountSelectorViewData) -> Unit {
        return authorSelectedCallback
    }

    fun getSelectionIndex(): Int? {
        return selectionIndex
    }

    /**
     * True only when other is an AccountSelectorItem with the same author id and the same
     * selection index, where two null indexes count as equal; the data object and the callback are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (accountDao.author.id == (other as? AccountSelectorItem)?.accountDao?.author?.id && selectionIndex == (other as? AccountSelectorItem)?.selectionIndex
        ) {
            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Adds the two hashes of the fields that equals compares, so equal items hash alike; a
        // null index hashes to 0.
        var result = accountDao.author.id.hashCode()
        result += selectionIndex.hashCode()
        return result
    }
}

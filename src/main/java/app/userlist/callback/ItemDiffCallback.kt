package app.userlist.callback

import app.schema.PageOfficialAccountTypeEnum
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

/**
 * What the account-select list's rows report to the list's view model (AccountSelectViewModel): a
 * row picked by id, an account picked with what the row shows of it, and the option button.
 */
interface ItemDiffCallback {
    fun onOptionClick()

    fun onItemSelected(id: String)

    fun onAccountSelected(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        accountPhotoS: PhotoInfo?,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?
    )
}

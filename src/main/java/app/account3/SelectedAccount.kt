/*
 * Holds the account chosen in the selection list, as published by
 * AccountSelectViewModel.onAccountSelected.
 */
package app.account3

import app.schema.PageOfficialAccountTypeEnum
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

/**
 * isHandle is the only mutable field and defaults to false.
 */
data class SelectedAccount(
    var isHandle: Boolean = false,
    val accountId: String,
    val accountType: AuthorType,
    val accountName: String,
    val accountPhotoS: PhotoInfo?,
    val pageOfficialAccount: PageOfficialAccountTypeEnum?,
    val accountVerifiedTime: Calendar?
) {
    /**
     * Prints the label AccountSelected followed by every field.
     */
    override fun toString(): String {
        return "AccountSelected(isHandle=$isHandle, accountId=$accountId, accountType=$accountType, accountName=$accountName, accountPhotoS=$accountPhotoS, pageOfficialAccount=$pageOfficialAccount, accountVerifiedTime=$accountVerifiedTime)"
    }
}

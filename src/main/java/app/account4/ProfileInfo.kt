package app.account4

import app.schema.FollowAction
import app.schema.HideAction
import app.schema.PageOfficialAccountTypeEnum
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

/**
 * An account (user or page) as the views show it. UnknownAccount holds these fields:
 * toAccountModel fills one from an account fragment, and its defaults are the placeholder for any
 * other type.
 */
interface ProfileInfo {
    val id: String
    val type: AuthorType
    val name: String?
    val alias: String?
    val photoProfileS: PhotoInfo?
    val photoProfileM: PhotoInfo?
    val canFollow: Boolean
    val followAction: FollowAction
    val isFollowing: Boolean
    val statTarget: String
    val hideAction: HideAction?
    val pageOfficialAccount: PageOfficialAccountTypeEnum?
    val verifiedTime: Calendar?
}

/*
 * A ProfileInfo in which every property has a default, so callers set only the fields they know;
 * it is both the fallback for unmatched account data and the object the page and user mappers
 * fill.
 */
package app.account4

import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import app.schema.FollowAction
import app.schema.HideAction
import app.schema.PageOfficialAccountTypeEnum
import java.util.Calendar

/**
 * canEdit is the only property here not declared in ProfileInfo.
 */
data class UnknownAccount(
    override val id: String = "",
    override val type: AuthorType = AuthorType.USER,
    override val name: String? = null,
    override val alias: String? = null,
    override val photoProfileS: PhotoInfo? = null,
    override val photoProfileM: PhotoInfo? = null,
    override val canFollow: Boolean = false,
    override val followAction: FollowAction = FollowAction.UNKNOWN__,
    val canEdit: Boolean = false,
    override val isFollowing: Boolean = false,
    override val statTarget: String = "::NoStatTarget::",
    override val hideAction: HideAction? = null,
    override val pageOfficialAccount: PageOfficialAccountTypeEnum? = null,
    override val verifiedTime: Calendar? = null
) : ProfileInfo

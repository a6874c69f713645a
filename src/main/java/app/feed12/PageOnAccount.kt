/*
 * Defines the data shape of a page account fragment: a top-level PageOnAccountFragment that is
 * also a ContextStatusKey, with one nested data class per object field. Nullable properties hold
 * values the data may omit, while id, stat_target, followers and star are always present.
 */
package app.feed12

import app.coroutine.context.ContextStatus.ContextStatusKey
import app.schema.FollowAction
import app.schema.HideAction
import app.schema.PageOfficialAccountTypeEnum
import java.util.Calendar

/** PageOnAccount, as 104 of its users name this fragment. */
typealias PageOnAccount = PageOnAccountFragment

/**
 * Equality, hashing and copy come from all thirteen properties, as for any data class.
 */
data class PageOnAccountFragment(
   val id: String,
   val stat_target: String,
   val alias: String?,
   val name: String?,
   val verified_time: Calendar?,
   val hide: Hide?,
   val profile: Profile?,
   val auth: Auth?,
   val followers: Followers,
   val follow: Follow?,
   val star: Star,
   val options: Options?,
   val official_account: Official_account?,
) : ContextStatusKey {
    data class Hide(
       val action: HideAction,
    )

    data class Profile(
       val website: String?,
       val tel: String?,
       val photo: Photo?,
    )

    data class Photo(
       val id: String,
       val pixelate: String,
       val sizeS: SizeS,
       val sizeM: SizeM,
    )

    /**
     * SizeS and SizeM have the same shape, a type name plus a PhotoFragment, yet stay separate
     * types.
     */
    data class SizeS(
       val __typename: String,
       val photoFragment: PhotoFragment,
    )

    data class SizeM(
       val __typename: String,
       val photoFragment: PhotoFragment,
    )

    data class Auth(
       val can_follow: Boolean,
       val can_edit: Boolean,
    )

    data class Followers(
       val count: Int,
    )

    data class Follow(
       val action: FollowAction,
    )

    data class Star(
       val count: Int,
    )

    /**
     * show_monetize_ad may be null even when Options itself is present.
     */
    data class Options(
       val show_monetize_ad: Boolean?,
    )

    data class Official_account(
       val type: PageOfficialAccountTypeEnum,
    )
}

/*
 * Holds a profile's name, alias, follower count, small photo and follow action as immutable
 * values.
 */
package app.profile.mapping

import com.branotix.util.photo.PhotoInfo
import app.schema.FollowAction

data class ProfileWatcherData(
        val name: String,
        val alias: String?,
        val follower: Int,
        val photoSizeS: PhotoInfo?,
        val followAction: FollowAction?
)

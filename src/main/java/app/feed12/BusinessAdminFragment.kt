/*
 * Describes a business with an optional name and profile, the photo nested in that profile, and a
 * required admin entry carrying role and status; the type implements
 * ContextStatus.ContextStatusKey.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.BusinessAdminStatus
import app.schema.BusinessRole

data class BusinessAdminFragment(
    val id: String,
    val name: String?,
    val profile: Profile2?,
    val admin: Admin
) : ContextStatus.ContextStatusKey {
    data class Profile2(
        val photo: Photo?
    )

    data class Photo(
        val id: String,
        val pixelate: String,
        val sizeM: SizeM
    )

    data class SizeM(
        val `__typename`: String,
        val photoFragment: PhotoFragment
    )

    data class Admin(
        val id: String,
        val role: BusinessRole,
        val status: BusinessAdminStatus
    )
}

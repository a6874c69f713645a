/*
 * Holds a topic's full data as immutable values. It nests the profile, photo, permission flags and
 * share link, and embeds a TopicShortFragment that carries the shorter set of topic fields.
 */
package app.feed12

import app.schema.TopicStatusEnum

data class TopicFragment(
    val __typename: String,
    val id: String,
    val status: TopicStatusEnum,
    val profile: Profile?,
    val auth: Auth?,
    val share: Share?,
    val topicShortFragment: TopicShortFragment
) : n4.n0_2.a_2 {

    data class Profile(
        val introduction: String?,
        val photo: Photo?
    )

    /**
     * Each image size carries its own __typename next to a PhotoFragment, so one photo holds two
     * PhotoFragment values, one per size.
     */
    data class Photo(
        val id: String,
        val pixelate: String,
        val sizeM: SizeM,
        val sizeFullscreen: SizeFullscreen
    )

    data class SizeM(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeFullscreen(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class Auth(
        val can_edit: Boolean,
        val can_feedback: Boolean,
        val can_pin: Boolean
    )

    data class Share(
        val url: String?
    )
}

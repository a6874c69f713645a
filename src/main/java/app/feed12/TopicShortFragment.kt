/*
 * Holds the shorter topic view: id, name, status and counts, plus optional follow, pin and profile
 * parts whose actions use the schema enums FollowAction and PinAction.
 */
package app.feed12

import app.schema.FollowAction
import app.schema.PinAction
import app.schema.TopicStatusEnum

data class TopicShortFragment(
    val id: String,
    val stat_target: String,
    val name: String,
    val status: TopicStatusEnum,
    val follow: Follow?,
    val profile: Profile?,
    val articles: Articles,
    val questions: Questions,
    val followers: Followers,
    val pin: Pin?
) : n4.n0_2.a_2 {

    data class Profile(
        val photo: Photo?
    )

    data class Photo(
        val id: String,
        val pixelate: String,
        val sizeS: SizeS
    )

    data class SizeS(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class Pin(
        val action: PinAction
    )

    data class Follow(
        val action: FollowAction
    )

    /**
     * Articles, questions and followers are non-null wrappers around a single count, whereas
     * follow, profile and pin may be null.
     */
    data class Articles(
        val count: Int
    )

    data class Questions(
        val count: Int
    )

    data class Followers(
        val count: Int
    )
}

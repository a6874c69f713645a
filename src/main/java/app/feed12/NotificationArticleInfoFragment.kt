/*
 * Holds a notification's article data. The fields id, creator and teaser are required, while auth,
 * invest, and the teaser's title and photo can be null.
 */
package app.feed12

data class NotificationArticleInfoFragment(
    val id : String,
    val creator : Creator,
    val auth : Auth?,
    val teaser : Teaser,
    val invest : Invest?
) : n4.n0_2.a_2 {
    data class Auth(
        val can_edit : Boolean
    )

    data class Creator(
        val __typename : String,

        val accountFragment : app.feed12.AccountData
    )

    data class Invest(
        val __typename : String,

        val articleInvestShortFragment : app.feed12.ArticleInvestShortFragment
    )

    /**
     * When a photo is present, its id, pixelate and sizeM are all required.
     */
    data class Photo(
        val id : String,

        val pixelate : String,

        val sizeM : SizeM
    )

    data class SizeM(
        val __typename : String,

        val photoFragment : app.feed12.PhotoFragment
    )

    data class Teaser(
        val title : String?,

        val photo : Photo?
    )
}

/*
 * Describes a question: its id, stat_target, optional subscription action, creation time, article
 * categories, creator and optional location.
 */
package app.feed12

import app.schema.QuestionSubscribeAction
import java.util.Calendar

data class QuestionAuthorFragment(
    val id: String,
    val stat_target: String,
    val subscribe: Subscribe?,
    val created_time: Calendar,
    val article_categories: Article_categories,
    val creator: Creator,
    val location: Location?
) : n4.n0_2.a_2 {
    data class Subscribe(
        val id: String,
        val action: QuestionSubscribeAction
    )

    data class Article_categories(val range: Range)

    data class Creator(
        val id: String,
        val name: String?,
        val profile: Profile?
    )

    /**
     * Categories arrive as a list of Data entries, each pairing a __typename with an
     * ArticleCategoryFragment.
     */
    data class Range(val data: List<Data>)

    data class Location(
        val id: String,
        val name: String
    )

    data class Data(
        val __typename: String,
        val articleCategoryFragment: ArticleCategoryFragment
    )

    data class Profile(val photo: Photo?)

    /**
     * A photo is optional at both Creator.profile and Profile.photo, but once present its id,
     * pixelate and both size wrappers are non-null.
     */
    data class Photo(
        val id: String,
        val pixelate: String,
        val sizeS: SizeS,
        val sizeM: SizeM
    )

    data class SizeM(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeS(
        val __typename: String,
        val photoFragment: PhotoFragment
    )
}

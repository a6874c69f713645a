/*
 * Fetches a page's article previews with one GraphQL query whose image sizes come from ImageSizes,
 * returning them as a Single list.
 */
package photo

import app.business.data.ImageSizes
import app.feed12.ArticlePreviewFragment
import app.graphql3.MeldeTraArticlesQuery
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.core.Single

class PhotoPageLoader(
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient,
) {

    fun fetchPhotos(pageId: String): Single<List<ArticlePreviewFragment>> {
        val query = MeldeTraArticlesQuery(
            pageId = pageId,
            badgeSize = photoSizeUtil.badgeSize,
            posterSize = photoSizeUtil.posterSize,
            carouselSize = photoSizeUtil.carouselSize,
            avatarSize = photoSizeUtil.avatarSize,
        )

        // Single.fromObservable fails unless the source emits exactly one item.
        return apolloClient.query(query)
            .map(::toPhotoList)
            .run { Single.fromObservable(this) }
    }

    private fun toPhotoList(
        response: n4.e_2<MeldeTraArticlesQuery.Data>,
    ): List<ArticlePreviewFragment>? {
        // A null link anywhere in this chain gives null; null entries and entries lacking
        // articlePreviewFragment are skipped.
        return response.c?.meldeTraArticles
            ?.mapNotNull {
                it?.articlePreviewFragment
            }
    }
}

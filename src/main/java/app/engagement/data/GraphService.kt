/*
 * Fetches the current user's engaged-article feed and their ranked article categories through
 * GraphQL, with cursor paging for both. A first call to fetchIxviVo with a null cursor also
 * returns the first part of the category ranking. Later feed pages pass the page's cursor, and
 * further category parts come from fetchCategoryRank with the ranking's nextCursor. Both methods
 * map the GraphQL data into the nested result classes through toRank.
 */
package app.engagement.data

import app.business.data.ImageSizes
import app.coroutine.context.Optional2
import app.feed12.ArticleCategoryRankFragment
import app.feed12.FeedItem2
import app.graphql3.FeedArticleEngagedQuery
import app.graphql3.PersonalizationUserQuery
import app.graphql4.GraphqlClient
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.core.Single

/**
 * The current user's recently engaged posts (IxviVoFeed): a page of the articles they engaged with,
 * the first page with their top article categories, and further pages of those categories.
 */
class GraphService(
    private val graphqlClient: GraphqlClient,
    private val currentUserProvider: CurrentUserProvider,
    private val imageSizes: ImageSizes
) {
    class Category(val id: String, val iconUrl: String, val name: String)

    /**
     * percent is copied as is from the ranking fragment.
     */
    class CategoryRank(val id: String, val category: Category, val percent: Double)

    /** One part of the ranked categories; nextCursor is null after the last. */
    class CategoryRankResult(val categories: List<CategoryRank>, val nextCursor: String?)

    /**
     * cursor is the range's before value, and hasMore is true exactly when that cursor is
     * non-null.
     */
    class Page(val items: List<FeedItem2>, val cursor: String?, val hasMore: Boolean)

    /** A page of engaged posts; categoryRank only with the first page. */
    class IxviVoResponse(val page: Page, val categoryRank: CategoryRankResult?)

    /**
     * For example, fetchIxviVo(null, 20, 5) asks for up to 20 items plus up to 5 categories;
     * fetchIxviVo(page.cursor, 20, 5) then asks for the next items without personalization. With
     * no signed-in user id, an empty user id is sent.
     */
    fun fetchIxviVo(after: String?, size: Int, numberCategories: Int): Single<IxviVoResponse> {
        val query = FeedArticleEngagedQuery(
            beforeId = Optional2.presentIfNotNull(after),
            limit = size,
            userId = currentUserProvider.getCurrentUserId().orEmpty(),
            personalizationCategoryLimit = numberCategories,
            includePersonalization = after == null,
            sizeProfilePhotoS = imageSizes.badgeSize,
            sizeProfilePhotoM = imageSizes.posterSize,
            sizePostTeaserM = imageSizes.avatarSize,
            sizePhotoM = imageSizes.carouselSize
        )
        /**
         * The data is cast to FeedArticleEngagedQuery.Data; if the cast throws, the Single fails
         * with that exception.
         */
        return graphqlClient.querySingle(query).map { response ->
            val data = response.c as FeedArticleEngagedQuery.Data
            val range = data.feed.range
            // categoryRank is null whenever any link from personalization_user down to range is
            // null, which includes later pages that did not request it.
            IxviVoResponse(
                page = Page(range.data.map { it.feedArticleEngagedItemFragment }, range.before, range.before != null),
                categoryRank = data.personalization_user?.rank_article_categories?.range?.let { ranks ->
                    CategoryRankResult(ranks.data.map { it.articleCategoryRankFragment.toRank() }, ranks.before)
                }
            )
        }
    }

    /**
     * after is the nextCursor of the previous CategoryRankResult; take limits how many ranks come
     * back.
     */
    fun fetchCategoryRank(after: String, take: Int): Single<CategoryRankResult> {
        val query = PersonalizationUserQuery(
            id = currentUserProvider.getCurrentUserId().orEmpty(),
            beforeId = Optional2.presentIfNotNull(after),
            limit = take
        )
        // A missing personalization user or range yields an empty list with a null cursor, which
        // ends the paging.
        return graphqlClient.querySingle(query).map { response ->
            val range = (response.c as PersonalizationUserQuery.Data).personalization_user?.rank_article_categories?.range
            CategoryRankResult(range?.data?.map { it.articleCategoryRankFragment.toRank() }.orEmpty(), range?.before)
        }
    }

    /**
     * The category's icon becomes iconUrl; id and percent come from the ranking entry itself.
     */
    private fun ArticleCategoryRankFragment.toRank() =
        CategoryRank(id, Category(category.id, category.icon, category.name), percent)
}

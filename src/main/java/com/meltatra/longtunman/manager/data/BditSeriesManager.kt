package com.meltatra.longtunman.manager.data

import app.business.data.ImageSizes
import app.coroutine.context.Optional
import app.coroutine.context.y0_2
import app.graphql3.BookmarkSeriesSaveMutation
import app.graphql3.DraftSeriesQuery
import app.feed12.SeriesTeaserFragment
import app.paging.RangeResult
import app.graphql3.FeedbackSeriesSaveMutation
import app.graphql3.ReactionSeriesSaveMutation
import app.graphql3.SeriesDeleteMutation
import app.graphql3.SeriesLannoVelQuery
import app.graphql4.GraphqlClient
import app.schema.BookmarkAction
import app.schema.BookmarkInput
import app.schema.FeedbackSeriesReason
import app.schema.ReactionActionEnum
import com.branotix.core.authentication.AccountSource
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import apollo.cache.CachePolicy
import fi0.Completable
import fi0.Single

/**
 * Builds the GraphQL operations for series (their details, articles, reactions and edits) and
 * adapts their responses; the list screens' bases hold it for their series rows. Its operations
 * join as the screens that call them come into the build.
 */
class BditSeriesManager(
        private val bditApolloClient: GraphqlClient,
        private val photoSizeUtil: ImageSizes,
        private val currentUserProvider: CurrentUserProvider
) {

    /** Bookmarks or unbookmarks the series as the signed-in user. */
    fun performSeriesAction(seriesId: String, action: BookmarkAction): Completable =
            run(BookmarkSeriesSaveMutation(BookmarkInput(seriesId, action), photoSizeUtil.coverSize), null)

    /** Deletes the series as its author, the page that owns it. */
    fun deleteSeriesByAuthor(seriesId: String, authorId: String): Completable {
        val (asPage, asUser) = currentUserProvider.loadAccount(AccountSource.Account(authorId, AuthorType.PAGE))
        val mutation = SeriesDeleteMutation(seriesId, Optional.presentIfNotNull(asUser), Optional.presentIfNotNull(asPage),
                photoSizeUtil.coverSize, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
        return run(mutation, authorization(authorId, AuthorType.PAGE))
    }

    /** Reacts to the series as the given identity (the user, or one of the user's pages). */
    fun sendReaction(articleId: String, authorId: String, authorType: AuthorType, action: ReactionActionEnum): Completable {
        val (asPage, asUser) = currentUserProvider.loadAccount(AccountSource.Account(authorId, authorType))
        val mutation = ReactionSeriesSaveMutation(articleId, action, y0_2.b(asUser), y0_2.b(asPage))
        return run(mutation, authorization(authorId, authorType))
    }

    /** Reports the series for the given reason, as the signed-in user. */
    fun submitSeriesFeedback(seriesId: String, reason: FeedbackSeriesReason): Completable =
            run(FeedbackSeriesSaveMutation(seriesId, reason), null)

    private fun authorization(identityId: String, identityType: AuthorType) =
            if (identityType == AuthorType.PAGE) GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE) else null

    /** Runs the mutation off the main thread; only its completion or error is reported. */
    private fun run(mutation: n4.r0_2<*>, authorization: GraphqlClient.AuthorizationData?): Completable =
            bditApolloClient.mutationFlow(mutation, authorization)
                    .subscribeOn(aj0.a_2.b())
                    .ignoreElement()

    /**
     * A page's draft series after [cursor], [limit] at a time (the drafts screen's series tab); the
     * next page's cursor is the range's before, and there is more while it is set.
     */
    fun fetchSeriesItems(pageId: String, cursor: String?, limit: Int): Single<RangeResult<SeriesTeaserFragment>> {
        val query = DraftSeriesQuery(pageId, y0_2.b(cursor), y0_2.b(limit), photoSizeUtil.carouselSize)
        return Single.fromObservable(bditApolloClient.queryFlow(query)).map { response ->
            val range = (response.data as DraftSeriesQuery.Data).serieses.range
            RangeResult(range.data.map { it.seriesTeaserFragment }, range.before != null, range.before, null)
        }
    }

    /** The series' reaction counts and whether the user may analyze them; without fromNetwork the cached summary is served first. */
    fun fetchReactionSummary(seriesId: String, fromNetwork: Boolean): Single<SeriesLannoVelQuery.Series> {
        val query = SeriesLannoVelQuery(seriesId)
        val response = if (fromNetwork) bditApolloClient.queryFlow(query) else bditApolloClient.queryFlow(query, responseFetcher = CachePolicy.CacheFirst)
        return Single.fromObservable(response).map { (it.data as SeriesLannoVelQuery.Data).series ?: throw NoSuchElementException("series $seriesId") }
    }
}

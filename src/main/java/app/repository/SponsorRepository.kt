package app.repository

import app.graphql3.HideSponsorBillboardSaveMutation
import app.graphql3.HideSponsorSaveMutation
import app.graphql4.GraphqlClient
import app.schema.HideAction
import app.schema.HideInput
import app.schema.HideReason
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

class SponsorRepository(
    private val apolloClient: GraphqlClient
) {

    /**
     * Hides the sponsor for the given reason.
     * Emits the given sponsor id once the mutation has completed.
     */
    fun hideSponsor(
        sponsorId: String,
        hideReason: HideReason
    ): Single<String> {
        val mutation = HideSponsorSaveMutation(
            hideInput = HideInput(
                target = sponsorId,
                action = HideAction.hide,
                reason = y0_2.b(hideReason)
            )
        )
        // The emitted value is the sponsorId argument, not anything read from the response.
        return apolloClient.executeMutation(mutation)
        .observeOn(AndroidSchedulers.mainThread())
        .map { sponsorId }
    }

    /**
     * Unhides a previously hidden sponsor.
     * Emits the given sponsor id once the mutation has completed.
     */
    fun unhideSponsor(
        sponsorId: String,
    ): Single<String> {
        // Unhiding sends the same mutation with action none and reason HideReason.none.
        val mutation = HideSponsorSaveMutation(
            hideInput = HideInput(
                target = sponsorId,
                action = HideAction.none,
                reason = y0_2.b(HideReason.none)
            )
        )
        return apolloClient.executeMutation(mutation)
            .observeOn(AndroidSchedulers.mainThread())
            .map { sponsorId }
    }

    /** Hides the article's billboard; emits the returned id, or null when the response has none. */
    fun fetchSponsorForArticle(
        articleId: String,
    ): Single<String?> {
        // This sends action hide on the article, with reason y0_2.a() instead of a HideReason.
        val mutation = HideSponsorBillboardSaveMutation(
            hideInput = HideInput(
                target = articleId,
                action = HideAction.hide,
                reason = y0_2.a()
            )
        )
        return apolloClient.executeMutation(mutation)
        .observeOn(AndroidSchedulers.mainThread())
        .map { res ->
            extractArticleSponsor(res)
        }
    }

    /** Clears the article's billboard hide state; emits the returned id, or null when the response has none. */
    fun fetchArticleSponsor(articleId: String): Single<String?> {
        // Same mutation as fetchSponsorForArticle, but with action none.
        val mutation = HideSponsorBillboardSaveMutation(
            hideInput = HideInput(
                target = articleId,
                action = HideAction.none,
                reason = y0_2.a()
            )
        )
        return apolloClient.executeMutation(mutation)
            .observeOn(AndroidSchedulers.mainThread())
            .map { res ->
                extractSponsorId(res)
            }
    }

    // --- Helpers ---

    private fun extractSponsorId(res: e_2<HideSponsorBillboardSaveMutation.Data>): String? =
        res.c
            ?.hideSponsorBillboardSave
            ?.target
            ?.id

    /**
     * Reads the same path as extractSponsorId and returns null when c, hideSponsorBillboardSave or
     * target is null.
     */
    private fun extractArticleSponsor(res: e_2<HideSponsorBillboardSaveMutation.Data>): String? =
        res.c
            ?.hideSponsorBillboardSave
            ?.target
            ?.id
}

/*
 * Sends follow and unfollow requests for an invest security as GraphQL mutations through the
 * injected client. followSecurity builds a save mutation and maps its response down to the saved
 * security's id. unfollowSecurity sends an acknowledge mutation and reports only completion or
 * error.
 */
package app.repository

import app.graphql3.InvestFollowSecurityAcknowledgeMutation
import app.graphql3.InvestFollowSecuritySaveMutation
import app.graphql4.GraphqlClient
import app.schema.FollowAction
import app.schema.FollowInvestSecurityInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.coroutine.context.y0_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class InvestSecurityRepository(
    private val bditApolloClient: GraphqlClient
) : InvestSecurityBinding {

    override fun followSecurity(
        investSecurityId: String,
        investSecurityFollow: FollowAction,
        notification: Boolean?
    ): Single<String?> {
        // The nullable notification flag goes through y0_2.c rather than straight into the input.
        val mutation = InvestFollowSecuritySaveMutation(
            FollowInvestSecurityInput(
                invest_security = investSecurityId,
                action = investSecurityFollow,
                notification = y0_2.c(notification)
            )
        )

        // No schedulers are set here, unlike in unfollowSecurity, so the work runs on whatever
        // threads the subscriber chooses.
        return bditApolloClient
            .mutateSingle(mutation)
            .map { response ->
                (response.c as InvestFollowSecuritySaveMutation.Data?)?.investFollowSecuritySave
                    ?.investSecurity
                    ?.investSecurityFragment
                    ?.id
            }
    }

    override fun unfollowSecurity(investFollowSecurityId: String): Completable {
        val mutation = InvestFollowSecurityAcknowledgeMutation(
            id = investFollowSecurityId
        )

        // The work runs on the io scheduler and results arrive on the main thread; ignoreElement
        // drops the response, so callers see only completion or error.
        return bditApolloClient
            .mutateSingle(mutation).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }
}

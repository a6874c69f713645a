/*
 * Sends a heartbeat mutation for the signed-in user at most once every four hours, or right away
 * when the user changes. It does nothing while no user is signed in.
 */
package app.profile

import app.graphql3.CurrentUserHeartbeatSaveMutation
import app.graphql4.GraphqlClient
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar

class ProfileSyncer(
    private val currentUserProvider: CurrentUserProvider,
    private val client: GraphqlClient
) {

    private var lastUserId: String? = null
    private var lastSyncTime: Long = 0

    fun syncNow() {
        val now = Calendar.getInstance().timeInMillis
        syncIfStale(now)
    }

    fun syncIfStale(
        now: Long
    ) {
        val currentUserId = currentUserProvider.getCurrentUserId()
        if (currentUserId != null) {
            // lastUserId and lastSyncTime change only after a successful response, so a failed
            // send is tried again on the next call.
            if (currentUserId != lastUserId || now - lastSyncTime >= FOUR_HOURS) {
                client.querySingle(CurrentUserHeartbeatSaveMutation())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        this.lastUserId = currentUserId
                        this.lastSyncTime = now
                    }, {
                        // ignore
                    })
            }
        }
    }

    private companion object {
        /**
         * Four hours in milliseconds: 4 × 60 × 60 × 1000.
         */
        const val FOUR_HOURS = 14400000L
    }

}

/*
 * Keeps a boost name typed by the user and saves it through the sponsor purchase manager as a
 * boost request for today's stat period, turning the manager's result into a success or error
 * carrying the request id. Callers must assign sponsorPurchaseId and businessId before
 * saveBoostName, because both are lateinit and read there.
 */
package com.meltatra.longtunman.feature.sponsor.boost.name.vm

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import c3.BuildFlags
import c4.BoostRequest
import app.schema.StatPeriod as TimeFrame
import f3.ApolloClient
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.apollographql.apollo3.api.Optional
import r3.BoostResponse
import yn.SponsorPurchaseManager
import app.error.ErrorMapper

class BditEditBoostNameVM(
    private val sponsorPurchaseManager: SponsorPurchaseManager
) : ViewModel(), BoostNameEditActions {
    override lateinit var sponsorPurchaseId: String
    private var boostName: String = ""
    override lateinit var businessId: String
    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so the getter swaps in
     * a fresh one after onCleared.
     */
    private var disposables = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }

    public override fun onCleared() {
        disposables.dispose()
    }

    override fun setBoostName(name: String) {
        boostName = name
    }

    override suspend fun saveBoostName(context: Context): ApolloClient.Result<Unit, ErrorType> {
        // Names that are empty or only whitespace fail here with an empty request id and
        // SaveError, before any request. A valid name is sent untrimmed, so " Spring " goes out
        // with its spaces.
        val name = boostName.takeIf { it.trim().isNotEmpty() } ?: return ApolloClient.Result.Error(
            "",
            BoostNameEditActions.SaveError()
        )
        // The name is non-null here, so the Optional is always present.
        val boostRequest = BoostRequest(name = Optional.presentIfNotNull(name))
        return when (
            val result =
                sponsorPurchaseManager.saveBoostRequest(
                    sponsorPurchaseId,
                    boostRequest,
                    TimeFrame.today,
                    businessId
                )
        ) {
            is ApolloClient.Result.Success -> {
                runCatching {
                    // The cast checks that the success payload is a BoostResponse. A failing cast
                    // is caught below and mapped to an error with the same request id.
                    result.data as BoostResponse
                    ApolloClient.Result.Success(result.requestId, Unit)
                }.getOrElse {
                    // On staging builds the failure is rethrown on the main thread so it surfaces as a crash
                    if (BuildFlags.IS_STAGING) {
                        Handler(Looper.getMainLooper()).post { throw it }
                    }
                    ApolloClient.Result.Error(result.requestId, ErrorMapper.map(it))
                }
            }

            is ApolloClient.Result.Error -> ApolloClient.Result.Error(result.requestId, result.error)
        }
    }
}

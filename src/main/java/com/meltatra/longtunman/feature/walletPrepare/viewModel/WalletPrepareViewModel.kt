/*
 * Runs the wallet-prepare query on demand and reports the outcome through two flows that both
 * start as null: a success value built from the returned data, or an error carrying the failure's
 * message, published after the current user is cleared.
 */
package com.meltatra.longtunman.feature.walletPrepare.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c3.WalletPrepareQuery
import com.branotix.core.authentication.CurrentUserProvider
import f3.ApolloClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import re0.WalletPrepareState
import validation.ValidationState
import validation.ValidationStateFactory

class WalletPrepareViewModel(
    private val apolloClient: ApolloClient,
    private val currentUserProvider: CurrentUserProvider,
) : ViewModel(), WalletPrepareState {
    /**
     * Null until a query succeeds; a StateFlow skips an equal repeated value.
     */
    private val successState = MutableStateFlow<ValidationState?>(null)
    override val successFlow: StateFlow<ValidationState?> = successState.asStateFlow()

    private val errorState = MutableStateFlow<ValidationState?>(null)
    override val errorFlow: StateFlow<ValidationState?> = errorState.asStateFlow()

    /**
     * Each call launches a separate query in viewModelScope, so overlapping calls may finish in
     * any order.
     */
    override fun prepareWallet() {
        viewModelScope.launch {
            when (val result = apolloClient.query(WalletPrepareQuery())) {
                is ApolloClient.QueryResult.Success -> {
                    successState.value = ValidationStateFactory.create(data = result.data)
                }
                is ApolloClient.QueryResult.Failure -> {
                    currentUserProvider.clear()
                    // Any null along data, prepareWallet or message yields a null message.
                    val message = result.response.data
                        ?.let { it as WalletPrepareQuery.Data }
                        ?.prepareWallet
                        ?.message
                    // A missing message is published as an empty one.
                    errorState.value = ValidationState(message.orEmpty())
                }
            }
        }
    }
}

/*
 * Registers a wallet through a GraphQL mutation in the view model scope and exposes the outcome as
 * two state flows, both starting as null. On success it refreshes the current user and then emits
 * the new wallet id into resultStateFlow. On failure it emits the error into
 * pageSelectionStateFlow instead, so a caller has to watch both flows.
 */
package app.boost.pageselector2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql3.WalletRegisterMutation
import app.graphql4.GraphqlClient
import app.paging.Resources2 as Resource
import app.paging.Resources2
import com.branotix.core.authentication.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BoostPageSelectorViewModel(
    private val apolloClient: GraphqlClient,
    private val currentUserProvider: AuthRepository
) : ViewModel(), PageSelectionSource {

    private val _pageSelectionStateFlow = MutableStateFlow<Resource<String>?>(null)
    override val pageSelectionStateFlow: StateFlow<Resource<String>?> = _pageSelectionStateFlow
        .asStateFlow()

    private val _resultStateFlow = MutableStateFlow<Resource<String>?>(null)
    override val resultStateFlow: StateFlow<Resource<String>?> = _resultStateFlow.asStateFlow()

    override fun loadPageSelection() {
        viewModelScope.launch {
            val result = apolloClient.mutateAwait(WalletRegisterMutation())
            when (result) {
                is GraphqlClient.Result.Success -> {
                    // The user refresh is requested before the wallet id is emitted.
                    currentUserProvider.refreshCurrentUser()
                    _resultStateFlow.emit(
                        Resource((result.response.data as WalletRegisterMutation.Data?)?.wallet_register?.id!!)
                    )
                }

                is GraphqlClient.Result.Failure -> {
                    _pageSelectionStateFlow.emit(Resources2.error(result.error))
                }
            }
        }
    }
}

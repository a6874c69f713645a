/*
 * Joins the top-securities list and the recent-searches list into one stream and loads them in
 * sequence. The init block switches the security repository to top mode before any request is
 * built. combinedState emits a new RecentSearchLocation whenever either repository's state
 * changes, and load runs the security load first. findInvestData reads the current state of both
 * repositories, checking the security list before the recent list, and converts the matching
 * fragment into InvestData.
 */
package invest.search2

import app.base.Repository
import app.feed12.InvestSecurityEtfFragment
import app.feed12.InvestSecuritySearchFragment
import app.feed12.InvestSecurityStockFragment2
import app.feed12.OtherInvestSecuritySearchFragmentImpl
import app.feed12.SearchItemInvestSecurity
import app.invest.summary.getSymbol
import app.schema.ZalveRenSecurityModeEnum
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import kotlinx.coroutines.flow.combine

class QuareLinCombiner(
    private val investRecentSearchesRepository: InvestRecentSearchesRepository,
    private val zalveRenSecurityRepository: ZalveRenSecurityRepository
) : Repository {

    init {
        // ZalveRenSecurityRepository starts in search mode and reads mode each time it builds a
        // request, so without this line the combined list would use search mode.
        zalveRenSecurityRepository.mode = ZalveRenSecurityModeEnum.top
    }

    data class RecentSearchLocation(
        val investRecentSearchesList: List<InvestSecuritySearchFragment>,
        val zalveRenSecurityList: List<SearchItemInvestSecurity>
    )

    /**
     * combine emits only once both flows have a value, and each emission keeps just the items of
     * the expected types; items of other types are dropped.
     */
    val combinedState = investRecentSearchesRepository.state.combine(zalveRenSecurityRepository.state) { recentSearches, searchList ->
        RecentSearchLocation(
            investRecentSearchesList = recentSearches.items.filterIsInstance<InvestSecuritySearchFragment>(),
            zalveRenSecurityList = searchList.items.filterIsInstance<SearchItemInvestSecurity>()
        )
    }

    /**
     * Both flags are fixed values and are not derived from either inner repository.
     */
    override val hasMore: Boolean = false

    override val isLoading: Boolean = false

    // Recent searches are only loaded once the security search has succeeded.
    override suspend fun load(): Repository.LoadState {
        val searchState = zalveRenSecurityRepository.load()
        return when (searchState) {
            is Repository.LoadState.Failed, Repository.LoadState.Loading -> searchState
            // On success the recent-searches state is returned, so a failure there is reported
            // even though the security list loaded.
            Repository.LoadState.Successfully -> investRecentSearchesRepository.load()
        }
    }

    override fun clear() {
        investRecentSearchesRepository.clear()
        zalveRenSecurityRepository.clear()
    }

    fun findInvestData(id: String): InvestData? {
        // A match in the security list is taken by its nested fragment id; if id "42" is in both
        // lists, the security-list entry is used.
        val fromSearch = zalveRenSecurityRepository.state.value.items.filterIsInstance<SearchItemInvestSecurity>().firstOrNull { it.onSearchItemInvestSecurity?.invest_security?.investSecuritySearchFragment?.id == id }
            ?.onSearchItemInvestSecurity?.invest_security?.investSecuritySearchFragment
        return if (fromSearch != null) {
            fromSearch.toInvestData(id)
        }else{
            // Reached only when the security list has no match, and the result is null when
            // neither list holds the id.
            val fromRecent = investRecentSearchesRepository.state.value.items.filterIsInstance<InvestSecuritySearchFragment>().firstOrNull { it.id == id }
            fromRecent?.toInvestData(id)
        }
    }


    /**
     * The id argument is stored as investId, and sentiment is always null.
     */
    private fun InvestSecuritySearchFragment.toInvestData(id: String): InvestData {
        val symbol = symbol
        val quoteSymbol = this.getSymbol()
        // Only ETF and stock fragments give a price, built from previousClose as a Double with
        // financialsUpdatedTime; other types or a null previousClose give null.
        val price = when(this){
            is InvestSecurityEtfFragment -> {
                this.onInvestSecurityEtf.previousClose?.let {
                    PreviousClosePrice(this.financialsUpdatedTime, it.toDouble())
                }
            }
            is InvestSecurityStockFragment2 -> {
                this.onInvestSecurityStock.previousClose?.let {
                    PreviousClosePrice(this.financialsUpdatedTime, it.toDouble())
                }
            }
            else -> null
        }
        // country takes the value of getSymbol, while symbol takes the fragment's own symbol
        // field.
        return InvestData(
            investId = id,
            sentiment = null,
            symbol = symbol,
            country = quoteSymbol,
            previousClosePrice = price
        )
    }
}

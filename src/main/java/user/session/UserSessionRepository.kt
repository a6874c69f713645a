/*
 * Loads the businesses the current user can act for on a page and picks one as selected.
 * loadProfile runs one GraphQL query and flattens it into a list: the page's business when the
 * admin holds the boost permission, then the agency-admin businesses. loadAccount calls
 * loadProfile with the personal business id and chooses a selection, falling back to the stored
 * latest boosted business, then the personal one, then the last. Both methods turn errors into
 * Result.Failure. When Defaults.DEFAULT_FLAG is set, they also post the exception to the main
 * looper, where it is thrown.
 */
package user.session

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.BusinessProfileFragment
import app.feed12.BusinessShortFragment
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import app.graphql3.Defaults
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.Result
import app.prefs.CurrentUserPreferences
import app.schema.PageAdminPermission
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.authentication.CurrentUserProvider
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

class UserSessionRepository(
  private val currentUserProvider: CurrentUserProvider,
  private val sharedPrefCurrentUserUtil: CurrentUserPreferences,
  private val photoSizeUtil: ImageSizes,
  private val apolloClient: GraphqlClient
) {

  /**
   * A null pageId is sent as an empty string; a null personalBusinessId is sent as an empty string
   * with the boolean argument false.
   */
  suspend fun loadProfile(pageId: String?, personalBusinessId: String?): Result<List<Any>> {
    val query = CurrentUserAgencyAdminBusinessesQuery(
      pageId.orEmpty(),
      PageAdminPermission.boost,
      y0_2.a.b(null),
      30,
      personalBusinessId ?: "",
      personalBusinessId != null,
      photoSizeUtil.getBadgeSize()
    )
    // A Failure is rebuilt with the same source and error, because its type parameter differs from
    // the returned one.
    return when (val result = apolloClient.fetchWithPolicy(query)) {
      is Result.Failure -> Result.Failure(result.source, result.error)
      is Result.Success -> {
        try {
          // A response of another type throws ClassCastException here, which the catch turns into
          // a Failure; null data yields an empty list.
          val data = result.response.c as CurrentUserAgencyAdminBusinessesQuery.Data?
          val items = data?.let {
            val isBoostableLocally: Boolean =
              it.page?.admin?.permissions?.contains(PageAdminPermission.boost) ?: false
            val boostBusiness = it.business?.businessProfileFragment
            val agencyAdminBusinesses = it.currentuser_agency_admins.range.data.filterNotNull()

            mutableListOf<Any>().apply {
              // Example: with the boost permission, business X and agency nodes [Y, null, Z], the
              // list is [X, Y, Z]; without the permission it is [Y, Z].
              if (isBoostableLocally && boostBusiness != null) {
                add(boostBusiness)
              }

              addAll(agencyAdminBusinesses.map { node -> node.business.businessProfileFragment })
            }
          } ?: emptyList<Any>()

          items?.let { Result.Success<List<Any>>(result.source, it) }
            ?: let {
              Result.Failure(
                result.source, ErrorInfo(
                  "Conversion Error" +
                    "\nsource:\t" + result.source +
                    "\nfromType:\t" + e_2::class.java +
                    "\ntoType:\t" + List::class.java
                )
              )
            }
        } catch (error: Throwable) {
          // Rethrow on the main thread when the flag is set
          if (Defaults.DEFAULT_FLAG) {
            // The Failure below is still returned; the throw happens later, when the main looper
            // runs the runnable, outside this coroutine.
            Handler(Looper.getMainLooper()).post(FetchErrorRunnable(error))
          }
          Result.Failure(result.source, ErrorMapper.toErrorInfo(error))
        }
      }
    }
  }

  /**
   * Returns the chosen business together with the whole list that loadProfile fetched.
   */
  suspend fun loadAccount(
    selectedBusinessId: String?,
    pageId: String?
  ): Result<AuthRepository.AvailableBusinessOfPage> {
    val username = currentUserProvider.getPersonalBusinessId()
    // The personal business id is passed, and the personal business below is matched against it
    // the same way.
    return when (val result = loadProfile(pageId, username)) {
      is Result.Failure -> Result.Failure(result.source, result.error)
      is Result.Success -> {
        try {
          // The generic cast is not checked per element, so a wrong element type throws inside the
          // lookups below and is caught.
          val businesses = result.response as List<BusinessProfileFragment>
          // A given selectedBusinessId that is not in the list leaves the selection null, since
          // the fallbacks apply only when the id is null.
          var selectedBusiness: BusinessShortFragment? = businesses.firstOrNull { it.businessShortFragment.id == selectedBusinessId }?.businessShortFragment
          // A null pageId means no stored id is looked up and nothing matches. Example: list [A,
          // B, C] with stored id B and personal id A selects B, because the stored id is tried
          // first.
          var latestBoostedBusiness: BusinessShortFragment? = businesses.firstOrNull { it.businessShortFragment.id == pageId?.let { sharedPrefCurrentUserUtil.getLatestBoostedBusinessIdOfPage(it) } }?.businessShortFragment
          // The provider is asked again here instead of reusing username.
          var personalBusiness: BusinessShortFragment? = businesses.firstOrNull { it.businessShortFragment.id == currentUserProvider.getPersonalBusinessId() }?.businessShortFragment
          var lastBusiness: BusinessShortFragment? = businesses.lastOrNull()?.businessShortFragment
          // Without an explicit business, fall back to the latest boosted one, then the user's own, then the last one
          if (selectedBusinessId == null) {
            // Example: with no stored boosted id and no personal business in the list, the last
            // business is chosen. An empty list selects null.
            selectedBusiness = latestBoostedBusiness ?: personalBusiness ?: lastBusiness
          }

          Result.Success<AuthRepository.AvailableBusinessOfPage>(
            result.source, AuthRepository.AvailableBusinessOfPage(selectedBusiness, businesses)
          )
        } catch (error: Throwable) {
          if (Defaults.DEFAULT_FLAG) {
            Handler(Looper.getMainLooper()).post(LoadErrorRunnable(error))
          }
          Result.Failure(result.source, ErrorMapper.toErrorInfo(error))
        }
      }
    }
  }

  /**
   * Throws the captured error when run, so posting it to the main looper raises the error on the
   * main thread; loadAccount posts this one.
   */
  private class LoadErrorRunnable(private val error: Throwable) : Runnable {
    override fun run() {
      throw this.error
    }
  }

  /**
   * Behaves like LoadErrorRunnable; loadProfile's catch posts this one.
   */
  private class FetchErrorRunnable(private val error: Throwable) : Runnable {
    override fun run() {
      throw this.error
    }
  }
}

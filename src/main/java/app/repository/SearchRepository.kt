package app.repository

import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import app.feed12.UserFragment
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.core.Single
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import java.util.Calendar

interface SearchRepository {

   /**
    * The star-projected Single carries no element type, so callers must cast what it emits; all
    * three arguments are nullable and must be accepted unset.
    */
   fun loadHomeSearch(page: Int?, pageSize: Int?, searchType: Int?): Single<*>

   /** Follows or unfollows the account; the result pairs its id with the action the server returns. */
   fun searchAuthors(accountId: String, accountType: AuthorType, action: FollowAction): Single<SaveFollowResult?>

   /**
    * Unlike the Single methods, this suspends and must be called from a coroutine.
    */
   suspend fun saveFollow(pageId: String, isCached: Boolean): GraphqlClient.Result<*>


   data class RecentSearches(
      val recentSearchesList: List<String>,
      val trendingSearchesList: List<String>,
      val suggestedPeopleList: List<AuthorResult>,
      val suggestedPeopleHasMore: Boolean
   )

   data class AuthorResult(
      val accountId: String,
      val accountType: AuthorType,
      val pageOfficialAccount: PageOfficialAccountTypeEnum?,
      val accountName: String,
      val accountAlias: String?,
      val accountPhotoS: PhotoInfo?,
      val accountPhotoM: PhotoInfo?,
      val accountFollower: Int,
      val accountFollowAction: FollowAction,
      val accountStarPostCount: Int,
      val accountVerifiedTime: Calendar?,
      val canFollow: Boolean,
      val searchId: String?,
      val statTarget: String?
   )

   data class UserDetailData(
      val userFragment: UserFragment,
      val postCount: Int
   )

   /**
    * action is nullable, matching the result of saveFollow.
    */
   data class SaveFollowResult(
      val userId: String,
      val action: FollowAction?
   )


}

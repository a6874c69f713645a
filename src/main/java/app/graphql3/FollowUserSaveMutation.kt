/*
 * Builds the FollowUserSave GraphQL mutation, which sends an author id as the followee together
 * with a follow action and four photo-size choices. The query text comes from document(), the
 * variable values are written by ProfileInputAdapter4, and the response is read by
 * FollowUserSaveDataAdapter into Data. Data nests FollowUserSaveFollow, whose Follower and
 * Followee wrap fragment objects. The response-field and adapter objects are built once in the
 * companion and shared by every instance. Both the mutation and its result types compare by value
 * over all of their properties.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.UserFollowingSummaryFragment
import app.feed12.UserFragment
import app.graphql.adapter.FollowUserSaveDataAdapter
import app.graphql.adapter.ProfileInputAdapter4
import app.schema.MutationType
import app.schema.FollowAction
import app.schema.PhotoSize
import r4.JsonWriter

/**
 * authorId is bound to $authorId and sent as the followee of the follow input. The four PhotoSize
 * values are used only inside UserProfileFragment, for the profile photo and cover sizes; the
 * fullscreen sizes are fixed at s1200x0 in the text.
 */
class FollowUserSaveMutation(
  val authorId: String,
  val action : FollowAction,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize) : n4.r0_2<FollowUserSaveMutation.Data> {
   
  /**
   * Returns the companion adapter, so every instance shares one object built from
   * FollowUserSaveDataAdapter with the flag false.
   */
  override fun a(): n4.a_2<Data> = adapterContext
  /**
   * A fixed constant that is the same for every instance whatever its variables are.
   */
  override fun b(): String = "98f0b906b7acc7a470db656ea62a4d548fba21d148b2544fc4bbd55aa0e1bb0f"
  
  /**
   * The text is identical for all instances; only the variables differ, and d sends those
   * separately.
   */
  override fun c(): String {
    return FollowUserSaveMutation.document()
  }
  
  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean) {
    // Passes the whole mutation to the adapter, which reads the six properties; withDefaults is
    // forwarded unchanged.
    ProfileInputAdapter4.write(writer, this, customScalarAdapters, withDefaults)
  }
  
  /**
   * The root field is "data" of MutationType, with its selections taken from a same-named class in
   * app.graphql2.
   */
  override fun e(): n4.r_2 = responseField
  
  /**
   * Compares all six constructor properties, so two requests with equal variables count as equal,
   * for example as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowUserSaveMutation) return false
    if (authorId != other.authorId) return false
    if (action != other.action) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeProfileCoverS != other.sizeProfileCoverS) return false
    if (sizeProfileCoverM != other.sizeProfileCoverM) return false
    return true
  }
  
  override fun hashCode(): Int {
    // Mixes the same six fields as equals, in the same order, so equal instances hash alike. For
    // example, with authorId hash h and action hash a, the result after two steps is 31*h + a, and
    // Int overflow wraps silently.
    var result = authorId.hashCode()
    result = 31 * result + action.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeProfileCoverS.hashCode()
    result = 31 * result + sizeProfileCoverM.hashCode()
    return result
  }
  
  /**
   * Matches the operation name declared at the start of document().
   */
  override fun name(): String = "FollowUserSave"
  
  override fun toString(): String = "FollowUserSaveMutation(authorId=$authorId, action=$action, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"
  
  /**
   * followUserSave may be null, in which case hashCode yields 0 through Kotlin's nullable hashCode
   * extension.
   */
  data class Data(val followUserSave: FollowUserSaveFollow?) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (followUserSave != other.followUserSave) return false
      return true
    }
    
    override fun hashCode(): Int = followUserSave.hashCode()
    /**
     * Prints the schema field name follow_user_save instead of the property name.
     */
    override fun toString(): String = "Data(follow_user_save=$followUserSave)"
  }
  
  /**
   * Mirrors the follow_user_save selection: the follower, the followee and the action echoed back.
   */
  data class FollowUserSaveFollow(
    val follower: Follower,
    val followee: Followee,
    val action: FollowAction) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FollowUserSaveFollow) return false
      if (follower != other.follower) return false
      if (followee != other.followee) return false
      if (action != other.action) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = follower.hashCode()
      result = 31 * result + followee.hashCode()
      result = 31 * result + action.hashCode()
      return result
    }
    
    override fun toString(): String = "Follow_user_save(follower=$follower, followee=$followee, action=$action)"
  }
  
  /**
   * Holds __typename plus the follower's counts selected by UserFollowingSummaryFragment.
   */
  data class Follower(
    val __typename: String,
    val userFollowingSummaryFragment: UserFollowingSummaryFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Follower) return false
      if (__typename != other.__typename) return false
      if (userFollowingSummaryFragment != other.userFollowingSummaryFragment) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userFollowingSummaryFragment.hashCode()
      return result
    }
    
    override fun toString(): String = "Follower(__typename=$__typename, userFollowingSummaryFragment=$userFollowingSummaryFragment)"
  }
  
  /**
   * Holds __typename plus UserFragment, which itself also spreads UserFollowingSummaryFragment.
   */
  data class Followee(
    val __typename: String,
    val userFragment: UserFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Followee) return false
      if (__typename != other.__typename) return false
      if (userFragment != other.userFragment) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userFragment.hashCode()
      return result
    }
    
    override fun toString(): String = "Followee(__typename=$__typename, userFragment=$userFragment)"
  }
  
  companion object {
    /**
     * Built once when the class loads and returned by e() for every instance.
     */
    private val responseField : n4.r_2 = n4.r_2.a_2("data",
      MutationType.type).e(
        app.graphql2.FollowUserSaveMutation.INSTANCE.getSelections()).c()
            
    private val adapterContext : n4.a_2<Data> =
            n4.b_2.d(FollowUserSaveDataAdapter, false)
    
    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not treat the GraphQL variable names as
     * string templates. Every fragment used is declared in the text, including PhotoFragment and
     * UserProfileFragment, which are reached only through UserFragment.
     */
    fun document(): String = """mutation FollowUserSave(${'$'}authorId: ID!, ${'$'}action: FollowAction!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!) { follow_user_save(follow: { followee: ${'$'}authorId action: ${'$'}action } ) { follower { __typename ...UserFollowingSummaryFragment } followee { __typename ...UserFragment } action } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }"""
  }

}

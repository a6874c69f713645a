/*
 * Builds the GraphQL mutation that saves a page profile's tel and reads the updated page back, and
 * holds the typed result that response is parsed into. An instance carries the mutation variables.
 * write passes the whole instance to ProfileContactWriter, and query and operationId return the
 * document text and a fixed identifier. resolver and responseField return companion objects that
 * are built once and shared by every instance. The four PhotoSize variables only choose image
 * sizes inside the returned fragments, and the full-screen sizes are fixed in the document.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.PageFragment
import app.graphql.adapter.ProfileContactWriter
import app.graphql.adapter.SaveProfilePageAdapter
import app.graphql2.PageTelMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PhotoSize

/**
 * Each of the five properties maps to a non-null variable declared in document. Only tel goes into
 * the profile input. The four sizes feed the size(size:) arguments of photo and cover.
 */
class CurrentPageSaveProfileTelMutation(
  val tel: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize
) : ContextState {

  /**
   * This is the root of the parsed response. currentPageSaveProfile is nullable, so callers must
   * handle a response where that field is null.
   */
  class CurrentPageSaveProfileData(
    val currentPageSaveProfile: CurrentPageSaveProfileField?
  ) : ContextState.ContextStateKey {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentPageSaveProfileData) return false
      if (currentPageSaveProfile != other.currentPageSaveProfile) return false
      return true
    }

    override fun hashCode(): Int {
      // A null field hashes to 0, which fits equals: two results with no field compare equal and
      // hash alike.
      return currentPageSaveProfile?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(currentpage_save_profile=$currentPageSaveProfile)"
    }
  }

  class CurrentPageSaveProfileField(
    val typename: String,
    val pageFragment: PageFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentPageSaveProfileField) return false
      if (typename != other.typename) return false
      if (pageFragment != other.pageFragment) return false
      return true
    }

    override fun hashCode(): Int {
      // This is the usual 31-multiplier mix. A typename hash of 5 and a fragment hash of 2 give 5
      // * 31 + 2 = 157.
      return typename.hashCode() * 31 + pageFragment.hashCode()
    }

    override fun toString(): String {
      return "Currentpage_save_profile(__typename=$typename, pageFragment=$pageFragment)"
    }
  }

  override fun resolver(): Resolver<*> = resolver

  /**
   * The identifier is the same for every instance, whatever the variables hold.
   */
  override fun operationId(): String = "2d9852e2e822f5d5dd98a69a04e653f122fa5491b80cab2ecfe540a04691aac2"

  override fun query(): String = document

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // No variable is written here. The instance and both flags are forwarded unchanged, so
    // everything emitted comes from this object's properties.
    ProfileContactWriter.write(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun responseField(): ResponseField = responseField

  /**
   * Equality covers every variable, so two instances with the same tel but different photo sizes
   * are different operations.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentPageSaveProfileTelMutation) return false
    if (tel != other.tel) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeProfileCoverS != other.sizeProfileCoverS) return false
    if (sizeProfileCoverM != other.sizeProfileCoverM) return false
    return true
  }

  /**
   * The five hashes are folded in declaration order. When a variable is added, keep this list in
   * step with equals.
   */
  override fun hashCode(): Int {
    var result = tel.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeProfileCoverS.hashCode()
    result = 31 * result + sizeProfileCoverM.hashCode()
    return result
  }

  /**
   * This matches the operation name that follows mutation in document.
   */
  override fun name(): String = "CurrentPageSaveProfileTel"

  override fun toString(): String {
    return "CurrentPageSaveProfileTelMutation(tel=$tel, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"
  }

  companion object {
    // GraphQL document sent for this operation
    val document: String get() =
        "mutation CurrentPageSaveProfileTel(\$tel: String!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_save_profile(profile: { tel: \$tel } ) { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

    /**
     * It is created once when the companion initialises, and resolver() returns this same object
     * for every instance.
     */
    private val resolver = Adapters.wrap(SaveProfilePageAdapter)

    /**
     * The root field is named data and typed with the mutation type. Its selections come from
     * PageTelMutation, not from this class.
     */
    private val responseField = ResponseField.Builder("data",
        Columns.accessors.mutationType).selections(PageTelMutation.INSTANCE.selections).build()
  }
}

/*
 * Describes a GraphQL mutation that saves the current page's profile (about text, photo ID and
 * cover ID) and reads the updated page back through PageFragment. The seven constructor values
 * become the operation's variables. Three of them fill the profile input, while the four PhotoSize
 * values only choose image sizes inside the nested fragments. ProfileInputAdapter3 writes the
 * variables. The options built from CurrentPageSaveProfileAdapter parse the reply into Data.
 * responseFields mirrors the selection tree taken from PageSaveProfileMutation.
 */
package app.graphql3

import app.feed12.PageFragment
import app.graphql.adapter.CurrentPageSaveProfileAdapter
import app.graphql.adapter.ProfileInputAdapter3
import app.graphql2.PageSaveProfileMutation
import app.schema.MutationType
import app.schema.PhotoSize

class CurrentPageSaveProfileMutation(
  val photo: n4.y0_2<String>,
  val cover: n4.y0_2<String>,
  val about: n4.y0_2<String>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentPageSaveProfileMutation.Data> {
  override fun a(): n4.a_2<Data> {
      return Companion.options
  }

  override fun b(): String {
      return "cd6a3c84e48737c7376461ba61da9c9e27ac342d0a731dd690dd1b9d5cc1e75b"
  }

  override fun c(): String {
      return OperationDocument.document
  }

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    emitDefaults: Boolean
  ) {
      // The whole mutation instance and the emitDefaults flag are passed on unchanged, so the
      // adapter reads every variable from this object.
      ProfileInputAdapter3.writeProfileInput(writer, this, customScalarAdapters,
          emitDefaults)
  }

  override fun e(): n4.r_2 {
      return Companion.responseFields
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentPageSaveProfileMutation) return false
      // All seven values take part in equality, so two saves that differ only in a requested size
      // are distinct requests.
      if (photo != other.photo) return false
      if (cover != other.cover) return false
      if (about != other.about) return false
      if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
      if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
      if (sizeProfileCoverS != other.sizeProfileCoverS) return false
      if (sizeProfileCoverM != other.sizeProfileCoverM) return false

      return true
  }

  override fun hashCode(): Int {
      // Each step multiplies the running value by 31 and then adds the next field's hash. With
      // seven fields, photo's hash ends up multiplied by 31^6, so swapping values between two
      // fields usually changes the result. Int overflow simply wraps.
      var result = photo.hashCode()
      result = 31 * result + cover.hashCode()
      result = 31 * result + about.hashCode()
      result = 31 * result + sizeProfilePhotoS.hashCode()
      result = 31 * result + sizeProfilePhotoM.hashCode()
      result = 31 * result + sizeProfileCoverS.hashCode()
      result = 31 * result + sizeProfileCoverM.hashCode()
      return result
  }

  override fun name(): String {
      return "CurrentPageSaveProfile"
  }

  override fun toString(): String {
      return "CurrentPageSaveProfileMutation(photo=" + photo + ", cover=" + cover + ", about=" + about + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ", sizeProfileCoverS=" + sizeProfileCoverS + ", sizeProfileCoverM=" + sizeProfileCoverM + ")"
  }

  object OperationDocument {
    val document: String
      get() {
          // The size variables appear only in the size(...) selections of PageProfileFragment.
          // sizeFullscreen uses the literal s1200x0 and ignores them. The photo block requests
          // sizeM before sizeS and the cover block the reverse, so the aliases, not their order,
          // identify each result.
          return "mutation CurrentPageSaveProfile(\$photo: ID, \$cover: ID, \$about: String, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_save_profile(profile: { about: \$about photo: \$photo cover: \$cover } ) { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"
      }
  }

  companion object {
    private val responseFields: n4.r_2

    /**
     * Kotlin runs property initializers and init blocks in textual order, so options is set before
     * the init block below assigns responseFields.
     */
    private val options: n4.a_2<Data> = n4.b_2.d(CurrentPageSaveProfileAdapter,
        false, 1, null)

    init {
        // Built once when the companion loads and shared by every instance. It must stay in step
        // with the selections in the document text above.
        responseFields = n4.r_2.a_2("data", MutationType.type)
            .e(PageSaveProfileMutation.INSTANCE.selections)
            .c()
    }
  }

  class Data(
    val currentpageSaveProfile: CurrentPageSaveProfileField?
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (currentpageSaveProfile != other.currentpageSaveProfile) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentpageSaveProfile?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Data(currentpage_save_profile=" + currentpageSaveProfile + ")"
    }
  }

  /**
   * Pairs the returned __typename with the PageFragment parsed from the same object. Equality and
   * hashing need both to match.
   */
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
        var result = typename.hashCode()
        result = 31 * result + pageFragment.hashCode()
        return result
    }

    override fun toString(): String {
        // The label uses the schema field name rather than the class name.
        return "Currentpage_save_profile(__typename=" + typename + ", pageFragment=" + pageFragment + ")"
    }
  }
}

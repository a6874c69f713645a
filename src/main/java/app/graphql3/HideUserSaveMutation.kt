/*
 * Defines the HideUserSave GraphQL mutation, which sends a HideInput and receives the account
 * fields of the hidden target user. HideVariablesWriter writes the three constructor fields as
 * variables, and queryText supplies the document. RESPONSE_ADAPTER parses the reply into Data,
 * HideUserSave, OnHideUser and Target, following the hide_user_save selection. The two photo sizes
 * only shape the profile photo fields inside UserOnAccountFragment.
 */
package app.graphql3

import app.feed12.UserOnAccountFragment
import app.graphql.adapter.HideUserSaveAdapter
import app.graphql.adapter.HideVariablesWriter
import app.graphql2.HideUserSaveSelections
import app.schema.HideInput
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class HideUserSaveMutation(
  val hide: HideInput,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : Mutation<HideUserSaveMutation.Data> {
   data class Data(
    public val hide_user_save: HideUserSave,
  ) : Mutation.Data
   /**
    * onHideUser is declared non-null although the query selects it through an inline fragment on
    * HideUser, so this model expects the reply to be of that type.
    */
   data class HideUserSave(
    public val `__typename`: String,
    public val onHideUser: OnHideUser,
  ) {
     override fun toString(): String = "Hide_user_save(__typename=$__typename, onHideUser=$onHideUser)"
  }
   data class OnHideUser(
    public val target: Target,
  )
   data class Target(
    public val `__typename`: String,
     val userOnAccountFragment: UserOnAccountFragment,
  )
   override fun adapter(): Adapter<Data> =
    RESPONSE_ADAPTER
   override fun id(): String =
    "68ef846c460975001a8026f596596526d82f703b43b3843475d71badc172dcc8"
   override fun document(): String =
    QueryDocument.queryText()
   override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // HideVariablesWriter writes all variables and decides how withDefaults is handled; this
    // method only forwards its arguments.
    HideVariablesWriter.write(writer, this, customScalarAdapters, withDefaults)
  }
   override fun rootField(): CompiledField =
    ROOT_FIELD
   override fun name(): String =
    "HideUserSave"
   /**
    * hide is matched by equals, but the two photo sizes are matched by reference identity.
    * hashCode folds the same three fields in order with multiplier 31, so mutations that equals
    * accepts get equal hashes.
    */
   override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HideUserSaveMutation) return false
    if (hide != other.hide) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    return true
  }
   override fun hashCode(): Int {
    var result = hide.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }
   override fun toString(): String =
    "HideUserSaveMutation(hide=$hide, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"
   companion object QueryDocument {
     private val RESPONSE_ADAPTER: Adapter<Data> = HideUserSaveAdapter.obj()
     /**
      * The root field data is typed by MutationType.type and takes its selections from
      * HideUserSaveSelections.INSTANCE rather than from a list built here.
      */
     private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(HideUserSaveSelections.INSTANCE.selections)
        .build()
     /**
      * sizeProfilePhotoS and sizeProfilePhotoM are aliased as sizeS and sizeM on the same size
      * field, so one request returns two renditions of the profile photo, each read through
      * PhotoFragment.
      */
     fun queryText(): String {
      return "mutation HideUserSave(\$hide: HideInput!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { hide_user_save(hide: \$hide) { __typename ... on HideUser { target { __typename ...UserOnAccountFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }"
    }
  }
}

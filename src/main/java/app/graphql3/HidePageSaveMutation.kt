/*
 * Sends a HideInput to hide_page_save and returns the affected page through PageOnAccountFragment.
 * ProfilePhotoVariablesWriter4 turns the HideInput and the two photo sizes into variables. The
 * companion object supplies the request text and the adapter for Data. The page is read through a
 * typename-tagged field, and it sits under the HidePage inline fragment.
 */
package app.graphql3

import app.feed12.PageOnAccountFragment
import app.graphql.adapter.HidePageSaveAdapter
import app.graphql.adapter.ProfilePhotoVariablesWriter4
import app.graphql2.HidePageSaveQuery
import app.schema.HideInput
import app.schema.MutationType
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * hide is sent whole as $hide. Both sizes are required because PageOnAccountFragment uses them to
 * select its sizeS and sizeM photo aliases.
 */
data class HidePageSaveMutation(
  val hide: HideInput,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : r0_2<HidePageSaveMutation.Data> {
  override fun name(): String = "HidePageSave"

  override fun b(): String = "80cc64707a9ed5e215e10776177412f98de874957bb47c79f04682a465d69336"

  override fun c(): String = DOCUMENT

  override fun a(): a_2<Data> = RESPONSE_ADAPTER

  override fun e(): r_2 = RESPONSE_FIELD

  override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
    // Forwards this instance as value and passes withDefaults unchanged, so the writer takes all
    // three variables from this instance.
    ProfilePhotoVariablesWriter4.write(writer = writer, value = this, customScalarAdapters = customScalarAdapters,
        withDefaults = withDefaults)
  }

  data class Data(
    val hidePageSave: HidePageSaveField,
  ) : r0_2.a_2

  /**
   * __typename tells which type hidePageSave returned. The target selection sits inside the "...
   * on HidePage" inline fragment and is held in onHidePage.
   */
  data class HidePageSaveField(
    val __typename: String,
    val onHidePage: OnHidePage,
  )

  /**
   * Holds only target, the one field selected inside the HidePage inline fragment.
   */
  data class OnHidePage(
    val target: HidePageTarget,
  )

  /**
   * Hidden page.
   */
  data class HidePageTarget(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccountFragment,
  )

  companion object {
    /**
     * The text ends with PhotoFragment and PageOnAccountFragment, the two fragments that the
     * target selection needs.
     */
    val DOCUMENT: String
      get() =
        "mutation HidePageSave(${'$'}hide: HideInput!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { hide_page_save(hide: ${'$'}hide) { __typename ... on HidePage { target { __typename ...PageOnAccountFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"

    private val RESPONSE_ADAPTER: a_2<Data> = b_2.d(HidePageSaveAdapter)

    /**
     * Selections come from HidePageSaveQuery.INSTANCE, under a data field of MutationType.type.
     */
    private val RESPONSE_FIELD: r_2 = r_2.a_2(
        "data", MutationType.type).e(HidePageSaveQuery.INSTANCE.rootSelections)
        .c()
  }
}

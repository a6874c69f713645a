/*
 * Defines the interstitial ad GraphQL query, whose only variable is the photo size used for the
 * ad's mobile photos. serializeVariables writes that variable, document() returns the query text,
 * and resolver() and fields() hand back adapters and a selection tree shared through the companion
 * object. The nested data classes follow the query's selection path, from Data through
 * Interstitial_ad, Item, Photos, Mobile and Range down to SizeM.
 */
package app.graphql3

import app.feed12.PhotoFragment
import app.graphql.adapter.InterstitialAdAdapter
import app.graphql.adapter.SizePhotoMWriter
import app.graphql2.InterstitialAdQuery as InterstitialAdQueryFields
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.schema.FieldKeys
import app.schema.InterstitialAdMode
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

public data class InterstitialAdQuery(
  public val sizePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun document(): String = document

  override fun name(): String = "InterstitialAd"

  /**
   * Returns a fixed identifier string kept with the query.
   */
  override fun id(): String = "332ae7f1f3050fddd7e776a6749529352486af5534d1326b252c0ca9ded01516"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // Passes this query so SizePhotoMWriter can read sizePhotoM; withDefaults is forwarded
    // unchanged.
    SizePhotoMWriter.writeSizePhotoM(writer, this, customScalarAdapters, withDefaults)
  }

  override fun resolver(): Resolver<Data> = responseAdapter

  override fun fields(): ResponseField = responseFields

  public data class Data(
    public val interstitial_ad: Interstitial_ad,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * The ad object itself is required, but item is nullable, so a response can carry a mode without
   * any item.
   */
  public data class Interstitial_ad(
    public val mode: InterstitialAdMode,
    public val item: Item?,
  )

  public data class Item(
    public val id: String,
    public val stat_target: String,
    public val photos: Photos,
    public val url: String?,
  )

  public data class Photos(
    public val mobile: Mobile,
  )

  public data class Mobile(
    public val range: Range,
  )

  public data class Range(
    public val `data`: List<Data1>,
  )

  public data class Data1(
    public val id: String,
    public val pixelate: String,
    public val sizeM: SizeM,
  )

  /**
   * Matches the aliased sizeM: size(size: $sizePhotoM) selection, where __typename sits beside the
   * PhotoFragment fields.
   */
  public data class SizeM(
    public val __typename: String,
    public val photoFragment: PhotoFragment,
  )

  public companion object {
    /**
     * $sizePhotoM is declared PhotoSize!, so it must always be sent. The PhotoFragment definition
     * is appended after the operation because the query spreads it.
     */
    public val document: String
      get() =
        "query InterstitialAd(\$sizePhotoM: PhotoSize!) { interstitial_ad { mode item { id stat_target photos { mobile { range { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } } url } } }  fragment PhotoFragment on Photo { src width height }"

    /**
     * Built once, when the companion is initialised, and then shared by every instance's
     * resolver() call.
     */
    private val responseAdapter: Resolver<Data> =
        InterstitialAdAdapter.obj()

    /**
     * The root field "data" is typed as FieldKeys.queryType, and its child selections come from
     * the graphql2 field list imported under an alias.
     */
    private val responseFields: ResponseField =
        ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(InterstitialAdQueryFields.interstitialAdQuery).build()
  }
}

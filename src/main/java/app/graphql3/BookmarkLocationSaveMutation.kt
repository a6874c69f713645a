/*
 * Pairs a bookmark input and a photo size with the fixed text of the BookmarkLocationSave
 * mutation. The companion holds the query text, operation name, response adapter and root field,
 * and each override except d returns one of those shared values, so every instance answers alike.
 * Only d reads the constructor properties.
 */
package app.graphql3

import app.graphql.adapter.BookmarkLocationAdapter
import app.graphql.adapter.BookmarkSizeWriter
import app.feed12.LocationShortFragment
import app.coroutine.context.d
import app.schema.BookmarkInput
import app.schema.MutationType
import app.schema.PhotoSize
import app.graphql2.BookmarkLocationSaveMutation as BookmarkLocationSaveSelections

/**
 * As a data class, two instances with equal bookmark and sizeProfilePhotoS compare equal.
 */
data class BookmarkLocationSaveMutation(
  val bookmark: BookmarkInput,
  val sizeProfilePhotoS: PhotoSize,
) : n4.r0_2<BookmarkLocationSaveMutation.Data> {
	
  companion object {
  	val code = "aabae4419da7197be1a9f9c8c4bc9b53f240dbc43f7a7677310c3acca5c4e135"
    /**
     * The getter rebuilds this text on each read. ${'$'} yields a literal dollar sign, so
     * $bookmark stays a query variable instead of a Kotlin string template. $sizeProfilePhotoS is
     * declared here but used only by the sizeS photo size inside LocationShortFragment, and
     * range(limit: 1) asks for at most one photo.
     */
    val message: String
      get() = "mutation BookmarkLocationSave(${'$'}bookmark: BookmarkInput!, ${'$'}sizeProfilePhotoS: PhotoSize!) { bookmark_location_save(bookmark: ${'$'}bookmark) { location { __typename ...LocationShortFragment } } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }"
    val name = "BookmarkLocationSave"
    // Object adapter that reads the response data
    private val adapter: n4.a_2<Data> = BookmarkLocationAdapter.d()
    // "data" root field of the mutation type with the operation's selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", MutationType.type).e(BookmarkLocationSaveSelections.INSTANCE.selections).c()
  }
  
  data class Data(
    val bookmark_location_save: BookmarkLocationSave,
  ) : n4.r0_2.a_2
  
  data class BookmarkLocationSave(
    val location: Location,
  )
  
  /**
   * __typename sits beside the fragment value because the query selects __typename next to
   * ...LocationShortFragment.
   */
  data class Location(
    val __typename: String,
    val locationShortFragment: LocationShortFragment,
  )
  
  override fun b(): String = code
  
  override fun c(): String = message
  
  override fun name(): String = name
  
  override fun a(): n4.a_2<Data> = adapter
  
  /**
   * Passes the writer, this instance and both options unchanged to BookmarkSizeWriter.write, so
   * the constructor properties are the values it has to work with.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
  	BookmarkSizeWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }
  
  override fun e(): n4.r_2 = rootField
  
}

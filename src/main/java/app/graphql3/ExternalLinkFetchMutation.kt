/*
 * Describes a mutation that fetches an external link by URL and returns it through
 * ExternalLinkFragment, photo included. UrlInputAdapter turns the two constructor values into the
 * mutation's variables. The companion object supplies the request text and the adapter that reads
 * ExternalLinkFetchData.
 */
package app.graphql3

import app.feed12.ExternalLink as ExternalLinkFragment
import app.graphql.adapter.ExternalLinkFetchAdapter
import app.graphql.adapter.UrlInputAdapter
import app.graphql2.ExternalLinkFetchQuery
import app.schema.MutationType
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * Only url and sizePhotoM are variables. refresh is fixed to false inside DOCUMENT, so changing it
 * means editing that text.
 */
data class ExternalLinkFetchMutation(
  val url: String,
  val sizePhotoM: PhotoSize,
) : r0_2<ExternalLinkFetchMutation.ExternalLinkFetchData> {
  override fun name(): String = "ExternalLinkFetch"

  override fun b(): String = "0a9294791b2dee9fc3d2ea41d87d80014f6a76d7c2b299a7d16ccc87dfd891c8"

  override fun c(): String = DOCUMENT

  override fun a(): a_2<ExternalLinkFetchData> = RESPONSE_ADAPTER

  override fun e(): r_2 = RESPONSE_FIELD

  override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
    UrlInputAdapter.write(writer = writer, value = this, customScalarAdapters = customScalarAdapters,
        withDefaultValues = withDefaults)
  }

  /**
   * externalLinkFetch is nullable, so callers must handle a response that has no link.
   */
  data class ExternalLinkFetchData(
    val externalLinkFetch: ExternalLinkFetchField?,
  ) : n4.r0_2.a_2

  /**
   * ExternalLinkFragment is app.feed12.ExternalLink under an import alias.
   */
  data class ExternalLinkFetchField(
    val __typename: String,
    val externalLinkFragment: ExternalLinkFragment,
  )

  companion object {
    val DOCUMENT: String
      get() =
        "mutation ExternalLinkFetch(${'$'}url: String!, ${'$'}sizePhotoM: PhotoSize!) { external_link_fetch(url: ${'$'}url, refresh: false) { __typename ...ExternalLinkFragment } }  fragment PhotoFragment on Photo { src width height }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }"

    private val RESPONSE_ADAPTER: a_2<ExternalLinkFetchData> = b_2.d(ExternalLinkFetchAdapter)

    /**
     * Uses MutationType.type as the root type and takes its selections from
     * ExternalLinkFetchQuery.
     */
    private val RESPONSE_FIELD: r_2 = r_2.a_2(
        "data", MutationType.type).e(ExternalLinkFetchQuery.rootSelections)
        .c()
  }
}

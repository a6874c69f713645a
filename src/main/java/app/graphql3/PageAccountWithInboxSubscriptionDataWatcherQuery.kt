/*
 * Describes the PageAccountWithInboxSubscriptionDataWatcher query, whose instance supplies the
 * page ID and two photo sizes that become its three variables. The companion holds the query text,
 * the response adapter and the root field selections, created once and shared by every instance. A
 * parsed response is Data holding an optional Page, which pairs __typename with a
 * PageInboxSubscriptionFragment.
 */
package app.graphql3

import app.feed12.PageInboxSubscriptionFragment
import app.graphql.adapter.PageAdapter6
import app.graphql.adapter.PageInputWriter
import app.graphql2.PageQuery3
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import r4.h_2

public data class PageAccountWithInboxSubscriptionDataWatcherQuery(
    public val pageId: String,
    public val sizeProfilePhotoS: PhotoSize,
    public val sizeProfilePhotoM: PhotoSize,
) : a1_2<PageAccountWithInboxSubscriptionDataWatcherQuery.Data> {
  // Response adapter for Data
  override fun a(): a_2<Data> = Companion.adapter

  // Operation id
  override fun b(): String = "72a17956a2fea4018fd6b6398e3671930f01955f1eedca60a727b73fbd7563b9"

  // Operation document
  override fun c(): String = Companion.document

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    // Variable writing is handed entirely to PageInputWriter.writePageInput with this instance, so
    // all three constructor values reach the request only through that writer; withDefaults passes
    // through unchanged.
    PageInputWriter.writePageInput(writer, this@PageAccountWithInboxSubscriptionDataWatcherQuery,
        customScalarAdapters, withDefaults)
  }

  // Root response field
  override fun e(): r_2 = Companion.responseFields

  /**
   * Matches the name after the query keyword in document, so keep the two equal when renaming.
   */
  override fun name(): String = "PageAccountWithInboxSubscriptionDataWatcher"


  /**
   * pageInboxSubscriptionFragment holds the fragment's own unread count plus every field of
   * PageOnAccountFragment.
   */
  public data class Page(
    public val __typename: String,
    public val pageInboxSubscriptionFragment: PageInboxSubscriptionFragment,
  )

  /**
   * page is nullable, so a missing page leaves Data with a null page instead of a value.
   */
  public data class Data(
    public val page: Page?,
  ) : a1_2.a_2

  public companion object {
    private val adapter: a_2<Data> = PageAdapter6.d()

    /**
     * Sub-selections are taken from PageQuery3.INSTANCE under a root field named data typed as
     * FieldKeys.queryType; selection changes in document must be mirrored there.
     */
    private val responseFields: r_2= r_2.a_2("data",FieldKeys.queryType).e(PageQuery3.INSTANCE.selections).c()

    /**
     * Both size variables feed only the profile photo in PageOnAccountFragment: sizeS and sizeM
     * alias the same size field at the two requested sizes, each spreading PhotoFragment, while
     * star aliases the count of qualified articles.
     */
    public val document: String = "query PageAccountWithInboxSubscriptionDataWatcher(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { page(id: \$pageId) { __typename ...PageInboxSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }"
  }
}

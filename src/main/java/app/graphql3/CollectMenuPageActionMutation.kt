/*
 * Models the CollectMenuPageAction GraphQL mutation: a list of PageActionInput values is sent as
 * the $pageAction variable through PageActionWriter, and the reply is read through the shared
 * adapter into Data holding one Boolean. The document, adapter and field tree are built once in
 * the companion and reused by every instance, so callers only vary the list they pass in.
 */
package app.graphql3

import app.graphql2.CollectMenuPageActionMutation as CollectMenuPageActionSelections
import app.schema.MutationType
import app.schema.PageActionInput
import app.graphql.adapter.CollectMenuPageActionAdapter
import app.graphql.adapter.PageActionWriter
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * The document passes $pageAction to collect_menu_page_action as its actions argument; the type
 * [PageActionInput!]! demands a non-null list with non-null entries, though an empty list still
 * fits that type.
 */
class CollectMenuPageActionMutation(
  @get:JvmName("pageAction")
  val pageAction: List<PageActionInput>,
) : r0_2<CollectMenuPageActionMutation.Data> {
  // Adapter that reads the response data
  override fun a(): a_2<Data> = adapter

  // Hash identifying the operation
  override fun b(): String = "2dd8b00496adde19ee4bda826dea58cdc84c9ff3b4b2647bc917073dddc45447"

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ): Unit = PageActionWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  // Root "data" field
  override fun e(): r_2 = responseFields

  /**
   * List equality compares elements pairwise in order, so lists [a, b] and [b, a] make two unequal
   * mutations that will usually hash differently too.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CollectMenuPageActionMutation) return false
    if (pageAction != other.pageAction) return false
    return true
  }

  override fun hashCode(): Int = pageAction.hashCode()

  override fun name(): String = """CollectMenuPageAction"""

  override fun toString(): String = """CollectMenuPageActionMutation(pageAction=$pageAction)"""

  /**
   * collect_menu_page_action has no sub-selection in the document, so the whole reply reduces to
   * this single Boolean.
   */
  class Data(
    @get:JvmName("collectMenuPageAction")
    val collectMenuPageAction: Boolean,
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (collectMenuPageAction != other.collectMenuPageAction) return false
      return true
    }

    override fun hashCode(): Int = collectMenuPageAction.hashCode()

    override fun toString(): String = """Data(collect_menu_page_action=$collectMenuPageAction)"""
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign so both $pageAction references reach the server as
     * GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CollectMenuPageAction(${'$'}pageAction: [PageActionInput!]!) { collect_menu_page_action(actions: ${'$'}pageAction) }"

    private val adapter: a_2<Data> = b_2.d(CollectMenuPageActionAdapter, false)

    private val responseFields: r_2 =
        r_2.a_2("data", MutationType.type).e(CollectMenuPageActionSelections.INSTANCE.selections).c()

  }
}

/*
 * Describes the NotificationAcknowledge GraphQL mutation for a single notification id. Its
 * overrides return companion values shared by all instances: request options from
 * NotificationAcknowledgeAdapter, a root field built from the mutation type with selections from
 * the app.graphql2 class of the same name, and the operation text. The id is written as the $id
 * variable through IdInputAdapter3. The response yields only the acknowledged notification's id.
 */
package app.graphql3

import app.graphql.adapter.IdInputAdapter3
import app.graphql.adapter.NotificationAcknowledgeAdapter
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

class NotificationAcknowledgeMutation(
  val id: String
) : r0_2<NotificationAcknowledgeMutation.Data> {
  override fun a(): a_2<Data> = requestOptions

  override fun b(): String =
      "234177579e2026768cfb47780b612ce11343ce00ac5bece13d053d0dfb501641"

  override fun c(): String = text

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean
  ) {
    IdInputAdapter3.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = rootField

  override fun name(): String = "NotificationAcknowledge"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationAcknowledgeMutation) return false

    if (id != other.id) return false

    return true
  }

  /**
   * Hashes only id, so two instances for the same notification are equal and share a hash.
   */
  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "NotificationAcknowledgeMutation(id=$id)"

  /**
   * notification_acknowledge is nullable; a response may carry no acknowledged notification, and
   * callers must handle null.
   */
  data class Data(
    val notification_acknowledge: Notification_acknowledge?
  ) : r0_2.a_2

  data class Notification_acknowledge(
    val id: String
  )

  companion object {
    private val requestOptions: a_2<Data> = NotificationAcknowledgeAdapter.let {
        return@let b_2.d(it, false, 1, null)
      }

    private val rootField: r_2 = Columns.accessors.mutationType.let {
        return@let r_2.a_2("data", it).e(
        app.graphql2.NotificationAcknowledgeMutation.INSTANCE.getRootSelections()).c()
      }

    val text: String get() =
        "mutation NotificationAcknowledge(\$id: ID!) { notification_acknowledge(id: \$id) { id } }"
  }
}

/*
 * Describes one GraphQL mutation that deregisters a notification token, optionally for a given
 * platform, and holds its result as a single Boolean. Each instance carries the two variables, and
 * d passes the whole instance to TokenPlatformInputAdapter to write them. The document text,
 * response adapter and field tree are built once in the companion and shared by all instances.
 * Value equality over both variables makes two requests with the same token and platform compare
 * equal.
 */
package app.graphql3

import app.graphql.adapter.NotificationDeregisterAdapter
import app.graphql.adapter.TokenPlatformInputAdapter
import app.graphql2.NotificationDeregisterMutation as NotificationDeregisterSelections
import app.schema.MutationType
import app.schema.NotificationPlatform

class NotificationDeregisterMutation(
  val token: String,
  val platform: n4.y0_2<NotificationPlatform?>,
) : n4.r0_2<NotificationDeregisterMutation.Data> {
  override fun a(): n4.a_2<Data> = NotificationDeregisterMutation.Companion.responseAdapter

  /**
   * Constant string fixed for this operation; it does not depend on the variables.
   */
  override fun b(): String = "b039159b4f819e5b3f3575cefe992c6b51c3e4f9cdb9221be26dda381ba9758a"

  override fun c(): String = NotificationDeregisterMutation.Companion.getDocument()

  override
      fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // Passes the whole instance rather than single values, so what gets written is decided by that
    // adapter, not here.
    TokenPlatformInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 =
      NotificationDeregisterMutation.Companion.responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is NotificationDeregisterMutation) {
      return false
    }

    val that: NotificationDeregisterMutation = other

    if (token != that.token) {
      return false
    }

    if (platform != that.platform) {
      return false
    }

    return true
  }

  /**
   * Uses the usual 31-multiplier combine over the same fields equals checks. With a token hash of
   * 5 and a platform hash of 2, the result is 5*31+2 = 157. Overflow wraps silently.
   */
  override fun hashCode(): Int = token.hashCode() * 31 + platform.hashCode()

  override fun name(): String = "NotificationDeregister"

  override fun toString(): String =
      "NotificationDeregisterMutation(token=${token}, platform=${platform})"

  class Data(
    val notification_deregister: Boolean,
  ) : n4.r0_2.a_2 {
    override
        fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      val that: Data = other

      if (notification_deregister != that.notification_deregister) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = notification_deregister.hashCode()

    override fun toString(): String = "Data(notification_deregister=${notification_deregister})"
  }

  companion object {
    fun getDocument(): String =
        "mutation NotificationDeregister(\$token: String!, \$platform: NotificationPlatform) { notification_deregister(token: \$token, platform: \$platform) }"

    /**
     * Built once when the companion is initialised; the false argument is passed unchanged to
     * n4.b_2.d.
     */
    private val responseAdapter: n4.a_2<Data> = n4.b_2.d(NotificationDeregisterAdapter,
        false)

    private val responseFields: n4.r_2 =
    n4.r_2.a_2("data",
        MutationType.type).e(NotificationDeregisterSelections.INSTANCE.selections).c()
  }
}

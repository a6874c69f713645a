/*
 * Describes the GraphQL mutation that registers a notification token, optionally with a platform,
 * and returns the Boolean result of notification_register. The interface methods return the
 * companion's shared adapter, operation id, name, document and response field. d lets
 * AuthInputWriter serialize token and platform from this instance. Equality and hashing use both
 * token and platform, in that order.
 */
package app.graphql3

import app.graphql.adapter.AuthInputWriter
import app.graphql.adapter.NotificationRegisterAdapter
import app.graphql2.NotificationRegisterMutation as NotificationRegisterMutationSelections
import app.schema.MutationType
import app.schema.NotificationPlatform
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

public class NotificationRegisterMutation(
  public val token: String,
  public val platform: y0_2<NotificationPlatform?>,
) : r0_2<NotificationRegisterMutation.NotificationRegisterData> {
  override fun a(): a_2<NotificationRegisterData> = NotificationRegisterMutation.adapter

  override fun b(): String = OPERATION_ID

  override fun name(): String = "NotificationRegister"

  override fun c(): String = OPERATION_DOCUMENT

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) {
    // token is a required String, while platform holds a nullable NotificationPlatform and matches
    // the optional $platform variable of the document. The writer receives this instance to read
    // both values.
    AuthInputWriter.writeAuthInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = NotificationRegisterMutation.responseField

  override fun toString(): String =
      "NotificationRegisterMutation(token=$token, platform=$platform)"

  /**
   * For example, a token hash of 2 and a platform hash of 5 give 31*2+5=67.
   */
  override fun hashCode(): Int {
    var result = token.hashCode()
    result = 31 * result + platform.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationRegisterMutation) return false

    if (token != other.token) return false
    if (platform != other.platform) return false
    return true
  }

  /**
   * notification_register has no sub-selection, so the whole result is this single non-null
   * Boolean.
   */
  public data class NotificationRegisterData(
    public val notificationRegister: Boolean,
  ) : n4.r0_2.a_2 {
    override fun toString(): String = "Data(notification_register=$notificationRegister)"

    override fun hashCode(): Int = notificationRegister.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NotificationRegisterData) return false

      if (notificationRegister != other.notificationRegister) return false
      return true
    }
  }

  public companion object {
    private val OPERATION_ID: String =
        "a3f154c42f6541c8a2dcfa532576d144957dda1ae120def957a01b7e691fe0ce"

    /**
     * The platform argument is typed NotificationPlatform without !, so the server accepts the
     * mutation with no platform value.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation NotificationRegister(\$token: String!, \$platform: NotificationPlatform) { notification_register(token: \$token, platform: \$platform) }"

    private val adapter: a_2<NotificationRegisterData> = NotificationRegisterAdapter.d()

    /**
     * This is built once from the data key, the mutation root type and the selections of the
     * aliased app.graphql2 mutation.
     */
    private val responseField: r_2 =
        r_2.a_2("data", MutationType.type)
        .e(NotificationRegisterMutationSelections.INSTANCE.operation)
        .c()
  }
}

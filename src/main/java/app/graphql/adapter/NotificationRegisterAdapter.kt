/*
 * Reads and writes the data of NotificationRegisterMutation. Its only field is a Boolean stored
 * under the snake_case JSON key notification_register, which maps to the notificationRegister
 * property.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NotificationRegisterMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NotificationRegisterAdapter : Resolver<NotificationRegisterMutation.NotificationRegisterData> {
  /**
   * The JSON key keeps its underscore form, so selectName matches notification_register and not
   * the Kotlin property name.
   */
  private val RESPONSE_NAMES = listOf("notification_register")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): NotificationRegisterMutation.NotificationRegisterData {
    var notificationRegister: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            notificationRegister = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // A Boolean false is still non-null and passes this check. Only a missing key leaves null and
    // calls CoroutineFailures.fail.
    return NotificationRegisterMutation.NotificationRegisterData(
            notificationRegister = notificationRegister ?: CoroutineFailures.fail(reader, "notification_register")
    )
  }

  /**
   * Writes the same snake_case key, so resolve can read the output back.
   */
  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NotificationRegisterMutation.NotificationRegisterData
  ) {
    writer.name("notification_register")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.notificationRegister)
  }
}

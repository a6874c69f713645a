package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Both flags are required: a missing or null one goes to CoroutineFailures.fail instead of
 * defaulting to false.
 */
public object PermissionsAdapter3 : Resolver {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseDetailFragment.Auth {
    var can_analyze: Boolean? = null
    var can_edit: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> can_analyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters) as Boolean?
        1 -> can_edit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters) as Boolean?
        else -> break
      }
    }
    val can_analyze__ = can_analyze ?: CoroutineFailures.fail(reader, "can_analyze")
    val can_edit__ = can_edit ?: CoroutineFailures.fail(reader, "can_edit")
    return SponsorPurchaseDetailFragment.Auth(
      can_analyze = can_analyze__,
      can_edit = can_edit__
    )
  }

  /**
   * The caller must have opened the object, because nothing here begins or ends it.
   */
  public fun toJsonValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SponsorPurchaseDetailFragment.Auth) {
    writer.name("can_analyze")
    val booleanAdapter: Resolver = Adapters.BooleanAdapter
    booleanAdapter.accept(writer, customScalarAdapters, value.can_analyze)
    writer.name("can_edit")
    booleanAdapter.accept(writer, customScalarAdapters, value.can_edit)
  }

  /**
   * A null or any other type fails the cast instead of being written.
   */
  public override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
    toJsonValue(writer, customScalarAdapters, value as SponsorPurchaseDetailFragment.Auth)
  }

  /**
   * The order must match branches 0 and 1 above.
   */
  private val RESPONSE_NAMES: List<String> = listOf("can_analyze", "can_edit")
}

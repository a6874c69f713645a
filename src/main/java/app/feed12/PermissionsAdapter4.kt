/*
 * Reads and writes QuestionFragment.Auth, which holds four required boolean permission flags, each
 * taken from a key of the same name. resolve collects the flags in any key order and then checks
 * them one by one. accept writes all four in the fixed order can_edit, can_engage, can_delete,
 * can_feedback.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PermissionsAdapter4 : Resolver<QuestionFragment.Auth> {

  /**
   * The index order matches the when branches: can_edit is 0, can_engage 1, can_delete 2 and
   * can_feedback 3.
   */
  private val responseNames = AbstractQueueBase.of("can_edit", "can_engage", "can_delete", "can_feedback")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.Auth {
    var can_edit: Boolean? = null
    var can_engage: Boolean? = null
    var can_delete: Boolean? = null
    var can_feedback: Boolean? = null
    // The object's key order does not matter, because {"can_delete": false, "can_edit": true}
    // fills each variable by its index. A repeated key overwrites the earlier value.
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> can_edit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        1 -> can_engage = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        2 -> can_delete = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        3 -> can_feedback = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The flags are checked in declaration order, so the first fail call names the earliest
    // missing one. For example, it is can_engage when only can_edit is present.
    if (can_edit == null) {
      CoroutineFailures.fail(reader, "can_edit")
    }
    if (can_engage == null) {
      CoroutineFailures.fail(reader, "can_engage")
    }
    if (can_delete == null) {
      CoroutineFailures.fail(reader, "can_delete")
    }
    if (can_feedback == null) {
      CoroutineFailures.fail(reader, "can_feedback")
    }
    return QuestionFragment.Auth(
      can_edit = can_edit,
      can_engage = can_engage,
      can_delete = can_delete,
      can_feedback = can_feedback,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionFragment.Auth,
  ) {
    writer.name("can_edit")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_edit)
    writer.name("can_engage")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_engage)
    writer.name("can_delete")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_delete)
    writer.name("can_feedback")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_feedback)
  }
}

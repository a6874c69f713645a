/*
 * Reads and writes the author fragment's JSON fields. resolve walks the current object's keys,
 * sends each known name to its scalar or nested adapter, then reports any required field still
 * missing before building a TopicAuthorFragment. write emits the same six keys in a fixed order,
 * and accept simply forwards to it. The nested follow and profile values go through
 * ActionFieldAdapter and ArticlePhotoAdapter, each wrapped in notNull and then nullable.
 */
package app.feed12

import app.adapter2.RawLocaleAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.TopicStatusEnum
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object AccountDetailsAdapter : Resolver<TopicAuthorFragment> {
  /**
   * The branch numbers in resolve follow the order of these names, so reordering one means
   * reordering the other.
   */
  private val RESPONSE_NAMES =
      AbstractQueueBase.p("id", "stat_target", "name", "status", "follow", "profile")
  @Suppress("NAME_SHADOWING")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicAuthorFragment {
    var id: String? = null
    var stat_target: String? = null
    var authorName: String? = null
    var status: TopicStatusEnum? = null
    var follow: TopicAuthorFragment.Follow? = null
    var profile: TopicAuthorFragment.Profile? = null
    while (true) {
      // Any result other than 0 to 5 ends the loop, so keys are read until selectName no longer
      // yields a listed name.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        // The JSON key is "name" but the value lands in authorName; both the failure report and
        // write use "name".
        2 -> authorName = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        3 -> status = RawLocaleAdapter.resolve(reader, customScalarAdapters)
        4 -> follow =
            Adapters.nullable(Adapters.notNull(ActionFieldAdapter)).resolve(reader,
                customScalarAdapters) as TopicAuthorFragment.Follow?
        5 -> profile =
            Adapters.nullable(Adapters.notNull(ArticlePhotoAdapter)).resolve(reader,
                customScalarAdapters) as TopicAuthorFragment.Profile?
        else -> break
      }
    }
    // Only id, stat_target, name and status are checked here; follow and profile may stay null
    // when they are absent.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    if (authorName == null) {
      CoroutineFailures.fail(reader, "name")
    }
    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    return TopicAuthorFragment(
      id=id,
      stat_target=stat_target,
      name=authorName,
      status=status,
      follow=follow,
      profile=profile)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragment) = write(writer, customScalarAdapters, value)
  /**
   * Emits only name/value pairs and opens no object itself, so the caller must already be inside
   * one.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragment) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.stat_target)
    writer.name("name")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("status")
    RawLocaleAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("follow")
    Adapters.nullable(Adapters.notNull(ActionFieldAdapter)).write(writer, customScalarAdapters,
        value.follow)
    writer.name("profile")
    Adapters.nullable(Adapters.notNull(ArticlePhotoAdapter)).write(writer,
        customScalarAdapters, value.profile)
  }
}

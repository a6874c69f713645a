/*
 * Converts a topic JSON object to TopicFragment and back. resolve first reads six of the object's
 * own fields: __typename, id and status are required, while profile, auth and share may be null.
 * It then rewinds and lets ProfileAdapter2 read the same object again for the embedded
 * topicShortFragment. accept writes the object's own fields and then passes the same writer to
 * ProfileAdapter2, so both sets of fields end up in one object.
 */
package app.feed12

import app.adapter2.RawLocaleAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.TopicStatusEnum

object StatusItemAdapter2 : Resolver<TopicFragment> {
    private val FIELD_NAMES: List<String> = listOf(
        "__typename", "id", "status", "profile", "auth", "share"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFragment {
        var typename: String? = null
        var id: String? = null
        var status: TopicStatusEnum? = null
        var profile: TopicFragment.Profile? = null
        var auth: TopicFragment.Auth? = null
        var share: TopicFragment.Share? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // RawLocaleAdapter reads status into a TopicStatusEnum, and RawLocaleAdapter.write
                // writes it back in accept.
                2 -> status = RawLocaleAdapter.resolve(reader, customScalarAdapters)
                // profile, auth and share are not checked after the loop, so an absent key leaves
                // them null in the result.
                3 -> profile = Adapters.nullable(Adapters.obj(IntroPhotoAdapter)).resolve(reader, customScalarAdapters)
                4 -> auth = Adapters.nullable(Adapters.obj(ActionPermissionsAdapter2)).resolve(
                    reader,
                    customScalarAdapters
                )
                5 -> share = Adapters.nullable(Adapters.obj(UrlFieldAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read again from the start of the same object
        reader.rewind()
        // This read must follow the rewind. It also runs before the required-field checks, so a
        // missing id is reported only after ProfileAdapter2 has finished.
        val topicShortFragment = ProfileAdapter2.resolve(reader, customScalarAdapters)
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (status == null) {
            CoroutineFailures.fail(reader, "status")
        }
        return TopicFragment(typename, id, status, profile, auth, share, topicShortFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("status")
        RawLocaleAdapter.write(writer, customScalarAdapters, value.status)
        writer.name("profile")
        Adapters.nullable(Adapters.obj(IntroPhotoAdapter)).accept(
            writer,
            customScalarAdapters,
            value.profile
        )
        writer.name("auth")
        Adapters.nullable(Adapters.obj(ActionPermissionsAdapter2)).accept(
            writer,
            customScalarAdapters,
            value.auth
        )
        writer.name("share")
        Adapters.nullable(Adapters.obj(UrlFieldAdapter)).accept(
            writer,
            customScalarAdapters,
            value.share
        )
        // No writer.name comes before this call, so the fragment's fields are written into the
        // current object next to the fields above rather than under a key.
        ProfileAdapter2.accept(writer, customScalarAdapters, value.topicShortFragment)
    }
}

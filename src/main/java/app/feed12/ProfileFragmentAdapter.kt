/*
 * Reads and writes a UserOnAccountShortWithProfilePhotoFragment, which joins its own __typename,
 * alias and profile with a nested fragment taken from the same JSON object. resolve reads the
 * three own fields, rewinds, then lets UserInfoAdapter parse the object again. write emits the own
 * fields, then lets UserInfoAdapter add its fields to that object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ProfileFragmentAdapter : Resolver<UserOnAccountShortWithProfilePhotoFragment> {
  /**
   * Indices follow this order: 0 is __typename, 1 is alias and 2 is profile.
   */
  private val PROFILE_KEYS = AbstractQueueBase.of("__typename", "alias", "profile")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UserOnAccountShortWithProfilePhotoFragment {
    var typename: String? = null
    var alias: String? = null
    var profile: UserOnAccountShortWithProfilePhotoFragment.Profile2? = null
    while (true) {
      when (reader.selectName(PROFILE_KEYS)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> alias = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> profile = Adapters.nullable(Adapters.obj(PhotoFieldAdapter,
          false)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment fields are read again from the start of the object
    reader.rewind()
    // This call depends on the rewind above, because the loop has already consumed the object's
    // names.
    val userOnAccountShortFragment = UserInfoAdapter.resolve(reader, customScalarAdapters)
    // Only typename is required; alias and profile may stay null.
    return UserOnAccountShortWithProfilePhotoFragment(
      typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
      alias = alias,
      profile = profile,
      userOnAccountShortFragment = userOnAccountShortFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserOnAccountShortWithProfilePhotoFragment
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserOnAccountShortWithProfilePhotoFragment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    writer.name("alias")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.alias)
    writer.name("profile")
    Adapters.nullable(Adapters.obj(PhotoFieldAdapter,
        false)).accept(writer, customScalarAdapters, value.profile)
    // No name is written before this call, so the fragment's fields land in the same object after
    // profile.
    UserInfoAdapter.toJson(writer, customScalarAdapters, value.userOnAccountShortFragment)
  }
}

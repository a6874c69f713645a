/*
 * Maps BusinessAdminFragment to and from a JSON object with id, name, profile and admin. resolve
 * reads the fields in any order into locals keyed by their RESPONSE_NAMES index, reading profile
 * through PhotoAdapter11 and admin through MemberAdapter2 as nested objects. It then requires id
 * and admin. accept delegates to writeUser, which writes all four keys in list order, name and
 * profile included even when their values are null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.feed12.BusinessAdminFragment.Admin
import app.feed12.BusinessAdminFragment.Profile2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter8 : Resolver<BusinessAdminFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "profile", "admin")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessAdminFragment = reader.run {
    var id: String? = null
    var name: String? = null
    var profile: Profile2? = null
    var admin: Admin? = null
    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolve(this, customScalarAdapters)
        // profile goes through Adapters.nullable and is passed to the constructor without a check,
        // so a missing profile leaves the property null.
        2 -> profile = Adapters.nullable(Adapters.obj(PhotoAdapter11)).resolve(this,
            customScalarAdapters)
        3 -> admin = Adapters.obj(MemberAdapter2).resolve(this, customScalarAdapters)
        else -> break
      }
    }

    // Only id and admin reach CoroutineFailures.fail. For example, an object with id and admin but
    // no name yields name = null and profile = null.
    BusinessAdminFragment(
        id = id ?: CoroutineFailures.fail(this, RESPONSE_NAMES[0]),
        name = name,
        profile = profile,
        admin = admin ?: CoroutineFailures.fail(this, RESPONSE_NAMES[3])
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminFragment): Unit = writer.run {
    writeUser(writer, customScalarAdapters, value)
  }

  fun writeUser(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BusinessAdminFragment,
  ) = writer.run {
    name("id")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.id)

    name("name")
    Adapters.NullableStringAdapter.accept(this, customScalarAdapters, value.name)

    name("profile")
    Adapters.nullable(Adapters.obj(PhotoAdapter11)).accept(this, customScalarAdapters,
        value.profile)

    name("admin")
    Adapters.obj(MemberAdapter2).accept(this, customScalarAdapters, value.admin)
  }
}

/*
 * Converts the Currentuser object of InvestSecurityArticlesQuery, an id and a remaining_energy
 * count, to and from JSON. resolve reads both keys, requires only id and builds the value. write
 * sends the fields back in the order id, remaining_energy, using the adapters that resolve uses.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestSecurityArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdRemainingEnergyAdapter: Resolver<InvestSecurityArticlesQuery.Currentuser> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("id", "remaining_energy")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityArticlesQuery.Currentuser {
    var id: String? = null
    // remaining_energy is optional. It is read with NullableIntAdapter and stays null, with no
    // failure, when the key is absent.
    var remaining_energy: Int? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> remaining_energy = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is checked. For a response such as {"id":"u1"}, the result has id u1 and
    // remaining_energy null.
    if(id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return InvestSecurityArticlesQuery.Currentuser(id = id, remaining_energy = remaining_energy)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityArticlesQuery.Currentuser) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: InvestSecurityArticlesQuery.Currentuser) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    // A null remaining_energy still gets its key, because the name is written unconditionally
    // before the nullable adapter runs.
    writer.name("remaining_energy")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.remaining_energy)
  }
}

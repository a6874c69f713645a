/*
 * Converts WalletRegisterMutation.User to and from JSON: a required id string and an optional
 * wallet object parsed by IdAdapter8. Only id is checked after the read loop, so a response
 * without wallet still yields a User whose wallet is null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.WalletRegisterMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdWalletAdapter : Resolver<WalletRegisterMutation.User> {
  private val responseNames = listOf("id", "wallet")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletRegisterMutation.User {
    var id: String? = null
    var wallet: WalletRegisterMutation.Wallet? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // wallet is typed as nullable, which is why no presence check follows for it below.
        1 -> wallet = Adapters.nullable(Adapters.obj(IdAdapter8)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return WalletRegisterMutation.User(
        id = id,
        wallet = wallet
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletRegisterMutation.User) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    // The wallet key is written on every call, even when value.wallet is null, and that null goes
    // to the nullable adapter.
    writer.name("wallet")
    Adapters.nullable(Adapters.obj(IdAdapter8)).accept(writer, customScalarAdapters, value.wallet)
  }
}

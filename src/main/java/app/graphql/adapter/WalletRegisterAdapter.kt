/*
 * Top-level Data adapter for WalletRegisterMutation. resolve and write handle one required
 * wallet_register object, whose contents UserIdAdapter reads and writes.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.adapterOf
import app.coroutine.context.fail
import app.graphql3.WalletRegisterMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object WalletRegisterAdapter : Resolver<WalletRegisterMutation.Data> {
  private val FIELD_NAMES = listOf("wallet_register")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletRegisterMutation.Data {
    var walletRegister: WalletRegisterMutation.WalletRegister? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // UserIdAdapter is wrapped by adapterOf here and in write, so both directions use the same
        // adapter.
        0 -> walletRegister = adapterOf(UserIdAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // wallet_register must be present; if it is absent, fail receives its JSON key name.
    if (walletRegister == null) fail(reader, "wallet_register")

    return WalletRegisterMutation.Data(
      wallet_register = walletRegister
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletRegisterMutation.Data) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletRegisterMutation.Data) {
    // The key is written under the snake_case name that FIELD_NAMES matches when reading.
    writer.name("wallet_register")
    adapterOf(UserIdAdapter).write(writer, customScalarAdapters, value.wallet_register)
  }
}

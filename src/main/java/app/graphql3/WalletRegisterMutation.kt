/*
 * Describes one GraphQL mutation that takes no variables and reads back the registered wallet
 * item, its user and that user's wallet ids. Because there are no variables, d writes nothing, and
 * equals and hashCode treat every instance as the same request. The adapter, query text and
 * response field tree live once in the companion and are shared by all instances. The response
 * nests Data, WalletRegister, User and Wallet, and both the user and the wallet may be null.
 */
package app.graphql3

import app.graphql.adapter.WalletRegisterAdapter
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

class WalletRegisterMutation : r0_2<WalletRegisterMutation.Data> {
  override fun a(): a_2<Data> {
    return adapter
  }

  /**
   * Returns the same constant for every instance.
   */
  override fun b(): String {
    return "feb983b045ca07eebfba1c55e1cda6f526e57fd87890316f0ea162a0ef88af42"
  }

  override fun c(): String = WalletRegisterMutation.queryText

  override
      /**
       * The body is empty because the operation declares no variables, so nothing is written for
       * any argument values.
       */
      fun d(writer: h_2, customScalarAdapters: a0_2,
      withDefaultValues: Boolean)  {
  }

  override fun e(): r_2 {
    return Companion.responseFields
  }

  override fun equals(other: Any?): Boolean {
    // Every WalletRegisterMutation equals every other one, since only the runtime class is
    // checked. Subclass instances do not match, and toString is left as inherited.
    return other != null && other::class == WalletRegisterMutation::class
  }

  override fun hashCode(): Int {
    // Hashes the class object, so all instances share one hash, which keeps it consistent with
    // equals above.
    return WalletRegisterMutation::class.hashCode()
  }

  override fun name(): String = "WalletRegister"

  /**
   * Wallet_register
   */
  class WalletRegister(
    val id: String,
    val user: User?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WalletRegister) return false
      if (id != other.id) return false
      if (user != other.user) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // A null user adds 0 to the hash, so a register result with no user hashes by its id alone.
      result = 31 * result + (user?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Wallet_register(id=$id, user=$user)"
  }

  /**
   * User
   */
  class User(
    val id: String,
    val wallet: Wallet?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (id != other.id) return false
      if (wallet != other.wallet) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // A missing wallet adds 0, leaving the hash as that of the id.
      result = 31 * result + (wallet?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "User(id=$id, wallet=$wallet)"
  }

  /**
   * Wallet
   */
  class Wallet(
    val id: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Wallet) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Wallet(id=$id)"
  }

  /**
   * Data
   */
  class Data(
    val wallet_register: WalletRegister
  ) : r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (wallet_register != other.wallet_register) return false
      return true
    }

    override fun hashCode(): Int = wallet_register.hashCode()

    override fun toString(): String = "Data(wallet_register=$wallet_register)"
  }

  companion object {
    /**
     * The text has no parentheses because the mutation takes no arguments, matching the empty d.
     */
    val queryText: String = "mutation WalletRegister { wallet_register { id user { id wallet { id } } } }"

    private val adapter: a_2<Data> = WalletRegisterAdapter.d()

    /**
     * The selections come from the same-named object in app.graphql2, under a root data field
     * typed by Columns.accessors.mutationType, and are built once for all instances.
     */
    private val responseFields: r_2 =
        r_2.a_2("data",
        Columns.accessors.mutationType).e(app.graphql2.WalletRegisterMutation.INSTANCE.selections).c()
  }
}

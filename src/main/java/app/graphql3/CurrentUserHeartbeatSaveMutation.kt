/*
 * Defines a GraphQL mutation with no variables that records a heartbeat for the current user and
 * reads back only an id. The shared companion objects supply the adapter, the root field and the
 * text. Since the class has no properties, every instance is interchangeable.
 */
package app.graphql3

import app.graphql.adapter.HeartbeatSaveAdapter
import app.graphql2.CurrentUserHeartbeatSaveMutation as CurrentUserHeartbeatSaveMutationSelections
import app.schema.MutationType
import app.coroutine.context.d

/**
 * Unlike the other operations this is a plain class, so equals and hashCode are written out below.
 */
class CurrentUserHeartbeatSaveMutation : n4.r0_2<CurrentUserHeartbeatSaveMutation.HeartbeatSaveData> {
  // response adapter
  override fun a() = adapter
  // persisted operation id
  override fun b() = "85aa840e4d15b9b1fb3923a1c0b197ca74ae108a81cc6c7171f9cf8091cb34e3"
  // operation document
  override fun c() = document()
  // the operation has no variables to write
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {}
  // root response field
  override fun e() = responseFields
  /**
   * Compares only the runtime class, so any two instances are equal and null gives false.
   */
  override fun equals(other: Any?) = other?.let { it.javaClass == CurrentUserHeartbeatSaveMutation::class.java } ?: false
  /**
   * A single constant hash for every instance, consistent with the class-only equals.
   */
  override fun hashCode() = CurrentUserHeartbeatSaveMutation::class.hashCode()
  override fun name() = "CurrentUserHeartbeatSave"

  /**
   * id is the only field the document asks for.
   */
  data class HeartbeatSave(
   val id: String
  )
  data class HeartbeatSaveData(
   val currentuser_heartbeat_save: HeartbeatSave
  ) : n4.r0_2.a_2

  companion object {
    private val adapter = HeartbeatSaveAdapter.d()
    private val responseFields = n4.r_2.a_2("data", MutationType.type)
     .e(CurrentUserHeartbeatSaveMutationSelections.instance.selections)
     .c()

    fun document(): String {
      // d writes nothing because this header declares no variables.
      return "mutation CurrentUserHeartbeatSave { currentuser_heartbeat_save { id } }"
    }
  }
}

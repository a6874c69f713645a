package app.graphql3

import app.graphql.adapter.CurrentUserPageAdapter
import app.graphql2.CurrentUserPagePrototypeQuery
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * Not a data class because it has no properties. equals and hashCode below make every instance
 * equal.
 */
class CurrentUserPagePrototypeMutation :
    r0_2 {
  override fun a(): a_2 = adapter

  override fun b(): String = CODE

  override fun c(): String = document()

  /**
   * The document declares no variables, so nothing is written.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {}

  override fun e(): r_2 = responseFields

  override fun name(): String = "CurrentUserPagePrototype"

  /**
   * Derived from the class alone so equal instances always share a hash, as equals requires.
   */
  override fun hashCode(): Int {
    return CurrentUserPagePrototypeMutation::class.hashCode()
  }

  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == CurrentUserPagePrototypeMutation::class.java

  data class Currentuser_page_prototype(
    val token: String?,
  )

  data class Data(
    val currentuser_page_prototype: Currentuser_page_prototype?,
  ) : r0_2.a_2

  companion object {
    private val adapter = CurrentUserPageAdapter.d(false)

    private val responseFields: r_2 = r_2.a_2(
      "data",
      Columns.mutation,
    )
        .e(CurrentUserPagePrototypeQuery.INSTANCE.operation)
        .c()

    fun document(): String = "mutation CurrentUserPagePrototype { currentuser_page_prototype { token } }"

    private val CODE: String get() = "1544eee01921f32829e43c8770174a0a4ac1402a6be3856538507ddc58c4007d"
  }
}

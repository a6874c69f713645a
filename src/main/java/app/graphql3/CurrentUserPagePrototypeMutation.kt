/*
 * Describes a GraphQL mutation without variables that requests currentuser_page_prototype and
 * reads back its optional token. Because there is nothing to send, d() writes nothing, and
 * equality depends on the class alone. Parsing goes through an adapter built from
 * CurrentUserPageAdapter, and the response fields come from CurrentUserPagePrototypeQuery's
 * operation.
 */
package app.graphql3

import app.graphql.adapter.CurrentUserPageAdapter
import app.graphql2.CurrentUserPagePrototypeQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import n4.r0_2
import n4.r_2

class CurrentUserPagePrototypeMutation :
    r0_2<CurrentUserPagePrototypeMutation.Data> {
  override fun a(): n4.a_2<Data> = adapter

  override fun b(): String = CODE

  override fun c(): String = document()

  /**
   * Left empty because the document declares no variables.
   */
  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {}

  override fun e(): r_2 = responseFields

  override fun name(): String = "CurrentUserPagePrototype"

  /**
   * All instances are interchangeable. hashCode uses the class, and equals accepts any object of
   * exactly this class, which fits a type that holds no state.
   */
  override fun hashCode(): Int {
    return CurrentUserPagePrototypeMutation::class.hashCode()
  }

  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == CurrentUserPagePrototypeMutation::class.java

  data class CurrentuserPagePrototype(
    val token: String?,
  )

  /**
   * Both this field and token are nullable, so a reply may carry neither a prototype nor its
   * token.
   */
  data class Data(
    val currentuserPagePrototype: CurrentuserPagePrototype?,
  ) : r0_2.a_2

  companion object {
    private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentUserPageAdapter, false)

    private val responseFields: r_2 = r_2.a_2(
      "data",
      MutationType.type,
    )
        .e(CurrentUserPagePrototypeQuery.INSTANCE.operation)
        .c()

    fun document(): String = "mutation CurrentUserPagePrototype { currentuser_page_prototype { token } }"

    private val CODE: String get() = "1544eee01921f32829e43c8770174a0a4ac1402a6be3856538507ddc58c4007d"
  }
}

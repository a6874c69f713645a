/*
 * Sends one keyword to recent_search_delete and reads back a single Boolean. KeywordInputWriter
 * writes the keyword from this object, and the companion object supplies one shared adapter and a
 * field list built from the selections of the graphql2 class, which is imported as
 * RecentSearchDeleteMutation5 because its simple name is the same as this class's. Two instances
 * are equal exactly when their keywords match.
 */
package app.graphql3

import app.graphql.adapter.KeywordInputWriter
import app.graphql.adapter.RecentSearchDeleteAdapter
import app.graphql2.RecentSearchDeleteMutation as RecentSearchDeleteMutation5
import app.schema.MutationType
import app.coroutine.context.d

class RecentSearchDeleteMutation(
  val keyword: String
) : n4.r0_2<RecentSearchDeleteMutation.Data> {

  override fun name(): String = "RecentSearchDelete"

  override fun c(): String = document()

  override fun a(): n4.a_2<Data> = adapter

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
      KeywordInputWriter.serialize(writer, this, customScalarAdapters, withDefaults)
  }
  
  override fun e(): n4.r_2 = responseFields

  override fun b() = "d9f80db513d5190e68cd690919f16b0a4673d74e90fed0dc7ec69d2c916d6ada"

  /**
   * recentSearchDelete is a non-null Boolean, so this result has no null case to check.
   */
  data class Data(
    val recentSearchDelete: Boolean
  ) : n4.r0_2.a_2

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentSearchDeleteMutation) return false
        
        if (keyword != other.keyword) return false
        
        return true
      }

      override fun hashCode(): Int {
        var result = 0
        // With one property the fold reduces to keyword.hashCode().
        result = 31 * result + keyword.hashCode()
        return result
      }

      override fun toString(): String {
        return "RecentSearchDeleteMutation(keyword=$keyword)"
      }

      companion object {
        fun document(): String {
          return buildString{
            append("mutation RecentSearchDelete(\$keyword: String!) { recent_search_delete(keyword: \$keyword) }")
          }
        }

            private val adapter: n4.a_2<Data> = RecentSearchDeleteAdapter.d()

            private val responseFields = n4.r_2.a_2("data", MutationType.type)
              .e(RecentSearchDeleteMutation5.INSTANCE.selections)
              .c()
      }
    }

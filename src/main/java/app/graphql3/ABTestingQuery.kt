/*
 * Describes a GraphQL query with no variables that reads the A/B testing experiments, an HTTP
 * header key and value, and a header match flag. The class plugs into n4.a1_2 by returning three
 * things: a shared adapter built on AbTestingAdapter, its document text, and a root field whose
 * selections come from the AbTestingQuery class in app.graphql2. The companion object builds the
 * adapter and root field once, so every instance returns the same objects. The nested classes
 * mirror the response shape, with field-by-field equality. ABTestingData holds one
 * ABTestingAbTesting, which holds the experiment list and the header.
 */
package app.graphql3

import app.graphql.adapter.AbTestingAdapter
import app.graphql2.AbTestingQuery
import app.schema.FieldKeys

class ABTestingQuery(
 ) : n4.a1_2<ABTestingQuery.ABTestingData> {
   // Adapter for the response data
   override fun a(): n4.a_2<ABTestingData> = adapter

   // Operation id (hash of the document)
   override fun b(): String = "efb8db209021cf2541677b354d8a9e3af7ec87e684a1f4baa62fa216b1e63d42"

   // Operation document
   override fun c(): String = queryText()

   /**
    * Nothing is written because the document declares no variables, so the writer passed in is
    * left untouched.
    */
   override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
     // This query has no variables
   }

   // Root field of the response
   override fun e(): n4.r_2 = responseField

   /**
    * With no variables every instance asks for the same thing, so any two objects of exactly this
    * class are equal. Only the runtime classes are compared.
    */
   override fun equals(other: Any?): Boolean = other != null && javaClass == other::class.java

   /**
    * The class hash is shared by all instances, which keeps hashing consistent with the equals
    * above.
    */
   override fun hashCode(): Int = ABTestingQuery::class.hashCode()

   override fun name(): String = "ABTesting"

   public class ABTestingAbTesting(
     val experiments: List<ABTestingExperiment>,
     val http_header: ABTestingHttpHeader,
     val httpHeaderMatched: Boolean,
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is ABTestingAbTesting) return false
       if (experiments != other.experiments) return false
       if (http_header != other.http_header) return false
       if (httpHeaderMatched != other.httpHeaderMatched) return false
       return true
     }

     override fun hashCode(): Int {
       var result = experiments.hashCode()
       result = 31 * result + http_header.hashCode()
       result = 31 * result + httpHeaderMatched.hashCode()
       return result
     }

     /**
      * Prints the schema field names, so httpHeaderMatched appears as http_header_matched.
      */
     override fun toString(): String =
         "Ab_testing(experiments=$experiments, http_header=$http_header, http_header_matched=$httpHeaderMatched)"
   }

   public class ABTestingData(
     val ab_testing: ABTestingAbTesting,
   ) : n4.a1_2.a_2 {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is ABTestingData) return false
       if (ab_testing != other.ab_testing) return false
       return true
     }

     override fun hashCode(): Int = ab_testing.hashCode()

     override fun toString(): String = "Data(ab_testing=$ab_testing)"
   }

   public class ABTestingExperiment(
     val name: String,
     val variant: Int,
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is ABTestingExperiment) return false
       if (name != other.name) return false
       if (variant != other.variant) return false
       return true
     }

     /**
      * For a name hash of 5 and variant 2 the result is 31 * 5 + 2 = 157. Larger values wrap
      * around in Int arithmetic without error.
      */
     override fun hashCode(): Int {
       var result = name.hashCode()
       result = 31 * result + variant
       return result
     }

     override fun toString(): String = "Experiment(name=$name, variant=$variant)"
   }

   public class ABTestingHttpHeader(
     val key: String,
     val value: String,
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is ABTestingHttpHeader) return false
       if (key != other.key) return false
       if (value != other.value) return false
       return true
     }

     override fun hashCode(): Int {
       var result = key.hashCode()
       result = 31 * result + value.hashCode()
       return result
     }

     override fun toString(): String = "Http_header(key=$key, value=$value)"
   }

   companion object {
     private val adapter: n4.a_2<ABTestingData> =
         n4.b_2.d(AbTestingAdapter)

     /**
      * Selections are taken from the imported app.graphql2 AbTestingQuery, not from this class of
      * the same simple name.
      */
     private val responseField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
         .e(AbTestingQuery.rootSelections)
         .c()

     /**
      * The selection set lists the same fields the nested classes hold, in the same order.
      */
     fun queryText(): String = "query ABTesting { ab_testing { experiments { name variant } http_header { key value } http_header_matched } }"
   }
 }

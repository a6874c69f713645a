/*
 * Describes a GraphQL query for in-app products that takes no variables, so serializeVariables
 * writes nothing. It pairs the query text and operation id with a resolver built from
 * IapProductsAdapter and a root response field. Equality and hashing depend only on the class, so
 * any two instances are interchangeable. Results arrive as Data, a list of IapProduct entries that
 * either carry the diamond fragment's sku or may lack it.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.IapProductsAdapter
import app.schema.FieldKeys
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Get the iap products for the google platform
 */
class IapProductsQuery : TerminalOutcome {
  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Resolver<*> = IapProductsQuery.resolver

  /**
   * There are no fields to compare, so equality reduces to a class check, which stays consistent
   * with the class-based hashCode below.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == IapProductsQuery::class.java

  override fun hashCode(): Int = IapProductsQuery::class.hashCode()

  override fun rootField():
      ResponseField = IapProductsQuery.responseField

  data class OnIapProductDiamond(
    val sku: String,
  )

  /**
   * Both implementations expose the fragment here, but only IapProductDiamond guarantees it is
   * non-null, so callers reading through the interface must handle null.
   */
  sealed interface IapProduct {
    val fragment: OnIapProductDiamond?
  }

  class IapProductDiamond(
    val typename: String,
    override val fragment: OnIapProductDiamond,
  ) : IapProduct {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is IapProductDiamond) return false
      if (typename != other.typename) return false
      if (!fragment.equals(other.fragment)) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + fragment.hashCode()
      return result
    }

    override fun toString(): String = """IapProductDiamondIap_product(__typename=$typename, onIapProductDiamond=$fragment)"""
  }

  class OtherIapProduct(
    val typename: String,
    override val fragment: OnIapProductDiamond?,
  ) : IapProduct {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OtherIapProduct) return false
      if (typename != other.typename) return false
      if (fragment != other.fragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // A missing fragment contributes 0, so an entry with typename T and no fragment hashes to
      // T.hashCode() * 31.
      result = result * 31 + (fragment?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = """OtherIap_product(__typename=$typename, onIapProductDiamond=$fragment)"""
  }

  data class Data(
    val iapProducts: List<IapProduct>,
  ) : TerminalOutcome.TerminalOutcomeKey {
    override fun toString(): String = """Data(iap_products=$iapProducts)"""
  }

  companion object {
    private const val OPERATION_ID: String = "e0f85891d323b0f7958d0ceb3dab055a6aa0cb44a93000be709d2f50fac21307"

    private const val OPERATION_NAME: String = "IapProducts"

    /**
     * The platform argument is fixed in the text, so fetching another platform's products takes a
     * different document, not a variable.
     */
    fun document(): String = "query IapProducts { iap_products(platform: google) { __typename ... on IapProductDiamond { sku } } }"

    private val resolver: Resolver<*> = Adapters.d(IapProductsAdapter)

    /**
     * Selections come from app.graphql2.IapProductsQuery, so editing the document string alone
     * does not change them.
     */
    private val responseField: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(app.graphql2.IapProductsQuery.INSTANCE.selections).build()
  }
}

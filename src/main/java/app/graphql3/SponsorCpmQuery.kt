/*
 * Models the SponsorCpm GraphQL query, which asks sponsor_cpm for min and max values twice in one
 * request: once for the article format on the feed slot and once for the page format on the feed,
 * search and suggest slots. The two Boolean flags switch each half on or off, target is passed to
 * both, and LoadPageArgsWriter writes all three as variables. The reply is read through the shared
 * adapter into Data, whose two nullable fields hold a CpmArticle and a CpmPage.
 */
package app.graphql3

import app.graphql2.SponsorCpmSelections
import app.schema.FieldKeys
import app.graphql.adapter.CpmPagesAdapter
import app.graphql.adapter.LoadPageArgsWriter
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

class SponsorCpmQuery(
  @get:JvmName("loadArticle")
  val loadArticle: Boolean,
  @get:JvmName("loadPage")
  val loadPage: Boolean,
  @get:JvmName("target")
  val target: y0_2<*>,
) : a1_2<SponsorCpmQuery.Data> {
  // Adapter that reads the response data
  override fun a(): a_2<Data> = adapter

  // Hash identifying the operation
  override fun b(): String = "464735df281a74a9a4574027f9a2fb698292c036d455bcd81b9df0afa5d2c51e"

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ): Unit = LoadPageArgsWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  // Root "data" field
  override fun e(): r_2 = responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SponsorCpmQuery) return false
    if (loadArticle != other.loadArticle) return false
    if (loadPage != other.loadPage) return false
    if (target != other.target) return false
    return true
  }

  /**
   * Standard 31-multiplier fold; Boolean hashes are 1231 for true and 1237 for false, so
   * loadArticle=true and loadPage=false give 31*1231+1237 = 39398 before target's hash is folded
   * in.
   */
  override fun hashCode(): Int {
    var result = loadArticle.hashCode()
    result = 31 * result + loadPage.hashCode()
    result = 31 * result + target.hashCode()
    return result
  }

  override fun name(): String = """SponsorCpm"""

  override fun toString(): String = """SponsorCpmQuery(loadArticle=$loadArticle, loadPage=$loadPage, target=$target)"""

  class Data(
    @get:JvmName("cpmArticle")
    val cpmArticle: CpmArticle?,
    @get:JvmName("cpmPage")
    val cpmPage: CpmPage?,
  ) : a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (cpmArticle != other.cpmArticle) return false
      if (cpmPage != other.cpmPage) return false
      return true
    }

    /**
     * A null field contributes 0, so Data(null, CpmPage(2, 5)) hashes to 31*0 + (31*2+5) = 67.
     */
    override fun hashCode(): Int {
      var result = cpmArticle?.hashCode() ?: 0
      result = 31 * result + (cpmPage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = """Data(cpmArticle=$cpmArticle, cpmPage=$cpmPage)"""
  }

  /**
   * CpmArticle and CpmPage have the same shape but stay separate types, one per alias in the
   * document.
   */
  class CpmArticle(
    @get:JvmName("min")
    val min: Int,
    @get:JvmName("max")
    val max: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CpmArticle) return false
      if (min != other.min) return false
      if (max != other.max) return false
      return true
    }

    override fun hashCode(): Int {
      var result = min.hashCode()
      result = 31 * result + max.hashCode()
      return result
    }

    override fun toString(): String = """CpmArticle(min=$min, max=$max)"""
  }

  class CpmPage(
    @get:JvmName("min")
    val min: Int,
    @get:JvmName("max")
    val max: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CpmPage) return false
      if (min != other.min) return false
      if (max != other.max) return false
      return true
    }

    override fun hashCode(): Int {
      var result = min.hashCode()
      result = 31 * result + max.hashCode()
      return result
    }

    override fun toString(): String = """CpmPage(min=$min, max=$max)"""
  }

  companion object {
    /**
     * The aliases cpmArticle and cpmPage are needed because both selections call the same
     * sponsor_cpm field with different arguments; $target has no !, so a null target is allowed
     * here.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SponsorCpm(${'$'}loadArticle: Boolean!, ${'$'}loadPage: Boolean!, ${'$'}target: SponsorPurchaseTargetInput) { cpmArticle: sponsor_cpm(format: article, slots: [feed], target: ${'$'}target) @include(if: ${'$'}loadArticle) { min max } cpmPage: sponsor_cpm(format: page, slots: [feed,search,suggest], target: ${'$'}target) @include(if: ${'$'}loadPage) { min max } }"

    private val adapter: a_2<Data> = b_2.d(CpmPagesAdapter, false)

    private val responseFields: r_2 =
        r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.SponsorCpmSelections.INSTANCE.selections).c()

  }
}

package app.graphql3

import app.feed12.AgencyPageShortFragment
import app.graphql.adapter.BusinessAdapter4
import app.graphql.adapter.BusinessInputAdapter
import app.graphql2.BusinessQuery
import app.schema.QueryType
import app.schema.PhotoSize

/**
 * Representation of the GraphQL operation `BusinessAgencies`.
 *
 * ```
 * query BusinessAgencies($businessId: ID!, $limit: Int, $beforeId: ID, $sizeProfilePhotoS: PhotoSize!) {
 *   business(id: $businessId) {
 *     id
 *     agencies {
 *       range(limit: $limit, before: $beforeId) {
 *         before
 *         data {
 *           __typename
 *           ...AgencyPageShortFragment
 *         }
 *       }
 *     }
 *   }
 * }
 * fragment PageOnAccountShortFragment on Page {
 *   id
 *   name
 *   verified_time
 *   official_account {
 *     type
 *   }
 * }
 * fragment PhotoFragment on Photo {
 *   src
 *   width
 *   height
 * }
 * fragment PageOnAccountShortWithProfilePhotoFragment on Page {
 *   __typename
 *   ...PageOnAccountShortFragment
 *   alias
 *   profile {
 *     photo {
 *       id
 *       pixelate
 *       sizeS: size(size: $sizeProfilePhotoS) {
 *         __typename
 *         ...PhotoFragment
 *       }
 *     }
 *   }
 * }
 * fragment AgencyPageShortFragment on Agency {
 *   id
 *   page {
 *     __typename
 *     ...PageOnAccountShortWithProfilePhotoFragment
 *   }
 * }
 * ```
 */
data class BusinessAgenciesQuery(
  val businessId: String,
  val limit: n4.y0_2<Int?>,
  val beforeId: n4.y0_2<String?>,
  val sizeProfilePhotoS: PhotoSize
) : n4.a1_2<BusinessAgenciesQuery.Data> {
  override fun b(): String = OPERATION_ID

  /**
   * The document returned here escapes each $ so Kotlin does not read $businessId and the other
   * variables as string templates. Every fragment it spreads, directly or through another
   * fragment, must stay defined in the same string.
   */
  override fun c(): String = OPERATION_DOCUMENT

  /**
   * Must equal BusinessAgencies, the operation name inside the document, or the name will not
   * match any operation in it.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * These values are shared by all instances. b(), c() and name() return the same values whatever
   * the variables hold.
   */
  companion object {
    const val OPERATION_ID: String =
        "e49d46989d6c10825facae098cf3c73b6efbb0712f7d6ead279a5a8282110cc6"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * ```
     * query BusinessAgencies($businessId: ID!, $limit: Int, $beforeId: ID, $sizeProfilePhotoS: PhotoSize!) {
     *   business(id: $businessId) {
     *     id
     *     agencies {
     *       range(limit: $limit, before: $beforeId) {
     *         before
     *         data {
     *           __typename
     *           ...AgencyPageShortFragment
     *         }
     *       }
     *     }
     *   }
     * }
     * fragment PageOnAccountShortFragment on Page {
     *   id
     *   name
     *   verified_time
     *   official_account {
     *     type
     *   }
     * }
     * fragment PhotoFragment on Photo {
     *   src
     *   width
     *   height
     * }
     * fragment PageOnAccountShortWithProfilePhotoFragment on Page {
     *   __typename
     *   ...PageOnAccountShortFragment
     *   alias
     *   profile {
     *     photo {
     *       id
     *       pixelate
     *       sizeS: size(size: $sizeProfilePhotoS) {
     *         __typename
     *         ...PhotoFragment
     *       }
     *     }
     *   }
     * }
     * fragment AgencyPageShortFragment on Agency {
     *   id
     *   page {
     *     __typename
     *     ...PageOnAccountShortWithProfilePhotoFragment
     *   }
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() = "query BusinessAgencies(\$businessId: ID!, \$limit: Int, \$beforeId: ID, \$sizeProfilePhotoS: PhotoSize!) { business(id: \$businessId) { id agencies { range(limit: \$limit, before: \$beforeId) { before data { __typename ...AgencyPageShortFragment } } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment AgencyPageShortFragment on Agency { id page { __typename ...PageOnAccountShortWithProfilePhotoFragment } }"

    /**
     * The name of this GraphQL operation.
     */
    const val OPERATION_NAME: String = "BusinessAgencies"

    /**
     * Built once here and returned by a() for every instance.
     */
    private val dataAdapter = n4.b_2.d(BusinessAdapter4, false, 1, null)

    private val responseFields: n4.r_2 = n4.r_2.a_2("data",
        QueryType.type).e(BusinessQuery.selections).c()
  }

  /**
   * business is nullable, so a null business must be handled before agencies is read.
   */
  data class Data(
    val business: Business?
  ) : n4.a1_2.a_2 {
  }

  data class Business(
    val id: String,
    val agencies: Agencies
  ) {
  }

  data class Agencies(
    val range: Range
  ) {
  }

  /**
   * The list itself is never null, but any element may be. before is nullable too. The query
   * passes beforeId into the before argument of range.
   */
  data class Range(
    val before: String?,
    val data: List<AgencyNode?>
  ) {
  }

  /**
   * __typename is kept because the selection asks for it next to the fragment spread. The
   * fragment's own fields live in agencyPageShortFragment.
   */
  data class AgencyNode(
    val __typename: String,
    val agencyPageShortFragment: AgencyPageShortFragment
  ) {
  }

  override fun a(): n4.a_2<Data> = dataAdapter

  override fun e(): n4.r_2 = responseFields

  /**
   * $sizeProfilePhotoS is used only inside PageOnAccountShortWithProfilePhotoFragment. GraphQL
   * still requires it to be declared on the operation, so it stays a required value.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean): Unit = BusinessInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)}

package app.graphql3

import app.feed12.LocationFragment
import app.graphql.adapter.CurrentPageDeleteLocationAdapter
import app.graphql.adapter.LocationVariablesAdapter2
import app.graphql2.DeleteLocationMutation
import app.schema.Columns
import app.schema.PhotoSize

/**
 * Representation of the GraphQL operation `CurrentPageDeleteLocation`.
 *
 * ```
 * mutation CurrentPageDeleteLocation($locationId: ID!, $sizeProfilePhotoS: PhotoSize!) {
 *   currentpage_delete_location(location: $locationId) {
 *     __typename
 *     ...LocationFragment
 *   }
 * }
 * fragment PhotoFragment on Photo {
 *   src
 *   width
 *   height
 * }
 * fragment LocationShortFragment on Location {
 *   id
 *   stat_target
 *   status
 *   coordinate {
 *     latitude
 *     longitude
 *   }
 *   name
 *   bookmark {
 *     action
 *   }
 *   photos {
 *     range(limit: 1) {
 *       data {
 *         id
 *         pixelate
 *         sizeS: size(size: $sizeProfilePhotoS) {
 *           __typename
 *           ...PhotoFragment
 *         }
 *       }
 *     }
 *   }
 *   share {
 *     url
 *   }
 *   auth {
 *     can_feedback
 *     can_edit
 *   }
 *   categories {
 *     range {
 *       data {
 *         id
 *         name
 *       }
 *     }
 *   }
 *   page {
 *     id
 *   }
 * }
 * fragment LocationFragment on Location {
 *   __typename
 *   ...LocationShortFragment
 *   address
 *   is_local
 *   review_summary {
 *     rating_mean
 *   }
 *   reviews {
 *     count
 *   }
 *   review {
 *     id
 *   }
 *   tel
 *   website
 *   auth {
 *     can_engage
 *     can_claim
 *     can_unclaim
 *   }
 *   page {
 *     id
 *     name
 *     auth {
 *       can_inbox_read
 *       can_follow
 *     }
 *     follow {
 *       action
 *     }
 *   }
 * }
 * ```
 */
data class CurrentPageDeleteLocationMutation(
  val locationId: String,
  val sizeProfilePhotoS: PhotoSize
) : n4.r0_2<CurrentPageDeleteLocationMutation.Data> {
  override fun b(): String = OPERATION_ID

  /**
   * The document escapes each $ so Kotlin does not read $locationId as a template.
   * LocationFragment spreads LocationShortFragment, which spreads PhotoFragment, so all three must
   * stay in the string. auth and page are selected in both location fragments. GraphQL merges such
   * same-named fields, so their arguments must not conflict.
   */
  override fun c(): String = OPERATION_DOCUMENT

  /**
   * Must equal CurrentPageDeleteLocation, the operation name inside the document.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * These values are shared by all instances. b(), c() and name() return them whatever locationId
   * and sizeProfilePhotoS hold.
   */
  companion object {
    const val OPERATION_ID: String =
        "f6acab565dbb040db66e5c483ecdb3314c7948cdc48c566ac4081a86b0bac3d9"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * ```
     * mutation CurrentPageDeleteLocation($locationId: ID!, $sizeProfilePhotoS: PhotoSize!) {
     *   currentpage_delete_location(location: $locationId) {
     *     __typename
     *     ...LocationFragment
     *   }
     * }
     * fragment PhotoFragment on Photo {
     *   src
     *   width
     *   height
     * }
     * fragment LocationShortFragment on Location {
     *   id
     *   stat_target
     *   status
     *   coordinate {
     *     latitude
     *     longitude
     *   }
     *   name
     *   bookmark {
     *     action
     *   }
     *   photos {
     *     range(limit: 1) {
     *       data {
     *         id
     *         pixelate
     *         sizeS: size(size: $sizeProfilePhotoS) {
     *           __typename
     *           ...PhotoFragment
     *         }
     *       }
     *     }
     *   }
     *   share {
     *     url
     *   }
     *   auth {
     *     can_feedback
     *     can_edit
     *   }
     *   categories {
     *     range {
     *       data {
     *         id
     *         name
     *       }
     *     }
     *   }
     *   page {
     *     id
     *   }
     * }
     * fragment LocationFragment on Location {
     *   __typename
     *   ...LocationShortFragment
     *   address
     *   is_local
     *   review_summary {
     *     rating_mean
     *   }
     *   reviews {
     *     count
     *   }
     *   review {
     *     id
     *   }
     *   tel
     *   website
     *   auth {
     *     can_engage
     *     can_claim
     *     can_unclaim
     *   }
     *   page {
     *     id
     *     name
     *     auth {
     *       can_inbox_read
     *       can_follow
     *     }
     *     follow {
     *       action
     *     }
     *   }
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CurrentPageDeleteLocation(\$locationId: ID!, \$sizeProfilePhotoS: PhotoSize!) { currentpage_delete_location(location: \$locationId) { __typename ...LocationFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"

    /**
     * The name of this GraphQL operation.
     */
    const val OPERATION_NAME: String = "CurrentPageDeleteLocation"

    /**
     * Built once here and returned by a() for every instance.
     */
    private val dataAdapter = n4.b_2.d(CurrentPageDeleteLocationAdapter, false, 1, null)

    private val responseFields: n4.r_2 = n4.r_2.a_2("data",
        Columns.mutationType).e(DeleteLocationMutation.INSTANCE.selections).c()
  }

  /**
   * The result field is nullable, so a null result must be handled before locationFragment is
   * read.
   */
  data class Data(
    val currentpage_delete_location:
        Currentpage_delete_location?
  ) : n4.r0_2.a_2 {
  }

  /**
   * __typename sits beside the spread in the selection, so it is kept next to the fragment's
   * fields. Within the location, photos is requested with range(limit: 1), so at most one photo is
   * asked for.
   */
  data class Currentpage_delete_location(
    val __typename: String,
    val locationFragment: LocationFragment
  ) {
  }

  override fun a(): n4.a_2<Data> = dataAdapter

  override fun e(): n4.r_2 = responseFields

  /**
   * $sizeProfilePhotoS is used only deep inside LocationShortFragment, under photos. GraphQL
   * requires every variable a fragment uses to be declared on the operation, so it remains a
   * required value.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean): Unit = LocationVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)}

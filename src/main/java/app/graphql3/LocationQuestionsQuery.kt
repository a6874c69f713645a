package app.graphql3

import app.feed12.QuestionFragment
import app.graphql.adapter.LocationAdapter6
import app.graphql.adapter.LocationPageVariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Loads one range of questions for a location. beforeId is an Optional: Absent leaves the variable
 * out, and Present(null) sends an explicit null. Both are accepted because $beforeId is declared
 * as a nullable ID. limit is required.
 */
public data class LocationQuestionsQuery(
  public val locationId: String,
  public val beforeId: Optional<String?>,
  public val limit: Int,
  public val sizePostTeaserM: PhotoSize,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
) : Query<LocationQuestionsQuery.Data>{

  override fun adapter(): Adapter<Data> = responseAdapter

  override fun id(): String = "51ac05fb77322470118e29dc02c1214442091c119dfad65b215a122ef6f4ce13"

  override fun document(): String = getDocument()

  override fun name(): String = "LocationQuestions"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    LocationPageVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaults)
  }

  override fun rootField(): CompiledField = Companion.responseFields

  /**
   * location is nullable, so callers must handle a null location. Under a present location,
   * questions and range are non-null.
   */
  public data class Data(
    public val location: Location?,
  ) : Query.Data

  public data class Location(
    public val id: String,
    public val questions: Questions,
  )

  public data class Questions(
    public val range: Range,
  )

  /**
   * before is selected from the same range that takes beforeId. It is nullable, so a range may
   * come back with no before value.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Data1>,
  )

  public data class Data1(
    public val __typename: String,
    public val questionFragment: QuestionFragment,
  )

  /**
   * The fullscreen photo size s1200x0 is written into the text as a literal, not passed as a
   * variable, so it cannot vary per request. Changing it changes the document and needs a matching
   * id(). Each question gets at most 1 article category and 3 topics. photos is selected in both
   * QuestionTeaserFragment and QuestionFragment. GraphQL merges the two photos.range.data
   * selections, so each photo carries both sizeM and sizeFullscreen.
   */
  public companion object {
    private val responseAdapter: Adapter<Data> = LocationAdapter6.obj()

    private val responseFields: CompiledField = CompiledField.Builder("data", FieldKeys.queryType).selections(app.graphql2.LocationQuestionsQuery.INSTANCE.selections).build()

    /**
     * @return the GraphQL document representing this [com.apollographql.apollo.api.Operation],
     * including all its fragment dependencies.
     */
    public fun getDocument(): String = "query LocationQuestions(" +
      "\$locationId: ID!, " +
      "\$beforeId: ID, " +
      "\$limit: Int!, " +
      "\$sizePostTeaserM: PhotoSize!, " +
      "\$sizeProfilePhotoS: PhotoSize!, " +
      "\$sizeProfilePhotoM: PhotoSize!" +
      ") { " +
      "location(id: \$locationId) { " +
      "id " +
      "questions { " +
      "range(before: \$beforeId, limit: \$limit) { " +
      "before " +
      "data { " +
      "__typename " +
      "...QuestionFragment " +
      "} " +
      "} " +
      "} " +
      "} " +
      "}  " +
      "fragment PhotoFragment on Photo { " +
      "src " +
      "width " +
      "height " +
      "}  " +
      "fragment ArticleCategoryFragment on ArticleCategory { " +
      "id " +
      "name " +
      "icon " +
      "}  " +
      "fragment QuestionTeaserFragment on Question { " +
      "id " +
      "status " +
      "stat_target " +
      "created_time " +
      "title " +
      "photos { " +
      "range { " +
      "data { " +
      "id " +
      "pixelate " +
      "sizeM: size(size: \$sizePostTeaserM) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "} " +
      "} " +
      "} " +
      "upvote_count " +
      "downvote_count " +
      "answer_count " +
      "article_categories { " +
      "range(limit: 1) { " +
      "data { " +
      "__typename " +
      "...ArticleCategoryFragment " +
      "} " +
      "} " +
      "} " +
      "}  " +
      "fragment TopicMenuFragment on Topic { " +
      "id " +
      "name " +
      "stat_target " +
      "status " +
      "}  " +
      "fragment QuestionFragment on Question { " +
      "__typename " +
      "...QuestionTeaserFragment " +
      "modified_time " +
      "description " +
      "vote { " +
      "action " +
      "} " +
      "share { " +
      "url " +
      "} " +
      "auth { " +
      "can_edit " +
      "can_engage " +
      "can_delete " +
      "can_feedback " +
      "} " +
      "subscribe { " +
      "id " +
      "action " +
      "acknowledged_time " +
      "last_answered_time " +
      "} " +
      "subscribers { " +
      "count " +
      "} " +
      "creator { " +
      "id " +
      "name " +
      "hide { " +
      "action " +
      "} " +
      "profile { " +
      "photo { " +
      "id " +
      "pixelate " +
      "sizeS: size(size: \$sizeProfilePhotoS) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "sizeM: size(size: \$sizeProfilePhotoM) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "} " +
      "} " +
      "} " +
      "photos { " +
      "range { " +
      "data { " +
      "id " +
      "pixelate " +
      "sizeFullscreen: size(size: s1200x0) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "} " +
      "} " +
      "} " +
      "stat { " +
      "click { " +
      "share " +
      "} " +
      "} " +
      "topics { " +
      "range(limit: 3) { " +
      "before " +
      "data { " +
      "__typename " +
      "...TopicMenuFragment " +
      "} " +
      "} " +
      "} " +
      "location { " +
      "id " +
      "name " +
      "} " +
      "}"
  }
}

/*
 * Maps PersonalizationUserQuery.Data, whose one key personalization_user holds a nullable object
 * handled by RankArticleCategoriesAdapter. resolve checks no field, so an object without that key
 * still produces Data with a null user. write always emits the key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PersonalizationUserQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PersonalizationUserAdapter : Resolver<PersonalizationUserQuery.Data> {
  val RESPONSE_NAMES = listOf("personalization_user")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationUserQuery.Data {
    var personalizationUser : PersonalizationUserQuery.Personalization_user? = null

    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        // The JSON key and the constructor parameter keep the snake_case form
        // personalization_user, while the local variable is camelCase. Renaming either side would
        // break the match with RESPONSE_NAMES or the model.
        0 -> personalizationUser = Adapters.nullable(Adapters.obj(RankArticleCategoriesAdapter)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no CoroutineFailures call because the field is nullable. An empty object {}
    // resolves to Data(personalization_user = null).
    return PersonalizationUserQuery.Data(
      personalization_user = personalizationUser
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationUserQuery.Data) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PersonalizationUserQuery.Data
  ) {
    writer.name("personalization_user")
    Adapters.nullable(Adapters.obj(RankArticleCategoriesAdapter)).write(writer, customScalarAdapters, value.personalization_user)
  }
}

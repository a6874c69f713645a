/*
 * Describes one GraphQL mutation that saves a topic's profile and reads the updated topic back
 * through TopicFragment. topicId and profileInput pick the topic and carry the change, and the two
 * PhotoSize values only choose which photo sizes come back. serializeVariables hands the whole
 * object to ProfilePhotoInputAdapter.writeInput, while adapter() and responseFields() return
 * values built once in the companion object and shared by every instance. Data wraps
 * Topic_save_profile, which pairs the returned __typename with the parsed fragment.
 */
package app.graphql2

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.feed12.TopicFragment
import app.graphql.adapter.ProfilePhotoInputAdapter
import app.graphql.adapter.TopicSaveProfileAdapter
import app.graphql2.TopicSaveProfileSelections
import app.schema.Columns
import app.schema.PhotoSize
import app.schema.TopicProfileInput
import com.apollographql.apollo3.api.json.JsonWriter

class TopicSaveProfileMutation(
	val topicId: String, val profileInput: TopicProfileInput,
	val sizeProfilePhotoM: PhotoSize, val sizeProfilePhotoS: PhotoSize,
): ContextState {
	
	/**
	 * sizeProfilePhotoS feeds sizeS in TopicShortFragment and sizeProfilePhotoM feeds sizeM in
	 * TopicFragment; sizeFullscreen is written as s1200x0 in the text, so no constructor value
	 * changes it.
	 */
	override fun queryDocument(): String =
		"mutation TopicSaveProfile(\$topicId: ID!, \$profileInput: TopicProfileInput!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!) { topic_save_profile(id: \$topicId, profile: \$profileInput) { __typename ...TopicFragment } }  fragment PhotoFragment on Photo { src width height }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicFragment on Topic { __typename ...TopicShortFragment id status profile { introduction photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } auth { can_edit can_feedback can_pin } share { url } }"
	override fun id(): String =
		"e4c15efa3f5cdd474f089a6a9bd62321d8ff3ae683eb4157c60cd90040bc6890"
	override fun name(): String =
		"TopicSaveProfile"
	
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
		ProfilePhotoInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
	}
	
	override fun responseFields(): ResponseField = TopicSaveProfileMutation.rootField
	
	override fun adapter() = TopicSaveProfileMutation.defaultAdapter
	
	/**
	 * Equality covers all four variables, including profileInput, so two mutations on the same
	 * topic with different profile input are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is TopicSaveProfileMutation) return false
		if(topicId != other.topicId) return false
		if(profileInput != other.profileInput) return false
		if(sizeProfilePhotoM != other.sizeProfilePhotoM) return false
		if(sizeProfilePhotoS != other.sizeProfilePhotoS) return false
		return true
	}
	
	/**
	 * Folds the four hashes with the multiply-by-31 step in the same order equals compares them,
	 * so equal mutations always hash alike.
	 */
	override fun hashCode(): Int {
		var result = topicId.hashCode()
		result = 31 * result + profileInput.hashCode()
		result = 31 * result + sizeProfilePhotoM.hashCode()
		result = 31 * result + sizeProfilePhotoS.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "TopicSaveProfileMutation(topicId=${topicId}, profileInput=${profileInput}, sizeProfilePhotoM=${sizeProfilePhotoM}, sizeProfilePhotoS=${sizeProfilePhotoS})"
	}
	
	class Data(val topicSaveProfile: Topic_save_profile): ContextState.ContextStateKey {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Data) return false
			if(topicSaveProfile != other.topicSaveProfile) return false
			return true
		}
		
		override fun hashCode(): Int {
			return topicSaveProfile.hashCode()
		}
		
		override fun toString(): String {
			return "Data(topic_save_profile=${topicSaveProfile})"
		}
	}
	
	/**
	 * typename holds the __typename the mutation requests next to the TopicFragment spread; both
	 * values are non-null types, so a result needs a topic to be built.
	 */
	class Topic_save_profile(val typename: String, val topicFragment: TopicFragment) {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Topic_save_profile) return false
			if(typename != other.typename) return false
			if(topicFragment != other.topicFragment) return false
			return true
		}
		
		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + topicFragment.hashCode()
			return result
		}
		
		override fun toString(): String {
			return "Topic_save_profile(__typename=${typename}, topicFragment=${topicFragment})"
		}
	}
	
	companion object {
		private val defaultAdapter = Adapters.responseAdapter(TopicSaveProfileAdapter)
		/**
		 * The root field sits on Columns.accessors.mutationType rather than the query type the two
		 * query classes use, with child selections taken from
		 * TopicSaveProfileSelections.INSTANCE.operation.
		 */
		private val rootField = ResponseField.ResponseFieldBuilder("data", Columns.accessors.mutationType).selections(TopicSaveProfileSelections.INSTANCE.operation).build()
	}
	
}

/*
 * Describes one event as a JSON object with a Long timestamp, an action kind, a target and a
 * screen, all required. ActionType lists the allowed action strings. Each constant carries the
 * same string twice, once in @Json for Moshi's enum mapping and once in value for use in code.
 */
package com.branotix.sink.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatActionDto(
    @Json(name = "ts_event")
    val tsEvent: Long,
    @Json(name = "action")
    val action: ActionType,
    @Json(name = "target")
    val target: String,
    @Json(name = "screen")
    val screen: String
) {
    enum class ActionType(val value: String) {
        /**
         * Moshi's enum adapter rejects any action string not listed here, so one unlisted string
         * fails parsing of the whole object.
         */
        @Json(name = "impression")
        IMPRESSION("impression"),
        @Json(name = "action_profile")
        ACTION_PROFILE("action_profile"),
        @Json(name = "action_photo")
        ACTION_PHOTO("action_photo"),
        @Json(name = "action_link")
        ACTION_LINK("action_link"),
        @Json(name = "action_others")
        ACTION_OTHERS("action_others"),
        @Json(name = "action_buy")
        ACTION_BUY("action_buy"),
        @Json(name = "action_follow")
        ACTION_FOLLOW("action_follow"),
        @Json(name = "action_subscribe")
        ACTION_SUBSCRIBE("action_subscribe"),
        @Json(name = "action_answer")
        ACTION_ANSWER("action_answer"),
        @Json(name = "action_share")
        ACTION_SHARE("action_share"),
        @Json(name = "action_bookmark")
        ACTION_BOOKMARK("action_bookmark"),
        @Json(name = "action_comment")
        ACTION_COMMENT("action_comment"),
        @Json(name = "action_diamond")
        ACTION_DIAMOND("action_diamond"),
        @Json(name = "action_reaction")
        ACTION_REACTION("action_reaction"),
        @Json(name = "action_vote")
        ACTION_VOTE("action_vote"),
        @Json(name = "action_favorite")
        ACTION_FAVORITE("action_favorite"),
        @Json(name = "action_discuss")
        ACTION_DISCUSS("action_discuss"),
        @Json(name = "action_unlock")
        ACTION_UNLOCK("action_unlock"),
        @Json(name = "feedback_report")
        FEEDBACK_REPORT("feedback_report"),
        @Json(name = "feedback_hide_all")
        FEEDBACK_HIDE_ALL("feedback_hide_all"),
        @Json(name = "video_3s")
        VIDEO_3S("video_3s"),
        @Json(name = "audio_0s")
        AUDIO_0S("audio_0s"),

        @Json(name = "read_25p")
        READ_25P("read_25p"),
        @Json(name = "read_50p")
        READ_50P("read_50p"),
        @Json(name = "read_75p")
        READ_75P("read_75p"),
        @Json(name = "read_100p")
        READ_100P("read_100p"),

        @Json(name = "play_0p")
        PLAY_0P("play_0p"),
        @Json(name = "play_25p")
        PLAY_25P("play_25p"),
        @Json(name = "play_50p")
        PLAY_50P("play_50p"),
        @Json(name = "play_75p")
        PLAY_75P("play_75p"),
        @Json(name = "play_100p")
        PLAY_100P("play_100p"),
    }
}

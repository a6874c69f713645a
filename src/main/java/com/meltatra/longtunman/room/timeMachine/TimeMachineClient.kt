package com.meltatra.longtunman.room.timeMachine

/**
 * The time machine (a feed shown as of a chosen date) keeps one chosen time per profile, kept
 * apart by the kind of profile (TimeMachineRepository stores them in the database).
 */
object TimeMachineClient {
    enum class Type { USER, PAGE, STOCK }
}

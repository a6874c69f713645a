package app.base

/**
 * The base of the one-off events (navigation, dialogs, results) that a view model sends to its
 * screen; each screen's events are a sealed class under it.
 */
abstract class ActionEvent

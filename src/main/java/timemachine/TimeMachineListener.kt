package timemachine

/**
 * The time-machine sheet's listener under the sheet's own package: the one interface in app.timemachine2, so a
 * listener written against either name is found by the sheet.
 */
typealias TimeMachineListener = app.timemachine2.TimeMachineListener

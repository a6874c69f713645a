/*
 * Lets implementers expose an AnalyticsTracker through one read-only state property.
 */
package app.audio

interface AudioStateProvider {
  val state: AnalyticsTracker
}

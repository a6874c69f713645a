/*
 * Lets implementers expose an AudioLastPlayTimeStore through one read-only playback property.
 */
package app.audio

interface AudioPlaybackProvider {
  val playback: AudioLastPlayTimeStore
}

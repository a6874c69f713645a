/*
 * Declares no members of its own beyond those inherited from SponsorApi.
 */
package app.marker;

public interface ScreenMarker extends SponsorApi {
}

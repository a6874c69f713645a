/*
 * Adds no members, so implementers supply only AdView.AdListener's methods.
 */
package hub;

import ad.AdView;

public interface HubListener extends AdView.AdListener {
}

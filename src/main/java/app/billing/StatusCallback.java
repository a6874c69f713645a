/*
 * Single-method callback that is handed a DiamondTransferFragment on a status change.
 */
package app.billing;

import app.feed12.DiamondTransferFragment;

public interface StatusCallback {

  void onStatusChanged(DiamondTransferFragment fragment);

}

package app.injection3;

import app.auth.flow.ErrorDispatcher;

// Assigns the injected error dispatcher to the fragment.
public abstract class ComponentHelper {
	/**
	 * Writes the field directly, so bditErrorDialog must stay accessible from this package.
	 */
	public static void setCallback(DiamondSendingFragment fragment, ErrorDispatcher dispatcher) {
		fragment.bditErrorDialog = dispatcher;
	}
}

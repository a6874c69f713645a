/*
 * Lists the three modes that captureWithMode takes and checkModeOf returns; $ENTRIES holds
 * Kotlin's entries list.
 */
package app.types.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckMode {
	FOR_SUBTYPING,
	FOR_INCORPORATION,
	FROM_EXPRESSION;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

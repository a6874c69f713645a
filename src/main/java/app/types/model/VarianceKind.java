/*
 * Enumerates three variances; toString returns the text each constant was built with, not the
 * constant's name, so IN prints in lowercase.
 */
package app.types.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VarianceKind {
	IN("in"),
	OUT("out"),
	INV("");

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	private final String presentation;

	VarianceKind(String presentation) {
		this.presentation = presentation;
	}

	@Override
	public String toString() {
		return this.presentation;
	}
}

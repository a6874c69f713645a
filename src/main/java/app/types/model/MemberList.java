/*
 * An ArrayList of TypeMember that also counts as a MemberListMarker; its Object-taking lookups
 * reject any non-TypeMember argument up front, then delegate to typed methods that reach
 * ArrayList.
 */
package app.types.model;

import java.util.ArrayList;

public final class MemberList extends ArrayList<TypeMember> implements MemberListMarker {
	public MemberList(int capacity) {
		super(capacity);
	}

	public boolean containsMember(TypeMember typeMember) {
		return super.contains(typeMember);
	}

	/**
	 * Must call super.size(), because size() calls count() and would otherwise recurse without
	 * end.
	 */
	public int count() {
		return super.size();
	}

	@Override
	public final boolean contains(Object obj) {
		// null fails instanceof, so contains(null) returns false even after a null element was
		// added.
		if (!(obj instanceof TypeMember)) {
			return false;
		}
		return containsMember((TypeMember) obj);
	}

	public int indexOfMember(TypeMember typeMember) {
		return super.indexOf(typeMember);
	}

	public int lastIndexOfMember(TypeMember typeMember) {
		return super.lastIndexOf(typeMember);
	}

	/**
	 * A TypeMember argument selects remove(Object), not remove(int), so this removes by equality
	 * rather than by position.
	 */
	public boolean removeMember(TypeMember typeMember) {
		return super.remove(typeMember);
	}

	@Override
	public final int indexOf(Object obj) {
		if (!(obj instanceof TypeMember)) {
			return -1;
		}
		return indexOfMember((TypeMember) obj);
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof TypeMember)) {
			return -1;
		}
		return lastIndexOfMember((TypeMember) obj);
	}

	@Override
	public final boolean remove(Object obj) {
		if (!(obj instanceof TypeMember)) {
			return false;
		}
		return removeMember((TypeMember) obj);
	}

	@Override
	public final int size() {
		return count();
	}
}

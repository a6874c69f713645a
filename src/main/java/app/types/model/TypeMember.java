/*
 * Method-less element type held by MemberList and returned by the member lookups.
 */
package app.types.model;

public interface TypeMember {
}

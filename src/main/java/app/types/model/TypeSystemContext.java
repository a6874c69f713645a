/*
 * Declares the queries a type checker needs over opaque type markers: predicates such as
 * nullability or error checks, conversions between BaseType, ConstraintKind, BoundKind,
 * FlexibleKind, TypeMarker, CaptureMarker and TypeMember, and indexed access to members and
 * parameters. Implementations also supply areEqual through TypeEqualityChecker, and CheckerContext
 * joins this interface with ResultProvider. No method has a body here, so every result and every
 * rule on indexes or null comes from the implementing class.
 */
package app.types.model;

import java.util.Collection;
import java.util.List;

import typesystem.CheckerState;

public interface TypeSystemContext extends TypeEqualityChecker {
	boolean isNullableType(BaseType type);

	boolean isErrorType(BaseType type);

	FlexibleKind flexibleOfEntry(TypeEntry typeEntry);

	boolean isStubConstraint(ConstraintKind constraintKind);

	TypeMember memberAt(ConstraintKind constraintKind, int index);

	int parameterCount(TypeMarker typeMarker);

	boolean isMarkedNullable(BaseType type);

	boolean isDynamicType(BaseType type);

	/**
	 * Takes one of the three CheckMode values; checkModeOf reads such a mode back from a
	 * BoundKind.
	 */
	ConstraintKind captureWithMode(ConstraintKind constraintKind, CheckMode checkMode);

	Collection possibleSupertypes(ConstraintKind constraintKind);

	/**
	 * Each of withNullability, withMarkedNullability and constraintWithNullability takes a type
	 * plus a boolean and returns a value of the same kind.
	 */
	BaseType withNullability(BaseType type, boolean nullable);

	CheckMode checkModeOf(BoundKind boundKind);

	ConstraintKind lowerConstraint(BaseType type);

	BoundKind boundOf(ConstraintKind constraintKind);

	boolean isClassMarker(TypeMarker typeMarker);

	BaseType commonSupertype(Collection types);

	/**
	 * Together with memberListSize, lets callers walk a MemberListMarker by count and index;
	 * MemberList is one implementation of that marker.
	 */
	TypeMember memberOfList(MemberListMarker memberList, int index);

	List correspondingSupertypes(ConstraintKind constraintKind, TypeMarker typeMarker);

	/**
	 * memberCount and memberOfType give the same count-and-index walk over the members of a
	 * BaseType.
	 */
	int memberCount(BaseType type);

	TypeMarker markerOf(BaseType type);

	boolean isNothingType(BaseType type);

	SubtypeMarker subtypeOf(BoundKind boundKind);

	boolean isAnyMarker(TypeMarker typeMarker);

	boolean isPrimitiveConstraint(ConstraintKind constraintKind);

	boolean isNotNullType(BaseType type);

	ClassifierKind classifierOf(SupertypeMarker supertypeMarker);

	boolean isCapturedBound(BoundKind boundKind);

	boolean isUninferredType(BaseType type);

	boolean isFlexibleType(BaseType type);

	boolean areEqualMarkers(TypeMarker typeMarker, TypeMarker other);

	CaptureMarker captureAt(TypeMarker typeMarker, int index);

	List membersOf(BaseType type);

	FlexibleKind asFlexibleKind(ConstraintKind constraintKind);

	VarianceKind varianceOfCapture(CaptureMarker captureMarker);

	boolean captureDependsOn(CaptureMarker captureMarker, TypeMarker typeMarker);

	BoundKind boundOfFlexible(FlexibleKind flexibleKind);

	BaseType projectType(ProjectionMarker projectionMarker, BaseType type);

	TypeMarker markerOfConstraint(ConstraintKind constraintKind);

	ConstraintKind constraintWithNullability(ConstraintKind constraintKind, boolean nullable);

	CaptureMarker captureOfMarker(TypeMarker typeMarker);

	ConstraintKind lowerBoundOf(SupertypeMarker supertypeMarker);

	MemberListMarker memberListOf(ConstraintKind constraintKind);

	boolean isStarMember(TypeMember typeMember);

	boolean isDenotableMarker(TypeMarker typeMarker);

	ConstraintKind upperConstraint(BaseType type);

	TypeEntry entryOf(ConstraintKind constraintKind);

	boolean isSingleClassifier(ConstraintKind constraintKind);

	boolean isLiteralMarker(TypeMarker typeMarker);

	ConstraintKind upperBoundOf(SupertypeMarker supertypeMarker);

	boolean isIntersectionMarker(TypeMarker typeMarker);

	Collection supertypesOf(TypeMarker typeMarker);

	SupertypeMarker supertypeOf(BaseType type);

	boolean isConstraintType(BaseType type);

	BaseType typeOfMember(TypeMember typeMember);

	boolean isNullableConstraint(ConstraintKind constraintKind);

	/**
	 * Returns a strategy type nested in CheckerState, the same class that
	 * ResultProvider.createState builds.
	 */
	CheckerState.Strategy strategyFor(ConstraintKind constraintKind);

	boolean isStubType(BaseType type);

	/**
	 * Variance results are VarianceKind constants, whose toString gives their presentation text.
	 */
	VarianceKind varianceOfMember(TypeMember typeMember);

	TypeMember memberOfSubtype(SubtypeMarker subtypeMarker);

	int memberListSize(MemberListMarker memberList);

	boolean isCapturedType(BaseType type);

	boolean hasFlexibleNullability(BaseType type);

	List parametersOf(TypeMarker typeMarker);

	TypeMember memberOfType(BaseType type, int index);

	boolean isCapturedConstraint(ConstraintKind constraintKind);

	TypeMarker markerOfCapture(CaptureMarker captureMarker);

	boolean isNothingMarker(TypeMarker typeMarker);

	BaseType makeNotNull(BaseType type);

	boolean isProperFlexible(FlexibleKind flexibleKind);

	List boundsOf(CaptureMarker captureMarker);

	boolean isLiteralConstraint(ConstraintKind constraintKind);

	boolean isFinalMarker(TypeMarker typeMarker);

	TypeMember asMember(BaseType type);

	boolean isProjectionNotNull(BoundKind boundKind);

	BaseType lowerTypeOf(BoundKind boundKind);

	BaseType withMarkedNullability(BaseType type, boolean nullable);

	boolean isSimpleType(BaseType type);

	ConstraintKind asConstraint(BaseType type);
}

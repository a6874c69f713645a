/*
 * Empty package-private abstract class with no members.
 */
package app.proto.meta;

abstract class ProtoBase {
}

/*
 * Declares an empty final class in the common package with no members.
 */
package in.valdaren.common;

public final class Placeholder {
}

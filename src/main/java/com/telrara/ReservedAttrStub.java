/*
 * Declares an empty final class that has no members and cannot be extended.
 */
package com.telrara;

public final class ReservedAttrStub {
}

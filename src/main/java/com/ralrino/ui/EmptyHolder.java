/*
 * Declares no members; only its type is available.
 */
package com.ralrino.ui;

public final class EmptyHolder {
}

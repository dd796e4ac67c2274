/*
 * Empty marker interface extended by FlowListener; it declares no methods.
 */
package com.ralrino.ui;

public interface FlowMarker {
}

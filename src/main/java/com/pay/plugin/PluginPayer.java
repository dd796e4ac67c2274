/*
 * Declares an empty final class that has no members beyond its implicit constructor.
 */
package com.pay.plugin;

public final class PluginPayer {

}

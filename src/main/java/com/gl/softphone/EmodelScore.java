/*
 * Holds no fields; its instances are handed to native e-model value calls.
 */
package com.gl.softphone;

final class EmodelScore{
}

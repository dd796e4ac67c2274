/*
 * Writes a short as two bytes, high byte first: 0x1234 goes out as 0x12, then 0x34.
 */
package com.quadalor.net;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamWriter {
    public static void writeShort(OutputStream os, short s) throws IOException {
        os.write((byte) ((s >> 8) & 0xFF));
        os.write((byte) (s & 0xFF));
    }
}

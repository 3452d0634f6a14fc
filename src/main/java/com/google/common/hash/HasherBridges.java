package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Each method returns the hasher's result typed as PrimitiveSink, so chained calls lose the Hasher
 * type.
 */
public abstract class HasherBridges {

    /**
     * Each method forwards one value to the hasher and returns what the hasher returns.
     */
    public static PrimitiveSink putByte(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    /**
     * Each char goes in with no charset, so the same text hashes differently than through
     * putString with UTF-8.
     */
    public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence chars) {
        return hasher.putUnencodedChars(chars);
    }

    public static PrimitiveSink putShort(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    public static PrimitiveSink putInt(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    public static PrimitiveSink putFloat(Hasher hasher, float f) {
        // Guava feeds a float as its raw bits, so 0.0f and -0.0f hash differently.
        return hasher.putFloat(f);
    }

    public static PrimitiveSink putDouble(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    public static PrimitiveSink putChar(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    /**
     * Only len bytes are passed, starting at index off of bytes.
     */
    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes, int off, int len) {
        // off and len must lie inside bytes, or the hasher throws IndexOutOfBoundsException.
        return hasher.putBytes(bytes, off, len);
    }

    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * The buffer is handed over as is; its position and limit are left to the hasher.
     */
    public static PrimitiveSink putBytes(Hasher hasher, ByteBuffer byteBuffer) {
        return hasher.putBytes(byteBuffer);
    }

    public static PrimitiveSink putBoolean(Hasher hasher, boolean b) {
        // Guava feeds true as byte 1 and false as byte 0.
        return hasher.putBoolean(b);
    }

    /**
     * Unlike putUnencodedChars, this overload takes a charset to go with the characters.
     */
    public static PrimitiveSink putString(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence ,charset);
    }

    public static PrimitiveSink putLong(Hasher hasher, long l) {
        return hasher.putLong(l);
    }

}

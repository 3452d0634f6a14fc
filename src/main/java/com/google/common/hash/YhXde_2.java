package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class YhXde_2 {

    /**
     * Each method forwards one value to the hasher and returns what the hasher returns.
     */
    public static PrimitiveSink Ahx(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    public static PrimitiveSink COR(Hasher hasher, CharSequence chars) {
        return hasher.putUnencodedChars(chars);
    }

    public static PrimitiveSink CoYr4(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    public static PrimitiveSink EJFgt(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    public static PrimitiveSink YJKfr(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    public static PrimitiveSink YJMde(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    public static PrimitiveSink YJN(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    /**
     * Only len bytes are passed, starting at index off of bytes.
     */
    public static PrimitiveSink YhXde(Hasher hasher, byte[] bytes, int off, int len) {
        return hasher.putBytes(bytes, off, len);
    }

    public static PrimitiveSink YhZ(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * The buffer is handed over as is; its position and limit are left to the hasher.
     */
    public static PrimitiveSink ahx(Hasher hasher, ByteBuffer byteBuffer) {
        return hasher.putBytes(byteBuffer);
    }

    public static PrimitiveSink aux(Hasher hasher, boolean b) {
        return hasher.putBoolean(b);
    }

    /**
     * Unlike COR, this overload takes a charset to go with the characters.
     */
    public static PrimitiveSink cOPde(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence ,charset);
    }

    public static PrimitiveSink coJ(Hasher hasher, long l) {
        return hasher.putLong(l);
    }

}

/*
 * Holds the standard Base64 alphabet as a byte array, built once in a static initializer from its
 * UTF-8 encoding through okio's ByteString.
 */
package app.bytes;

import okio.ByteString;

public abstract class Base64 {
   public static final byte[] STANDARD_ALPHABET;

   static {
      // Forces ByteString to be initialized first.
      ByteString empty = ByteString.EMPTY;
      STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
      ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}

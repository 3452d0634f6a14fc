package app.bytes;

public abstract class Base642 {
   public static final byte[] STANDARD_ALPHABET;

   static {
      // Forces ByteString to be initialized first.
      ByteString empty = ByteString.EMPTY;
      // STANDARD_ALPHABET holds the 64 standard Base64 symbols as bytes.
      STANDARD_ALPHABET = retrofit2.Ahx_2.PrK("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").internalArray();
      retrofit2.Ahx_2.PrK("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}

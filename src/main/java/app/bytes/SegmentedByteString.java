/*
 * Presents bytes spread across several byte arrays as one okio ByteString. The directory maps
 * logical positions to array slices: for two segments with start offsets 2 and 0 and lengths 3 and
 * 2, it holds [3, 5, 2, 0], which gives size 5. Reads, comparisons, hashing, digesting and writing
 * walk the slices in order. Conversions such as normalized, encodedString and toString first
 * flatten into one contiguous ByteString and delegate to it.
 */
package app.bytes;

import java.security.MessageDigest;

import okio.Buffer;
import okio.ByteString;
import okio.Segment;

import z3.ThrowableHandler;

public final class SegmentedByteString extends ByteString {
   public final transient byte[][] segments;
   // First half: cumulative end position of each segment; second half: start offset inside each segment.
   public final transient int[] directory;

   /**
    * The superclass gets an empty array, so inherited contiguous data is unused and all content
    * comes from the segments and directory references stored here.
    */
   public SegmentedByteString(byte[][] segments, int[] directory) {
      super(ByteString.EMPTY.internalArray());
      this.segments = segments;
      this.directory = directory;
   }

   @Override
   public byte[] bytesCopy() {
      return this.toByteArray();
   }

   @Override
   public String stringValue() {
      throw null;
   }

   @Override
   public ByteString normalized() {
      return (new ByteString(this.toByteArray())).normalized();
   }

   @Override
   public ByteString digest(String algorithm) {
      // Each segment contributes segmentEnd minus the previous end bytes, read from its start
      // offset. Any failure, such as an unknown algorithm name, is rethrown unchecked.
      try {
         MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
         byte[][] segments = this.segments;
         int segmentCount = segments.length;
         int index = 0;

         for(int previousEnd = 0; index < segmentCount; ++index) {
            int segmentPos = this.directory[index + segmentCount];
            int segmentEnd = this.directory[index];
            messageDigest.update(segments[index], segmentPos, segmentEnd - previousEnd);
            previousEnd = segmentEnd;
         }

         byte[] digestBytes = messageDigest.digest();
         return new ByteString(digestBytes);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public int size() {
      // The last cumulative end equals the total length; this needs at least one segment.
      return this.directory[this.segments.length - 1];
   }

   public byte[] toByteArray() {
      byte[] result = new byte[this.size()];
      byte[][] segments = this.segments;
      int segmentCount = segments.length;
      int index = 0;
      int previousEnd = 0;

      // Each pass copies one slice into result at resultPos, then advances both the write position
      // and the previous end.
      for(int resultPos = 0; index < segmentCount; ++index) {
         int segmentPos = this.directory[segmentCount + index];
         int segmentEnd = this.directory[index];
         byte[] segment = segments[index];
         int byteCount = segmentEnd - previousEnd;
         kotlin.collections.ArraysKt.copyInto(segment, result, resultPos, segmentPos, segmentPos + byteCount);
         resultPos += byteCount;
         previousEnd = segmentEnd;
      }

      return result;
   }

   @Override
   public byte byteAt(int pos) {
      com.bumptech.glide.YJMde_2.YhZ(this.directory[this.segments.length - 1], pos, 1L);
      // If segmentFor yields index 1 for pos 4 with directory [3, 5, 2, 0], segmentOffset is 3 and
      // the byte is read at index 4 - 3 + 0 = 1 of the second array.
      int segmentIndex = ThrowableHandler.segmentFor(this, pos);
      int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
      int[] directory = this.directory;
      byte[][] segments = this.segments;
      int segmentPos = directory[segments.length + segmentIndex];
      return segments[segmentIndex][pos - segmentOffset + segmentPos];
   }

   @Override
   public boolean prefixEquals(ByteString other, int byteCount) {
      // Returns false rather than throwing when more bytes are requested than this string holds.
      if (this.size() - byteCount < 0) {
         return false;
      } else {
         int endIndex = 0 + byteCount;
         int pos = 0;
         int otherOffset = 0;

         for(int segmentIndex = ThrowableHandler.segmentFor(this, 0); pos < endIndex; ++segmentIndex) {
            int segmentEnd = this.directory[segmentIndex];
            int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int segmentSize = segmentEnd - segmentOffset;
            int[] directory = this.directory;
            byte[][] segments = this.segments;
            int segmentPos = directory[segments.length + segmentIndex];
            // Each slice is cut at either the requested end or the segment's cumulative end: with
            // ends [3, 5] and byteCount 4, the passes compare 3 bytes and then 1.
            int byteCountInSegment = Math.min(endIndex, segmentSize + segmentOffset) - pos;
            if (!other.rangeEquals(otherOffset, segments[segmentIndex], pos - segmentOffset + segmentPos, byteCountInSegment)) {
               return false;
            }

            otherOffset += byteCountInSegment;
            pos += byteCountInSegment;
         }

         return true;
      }
   }

   @Override
   public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
      // Out-of-range offsets or counts on either side return false instead of throwing.
      if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
         int endIndex = byteCount + offset;
         int pos = offset;

         // Uses the same slice walk as prefixEquals, but starts at the segment that holds offset
         // and advances otherOffset through the plain array.
         for(int segmentIndex = ThrowableHandler.segmentFor(this, offset); pos < endIndex; ++segmentIndex) {
            int segmentEnd = this.directory[segmentIndex];
            int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int segmentSize = segmentEnd - segmentOffset;
            int[] directory = this.directory;
            byte[][] segments = this.segments;
            int segmentPos = directory[segments.length + segmentIndex];
            int byteCountInSegment = Math.min(endIndex, segmentSize + segmentOffset) - pos;
            if (!com.bumptech.glide.YJMde_2.aux(segments[segmentIndex], pos - segmentOffset + segmentPos, otherOffset, other, byteCountInSegment)) {
               return false;
            }

            otherOffset += byteCountInSegment;
            pos += byteCountInSegment;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public String encodedString() {
      return (new ByteString(this.toByteArray())).encodedString();
   }

   @Override
   public String toString() {
      return (new ByteString(this.toByteArray())).toString();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Matches any ByteString of equal size whose bytes all agree, however either side is
         // split into arrays.
         return !(other instanceof ByteString) ? false : (((ByteString)other).size() == this.size() && this.prefixEquals((ByteString)other, this.size()) ? true : false);
      }
   }

   @Override
   public int hashCode() {
      int result = this.cachedHashCode;
      // Zero marks a hash not yet computed, so content whose hash is zero is rehashed on every
      // call.
      if (result != 0) {
         return this.cachedHashCode;
      } else {
         // Starts at 1 and folds in each byte as result * 31 + byte, the same formula as
         // Arrays.hashCode over the flattened bytes.
         result = 1;
         byte[][] segments = this.segments;
         int segmentCount = segments.length;
         int index = 0;

         for(int previousEnd = 0; index < segmentCount; ++index) {
            int segmentPos = this.directory[segmentCount + index];
            int segmentEnd = this.directory[index];
            byte[] segment = segments[index];
            // limit is the slice's end index inside its array: the slice length plus its start
            // offset.
            int limit = segmentEnd - previousEnd + segmentPos;

            for(int pos = segmentPos; pos < limit; ++pos) {
               result = result * 31 + segment[pos];
            }

            previousEnd = segmentEnd;
         }

         this.cachedHashCode = result;
         return result;
      }
   }

   /**
    * Java serialization writes a plain ByteString copy instead, because segments and directory are
    * transient.
    */
   private final Object writeReplace() {
      return new ByteString(this.toByteArray());
   }

   @Override
   public void write(Buffer buffer, int byteCount) {
      // Starts at position 0 and adds byteCount bytes to the buffer, building one Segment over
      // each slice's array range that it touches.
      int endIndex = 0 + byteCount;
      int pos = 0;

      for(int segmentIndex = ThrowableHandler.segmentFor(this, 0); pos < endIndex; ++segmentIndex) {
         int segmentEnd = this.directory[segmentIndex];
         int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
         int segmentSize = segmentEnd - segmentOffset;
         int[] directory = this.directory;
         byte[][] segments = this.segments;
         int segmentPos = directory[segments.length + segmentIndex];
         int byteCountInSegment = Math.min(endIndex, segmentSize + segmentOffset) - pos;
         int start = pos - segmentOffset + segmentPos;
         byte[] data = segments[segmentIndex];
         Segment newSegment = new Segment(data, start, start + byteCountInSegment, true);
         Segment head = buffer.head;
         Segment tail;
         if (head == null) {
            // Empty buffer: the new segment becomes a circular list of one.
            newSegment.prev = newSegment;
            newSegment.next = newSegment;
            buffer.head = newSegment;
         } else {
            // The buffer's segments form a circular list, so head.prev is the tail, and the new
            // segment is appended after it.
            tail = head.prev;
            tail.append(newSegment);
         }

         pos += byteCountInSegment;
      }

      // The buffer size is raised once, by the full count, after all segments are linked.
      buffer.size += (long)byteCount;
   }

   /** Rethrows a checked exception without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the erased type T is unchecked, so checked exceptions pass through; callers
      // write throw sneakyThrow(...) to satisfy flow analysis.
      throw (T) thrown;
   }
}

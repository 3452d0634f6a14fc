/*
 * Static helpers for int operators that may throw: constant and identity functions, and two ways
 * to chain a pair of FailableIntUnaryOperator instances.
 */
package functions;

import java.util.Objects;

import org.apache.commons.io.output.aux_2;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public abstract class UnaryOperators {
   public static int zero(int value) {
      return 0;
   }

   public static int identity(int value) {
      return value;
   }

   /**
    * Only after is null-checked here; the flag 0 versus 1 is all that separates this from andThen.
    */
   public static FailableIntUnaryOperator compose(FailableIntUnaryOperator before, FailableIntUnaryOperator after) {
      Objects.requireNonNull(after);
      return new NUPju(before, after, 0);
   }

   public static FailableIntUnaryOperator andThen(FailableIntUnaryOperator before, FailableIntUnaryOperator after) {
      Objects.requireNonNull(after);
      return new NUPju(before, after, 1);
   }

   public static FailableIntUnaryOperator nop() {
      return FailableIntUnaryOperator.NOP;
   }

   public static FailableIntUnaryOperator nullOperator() {
      return new aux_2(26);
   }

   /**
    * Runs after first: with before x+1, after x*2 and value 3 this gives 7, while applyAndThen
    * gives 8.
    */
   public static int applyCompose(FailableIntUnaryOperator before, FailableIntUnaryOperator after, int value) {
      return before.applyAsInt(after.applyAsInt(value));
   }

   public static int applyAndThen(FailableIntUnaryOperator before, FailableIntUnaryOperator after, int value) {
      return after.applyAsInt(before.applyAsInt(value));
   }
}

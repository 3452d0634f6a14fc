// SKELETON (owner: issue 9) - replace with the owner's class
package androidx.biometric;

public class NJT {
}

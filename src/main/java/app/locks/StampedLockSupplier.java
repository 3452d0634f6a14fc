/*
 * Supplies a Lock view of a StampedLock, chosen by the mode fixed at construction: mode 0 gives
 * asReadLock, and every other mode value gives asWriteLock.
 */
package app.locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;
import java.util.function.Supplier;

public final class StampedLockSupplier implements Supplier<Lock> {
	public final int mode;
	public final StampedLock lock;
	public StampedLockSupplier(StampedLock lock, int mode) {
		this.mode = mode;
		this.lock = lock;
	}
	@Override public final Lock get() {
		switch (mode) {
			case 0: return lock.asReadLock();
			default: return lock.asWriteLock();
		}
	}
}

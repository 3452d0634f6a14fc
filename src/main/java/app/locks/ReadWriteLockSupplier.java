/*
 * Supplies one lock of a ReadWriteLock, chosen by the mode fixed at construction: mode 0 gives the
 * read lock, and every other mode value gives the write lock.
 */
package app.locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.function.Supplier;

public final class ReadWriteLockSupplier implements Supplier<Lock> {
	public final int mode;
	public final ReadWriteLock lock;
	public ReadWriteLockSupplier(ReadWriteLock lock, int mode) {
		this.mode = mode;
		this.lock = lock;
	}
	@Override public final Lock get() {
		switch (mode) {
			case 0: return lock.readLock();
			default: return lock.writeLock();
		}
	}
}

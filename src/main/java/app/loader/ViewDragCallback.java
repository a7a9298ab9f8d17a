/*
 * Declares the callbacks a drag helper invokes as a view is captured, moved and released,
 * alongside a set of unrelated static helpers. getClassLoader caches the context class loader of a
 * shared loader thread, which getOrCreateLoaderThread finds or starts under a lock. allocateTable,
 * readTable, writeTable, hashOf and locateHashSlot together form a compact chained hash table
 * whose bucket heads and links store an entry index plus one. The remaining helpers start a
 * coroutine block, parse and range-check numeric system properties, encode durations with a unit
 * tag in the low bit, and close resources while keeping a primary exception.
 */
package app.loader;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.StringHelper;
import com.google.android.gms.internal.ads.GmsHelpers;

import app.context.ExecutionContext;
import coroutines.DefaultJob;
import coroutines.FailedResult;
import coroutines.JobKey;
import coroutines.JobStates;
import functions.BinaryFunction;
import ranges.IntSteps;
import ranges.LongInterval;
import ranges.LongSteps;
import runtime.FunctionArity;
import runtime.RuntimeSupport;
import scope.ContextBoundScope;
import scope.ScopedTask;
import suspension.SuspendState;
import time.TimeScale;

import java.io.Closeable;
import java.util.ArrayList;

public abstract class ViewDragCallback {

    /**
     * Cached result of getClassLoader; while it stays null, each call repeats the lookup.
     */
    public static ClassLoader sharedClassLoader;
    /**
     * Loader thread found or started on first use and reused by later calls.
     */
    public static Thread loaderThread;

    /**
     * Synchronized on the class, so only one caller performs the lookup at a time; a
     * SecurityException while reading the loader is logged and leaves the cached value null.
     */
    public static synchronized ClassLoader getClassLoader() {
        if (sharedClassLoader == null) {
            ClassLoader parent = null;
            Thread thread = loaderThread;
            if (thread == null) {
                thread = getOrCreateLoaderThread();
                loaderThread = thread;
            }
            if (thread != null) {
                synchronized (thread) {
                    try {
                        parent = loaderThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                    }
                }
            }
            sharedClassLoader = parent;
        }
        return sharedClassLoader;
    }

    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it when absent.
    private static Thread getOrCreateLoaderThread() {
        // The search starts from the main thread's group.
        Thread thread = Looper.getMainLooper().getThread();
        ThreadGroup rootGroup = thread.getThreadGroup();
        if (rootGroup == null) {
            return null;
        }
        // Locking on Void.class serializes concurrent calls here, so two callers cannot both
        // create a loader thread.
        synchronized (Void.class) {
            Thread result = null;
            try {
                // Only the first count entries are scanned; enumerate fills the array up to that
                // size.
                int count = rootGroup.activeGroupCount();
                ThreadGroup[] groups = new ThreadGroup[count];
                rootGroup.enumerate(groups);
                ThreadGroup loaderGroup = null;
                for (int i = 0; i < count; i++) {
                    ThreadGroup group = groups[i];
                    if ("dynamiteLoader".equals(group.getName())) {
                        loaderGroup = group;
                        break;
                    }
                }
                if (loaderGroup == null) {
                    loaderGroup = new ThreadGroup(rootGroup, "dynamiteLoader");
                }
                int threadCount = loaderGroup.activeCount();
                Thread[] threads = new Thread[threadCount];
                loaderGroup.enumerate(threads);
                for (Thread t : threads) {
                    if ("GmsDynamite".equals(t.getName())) {
                        result = t;
                        break;
                    }
                }
                if (result != null) {
                    return result;
                }
                result = new LoaderThread(loaderGroup, "GmsDynamite");
                result.setContextClassLoader(null);
                result.start();
            } catch (SecurityException e) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
            }
            // Returns null when enumeration fails before a thread is found or made.
            return result;
        }
    }

    public abstract int clampHorizontal(View view, int left);

    public abstract int clampVertical(View view, int top);

    public int getCurrentState() {
        return 0;
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {}

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xVel, float yVel);

    public abstract boolean tryCaptureView(View child, int pointerId);

    // Adds a job to the context when it has none.
    public static final ContextBoundScope createContext(ExecutionContext outer) {
        // Only a context with no element under JobKey gets a new DefaultJob, so the returned
        // scope's context carries a job either way.
        ExecutionContext context = outer.get(JobKey.INSTANCE) == null
                ? outer.plus(new DefaultJob(null))
                : outer;
        return new ContextBoundScope(context);
    }

    /**
     * Throws at the first null among the first count elements, and entries past count are not
     * checked; example: count 3 with src[1] null fails with "at index 1".
     */
    public static void checkElementsNotNull(int count, Object[] src) {
        for (int idx = 0; idx < count; idx++) {
            if (src[idx] == null) {
                throw new NullPointerException(StringHelper.concat("at index ", idx));
            }
        }
    }

    /**
     * Zero passes; only a negative count is rejected, with the name in the message.
     */
    public static void checkIndexCount(String name, int count) {
        if (count < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + count);
        }
    }

    /**
     * With no pending cause, a close failure propagates; with one, the failure is attached to
     * cause as suppressed so the original error stays primary. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th) {
                    RuntimeSupport.addSuppressed(cause, th);
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows unchanged through sneakyThrow, so checked exceptions such as IOException
            // leave without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Picks the narrowest array whose unsigned entries, as read by readTable, can hold the bucket
     * values; example: 256 gives byte[], 1024 gives short[] and 131072 gives int[], while 3 or 0
     * are rejected.
     */
    public static Object allocateTable(int tableSize) {
        if (tableSize < 2 || tableSize > 1073741824 || Integer.highestOneBit(tableSize) != tableSize) {
            throw new IllegalArgumentException(StringHelper.concat("must be power of 2 between 2^1 and 2^30: ", tableSize));
        }
        if (tableSize <= 256) {
            return new byte[tableSize];
        }
        if (tableSize <= 65536) {
            return new short[tableSize];
        }
        return new int[tableSize];
    }

    /**
     * Maps a size to a capacity that stays under a 0.75 load factor; example: 12 gives 12/0.75+1 =
     * 17 and 2 gives 3. Sizes at or above 2^30 saturate to Integer.MAX_VALUE, and negative input
     * is returned unchanged.
     */
    public static int expandHashCapacity(int cur) {
        if (cur >= 0) {
            if (cur < 3) {
                return cur + 1;
            }
            if (cur >= 1073741824) {
                return Integer.MAX_VALUE;
            }
            return (int) (cur / 0.75f + 1.0f);
        }
        return cur;
    }

    /**
     * Takes the bits of repl where mask is set and the bits of orig elsewhere; example: orig 1100,
     * repl 0011, mask 0101 gives 1000 | 0001 = 1001 in binary.
     */
    public static int replaceBits(int orig, int repl, int mask) {
        return (~mask) & orig | (repl & mask);
    }

    /**
     * Keeps a single element bare and switches to an ArrayList of capacity 4 from the second
     * element on, so the result is either the element itself or a list.
     */
    public static Object mergeList(Object existing, Object newElement) {
        if (existing == null) {
            return newElement;
        }
        if (existing instanceof ArrayList) {
            ArrayList<Object> list = (ArrayList<Object>) existing;
            list.add(newElement);
            return existing;
        }
        ArrayList<Object> list = new ArrayList<Object>(4);
        list.add(existing);
        list.add(newElement);
        return list;
    }

    // Finds the entry for key (and value, when values is given) and unlinks it from its bucket chain.
    public static int locateHashSlot(Object key, Object value, int hash, Object hashTable, int[] metadata, Object[] keys, Object[] values) {
        // hash acts as the bucket mask: the low bits of the mixed code pick the slot, and the
        // remaining bits are compared with the high bits kept in metadata. Example: mask 7 and
        // code 0x2B give slot 3 and hashPart 0x28.
        int hashCode = hashOf(key);
        int slot = hashCode & hash;
        // Table entries hold an entry index plus one, so 0 marks an empty bucket and the method
        // then returns -1.
        int bucket = readTable(slot, hashTable);
        if (bucket == 0) {
            return -1;
        }
        int hashPart = hashCode & ~hash;
        int previous = -1;
        int current = bucket - 1;
        while (true) {
            int stored = metadata[current];
            // The cheap hash-bit check runs before equals; a null values array makes this a
            // key-only match.
            if ((stored & ~hash) == hashPart && GmsHelpers.equal(key, keys[current]) && (values == null || GmsHelpers.equal(value, values[current]))) {
                // The low bits of each metadata word link to the next entry, again as an index
                // plus one.
                int next = stored & hash;
                if (previous == -1) {
                    // Removing the head rewrites the bucket itself; removing a later entry
                    // rewrites only the link bits of its predecessor.
                    writeTable(slot, hashTable, next);
                } else {
                    metadata[previous] = replaceBits(metadata[previous], next, hash);
                }
                return current;
            }
            int nextBucket = stored & hash;
            if (nextBucket == 0) {
                return -1;
            }
            previous = current;
            current = nextBucket - 1;
        }
    }

    /**
     * Multiplies, rotates by 15 and multiplies again to spread the bits of a hashCode across the
     * word.
     */
    public static int mixBits(int hash) {
        return (int) (((long) Integer.rotateLeft((int) (hash * 3432918353L), 15)) * 461845907);
    }

    public static int hashOf(Object value) {
        // A null value hashes as 0 before mixing.
        int h = value == null ? 0 : value.hashCode();
        return mixBits(h);
    }

    /**
     * Runs block with receiver and continuation and converts the outcome: the suspension marker
     * when the block suspended or the job still waits for children, the thrown cause when it
     * failed, and the unboxed value otherwise.
     */
    public static final Object startCoroutine(ScopedTask continuation, ScopedTask receiver, BinaryFunction block) throws Throwable {
        Object result;
        try {
            FunctionArity.checkArity(2, block);
            result = block.invoke(receiver, continuation);
        } catch (Throwable th) {
            // Exceptions from the block are wrapped rather than thrown, so they pass through
            // completeOnce before being rethrown.
            result = new FailedResult(th, false);
        }

        Object coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        if (result == coroutineSuspended) {
            return coroutineSuspended;
        }

        Object state = continuation.completeOnce(result);
        if (state == JobStates.WAITING_CHILDREN) {
            return coroutineSuspended;
        }
        if (state instanceof FailedResult) {
            throw ((FailedResult) state).cause;
        }
        return JobStates.unbox(state);
    }

    /**
     * Returns defaultValue when the property is absent or unreadable; otherwise parses a signed
     * base-10 long, requires it to lie within minValue..maxValue, and throws IllegalStateException
     * on a bad format or an out-of-range value.
     */
    public static final long getSystemLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String prop = null;
        try {
            prop = System.getProperty(name);
        } catch (SecurityException ignored) {
        }
        if (prop != null) {
            if (!new IntSteps(Character.MIN_RADIX, Character.MAX_RADIX, 1).contains(10)) {
                throw new IllegalArgumentException("radix 10 was not in valid range " + new IntSteps(Character.MIN_RADIX, Character.MAX_RADIX, 1));
            }
            int len = prop.length();
            Long value = null;
            if (len != 0) {
                char first = prop.charAt(0);
                boolean negative = false;
                boolean valid = true;
                long limit = -Long.MAX_VALUE;
                int idx = 0;
                // Any character below '0' in front must be a sign; a lone sign with nothing after
                // it is rejected.
                if (first < '0') {
                    if (len == 1) {
                        valid = false;
                    } else if (first == '-') {
                        negative = true;
                        // Negative numbers may reach Long.MIN_VALUE, while positive ones stop at
                        // -Long.MAX_VALUE before negation.
                        limit = Long.MIN_VALUE;
                        idx = 1;
                    } else if (first == '+') {
                        idx = 1;
                    } else {
                        valid = false;
                    }
                }
                if (valid) {
                    // Accumulates negatively so that Long.MIN_VALUE can be parsed without overflow.
                    long result = 0L;
                    // multmin starts at a preset bound; the first time result drops below it, it
                    // is replaced by limit/10 and checked again, and dropping below that stops the
                    // parse.
                    long multmin = -256204778801521550L;
                    while (true) {
                        if (idx >= len) {
                            // Example: "-42" accumulates 0, -4, -42 and stays negative, while "42"
                            // gives -42 and is negated to 42; empty text, letters or overflow
                            // leave value null.
                            value = negative ? result : -result;
                            break;
                        }
                        int digit = Character.digit(prop.charAt(idx), 10);
                        if (digit < 0) {
                            break;
                        }
                        if (result < multmin) {
                            if (multmin != -256204778801521550L) {
                                break;
                            }
                            multmin = limit / 10L;
                            if (result < multmin) {
                                break;
                            }
                        }
                        long tenResult = result * 10L;
                        // Rejects the digit when subtracting it would go below limit.
                        if (tenResult < limit + digit) {
                            break;
                        }
                        result = tenResult - digit;
                        idx++;
                    }
                }
            }
            if (value != null) {
                long v = value;
                if (minValue <= v && v <= maxValue) {
                    return v;
                }
                throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + v + "'");
            }
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + prop + "'");
        }
        return defaultValue;
    }

    /**
     * Flag 4 forces a minimum of 1 and flag 8 lifts the maximum to Integer.MAX_VALUE; example:
     * flags 12 with min 5 and max 10 accept 1..Integer.MAX_VALUE. Because the bounds are ints, the
     * cast loses nothing.
     */
    public static int getSystemIntProperty(String name, int def, int min, int max, int flags) {
        int minValue = (flags & 4) != 0 ? 1 : min;
        int maxValue = (flags & 8) != 0 ? Integer.MAX_VALUE : max;
        return (int) getSystemLongProperty(name, def, minValue, maxValue);
    }

    /**
     * Entries are read unsigned, so byte and short tables can hold values up to 255 and 65535.
     */
    public static int readTable(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        }
        return ((int[]) table)[index];
    }

    /**
     * Narrowing casts drop high bits, so values must fit the width chosen by allocateTable.
     */
    public static void writeTable(int index, Object table, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    // Encodes as nanoseconds (low bit 0) when representable, otherwise as clamped milliseconds (low bit 1).
    public static final long toDuration(int amount, TimeScale unit) {
        RuntimeSupport.checkParameterNotNull(unit, "unit");
        // Units ordered at or below SECONDS are converted straight to nanoseconds.
        if (unit.compareTo(TimeScale.SECONDS) <= 0) {
            long nanos = RuntimeSupport.convertDuration(amount, unit, TimeScale.NANOSECONDS);
            return nanos << 1;
        }
        long value = amount;
        // The nanosecond range bound expressed in the given unit; amounts inside it still convert
        // to nanoseconds.
        long maxDurationMs = RuntimeSupport.convertDuration(4611686018426999999L, TimeScale.NANOSECONDS, unit);
        LongSteps range = new LongInterval(-maxDurationMs, maxDurationMs);
        if (-maxDurationMs <= value && value <= range.last) {
            long nanos = RuntimeSupport.convertDuration(value, unit, TimeScale.NANOSECONDS);
            return nanos << 1;
        }
        RuntimeSupport.checkParameterNotNull(TimeScale.MILLISECONDS, "targetUnit");
        long ms = TimeScale.MILLISECONDS.timeUnit.convert(value, unit.timeUnit);
        long maxMs = 4611686018427387903L;
        // Millisecond values outside the encodable range saturate to its limits before the tag bit
        // is added.
        long clampedMs = (ms < -4611686018427387903L || ms > maxMs) ? (ms < -4611686018427387903L ? -4611686018427387903L : maxMs) : ms;
        return (clampedMs << 1) + 1;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast do nothing at run time, so the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}

/*
 * Shortens a stack trace by collapsing back-to-back repeats of a frame cycle. compress scans the
 * frames left to right and remembers where each frame last appeared. When the frames since then
 * repeat at once, it copies or skips that cycle. compact returns the shorter array only if
 * something was removed.
 */
package stacktrace;

import java.util.HashMap;
import java.util.Map;

public class StackTraceCompactor implements StackTraceTrimmer {

    private final int maxRepeats;

    public StackTraceCompactor() {
        this(1);
    }

    public StackTraceCompactor(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    /**
     * True when the run from previousIndex up to index repeats immediately at index and still fits
     * within the array.
     */
    private static boolean matchesAt(StackTraceElement[] elements, int previousIndex, int index) {
        int cycleLength = index - previousIndex;
        if (index + cycleLength > elements.length) {
            return false;
        }
        for (int offset = 0; offset < cycleLength; offset++) {
            if (!elements[previousIndex + offset].equals(elements[index + offset])) {
                return false;
            }
        }
        return true;
    }

    // Repeated cycles of frames are kept at most maxRepeats times in a row.
    private static StackTraceElement[] compress(StackTraceElement[] elements, int maxRepeats) {
        HashMap hashMap = new HashMap();
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        int count = 0;
        int repeats = 1;
        int next;
        // Example with maxRepeats 1: A B A B A B keeps only A B; with maxRepeats 2 it keeps A B A
        // B. Values below 1 act like 1, because repeats starts at 1.
        for (int index = 0; index < elements.length; index = next + 1) {
            StackTraceElement element = elements[index];
            Integer previousIndex = (Integer) hashMap.get(element);
            if (previousIndex == null || !matchesAt(elements, previousIndex.intValue(), index)) {
                buffer[count] = elements[index];
                count++;
                repeats = 1;
                next = index;
            } else {
                int cycleLength = index - previousIndex.intValue();
                if (repeats < maxRepeats) {
                    System.arraycopy(elements, index, buffer, count, cycleLength);
                    count += cycleLength;
                    repeats++;
                }
                // Lands on the last frame of the cycle, so the loop increment moves past it.
                next = index + cycleLength - 1;
            }
            hashMap.put(element, Integer.valueOf(index));
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(buffer, 0, result, 0, count);
        return result;
    }

    @Override
    public StackTraceElement[] compact(StackTraceElement[] elements) {
        StackTraceElement[] compress = compress(elements, this.maxRepeats);
        if (compress.length < elements.length) {
            return compress;
        }
        // Returns the same array when nothing was removed, including for an empty trace.
        return elements;
    }
}

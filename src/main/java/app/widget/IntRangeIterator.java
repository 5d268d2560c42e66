/*
 * Steps through integers from start toward end, inclusive, by a fixed step. The constructor
 * decides whether the range is empty from the sign of the step, and nextInt clears hasMore when it
 * hands out end.
 */
package app.widget;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public boolean hasMore;
    public final int step;
    public int nextValue;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean nonEmpty = true;
        // A positive step needs start <= end, and a zero or negative step needs start >= end.
        // Example: (5, 1, -2) is non-empty and yields 5, 3, 1.
        if (step <= 0 ? start < end : start > end) {
            nonEmpty = false;
        }
        this.hasMore = nonEmpty;
        this.nextValue = !nonEmpty ? end : start;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // Returning end finishes the iteration; a further call then throws NoSuchElementException.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = value + this.step;
        }
        return value;
    }
}

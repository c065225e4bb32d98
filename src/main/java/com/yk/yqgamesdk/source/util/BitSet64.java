/*
 * Holds up to 64 boolean flags in one long, where flag pos is bit pos. set, clear and get change
 * or test a single bit. The and, or, xor and andNot methods combine another set into this one in
 * place and leave the argument unchanged.
 */
package com.yk.yqgamesdk.source.util;

public class BitSet64 {
    protected long _flags;

    public BitSet64() {
        this._flags = 0;
    }

    public BitSet64(long flags) {
        this._flags = flags;
    }

    public long value() {
        return this._flags;
    }

    public void set(int pos) {
        // Java keeps only the low six bits of a long shift distance, so pos 64 acts as 0 and -1
        // acts as 63.
        long flag = 1L << pos;
        this._flags |= flag;
    }

    public void set(int bitIndex, boolean value) {
        if (value) {
            set(bitIndex);
        } else {
            clear(bitIndex);
        }
    }

    public void clear(int pos) {
        long flag = 1L << pos;
        this._flags &= ~flag;
    }

    public void clear() {
        this._flags = 0;
    }

    public boolean get(int pos) {
        long flag = 1L << pos;
        return (this._flags & flag) != 0;
    }

    public boolean is_empty() {
        return this._flags == 0;
    }

    // intersection
    public void and(BitSet64 value) {
        this._flags &= value._flags;
    }

    // union
    public void or(BitSet64 value) {
        this._flags |= value._flags;
    }

    // symmetric difference
    public void xor(BitSet64 value) {
        this._flags ^= value._flags;
    }

    // relative complement
    public void andNot(BitSet64 set) {
        this._flags &= ~set._flags;
    }
}

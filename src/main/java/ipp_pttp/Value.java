package ipp_pttp;

/**
 * A boxed int that the native layer of the payment SDK puts into the state arrays it hands to
 * constructors (an arity, a label or a flag), read back as i.
 */
public final class Value {
    public final int i;

    public Value(int i) {
        this.i = i;
    }
}

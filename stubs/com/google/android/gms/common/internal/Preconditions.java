package com.google.android.gms.common.internal;

/**
 * Stand-in for the Play services Preconditions: {@code checkNotNull} as the SDK has it.
 */
public final class Preconditions {

    /** Throws a NullPointerException with the message when the reference is null. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}

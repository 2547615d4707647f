package com.adyen.ipp.common;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspended calls that AlignmentContinuation and MutexLockContinuation2 resume.
 * process is a suspend call in its compiled form (the continuation last).
 */
public abstract class AlignmentProcessor {

    public abstract Object process(Object request, Continuation<Object> continuation);

    public static Object processRequest(AlignmentProcessor owner, Object request, Continuation<Object> continuation) {
        return owner.process(request, continuation);
    }
}

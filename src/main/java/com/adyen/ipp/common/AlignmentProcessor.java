package com.adyen.ipp.common;

/**
 * Owner of the suspended calls that AlignmentContinuation and MutexLockContinuation2 resume.
 * process is a suspend call in its compiled form: the frame passes itself as the last argument.
 */
public abstract class AlignmentProcessor {

    public abstract Object process(Object request, Object continuation);

    public static Object processRequest(AlignmentProcessor owner, Object request, Object continuation) {
        return owner.process(request, continuation);
    }
}

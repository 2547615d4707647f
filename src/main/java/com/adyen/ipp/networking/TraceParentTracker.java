/*
 * Implements TraceParentPspReferenceRepositoryHelper with native setters and getters for a trace
 * parent and a PSP reference, plus reset. It holds a TokenGenerator named tracker and a
 * PspReferenceStore, both handed to native code at construction, and the state that comes back is
 * applied to this. Both getters are annotated NotNull, while the setters take unannotated Strings.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;

import ipp_n.Loader;

public final class TraceParentTracker implements TraceParentPspReferenceRepositoryHelper {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1545202931);
  }

  public TokenGenerator tracker;

  public PspReferenceStore pspReferences;

  private static native Object[] $ipp_n$B88109d4f(TokenGenerator tracker, PspReferenceStore pspReferences);

  private static native void $ipp_n$E88109d4f(Object $this, Object state);

  public TraceParentTracker(final TokenGenerator tracker, final PspReferenceStore pspReferences) {
    super();

    Object[] $clState = $ipp_n$B88109d4f(tracker, pspReferences);

    $ipp_n$E88109d4f(this, $clState);
  }

  @java.lang.Override
  public final native void setTraceParent(String traceParent);

  @java.lang.Override
  public final native void setPspReference(String pspReference);

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String getTraceParent();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String getPspReference();

  @java.lang.Override
  public final native void reset();
}

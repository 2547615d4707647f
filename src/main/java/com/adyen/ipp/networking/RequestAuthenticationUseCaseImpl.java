/*
 * Authentication request use case that combines an AuthenticationRepository, an
 * AuthenticationRemote, a RequestAuthenticationAction and a Logger. Construction passes all four
 * collaborators to native code and applies the resulting state to this, so no field is assigned in
 * Java. invoke takes a kotlin Continuation and is native, which matches the compiled form of a
 * suspending call.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.authentication.domain.usecase.RequestAuthenticationUseCase;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

public final class RequestAuthenticationUseCaseImpl implements RequestAuthenticationUseCase {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-936933198);
  }

  public AuthenticationRepository repository;

  public AuthenticationRemote tokenStore;

  public RequestAuthenticationAction requestSigner;

  public Logger logger;

  private static native Object[] $ipp_n$B857ff6d8(AuthenticationRepository repository, AuthenticationRemote tokenStore, RequestAuthenticationAction requestSigner, Logger logger);

  private static native void $ipp_n$E857ff6d8(Object $this, Object state);

  /**
   * Field names differ from their types: tokenStore holds an AuthenticationRemote and
   * requestSigner a RequestAuthenticationAction.
   */
  public RequestAuthenticationUseCaseImpl(final AuthenticationRepository repository, final AuthenticationRemote tokenStore, final RequestAuthenticationAction requestSigner, final Logger logger) {
    super();

    Object[] $clState = $ipp_n$B857ff6d8(repository, tokenStore, requestSigner, logger);

    $ipp_n$E857ff6d8(this, $clState);
  }

  /**
   * Returns Object because a compiled Kotlin suspend call may hand back either its result or a
   * suspension marker.
   */
  @java.lang.Override
  public final native Object invoke(Continuation continuation);
}

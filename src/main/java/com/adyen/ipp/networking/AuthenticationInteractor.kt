package com.adyen.ipp.networking

/**
 * Runs the authentication exchange with the backend (AuthenticationInteractorImpl); SeedRepository and SignatureVerifier hold one. Its users are native.
 */
interface AuthenticationInteractor

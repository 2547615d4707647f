/*
 * Gives the account framework a stub authenticator. onCreate builds it, and onBind hands out its
 * binder. GetAccount names the one fixed account, built from the constant name and type. Of the
 * authenticator's methods, only addAccount and confirmCredentials answer without throwing; each of
 * the others fails with UnsupportedOperationException.
 */
package com.valvator.androidmpos.backsync.syncadapter;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The account authenticator of the sync framework. The app's sync account (the one
 * Utils.createAccount also adds) holds no credentials: the user logs in to the backend on the
 * login screen, so the authenticator has nothing to add, confirm or refresh.
 */
public class AuthenticatorService extends Service {
    /**
     * GetAccount builds every Account from this type and the name below, so every call describes
     * the same account.
     */
    private static final String ACCOUNT_TYPE = "com.valvator.androidmpos";
    private static final String ACCOUNT_NAME = "androidmpos";

    private Authenticator mAuthenticator;

    /**
     * The sync account for the app's content provider.
     */
    public static Account GetAccount() {
        // Returns a new instance on each call. Account equality compares name and type, so these
        // instances are interchangeable.
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        // onCreate runs before any onBind, so onBind can use the authenticator without a null
        // check.
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder through which the framework calls the authenticator's methods.
        return mAuthenticator.getIBinder();
    }

    /**
     * Kept private and static, so it holds no reference to the service beyond the context passed
     * to the superclass.
     */
    private static class Authenticator extends AbstractAccountAuthenticator {
        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Editing properties is not offered; any request fails with
            // UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            // Returns null rather than throwing, so an add request does not end in an exception
            // here.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
                throws NetworkErrorException {
            // Like addAccount, returns null instead of throwing.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) throws NetworkErrorException {
            // No auth tokens are issued; asking for one throws UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
                throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }
    }
}

/*
 * Application entry point. In the app's main process it first starts Firebase analytics and crash
 * reporting; in every process it then records the singleton and runs init. init builds one Volley
 * request queue whose connection stack gives each HTTPS connection a TLS socket factory from
 * getSSLSocketFactory and the platform hostname verifier. init also creates two Gson instances and
 * an EventBus, and installs a crash handler that logs locally before handing off to the previous
 * handler. getHeaders, checkSessionCookie and addSessionCookie save and replay Basic auth and
 * session cookie headers through PreferenceManager.
 */
package com.valvator.androidmpos;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvator.androidmpos.network.HttpsTrustManager;
import com.valvator.androidmpos.network.ZHurlStack;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.EventBus;
import com.valvator.androidmpos.util.NetworkConnectivityReceiver;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MposApp extends MultiDexApplication {
    /**
     * Set in onCreate before init runs; it is null until the platform has created the application.
     */
    private static MposApp mInstance;
    private RequestQueue requestQueue;
    /**
     * Assigned in init after the request queue is built, so it is null if read before onCreate
     * finishes.
     */
    private static Context context;
    private static Gson gson;

    private static Gson gsonAcceptNull;
    /**
     * Built on the first getSSLSocketFactory call and reused for every later SSLContext.
     */
    private TrustManager[] trustManagers;

    private static EventBus eventBus;

    private static final String SESSION_COOKIE = ".ASPXFORMSAUTH";
    private static final String SET_COOKIE_KEY = "Set-Cookie";
    private static final String COOKIE_KEY = "Cookie";
    private static final String AUTHORIZATION = "Authorization";

    /**
     * volatile makes the requestQueue write, done before this flag is set, visible to any thread
     * that later sees the flag true.
     */
    private volatile boolean requestQueueInitialized = false;

    private FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseCrashlytics mCrashlytics;

    /**
     * The previous default handler, captured in init so handleAppCrash can forward to it.
     */
    private Thread.UncaughtExceptionHandler defaultUEH;

    public static EventBus getEventBus() {
        return eventBus;
    }

    public static synchronized MposApp getInstance() {

        return mInstance;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public FirebaseCrashlytics getCrashlytics() {
        return mCrashlytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Other processes of the app skip Firebase. Any exception here is only printed, so the
        // singleton and init are still set up.
        if (isMainProcess(this)) {
            try {

                registerActivityLifecycleCallbacks(TapToPayWarmUp.INSTANCE);

                FirebaseApp.initializeApp(this);
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

                mCrashlytics = FirebaseCrashlytics.getInstance();
                mCrashlytics.setCrashlyticsCollectionEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set after Firebase setup, so getInstance returns this object by the time init and later
        // code call it.
        mInstance = this;
        init();
    }

    /**
     * Initialize the application
     */
    private void init() {
        // Can run this early because hurlStack is an instance field initialised during
        // construction, before onCreate.
        getRequestQueue();

        context = this;

        gson = new GsonBuilder().disableHtmlEscaping().create();

        gsonAcceptNull = new GsonBuilder().disableHtmlEscaping()
                .serializeNulls().create();

        eventBus = new EventBus();

        //This is to handle any app crash
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        // Replaced only after the old handler is stored, so handleAppCrash has it to forward to.
        Thread.setDefaultUncaughtExceptionHandler(handleAppCrash);
    }

    /**
     * Alternative for app context
     *
     * @return static context
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Get Gson without HTML escaping
     *
     * @return Gson
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * Get Gson, that also serializes null fields to json
     *
     * @return Gson
     */
    public static Gson getGsonAcceptNull() {
        return gsonAcceptNull;
    }

    /**
     * Double-checked on the volatile flag and locked on the class, so at most one queue is created
     * even when several threads call at once. After the first call no lock is taken.
     */
    public RequestQueue getRequestQueue() {
        //double-checked locking
        if(!requestQueueInitialized){
            synchronized (MposApp.class){
                if(!requestQueueInitialized){
                    requestQueue = Volley.newRequestQueue(this, hurlStack);
                    requestQueueInitialized = true;
                }
            }
        }
        return requestQueue;
    }

    /**
     * Example: tid "T1" and accesskey "K" give "T1:K", which encodes without line breaks to "Basic
     * VDE6Sw==". The header is also saved so addSessionCookie can send it with later requests.
     */
    public HashMap getHeaders(String tid, String accesskey){
        //set up headers
        String credentials = String.format("%s:%s", tid, accesskey);
        HashMap headers = new HashMap<>();
        String basicAuth = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        headers.put(AUTHORIZATION, basicAuth);
        //save auth header
        PreferenceManager.setAuthHeader(basicAuth);
        return headers;
    }

    /**
     * Every connection the request queue opens comes through here; the cast assumes an https URL.
     */
    ZHurlStack hurlStack = new ZHurlStack() {
        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);
            // If either setter fails, the error is logged and recorded locally, and the connection
            // is returned with whatever settings it already had.
            try {
                connection.setSSLSocketFactory(MposApp.this.getSSLSocketFactory());
                connection.setHostnameVerifier(MposApp.this.getHostnameVerifier());
            } catch (Exception e) {
                Log.e(Constants.TAG, Constants.TAG, e);
                Utils.addExceptionToLocalTable(e.getMessage(), "100 - Network connection errors",
                        Log.getStackTraceString(e),true);
            }
            return connection;
        }
    };

    /**
     * Only a Set-Cookie value starting with the session cookie name is stored, cut at the first
     * semicolon. Example: ".ASPXFORMSAUTH=abc; path=/" saves ".ASPXFORMSAUTH=abc". The header key
     * match is case-sensitive.
     */
    public final void checkSessionCookie(Map<String, String> headers) {
        if (headers.containsKey(SET_COOKIE_KEY)
                && headers.get(SET_COOKIE_KEY).startsWith(SESSION_COOKIE)) {
            String cookie = headers.get(SET_COOKIE_KEY);
            if (cookie.length() > 0) {
                String[] splitCookie = cookie.split(";");
                String[] splitSessionId = splitCookie[0].split("=");
                cookie = splitCookie[0];
                PreferenceManager.setSessionCookie(cookie);
            }
        }
    }

    /**
     * Returns an empty map when no session cookie is saved. Otherwise the cookie and the saved
     * Basic auth header are added together.
     */
    public final Map<String, String> addSessionCookie() {
        Map<String, String> headers = new HashMap<>();
        String sessionId = PreferenceManager.getSessionCookie();
        if (sessionId.length() > 0) {
            headers.put(COOKIE_KEY, sessionId);
            headers.put(AUTHORIZATION, PreferenceManager.getAuthHeader());
        }
        return headers;
    }

    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * Creates a new SSLContext on every call. The trust managers are built once from the default
     * trust store (the null KeyStore) and then reused.
     */
    public SSLSocketFactory getSSLSocketFactory() {

        SSLContext sslContext = null;
        try {
            if (trustManagers == null) {
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                trustManagers = getWrappedTrustManagers(trustManagerFactory.getTrustManagers());
            }

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Utils.addExceptionToLocalTable(e.getMessage(), "100 - Network connection errors",
                    Log.getStackTraceString(e),true);
        } catch (KeyManagementException e) {
            e.printStackTrace();
            Utils.addExceptionToLocalTable(e.getMessage(), "100 - Network connection errors",
                    Log.getStackTraceString(e),true);
        } catch (KeyStoreException e) {
            e.printStackTrace();
            Utils.addExceptionToLocalTable(e.getMessage(), "100 - Network connection errors",
                    Log.getStackTraceString(e),true);
        }
        return sslContext.getSocketFactory();
    }

    /**
     * Only the factory's first trust manager is wrapped, and it is cast to X509TrustManager. Each
     * check delegates to it, logs a rejection and rethrows, so failing certificates are still
     * refused.
     */
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            originalTrustManager.checkClientTrusted(certs, authType);
                        } catch (CertificateException e) {
                            Log.e(Constants.TAG, Constants.TAG, e);
                            throw e;
                        }
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            originalTrustManager.checkServerTrusted(certs, authType);
                        } catch (CertificateException e) {
                            Log.e(Constants.TAG, Constants.TAG, e);
                            throw e;
                        }
                    }
                }
        };
    }

    public void setConnectivityListener(NetworkConnectivityReceiver.ConnectivityReceiverListener
                                                listener) {
        new NetworkConnectivityReceiver().connectivityReceiverListener = listener;
    }

    static {
        // Runs once when the class loads, before onCreate, so AppCompat can load vector drawables
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Decides whether Firebase starts. A null context counts as the main process. Otherwise the
     * process name is compared with the package name. If no name is found, running processes are
     * scanned for that name with this pid. An error or no match gives false.
     */
    private boolean isMainProcess(Context ctx) {
        if (ctx == null) {
            return true;
        }

        String currentProcessName = getCurrentProcessName(ctx);
        if (currentProcessName != null) {
            return "com.valvator.androidmpos".equals(currentProcessName);
        }

        try {
            ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if ("com.valvator.androidmpos".equals(process.processName) && pid == process.pid) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }

        return false;
    }


    /**
     * /proc/self/cmdline holds the name followed by a NUL byte; trim strips it because it removes
     * every character at or below a space.
     */
    private String getCurrentProcessName(Context ctx) {
        try {
            // If this call throws an Exception or is missing on this Android version, the name is
            // read from /proc/self/cmdline instead, and any read failure yields null.
            return Application.getProcessName();
        } catch (Exception | NoSuchMethodError e) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/self/cmdline"));
                String processName = reader.readLine();
                if (processName != null) {
                    processName = processName.trim();
                }

                return processName;
            } catch (Exception ex) {
                return null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException exception) {
                    }
                }
            }
        }
    }

    /**
     * Records the crash in the local table first, then forwards it to the handler saved in init.
     */
    private Thread.UncaughtExceptionHandler handleAppCrash =
            new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    Utils.addExceptionToLocalTable(ex.getMessage(), "112 - Application crash",
                            Log.getStackTraceString(ex),true);
                    // pass the exception on to the default handler
                    defaultUEH.uncaughtException(thread, ex);
                }
            };

}

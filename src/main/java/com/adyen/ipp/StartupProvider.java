package com.adyen.ipp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.adyen.ipp.devicerules.DelayedRulesCallback;
import com.adyen.ipp.devicerules.ProbeRegistry;
import com.adyen.ipp.devicerules.CheckVectors;
import com.adyen.ipp.devicerules.ServiceHolder;
import com.adyen.ipp.devicerules.ServiceWrapper;
import com.adyen.ipp.devicerules.ServiceConnector;
import com.adyen.ipp.devicerules.CoreSession;
import com.adyen.ipp.devicerules.CombinedKeyLoadingResponseDtoSerializer;
import com.adyen.ipp.devicerules.CombinedKeyLoadingResponseDtoCompanion;
import com.adyen.ipp.devicerules.MainThreadDispatcher;
import com.adyen.ipp.devicerules.ContextInstaller;

import java.lang.reflect.InvocationHandler;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;

// Auto initializer via ContentProvider trick
public class StartupProvider extends ContentProvider {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean libraryLoaded = new AtomicBoolean(false);
    public static Context appContext;
    public static StartupProvider instance = null;
    public static final Object lock = new Object();
    public static Thread initThread = null;
    public static CoreSession core;

    /**
     * Strict thresholds: 300+800=1100 gives "><", 30+90=120 gives "+", and 0+1 gives "-". A sum of
     * exactly 100 still gives "-".
     */
    public static Object pickValue(int a, int b) {
        int sum = a + b;
        if (sum == 0) return MainThreadDispatcher.instance.blake_syndicate();
        if (sum > 1000) return new String("><");
        if (sum > 100) return new String("+");
        return new String("-");
    }

    /**
     * Same thresholds as pickValue with the symbols swapped. 200+850=1050 gives "<>", and
     * 20+90=110 gives "-".
     */
    public static String pickLabel(int a, int b) {
        int sum = a + b;
        if (sum == 0) return "spectacularkeeps                                                                       ";
        if (sum > 1000) return "<>";
        if (sum > 100) return "-";
        return "+";
    }


    /**
     * nextInt(26) picks only from the first 26 characters, A to Z.
     */
    public static String randomTag() {
        StringBuilder sb = new StringBuilder();
        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ_zxprovqt";
        for (int i = 0; i < 10; i++) {
            sb.append(chars.charAt(rnd.nextInt(26)));
        }
        return sb.toString();
    }
    
    /**
     * ctx is used only while appContext is still null, so a null ctx from initAsync relies on
     * loadNativeLibrary having set appContext first.
     */
    public static void initialize(Object ctx) {
        Objects.toString(ctx);
        Objects.toString(appContext);
        if (appContext == null) {
            appContext = (Context) ctx;
        }
        Objects.toString(appContext);
        CombinedKeyLoadingResponseDtoCompanion.getRegistry();
        // Created before the tasks are queued, because setUpCore reads core.helper and core.key.
        core = new CoreSession(appContext);
        Context context = appContext;
        MainThreadDispatcher.init();
        StartupProvider provider = MainThreadDispatcher.instance;
        provider.silence_bride(context);
        // Both setup steps are handed to the native side to run
        Runnable setUpTask = StartupProvider::setUpCore;
        MainThreadDispatcher.init();
        provider.calif_enjoying(setUpTask, true, false);
        Runnable probeTask = StartupProvider::runProbe;
        MainThreadDispatcher.init();
        provider.calif_enjoying(probeTask, true, false);
        // Flipped under lock together with clearing initThread, so selfTest cannot start a second
        // loader after this point.
        synchronized (lock) {
            initialized.set(true);
            initThread = null;
        }
    }
    
    public static void initAsync() {
        if (initialized.get()) return;
        new Thread(() -> initialize(null)).start();
    }
    
    /**
     * Throws on the first mismatching vector, which leaves property p1 set. It returns true
     * whenever nothing throws.
     */
    public static boolean selfTest() {
        System.setProperty("p1", "v1");
        if (!CheckVectors.checkA(0,0,0).equals("x1")) throw new RuntimeException("JHp001");
        if (!CheckVectors.checkA(990,4,7).equals("++--++")) throw new RuntimeException("JHz002");
        if (!CheckVectors.checkA(50,50,1).equals("&&&")) throw new RuntimeException("JHcvl03");
        if (!CheckVectors.checkA(3,4,2).equals("xxx")) throw new RuntimeException("JHijd04");
        if (!CheckVectors.checkB(0,0,0).equals("x2")) throw new RuntimeException("JHlikl05");
        if (!CheckVectors.checkB(990,7,5).equals("====")) throw new RuntimeException("JHfvliol06");
        if (!CheckVectors.checkB(90,9,4).equals("---")) throw new RuntimeException("JHvci07");
        if (!CheckVectors.checkB(2,3,1).equals("...")) throw new RuntimeException("JHlez08");
        if (!CheckVectors.checkC(0,0,0,0).equals(7)) throw new RuntimeException("JHclkl09");
        if (!CheckVectors.checkC(800,200,10,20).equals("---")) throw new RuntimeException("JHopo10");
        if (!CheckVectors.checkC(80,90,54,21).equals(5)) throw new RuntimeException("JHxco11");
        System.clearProperty("p1");
        String label1 = pickLabel(0, 1);
        String label2 = pickLabel(200, 850);
        String label3 = pickLabel(20, 90);
        // A sum of 0 yields the padded label, so only non-emptiness is checked.
        String label4 = pickLabel(-57, 57);
        if (!label1.equals("+") || !label2.equals("<>") || !label3.equals("-") || label4.isEmpty()) {
            throw new RuntimeException("U39571");
        }
        String label_01 = (String) pickValue(0, 1);
        String label_02 = (String) pickValue(300, 800);
        String label_03 = (String) pickValue(30, 90);
        if (!label_01.equals("-") || !label_02.equals("><") || !label_03.equals("+")) {
            throw new RuntimeException("I44924");
        }
        // Starts the loader thread at most once while not initialized, guarded by lock.
        synchronized (lock) {
            if (!initialized.get() && initThread == null) {
                initThread = new Thread(StartupProvider::loadNativeLibrary);
                initThread.start();
            }
        }
        return true;
    }
    
    public static void loadNativeLibrary(){
        StartupProvider p;
        synchronized (lock) {
            if (instance == null) {
                instance = new StartupProvider();
            }
            p = instance;
        }
        android.content.Context ctx;
        StringBuilder sb = new StringBuilder();
        // Library name is the letters of the padded label
        for (byte b : pickLabel(0,0).getBytes(StandardCharsets.UTF_8)) {
            boolean validChar = (b > 64 && b < 91) || (b > 96 && b < 123);
            if (validChar) {
                sb.append((char) b);
            }
        }
        // Throws UnsatisfiedLinkError if the library is absent, and then libraryLoaded stays
        // false.
        System.loadLibrary(sb.toString());
        libraryLoaded.set(true);
        // A provider built with new has no attached context, so getContext() returns null here and
        // the native fallback supplies one.
        android.content.Context tmpCtx = p.getContext();
        if (tmpCtx == null) {
            MainThreadDispatcher.init();
            ctx = (android.content.Context) MainThreadDispatcher.instance.blake_syndicate();
        } else {
            ctx = tmpCtx;
        }
        // Set before initAsync so that initialize(null) keeps this context instead of replacing
        // it.
        appContext = ctx;
        initAsync();
    }
    
    @Override
    public final boolean onCreate() {
        String tag1 = randomTag();
        String tag2 = randomTag();
        String tag3 = randomTag();
        // All three tags match only when all 30 random letters coincide. Otherwise selfTest runs.
        if (tag1.equals(tag2) && tag2.equals(tag3)) {
            return true;
        }
        return selfTest();
    }



    /**
     * This provider serves no data. Queries return null and changes report 0 rows.
     */
    @Override
    public final Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

    public static void setUpCore() {
        Context ctx = (Context) appContext;
        // The connector is created and connected once. Later calls reuse ServiceHolder.wrapper.
        synchronized (ServiceConnector.class) {
            if (ServiceHolder.wrapper == null) {
                ServiceConnector connector = new ServiceConnector(ctx);
                connector.connect();
                ServiceHolder.wrapper = new ServiceWrapper(connector);
            }
        }
        ContextInstaller.install((Context) appContext);
        core.helper.activate(core.key);
    }

    public static void runProbe() {
        ProbeRegistry r = CombinedKeyLoadingResponseDtoCompanion.getRegistry();
        // The no-op callback is registered only around the hospitality_sample call for the same
        // key.
        DelayedRulesCallback cb = (a, s, b) -> {
        };
        CombinedKeyLoadingResponseDtoSerializer token = ((CombinedKeyLoadingResponseDtoCompanion) r).register("++--++", cb);
        CombinedKeyLoadingResponseDtoCompanion.getRegistry();
        MainThreadDispatcher.init();
        MainThreadDispatcher.instance.hospitality_sample(1, "++--++", "");
        ((CombinedKeyLoadingResponseDtoCompanion) CombinedKeyLoadingResponseDtoCompanion.getRegistry()).unregister(token);
    }

    /**
     * Each native call needs the library loaded first. Otherwise it throws UnsatisfiedLinkError.
     */
    public native void levitra_zoloft(int kind, InvocationHandler handler, int mode, boolean enabled);
    public native void silence_bride(Object context);
    public native long otherwise_pairs(String name, InvocationHandler handler);
    public native boolean billy_directions(long handle);
    public native boolean hospitality_sample(int kind, String key, String value);
    public native boolean slovak_shipment(String name, String value, InvocationHandler handler);
    public native boolean calif_enjoying(Runnable task, boolean primary, boolean secondary);
    public native boolean metric_motor(String thisParm, String thatParm);
    public native Object blake_syndicate();
}

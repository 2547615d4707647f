/*
 * Holds rules behind a one-time activation signal. The first rule queued registers
 * activateDelayedRules as the listener for the activation key, and activation drains the queue
 * exactly once. The class lock guards the queue and the flags, while the volatile fields allow a
 * lock-free fast path.
 */
package com.adyen.ipp.devicerules;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

// Rules run at once unless the china store flag is set; then they wait for the activation event.
public abstract class DelayedRules {
    public static final ArrayList pendingRules = new ArrayList<>();
    public static volatile boolean activationRequested = false;
    public static volatile boolean rulesActivated;

    public static volatile Boolean chinaStoreFlag;

    public static void runOrDefer(Runnable rule) {
        // This check runs without the lock, so rulesActivated is checked again under the lock.
        // Otherwise activation could finish between this read and the add, and the rule would be
        // left in a list that is never drained.
        if (!isChinaStore() || rulesActivated) {
            rule.run();
            return;
        }

        synchronized (DelayedRules.class) {
            if (rulesActivated) {
                rule.run();
                return;
            }

            pendingRules.add(rule);

            // Registers the listener at most once, however many rules get queued.
            if (!activationRequested) {
                activationRequested = true;
                ProbeRegistry probe = ProbeFactory.getInstance();
                DelayedRulesCallback listener = DelayedRules::activateDelayedRules;
                ((ProbeFactory) probe).register("com.prinevia.zdefendx.activate_delayed_rules", listener);
            }
        }
    }

    public static void activateDelayedRules(String key, String instComplete, OptionsHolder options) {
        ArrayList<Runnable> rulesToRun = null;

            synchronized (DelayedRules.class) {
                // A repeated activation returns early, so queued rules run only once.
                if (rulesActivated) {
                    return;
                }

                rulesActivated = true;
                // The queue is copied and cleared under the lock, and the rules then run outside
                // it, so the lock is not held while they execute.
                rulesToRun = new ArrayList<>(pendingRules);
                pendingRules.clear();
            }

        for (Runnable rule : rulesToRun) {
            try {
                // An exception from one rule is swallowed, so the remaining rules still run.
                rule.run();
            } catch (Exception e) {
            }
        }
    }

    public static boolean isChinaStore() {
        // Double-checked lazy initialisation: the probe is queried at most once, and the answer is
        // cached in the volatile field.
        if (chinaStoreFlag == null) {
            synchronized (DelayedRules.class) {
                if (chinaStoreFlag == null) {
                    AtomicReference<Object> chinaStoreResult = new AtomicReference<>();
                    ProbeRegistry probe = ProbeFactory.getInstance();
                    OptionsHolder callback = chinaStoreResult::set;
                    ((ProbeFactory) probe).request("com.prinevia.china_store", "", callback);
                    String result = (String) chinaStoreResult.get();
                    // A null answer is parsed as "{}" instead, and getOrDefault receives false as
                    // the default for the "value" key.
                    JsonValueReader reader = JsonValueReader.parse(result != null ? result : "{}");
                    chinaStoreFlag = (Boolean) JsonValueReader.getOrDefault(reader.json, "value", Boolean.FALSE);
                }
            }
        }
        return chinaStoreFlag;
    }
}

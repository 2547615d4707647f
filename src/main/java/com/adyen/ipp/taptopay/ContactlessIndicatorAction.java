/*
 * Counts steps in a shared MutableIntState and calls onComplete when the count reaches three; when
 * disabled, it changes nothing and still returns Unit.
 */
package com.adyen.ipp.taptopay;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContactlessIndicatorAction implements Function1 {
    public final boolean enabled;

    public final Function0 onComplete;

    public final MutableIntState dotCounter;

    public ContactlessIndicatorAction(boolean enabled, Function0 onComplete, MutableIntState dotCounter) {
        this.enabled = enabled;
        this.onComplete = onComplete;
        this.dotCounter = dotCounter;
    }

    // Counts each color step (the colour itself is not read); after the third one the completion
    // callback runs.
    @Override
    public final Object invoke(Object p1) {
        if (enabled) {
            MutableIntState counter = this.dotCounter;
            counter.setIntValue(counter.getIntValue() + 1);
            // Uses equality rather than >=, so onComplete fires only on the step that lands on
            // exactly 3: counting from 0, the third step fires it and a fourth step, reaching 4,
            // does not fire it again.
            if (this.dotCounter.getIntValue() == 3) {
                onComplete.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Seeds the handler's locale selection from the first configuration snapshot that yields one. Each
 * emitted value is cast to ConfigurationState.Ready, so any other emitted type throws
 * ClassCastException. Once the handler's selection flow holds a non-null value, later emissions
 * leave it unchanged.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler;
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshotKt;
import com.adyen.ipp.api.internal.ui.localization.DefaultResolveActiveLocaleHandler;
import com.adyen.ipp.api.internal.ui.localization.LocaleSelectionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActiveLocaleStateCollector<T> implements FlowCollector {

   public final DefaultResolveActiveLocaleHandler handler;

   public ActiveLocaleStateCollector(DefaultResolveActiveLocaleHandler handler) {
      this.handler = handler;
   }

   // Sets the initial locale selection once, when none has been chosen yet.
   @Override
   public final Object emit(Object value, Continuation continuation) {
      ConfigurationStateHandler.ConfigurationState.Ready ready = (ConfigurationStateHandler.ConfigurationState.Ready) value;
      // Only a null selection is replaced, so a selection that is already set survives later Ready
      // emissions.
      if (this.handler.localeSelectionStateFlow.getValue() == null) {
         LocaleSelectionState localeSelectionState = ConfigurationSnapshotKt.getInitialLocaleSelectionState(ready.getSnapshot(),
               this.handler.supportedLocaleResolver);
         // A null result leaves the flow empty, so the next Ready emission gets another chance to
         // seed it.
         if (localeSelectionState != null) {
            this.handler.localeSelectionStateFlow.setValue(localeSelectionState);
         }
      }

      return Unit.INSTANCE;
   }
}

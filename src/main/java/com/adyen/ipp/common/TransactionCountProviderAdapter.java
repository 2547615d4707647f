package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.diagnosis.DiagnosisOnlineTransactionCountProvider;

import kotlin.coroutines.Continuation;

public final class TransactionCountProviderAdapter implements DiagnosisOnlineTransactionCountProvider {

   public final TransactionRecordStorage storage;

   public TransactionCountProviderAdapter(TransactionRecordStorage storage) {
      this.storage = storage;
   }

   @Override
   public final Object getOnlineUnconfirmedCount(Continuation continuation) {
      // The cast means this only works when the storage is a ProtectedTransactionStorage (the
      // TransactionRecordStorage that AppContainer2 provides), whose wrapped storage is counted;
      // any other implementation throws ClassCastException.
      return ((ProtectedTransactionStorage) this.storage).delegate.getRecordsCount(continuation);
   }
}

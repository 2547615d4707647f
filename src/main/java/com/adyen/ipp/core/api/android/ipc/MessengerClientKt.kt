package com.adyen.ipp.core.api.android.ipc

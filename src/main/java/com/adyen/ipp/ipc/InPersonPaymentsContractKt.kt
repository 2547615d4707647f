package com.adyen.ipp.ipc

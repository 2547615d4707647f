package com.adyen.ipp.core

package com.adyen.ipp.core.api.automation

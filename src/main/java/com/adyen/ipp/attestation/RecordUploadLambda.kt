package com.adyen.ipp.attestation

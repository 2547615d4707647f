/*
 * Empty marker interface, separate from the model package's Transaction.
 */
package com.adyen.ipp.api.internal.payment.sync

interface Transaction

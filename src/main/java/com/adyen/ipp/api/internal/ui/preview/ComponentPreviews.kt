/*
 * Meta-annotation that applies the ThemeComponentPreviews set wherever it is placed.
 */
package com.adyen.ipp.api.internal.ui.preview

@ThemeComponentPreviews
annotation class ComponentPreviews

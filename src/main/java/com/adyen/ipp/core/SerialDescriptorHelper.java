package com.adyen.ipp.core;

import com.adyen.ipp.core.api.automation.AutomationEvent$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public abstract class SerialDescriptorHelper {
    public static void addElementWithAnnotation(PluginGeneratedSerialDescriptor descriptor, String name, boolean isOptional, String discriminator) {
        descriptor.addElement(name, isOptional);
        // The annotation is pushed after the element is added, tagging the descriptor with the
        // given JSON class discriminator.
        descriptor.pushClassAnnotation(new AutomationEvent$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(discriminator));
    }
}

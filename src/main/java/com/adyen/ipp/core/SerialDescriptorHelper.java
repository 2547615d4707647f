/*
 * Adds an element to a plugin-generated serial descriptor and marks the descriptor's class with a
 * JsonClassDiscriminator annotation that it builds in place. The annotation carries the given
 * discriminator, which kotlinx.serialization uses as the property name for the polymorphic type
 * key.
 */
package com.adyen.ipp.core;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonClassDiscriminator;

public abstract class SerialDescriptorHelper {
    public static void addElementWithAnnotation(PluginGeneratedSerialDescriptor descriptor, String name, boolean isOptional, String discriminator) {
        descriptor.addElement(name, isOptional);
        descriptor.pushClassAnnotation(new JsonClassDiscriminator() {
            @Override
            public String discriminator() {
                return discriminator;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return JsonClassDiscriminator.class;
            }
        });
    }
}

package com.whitecryption.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the protection group that an SDK method or type belongs to (name: "speed", "security"). */
@Retention(RetentionPolicy.CLASS)
public @interface FunctionGroup {
    String name();
}

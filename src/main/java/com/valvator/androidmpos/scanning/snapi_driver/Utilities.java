/*
 * Static helpers: one returns a random UUID, the other builds an Intent whose action is the given
 * package name and that carries only name as the "data" extra.
 */
package com.valvator.androidmpos.scanning.snapi_driver;

import android.content.Intent;

import com.fenrozo.epx.scanning.api.Symbology;

import java.util.UUID;

public class Utilities
{

    public static UUID getUUID()
    {
       return UUID.randomUUID();
    }


    public static Intent createScanStatusIntent(String packageName, String name, Symbology symbology)
    {
        Intent intent = new Intent(packageName);
        intent.putExtra("data", name);
        return intent;
    }
}

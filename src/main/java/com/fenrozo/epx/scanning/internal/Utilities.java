package com.fenrozo.epx.scanning.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.fenrozo.epx.scanning.api.Customizable;
import com.fenrozo.epx.scanning.api.ScanError;
import com.fenrozo.epx.scanning.api.ScanStatus;
import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.api.SettingGroup;
import com.fenrozo.epx.scanning.api.Symbology;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility functions and constants
 *
 */

public class Utilities
{
    private static final String         TAG = Utilities.class.getSimpleName();

    /**
     * String encodeString(String input)
     * Takes a String and escapes newlines, tabs, etc as well as any other non-printing
     * characters \"ISO Control Characters\" (some examples are line feed, bell, escape, and
     * frame separator). All of these characters will be replaced by a String representing that
     * character's unicode hex value in the format backslash-u followed by exactly 4 digits, 0-F.
     */
    public static String encodeString(String input)
    {
        // Literal backslashes go first, as backslash-u005C, so every backslash left in the output
        // starts an escape. Named escapes follow, so these five characters end up as
        // two-character sequences rather than the backslash-u form.
        String result = input.replace("\\", "\\u005C");
        result = result.replace("\b", "\\b");
        result = result.replace("\f", "\\f");
        result = result.replace("\n", "\\n");
        result = result.replace("\r", "\\r");
        result = result.replace("\t", "\\t");

        String temp = "";
        for(int i = 0; i < result.length(); i++)
        {
            char c = result.charAt(i);
            if(Character.isISOControl(c))
            {
                // Every other control character becomes backslash-u and four upper-case hex
                // digits, so 0x1B gives backslash-u001B.
                temp += String.format("\\u%04X", (int) c);
            }
            else
            {
                temp += c;
            }
        }
        return temp;
    }

    static private Pattern unicodeChar = Pattern.compile("\\\\u([A-Fa-f0-9]{4})");

    /**
     * String decodeString(String input)
     * Reverses encodeString(String input)
     */
    public static String decodeString(String input)
    {
        // Named escapes are restored before the backslash-u sequences.
        String result = input.replace("\\b", "\b");
        result = result.replace("\\f", "\f");
        result = result.replace("\\n", "\n");
        result = result.replace("\\r", "\r");
        result = result.replace("\\t", "\t");

        Matcher matcher = unicodeChar.matcher(result);
        // Decodes in a single pass, so decoded characters are never read again as escapes.
        // For example, backslash-u0042 becomes "B".
        StringBuffer sb = new StringBuffer();
        while(matcher.find())
        {
            String escChar = matcher.group(1);
            Log.d(TAG, "encoding unicode char \\u" + escChar);
            // Four hex digits give at most 0xFFFF, which fits in one char.
            int charAsInt = Integer.valueOf(escChar, 16);
            // quoteReplacement keeps a decoded backslash or dollar sign from being read as a
            // replacement reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.format("%c", charAsInt)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Uses the PackageManager to resolve a service and sets the resolved component on the intent.
     * @param c context whose PackageManager is used
     * @param intent intent of the service
     * @return the intent with its component set, or null if the service cannot be resolved
     */
    public static Intent resolveService(Context c, Intent intent)
    {
        PackageManager pm = c.getPackageManager();
        ResolveInfo serviceInfo = pm.resolveService(intent, 0);
        if(serviceInfo == null)
        {
            return null;
        }
        ComponentName componentName = new ComponentName(
                serviceInfo.serviceInfo.packageName,
                serviceInfo.serviceInfo.name);
        // Sets the component on the passed intent itself and returns that same object.
        intent.setComponent(componentName);
        return intent;
    }

    /**
     * Creates an intent for the ScanService. Note that this will not return null, as cannot verify
     * whether it is possible to resolve this Intent.
     * @return an Intent referring to the ScanService.
     */
    public static Intent getScanServiceIntent() {
        Intent intent = new Intent();
        // Explicit component; nothing checks here that it is installed or resolvable.
        intent.setClassName("com.fenrozo.epx.scanning.core", "com.fenrozo.epx.scanning.scanservice.ScanService");
        return intent;
    }

    public static boolean eq(Object o1, Object o2) {
        // Two nulls are equal; a null and a non-null are not.
        if(o1 == o2) return true;
        if(o1 == null) return false;
        return o1.equals(o2);
    }

    /**
     * @param id
     * @return SettingGroupImpl with specified ID or null if there is none
     */
    public static SettingGroup getSettingGroup(long id)
    {
        // Null for an unknown ID or an object of another type.
        Customizable object = CustomizableImpl.get(id);
        if(object instanceof SettingGroupImpl)
        {
            return (SettingGroupImpl)object;
        }
        return null;
    }

    /**
     * @return List of SettingGroup or empty List
     */
    public static List<SettingGroup> getAllSettingGroups()
    {
        // Returns a new list, empty if nothing is registered.
        List<SettingGroup> list = new ArrayList<SettingGroup>();
        for(Customizable object : CustomizableImpl.getAll())
        {
            if(object instanceof SettingGroupImpl)
            {
                list.add((SettingGroupImpl)object);
            }
        }
        return list;
    }

    /**
     * @return SettingImpl with specified ID or null if there is none
     */
    public static SettingImpl getSetting(long id)
    {
        Customizable object = CustomizableImpl.get(id);
        if(object instanceof SettingImpl)
        {
            return (SettingImpl)object;
        }
        return null;
    }

    public static List<Setting> getAllSettings()
    {
        List<Setting> list = new ArrayList<Setting>();
        for(Customizable object : CustomizableImpl.getAll())
        {
            if(object instanceof SettingImpl)
            {
                list.add((SettingImpl)object);
            }
        }
        return list;
    }

    public static ScanError getScanError(long id)
    {
        Customizable s = CustomizableImpl.get(id);
        if(s instanceof ScanError)
        {
            return (ScanError)s;
        }
        // Unlike the other lookups this never returns null: unknown IDs and other types give
        // ERROR_GENERIC.
        return com.fenrozo.epx.scanning.api.Constants.ScanErrors.ERROR_GENERIC;
    }

    public static Symbology getSymbology(long id)
    {
        Customizable s = CustomizableImpl.get(id);
        if(s instanceof Symbology)
        {
            return (Symbology)s;
        }
        return null;
    }

    public static List<Symbology> getAllSymbologies()
    {
        List<Symbology> list = new ArrayList<Symbology>();
        for(Customizable object : CustomizableImpl.getAll())
        {
            if(object instanceof Symbology)
            {
                list.add((Symbology) object);
            }
        }
        return list;
    }

    public static StatusImpl getStatus(long id)
    {
        Customizable s = CustomizableImpl.get(id);
        if(s instanceof StatusImpl)
        {
            return (StatusImpl)s;
        }
        return null;
    }

    public static StatusImpl getStatusImpl(Status s)
    {
        // s must not be null.
        Customizable ss = CustomizableImpl.get(s.getId());
        if(ss instanceof StatusImpl)
        {
            return (StatusImpl)ss;
        }
        return null;
    }

    public static ScanStatus makeScanStatus(Intent i) {
        return new ScanStatusImpl(i);
    }
}

/*
 * Keeps named preferences in one Bundle, where each entry is a nested Bundle holding three strings
 * under the keys FriendlyName, DefaultValue and Value, taken from the eValueType names. Entries
 * come from parseFromXML or addPreference. They are read through three getters that all go through
 * getValueData, and setValue or UpdateValues change them in place. Parceling writes the outer
 * Bundle and the Parcel constructor reads it back, so those two must stay in step. When the Parcel
 * constructor gets null the Bundle stays null; lookups and updates then report a failure code and
 * deepCopy returns null.
 */
package com.telvitia.zcpaymentapi.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Xml;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParcelableZCPaymentPreferences implements Parcelable {
    @Override
    public int describeContents() {
        // Zero because only Bundles of strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map is written as an empty Bundle so the reading side always gets a Bundle back.
        if(null == zcPayPrefs){
            dest.writeBundle(new Bundle());
        } else {
            dest.writeBundle(zcPayPrefs);
        }
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and it reads
     * through the Parcel constructor.
     */
    public static final Creator<ParcelableZCPaymentPreferences> CREATOR = new Creator<ParcelableZCPaymentPreferences>() {
        @Override
        public ParcelableZCPaymentPreferences createFromParcel(Parcel source) {
            return new ParcelableZCPaymentPreferences(source);
        }

        @Override
        public ParcelableZCPaymentPreferences[] newArray(int size) {
            return new ParcelableZCPaymentPreferences[size];
        }
    };

    //region ----- Member Variables ----------------------------------------------------------------
    private Bundle zcPayPrefs = null;
    //endregion

    //region ----- Constructor(s) ------------------------------------------------------------------

    public ParcelableZCPaymentPreferences(){
        super();
        zcPayPrefs = new Bundle();
    }

    public ParcelableZCPaymentPreferences(Parcel in){
        if(null != in){
            // Reads the single Bundle that writeToParcel wrote.
            zcPayPrefs = in.readBundle();
        }
    }
    //endregion

    //region ----- Enums ---------------------------------------------------------------------------
    private enum eValueType { FriendlyName, DefaultValue, Value }
    //endregion

    //region ----- Public Methods ------------------------------------------------------------------
    public ParcelableZCPaymentPreferences deepCopy(){
        ParcelableZCPaymentPreferences preferences = null;
        DataResponseBase<String> ds = new DataResponseBase<>(-1);

        try{
            // With a null map ds stays at -1, so the check after the loop returns null; an empty
            // map sets ds to 0 and yields an empty copy.
            if(null != zcPayPrefs){
                preferences = new ParcelableZCPaymentPreferences();
                ds = new DataResponseBase<>(0);
                // Each entry is rebuilt through the getters and addPreference, so the copy gets
                // new nested Bundles instead of sharing this object's.
                ArrayList<String> keys = new ArrayList(zcPayPrefs.keySet());

                for(int i = 0; i < keys.size(); i++){
                    String name = "";
                    String defaultValue = "";
                    String value = "";

                    // The first key whose lookup or add fails ends the loop with a failing ds, and
                    // the whole copy is then dropped as null rather than returned partly filled.
                    ds = this.getFriendlyName(keys.get(i));
                    if(ResponseBase.EResultType.Success == ds.getResultType()){
                        name = ds.getData();
                    } else { break; }

                    ds = this.getDefaultValue(keys.get(i));
                    if(ResponseBase.EResultType.Success == ds.getResultType()){
                        defaultValue = ds.getData();
                    } else { break; }

                    ds = this.getValue(keys.get(i));
                    if(ResponseBase.EResultType.Success == ds.getResultType()){
                        value = ds.getData();
                    } else { break; }

                    // addPreference turns a null string into an empty one, so a Value set to null
                    // through setValue comes back empty in the copy.
                    ResponseBase rb = preferences.addPreference(keys.get(i), name, defaultValue, value);
                    ds = new DataResponseBase<>(rb);

                    if(ResponseBase.EResultType.Success != ds.getResultType()){
                        break;
                    }
                }
            }
        } catch (Exception e){
            preferences = null;
        }

        if(ResponseBase.EResultType.Success != ds.getResultType()){
            preferences = null;
        }

        return preferences;
    }

    public ResponseBase UpdateValues(ParcelableZCPaymentPreferences sourcePrefs){
        ResponseBase rb = new ResponseBase(-1);

        try{
            // A missing source or a null map here fails with -999.
            if((null == sourcePrefs) || (null == zcPayPrefs)){
                rb = new ResponseBase(-999, "Invalid arguments");
            } else {
                DataResponseBase<String[]> prefNames = sourcePrefs.getPreferenceNames();

                // Passes on the source's own failure, such as -1 when its map is null.
                if(ResponseBase.EResultType.Success != prefNames.getResultType()){
                    rb = prefNames;
                } else {
                    String[] names = prefNames.getData();
                    rb = new ResponseBase(0);
                    for(int i = 0; i < names.length; i++){
                        // Only names present in both sets are copied; names found only in the
                        // source are ignored and names found only here keep their values.
                        if(this.zcPayPrefs.containsKey(names[i])){
                            DataResponseBase<String> value = sourcePrefs.getValue(names[i]);
                            if(ResponseBase.EResultType.Success != value.getResultType()){
                                rb = value;
                                break;
                            }

                            // Update our value:
                            rb = this.setValue(names[i], value.getData());
                            // Stops at the first failed set and keeps the values already updated;
                            // nothing is undone.
                            if(ResponseBase.EResultType.Success != rb.getResultType()) {break;}
                        }
                    }
                }
            }
        } catch (Exception excp){
            rb = new ResponseBase(-8, excp.getMessage());
        }

        return rb;
    }

    // Add/Update a preference
    public ResponseBase addPreference(String key, String friendlyName, String defaultValue, String value){
        ResponseBase rb = new ResponseBase(-1);

        try{
            Bundle b = new Bundle();
            // Null strings are stored as empty strings, so the getters on a new entry return an
            // empty string rather than null.
            b.putString(eValueType.FriendlyName.toString(), (null == friendlyName) ? "" : friendlyName);
            b.putString(eValueType.DefaultValue.toString(), (null == defaultValue) ? "" : defaultValue);
            b.putString(eValueType.Value.toString(), (null == value) ? "" : value);
            // putBundle replaces any entry already under this key as a whole, so adding a key
            // again resets all three strings.
            zcPayPrefs.putBundle(key, b);

            rb = new ResponseBase(0);
        } catch (Exception excp){
            // With a null map the put throws and is reported as -8.
            rb = new ResponseBase(-8, excp.getMessage());
        }

        return rb;
    }
    //endregion

    public DataResponseBase<String[]> getPreferenceNames(){
        DataResponseBase<String[]> rb = new DataResponseBase<>(-1);

        try{
            // With a null map the result stays at -1 with no data.
            if(null != zcPayPrefs){
                // The names come out in whatever order the Bundle's key set yields, which need not
                // be the order they were added.
                ArrayList<String> keys = new ArrayList(zcPayPrefs.keySet());
                String[] s = new String[keys.size()];
                s = keys.toArray(s);
                rb = new DataResponseBase<>(0);
                rb.setData(s);
            }
        } catch (Exception excp){
            rb = new DataResponseBase<>(-8, excp.getMessage());
        }

        return rb;
    }

    public ResponseBase setValue(String key, String value){
        ResponseBase rb = new ResponseBase(-1);

        try{
            // With a null map, containsKey throws and the result is -8.
            if(!zcPayPrefs.containsKey(key)) rb = new ResponseBase(-999, "Preference does not exist");
            else{
                Bundle b = zcPayPrefs.getBundle(key);
                // Unlike addPreference, a null value is stored as null here; the nested Bundle is
                // changed in place and then stored back under the same key.
                b.putString(eValueType.Value.toString(), value);
                zcPayPrefs.putBundle(key, b);
                rb = new ResponseBase(0);
            }
        } catch (Exception excp){
            rb = new ResponseBase(-8, excp.getMessage());
        }

        return rb;
    }

    public DataResponseBase<String> getFriendlyName(String key){ return getValueData(key, eValueType.FriendlyName); }

    public DataResponseBase<String> getDefaultValue(String key) { return getValueData(key, eValueType.DefaultValue); }

    public DataResponseBase<String> getValue(String key) { return getValueData(key, eValueType.Value); }


    /**
     * Shared by the three getters: -999 for an unknown key, -8 if the map is null, otherwise code
     * 0 with the chosen string, which is null if that string is absent, for example after setValue
     * with null.
     */
    private DataResponseBase<String> getValueData(String key, eValueType targetValue) {
        DataResponseBase<String> ds = new DataResponseBase<>(-1);

        try{
            if(!zcPayPrefs.containsKey(key)){
                ds = new DataResponseBase<>(-999, "Preference does not exist");
            } else {
                Bundle b = zcPayPrefs.getBundle(key);
                ds = new DataResponseBase<>(0);

                switch (targetValue) {
                    case DefaultValue:
                        ds.setData(b.getString(eValueType.DefaultValue.toString()));
                        break;
                    case Value:
                        ds.setData(b.getString(eValueType.Value.toString()));
                        break;
                    case FriendlyName:
                        ds.setData(b.getString(eValueType.FriendlyName.toString()));
                        break;
                    default:
                        ds.setData("");
                        break;
                }
            }
        } catch (Exception excp){
            ds = new DataResponseBase<>(-8, excp.getMessage());
        }

        return ds;
    }

    //region ----- Static Methods -----------------------------------------------------------------
    public static ParcelableZCPaymentPreferences parseFromXML(byte[] buffer) throws XmlPullParserException, IOException{
        // Starts empty, so a null buffer returns a set with no preferences.
        ParcelableZCPaymentPreferences setters = new ParcelableZCPaymentPreferences();
        InputStream inputStream = null;

        try{
            if(null != buffer){
                inputStream = new ByteArrayInputStream(buffer);
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                // A null encoding lets the parser work out the encoding from the document itself.
                parser.setInput(inputStream, null);
                parser.nextTag();
                // The first element must be Settings, or require throws XmlPullParserException to
                // the caller.
                parser.require(XmlPullParser.START_TAG, null, "Settings");

                parser.getAttributeValue(null, "intendedService");
                parser.getAttributeValue(null, "version");

                // Parse our list of preferences:
                int event;
                String name, friendlyName, defaultValue, startingValue;
                // Every remaining event is scanned, so setting elements are picked up at any
                // depth, not only as direct children of Settings.
                while (XmlPullParser.END_DOCUMENT != (event = parser.next())){
                    switch (event){
                        case XmlPullParser.START_TAG:
                            // Names match case-insensitively, so Setting and SETTING count too.
                            if(parser.getName().equalsIgnoreCase("setting")){
                                name = parser.getAttributeValue(null, "name");
                                if((null == name) || (name.length() == 0)) {
                                    // If we're somehow missing the name, then just skip this setter
                                } else {
                                    friendlyName = parser.getAttributeValue(null, "friendlyName");
                                    defaultValue = parser.getAttributeValue(null, "defaultValue");
                                    startingValue = parser.getAttributeValue(null, "value");
                                    // A missing attribute arrives as null and is stored as an
                                    // empty string. For example, a setting with name x and value 1
                                    // but no friendlyName or defaultValue gives FriendlyName "",
                                    // DefaultValue "" and Value "1". A later setting with the same
                                    // name replaces the earlier one.
                                    setters.addPreference(name, friendlyName, defaultValue, startingValue);
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                        default:
                            // Nothing to do
                            break;
                    }
                }
            }
        } finally {
            // The stream is closed even when parsing throws.
            if(null != inputStream){
                inputStream.close();
            }
        }

        return setters;
    }
    //endregion

}

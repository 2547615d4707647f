package com.fenrozo.epx.scanning.api;

/**
 * A setting of a {@link SettingGroup}; its values are of the class that its type names.
 */
public interface Setting extends Customizable {
    Constants.Types getType();
}

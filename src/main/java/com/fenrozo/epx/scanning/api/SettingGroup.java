package com.fenrozo.epx.scanning.api;

/**
 * A group of settings of a scanner, such as the scanner itself, a beep or a symbology.
 */
public interface SettingGroup extends Customizable {
}

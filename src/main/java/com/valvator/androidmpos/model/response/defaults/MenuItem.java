/*
 * Package-private holder for one menu name fixed at construction; getmName returns it unchanged.
 */
package com.valvator.androidmpos.model.response.defaults;

class MenuItem {

    private final String mMenuName;

    public MenuItem(String menuName)
    {
        mMenuName = menuName;
    }

    public String getmName() {
        return mMenuName;
    }
}

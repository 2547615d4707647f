/*
 * A non-failing request status with id, name and description, but no short description.
 */
package com.fenrozo.epx.scanning.internal;

public class StatusImpl extends CustomizableImpl implements Status {
    private static final long serialVersionUID = 1L;

    public StatusImpl(long id, String name, String description) {
        super(id, name, description, null);
    }
}

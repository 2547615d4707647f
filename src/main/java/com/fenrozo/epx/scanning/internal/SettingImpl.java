package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.Constants;
import com.fenrozo.epx.scanning.api.Setting;

import java.io.Serializable;

/**
 * A setting, registered under its id like every {@link CustomizableImpl}, with the type of its
 * values.
 */
public class SettingImpl extends CustomizableImpl implements Setting {
    private static final long serialVersionUID = 1L;

    private final Constants.Types type;

    public SettingImpl(long id, String name, String description, String shortDescription,
                       Constants.Types type) {
        super(id, name, description, shortDescription);
        this.type = type;
    }

    @Override
    public Constants.Types getType() {
        return type;
    }

    /**
     * A setting whose value is one of a fixed set of integers. The array alternates a display
     * label with its value: {"Mod 11", 0, "Mod 10", 1}.
     */
    public static class ChoiceImpl extends SettingImpl {
        private static final long serialVersionUID = 1L;

        private final Serializable[] choices;

        public ChoiceImpl(long id, String name, String description, String shortDescription,
                          Serializable[] choices) {
            super(id, name, description, shortDescription, Constants.Types.INTEGER);
            this.choices = choices;
        }

        /** The labels and values, alternating. */
        public Serializable[] getChoices() {
            return choices;
        }
    }
}

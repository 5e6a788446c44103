package com.lantenix.ottoevent;

import com.lantenix.bean.nearby.epetthings.MD_EpetThingsType;

/**
 * Posted when a type is picked on the pet-thing release screen; the screen shows or drops its
 * notify row by the picked type.
 */
public class EpetThingsNotifyEvent {
    private MD_EpetThingsType type;

    public EpetThingsNotifyEvent(MD_EpetThingsType type) {
        this.type = type;
    }

    public MD_EpetThingsType getType() {
        return type;
    }
}

/*
 * Event carrying a list row's type and position, both set once in the constructor; only the
 * position has a getter.
 */
package com.lantenix.ottoevent;

/**
 * Posted when a row of a channel member list is tapped; position indexes the list's data.
 */
public class ChanneOnItemClickEvent {
    private int type;
    private int position;

    public ChanneOnItemClickEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

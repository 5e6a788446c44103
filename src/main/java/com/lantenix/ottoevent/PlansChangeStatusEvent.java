package com.lantenix.ottoevent;

/**
 * Posted when a plan's sign-up status changes: type 0 after an organiser application is accepted
 * (the plans list updates its left button), type 1 after a sign-up, with the new apply id (the
 * plan page updates its bottom bar).
 */
public class PlansChangeStatusEvent {
    private int type;
    private String id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

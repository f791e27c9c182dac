// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.routine;

/** A room member. The only member here is the local user, an attendee. */
public class UserInfo {
    private final long id;
    private final String name;

    public UserInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean IsHost() {
        return false;
    }

    public boolean IsPanelist() {
        return false;
    }

    public boolean IsAttendee() {
        return true;
    }

    public boolean IsAttendeeWeb() {
        return false;
    }
}

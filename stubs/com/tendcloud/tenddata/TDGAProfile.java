/*
 * Each setter only passes setProfile's id, with its value, to TalkingDataGA.record.
 */
package com.tendcloud.tenddata;

/**
 * Stand-in (see TalkingDataGA): the player's profile; each setter records the change.
 */
public class TDGAProfile {

    public enum ProfileType {
        ANONYMOUS
    }

    private final String id;

    private TDGAProfile(String id) {
        this.id = id;
    }

    public static TDGAProfile setProfile(String id) {
        TalkingDataGA.record("setProfile", id);
        return new TDGAProfile(id);
    }

    public void setProfileType(ProfileType type) {
        TalkingDataGA.record("setProfileType", id, type);
    }

    public void setLevel(int level) {
        TalkingDataGA.record("setLevel", id, level);
    }

    public void setProfileName(String name) {
        TalkingDataGA.record("setProfileName", id, name);
    }
}

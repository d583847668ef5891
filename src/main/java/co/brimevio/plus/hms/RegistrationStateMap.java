/*
 * Built once when the class loads, this table turns a RegistrationState ordinal into a case number
 * from 1 to 5.
 */
package co.brimevio.plus.hms;

import co.brimevio.plus.messaging.RegistrationState;

// Maps each registration state to its case index in a switch.
public final class RegistrationStateMap {
    /**
     * Sized to the enum, so any constant not assigned below keeps the default 0.
     */
    public static final int[] SWITCH_CASES = new int[RegistrationState.values().length];

    static {
        SWITCH_CASES[RegistrationState.REGISTRATION_SYNCING.ordinal()] = 1;
        SWITCH_CASES[RegistrationState.NOT_REGISTERED.ordinal()] = 2;
        SWITCH_CASES[RegistrationState.NEW_REGISTRATION.ordinal()] = 3;
        SWITCH_CASES[RegistrationState.REGISTRATION_SYNCED.ordinal()] = 4;
        SWITCH_CASES[RegistrationState.UNAVAILABLE.ordinal()] = 5;
    }
}

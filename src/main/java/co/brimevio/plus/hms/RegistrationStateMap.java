package co.brimevio.plus.hms;

import co.brimevio.plus.messaging.RegistrationState;

// Maps each registration state to its case index in a switch.
public final class RegistrationStateMap {
    /**
     * Sized by the enum's value count so every ordinal has a slot; states not listed below map to
     * 0, which no switch case matches.
     */
    public static final int[] $SwitchMap$co$brimevio$plus$messaging$RegistrationState = new int[RegistrationState.values().length];

    static {
        // Case numbers start at 1 because 0 is the default for unmapped states; reordering the
        // enum changes ordinals but not these case numbers.
        $SwitchMap$co$brimevio$plus$messaging$RegistrationState[RegistrationState.REGISTRATION_SYNCING.ordinal()] = 1;
        $SwitchMap$co$brimevio$plus$messaging$RegistrationState[RegistrationState.NOT_REGISTERED.ordinal()] = 2;
        $SwitchMap$co$brimevio$plus$messaging$RegistrationState[RegistrationState.NEW_REGISTRATION.ordinal()] = 3;
        $SwitchMap$co$brimevio$plus$messaging$RegistrationState[RegistrationState.REGISTRATION_SYNCED.ordinal()] = 4;
        $SwitchMap$co$brimevio$plus$messaging$RegistrationState[RegistrationState.UNAVAILABLE.ordinal()] = 5;
    }
}

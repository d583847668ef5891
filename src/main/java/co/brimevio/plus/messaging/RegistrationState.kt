package co.brimevio.plus.messaging

enum class RegistrationState {
    REGISTRATION_SYNCING,
    NOT_REGISTERED,
    NEW_REGISTRATION,
    REGISTRATION_SYNCED,
    UNAVAILABLE
}

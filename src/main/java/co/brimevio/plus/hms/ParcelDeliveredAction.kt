/*
 * Action that marks a parcel delivered on the hms courier, then publishes a ParcelIdEvent to the
 * registrar relay.
 */
package co.brimevio.plus.hms

class ParcelDeliveredAction(
        private val components: HmsComponents,
        private val parcelId: String
) : () -> Unit {

    override fun invoke() {
        val registrar = components.registrar
        registrar.postOffice.markDelivered(parcelId, "hms")
        registrar.events.accept(ParcelIdEvent(parcelId))
    }
}

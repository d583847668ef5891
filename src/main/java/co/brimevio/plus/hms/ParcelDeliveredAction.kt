package co.brimevio.plus.hms

class ParcelDeliveredAction(
        private val components: HmsComponents,
        private val parcelId: String
) : () -> Unit {

    override fun invoke() {
        val courier = components.hmsMessaging
        // The post office is marked before the event is published, so listeners see the delivered
        // state.
        courier.postOffice.markDelivered(parcelId, "hms")
        courier.events.accept(ParcelIdEvent(parcelId))
    }
}

package co.brimevio.plus.messaging

class ParcelParseException(message: String) : Exception(message)

package co.brimevio.plus.internal

/**
 * Thrown when the component of the named module is not registered.
 */
class ComponentNotAvailableException(name: String) :
        BrimevioException("Component $name is not available")

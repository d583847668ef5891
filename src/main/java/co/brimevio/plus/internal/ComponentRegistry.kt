package co.brimevio.plus.internal

/**
 * Holds each module's component under the type it is asked for; registering again replaces it.
 */
object ComponentRegistry {
    /**
     * Every read and write goes through synchronized on this map.
     */
    private val components = mutableMapOf<Class<*>, BrimevioComponent>()

    fun <T : BrimevioComponent> register(type: Class<T>, component: T) {
        synchronized(components) { components[type] = component }
    }

    /**
     * Returns null while the module has not been registered.
     */
    fun <T : BrimevioComponent> getComponent(type: Class<T>): T? =
            synchronized(components) { components[type]?.let { type.cast(it) } }
}

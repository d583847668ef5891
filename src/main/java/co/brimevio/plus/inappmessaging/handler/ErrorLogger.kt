/*
 * Logs a map that describes a failed in-app message under the InAppMessaging tag, and passes the
 * map as the error field.
 */
package co.brimevio.plus.inappmessaging.handler

import co.brimevio.plus.utils.log.DefaultLogger

class ErrorLogger(private val dependencies: InAppDependencies) : (Map<*, *>) -> Unit {

    override fun invoke(errorMap: Map<*, *>) {
        with(dependencies) {
            with(piamController) { DefaultLogger.error("InAppMessaging", "Failed to handle in app message", "error" to errorMap) }
        }
    }
}

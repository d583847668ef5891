package co.brimevio.plus.downstream

import co.brimevio.plus.SdkRuntime
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage

/**
 * Forwards debug command messages to the runtime component, which is looked up on every
 * invocation. A single shared instance is exposed through the companion object.
 */
internal class RunDebugCommandHandler: (RunDebugCommandMessage) -> Unit {
    override fun invoke(message: RunDebugCommandMessage) {
        SdkRuntime.component.runDebugCommand(message)
    }

    companion object {
        val instance = RunDebugCommandHandler()
    }
}

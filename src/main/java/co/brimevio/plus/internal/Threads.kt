package co.brimevio.plus.internal

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

fun cpuThread(): Scheduler = Schedulers.computation()

fun ioThread(): Scheduler = Schedulers.io()

/**
 * Runs the action on the main looper.
 */
fun uiThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}

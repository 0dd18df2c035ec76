package cm.lib.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An in-app event bus: a registered block gets each event of its type, on the main thread, while its
 * owner lives; it is forgotten when the owner is destroyed.
 */
object Bus {
    private class Receiver(val owner: LifecycleOwner, val block: (Any?) -> Unit)

    private val receivers = HashMap<String, MutableList<Receiver>>()
    private val handler = Handler(Looper.getMainLooper())

    fun registerEventType(owner: LifecycleOwner, type: String, block: (Any?) -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val receiver = Receiver(owner, block)
        receivers.getOrPut(type) { ArrayList() }.add(receiver)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) receivers[type]?.remove(receiver)
        })
    }

    fun postEvent(type: String, data: Any? = null) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { postEvent(type, data) }
            return
        }
        receivers[type]?.toList()?.forEach {
            if (it.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) it.block(data)
        }
    }
}

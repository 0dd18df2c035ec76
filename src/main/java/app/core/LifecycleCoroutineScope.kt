/*
 * Subclasses supply a context and a lifecycle; launchWhenResumed starts a job whose block, run
 * through whenResumed, executes only while that lifecycle is resumed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleCoroutineScope : CoroutineScope {

    abstract val lifecycle: Lifecycle

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenResumed(block)
        }
    }

}

/*
 * Gives each Lifecycle one shared coroutine scope, read and published through the lifecycle's
 * internal atomic reference; the file-level suppression is what allows access to those internal
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Lifecycle.coroutineScope: LifecycleCoroutineScope
        get() {
            // If two threads both see null, each builds a scope but only one compare-and-set wins.
            // The loser drops its scope without registering it, and its next pass returns the
            // winner's scope.
            while (true) {
                // 尝试获取现有协程作用域
                val existing = internalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing !== null) {
                    return existing
                }

                // 创建新的协程作用域
                val newScope = LifecycleCoroutineScopeImpl(
                    this,
                    SupervisorJob() + Dispatchers.Main.immediate   // 主线程立即调度
                )

                // 尝试设置新作用域
                if (internalScopeRef.compareAndSet(null, newScope)) {
                    // 启动作用域以监听生命周期
                    newScope.register()
                    return newScope
                }
                // 如果失败，循环重试
            }
        }

/*
 * Distinguishes runtime permissions from privacy authorizations for PermissionBean entries.
 */
package com.quameza.app.bean

enum class PermissionType {
    PERMISSION,
    PRIVACY_AUTHORIZATION;

    fun isPermission(): Boolean = this == PERMISSION
}

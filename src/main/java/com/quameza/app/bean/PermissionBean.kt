/*
 * Immutable entry pairing a permission kind with display title and description.
 */
package com.quameza.app.bean

data class PermissionBean(
    val type: PermissionType = PermissionType.PERMISSION,
    val title: String,
    val describe: String
)

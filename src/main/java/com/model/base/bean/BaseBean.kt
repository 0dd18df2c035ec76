/*
 * A generic response wrapper that pairs a status code and an optional message with a payload of
 * type T.
 */
package com.model.base.bean

data class BaseBean<T>(val code: Int, val data: T, val msg: String?)

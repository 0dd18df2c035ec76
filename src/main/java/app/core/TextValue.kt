/*
 * String wrapper whose toString returns value unchanged, so string interpolation shows the raw
 * text.
 */
package app.core

class TextValue(@JvmField val value: String) {
    override fun toString(): String {
        return value
    }
}

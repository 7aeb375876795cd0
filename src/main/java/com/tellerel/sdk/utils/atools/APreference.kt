/*
 * Each property delegate reads and writes one key in the private "kyzh_sp" preferences file. All
 * delegates share the context set on the companion, which must be set before the first access.
 */
package com.tellerel.sdk.utils.atools

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in SharedPreferences under [name], reading [default] until written. */
class APreference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        /**
         * Reading or writing any property before this is set throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        private val prefs: SharedPreferences
            get() = context.getSharedPreferences("kyzh_sp", Context.MODE_PRIVATE)
    }

    /**
     * The stored type follows the default's runtime type. Only String, Boolean and Int work, so a
     * null default throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is String -> prefs.getString(name, default)
        is Boolean -> prefs.getBoolean(name, default)
        is Int -> prefs.getInt(name, default)
        else -> throw IllegalArgumentException("unsupported type")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            else -> throw IllegalArgumentException("unsupported type")
        }
        // apply writes to disk asynchronously, but later reads in the same process already see the
        // new value.
        editor.apply()
    }
}

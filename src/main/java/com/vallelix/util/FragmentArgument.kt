/*
 * Acts as a property delegate that stores a Fragment argument in its arguments Bundle under the
 * property's name. getValue reads the Bundle once and keeps a non-null result; when the key is
 * missing, default(property) supplies the value, or throws. setValue creates the Bundle if needed
 * and picks a typed put from the value's runtime type.
 */
package com.vallelix.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgument<T>(private val default: (KProperty<*>) -> T) : ReadWriteProperty<Fragment, T> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (cachedValue == null) {
            // Reading before any Bundle is set throws, even when a default exists.
            val arguments = thisRef.arguments
                ?: error("Can not read fragment arguments")

            @Suppress("UNCHECKED_CAST")
            cachedValue = arguments.get(property.name) as T
        }

        // A null default, as from argumentOrNull, leaves cachedValue null, so the next read looks
        // in the Bundle again.
        return (cachedValue
            ?: default(property)).also { cachedValue = it }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        thisRef.apply {
            if (arguments == null) {
                arguments = Bundle()
            }
        }

        // The first matching branch wins, so a String is stored with putString, not as a
        // CharSequence, and a value that is both Parcelable and Serializable is stored as
        // Parcelable.
        when (value) {
            is String -> thisRef.arguments!!.putString(property.name, value)
            is Int -> thisRef.arguments!!.putInt(property.name, value)
            is Short -> thisRef.arguments!!.putShort(property.name, value)
            is Long -> thisRef.arguments!!.putLong(property.name, value)
            is Byte -> thisRef.arguments!!.putByte(property.name, value)
            is ByteArray -> thisRef.arguments!!.putByteArray(property.name, value)
            is Char -> thisRef.arguments!!.putChar(property.name, value)
            is CharArray -> thisRef.arguments!!.putCharArray(property.name, value)
            is CharSequence -> thisRef.arguments!!.putCharSequence(property.name, value)
            is Float -> thisRef.arguments!!.putFloat(property.name, value)
            is Bundle -> thisRef.arguments!!.putBundle(property.name, value)
            is IntArray -> thisRef.arguments!!.putIntArray(property.name, value)
            is Binder -> BundleCompat.putBinder(thisRef.arguments!!, property.name, value)
            is Parcelable -> thisRef.arguments!!.putParcelable(property.name, value)
            is Serializable -> thisRef.arguments!!.putSerializable(property.name, value)
            is Boolean -> thisRef.arguments!!.putBoolean(property.name, value)
            // A null value writes nothing, so any earlier value under that name stays in the
            // Bundle.
            null -> Unit
            else ->
                error("Can not put argument `${property.name}`")
        }
    }
}

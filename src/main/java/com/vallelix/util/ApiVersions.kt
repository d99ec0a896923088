/*
 * Reads feature toggles by reflection and orders their version strings.
 */
package com.vallelix.util

import com.vallelix.storage.repository.featuretoggle.ApiVersion

/**
 * The [ApiVersion] values of the switched-on Boolean toggles of this model, in field order.
 */
fun Any.extractApiVersions(): List<String> =
    javaClass.declaredFields
        .filter { it.isAnnotationPresent(ApiVersion::class.java) }
        .filter { field ->
            field.isAccessible = true
            // Anything but a Boolean true, including null or a non-Boolean value, leaves the field
            // out; isAccessible above lets private fields be read.
            field.get(this) == true
        }
        .map { it.getAnnotation(ApiVersion::class.java)!!.value }

/**
 * Orders versions like "1.9.2" part by part as numbers, so "1.10.0" comes after "1.9.3"; a
 * missing part counts as 0 and a part that is not a number as 0 too.
 */
fun apiVersionsComparator(): Comparator<String> = Comparator { first, second ->
    val firstParts = first.split('.').map { it.toIntOrNull() ?: 0 }
    // "1.2" against "1.2.0" reads [1,2] against [1,2,0]; the missing part counts as 0, every
    // comparison gives 0, so the two count as equal.
    val secondParts = second.split('.').map { it.toIntOrNull() ?: 0 }
    (0 until maxOf(firstParts.size, secondParts.size))
        .map { index -> firstParts.getOrElse(index) { 0 }.compareTo(secondParts.getOrElse(index) { 0 }) }
        .firstOrNull { it != 0 } ?: 0
}

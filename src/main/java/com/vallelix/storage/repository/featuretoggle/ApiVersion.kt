package com.vallelix.storage.repository.featuretoggle

/**
 * The lowest API version (like "1.9.2") a toggle needs when it is switched on. Kept on the backing
 * field so it can be read by reflection from the toggle model.
 */
@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiVersion(val value: String)

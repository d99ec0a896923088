/*
 * Maps a network's own group type name to the wording the app has for it. The lookup runs over
 * whichever candidates the caller passes, and GROUP is the fallback.
 */
package com.vallelix.model.domain

/**
 * Group type names the app has its own translated wording for. A network names its group types
 * itself; such a name is matched against groupTypeName, and GROUP is the wording for any other.
 */
enum class LocalizedGroupType(val groupTypeName: String) {
    DEPARTMENT("department"),
    BUSINESS_UNIT("business unit"),
    GROUP("group")
}

/**
 * Matching ignores case and treats underscores as spaces, so "Business_Unit" finds BUSINESS_UNIT.
 * A null or unmatched name gives GROUP.
 */
fun Array<LocalizedGroupType>.toLocalizedGroupType(groupTypeName: String?): LocalizedGroupType {
    // Underscores become spaces before trimming, so " business_unit " turns into "business unit";
    // a null name stays null.
    val normalised = groupTypeName?.replace('_', ' ')?.trim()
    // equals with a null argument is false, so a null name falls to GROUP, which is returned even
    // when the candidates do not include it.
    return firstOrNull { it.groupTypeName.equals(normalised, ignoreCase = true) } ?: LocalizedGroupType.GROUP
}

/**
 * The same lookup for callers that pass the candidates as an argument.
 */
@JvmName("toLocalizedGroupTypeOf")
fun toLocalizedGroupType(types: Array<LocalizedGroupType>, groupTypeName: String?): LocalizedGroupType =
    types.toLocalizedGroupType(groupTypeName)

/*
 * Lists the group kinds, each paired with the exact lower-case string the API uses for it; no
 * lookup from string to kind is defined here.
 */
package com.vallelix.model.domain

/**
 * Kind of group as the API names it in a group's groupType field.
 */
enum class GroupType(val type: String) {
    ORGANIZATION("organization"),
    BUSINESS_UNIT("business_unit"),
    DEPARTMENT("department"),
    LOCAL_DEPARTMENT("local_department"),
    BASIC("basic"),
    PUBLIC("public"),
    PRIVATE("private"),
    RESTRICTED("restricted"),
    SECRET("secret"),
    NETWORK("network"),
    UNKNOWN("unknown")
}

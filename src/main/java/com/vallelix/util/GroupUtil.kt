/*
 * Picks the emblem to show for a group; an empty URL counts as missing, so an empty own emblem
 * still falls back to the default.
 */
package com.vallelix.util

import com.vallelix.model.Group

object GroupUtil {

    /**
     * The group's own emblem, or, when it has none, the default emblem the server gives for its
     * group type; null when neither is set.
     */
    @JvmStatic
    fun getEmblemUrlByGroupType(group: Group): String? =
        group.emblemThumbnailUrl?.takeIf { it.isNotEmpty() }
            ?: group.defaultEmblemThumbnailUrl?.takeIf { it.isNotEmpty() }
}

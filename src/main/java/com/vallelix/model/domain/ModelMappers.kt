/*
 * Maps legacy Group, User and Message.Recipient objects to domain models, replacing nulls with
 * empty strings in some fields and unknown type codes with UNKNOWN.
 */
package com.vallelix.model.domain

import com.vallelix.model.Group
import com.vallelix.model.Message
import com.vallelix.model.User

/**
 * Recurses through parent, so the whole chain of parent groups is converted; absent
 * endUserMetadata stays null.
 */
internal fun Group.toModel(): GroupModel = GroupModel(
    eid = eid,
    type = type,
    description = description ?: "",
    emblemThumbnailUrl = emblemThumbnailUrl ?: "",
    defaultEmblemThumbnailUrl = defaultEmblemThumbnailUrl ?: "",
    // display the group as UNKNOWN if the type returned from the API is not known by the client
    groupType = GroupType.values().firstOrNull { it.type == groupType } ?: GroupType.UNKNOWN,
    parent = parent?.toModel(),
    hasExternalMembers = hasExternalMembers,
    headerBackgroundUrl = headerBackgroundUrl ?: "",
    isHidden = isHidden,
    name = name,
    numMembers = numMembers,
    endUserMetadata = endUserMetadata?.let {
        GroupModel.EndUserMetadata(
            permissions = it.permissions,
            role = it.role,
            isNotificationsEnabled = it.isNotificationsEnabled
        )
    }
)

/**
 * The RSVP passes through fromLegacy, so a missing meta or rsvp, or UNSPECIFIED, gives a null
 * response.
 */
internal fun User.toModel() = UserModel(
    eid = eid,
    avatarUrl = avatarThumbnailUrl,
    jobTitle = jobTitle,
    isExternal = isExternal,
    name = UserModel.Name(
        fullName = fullName,
        firstName = name?.firstName,
        familyName = name?.familyName
    ),
    meta = UserModel.Meta(
        response = meta?.rsvp?.fromLegacy()
    )
)

internal fun Message.Recipient.toModel() = RecipientModel(
    eid = eid,
    type = RecipientModel.Type.values().firstOrNull { it.type == type }
        ?: RecipientModel.Type.UNKNOWN,
    name = name,
    parentName = parent?.name,
    avatarUrl = avatar
)

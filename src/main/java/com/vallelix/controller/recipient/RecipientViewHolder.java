/*
 * Builds the display data for one row of a recipient picker: a name, a description, an icon given
 * either as text or as a URL, the recipient eid, an enabled flag and an optional parent name. The
 * row kind comes from Type. Header rows (NETWORK and the three *_PARENT kinds) take a localized
 * group-type name and a fixed icon string and ignore the group. Group-backed rows copy the group's
 * eid, name and emblem URL. Localized names and descriptions come from the RecipientsHelper
 * registered for the message type, so RecipientsHelper.initRecipientGroups must have run for that
 * type first.
 */
package com.vallelix.controller.recipient;

import android.content.Context;

import com.vallelix.model.Group;
import com.vallelix.model.ModelExtensions;
import com.vallelix.model.domain.MessageModel;
import com.vallelix.util.GroupUtil;

import nl.vallelix.mymolex.R;

public class RecipientViewHolder {
    private Type type;
    private String name;
    private String iconText;
    private String iconUrl;
    private String description;
    private String recipientEid;
    /**
     * Only BUSINESS_UNIT_WITH_CHILDREN changes this; every other kind stays enabled.
     */
    private boolean enabled = true;
    /**
     * Set only for a DEPARTMENT whose group has a parent; otherwise it stays null.
     */
    private String parentName;

    public RecipientViewHolder(final Context context, final Type type, Group group, String messageType) {
        this.type = type;

        // messageType arrives as a legacy string and is converted so the per-type helper can be
        // found.
        RecipientsHelper helper = RecipientsHelper.getInstance(MessageModel.Type.Companion.fromLegacy(messageType));

        switch (type) {
            case NETWORK:
                name = helper.getGroupTypeName(context, type.getGroupTypeId());
                description = context.getResources().getString(R.string.COMPOSE_GROUP_PUBLIC_DESCRIPTION);
                iconText = context.getString(R.string.fa_globe);
                break;

            case BUSINESS_UNIT_WITH_CHILDREN:
                recipientEid = group.getEid();
                name = group.getName();
                iconUrl = GroupUtil.getEmblemUrlByGroupType(group);
                // A poll needs "post_poll" and every other message type needs "post_message". A
                // group without it is shown disabled and gets the "not allowed" description.
                String permission = MessageModel.Type.POLL.getType().equals(messageType) ? "post_poll" : "post_message";
                enabled = ModelExtensions.hasPermission(group, permission);
                description = helper.getGroupTypeDescription(context, group.getGroupType(), enabled);
                break;
            case BUSINESS_UNIT:
                recipientEid = group.getEid();
                name = group.getName();
                description = helper.getGroupTypeDescription(context, group.getGroupType(), true);
                iconUrl = GroupUtil.getEmblemUrlByGroupType(group);
                break;
            case DEPARTMENT:
                recipientEid = group.getEid();
                name = group.getName();
                if (group.getParent() != null) {
                    parentName = group.getParent().getName();
                }
                description = helper.getGroupTypeDescription(context, group.getGroupType(), true);
                iconUrl = GroupUtil.getEmblemUrlByGroupType(group);
                break;
            case GROUP:
                recipientEid = group.getEid();
                name = group.getName();
                description = helper.getGroupTypeDescription(context, group.getGroupType(), true);
                iconUrl = GroupUtil.getEmblemUrlByGroupType(group);
                break;
            case BUSINESS_UNITS_PARENT:
                name = helper.getGroupTypeName(context, type.getGroupTypeId());
                iconText = context.getString(R.string.fa_building_o);
                break;
            case DEPARTMENTS_PARENT:
                name = helper.getGroupTypeName(context, type.getGroupTypeId());
                iconText = context.getString(R.string.fa_sitemap);
                break;
            case GROUPS_PARENT:
                name = helper.getGroupTypeName(context, type.getGroupTypeId());
                iconText = context.getString(R.string.fa_users);
                break;
            // NONE ends up here, so it cannot be used to build a row.
            default:
                throw new IllegalArgumentException("RecipientViewHolder type was not found.");
        }
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public String getDescription() {
        return description;
    }

    public String getIconText() {
        return iconText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRecipientEid() {
        return recipientEid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Lets a caller supply the eid for kinds whose constructor leaves it null, such as NETWORK.
     */
    public void setRecipientEid(String eid) {
        recipientEid = eid;
    }

    public Type getType() {
        return type;
    }

    /**
     * groupTypeId is the id passed to the helper's name lookup. Several kinds share one id; for
     * example, all three business-unit kinds use "business_unit". NONE carries an empty id.
     */
    public enum Type {
        NONE(""),
        NETWORK("network"),
        BUSINESS_UNIT("business_unit"),
        BUSINESS_UNIT_WITH_CHILDREN("business_unit"),
        DEPARTMENT("department"),
        GROUP("public"),
        BUSINESS_UNITS_PARENT("business_unit"),
        DEPARTMENTS_PARENT("department"),
        GROUPS_PARENT("public");

        private final String groupTypeId;

        Type(String groupTypeId) {
            this.groupTypeId = groupTypeId;
        }

        public String getGroupTypeId() {
            return groupTypeId;
        }

        public String getRecipientType() {
            // Only NETWORK maps to "network"; every other kind, including NONE, maps to "group".
            return this == Type.NETWORK ? "network" : "group";
        }
    }
}

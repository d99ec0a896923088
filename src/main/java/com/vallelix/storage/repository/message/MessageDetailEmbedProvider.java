/*
 * Builds the request parameter map that selects which related objects and fields come back with a
 * fetched message, with one preset for each MessageRepository.MessageEmbedFlag value. getEmbed
 * fills a new HashMap through setEmbed, while setEmbed writes into a map the caller supplies, so
 * other entries can sit alongside the preset. Each key takes one of three forms: "embed" holds the
 * comma-separated relations, "properties[name]" holds the fields for a relation, and "limit[name]"
 * holds a maximum count.
 */
package com.vallelix.storage.repository.message;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailEmbedProvider {
    /**
     * Field list for the message and for its parent, through properties[self] and
     * properties[parent]; only the FULL_MESSAGE_FULL_PARENT preset uses it.
     */
    private static final String FULL_MESSAGE = "attachments,body,bubble,commentable,created,deletedBy,EID,file,files,images,locked,mentions,messageType," +
            "numAttachments,numComments,numFiles,numImages,numLikes,numVideos,videos,_user,embed,embeds";
    private static final String RECIPIENTS = "groupType,name";
    private static final String USER_SHORT = "avatarThumbnailUrl,external,fullName,headerBackgroundUrl,deleted";
    /**
     * Built on top of USER_SHORT, so a change to USER_SHORT also reaches every place that uses
     * USER.
     */
    private static final String USER = USER_SHORT + ",jobTitle,EID";
    private static final String APP = "name,localName,icon,iconThumbnailUrl";
    private static final String ATTACHMENT = "messageType,file";
    private static final String VIDEOS_ATTACHMENT = "messageType,file,numVideoViews";

    /**
     * Returns a new map on every call and drops setEmbed's boolean, so that value can only be read
     * by calling setEmbed directly.
     */
    public Map<String, String> getEmbed(int rsvpLimit, MessageRepository.MessageEmbedFlag embedFlag) {
        Map<String, String> embed = new HashMap<>();
        setEmbed(embed, rsvpLimit, embedFlag);
        return embed;
    }

    /**
     * Entries are added with put, so preset keys replace entries of the same name and leave other
     * keys alone. Returns false only for CONCISE_MESSAGE_CONCISE_PARENT and true for every other
     * flag. A null flag makes the switch throw NullPointerException. Only EVENT reads rsvpLimit.
     */
    public boolean setEmbed(@NonNull Map<String, String> embed, int rsvpLimit, MessageRepository.MessageEmbedFlag embedFlag) {
        switch (embedFlag) {
            // Case labels name enum constants, so this means MessageEmbedFlag.FULL_MESSAGE and not
            // the FULL_MESSAGE string field.
            case FULL_MESSAGE:
                embed.put("embed", "app,author,files,images,attachments,recentCommenters,recipient,recipients,videos,pinner");
                embed.put("properties[app]", APP);
                embed.put("properties[author]", USER);
                embed.put("properties[images]", ATTACHMENT);
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[files]", ATTACHMENT);
                embed.put("properties[videos]", VIDEOS_ATTACHMENT);
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[pinner]", USER);
                embed.put("limit[recentCommenters]", "3");
                return true;
            case CONCISE_MESSAGE_CONCISE_PARENT:
                embed.put("embed", "parent");
                // Together with properties[parent], this cuts both the message and its parent down
                // to EID and messageType.
                embed.put("properties[self]", "EID,messageType");
                embed.put("properties[parent]", "EID,messageType");
                return false;
            case FULL_MESSAGE_FULL_PARENT:
                // Dotted entries such as parent.author embed relations of the parent message, and
                // each one gets its own properties[parent.x] or limit[parent.x] key below.
                embed.put("embed", "app,author,files,images,attachments,recentCommenters,recipient,recipients,videos," +
                        "parent,parent.app,parent.author,parent.files,parent.images,parent.recentCommenters," +
                        "parent.recipient,parent.recipients,parent.videos,title");
                embed.put("properties[self]", FULL_MESSAGE);
                embed.put("properties[parent]", FULL_MESSAGE);
                embed.put("properties[app]", APP);
                embed.put("properties[author]", USER);
                embed.put("properties[files]", ATTACHMENT);
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[images]", ATTACHMENT);
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[videos]", VIDEOS_ATTACHMENT);
                embed.put("limit[recentCommenters]", "3");
                embed.put("properties[parent.app]", APP);
                embed.put("properties[parent.author]", USER);
                embed.put("properties[parent.files]", ATTACHMENT);
                embed.put("properties[parent.images]", ATTACHMENT);
                embed.put("properties[parent.recentCommenters]", USER);
                embed.put("properties[parent.videos]", VIDEOS_ATTACHMENT);
                embed.put("limit[parent.recentCommenters]", "3");
                return true;
            case EVENT:
                embed.put("embed", "attachments,author,likers,recipients,recentCommenters,rsvpSortedAudience");
                // Example: an rsvpLimit of 20 gives "limit[rsvpSortedAudience]" = "20". The number
                // is turned into a string with no range check, so -5 becomes "-5".
                embed.put("limit[rsvpSortedAudience]", String.valueOf(rsvpLimit));
                embed.put("limit[likers]", "2");
                embed.put("limit[recipients]", "1");
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[rsvpSortedAudience]", USER_SHORT);
                embed.put("limit[recentCommenters]", "3");
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[author]", USER);
                embed.put("properties[likers]", USER);
                embed.put("properties[recipients]", RECIPIENTS);
                return true;
            case NEWS:
                embed.put("embed", "attachments,author,likers,recentCommenters,recipients,videos");
                embed.put("limit[likers]", "2");
                embed.put("limit[recipients]", "1");
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[author]", USER_SHORT);
                embed.put("limit[recentCommenters]", "3");
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[likers]", USER_SHORT);
                embed.put("properties[recipients]", RECIPIENTS);
                embed.put("properties[videos]", VIDEOS_ATTACHMENT);
        }
        // Only NEWS reaches this line, because it is the one case without its own return.
        return true;
    }
}

/*
 * Fills a caller-supplied request-parameter map with the query options for fetching a list of
 * alerts: which related objects to expand, which properties to return for each, how many items of
 * some lists to include, and whether to coalesce. It writes into the given map rather than
 * returning one, and since Map.put replaces existing values, any earlier entries under these keys
 * are overwritten.
 */
package com.vallelix.storage.repository.alert;

import java.util.Map;

public class AlertListEmbedProvider {

    // Embed for alert list rendering
    public void setEmbed(Map<String, String> params) {
        // The dotted paths name nested relations to expand in the response; the properties and
        // limit keys below refer to these same paths.
        params.put("embed", "alerts.app,alerts.originators,alerts.originators.avatar,alerts.group,alerts.groups,alerts.parent,alerts.message,alerts.message.recipient,alerts.message.attachments,alerts.message.images,alerts.message.videos,alerts.message.files,alerts.message.author,alerts.message.author.avatar,alerts.message.likers,alerts.message.parent,alerts.message.parent.author,alerts.message.parent.attachments,alerts.message.parent.images,alerts.message.parent.videos,alerts.message.parent.files,alerts.message.parent.likers,alerts.message.parent.recipient");

        // alerts properties
        params.put("properties[alerts]", "EID,created,alertType,type,read,body,appData,numOriginators,numCoalesced");
        // Originators are further capped to three per alert by the limit entry below, so
        // numOriginators is what tells the full count.
        params.put("properties[alerts.originators]", "EID,fullName,deleted,external,avatarThumbnailUrl");
        // Avatars of originators and authors are reduced to their file URL only.
        params.put("properties[alerts.originators.avatar]", "file.url");
        params.put("properties[alerts.message.recipient]", "EID,name,type");
        params.put("properties[alerts.message.author]", "EID,fullName,deleted,external");
        params.put("properties[alerts.message.author.avatar]", "file.url");
        params.put("properties[alerts.message.likers]", "EID,fullName,deleted,external");
        // Attachments of the parent message return only URL, file name and MIME type.
        params.put("properties[alerts.message.parent.attachments]", "file.url,file.filename,file.mimeType");
        params.put("properties[alerts.message.parent.author]", "EID,fullName,deleted,external");
        params.put("properties[alerts.message.parent.author.avatar]", "file.url");
        params.put("properties[alerts.message.parent.likers]", "EID,fullName,deleted,external");
        params.put("properties[alerts.message.parent.recipient]", "EID,name,type");
        params.put("properties[alerts.app]", "EID,iconThumbnailUrl,icon,entries");

        // limits
        params.put("limit[alerts.originators]", "3");
        // Likers of a message and of its parent are each capped at two entries.
        params.put("limit[alerts.message.likers]", "2");
        params.put("limit[alerts.message.parent.likers]", "2");

        // Requests coalesced alerts, which is why numCoalesced is among the alert properties.
        params.put("coalesced", "true");
    }
}

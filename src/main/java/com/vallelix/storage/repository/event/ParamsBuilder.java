/*
 * Fluent builder for EventsRepository.EventListParams: it collects network, paging cursor, author,
 * presence filter and page size, then createParams copies them into the immutable params. Anything
 * not set stays null, and limit defaults to 0.
 */
package com.vallelix.storage.repository.event;

import com.vallelix.model.Message;
import com.vallelix.usecase.GetEventsListUseCase;

import org.threeten.bp.ZonedDateTime;

public class ParamsBuilder {

    private String networkId;
    private ZonedDateTime startFrom;
    private String authorEid;
    private String lastSeenId;
    private int limit;
    private Message.RsvpStatus status;


    public ParamsBuilder(String networkId) {
        this.networkId = networkId;
    }

    /**
     * Start date and last-seen ID are set together because they form the paging cursor.
     */
    public ParamsBuilder setStartFrom(ZonedDateTime startFrom, String lastSeenId) {
        this.startFrom = startFrom;
        this.lastSeenId = lastSeenId;

        return this;
    }

    public ParamsBuilder setAuthorEid(String authorEid) {
        this.authorEid = authorEid;
        return this;
    }

    /**
     * Maps a presence option to an RSVP status filter. ALL and CREATED_BY_ME both leave status
     * null, and CREATED_BY_ME sets no author here. A null option throws NullPointerException from
     * the switch.
     */
    public ParamsBuilder setPresence(GetEventsListUseCase.PresenceOption status) {
        switch (status) {
            case ALL:
                this.status = null;
                break;
            case ATTENDING:
                this.status = Message.RsvpStatus.YES;
                break;
            case DECLINED:
                this.status = Message.RsvpStatus.NO;
                break;
            case MAYBE:
                this.status = Message.RsvpStatus.MAYBE;
                break;
            case NO_RESPONSE:
                this.status = Message.RsvpStatus.UNSPECIFIED;
                break;
            case CREATED_BY_ME:
                this.status = null;
                break;
        }

        return this;
    }

    public ParamsBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Each call builds a new params object from the builder's current values, so the builder can
     * be changed and reused afterwards.
     */
    public EventsRepository.EventListParams createParams() {
        return new EventsRepository.EventListParams(networkId, startFrom, lastSeenId, authorEid, status, limit);
    }
}

// Stand-in for Urban Airship's NotificationIdGenerator (push service SDK, not served): hands out increasing notification ids, kept in memory.
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIdGenerator {

    private static final AtomicInteger nextId = new AtomicInteger(1000);

    private NotificationIdGenerator() {
    }

    public static int nextID() {
        return nextId.getAndIncrement();
    }
}

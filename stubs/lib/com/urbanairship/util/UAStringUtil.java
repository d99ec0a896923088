// Stand-in for Urban Airship's UAStringUtil (push service SDK, not served): string helpers.
package com.urbanairship.util;

public class UAStringUtil {

    private UAStringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}

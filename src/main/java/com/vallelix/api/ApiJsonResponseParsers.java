package com.vallelix.api;

import android.text.TextUtils;

import com.vallelix.VallelixApplication;
import com.vallelix.model.AppEntry;
import com.vallelix.model.Application;
import com.vallelix.model.MainMenuAppEntry;
import com.vallelix.model.ModelExtensions;
import com.vallelix.util.UiUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This is utility class, which contains static methods to build app entries from the Vallelix API application models
 */

public class ApiJsonResponseParsers {
    /**
     * Returns entries keyed by a freshly generated view id, in the same order as the applications
     * list, because LinkedHashMap keeps insertion order. A null list gives an empty map. Apps with
     * no entries, or with no entry that qualifies for the menu, are skipped.
     */
    public static Map<Integer, MainMenuAppEntry> makeMainMenuAppEntries(List<Application> applications) {
        Map<Integer, MainMenuAppEntry> mainMenuAppEntryMap = new LinkedHashMap<>();
        if (applications == null) return mainMenuAppEntryMap;
        for (Application app : applications) {
            if (app.getEntries() == null) continue;
            Application.Entry appEntry = getBestAppEntry(app.getEntries(), true);
            if (appEntry == null) continue;
            // The id is generated per call, so keys differ between calls even for the same
            // applications.
            int uiId = UiUtils.generateViewId();
            MainMenuAppEntry mainMenuAppEntry = createMainMenuAppEntry(uiId, appEntry, app.getEid());
            // createMainMenuAppEntry never returns null, so this check never skips an entry.
            if (mainMenuAppEntry != null) {
                mainMenuAppEntryMap.put(uiId, mainMenuAppEntry);
            }
        }
        return mainMenuAppEntryMap;
    }

    /**
     * Creates AppEntry from the Application.Entry
     */
    public static AppEntry getAppEntry(Application.Entry appEntry, String eid) {
        AppEntry.AppType appType;
        // The device is checked before the position, so an android entry is external even when its
        // position is main. A null device or position throws here. Entries from getBestAppEntry
        // never have a null device or position.
        if (appEntry.getDevices().equals("android")) {
            appType = AppEntry.AppType.EXTERNAL_ANDROID;
        } else if (appEntry.getPosition().equals(Constants.POSITION_MAIN)) {
            appType = AppEntry.AppType.INTERNAL_WEB;
        } else {
            appType = AppEntry.AppType.EXTERNAL_WEB;
        }

        return new AppEntry(
            eid,
            appEntry.getUrl(),
            appEntry.getFallbackUrl(),
            appType
        );
    }

    /**
     * This method filters list of the given application entries
     * @param appEntries list of the application entries that will be filtered
     * @param isMainMenu this parameter if true then we will filter only entries which
     *                   have a menu item in addition to other conditions
     * @return the entry with the most specific device among entries positioned main or external
     */
    public static Application.Entry getBestAppEntry(List<Application.Entry> appEntries, boolean isMainMenu) {
        // At first look for android specific entries, then phone and at last take the all.
        Map<String, Integer> deviceOrderMap = new HashMap<>(3);
        // A lower number means the device is preferred. For example, an entry for phone (2)
        // replaces one for all (3), and one for android (1) replaces both.
        deviceOrderMap.put("android", 1);
        deviceOrderMap.put("phone", 2);
        deviceOrderMap.put("all", 3);

        Application.Entry bestEntry = null;
        for (Application.Entry candidate : appEntries) {
            // When filtering for the main menu, entries without a menu item are dropped before any
            // other check.
            if (isMainMenu && !candidate.getHasMenuItem()) continue;
            String device = candidate.getDevices();
            String position = candidate.getPosition();
            if (TextUtils.isEmpty(device)) continue;
            if (TextUtils.isEmpty(position)) continue;
            if (!deviceOrderMap.containsKey(device)) continue;
            // Only main and external positions qualify. The literal "main" matches
            // Constants.POSITION_MAIN.
            if (!position.equals("main") && !position.equals("external")) continue;
            if (bestEntry != null) {
                int candidateOrder = deviceOrderMap.get(device);
                int bestEntryOrder = deviceOrderMap.get(bestEntry.getDevices());
                // A strict less-than comparison means that among entries with the same device, the
                // first one in the list wins.
                if (candidateOrder >= bestEntryOrder) continue;
            }
            bestEntry = candidate;
        }

        // Returns null when nothing qualifies, including when the list is empty. A null list
        // throws.
        return bestEntry;
    }

    private static MainMenuAppEntry createMainMenuAppEntry(int uiId,
                                                          Application.Entry appEntry,
                                                          String eid) {
        MainMenuAppEntry mainMenuAppEntry = new MainMenuAppEntry();
        mainMenuAppEntry.setUiId(uiId);
        String name = ModelExtensions.findLabel(appEntry,
            VallelixApplication.getDefaultLocaleTag());
        if (name == null) {
            // Used when no label exists for the default locale.
            name = "app";
        }
        mainMenuAppEntry.setName(name);
        mainMenuAppEntry.setIcon(appEntry.getIcon());
        mainMenuAppEntry.setAppEntry(getAppEntry(appEntry, eid));
        return mainMenuAppEntry;
    }
}

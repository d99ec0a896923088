/*
 * Persists session and app state in SharedPreferences. Tokens and the last username are encrypted
 * through KeyStoreUtil under the "_encrypted" keys, with an in-memory cache of their decrypted
 * values. Token expiry, network eid, network count and the accepted privacy version are stored as
 * plain values. storeEncryptedString fills the cache only after encryption succeeds, and
 * getDecryptedString consults the cache before decrypting. clearAllExcept removes every
 * non-whitelisted preference along with its cache entry, and its keystore entry for encrypted
 * keys. A missing refresh token triggers such a clear that keeps only the persistent keys.
 */
package com.vallelix.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Patterns;

import com.vallelix.storage.IDBHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

public class SharedStorageUtils {

    private static final String TAG = SharedStorageUtils.class.getSimpleName();

    private static final String KEY_ENV = "KEY_ENV";
    public static final String LAST_DEVICE_ID = "last_device_id";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String ACCESS_TOKEN_KEY_ENCRYPTED = "access_token_encrypted";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String ACCESS_TOKEN_EXPIRY_DATE_KEY = "access_token_expiry_date";
    private static final String REFRESH_TOKEN_KEY_ENCRYPTED = "refresh_token_encrypted";
    public static final String NETWORK_EID_KEY = "network_eid";
    private static final String NETWORK_COUNT_KEY = "network_count";
    private static final String LAST_USERNAME_KEY = "last_email";
    private static final String LAST_USERNAME_KEY_ENCRYPTED = "last_email_encrypted";
    /**
     * Formatted with a key name; clearAllExceptNecessary whitelists
     * "secret_key_last_email_encrypted", so a preference of that name survives the clear.
     */
    public static final String KEY_STORE_SECRET_KEY = "secret_key_%s";

    private final IDBHandler dbHandler;
    private SharedPreferences sharedPreferences;
    private Context context;
    /**
     * Decrypted values keyed by preference key; entries are dropped whenever the key is cleared or
     * its encryption fails.
     */
    private HashMap<String, String> decryptedTokensCached = new HashMap<>();
    private KeyStoreUtil keyStoreUtil;

    public SharedStorageUtils(Context context, SharedPreferences sharedPreferences, KeyStoreUtil keyStoreUtil, IDBHandler dbHandler) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.keyStoreUtil = keyStoreUtil;
        this.dbHandler = dbHandler;
    }

    /**
     * Expiry is stored as seconds since the epoch: now = 1000 and expirySeconds = 3600 give 4600.
     * The expiry is written before the token is encrypted and stored.
     */
    public void storeAccessToken(String accessToken, int expirySeconds) {
        Editor editor = sharedPreferences.edit();
        int currentTimestamp = (int) (System.currentTimeMillis() / 1000L);
        int tokenExpirationTimestamp = currentTimestamp + expirySeconds;
        editor.putInt(ACCESS_TOKEN_EXPIRY_DATE_KEY, tokenExpirationTimestamp);
        editor.apply();
        storeEncryptedString(ACCESS_TOKEN_KEY_ENCRYPTED, accessToken);
    }

    public void storeRefreshToken(String refreshToken) {
        storeEncryptedString(REFRESH_TOKEN_KEY_ENCRYPTED, refreshToken);
    }

    /**
     * Returns the decrypted token without looking at its expiry; isAccessTokenValid performs that
     * check.
     */
    public String getValidAccessToken() {
        return getDecryptedString(ACCESS_TOKEN_KEY_ENCRYPTED);
    }

    public int getAccessTokenExpiryDate() {
        return sharedPreferences.getInt(ACCESS_TOKEN_EXPIRY_DATE_KEY, 0);
    }

    /**
     * A null result wipes all but the persistent keys, so access token, username and privacy
     * version are removed too.
     */
    public String getValidRefreshToken() {
        String validRefreshToken = getDecryptedString(REFRESH_TOKEN_KEY_ENCRYPTED);
        if (validRefreshToken == null) {
            clearAllExceptPersistent();
        }
        return validRefreshToken;
    }

    public void storeNetworkEid(String networkEid) {
        dbHandler.setActiveNetwork();

        Editor editor = sharedPreferences.edit();
        editor.putString(NETWORK_EID_KEY, networkEid);
        editor.apply();
    }

    public void resetNetwork() {
        // The empty eid written here is read back as null by getNetworkEid.
        storeNetworkEid("");
    }

    /**
     * Null, empty and the literal text "null" are all treated as no network.
     */
    public String getNetworkEid() {
        String networkEid = sharedPreferences.getString(NETWORK_EID_KEY, null);
        if (networkEid == null || networkEid.isEmpty() || networkEid.equals("null")) {
            return null;
        } else {
            return networkEid;
        }
    }

    public void storeNetworkCount(int networkCount) {
        Editor editor = sharedPreferences.edit();
        editor.putInt(NETWORK_COUNT_KEY, networkCount);
        editor.apply();
    }

    public int getNetworkCount() {
        return sharedPreferences.getInt(NETWORK_COUNT_KEY, 0);
    }

    /**
     * Merges system email accounts with the last username through a set, so duplicates collapse
     * and the order is not preserved.
     */
    public List<String> getUsernamesForLoginAutocomplete() {
        Set<String> list = new HashSet<>(getAccountsFromSystem());
        String lastUserName = getLastUserName();
        if (lastUserName != null) {
            list.add(lastUserName);
        }
        return new ArrayList<>(list);
    }

    /**
     * Its key is not whitelisted by either clear method, so both clears remove it.
     */
    public Boolean isTermsPending() {
        return sharedPreferences.getBoolean("has_pending_terms", false);
    }

    public void storeLastUsername(String userName) {
        storeEncryptedString(LAST_USERNAME_KEY_ENCRYPTED, userName);
    }

    /**
     * Keeps the environment, the encrypted last username and the preference named by
     * KEY_STORE_SECRET_KEY for it; tokens, network data and the device id are removed.
     */
    public void clearAllExceptNecessary() {
        clearAllExcept(KEY_ENV, String.format(KEY_STORE_SECRET_KEY, LAST_USERNAME_KEY_ENCRYPTED), LAST_USERNAME_KEY_ENCRYPTED);
    }


    public void saveLocallyAcceptedPrivacyStatementVersion(String acceptedVersion) {
        sharedPreferences.edit().putString("accepted_privacy_statement_version", acceptedVersion)
                .apply();
    }

    public boolean isPrivacyStatementAcceptedLocally(String statementVersion) {
        String value = sharedPreferences.getString("accepted_privacy_statement_version", null);
        return (value != null && value.equals(statementVersion));
    }

    private String getLastUserName() {
        return getDecryptedString(LAST_USERNAME_KEY_ENCRYPTED);
    }

    /**
     * Keeps only account names that match the email pattern. Any exception is printed, and
     * whatever was collected so far, possibly nothing, is returned.
     */
    private List<String> getAccountsFromSystem() {
        List<String> ret = new ArrayList<>();
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        try {
            Account[] accounts = AccountManager.get(context).getAccounts();
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    ret.add(account.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public boolean isRefreshTokenValid() {
        String refreshToken = getDecryptedString(REFRESH_TOKEN_KEY_ENCRYPTED);
        return refreshToken != null && !refreshToken.isEmpty();
    }

    /**
     * The 5-minute buffer makes the token count as expired early: with expiry 4600 and now 4400,
     * 4400 + 300 = 4700 exceeds 4600, so the result is false. An unset expiry of 0 is always
     * invalid.
     */
    public boolean isAccessTokenValid() {
        int accessTokenExpiryDate = getAccessTokenExpiryDate();
        int bufferSeconds = 5 * 60;
        int currentTimeSeconds = (int) (System.currentTimeMillis() / 1000L);

        // Treat the token as expired once it is within the buffer of its expiry date
        if (accessTokenExpiryDate < currentTimeSeconds + bufferSeconds) {
            return false;
        } else {
            String decryptedString = getDecryptedString(ACCESS_TOKEN_KEY_ENCRYPTED);
            return decryptedString != null && !decryptedString.isEmpty();
        }
    }

    @Deprecated
    public void migrateTokens() {
        // Copies each plaintext value into its encrypted key, then removes the three plaintext
        // keys in one edit.
        String oldAccessToken = sharedPreferences.getString(ACCESS_TOKEN_KEY, null);
        if (oldAccessToken != null) {
            storeEncryptedString(ACCESS_TOKEN_KEY_ENCRYPTED, oldAccessToken);
        }

        String oldRefreshToken = sharedPreferences.getString(REFRESH_TOKEN_KEY, null);
        if (oldRefreshToken != null) {
            storeEncryptedString(REFRESH_TOKEN_KEY_ENCRYPTED, oldRefreshToken);
        }

        String oldLastUserName = sharedPreferences.getString(LAST_USERNAME_KEY, null);
        if (oldLastUserName != null) {
            storeEncryptedString(LAST_USERNAME_KEY_ENCRYPTED, oldLastUserName);
        }

        sharedPreferences.edit()
                .remove(ACCESS_TOKEN_KEY)
                .remove(REFRESH_TOKEN_KEY)
                .remove(LAST_USERNAME_KEY)
                .apply();
    }


    /**
     * The preference key is also passed to encrypt. On failure the stale ciphertext is removed, so
     * a later read cannot decrypt an old value.
     */
    private void storeEncryptedString(String key, String value) {
        try {
            Editor editor = sharedPreferences.edit();
            // The cache is only updated after encryption succeeds; if it fails, the old stored and
            // cached values are removed.
            editor.putString(key, keyStoreUtil.encrypt(value, key));
            editor.apply();
            decryptedTokensCached.put(key, value);
        } catch (Exception e) {
            sharedPreferences.edit().remove(key).apply();
            decryptedTokensCached.remove(key);
            Logger.reportWarning(TAG, null, e);
        }
    }

    /**
     * A cached non-null value is returned without decrypting. A missing preference returns null
     * without caching, and a decryption failure is logged and returns null. Only successful
     * results are cached.
     */
    private String getDecryptedString(String key) {
        if (decryptedTokensCached.containsKey(key)) {
            String cachedItem = decryptedTokensCached.get(key);
            if (cachedItem != null) return cachedItem;
        }
        String decryptedItem = null;

        try {
            String encryptedString = sharedPreferences.getString(key, null);
            if (encryptedString == null) return null;
            decryptedItem = keyStoreUtil.decrypt(encryptedString, key);
        } catch (Exception e) {
            Logger.reportWarning(TAG, null, e);
        }
        if (decryptedItem != null) {
            decryptedTokensCached.put(key, decryptedItem);
        }
        return decryptedItem;
    }

    /**
     * Keeps the environment, device id, network eid and network count, which must outlive a lost
     * session.
     */
    private void clearAllExceptPersistent() {
        clearAllExcept(KEY_ENV, LAST_DEVICE_ID, NETWORK_EID_KEY, NETWORK_COUNT_KEY);
    }

    /**
     * All removals go into one editor applied at the end. Keys containing "encrypted" are also
     * cleared in the keystore, and a failure there is logged without stopping the loop.
     */
    private void clearAllExcept(String... exceptions) {
        Map<String, ?> allKeyValues = sharedPreferences.getAll();
        List<String> whitelist = Arrays.asList(exceptions);

        Editor editor = sharedPreferences.edit();
        for (Entry<String, ?> e : allKeyValues.entrySet()) {
            String key = e.getKey();
            if (!whitelist.contains(key)) {
                editor.remove(key);
                decryptedTokensCached.remove(key);
                if (key.contains("encrypted")) {
                    try {
                        keyStoreUtil.clear(key);
                    } catch (Exception exception) {
                        Logger.reportWarning(TAG, null, exception);
                    }
                }
            }
        }
        editor.apply();
    }
}

/*
 * The store that holds keys is chosen once, at construction: the AndroidKeyStore when it loads,
 * otherwise shared preferences, and every later call uses that choice. encrypt finds or creates
 * the alias's key and writes IV plus ciphertext as one Base64 string, decrypt only looks the key
 * up and splits that string again, and clear drops the key. All three public methods synchronize
 * on the instance, so lookup and creation for an alias do not interleave within it.
 */
package com.vallelix.util

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.security.KeyStore
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts short secrets (tokens, the last username) with AES-GCM under one key per alias. The key
 * lives in the Android KeyStore; where that provider is missing (e.g. under Robolectric) a random
 * key is kept instead in the app-private preferences under "secret_key_<alias>".
 */
class KeyStoreUtil(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Null when the AndroidKeyStore provider is not available.
     */
    private val keyStore: KeyStore? = try {
        // load(null) must run before an AndroidKeyStore can be read; an exception from either
        // call, not only a missing provider, selects the preferences store.
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    } catch (exception: Exception) {
        null
    }

    /**
     * Returns Base64 of the random IV followed by the ciphertext; the key for alias is created on
     * first use.
     */
    @Synchronized
    fun encrypt(value: String, alias: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher makes a fresh random one on every call; the next line
        // reads it back so it can be stored.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias))
        val iv = cipher.iv
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // The layout is the IV, then the ciphertext with its GCM tag; a 5-byte value with a
        // 16-byte tag gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * Reverses [encrypt]; throws when the key for alias is gone or the data was not made with it.
     */
    @Synchronized
    fun decrypt(encrypted: String, alias: String): String {
        // decrypt never creates a key; after clear(), or for an alias never used, it throws before
        // touching the data.
        val key = getKey(alias) ?: throw IllegalStateException("No key for alias $alias")
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_LENGTH_BYTES of the decoded bytes are taken as the IV, which holds only
        // while encrypt's cipher makes IVs of that length.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BITS, bytes, 0, IV_LENGTH_BYTES))
        // doFinal also checks the tag, so altered data or a different key ends in an exception
        // rather than wrong text.
        val decrypted = cipher.doFinal(bytes, IV_LENGTH_BYTES, bytes.size - IV_LENGTH_BYTES)
        return String(decrypted, Charsets.UTF_8)
    }

    /**
     * Removes the key for alias, so values encrypted with it can no longer be read.
     */
    @Synchronized
    fun clear(alias: String) {
        if (keyStore != null) {
            // Checking containsAlias first makes clearing an unknown alias a no-op.
            if (keyStore.containsAlias(alias)) keyStore.deleteEntry(alias)
        } else {
            sharedPreferences.edit().remove(prefsKey(alias)).apply()
        }
    }

    private fun getOrCreateKey(alias: String): SecretKey =
        getKey(alias) ?: if (keyStore != null) createKeyStoreKey(alias) else createPrefsKey(alias)

    private fun getKey(alias: String): SecretKey? =
        if (keyStore != null) {
            // The key store returns null for an unknown alias, which getOrCreateKey takes as the
            // signal to create a key.
            keyStore.getKey(alias, null) as SecretKey?
        } else {
            sharedPreferences.getString(prefsKey(alias), null)
                ?.let { SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), KeyProperties.KEY_ALGORITHM_AES) }
        }

    private fun createKeyStoreKey(alias: String): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        // The spec limits the key to GCM without padding; TRANSFORMATION has to name the same mode
        // and padding, or init fails.
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(KEY_SIZE_BITS)
                .build()
        )
        return generator.generateKey()
    }

    private fun createPrefsKey(alias: String): SecretKey {
        // KEY_SIZE_BITS / 8 gives 32 random bytes, the same 256-bit size that the key store
        // generates.
        val keyBytes = ByteArray(KEY_SIZE_BITS / 8).also { SecureRandom().nextBytes(it) }
        // commit() rather than apply(): the key must be on disk before data encrypted with it is.
        sharedPreferences.edit()
            .putString(prefsKey(alias), Base64.encodeToString(keyBytes, Base64.NO_WRAP))
            .commit()
        return SecretKeySpec(keyBytes, KeyProperties.KEY_ALGORITHM_AES)
    }

    /**
     * The alias "abc" is stored under "secret_key_abc".
     */
    private fun prefsKey(alias: String): String =
        String.format(SECRET_KEY_PREFS_KEY, alias)

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"

        /**
         * Same format as SharedStorageUtils.KEY_STORE_SECRET_KEY, whose clearing keeps the entry of
         * the last username's key.
         */
        private const val SECRET_KEY_PREFS_KEY = "secret_key_%s"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val KEY_SIZE_BITS = 256
        private const val IV_LENGTH_BYTES = 12
        private const val TAG_LENGTH_BITS = 128
    }
}

package jp.elteFen.core.toolkit.crypto

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.elteFen.core.EAPBaseApplication

/**
 * Encrypts stored values with AES (CBC, a fresh IV first) and writes them as Base64. The key is
 * made once per install and kept in its own private preference file.
 */
class EAPBase64Cipher private constructor(private val key: SecretKey) {

    fun encrypt(value: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * "" and values that were not written by [encrypt] (stored in plain text) come back as they are.
     */
    fun decrypt(value: String): String {
        if (value.isEmpty()) return value
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            value
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
        private const val KEY_FILE = "eap_cipher"
        private const val KEY_NAME = "key"

        @Volatile
        private var instance: EAPBase64Cipher? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): EAPBase64Cipher =
            instance ?: EAPBase64Cipher(loadKey(EAPBaseApplication.getInstance())).also { instance = it }

        private fun loadKey(context: Context): SecretKey {
            val prefs = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE)
            prefs.getString(KEY_NAME, null)?.let {
                return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES")
            }
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
            return key
        }
    }
}

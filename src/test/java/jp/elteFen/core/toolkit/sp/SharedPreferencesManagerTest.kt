/*
 * Exercises SharedPreferencesManager under TestApplication: typed put/get round trips, values
 * written encrypted but read back plain through dedicated getters, and a user token that the
 * manager caches. Every test goes through the one instance from getInstance(). The stored helper
 * reads a key's raw stored string, so it can be compared with what the getters return.
 */
package jp.elteFen.core.toolkit.sp

import jp.elteFen.core.TestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SharedPreferencesManagerTest {
    /**
     * The manager is a singleton, so every test here shares it.
     */
    private val prefs = SharedPreferencesManager.getInstance()

    /** The value as it is stored, not decrypted. */
    private fun stored(key: PrefsKey): String? = prefs.get(key, null as String?)

    @Test
    fun readsBackWhatItStored() {
        prefs.put(PrefsKey.PREFS_USER_LOGGED_IN, true)
        prefs.put(PrefsKey.PREFS_INFORMATION_LAST_UPDATED_AT, 42L)
        prefs.put(PrefsKey.LOTTERY_NUMBER, "7")
        assertTrue(prefs.get(PrefsKey.PREFS_USER_LOGGED_IN, false))
        assertEquals(42L, prefs.get(PrefsKey.PREFS_INFORMATION_LAST_UPDATED_AT, 0L))
        assertEquals("7", prefs.get(PrefsKey.LOTTERY_NUMBER, ""))
    }

    @Test
    fun encryptedValuesAreStoredUnreadableAndReadBack() {
        prefs.putECAuthData("ec-token", "customer-1", null, null, "1234567890123")
        assertEquals("ec-token", prefs.ecAuthToken)
        assertEquals("customer-1", prefs.customerId)
        assertEquals("1234567890123", prefs.cardId)
        // The raw stored string differs from the plain token and, per the next line, is not empty,
        // so the token is kept transformed rather than blanked.
        assertNotEquals("ec-token", stored(PrefsKey.EC_AUTH_TOKEN))
        assertTrue(stored(PrefsKey.EC_AUTH_TOKEN)!!.isNotEmpty())
        // a value never stored reads as the default
        prefs.put(PrefsKey.EC_AUTH_BODY, null as String?)
        assertEquals("", prefs.ecAuthBody)

        prefs.put(PrefsKey.LOTTERY_NUMBER, "15", true)
        assertTrue(prefs.isSameLotteryNumber("15"))
        assertFalse(prefs.isSameLotteryNumber("16"))
    }

    @Test
    fun tokenIsCachedUntilNewUserInfoOrRemoval() {
        prefs.putUserInfo("token-a", "code-a", "pin-a")
        assertEquals("token-a", prefs.token)
        assertEquals("code-a", prefs.userCode)
        assertEquals("pin-a", prefs.userPin)

        // written behind the manager's back: the cached token stays
        prefs.put(PrefsKey.PREFS_USER_TOKEN, "token-b", true)
        // token is served from the manager's cache, which putUserInfo refreshes and a direct put
        // does not.
        assertEquals("token-a", prefs.token)

        prefs.putUserInfo("token-c", "code-c", "pin-c")
        assertEquals("token-c", prefs.token)

        prefs.removeUserInfo()
        assertEquals("", prefs.token)
        assertEquals("", prefs.userCode)
        assertEquals("", prefs.cardId)
        // The default true means this passes only if removal left an explicit false, not a missing
        // key.
        assertFalse(prefs.get(PrefsKey.PREFS_USER_LOGGED_IN, true))
    }
}

package infra

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun readsResource() {
        val c: Context = RuntimeEnvironment.getApplication()
        assertEquals("Blue Wi-Fi", c.getString(com.vellafen.vest.blue47wifi.R.string.app_name))
    }
}

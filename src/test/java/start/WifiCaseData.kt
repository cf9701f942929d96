package start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.cache.qqclean.PhoneSpeedScenes
import app.network.data.WifiInfo2
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import scenes.landing.ScenesLandingBase

/**
 * Run data for -Dstart.setup: that of [WifiRunData], changed as -Dstart.case says (wifi-off,
 * no-location, not-connected); -Dstart.detail=<ssid> hands that scanned network to a page opened
 * without arguments (as the detail route does); -Dstart.scene=<card class> opens the card's scene as
 * the home grid does (then -Dstart.open=app.scenes.ScenesActivity).
 */
class WifiCaseData : Runnable {
    override fun run() {
        WifiRunData().run()
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        when (System.getProperty("start.case")) {
            "wifi-off" -> wifi.isWifiEnabled = false
            "no-location" -> shadowOf(app).denyPermissions("", android.Manifest.permission.ACCESS_FINE_LOCATION)
            "not-connected" -> shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance())
        }
        System.getProperty("start.detail")?.let { ssid ->
            val scan = wifi.scanResults.first { it.SSID == ssid }
            val info = WifiInfo2(ssid, scan.BSSID, scan.level, scan.BSSID == wifi.connectionInfo.bssid, ssid.isEmpty(), scan.capabilities)
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) {
                    (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                            if (f.arguments == null) f.arguments = Bundle().apply { putParcelable("", info) }
                        }
                    }, false)
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
        System.getProperty("start.scene")?.let { name ->
            val card = Class.forName(name).getDeclaredConstructor().newInstance() as ScenesLandingBase
            // the landing page picks its style from the phone speed-up scene, which the home registers too
            ScenesManager.instance.addScene(PhoneSpeedScenes())
            ScenesManager.instance.addScene(card)
            println("== scene ${card.getSceneItem().type} opened: ${ScenesManager.instance.openScene(app, card.getSceneItem().type)}")
        }
    }
}

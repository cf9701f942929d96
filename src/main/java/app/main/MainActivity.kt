package app.main

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.battery.store.BatteryStore
import app.model2.Tagged
import app.welcome.WelcomeFragment
import com.vellafen.openlib.ui.SimpleStartupActivity
import com.vellafen.vest.blue47wifi.ui.HomeFragment
import gen.app.module.main.LayoutIds
import gen.app.module.main.databinding.ActivityMainBinding
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The launcher: on first run it asks for the privacy consent, then shows the home screen; once the
 * consent is given, later starts show the start-up ad first.
 * Declining the consent closes it.
 */
class MainActivity : SimpleStartupActivity(), Tagged {

    lateinit var binding: ActivityMainBinding

    private var consent: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_main)
        if (supportFragmentManager.findFragmentById(binding.mainContainer.id) != null) {
            return
        }
        (supportFragmentManager.findFragmentByTag(CONSENT_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        // The consent stores the time it was given
        if (BatteryStore.getInstance().readSecondLong() > 0L) {
            runStartup { showHome() }
        } else {
            showConsent()
        }
    }

    private fun showConsent() {
        consent = WelcomeFragment().showForResult(supportFragmentManager, CONSENT_TAG)
            .subscribe { code ->
                if (code == DialogInterface.BUTTON_POSITIVE) {
                    showHome()
                } else {
                    finish()
                }
            }
    }

    private fun showHome() {
        supportFragmentManager.beginTransaction()
            .replace(binding.mainContainer.id, HomeFragment())
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        consent?.dispose()
        super.onDestroy()
    }

    companion object {
        private val CONSENT_TAG = WelcomeFragment::class.java.name
    }
}

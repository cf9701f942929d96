/*
 * Contract mapping a Settings2.Rule plus FragmentArgs to an optional Fragment, and accepting a
 * LaunchBuilder host.
 */
package app.flow.dispatch

import androidx.fragment.app.Fragment
import ads.config.model.Settings2
import app.navigation.launch.LaunchBuilder
import app.flow.pipeline.navigation.args.FragmentArgs

interface FragmentFactory {
    fun createFragment(step: Settings2.Rule, request: FragmentArgs): Fragment?
    fun attachHost(host: LaunchBuilder)
}

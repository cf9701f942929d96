/*
 * Carries the host activity and an optional SDK tab config.
 */
package news.fragment.loader

import app.framework.base.core.common.page.HostActivity
import ads.config.model.ProxyConfig

class FragmentRequest(val activity: HostActivity, val config: ProxyConfig.SdkTabConfig?) {
}

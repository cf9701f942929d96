package news.fragment.loader

import com.base.common.tools.ui.host.HostActivity
import ads.config.model.ProxyConfig

class FragmentRequest(val activity: HostActivity, val config: ProxyConfig.SdkTabConfig?) {
}

/*
 * Click handler that reports a close status to the fragment, then closes its host.
 */
package ad.flow.fragment.close

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(val owner: AdFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.onStatus.accept(AdStatus.CLOSE)
        owner.closeHost()
    }
}

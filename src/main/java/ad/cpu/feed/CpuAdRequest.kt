package ad.cpu.feed

import android.content.Context
import app.di.factories.AppServices

class CpuAdRequest(placementId: String, context: Context, appId: String) : CpuFeedLoader(placementId, context, appId) {
    val cpuHelper: AppServices.DataSource = ConfigListProvider()
}

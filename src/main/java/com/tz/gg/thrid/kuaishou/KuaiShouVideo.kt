/*
 * Router service contract that opens a KsVideo from a given Context and returns the outcome as a
 * VideoResult.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.module.feature.thirdparty.KsVideo
import app.module.feature.thirdparty.video.VideoResult

interface KuaiShouVideo : IProvider {
    fun openVideo(context: Context, video: KsVideo): VideoResult
}

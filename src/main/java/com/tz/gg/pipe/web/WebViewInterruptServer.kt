/*
 * Router service contract that maps a URL to a WebResource, returning null or throwing
 * Resources.NotFoundException.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import com.alibaba.android.arouter.facade.template.IProvider
import app.module.feature.web.model.WebResource

interface WebViewInterruptServer : IProvider {

    @Throws(Resources.NotFoundException::class)
    fun loadResource(url: String): WebResource?
}

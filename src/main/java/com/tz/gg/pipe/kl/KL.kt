/*
 * ARouter service contract exposing a Dismissible settings object and a mutable enabled flag.
 */
package com.tz.gg.pipe.kl

import app.navigation.Dismissible
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {

    fun getSettings(): Dismissible

    var isEnabled: Boolean
}

/*
 * An ARouter provider interface that is also a ClickableDialog key provider.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.base.framework.core.util.tool.ClickableDialog

interface ToolInterceptor : ClickableDialog.KeyProvider, IProvider

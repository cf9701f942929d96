/*
 * Subclasses SharedFileProvider unchanged, giving the ads module its own provider class.
 */
package com.tz.gg.zz.adsmodule

import support.content.provider.SharedFileProvider

class AdsFileProvider : SharedFileProvider()

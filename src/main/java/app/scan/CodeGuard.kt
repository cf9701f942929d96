package app.scan

import app.data.AppProxy

/**
 * AppProxy.isFirstRun 为 false 时返回固定值 1301，否则原样返回。
 */
object CodeGuard {
  fun guardCode(randomKey: Int): Int {
    return if(!AppProxy.isFirstRun) {
      1301
    } else randomKey
  }
}

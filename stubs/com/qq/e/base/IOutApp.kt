// Stands in for the Tencent GDT ad SDK's IOutApp, the marker its pages use for screens shown outside the app.
package com.qq.e.base

interface IOutApp

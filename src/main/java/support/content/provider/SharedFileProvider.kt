/*
 * An open subclass of FileProvider that declares nothing of its own, so every behaviour is
 * inherited.
 */
package support.content.provider

import androidx.core.content.FileProvider

open class SharedFileProvider : FileProvider()

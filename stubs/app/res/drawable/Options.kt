// Stand-in for the vimedia SDK's start options.
package app.res.drawable

import app.res.drawable.settings.Settings

class Options(val settings: Settings, val extra: Any?)

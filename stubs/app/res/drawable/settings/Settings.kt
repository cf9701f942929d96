// Stand-in for the vimedia SDK's start settings.
package app.res.drawable.settings

class Settings {
    var logEnabled = false
    var debugEnabled = false
    var autoRequest = false
    var strictMode = false
}

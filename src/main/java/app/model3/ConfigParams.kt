package app.model3

// Config 参数
data class ConfigParams(
    var key: String = "",
    var label: String = "",
    var hint: String = "",
    var value: String = "",
    var prefix: String = "",
    var suffix: String = "",
    var separator: String = "",
)

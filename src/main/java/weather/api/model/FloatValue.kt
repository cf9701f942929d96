package weather.api.model

/** 简单浮点型包装 */
class FloatValue : ValueEntry<Float>()

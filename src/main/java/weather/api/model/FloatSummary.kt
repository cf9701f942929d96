package weather.api.model

/*
  Float: min max avg
 */
class FloatSummary : Summary<Float>()

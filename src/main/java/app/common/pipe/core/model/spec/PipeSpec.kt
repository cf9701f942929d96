package app.common.pipe.core.model.spec

/** One step of an ad pipeline as the pipeline hands it to its callbacks. */
class PipeSpec

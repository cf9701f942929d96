/*
 * A do-nothing callback that accepts a PipeSpec and ignores it.
 */
package app.ads.pipeline.tasks

import app.common.pipe.core.model.spec.PipeSpec

/**
 * 默认回调，不做任何处理
 */
internal object PipelineCheck : (PipeSpec) -> Unit {
    override fun invoke(pipe: PipeSpec) {}
}

/*
 * Member-less interface; implementing types gain only a common type.
 */
package app.module.feature.thirdparty.video

interface VideoResult

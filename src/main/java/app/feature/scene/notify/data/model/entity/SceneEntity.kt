/*
 * Names the popup flow's config type as this package's scene entity.
 */
package app.feature.scene.notify.data.model.entity

typealias SceneEntity = app.popup.flow.factory.FlowConfig

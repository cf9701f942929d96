/*
 * Makes the ad status type available under the name AdStatus in this package.
 */
package app.ad.load.impl.rules.model

typealias AdStatus = com.vellafen.api.biz.ad.entity.ad.AdStatus

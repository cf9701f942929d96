/*
 * Refers to ColorIds in app.di.factories under the name KitsResources.
 */
package com.news.app.kits

typealias KitsResources = app.di.factories.ColorIds

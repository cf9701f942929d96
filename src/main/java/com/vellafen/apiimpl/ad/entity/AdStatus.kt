package com.vellafen.apiimpl.ad.entity

typealias AdStatus = com.vellafen.api.biz.ad.entity.ad.AdStatus

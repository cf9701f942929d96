package com.vellafen.module.bean

/** The page the media cleaner shows. */
enum class ChildFragment { IMG, VIDEO, DOCUMENT }

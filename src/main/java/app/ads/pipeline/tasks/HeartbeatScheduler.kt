package app.ads.pipeline.tasks

typealias HeartbeatScheduler = ads.fragment.loader.FragmentAdHolder

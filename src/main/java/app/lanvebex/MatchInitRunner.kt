/*
 * A task that triggers LanveBexManager's check only while AppProxy reports that it has started.
 */
package app.lanvebex

import app.data.AppProxy
import app.online.time.Task

class MatchInitRunner : Task {
    override fun run() {
        if (AppProxy.isStarted){
            LanveBexManager.instance.launchCheck()
        }
    }
}

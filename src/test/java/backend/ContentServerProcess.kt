package backend

import java.io.File

/**
 * Runs stubs/content-server/ContentServer.java in its own JVM on a free loopback port and points
 * BackendHost at it.
 */
class ContentServerProcess {
    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "stubs/content-server/ContentServer.java", "0"
    ).redirectErrorStream(true).start()

    val url: String

    init {
        val output = process.inputStream.bufferedReader()
        var line = output.readLine()
        while (line != null && !line.startsWith("ContentServer listening on ")) line = output.readLine()
        url = line?.removePrefix("ContentServer listening on ") ?: error("content server did not start")
        Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
        System.setProperty("calm.backend.url", url)
    }

    fun stop() {
        System.clearProperty("calm.backend.url")
        process.destroy()
    }
}

package backend

import java.io.File
import java.net.URI
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Runs stubs/content-server/ContentServer.java in its own JVM on free loopback ports and points
 * BackendHost at it: the content backend, and Branch's link service on https (its certificate trusted).
 */
class ContentServerProcess {
    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "stubs/content-server/ContentServer.java", "0"
    ).redirectErrorStream(true).start()

    val url: String

    init {
        val output = process.inputStream.bufferedReader()
        var line = output.readLine()
        while (line != null && !line.startsWith("ContentServer listening on ")) {
            if (line.startsWith("LinkService listening on ")) {
                System.setProperty("calm.branch.url", line.split(" ")[3])
                trustLinkService(BackendHost.branchUrl)
            }
            line = output.readLine()
        }
        url = line?.removePrefix("ContentServer listening on ") ?: error("content server did not start")
        Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
        System.setProperty("calm.backend.url", url)
    }

    fun stop() {
        System.clearProperty("calm.backend.url")
        System.clearProperty("calm.branch.url")
        process.destroy()
    }

    companion object {
        /** Makes https trust the link service stand-in at [url], whose certificate lies in the temp folder under its port. */
        @JvmStatic
        fun trustLinkService(url: String) {
            val certificate = File(System.getProperty("java.io.tmpdir"), "calm-link-service-${URI(url).port}.cer")
            if (!certificate.isFile) return
            val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
            certificate.inputStream().use { trusted.setCertificateEntry("link-service", CertificateFactory.getInstance("X.509").generateCertificate(it)) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
        }
    }
}

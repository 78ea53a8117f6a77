package stubs

import io.ktor.http.ContentType
import io.ktor.serialization.gson.gson
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.http.content.staticResources
import io.ktor.server.netty.Netty
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.routing.routing

/**
 * Stand-ins for the outside servers that the library calls, on one port (PORT, default 8090):
 * the GitHub REST API at the root, the weather service under /weather and the gist host under /gist.
 */
fun main() {
    val port = System.getenv("PORT")?.toInt() ?: 8090
    embeddedServer(Netty, port = port) {
        install(ContentNegotiation) {
            gson()
            // GithubApi asks for GitHub's own JSON media type
            gson(ContentType("application", "vnd.github+json"))
        }
        githubStub()
        weatherStub()
        // Gist host stand-in: serves the files under resources/gist by their path.
        routing { staticResources("/gist", "gist") }
    }.start(wait = true)
}

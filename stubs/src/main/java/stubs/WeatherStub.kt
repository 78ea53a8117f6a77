package stubs

import com.google.gson.Gson
import com.group.base.entity.weather.vo.WeatherRemoteEntity
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import kotlin.math.roundToInt

/**
 * Stand-in for the weather service's group call: temperatures of the cities in weather-cities.json,
 * kept in kelvin and converted for units=metric or imperial.
 */
private class CityRecord(val id: Long, val name: String, val kelvin: Double)

fun Application.weatherStub() {
    val cities = Gson().fromJson(resourceText("weather-cities.json"), Array<CityRecord>::class.java)
    routing {
        get("/weather/group") {
            // Any non-empty appid is accepted in this stub, unlike the real service, which answers
            // 401 for a key it does not recognise.
            if (call.request.queryParameters["appid"].isNullOrEmpty()) {
                return@get call.respond(HttpStatusCode.Unauthorized, mapOf("cod" to 401, "message" to "Invalid API key"))
            }
            val ids = call.request.queryParameters["id"].orEmpty().split(',').map { it.trim() }
            val units = call.request.queryParameters["units"]
            val list = cities.filter { it.id.toString() in ids }.map {
                val temp = when (units) {
                    "metric" -> it.kelvin - 273.15
                    "imperial" -> (it.kelvin - 273.15) * 9 / 5 + 32
                    else -> it.kelvin
                }
                WeatherRemoteEntity.City(it.id, it.name, WeatherRemoteEntity.Main((temp * 100).roundToInt() / 100.0))
            }
            call.respond(WeatherRemoteEntity(list.size, list))
        }
    }
}

internal fun resourceText(name: String) =
    Thread.currentThread().contextClassLoader.getResource(name)!!.readText()

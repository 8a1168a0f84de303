// Stand-in backend: replaces the app's real server (APIClient.Base_URL and Singleton.productImage_Url)
// with an in-memory one on 127.0.0.1, for tests and local runs. Seed data: resources/seed.json.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

data class User(val id: Int, val userid: String, var name: String, var email: String, var password: String,
                var phone: String, var address: String, var type: String, var isactive: Int, var by_default: Int,
                val created_at: String, var updated_at: String)

data class Location(val id: Int, val location_id: String, val user_id: String, var shop_name: String,
                    var location_address: String, var latitude: String, var longitude: String, var isactive: Int,
                    var is_submit: Int, var product_id: String, val created_at: String, var updated_at: String)

data class Product(val id: Int, val product_id: String, val location_id: String, val user_id: String,
                   var product_name: String, var product_description: String, var price: String,
                   var check_points: String, var product_image: String, var assigned_by: String, var isactive: Int,
                   var is_product_submit: Int, val created_at: String, var updated_at: String)

data class Report(val id: Int, val report_id: String, val product_id: String, val user_id: String,
                  val location_id: String, val description: String, val report_image: String,
                  val created_at: String, val updated_at: String)

data class Visit(val id: Int, val visit_id: String, val location_id: String, val user_id: String, val latitude: String,
                 val longitude: String, val description: String, val visit_image: String, val visit_time: String,
                 val created_at: String, val updated_at: String)

data class DirectReport(val id: Int, val direct_report_id: String, val user_id: String, val shop_name: String,
                        val shop_address: String, val latitude: String, val longitude: String,
                        val product_name: String, val product_description: String, val product_price: String,
                        val remark: String, val shop_image: String, val product_image: String, val bill_image: String,
                        val created_at: String, val updated_at: String)

private class Bad(msg: String) : Exception(msg)

private typealias Files = Map<String, List<Pair<String, ByteArray>>>

class BackendServer {
    private val server = MockWebServer()
    private val gson = Gson()
    val users = mutableListOf<User>()
    val locations = mutableListOf<Location>()
    val products = mutableListOf<Product>()
    val reports = mutableListOf<Report>()
    val visits = mutableListOf<Visit>()
    val directReports = mutableListOf<DirectReport>()
    val images = mutableMapOf<String, ByteArray>()
    val requestedPaths: MutableList<String> = CopyOnWriteArrayList()

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/api/"
    val productImageUrl: String get() = "http://127.0.0.1:${server.port}$IMAGES"

    private val lowerCase = setOf("add_shop", "product_add", "visit_shop", "add_direct_report")
    private val routes: Map<String, (Map<String, String>, Files) -> Map<String, Any?>> = mapOf(
        "login" to { f, _ -> login(f) },
        "changed_password" to { f, _ -> changePassword(f) },
        "checkpoints_location" to { f, _ -> ok(upper = true, "Location list", "LocationDetails", locations.filter { it.user_id == user(f, "user_id").userid }) },
        "add_shop" to { f, _ -> addShop(f) },
        "location_wise_product" to { f, _ -> locationProducts(f) },
        "product_detail" to { f, _ -> ok(upper = true, "Product detail", "Data", listOf(product(f))) },
        "product_add" to ::addProductRequest,
        "add_report" to ::addReport,
        "visit_shop" to ::visitShop,
        "add_direct_report" to ::addDirectReport
    )

    init {
        seed()
    }

    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun shutdown() = server.shutdown()

    @Synchronized
    fun addLocation(userId: String, shopName: String, address: String, lat: String, long: String): Location {
        val time = now()
        val location = Location(locations.size + 1, "L${locations.size + 1}", userId, shopName, address, lat, long,
            1, 0, "", time, time)
        locations += location
        return location
    }

    private fun addProduct(location: Location, userId: String, name: String, description: String, price: String,
                           checkPoints: String, image: String, assignedBy: String): Product {
        val time = now()
        val product = Product(products.size + 1, "P${products.size + 1}", location.location_id, userId, name,
            description, price, checkPoints, image, assignedBy, 1, 0, time, time)
        products += product
        location.product_id = (location.product_id.split(",").filter { it.isNotEmpty() } + product.product_id).joinToString(",")
        return product
    }

    private fun seed() {
        val loader = BackendServer::class.java.classLoader
        val seed = JsonParser.parseString(loader.getResource("seed.json")!!.readText()).asJsonObject
        seed["images"].asJsonArray.forEach { images[it.asString] = loader.getResource(it.asString)!!.readBytes() }
        val time = now()
        for (u in seed["users"].asJsonArray.map { it.asJsonObject }) {
            users += User(users.size + 1, u.s("userid"), u.s("name"), u.s("email"), u.s("password"), u.s("phone"),
                u.s("address"), u.s("type"), 1, u["by_default"].asInt, time, time)
        }
        for (l in seed["locations"].asJsonArray.map { it.asJsonObject }) {
            val location = addLocation(l.s("user_id"), l.s("shop_name"), l.s("location_address"), l.s("latitude"), l.s("longitude"))
            location.is_submit = l["is_submit"].asInt
            for (p in l["products"].asJsonArray.map { it.asJsonObject }) {
                addProduct(location, l.s("user_id"), p.s("product_name"), p.s("product_description"), p.s("price"),
                    p.s("check_points"), p.s("product_image"), "admin").is_product_submit = p["is_product_submit"].asInt
            }
        }
    }

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        requestedPaths += path
        if (request.method == "GET" && path.startsWith(IMAGES)) {
            val name = path.removePrefix(IMAGES)
            val bytes = images[name] ?: return MockResponse().setResponseCode(404)
            val type = if (name.lowercase().endsWith(".png")) "image/png" else "image/jpeg"
            return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        }
        val endpoint = path.removePrefix("/api/")
        val route = routes[endpoint]
        if (request.method != "POST" || !path.startsWith("/api/") || route == null) return MockResponse().setResponseCode(404)
        val upper = endpoint !in lowerCase
        val reply = try {
            val (fields, files) = parse(request)
            route(fields, files)
        } catch (e: Bad) {
            if (upper) mapOf("Success" to false, "MSG" to e.message) else mapOf("success" to false, "msg" to e.message)
        }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(reply))
    }

    private fun parse(request: RecordedRequest): Pair<Map<String, String>, Files> {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
        if (boundary == null) {
            val json = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull()
                ?: throw Bad("Invalid request")
            return json.entrySet().filter { !it.value.isJsonNull }
                .associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() } to emptyMap()
        }
        val fields = mutableMapOf<String, String>()
        val files = mutableMapOf<String, MutableList<Pair<String, ByteArray>>>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("; name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (fileName == null) fields[name] = part.body.readUtf8()
                else files.getOrPut(name) { mutableListOf() } += fileName to part.body.readByteArray()
            }
        }
        return fields to files
    }

    private fun login(f: Map<String, String>): Map<String, Any?> {
        val email = need(f, "email")
        val password = need(f, "password")
        val user = users.find { it.email == email && it.password == password } ?: throw Bad("Invalid email or password")
        return ok(upper = true, "Login successfully", "Data", user)
    }

    private fun changePassword(f: Map<String, String>): Map<String, Any?> {
        val user = user(f, "userid")
        user.password = need(f, "password")
        user.by_default = 0
        user.updated_at = now()
        return ok(upper = true, "Password changed successfully", "Data", user)
    }

    private fun addShop(f: Map<String, String>): Map<String, Any?> {
        val user = user(f, "user_id")
        val location = addLocation(user.userid, need(f, "shop_name"), need(f, "location_address"),
            need(f, "latitude"), need(f, "longitude"))
        return ok(upper = false, "Shop added successfully", "data", location)
    }

    private fun locationProducts(f: Map<String, String>): Map<String, Any?> {
        val location = location(f)
        val rows = products.filter { it.location_id == location.location_id }.map {
            gson.toJsonTree(it).asJsonObject.apply {
                addProperty("is_submit", location.is_submit)
                addProperty("latitude", location.latitude)
                addProperty("longitude", location.longitude)
                addProperty("location_address", location.location_address)
                addProperty("location_name", location.shop_name)
            }
        }
        return ok(upper = true, "Product list", "Products", rows)
    }

    private fun addProductRequest(f: Map<String, String>, files: Files): Map<String, Any?> {
        val user = user(f, "user_id")
        val location = location(f)
        val name = need(f, "product_name")
        val description = need(f, "product_description")
        val price = need(f, "price")
        if (files["product_image[]"].isNullOrEmpty()) throw Bad("Please add product images")
        val product = addProduct(location, user.userid, name, description, price, f["check_points"] ?: "",
            save(files["product_image[]"]), user.userid)
        return ok(upper = false, "Product added successfully", "data", product)
    }

    private fun addReport(f: Map<String, String>, files: Files): Map<String, Any?> {
        val product = product(f)
        val user = user(f, "user_id")
        val location = location(f)
        if (product.location_id != location.location_id) throw Bad("Product is not in this location")
        val time = now()
        val report = Report(reports.size + 1, "R${reports.size + 1}", product.product_id, user.userid,
            location.location_id, f["description"] ?: "", save(files["report_image[]"]), time, time)
        reports += report
        product.is_product_submit = 1
        product.updated_at = time
        return ok(upper = true, "Report submitted successfully", "Data", report)
    }

    private fun visitShop(f: Map<String, String>, files: Files): Map<String, Any?> {
        val location = location(f)
        val user = user(f, "user_id")
        val latitude = need(f, "latitude")
        val longitude = need(f, "longitude")
        if (files["visit_image[]"].isNullOrEmpty()) throw Bad("Please upload shop image")
        val time = now()
        val visit = Visit(visits.size + 1, "V${visits.size + 1}", location.location_id, user.userid, latitude, longitude,
            f["description"] ?: "", save(files["visit_image[]"]), time, time, time)
        visits += visit
        location.is_submit = 1
        location.updated_at = time
        return ok(upper = false, "Visit added successfully", "data", visit)
    }

    private fun addDirectReport(f: Map<String, String>, files: Files): Map<String, Any?> {
        val user = user(f, "user_id")
        val productName = need(f, "product_name")
        val time = now()
        val report = DirectReport(directReports.size + 1, "D${directReports.size + 1}", user.userid,
            f["shop_name"] ?: "", f["shop_address"] ?: "", f["latitude"] ?: "null", f["longitude"] ?: "null",
            productName, f["product_description"] ?: "", f["product_price"] ?: "", f["remark"] ?: "",
            save(files["shop_image[]"]), save(files["product_image[]"]), save(files["bill_image[]"]), time, time)
        directReports += report
        return ok(upper = false, "Report uploaded successfully", "data", report)
    }

    private fun save(uploads: List<Pair<String, ByteArray>>?): String {
        val names = uploads.orEmpty().map { (fileName, bytes) ->
            val ext = fileName.substringAfterLast('.', "jpg").lowercase()
            "img_${images.size + 1}.$ext".also { images[it] = bytes }
        }
        return gson.toJson(names)
    }

    private fun need(f: Map<String, String>, key: String) = f[key]?.takeIf { it.isNotBlank() } ?: throw Bad("$key is required")
    private fun user(f: Map<String, String>, key: String) = need(f, key).let { id -> users.find { it.userid == id } ?: throw Bad("User not found") }
    private fun location(f: Map<String, String>) = need(f, "location_id").let { id -> locations.find { it.location_id == id } ?: throw Bad("Location not found") }
    private fun product(f: Map<String, String>) = need(f, "product_id").let { id -> products.find { it.product_id == id } ?: throw Bad("Product not found") }

    private fun ok(upper: Boolean, msg: String, key: String, data: Any?): Map<String, Any?> =
        if (upper) mapOf("Success" to true, "MSG" to msg, key to data) else mapOf("success" to true, "msg" to msg, key to data)

    private fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun JsonObject.s(key: String): String = this[key].asString

    companion object {
        private const val IMAGES = "/public/storage/product_image/"
    }
}

fun main(args: Array<String>) {
    val server = BackendServer()
    server.start(args.getOrNull(0)?.toInt() ?: 8080)
    println(server.baseUrl)
    Thread.currentThread().join()
}

/*
 * Runs SessionApi against a MockWebServer. setUp starts the server and builds the Retrofit
 * interface at its root URL, each test queues one canned JSON answer and makes the suspend call
 * inside runBlocking, then it checks the recorded request and the decoded response; tearDown shuts
 * the server down after every test.
 */
package api

import factory.RetrofitFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** A call through a Retrofit interface built as app/di builds it, read with the committed adapters. */
class SessionApiTest {
    private val server = MockWebServer()
    private lateinit var api: SessionApi

    @Before
    fun setUp() {
        server.start()
        // server.url("/") gives a base URL ending in a slash, which Retrofit requires of a base
        // URL.
        api = RetrofitFactory.createRetrofit(OkHttpClient(), server.url("/").toString())
            .create(SessionApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loginStatusIsReadIntoTheTypedResponse() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":"0","message":"","data":{"dQuanoRexLoginFlag":true,"dMarketLoginFlag":false,"dQuanoRexUserStatus":"1"}}"""))

        val response = api.getLoginStatus("session-1")

        // takeRequest returns the one request the finished call made, so the path and session
        // header it checks are those getLoginStatus sent.
        val request = server.takeRequest()
        assertEquals("/api/app/login/status", request.path)
        assertEquals("session-1", request.getHeader("X-User-Session"))
        // The success body has no status field, so the decoded status stays null.
        assertNull(response.status)
        assertTrue(response.data!!.dQuanoRexLoginFlag)
        assertEquals("1", response.data!!.dQuanoRexUserStatus)
    }

    @Test
    fun errorStatusComesBackWithoutData() = runBlocking {
        // MockResponse answers with HTTP 200, so the call returns normally instead of throwing,
        // and status and code come from the JSON body alone.
        server.enqueue(MockResponse().setBody("""{"code":"E403","message":"not logged in","status":403}"""))

        val response = api.getLoginStatus("expired")

        assertEquals(403, response.status)
        assertEquals("E403", response.code)
        assertNull(response.data)
    }
}

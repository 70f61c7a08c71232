/*
 * Checks the WebService interface against a MockWebServer. Each call comes from the same AppModule
 * factory the app uses, the server returns a queued JSON body, and takeRequest hands back what the
 * client sent, oldest first. Paths and queries are compared exactly, which pins each parameter's
 * encoding.
 */
package com.alroren.platform.network;

import static org.junit.Assert.assertEquals;

import com.alroren.platform.di.AppModule;
import com.alroren.platform.model.User;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The mock server's URL ends in "/api/", giving Retrofit the trailing slash its base URL
     * needs.
     */
    private final WebService service = AppModule.createWebService(server.url("/api/").toString());

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private <T> T answer(Call<T> call, String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        // The reply is queued before execute, which runs the call synchronously on the test thread
        // and returns the parsed body.
        return call.execute().body();
    }

    private String path() throws Exception {
        return server.takeRequest().getPath();
    }

    @Test
    public void callsEncodePathsAndQueriesAsTheCommentsSay() throws Exception {
        assertEquals(42, answer(service.getPodcastPosition(new WebService.PodcastPositionLink("a b/c.mp3"), "t"),
                "{\"link\":\"a b/c.mp3\",\"position\":42}").position);
        // The link is escaped as a query value, space to %20, slash to %2F and the dot to %2E,
        // after the fixed device, v and b parameters.
        assertEquals("/api/experience/tabs/?device=jacappsandroid&v=6&b=22&link=a%20b%2Fc%2Emp3&authorization=t", path());
        answer(service.getNotificationTopics("c", "t", "a%2Fb+c"), "[]");
        // Here the iid goes out exactly as passed, so this call treats it as already encoded.
        assertEquals("/api/experience/channels/c/topics/?device=jacappsandroid&v=6&b=22&authorization=t&iid=a%2Fb+c", path());
        assertEquals("n1", answer(service.addNotificationTopic("c", "n1", "t", "a%2Fb+c"), "[{\"id\":\"n1\"}]").get(0).id);
        // Adding encodes the same iid again, % to %25 and + to %2B, so this call expects a raw
        // value.
        assertEquals("/api/experience/channels/c/topics/n1/?device=jacappsandroid&v=6&b=22&authorization=t&iid=a%252Fb%2Bc", path());
        answer(service.getSingleDiscoveryFeed("pub", "feed"), "[]");
        assertEquals("/api/publishers/pub/feeds/feed/content/?device=jacappsandroid&v=6&b=22", path());
    }

    @Test
    public void registerUserPutsTheUserAsJson() throws Exception {
        assertEquals("ann@example.com", answer(service.registerUser("t", new User("ann@example.com")),
                "{\"email\":\"ann@example.com\"}").email);
        RecordedRequest request = server.takeRequest();
        assertEquals("PUT", request.getMethod());
        assertEquals("application/json", request.getHeader("Content-Type"));
        assertEquals("{\"email\":\"ann@example.com\"}", request.getBody().readUtf8());
    }

    @Test
    public void listAnswersAreParsed() throws Exception {
        assertEquals(Arrays.asList("Rock", "Jazz"), answer(service.getGenres(), "[\"Rock\",\"Jazz\"]"));
        assertEquals("b1", answer(service.getBrands(), "[{\"id\":\"b1\"}]").get(0).id);
    }
}

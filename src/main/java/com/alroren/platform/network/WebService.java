/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method returns a Call that the
 * caller runs with execute() or enqueue(), and Retrofit resolves each path against the base URL it
 * was built with. Every path ends in the same fixed query string, and @Path arguments fill the
 * braced segments while @Query arguments are appended after it with '&'. The authorization value
 * is sent as a query parameter, not a header. PodcastPositionLink pre-encodes a player link so
 * that it can go into the query as an already-encoded value.
 */
package com.alroren.platform.network;

import android.net.Uri;

import com.alroren.platform.model.AddToHomeItem;
import com.alroren.platform.model.BrandFeed;
import com.alroren.platform.model.Channel;
import com.alroren.platform.model.DiscoveryFeed;
import com.alroren.platform.model.DiscoverySingleFeed;
import com.alroren.platform.model.HomeFeedSection;
import com.alroren.platform.model.NotificationTopic;
import com.alroren.platform.model.PodcastPosition;
import com.alroren.platform.model.Publisher;
import com.alroren.platform.model.StreamSchedule;
import com.alroren.platform.model.User;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebService {

    String STREAM_SCHEDULE = "streams/{mountKey}/schedule/?device=jacappsandroid&v=6&b=22";
    String MAIN_FEED = "experience/channels/{publisherId}/feeds/content?device=jacappsandroid&v=6&b=22";
    String AUTH_REGISTER = "user?device=jacappsandroid&v=6&b=22";
    String ADD_CHANNEL = "experience/channels/{channelId}/?device=jacappsandroid&v=6&b=22";
    String PODCAST_POSITION = "experience/tabs/?device=jacappsandroid&v=6&b=22";
    String SET_ORDER = "experience/channels/{channelId}/feeds/?device=jacappsandroid&v=6&b=22";
    String HOME_REMOVE_FEED = "experience/channels/{channelId}/feeds/{feed}/?device=jacappsandroid&v=6&b=22";

    /**
     * Same string as DISCOVERY_FEED, so both discovery methods hit one URL and differ only in
     * their query parameters.
     */
    String FILTERED_DISCOVERY_FEED ="discovery/?device=jacappsandroid&v=6&b=22";
    String DISCOVERY_FEED ="discovery/?device=jacappsandroid&v=6&b=22";
    String SINGLE_DISCOVERY_FEED ="publishers/{publisherId}/feeds/{feedId}/content/?device=jacappsandroid&v=6&b=22";
    String GET_PUBLISHER = "publishers/{pubid}?device=jacappsandroid&v=6&b=22";
    /**
     * Identical to SET_ORDER, and the remove path below is identical to HOME_REMOVE_FEED.
     */
    String DISCOVERY_ADD_FEED = "experience/channels/{channelId}/feeds/?device=jacappsandroid&v=6&b=22";
    String DISCOVERY_REMOVE_FEED = "experience/channels/{channelId}/feeds/{feed}/?device=jacappsandroid&v=6&b=22";
    String DISCOVERY_BRANDS = "publishers?device=jacappsandroid&v=6&b=22";
    String DISCOVERY_GENRES = "genres?device=jacappsandroid&v=6&b=22";
    String DISCOVERY_LOCATIONS ="locations?device=jacappsandroid&v=6&b=22";

    String GET_TOPICS = "experience/channels/{channelId}/topics/?device=jacappsandroid&v=6&b=22";
    String UPDATE_TOPIC = "experience/channels/{channelId}/topics/{topicId}/?device=jacappsandroid&v=6&b=22";

    /**
     * The fixed query string that ends every endpoint path above, kept as a constant of its own.
     */
    String FEED_SUFFIX ="?device=jacappsandroid&v=6&b=22";

    @GET(STREAM_SCHEDULE)
    Call<StreamSchedule> getStreamSchedule(@Path("mountKey") String  mountKey);

    /**
     * Returns the raw body rather than a model, so the caller must read or close the ResponseBody
     * itself.
     */
    @GET(MAIN_FEED)
    Call<ResponseBody> getMainFeed(
            @Path("publisherId") String publisherId ,
            @Query("authorization") String authorization);

    /**
     * PUT and GET share AUTH_REGISTER: this call sends the user, and retrieveUser fetches it with
     * only the authorization.
     */
    @Headers("Content-Type:application/json")
    @PUT(AUTH_REGISTER)
    Call<User> registerUser(@Query("authorization") String authorization , @Body User user);

    @GET(AUTH_REGISTER)
    Call<User> retrieveUser(@Query("authorization") String authorization);

    @PUT(ADD_CHANNEL)
    Call<List<Channel>> getChannelId(
            @Path("channelId") String channelId,
            @Query("authorization") String authorization,
            @Query("iid") String pushTokenId);

    class PodcastPositionLink {
        private final String value;
        public PodcastPositionLink(String playerLink) {
            // Dots are percent-encoded too, since the value is passed as an already-encoded query parameter
            value = Uri.encode(playerLink).replace(".", "%2E");
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @Headers("Content-Type:application/json")
    @PUT(PODCAST_POSITION)
    Call<PodcastPosition> setPodcastPosition(@Query("authorization") String authorization, @Body PodcastPosition podcastPosition);

    /**
     * With encoded = true Retrofit inserts the link's text unchanged, so PodcastPositionLink does
     * the only escaping; a plain String passed here would not be escaped at all.
     */
    @GET(PODCAST_POSITION)
    Call<PodcastPosition>getPodcastPosition(@Query(encoded = true, value = "link") PodcastPositionLink playerLink, @Query("authorization") String authorization);


    /**
     * Shares the PUT endpoint with addToHome; the two differ only in the element type of the list
     * sent as the body.
     */
    @Headers("Content-Type:application/json")
    @PUT(SET_ORDER)
    Call<List<HomeFeedSection>> setContentOrder(
            @Path("channelId") String channelId,
            @Query("authorization") String authorization,
            @Body List<HomeFeedSection> feedSection
    );

    @Headers("Content-Type:application/json")
    @PUT(SET_ORDER)
    Call<List<AddToHomeItem>> addToHome(
            @Path("channelId") String channelId,
            @Query("authorization") String authorization,
            @Body List<AddToHomeItem> feedSection
    );

    /**
     * The uuid argument fills the {feed} segment, and deleteFromDiscovery builds the same URL.
     */
    @DELETE(HOME_REMOVE_FEED)
    Call<ResponseBody> deleteFromHome(
            @Path("channelId") String channelId,
            @Path("feed") String uuid,
            @Query("authorization") String authorization
        );

    @DELETE(DISCOVERY_REMOVE_FEED)
    Call<ResponseBody> deleteFromDiscovery(
            @Path("channelId") String channelId,
            @Path("feed") String uuid,
            @Query("authorization") String authorization
    );


    /**
     * Sends no authorization parameter, only the two path ids.
     */
    @GET(SINGLE_DISCOVERY_FEED)
    Call<List<DiscoverySingleFeed>> getSingleDiscoveryFeed(
            @Path("publisherId") String publisherId,
            @Path("feedId") String feedId
            );

    @GET(DISCOVERY_FEED)
    Call<List<DiscoveryFeed>> getDiscoveryFeed(
            @Query("authorization") String authorization,
            @Query("channel") String channelId
            );

    @GET(FILTERED_DISCOVERY_FEED)
    Call<List<DiscoveryFeed>> getFilteredDiscoveryFeed(
            @Query("channel") String channelId,
            @Query("brand") String brands,
            @Query("media_type") String mediatype,
            @Query("genre") String genre,
            @Query("location") String location,
            @Query("keyword") String keyword,
            @Query("authorization") String authorization
    );

    @GET(GET_PUBLISHER)
    Call<List<Publisher>> getPublisher(@Path("pubid") String pubid);


    @GET(DISCOVERY_BRANDS)
    Call<List<BrandFeed>> getBrands();

    @GET(DISCOVERY_GENRES)
    Call<List<String>> getGenres();

    @GET(DISCOVERY_LOCATIONS)
    Call<List<String>> getLocations();

    /**
     * Here the push token is inserted without escaping, while the add and remove calls below let
     * Retrofit escape the same iid parameter.
     */
    @GET(GET_TOPICS)
    Call<List<NotificationTopic>> getNotificationTopics(
            @Path("channelId") String channelId,
            @Query("authorization") String authorization,
            @Query(encoded = true, value = "iid") String pushToken
    );
    /**
     * POST and DELETE share UPDATE_TOPIC, so the HTTP method alone decides whether the topic is
     * added or removed.
     */
    @POST(UPDATE_TOPIC)
    Call<List<NotificationTopic>> addNotificationTopic(
            @Path("channelId") String channelId,
            @Path("topicId") String topicId,
            @Query("authorization") String authorization,
            @Query("iid") String pushToken
    );
    @DELETE(UPDATE_TOPIC)
    Call<List<NotificationTopic>> removeNotificationTopic(
            @Path("channelId") String channelId,
            @Path("topicId") String topicId,
            @Query("authorization") String authorization,
            @Query("iid") String pushToken
    );
}
